package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * Reply to a diagnostic log upload, with the paths of the extra original and zipped files made for
 * it (the caller deletes them after the upload).
 */
public class UploadDiagnosticLogResponse extends BaseResponse {
    private String extraOriginalfullFilenamePath;
    private String extraZipfullFilenamePath;

    public String getExtraOriginalfullFilenamePath() {
        return extraOriginalfullFilenamePath;
    }

    public void setExtraOriginalfullFilenamePath(String extraOriginalfullFilenamePath) {
        this.extraOriginalfullFilenamePath = extraOriginalfullFilenamePath;
    }

    public String getExtraZipfullFilenamePath() {
        return extraZipfullFilenamePath;
    }

    public void setExtraZipfullFilenamePath(String extraZipfullFilenamePath) {
        this.extraZipfullFilenamePath = extraZipfullFilenamePath;
    }
}
