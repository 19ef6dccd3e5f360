package com.evratix.common.bean;

/**
 * Answer of the firmware fix query: the version and licence to write to the device.
 */
public class FixDownloadBinModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String version;
        private String license;

        public String getVersion() {
            return version;
        }

        public String getLicense() {
            return license;
        }
    }
}
