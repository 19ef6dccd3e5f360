/*
 * Drives a paged feed list. requestNetData asks requestList for the page after maxId and hands the
 * result or the error back to the view along with the isLoadMore flag, while the cache path
 * answers at once with nothing. Deleting a feed removes it from the view's list once the server
 * agrees. Menu picks store the feed in mCurrentClickArticle and call onStart, which subclasses
 * override to act on the entry; handleTouristControl and handleCollect are helpers for them.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.share.Share;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import java.util.List;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import static com.evratix.baseproject.base.TSListFragment.DEFAULT_PAGE_SIZE;

/**
 * Feed list presenter: loads the pages of the view's list type from the dynamic repository and
 * handles the menu of the feed the user clicked (mCurrentClickArticle).
 */
public class DynamicPresenterBase<V extends DynamicContract.View<P>, P extends DynamicContract.Presenter>
        extends BasePresenter2<V> implements DynamicContract.Presenter {
    protected final BaseDynamicRepository mBaseDynamicRepository;
    /**
     * Null until a menu entry is first picked; after that it keeps the last feed picked, even once
     * the menu closes.
     */
    protected DynamicDetailBeanV2 mCurrentClickArticle;

    public DynamicPresenterBase(V rootView, ConfigLocalSource dataRepository, LocalDataSource firstDataSource,
                                CommentDataSource2 secondDataSource, LocalDownloadFactory thirdDataSource,
                                ChatDataSource fourthDataSource, BaseDynamicRepository baseDynamicRepository) {
        super(rootView);
        mBaseDynamicRepository = baseDynamicRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        requestList(maxId)
                .subscribe(new BaseSubscriber<List<DynamicDetailBeanV2>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(List<DynamicDetailBeanV2> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    // A server-side failure passes a null throwable and drops the message; only
                    // onException hands the throwable over.
                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                });
    }

    /** The page of feeds after maxId that requestNetData shows: the view's list type, or the feeds of the view's user. */
    protected Observable<List<DynamicDetailBeanV2>> requestList(Long maxId) {
        // A user id wins over the list type. When getDynamicUserId returns 7, the page comes from
        // getUserDynamicListV2(7, maxId, DEFAULT_PAGE_SIZE), and getDynamicType is not called.
        Long userId = mRootView.getDynamicUserId();
        if (userId != null) {
            return mBaseDynamicRepository.getUserDynamicListV2(userId, maxId, DEFAULT_PAGE_SIZE);
        }
        return mBaseDynamicRepository.getDynamicListV2(mRootView.getDynamicType(), maxId, DEFAULT_PAGE_SIZE);
    }

    /** The feed list keeps no local copy: the view asks the server. */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers at once with null rather than with any stored rows.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBeanV2> data, boolean isLoadMore) {
        // Returns false: fetched pages are not stored anywhere.
        return false;
    }

    @Override
    public void deleteDynamic(DynamicDetailBeanV2 dynamicBean) {
        mBaseDynamicRepository.deleteDynamic(dynamicBean.getId()).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(Object data) {
                // Removes the bean from the view's own list, matched through List.remove with
                // equals, and then redraws the list. A bean not in the list leaves the list
                // unchanged but still triggers the redraw.
                mRootView.getListDatas().remove(dynamicBean);
                mRootView.refreshData();
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        });
    }

    @Override
    public void onMenuClicked(DynamicDetailBeanV2 dynamicBean, Share share) {
        // Stored before onStart, so an overriding onStart can read the feed that the entry applies
        // to.
        mCurrentClickArticle = dynamicBean;
        onStart(share);
    }

    /** A menu entry was picked: the menu closes; subclasses act on the entry. */
    public void onStart(Share share) {
        // An override that does not call super leaves showBottomView(false) uncalled.
        mRootView.showBottomView(false);
    }

    /** True when nobody is signed in: the view asks for a sign-in instead. */
    protected boolean handleTouristControl() {
        // Signed in means getAuthBean is non-null. A true result tells the caller to stop, because
        // the sign-in prompt is already showing.
        if (AppApplication.getAuthBean() == null) {
            mRootView.showLoginPop();
            return true;
        }
        return false;
    }

    protected void handleCollect(DynamicDetailBeanV2 article) {
        mBaseDynamicRepository.handleCollect(article.getId()).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(Object data) {
                // Only a message is shown; the feed bean itself is not marked as collected here.
                mRootView.showSnackSuccessMessage(mContext.getString(com.fenrerix.video.R.string.collect_success));
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        });
    }
}
