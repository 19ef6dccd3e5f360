/*
 * Declares an ARouter provider for the car-icon software list: it binds a RecyclerView, loads
 * icons, shows download dialogs and starts downloads. It reports selection and download events
 * through two callback interfaces. It is released through destroy.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.renvenix.diagnose.module.icon.CarIcon;

public interface IDownLoadAdapterService extends IProvider {
    void setAutoDownload(boolean autoDownload);

    /**
     * Binds the list view, and icon picks come back through OnIconSelectListener.
     */
    void bindRecyclerView(Context context, RecyclerView rlSoftware,
                          OnIconSelectListener listener);

    void loadCarIcons(Context context);

    void setDownloadListener(Context context, RecyclerView rv, OnDownloadListener listener);

    void showDownloadDialog(Context context, String downloadUrl);

    void startDownload(String downloadUrl, Activity activity);

    void destroy();

    /**
     * Callbacks for download events: select-all state, a finished icon, and progress visibility.
     */
    public interface OnDownloadListener {
        void onSelectAllChanged(boolean allSelected);
        void onIconDownloaded(CarIcon carIcon);

        void onProgressVisibilityChanged(boolean visible);

    }

    /**
     * Fires when an icon in the bound list is picked.
     */
    public interface OnIconSelectListener {
        void onIconSelected(CarIcon carIcon);
    }
}
