/*
 * Reply of DiagnosticLogUploader.getLogCategory: the BaseResponse fields plus the categories of
 * the log.
 */
package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.List;

public class DiagnosticLogCategoryResponse extends BaseResponse {
    /**
     * Null until set, so a reply without the list leaves it null; check before iterating.
     */
    private List<DiagnosticLogCategoryInfo> diagLogCategoryDTOList;

    public List<DiagnosticLogCategoryInfo> getDiagLogCategoryDTOList() {
        return diagLogCategoryDTOList;
    }

    public void setDiagLogCategoryDTOList(List<DiagnosticLogCategoryInfo> diagLogCategoryDTOList) {
        this.diagLogCategoryDTOList = diagLogCategoryDTOList;
    }
}
