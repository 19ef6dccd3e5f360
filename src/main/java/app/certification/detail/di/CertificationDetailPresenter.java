/*
 * Presenter for the certification detail screen: getCertificationInfo fetches the current user's
 * certification through the injected repository, shows it on the view, stores it locally, copies
 * the verified status into the cached user record and broadcasts the result on the event bus. The
 * repository and DAO fields are set by CertificationDetailPresenterMembersInjector after the
 * constructor runs, so calls must come after injection.
 */
package app.certification.detail.di;

import android.os.Bundle;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailContract;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;
import app.di.factory.UserInfoRepository2;
import app.di.dao.UserCertificationInfoDao;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * @Describe 认证详情
 */

@FragmentScoped
public class CertificationDetailPresenter extends BasePresenter2<CertificationDetailContract.View> implements CertificationDetailContract.Presenter {
    /**
     * Public rather than private because the injector in this package assigns it directly.
     */
    @Inject
    public UserInfoRepository2 userInfoRepository;
    @Inject
    public UserCertificationInfoDao userCertificationInfoDao;

    @Inject
    public CertificationDetailPresenter(CertificationDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getCertificationInfo() {
        userInfoRepository.getCertificationInfo()
                .compose(BasePresenter.mSchedulersTransformer())
                .subscribe(new BaseSubscriber<UserCertificationInfo>() {
                    @Override
                    public void onSuccess(UserCertificationInfo data) {
                        // The view receives the data before any storage work, so the screen is
                        // already updated even if a later step in this callback throws.
                        mRootView.setCertificationInfo(data);
                        userCertificationInfoDao.insertOrReplace(data);
                        // 更新本地用户信息。
                        UserInfoBean userInfoBean = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getAuthBean().getUser_id());
                        // Only an existing cached user for the logged-in id gets its status set; a
                        // missing verified object is created first so the status has somewhere to
                        // live.
                        if (userInfoBean != null) {
                            if (userInfoBean.getVerified() != null) {
                                userInfoBean.getVerified().setStatus((int) data.getStatus());
                            } else {
                                VerifiedBean verifiedBean = new VerifiedBean();
                                verifiedBean.setStatus((int) data.getStatus());
                                userInfoBean.setVerified(verifiedBean);
                            }
                        }
                        Bundle bundle = new Bundle();
                        // The same string serves as the bundle key and the event tag, so a
                        // subscriber uses it both to receive the event and to read the data.
                        bundle.putParcelable("event_update_certification", data);
                        EventBus.getDefault().post(bundle, "event_update_certification");
                        mUserInfoBeanGreenDao.updateSingleData(userInfoBean);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Registers the disposable with the presenter through addSubscrebe from
                        // its base class, after the subscriber's own handling.
                        addSubscrebe(d);
                    }
                });
    }
}
