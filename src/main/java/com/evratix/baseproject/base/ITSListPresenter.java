package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * Presenter of a paged list: loads a page from the server or the cache and stores what came.
 */
public interface ITSListPresenter<T> extends IBasePresenter {
    void requestNetData(Long maxId, boolean isLoadMore);

    void requestCacheData(Long maxId, boolean isLoadMore);

    /** Stores the loaded items; true when they were stored. */
    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);
}
