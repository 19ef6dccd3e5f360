/*
 * Gives an EditUserTagActivity its presenter by passing the stored presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter; create is a static shortcut for the constructor.
 */
package app.base.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EditUserTagActivity_MembersInjector implements MembersInjector<EditUserTagActivity> {
  private final Provider<EditUserTagPresenter> presenterProvider;

  public EditUserTagActivity_MembersInjector(Provider<EditUserTagPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditUserTagActivity instance) {
    // A null activity fails here with a NullPointerException before the base helper is reached.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  public static MembersInjector<EditUserTagActivity> create(
      Provider<EditUserTagPresenter> mPresenterProvider) {
    return new EditUserTagActivity_MembersInjector(mPresenterProvider);
  }
}
