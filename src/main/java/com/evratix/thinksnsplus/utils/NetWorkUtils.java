/*
 * Shows a network warning popup before a download, creating a fresh popup on each call and handing
 * the given listener to it.
 */
package com.evratix.thinksnsplus.utils;

import android.app.Activity;

import com.evratix.thinksnsplus.widget.popwindow.NetWorkWarnPopupWindow;

/**
 * Description : 网络相关工具类
 * 
 */

public class NetWorkUtils {
    /**
     * 下载前弹出网络提示
     */
    public static void checkNetWorkBeforeDownload(Activity mActivity, NetWorkWarnPopupWindow.OnAllowToGoListener listener) {
        NetWorkWarnPopupWindow mNetWorkWarnPopupWindow = new NetWorkWarnPopupWindow(mActivity, listener);
        mNetWorkWarnPopupWindow.show();
    }

}
