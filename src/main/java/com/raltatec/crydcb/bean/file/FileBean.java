/*
 * Filled by parsing the upload answer; both values stay null if their keys are missing.
 */
package com.raltatec.crydcb.bean.file;

/**
 * One uploaded file as the upload answers it: original name and stored path.
 */
public class FileBean {

    private String filename;
    private String filepath;

    public String getFilename() {
        return filename;
    }

    public String getFilepath() {
        return filepath;
    }
}
