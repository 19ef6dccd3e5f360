package com.evratix.common.comment;

/**
 * The T100 (TPMS) firmware upgrade file offered by the server: where to download it.
 */
public class TpmsSoftInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
