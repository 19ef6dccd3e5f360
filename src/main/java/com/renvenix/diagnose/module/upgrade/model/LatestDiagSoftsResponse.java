package com.renvenix.diagnose.module.upgrade.model;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import java.util.List;

/**
 * Reply of the latest-software queries: the newest version of each diagnosis software package (x431PadSoftList).
 */
public class LatestDiagSoftsResponse extends BaseResponse {
    private List<X431PadDtoSoft> x431PadSoftList;

    public List<X431PadDtoSoft> getX431PadSoftList() {
        return x431PadSoftList;
    }

    public void setX431PadSoftList(List<X431PadDtoSoft> x431PadSoftList) {
        this.x431PadSoftList = x431PadSoftList;
    }
}
