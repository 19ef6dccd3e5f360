/*
 * Loads topic lists for the search screen, from the server through BaseDynamicRepository or from
 * the local TopicListDataSource, and passes the results to the view. requestNetData keeps at most
 * one request of its own in flight by cancelling the previous subscription, asks for hot topics
 * when the keyword is empty, and in that case saves the page locally marked as hot.
 * requestCacheData alternates by time: it hands the view null and stamps the time, then returns
 * the stored list for the next minute.
 */
package com.evratix.thinksnsplus.modules.topic.search;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.data.source.cache.TopicListDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SearchTopicPresenter extends BasePresenter2<SearchTopicContract.View> implements SearchTopicContract.Presenter {

    /**
     * 获取网络请求的订阅
     */
    private Subscription subscription;
    /**
     * Server source for topic pages; topicDao is the local store of hot topics.
     */
    BaseDynamicRepository topicRepository;
    TopicListDataSource topicDao;

    @Inject
    public SearchTopicPresenter(SearchTopicContract.View rootView, BaseDynamicRepository topicRepository, TopicListDataSource topicDao) {
        super(rootView);
        this.topicRepository = topicRepository;
        this.topicDao = topicDao;
    }

    /**
     * maxId is handed straight to the repository as the paging cursor, along with the default page
     * size.
     */
    @Override
    public void requestNetData(Long maxId, final boolean isRefresh) {
        // Cancels an earlier request still running, so a slow old response cannot reach the view
        // after a newer one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // 为空时获取热门话题
        final String hotType = TextUtils.isEmpty(mRootView.getSearchKeyWords()) ? "hot" : null;
        // Results are observed on the Android main thread because every callback updates the view;
        // the order is "desc".
        subscription = topicRepository.getTopicListBean(hotType, mRootView.getSearchKeyWords(), "desc", TSListFragment.DEFAULT_PAGE_SIZE, maxId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<TopicListBean>>() {
                    @Override
                    protected void onSuccess(List<TopicListBean> data) {
                        // Example: empty keyword and isRefresh false gives hotType "hot", so each
                        // bean is marked hot and saved, and the hot list is set; keyword "abc"
                        // skips this block.
                        if (!isRefresh && !TextUtils.isEmpty(hotType)) {
                            // 更新热门话题
                            for (TopicListBean t : data) {
                                t.setIsHotTopic(true);
                            }
                            topicDao.saveMultiData(data);
                            mRootView.setHotTopicList(data);
                        }
                        // Runs on every success, after any hot-topic handling.
                        mRootView.onNetResponseSuccess(data, isRefresh);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure shows its message, then reports the error with a null
                        // throwable.
                        mRootView.showMessage(message);
                        mRootView.onResponseError(null, isRefresh);
                    }

                    @Override
                    protected void onException(Throwable t) {
                        // Exceptions carry the throwable but show no message.
                        mRootView.onResponseError(t, isRefresh);
                    }
                });
        // Registers the subscription with the base presenter as well as keeping it in the field.
        addSubscrebe(subscription);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isRefresh) {
        // Example: stamp 1,000,000 and now 1,070,000 gives 70,000 > 60,000, so the view gets null
        // and the stamp moves to now; at 1,050,000 it gets the stored list.
        if (System.currentTimeMillis() - SharePreferenceUtils.getLong(mContext, "topic_history_interval") > 60000L) {
            mRootView.onCacheResponseSuccess(null, isRefresh);
            SharePreferenceUtils.saveLong(mContext, "topic_history_interval", System.currentTimeMillis());
        } else {
            mRootView.onCacheResponseSuccess(topicDao.getTopicList(), isRefresh);
        }
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<TopicListBean> data, boolean isLoadMore) {
        return false;
    }
}
