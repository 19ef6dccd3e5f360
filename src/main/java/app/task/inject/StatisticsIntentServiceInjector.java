/*
 * A Dagger members injector that gives a StatisticsIntentService its UserInfoRepository2 from a
 * stored provider, calling get once per injectMembers call.
 */
package app.task.inject;

import com.evratix.thinksnsplus.service.StatisticsIntentService;

import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StatisticsIntentServiceInjector implements MembersInjector<StatisticsIntentService> {
  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  public StatisticsIntentServiceInjector(Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  @Override
  public void injectMembers(StatisticsIntentService instance) {
    // A null service is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
  }

  /**
   * Static factory that matches the constructor and returns the injector typed as MembersInjector.
   */
  public static MembersInjector<StatisticsIntentService> create(Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new StatisticsIntentServiceInjector(mUserInfoRepositoryProvider);
  }
}
