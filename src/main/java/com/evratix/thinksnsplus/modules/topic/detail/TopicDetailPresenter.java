/*
 * Drives a topic page: the base class pages the topic's feeds through requestList, while
 * requestTopicDetail and handleTopicFollow fetch the topic header and toggle following it, each
 * reporting back through setTopicDetail. Both use mDynamicRepository, which members injection sets
 * after construction, so neither may run before injection has finished.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicPresenterBase;

import java.util.List;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import static com.evratix.baseproject.base.TSListFragment.DEFAULT_PAGE_SIZE;

/** A topic's header and its feeds, page by page, from the dynamic repository. */
public class TopicDetailPresenter extends DynamicPresenterBase<TopicDetailContract.View, DynamicContract.Presenter>
        implements TopicDetailContract.Presenter {
    /**
     * Filled by the members injector after the constructor, not by it; null until then.
     */
    public BaseDynamicRepository mDynamicRepository;
    public SharePolicy mSharePolicy;

    public TopicDetailPresenter(TopicDetailContract.View rootView, ConfigLocalSource dataRepository, LocalDataSource firstDataSource,
                                CommentDataSource2 secondDataSource, LocalDownloadFactory thirdDataSource,
                                ChatDataSource fourthDataSource, BaseDynamicRepository baseDynamicRepository) {
        super(rootView, dataRepository, firstDataSource, secondDataSource, thirdDataSource, fourthDataSource, baseDynamicRepository);
    }

    @Override
    protected Observable<List<DynamicDetailBeanV2>> requestList(Long maxId) {
        // Each page re-reads the topic id from the view and asks for up to DEFAULT_PAGE_SIZE
        // feeds, with maxId as the paging cursor.
        return mBaseDynamicRepository.getTopicDynamicList(mRootView.getTopicId(), maxId, DEFAULT_PAGE_SIZE);
    }

    @Override
    public void requestTopicDetail() {
        mDynamicRepository.getTopicDetail(mRootView.getTopicId()).subscribe(new BaseSubscriber<TopicListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to addSubscrebe as soon as it starts, before any
                // result arrives.
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(TopicListBean data) {
                mRootView.setTopicDetail(data);
            }
        });
    }

    @Override
    public void handleTopicFollow(TopicListBean topic) {
        // Returns without any request when handleTouristControl reports true.
        if (handleTouristControl()) {
            return;
        }
        // The request asks for the opposite of the current flag: a followed topic (true) sends
        // false, an unfollow.
        boolean follow = !topic.isHas_followed();
        mDynamicRepository.handleTopicFollow(topic.getId(), follow).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(Object data) {
                // The flag flips only after the server accepts; re-rendering the same topic then
                // updates the follow box and mTopic.
                topic.setHas_followed(follow);
                mRootView.setTopicDetail(topic);
            }

            @Override
            public void onFailure(String message, int code) {
                // On failure the topic is left as it was and only the message is shown.
                mRootView.showSnackErrorMessage(message);
            }
        });
    }
}
