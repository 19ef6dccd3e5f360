/*
 * Supplies CommonRepository's Application, the context its cache-size and cache-cleaning methods
 * use, after the repository has been constructed.
 */
package app.di.factory;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonRepository_MembersInjector implements MembersInjector<CommonRepository> {
  private final Provider<Application> mContextProvider;

  public CommonRepository_MembersInjector(Provider<Application> mContextProvider) {
    // This check applies only when assertions are on; with them off, a null provider fails during
    // injection.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CommonRepository> create(Provider<Application> mContextProvider) {
    return new CommonRepository_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CommonRepository instance) {
    // A null instance is rejected with a message before any write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }
}
