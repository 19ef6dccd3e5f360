/*
 * Fills UserInfoRepository2's five injected fields (two DAOs, the auth repository, the Application
 * and the API service provider) on an instance that is already constructed. When passed to
 * UserInfoRepositoryFactory, it runs right after the constructor, so none of these fields can be
 * used from inside the constructor. The fields are package-private, which lets this class in the
 * same package assign them directly.
 */
package app.di.factory;

import android.app.Application;

import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoRepository2_MembersInjector implements MembersInjector<UserInfoRepository2> {
  private final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider;
  private final Provider<DynamicBeanGreenDao> mDynamicBeanGreenDaoProvider;
  private final Provider<AuthRepository2> mAuthRepositoryProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ApiServiceProvider> mApiServiceProviderProvider;

  /**
   * Each provider is asserted non-null only when assertions are enabled; the constructor keeps
   * them for later injectMembers calls.
   */
  public UserInfoRepository2_MembersInjector(Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<DynamicBeanGreenDao> mDynamicBeanGreenDaoProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<Application> mApplicationProvider, Provider<ApiServiceProvider> mApiServiceProviderProvider) {
    assert mUserInfoBeanGreenDaoProvider != null;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    assert mDynamicBeanGreenDaoProvider != null;
    this.mDynamicBeanGreenDaoProvider = mDynamicBeanGreenDaoProvider;
    assert mAuthRepositoryProvider != null;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mApiServiceProviderProvider != null;
    this.mApiServiceProviderProvider = mApiServiceProviderProvider;
  }

  public static MembersInjector<UserInfoRepository2> create(Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<DynamicBeanGreenDao> mDynamicBeanGreenDaoProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<Application> mApplicationProvider, Provider<ApiServiceProvider> mApiServiceProviderProvider) {
    return new UserInfoRepository2_MembersInjector(mUserInfoBeanGreenDaoProvider, mDynamicBeanGreenDaoProvider, mAuthRepositoryProvider, mApplicationProvider, mApiServiceProviderProvider);
  }

  @Override
  public void injectMembers(UserInfoRepository2 instance) {
    // Throws NullPointerException for a null instance before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, each from a fresh provider call. If one provider
    // throws, the fields after it stay unset while the earlier ones are already assigned.
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mApiServiceProvider = mApiServiceProviderProvider.get();
  }
}
