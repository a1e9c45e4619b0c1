/*
 * Write-only item, set by the constructors and sent as request data by field name; it has no
 * getters, so its values cannot be read back.
 */
package com.raltatec.crydcb.bean.file;

/**
 * One linked content item sent with a manuscript (the "linkcontent" list); the field names are
 * those of ManuscriptdDetailsBean.FLinkInfoBean, which the server answers for it.
 */
public class FileContentBean {

    private String id;
    private String name;
    private String description;
    private String url;
    private String thumbnailurl;

    /**
     * Four-value form: description comes second and name fourth, and thumbnailurl stays null.
     */
    public FileContentBean(String id, String description, String url, String name) {
        this.id = id;
        this.description = description;
        this.url = url;
        this.name = name;
    }

    /**
     * Note the other order: name second, description fourth (as the atlas release screen passes
     * them), then the thumbnail address.
     */
    public FileContentBean(String id, String name, String url, String description, String thumbnailurl) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.description = description;
        this.thumbnailurl = thumbnailurl;
    }
}
