package com.renvenix.diagnose.module.upgrade.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * Reply of the bin-file max-version query: the newest version of the file.
 */
public class SoftMaxVersionResult extends BaseResponse {
    private SoftMaxVersionDTO softMaxVersionDTO;

    public void setSoftMaxVersionDTO(SoftMaxVersionDTO softMaxVersionDTO) {
        this.softMaxVersionDTO = softMaxVersionDTO;
    }
}
