/*
 * Dagger factory for CommonRepository. Each get builds a new repository around the current
 * RemoteServiceManager, then runs the members injector, which supplies the Application the cache
 * methods read.
 */
package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final MembersInjector<CommonRepository> commonRepositoryMembersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public CommonRepository_Factory(MembersInjector<CommonRepository> commonRepositoryMembersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at get.
    assert commonRepositoryMembersInjector != null;
    this.commonRepositoryMembersInjector = commonRepositoryMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CommonRepository get() {
    // Until injection runs, mContext is null, so the cache-size and cache-cleaning calls would
    // throw on an uninjected instance. Because injection happens here, get always returns a
    // repository whose mContext is set.
    return MembersInjectors.injectMembers(commonRepositoryMembersInjector, new CommonRepository(serviceManagerProvider.get()));
  }

  public static Factory<CommonRepository> create(MembersInjector<CommonRepository> commonRepositoryMembersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new CommonRepository_Factory(commonRepositoryMembersInjector, serviceManagerProvider);
  }
}
