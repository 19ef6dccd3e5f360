/*
 * Contract for a user's photo list: the presenter pages images by maxId for one user id and starts
 * or cancels downloads keyed by file, and the view receives each download's status with its file
 * path and decides whether back is consumed.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;

import app.download.mission.DownloadStatus;

public interface PersonalPhotoContract {
    interface View extends ITSListView<DynamicDetailBeanV2.ImagesBean, Presenter> {
        void loadAllError();

        boolean backPressed();

        void updateDownloadStatus(DownloadStatus status, String filePath);
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBeanV2.ImagesBean> {
        void requestNetPhotosData(Long maxId, boolean isLoadMore, long userId);

        void downloadFile(String file);

        void cancelDownload(String file);
    }
}
