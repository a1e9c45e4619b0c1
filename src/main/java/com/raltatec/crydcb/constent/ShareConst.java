/*
 * Holds fixed string names for a signature, a login flag, two account names, a base URL, a secret,
 * an identity ID and a menu flag.
 */
package com.raltatec.crydcb.constent;

public class ShareConst {
    public static final String SIG = "sig";
    public static final String IS_LOGIN = "is_login";
    public static final String IMACOUNT = "imacount";
    public static final String ACOUNT = "acount";

    public static final String BaseUrl = "baseUrl";

    public static final String SECRET = "secret";
    public static final String IDENTIFY_ID = "identify_id";
    public static final String ISGETAPPMENU = "isgetappmenu";

}
