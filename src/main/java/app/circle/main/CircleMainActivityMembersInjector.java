/*
 * Fills a CircleMainActivity's presenter by passing the activity and the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package app.circle.main;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.circle.main.CircleMainActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CircleMainActivityMembersInjector implements MembersInjector<CircleMainActivity> {
  private final Provider<CircleMainPresenter> presenterProvider;

  public CircleMainActivityMembersInjector(Provider<CircleMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleMainActivity> create(
      Provider<CircleMainPresenter> presenterProvider) {
    return new CircleMainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CircleMainActivity instance) {
    // A null activity is rejected before the provider is touched, with a NullPointerException
    // carrying this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
