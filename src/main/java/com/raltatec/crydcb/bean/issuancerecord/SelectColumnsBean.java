/*
 * Serializable so it can travel in an Intent extra; both fields are plain strings with setters, so
 * screens can build it from a picked column.
 */
package com.raltatec.crydcb.bean.issuancerecord;

import java.io.Serializable;

/**
 * A chosen column (id and name), passed between screens in an Intent.
 */
public class SelectColumnsBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
