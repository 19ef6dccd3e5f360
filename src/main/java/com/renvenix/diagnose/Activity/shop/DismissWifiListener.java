/*
 * When the Wi‑Fi warning message is dismissed, this first downloads the listener's checked
 * packages and then finishes the host activity of the listener's fragment.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.DialogInterface;

public class DismissWifiListener implements DialogInterface.OnDismissListener {
    public final DownloadAllowListener downloadListener;

    public DismissWifiListener(DownloadAllowListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DownloadAllowListener.runDownload(downloadListener);
        ShopListSelectSoftFragment.finishScreen(downloadListener.fragment);
    }
}
