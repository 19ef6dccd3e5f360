/*
 * Loads news pages for the list view from a ChatRepository-typed repository and reports each
 * result back along with the caller's isLoadMore flag, unchanged. The network path is the only
 * source of data: the cache request answers null at once, and nothing is stored.
 */
package com.evratix.thinksnsplus.modules.information.infomain.list;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.InfoListDataBean;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import java.util.List;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/** The news, newest first, a page at a time from the news repository. */
public class InfoListPresenter extends BasePresenter2<InfoMainContract.InfoListView> implements InfoMainContract.InfoListPresenter {
    private final ChatRepository mInfoRepository;

    public InfoListPresenter(InfoMainContract.InfoListView rootView, FavoriteLocalSource favoriteLocalSource,
                             ConfigLocalSource configLocalSource, ChatRepository infoRepository) {
        super(rootView);
        mInfoRepository = infoRepository;
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // Passes maxId through as given, together with the shared default page size; subscribing
        // starts the request.
        mInfoRepository.getInfoList(maxId, TSListFragment.DEFAULT_PAGE_SIZE).subscribe(new BaseSubscriber<List<InfoListDataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the disposable to the base presenter's subscription tracking.
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(List<InfoListDataBean> data) {
                mRootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            public void onFailure(String message, int code) {
                // The server message and code are dropped, so the view learns only that the page
                // failed and which kind of load it was.
                mRootView.onResponseError(null, isLoadMore);
            }
        });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Nothing kept: the list is read from the server.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<InfoListDataBean> data, boolean isLoadMore) {
        // Returning false reports that nothing was stored.
        return false;
    }
}
