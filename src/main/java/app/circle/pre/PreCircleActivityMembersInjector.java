/*
 * Injects a PreCircleActivity by passing the PreCirclePresenter provider it was constructed with
 * to BaseActivity_MembersInjector; create is a static shorthand for the constructor.
 */
package app.circle.pre;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.circle.pre.PreCircleActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PreCircleActivityMembersInjector implements MembersInjector<PreCircleActivity> {
  private final Provider<PreCirclePresenter> presenterProvider;

  public PreCircleActivityMembersInjector(Provider<PreCirclePresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreCircleActivity> create(
      Provider<PreCirclePresenter> mPresenterProvider) {
    return new PreCircleActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreCircleActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // A null activity fails here with NullPointerException before any injection happens.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
