/*
 * Sets SystemRepository's two injected DAO fields on an instance that already exists. It can
 * assign them directly because the fields are package-private and this class is in the same
 * package.
 */
package app.di.factory;

import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemRepository_MembersInjector implements MembersInjector<SystemRepository> {
  private final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider;
  private final Provider<SystemConversationBeanGreenDao> mSystemConversationBeanGreenDaoProvider;

  public SystemRepository_MembersInjector(Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<SystemConversationBeanGreenDao> mSystemConversationBeanGreenDaoProvider) {
    // These asserts are checked only when assertions are enabled.
    assert mUserInfoBeanGreenDaoProvider != null;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    assert mSystemConversationBeanGreenDaoProvider != null;
    this.mSystemConversationBeanGreenDaoProvider = mSystemConversationBeanGreenDaoProvider;
  }

  public static MembersInjector<SystemRepository> create(Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<SystemConversationBeanGreenDao> mSystemConversationBeanGreenDaoProvider) {
    return new SystemRepository_MembersInjector(mUserInfoBeanGreenDaoProvider, mSystemConversationBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(SystemRepository instance) {
    // A null instance is rejected at once instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two repositories share a DAO depends on how
    // the providers are scoped.
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    instance.mSystemConversationBeanGreenDao = mSystemConversationBeanGreenDaoProvider.get();
  }
}
