package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * View of a paged list, told by its presenter what a load gave.
 */
public interface ITSListView<T, P extends ITSListPresenter<T>> extends IBaseView<P> {
    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    void onResponseError(Throwable throwable, boolean isLoadMore);

    void refreshData();

    List<T> getListDatas();

    int getPage();

    void startRefrsh();

    void hideRefreshState(boolean isLoadMore);
}
