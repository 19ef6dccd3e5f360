/*
 * Carries the fragment, serial number and car icon through the network check that runs before a
 * software download, and acts on the result. onWifi shows a DONE snackbar, and the download starts
 * only when that snackbar is dismissed. onAllowToGo either downloads or starts an upgrade by
 * serial number. onClose and onAllowToGo both end by finishing the host activity with RESULT_OK.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.thinksnsplus.utils.AutoDownloadManager;
import com.evratix.thinksnsplus.widget.popwindow.NetWorkWarnPopupWindow;
import com.fenrerix.video.R;

public class SoftDetailFragment2$DownloadListener implements NetWorkWarnPopupWindow.OnAllowToGoListener {
    public final CarIcon carIcon;
    public final String sn;
    public final SoftDetailFragment2 fragment;

    public SoftDetailFragment2$DownloadListener(final SoftDetailFragment2 fragment, final String sn, final CarIcon carIcon) {
        this.fragment = fragment;
        this.sn = sn;
        this.carIcon = carIcon;
    }

    /**
     * Static entry point that lets the dismiss listener reach the private download method.
     */
    public static void invokeDownload(SoftDetailFragment2$DownloadListener listener) {
        listener.downloadIfAllowed();
    }

    @Override
    public void onWifi() {
        fragment.showSnackMessage(fragment.getString(R.string.warn_for_download_by_wifi), Prompt.DONE, new SoftDetailFragment2$DownloadListener$DismissListener(this));
    }

    @Override
    public void onClose() {
        SoftDetailFragment2.finishWithResult(fragment);
    }

    @Override
    public void onAllowToGo(boolean allowToGo) {
        if (allowToGo) {
            downloadIfAllowed();
        } else {
            AutoDownloadManager.getInstance(SoftDetailFragment2.getActivityForUpgrade(fragment)).startUpgrade(sn, "");
        }
        SoftDetailFragment2.finishWithResult(fragment);
    }
    /**
     * Does nothing when carIcon is null, so the page can still close without any download being
     * queued.
     */
    private void downloadIfAllowed() {
        if (carIcon != null) {
            AutoDownloadManager.getInstance(SoftDetailFragment2.getActivityForDownload(fragment)).downSoft(carIcon, sn);
        }
    }
}
