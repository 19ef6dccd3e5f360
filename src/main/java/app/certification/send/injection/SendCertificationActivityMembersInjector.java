/*
 * Sets the send-certification activity's presenter from a provider given at construction, handing
 * the activity and that provider to BaseActivity_MembersInjector.injectMPresenter to do the
 * assignment.
 */
package app.certification.send.injection;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SendCertificationActivityMembersInjector implements MembersInjector<SendCertificationActivity> {
  private final Provider<SendCertificationPresenter> presenterProvider;

  public SendCertificationActivityMembersInjector(Provider<SendCertificationPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendCertificationActivity> create(Provider<SendCertificationPresenter> mPresenterProvider) {
    return new SendCertificationActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendCertificationActivity instance) {
    // A null activity fails here with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
