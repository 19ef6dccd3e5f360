package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.List;

/** Reply of the sub-package query of one diagnosis software package (diagSoftSubPackList). */
public class LatestDivisionSoftsResponse extends BaseResponse {
    private List<DivisionSoftDto> diagSoftSubPackList;

    public void setDiagSoftSubPackList(List<DivisionSoftDto> diagSoftSubPackList) {
        this.diagSoftSubPackList = diagSoftSubPackList;
    }
}
