/*
 * Response model that adds one data payload to the fields inherited from the cloud base response;
 * its toString prints only that payload.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.cloud.model.CloudBaseResponse;

public class BaseDataResponse extends CloudBaseResponse {
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseDataResponse{" +
                "data=" + data +
                '}';
    }
}
