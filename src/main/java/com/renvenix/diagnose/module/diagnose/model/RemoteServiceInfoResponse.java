package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/** The diagnosis side's connection info (ip, port, domain) of a remote session's other user. */
public class RemoteServiceInfoResponse extends BaseResponse {
    private RemoteServiceInfoData data;

    public RemoteServiceInfoData getData() {
        return data;
    }
}
