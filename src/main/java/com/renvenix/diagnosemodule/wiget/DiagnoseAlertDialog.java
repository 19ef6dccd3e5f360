package com.renvenix.diagnosemodule.wiget;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;
import java.util.Map;

/** The message dialog the diagnosis software raises; its texts can be shown translated. */
public class DiagnoseAlertDialog {

    /** What the screen does when such a dialog shows, closes or asks for a translation. */
    public interface DiagnoseAlertDialogCallback {
        void dealWithDialogShowing(Object dialog);

        void dealWithDialogDismiss(Object dialog);

        void dealWithTranslate(Builder builder, List<String> needTranslate);

        boolean showTranslateBtn();
    }

    public static class Builder {
        private final AlertDialog dialog;
        private final String title;
        private final String message;

        public Builder(Context context, String title, String message) {
            this.title = title;
            this.message = message;
            dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
        }

        /** Shows the translations of the title and message (where there is one). */
        public void setTranslateText(Map<String, String> terms) {
            if (terms.containsKey(title)) dialog.setTitle(terms.get(title));
            if (terms.containsKey(message)) dialog.setMessage(terms.get(message));
        }

        /** Brings the dialog back after a translation. */
        public void resertText() {
            dialog.show();
        }

        public void hide() {
            dialog.dismiss();
        }
    }
}
