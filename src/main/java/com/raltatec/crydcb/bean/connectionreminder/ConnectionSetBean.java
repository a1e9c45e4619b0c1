/*
 * Holds a single banned flag, package-private and false until setBanned stores true.
 */
package com.raltatec.crydcb.bean.connectionreminder;

public class ConnectionSetBean {
    boolean IsBanned;

    public boolean isBanned() {
        return IsBanned;
    }

    public void setBanned(boolean banned) {
        IsBanned = banned;
    }
}
