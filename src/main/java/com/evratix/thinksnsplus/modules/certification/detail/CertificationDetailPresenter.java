/*
 * Loads the user's certification info and spreads it around: getCertificationInfo fetches it
 * through certificationRepository on the schedulers of mSchedulersTransformer, then on success
 * shows it in the view, stores it in certificationLocalSource, copies its status onto the cached
 * user record, posts it on EventBus and saves that user.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.os.Bundle;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.data.source.cache.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@FragmentScoped public class CertificationDetailPresenter
    extends
    BasePresenter2<CertificationDetailContract.View>
    implements CertificationDetailContract.Presenter {

  @Inject UserRepository2 certificationRepository;
  @Inject MineSourceProviderFactory certificationLocalSource;

  @Inject public CertificationDetailPresenter(CertificationDetailContract.View rootView) {
    super(rootView);
  }

  @Override public void getCertificationInfo() {
    addSubscrebe(certificationRepository.getCertificationInfo()
        .compose(mSchedulersTransformer)
        .subscribe(new ResponseSubscriber<UserCertificationInfo>() {
          @Override protected void onSuccess(UserCertificationInfo certificationInfo) {
            mRootView.setCertificationInfo(certificationInfo);
            certificationLocalSource.saveCertificationInfo(certificationInfo);
            // userInfoRepository is an inherited field; a null user, when the current user id has
            // no stored record, skips both the status copy and the save below.
            UserInfoBean user = userInfoRepository.getUserInfoById(Long.valueOf(AppApplication.getAuthBean().getUser_id()));
            if (user != null) {
              // Mirror the new certification status onto the cached user
              if (user.getVerified() != null) {
                // The certification status is narrowed with an int cast before it is stored on the
                // verified bean.
                user.getVerified().setStatus((int) certificationInfo.getStatus());
              } else {
                VerifiedBean verifiedBean = new VerifiedBean();
                verifiedBean.setStatus((int) certificationInfo.getStatus());
                user.setVerified(verifiedBean);
              }
            }
            // The Bundle key and the EventBus tag are the same string; subscribers find the info
            // under that key.
            Bundle bundle = new Bundle();
            bundle.putParcelable("event_update_certification", certificationInfo);
            EventBus.getDefault().post(bundle, "event_update_certification");

            // The user is saved only after the event is posted.
            if (user != null) {
              userInfoRepository.saveUserInfo(user);
            }
          }

          @Override protected void onFailure(String message, int code) {
            super.onFailure(message, code);
          }
        }));
  }

}
