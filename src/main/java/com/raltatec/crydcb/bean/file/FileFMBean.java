/*
 * Write-only pair, set once by the constructor and sent as request data; it has no getters.
 */
package com.raltatec.crydcb.bean.file;

/**
 * One cover image sent with a manuscript (the "thumbnaillist" list).
 */
public class FileFMBean {

    private String id;
    private String url;

    public FileFMBean(String id, String url) {
        this.id = id;
        this.url = url;
    }
}
