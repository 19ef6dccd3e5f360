/*
 * Sends a user-info change to the repository, subscribing on the IO scheduler and observing on the
 * Android main thread. On success it updates the cached user record's sex, saves the record, posts
 * an update event and then reports to the view. The isHeadIcon flag chooses which view callback
 * receives the result. The injected fields are filled after construction, so they are still null
 * inside the constructor.
 */
package app.register.gender.di;

import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.register.gender.ChooseGenderContract;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.UserInfoRepository2;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class ChooseGenderPresenter extends BasePresenter2<ChooseGenderContract.View>
        implements ChooseGenderContract.Presenter {

    @Inject
    public AuthRepository2 authRepository;
    @Inject
    public UserInfoRepository2 userInfoRepository;

    @Inject
    public UserInfoBeanGreenDao userInfoBeanGreenDao;


    @Inject
    public ChooseGenderPresenter(ChooseGenderContract.View rootView) {
        super(rootView);
    }


    /**
     * If isHeadIcon is false, the outcome goes to setChangeUserInfoState; if it is true, it goes
     * to setUpLoadHeadIconState. In both cases a failure is reported as -1.
     */
    @Override
    public void changUserInfo(final UpdateUserInfoTaskParams params, final boolean isHeadIcon) {
        userInfoRepository.changeUserInfo(params).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Hands the subscription to the base presenter as well, so the presenter
                        // holds a reference to the running request.
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Reads the cached record of the current user by id and changes only the
                        // sex field from params. Any other values in params do not reach the cache
                        // here.
                        UserInfoBean userInfoBean =
                                userInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserId());
                        userInfoBean.setSex(params.getSex());
                        userInfoBeanGreenDao.insertOrReplace(userInfoBean);
                        // Posts the value true under the tag event_userinfo_update, after the
                        // record has been saved, so receivers see the stored update.
                        EventBus.getDefault().post(true,"event_userinfo_update");
                        MLog.d("dev","选择性别界面  userInfoBean == "+userInfoBean.toString());
                        // The success code depends on the flag: 1 for a user-info change and 2 for
                        // a head-icon upload.
                        if(!isHeadIcon){
                            mRootView.setChangeUserInfoState(1, "");
                        }else{
                            mRootView.setUpLoadHeadIconState(2, "");
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // An exception reports -1 with an empty message, whereas onFailure below
                        // passes the message it receives.
                        if(!isHeadIcon){
                            mRootView.setChangeUserInfoState(-1, "");
                        }else{
                            mRootView.setUpLoadHeadIconState(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        if(!isHeadIcon){
                            mRootView.setChangeUserInfoState(-1, message);
                        }else{
                            mRootView.setUpLoadHeadIconState(-1, message);
                        }
                    }



                });
    }


}
