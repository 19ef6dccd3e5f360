package com.evratix.common.bean;

import java.util.List;

/**
 * JSON reply of the public-software query: code ("0" = success) and softList.soft, one entry per
 * public software package (package id, version and the version detail id its download takes).
 */
public class LatestPublicSoftsResponse {
    private String code;
    private SoftListBean softList;

    public String getCode() {
        return code;
    }

    public SoftListBean getSoftList() {
        return softList;
    }

    public static class SoftListBean {
        private List<SoftBean> soft;

        public List<SoftBean> getSoft() {
            return soft;
        }

        public static class SoftBean {
            private String softPackageID;
            private String versionNo;
            private String versionDetailId;

            public String getSoftPackageID() {
                return softPackageID;
            }

            public String getVersionNo() {
                return versionNo;
            }

            public String getVersionDetailId() {
                return versionDetailId;
            }
        }
    }
}
