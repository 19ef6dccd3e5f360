package app.di.factory;

import android.app.Application;

import com.evratix.baseproject.base.TSListFragment;
import com.renvenix.data.beans.BaseResult;
import com.evratix.thinksnsplus.data.beans.DailyTopicInfo;
import com.evratix.thinksnsplus.data.beans.ShareCodeBean;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The community user repository; its member fields (DAOs, auth) are set by its members injector.
 * Its requests run on the io scheduler and answer on the main thread.
 */
public class UserInfoRepository2 {
    protected final RemoteServiceManager mServiceManager;

    @Inject
    UserInfoBeanGreenDao mUserInfoBeanGreenDao;
    @Inject
    DynamicBeanGreenDao mDynamicBeanGreenDao;
    @Inject
    AuthRepository2 mAuthRepository;
    @Inject
    Application mApplication;
    @Inject
    ApiServiceProvider mApiServiceProvider;

    @Inject
    public UserInfoRepository2(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    public Observable<UserInfoBean> getCurrentLoginUserInfo() {
        return onMain(mServiceManager.getUserInfoClient().getCurrentLoginUserInfo());
    }

    /**
     * The signed-in user (userId) as the local table keeps them, when it does, then as the server
     * has them now (with the wallet).
     */
    public Observable<UserInfoBean> getLocalUserInfoBeforeNet(long userId) {
        UserInfoBean local = mUserInfoBeanGreenDao.getSingleDataFromCache(userId);
        return local == null ? getCurrentLoginUserInfo() : getCurrentLoginUserInfo().startWithItem(local);
    }

    public Observable<UserCertificationInfo> getCertificationInfo() {
        return onMain(mServiceManager.getUserInfoClient().getCertificationInfo());
    }

    public Observable<ShareCodeBean> getShareCode() {
        return onMain(mServiceManager.getUserInfoClient().getShareCode());
    }

    public Observable<Integer> getNewFansCount() {
        return onMain(mServiceManager.getUserInfoClient().getNewFansCount());
    }

    public Observable<Object> cleanNewFans() {
        return onMain(mServiceManager.getUserInfoClient().cleanNewFans());
    }

    public Observable<DailyTopicInfo> getDailyTopic() {
        return onMain(mServiceManager.getUserInfoClient().getDailyTopic());
    }

    /** Whether the user name is taken (code 10001), answered on the main thread. */
    public Observable<BaseResult<Object>> getCheckUserName(String userName) {
        return onMain(mServiceManager.getUserInfoClient().getCheckUserName(userName));
    }

    /** The signed-in user's friends (mutual follows) whose name holds the keyword, a page from the offset. */
    public Observable<List<UserInfoBean>> getUserFriendsList(long offset, String keyword) {
        return onMain(mServiceManager.getFollowFansClient().getUserFriendsList(offset, TSListFragment.DEFAULT_PAGE_SIZE, keyword));
    }

    /** Posts the click statistics on the caller's thread (StatisticsIntentService's worker). */
    public Observable<BaseResult<Object>> setNewAppStatistical(Map<String, String> map) {
        return mServiceManager.getUserInfoClient().setNewAppStatistical(map);
    }

    private static <T> Observable<T> onMain(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
