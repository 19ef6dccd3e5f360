package com.renvenix.data.beans;

/** The answer to a file upload: the address the file is served from. */
public class FileUpload {
    private String url;

    public String getUrl() {
        return url;
    }
}
