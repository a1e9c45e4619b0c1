/*
 * Read-only result of the version check, filled by Gson by field name; keys missing from the
 * answer leave null or false.
 */
package com.raltatec.crydcb.bean.checkVersion;

/**
 * Latest app version from the server (requestCheckNewVersion): version text, change notes,
 * download address and whether the update is forced.
 */
public class CheckVersionBean {

    private String version;
    private String updateContent;
    private String downloadUrl;
    private boolean isForceUpdates;

    public String getVersion() {
        return version;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Stays false unless the answer carries isForceUpdates as true.
     */
    public boolean isIsForceUpdates() {
        return isForceUpdates;
    }
}
