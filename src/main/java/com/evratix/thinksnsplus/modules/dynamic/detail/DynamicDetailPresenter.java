/*
 * Loads a feed and then its comments from BaseDynamicRepository and pushes them into the view.
 * requestDynamicDetail shows the feed and only then requests the comments, so a failed feed load
 * shows no comments. Likes and new comments both subscribe through afterwards, which on success
 * re-runs requestDynamicDetail and so refreshes the feed and then the comments. Every subscription
 * is handed to addSubscrebe, and every failure becomes a snack message.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicBeanDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import java.util.Collections;
import java.util.List;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/** One feed, read from the dynamic repository for the detail page, with its comments (oldest first) and likes. */
public class DynamicDetailPresenter extends BasePresenter2<DynamicDetailContract.View> implements DynamicDetailContract.Presenter {
    FileDataSourceModule fileDataSourceModule;
    DynamicBeanDataSource dynamicBean;
    CommentDataSource2 commentDataSource2;
    LocalDataSource localDataSource;
    PermissionRepository permissionRepository;
    SharePolicy sharePolicy;
    UserRepository2 userRepository2;
    ConfigLocalSource configLocalSource;
    /**
     * This is the only source the code here uses. The constructor does not set it, so it has to be
     * assigned before any request method runs.
     */
    BaseDynamicRepository baseDynamicRepository;

    public DynamicDetailPresenter(DynamicDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestDynamicDetail(Long feedId) {
        baseDynamicRepository.getDynamicDetailBeanV2(feedId).subscribe(new BaseSubscriber<DynamicDetailBeanV2>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(DynamicDetailBeanV2 data) {
                mRootView.setDynamicDetail(data);
                requestComments(feedId);
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        });
    }

    @Override
    public void handleLike(Long feedId) {
        baseDynamicRepository.handleLike(feedId).subscribe(afterwards(feedId));
    }

    @Override
    public void sendComment(Long feedId, String content) {
        baseDynamicRepository.sendComment(feedId, content).subscribe(afterwards(feedId));
    }

    private void requestComments(Long feedId) {
        // Each refresh makes the same call with 0L and gives its whole result to setComments,
        // which replaces the rows shown.
        baseDynamicRepository.getCommentList(feedId, 0L).subscribe(new BaseSubscriber<List<DynamicCommentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(List<DynamicCommentBean> data) {
                // Sorts the returned list in place with the comparator before the list reaches the
                // view.
                Collections.sort(data, new DynamicCommentComparator(false));
                mRootView.setComments(data);
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        });
    }

    /** A like or a comment: once the server has it, the feed (its likes) and its comments are read again. */
    private BaseSubscriber<Object> afterwards(Long feedId) {
        // Each call builds a new subscriber. After a successful like or comment, the page makes
        // two more requests: the feed, and then its comments.
        return new BaseSubscriber<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(Object data) {
                requestDynamicDetail(feedId);
            }

            @Override
            public void onFailure(String message, int code) {
                // A failed like or comment leaves the page as it was and only shows the message.
                mRootView.showSnackErrorMessage(message);
            }
        };
    }
}
