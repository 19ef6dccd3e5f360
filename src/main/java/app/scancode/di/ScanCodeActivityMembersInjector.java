/*
 * Sets the presenter on a ScanCodeActivity by passing the stored presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The component supplies a DoubleCheck-wrapped
 * provider, so repeated injections share one presenter.
 */
package app.scancode.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeActivityMembersInjector implements MembersInjector<ScanCodeActivity> {
  private final Provider<ScanCodePresenter> mPresenterProvider;

  public ScanCodeActivityMembersInjector(Provider<ScanCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanCodeActivity> create(Provider<ScanCodePresenter> mPresenterProvider) {
    return new ScanCodeActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanCodeActivity instance) {
    // Rejects a null activity before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
