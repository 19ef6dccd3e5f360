package com.renvenix.diagnose.module.diagnose.model;

/**
 * A help document's answer: its code ("0": found, "405": no document) and the address to download it from.
 */
public class GetHelpDocInfo {
    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
