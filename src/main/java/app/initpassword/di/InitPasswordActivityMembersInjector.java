/*
 * Fills the presenter field of an InitPasswordActivity from one stored presenter provider. The
 * constructor and create only keep that provider, and injectMembers does the actual wiring when a
 * component injects the activity.
 */
package app.initpassword.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InitPasswordActivityMembersInjector implements MembersInjector<InitPasswordActivity> {
  private final Provider<InitPasswordPresenter> presenterProvider;

  public InitPasswordActivityMembersInjector(Provider<InitPasswordPresenter> mPresenterProvider) {
    presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InitPasswordActivity> create(
      Provider<InitPasswordPresenter> mPresenterProvider) {
    return new InitPasswordActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InitPasswordActivity instance) {
    // A null activity stops here with a NullPointerException carrying this message, so the
    // provider is never consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
