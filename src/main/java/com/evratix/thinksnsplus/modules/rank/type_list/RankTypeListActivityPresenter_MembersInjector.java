/*
 * Fills the dependency fields of a RankTypeListPresenter after it has been constructed. The eight
 * providers are captured once in the constructor. Each injectMembers call then works in two steps.
 * It first hands the base-class and shared presenter fields to BasePresenter_MembersInjector and
 * PresenterInjector. It then assigns the two fields declared on the presenter itself. The two
 * static helpers set just those two fields, without building the whole injector.
 */
package com.evratix.thinksnsplus.modules.rank.type_list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.RankRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankTypeListActivityPresenter_MembersInjector implements MembersInjector<RankTypeListPresenter> {
  /**
   * Providers are kept rather than values, so each injection asks for a new get(). Whether that
   * yields a new object depends on the provider that was passed in.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<UserRepository2> userRepository2Provider;

  private final Provider<RankRepository> rankRepositoryProvider;

  public RankTypeListActivityPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider,
      Provider<RankRepository> rankRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here without complaint.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert userRepository2Provider != null;
    this.userRepository2Provider = userRepository2Provider;
    assert rankRepositoryProvider != null;
    this.rankRepositoryProvider = rankRepositoryProvider;
  }

  /**
   * Forwards its arguments, in the same order, to the constructor; the component builds this
   * injector through this method rather than the constructor.
   */
  public static MembersInjector<RankTypeListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider,
      Provider<RankRepository> rankRepositoryProvider) {
    return new RankTypeListActivityPresenter_MembersInjector(mContextProvider, appRepositoryProvider, userRepositoryProvider, localDataSourceProvider, userDataSourceProvider, userInfoRepositoryProvider, userRepository2Provider, rankRepositoryProvider);
  }

  @Override
  public void injectMembers(RankTypeListPresenter instance) {
    // Rejects a null target before any provider is touched, so no dependency is requested for a
    // call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, then the shared presenter fields, then this class's own
    // fields. Each line gets its value, or passes its provider on, independently, so one injection
    // asks each provider once.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // These two fields are written directly from here, so they must stay visible to this package.
    instance.userRepository2 = userRepository2Provider.get();
    instance.rankRepository = rankRepositoryProvider.get();
  }

  public static void injectUserRepository2(
      RankTypeListPresenter instance, Provider<UserRepository2> userRepository2Provider) {
    instance.userRepository2 = userRepository2Provider.get();
  }

  public static void injectRankRepository(
      RankTypeListPresenter instance, Provider<RankRepository> rankRepositoryProvider) {
    instance.rankRepository = rankRepositoryProvider.get();
  }
}
