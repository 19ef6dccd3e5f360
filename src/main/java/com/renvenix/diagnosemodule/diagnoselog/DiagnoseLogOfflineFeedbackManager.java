package com.renvenix.diagnosemodule.diagnoselog;

import android.content.Context;

import java.io.File;

/** The diagnosis-log feedback packages (zip files) kept under a folder while the device was offline. */
public class DiagnoseLogOfflineFeedbackManager {
    private final File feedbackDir;

    public DiagnoseLogOfflineFeedbackManager(Context context, String path) {
        feedbackDir = new File(path, "OfflineFeedback");
    }

    public boolean hasOfflineFeedbackItems() {
        String[] zips = feedbackDir.list((dir, name) -> name.endsWith(".zip"));
        return zips != null && zips.length > 0;
    }
}
