/*
 * Read-only picture entry: the fields have only getters, so they can be set only by reflection,
 * such as a JSON parser filling them.
 */
package com.raltatec.crydcb.bean.piclibrary;

/**
 * One picture of the picture library: its name and file address (full, or relative to the
 * file preview host).
 */
public class PicLibraryListBean {

    private String F_FullName;
    private String F_File_Url;

    public String getF_FullName() {
        return F_FullName;
    }

    public String getF_File_Url() {
        return F_File_Url;
    }
}
