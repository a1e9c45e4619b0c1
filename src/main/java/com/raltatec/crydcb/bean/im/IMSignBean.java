/*
 * Read-only sign-in data filled by parsing; the field names must match the answer's keys exactly.
 */
package com.raltatec.crydcb.bean.im;

/**
 * IM sign-in data for the current account: IM account and its user signature.
 */
public class IMSignBean {

    private String TencentIMAccont;
    private String usersig;

    public String getTencentIMAccont() {
        return TencentIMAccont;
    }

    public String getUsersig() {
        return usersig;
    }
}
