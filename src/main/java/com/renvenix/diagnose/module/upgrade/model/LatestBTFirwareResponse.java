package com.renvenix.diagnose.module.upgrade.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * Reply of queryMaxVersionForMobileApp: the newest firmware of the Bluetooth connector.
 */
public class LatestBTFirwareResponse extends BaseResponse {
    private BtSoftwareInfo appSoftSoftMaxVersion;

    public BtSoftwareInfo getAppSoftSoftMaxVersion() {
        return appSoftSoftMaxVersion;
    }
}
