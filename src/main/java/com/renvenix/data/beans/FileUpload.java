package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * Reply of a file upload: the address the uploaded file is served from.
 */
public class FileUpload implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
