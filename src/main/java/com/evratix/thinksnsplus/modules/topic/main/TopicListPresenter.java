/*
 * Loads topics for the list view, newest first by the desc order argument, one DEFAULT_PAGE_SIZE
 * page at a time from maxId. A successful page is first saved through topicDao and then handed to
 * the view, while failures and exceptions both end in onResponseError. The cache path hands back
 * null at once.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.data.source.cache.TopicListDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/** The topics, newest first, a page at a time; each page read is kept in the topic store. */
public class TopicListPresenter extends BasePresenter2<TopicListContract.View> implements TopicListContract.Presenter {
    /**
     * Both collaborators come in through the constructor, unlike the base members set by the
     * members injector.
     */
    BaseDynamicRepository topicRepository;
    TopicListDataSource topicDao;

    public TopicListPresenter(TopicListContract.View rootView, BaseDynamicRepository topicRepository, TopicListDataSource topicDao) {
        super(rootView);
        this.topicRepository = topicRepository;
        this.topicDao = topicDao;
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // The same call serves refresh and load-more; isLoadMore only travels through to the view
        // and the store.
        addSubscrebe(topicRepository.getTopicListBean(null, null, "desc", TSListFragment.DEFAULT_PAGE_SIZE, maxId)
                .subscribe(new ResponseSubscriber<List<TopicListBean>>() {
                    @Override
                    protected void onSuccess(List<TopicListBean> data) {
                        insertOrUpdateData(data, isLoadMore);
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server-side failure shows its message and reports the error with a
                        // null throwable.
                        mRootView.showMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable t) {
                        // An exception reports the throwable but shows no message.
                        mRootView.onResponseError(t, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Nothing from the store: the list is always read from the server.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<TopicListBean> data, boolean isLoadMore) {
        // Every page is saved whole whatever isLoadMore is, and the result is always true.
        topicDao.saveMultiData(data);
        return true;
    }
}
