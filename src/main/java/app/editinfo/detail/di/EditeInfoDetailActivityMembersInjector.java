/*
 * Fills an EditeInfoDetailActivity with its presenter. It keeps the presenter provider given at
 * creation, and on each injectMembers call it passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package app.editinfo.detail.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.information.publish.detail.EditeInfoDetailActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditeInfoDetailActivityMembersInjector
    implements MembersInjector<EditeInfoDetailActivity> {
  private final Provider<EditeInfoDetailPresenter> presenterProvider;

  public EditeInfoDetailActivityMembersInjector(
      Provider<EditeInfoDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditeInfoDetailActivity instance) {
    // A null activity is rejected with a NullPointerException before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  /**
   * Static entry point used by the component; it is equivalent to calling the constructor.
   */
  public static MembersInjector<EditeInfoDetailActivity> create(
      Provider<EditeInfoDetailPresenter> presenterProvider) {
    return new EditeInfoDetailActivityMembersInjector(presenterProvider);
  }
}
