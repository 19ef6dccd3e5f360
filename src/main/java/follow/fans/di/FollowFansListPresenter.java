/*
 * The presenter behind FollowFansFragment. requestNetData picks the followers or followings
 * endpoint from the view's page type and pages by offset. It delivers each result or error to the
 * view on the main thread. followUser and cancleFollowUser share setFollowing, which changes the
 * row's bean only after the server accepts the request and then asks the view to redraw. Every
 * subscription is handed to the base presenter through addSubscrebe.
 */
package follow.fans.di;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

import java.util.List;

import javax.inject.Inject;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static com.evratix.baseproject.base.TSListFragment.DEFAULT_PAGE_SIZE;

/**
 * One user's followers (page type 0) or the users they follow (1), a page at a time from the
 * offset of the rows shown; the row's button follows or stops following a user.
 */
public class FollowFansListPresenter extends BasePresenter2<FollowFansListContract.View> implements FollowFansListContract.Presenter {

    @Inject
    public FollowFansListPresenter(FollowFansListContract.View rootView) {
        super(rootView);
    }

    private FollowFansClient client() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getFollowFansClient();
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Paging goes by offset, not maxId. For example, with 20 rows shown, loading more asks
        // from offset 20, while a refresh always asks from 0.
        long offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        // Type 0 asks for the fans list, and any other value asks for the follows list.
        Observable<List<UserInfoBean>> page = mRootView.getPageType() == 0
                ? client().getUserFansList(mRootView.getUserId(), offset, DEFAULT_PAGE_SIZE)
                : client().getUserFollowsList(mRootView.getUserId(), offset, DEFAULT_PAGE_SIZE);
        // The request runs on an IO thread, and the callbacks come back on the main thread because
        // they touch the view.
        page.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        // A server-side failure is passed on with a null throwable. onException
                        // passes the real one.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                });
    }

    /** The list keeps no local copy: the view asks the server. */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    /**
     * Nothing is kept locally, so there is nothing to write.
     */
    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void followUser(int index, UserInfoBean followFansBean) {
        // The row index is not needed; only the bean's user id goes to the server.
        setFollowing(followFansBean, true, client().followUser(followFansBean.getUser_id()));
    }

    @Override
    public void cancleFollowUser(int index, UserInfoBean followFansBean) {
        setFollowing(followFansBean, false, client().cancleFollowUser(followFansBean.getUser_id()));
    }

    /** The row shows the new state once the server took it. */
    private void setFollowing(UserInfoBean user, boolean follow, Observable<Object> request) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The bean changes only after success, so a failed request leaves the row
                        // as it was.
                        user.setFollower(follow);
                        mRootView.refreshData();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // On failure, the server's message is shown and the follow state stays
                        // unchanged.
                        mRootView.showSnackErrorMessage(message);
                    }
                });
    }
}
