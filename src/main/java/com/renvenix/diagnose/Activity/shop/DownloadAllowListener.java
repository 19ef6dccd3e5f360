/*
 * Reacts to the network check made before downloading. On Wi‑Fi it shows a snack message, and
 * dismissing that message starts the downloads. Otherwise onAllowToGo either downloads each
 * checked package or starts an upgrade for the serial number. Every path ends by finishing the
 * host activity of the held fragment.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.thinksnsplus.utils.AutoDownloadManager;
import com.evratix.thinksnsplus.widget.popwindow.NetWorkWarnPopupWindow;
import com.fenrerix.video.R;

import com.renvenix.diagnose.module.icon.CarIconManager;

import java.util.List;

/**
 * 下载监听类，根据网络状态切换提示
 */
public class DownloadAllowListener implements NetWorkWarnPopupWindow.OnAllowToGoListener {
    public final ShopListSelectSoftFragment fragment;
    public final String serialNumber;
    /**
     * Raw list whose elements downloadCheckedSofts casts to X431PadDtoSoft, so any other element
     * type fails with ClassCastException.
     */
    public final List carIcons;

    public DownloadAllowListener(ShopListSelectSoftFragment fragment, String serialNumber, List carIcons) {
        this.fragment = fragment;
        this.serialNumber = serialNumber;
        this.carIcons = carIcons;
    }

    /**
     * Static entry point that lets DismissWifiListener reach the private download routine.
     */
    public static void runDownload(DownloadAllowListener listener) {
        listener.downloadCheckedSofts();
    }

    @Override
    public void onWifi() {
        fragment.showSnackMessage(fragment.getString(R.string.warn_for_download_by_wifi), Prompt.DONE, new DismissWifiListener(this));
    }

    @Override
    public void onAllowToGo(boolean isMobileNetWork) {
        if (isMobileNetWork) {
            downloadCheckedSofts();
            ShopListSelectSoftFragment.finishScreen(fragment);
        } else {
            // On the non-mobile path no per-package download happens: the serial number goes to
            // AutoDownloadManager.startUpgrade with an empty second argument.
            AutoDownloadManager.getInstance(ShopListSelectSoftFragment.getActivityForUpgrade(fragment)).startUpgrade(serialNumber, "");
            ShopListSelectSoftFragment.finishScreen(fragment);
        }
    }

    /**
     * For each item, looks up its CarIcon by serial number and package ID and passes it to
     * AutoDownloadManager.downSoft. A null or empty list downloads nothing, but the screen is
     * still finished.
     */
    private void downloadCheckedSofts() {
        if (carIcons != null && carIcons.size() > 0) {
            for (Object obj : carIcons) {
                X431PadDtoSoft soft = (X431PadDtoSoft) obj;
                CarIcon carIcon = CarIconManager.getInstance(fragment.getActivity()).getCarIcon(serialNumber, soft.getSoftPackageID());
                AutoDownloadManager.getInstance(ShopListSelectSoftFragment.getActivityForDownload(fragment)).downSoft(carIcon, serialNumber);
            }
        }
        ShopListSelectSoftFragment.finishScreen(fragment);
    }

    @Override
    public void onClose() {
        ShopListSelectSoftFragment.finishScreen(fragment);
    }
}
