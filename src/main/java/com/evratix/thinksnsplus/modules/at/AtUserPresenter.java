/*
 * Fetches one page of the mention list from the user repository and hands it, or the error, to the
 * view. The offset comes from how many rows the view already holds, and the keyword is read from
 * the view on every request. Nothing is cached or stored locally.
 */
package com.evratix.thinksnsplus.modules.at;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import java.util.List;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/** The users that can be mentioned: the signed-in user's friends whose name holds the keyword, page by page. */
public class AtUserPresenter extends BasePresenter2<AtUserContract.View> implements AtUserContract.Presenter {
    UserRepository2 followRepository;

    public AtUserPresenter(AtUserContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A refresh starts at offset 0; a load-more starts after the rows already shown, so with
        // 20 users listed the next request uses offset 20.
        long offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        mUserInfoRepository.getUserFriendsList(offset, mRootView.getKeyWord())
                .subscribe(new BaseSubscriber<List<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // A server failure keeps only its message, wrapped in a Throwable, so
                        // failures and exceptions reach the view through one error callback; the
                        // code is dropped.
                        mRootView.onResponseError(new Throwable(message), isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // There is no local cache: the view always receives null as the cached data.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        // Returning false tells the caller nothing was written.
        return false;
    }
}
