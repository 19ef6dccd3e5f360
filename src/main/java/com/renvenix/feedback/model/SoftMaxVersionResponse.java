package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.upgrade.model.SoftMaxVersionDTO;

/**
 * Reply to the query for the newest version of a software by name.
 */
public class SoftMaxVersionResponse extends BaseResponse {
    private SoftMaxVersionDTO softMaxVersionByName;

    public SoftMaxVersionDTO getSoftMaxVersionByName() {
        return softMaxVersionByName;
    }

    public void setSoftMaxVersionByName(SoftMaxVersionDTO softMaxVersionByName) {
        this.softMaxVersionByName = softMaxVersionByName;
    }
}
