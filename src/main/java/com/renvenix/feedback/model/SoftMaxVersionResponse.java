package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;

/**
 * Reply to the query for the newest version of a software by name.
 */
public class SoftMaxVersionResponse extends BaseResponse {
    private X431PadDtoSoft softMaxVersionByName;

    public X431PadDtoSoft getSoftMaxVersionByName() {
        return softMaxVersionByName;
    }

    public void setSoftMaxVersionByName(X431PadDtoSoft softMaxVersionByName) {
        this.softMaxVersionByName = softMaxVersionByName;
    }
}
