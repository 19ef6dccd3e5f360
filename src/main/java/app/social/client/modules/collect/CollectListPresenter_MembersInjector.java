/*
 * Fills in a CollectListPresenter after it is constructed. It first passes the stored Application
 * provider to BasePresenter's context injection, then calls its listener setup. The injector keeps
 * only the provider it was built with.
 */
package app.social.client.modules.collect;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectListPresenter_MembersInjector implements MembersInjector<CollectListPresenter> {
  private final Provider<Application> contextProvider;

  public CollectListPresenter_MembersInjector(Provider<Application> mContextProvider) {
    this.contextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(CollectListPresenter instance) {
    // A null instance fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
  }

  public static MembersInjector<CollectListPresenter> create(
      Provider<Application> mContextProvider) {
    return new CollectListPresenter_MembersInjector(mContextProvider);
  }
}
