/*
 * Closes the Wi-Fi download warning: when the snackbar's dialog is dismissed, it starts the owning
 * listener's download and then finishes the host activity with RESULT_OK.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.DialogInterface;

public class SoftDetailFragment2$DownloadListener$DismissListener implements DialogInterface.OnDismissListener {
    public final SoftDetailFragment2$DownloadListener handler;
    public SoftDetailFragment2$DownloadListener$DismissListener(final SoftDetailFragment2$DownloadListener handler) {
        this.handler = handler;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        SoftDetailFragment2$DownloadListener.invokeDownload(handler);
        SoftDetailFragment2.finishWithResult(handler.fragment);
    }
}
