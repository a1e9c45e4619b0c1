/*
 * Parsed answer whose only value is read through getCid.
 */
package com.raltatec.crydcb.bean.content;

/**
 * Answer of a manuscript save or submit: the id of the stored manuscript.
 */
public class ManuscriptdAddSuccessBean {

    private String cid;

    public String getCid() {
        return cid;
    }
}
