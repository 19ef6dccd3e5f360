/*
 * Contract for a user's video list keyed by URL: the presenter pages videos by maxId for one user
 * id and starts or cancels a download per URL, which the view follows through
 * updateDownloadStatus.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;

import app.download.mission.DownloadStatus;

public interface PersonalVideoContract {
    interface View extends ITSListView<DynamicDetailBeanV2.Video, Presenter> {
        void loadAllError();

        boolean backPressed();

        void updateDownloadStatus(DownloadStatus status, String url);
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBeanV2.Video> {
        void requestNetVideosData(Long maxId, boolean isLoadMore, long userId);

        void downloadFile(String url);

        void cancelDownload(String url);
    }
}
