/*
 * Reply of DiagnosticLogUploader.getLogDetail: the BaseResponse fields plus the detail object of
 * that log.
 */
package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;

public class DiagLogHistoryDetailResponse extends BaseResponse {
    private DiagLogHistoryDetailInfo diagLogDetailDTO;

    public DiagLogHistoryDetailInfo getDiagLogDetailDTO() {
        return diagLogDetailDTO;
    }

    public void setDiagLogDetailDTO(DiagLogHistoryDetailInfo diagLogDetailDTO) {
        this.diagLogDetailDTO = diagLogDetailDTO;
    }
}
