/*
 * Sets the mMyShareCodePresenter field of a MyShareCodeFragment from a presenter provider; the
 * share-code component creates it via create and calls injectMembers from inject.
 */
package app.injection.repository;

import com.evratix.thinksnsplus.modules.home.mine.sharecode.MyShareCodeFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShareCodeFragmentMembersInjector implements MembersInjector<MyShareCodeFragment> {
  private final Provider<MyShareCodePresenter> presenterProvider;

  public MyShareCodeFragmentMembersInjector(
      Provider<MyShareCodePresenter> mMyShareCodePresenterProvider) {
    this.presenterProvider = mMyShareCodePresenterProvider;
  }

  public static MembersInjector<MyShareCodeFragment> create(
      Provider<MyShareCodePresenter> mMyShareCodePresenterProvider) {
    return new MyShareCodeFragmentMembersInjector(mMyShareCodePresenterProvider);
  }

  @Override
  public void injectMembers(MyShareCodeFragment instance) {
    // A null fragment fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() per injection; with MyShareCodePresenter_Factory behind it, each call stores a
    // newly built presenter.
    instance.mMyShareCodePresenter = presenterProvider.get();
  }
}
