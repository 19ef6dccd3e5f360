/*
 * Fills the dependency fields of MainFragment. The constructor or create stores four providers,
 * each checked by an assert. injectMembers then calls get() on every provider once and writes each
 * result directly into the matching fragment field. Every injection therefore asks each provider
 * again, and the provider's own scoping decides whether the values are new instances.
 */
package app.community.core.modules.home.main;

import com.evratix.thinksnsplus.modules.home.main.MainFragment;

import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.UserInfoRepository2;
import dagger.MembersInjector;

import javax.inject.Provider;

/** Members injector of MainFragment (the Find tab), as AppComponentImpl names it. */
public final class MainFragmentInjector implements MembersInjector<MainFragment> {
  private final Provider<AuthRepository2> loginManagerProvider;
  private final Provider<DynamicBeanGreenDao> dynamicCacheProvider;
  /**
   * This field supplies the fragment's userInfoRepository field with a UserInfoBeanGreenDao.
   */
  private final Provider<UserInfoBeanGreenDao> userInfoRepositoryProvider;
  /**
   * This field supplies the fragment's dynamicService field with a UserInfoRepository2.
   */
  private final Provider<UserInfoRepository2> dynamicServiceProvider;

  public MainFragmentInjector(Provider<AuthRepository2> loginManagerProvider,
      Provider<DynamicBeanGreenDao> dynamicCacheProvider, Provider<UserInfoBeanGreenDao> userInfoRepositoryProvider,
      Provider<UserInfoRepository2> dynamicServiceProvider) {
    // Java asserts are checked only when assertions are enabled at run time.
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert dynamicCacheProvider != null;
    this.dynamicCacheProvider = dynamicCacheProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert dynamicServiceProvider != null;
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<AuthRepository2> loginManagerProvider,
      Provider<DynamicBeanGreenDao> dynamicCacheProvider, Provider<UserInfoBeanGreenDao> userInfoRepositoryProvider,
      Provider<UserInfoRepository2> dynamicServiceProvider) {
    return new MainFragmentInjector(loginManagerProvider, dynamicCacheProvider, userInfoRepositoryProvider,
        dynamicServiceProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A null fragment fails here, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must not be private in MainFragment.
    instance.loginManager = loginManagerProvider.get();
    instance.dynamicCache = dynamicCacheProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.dynamicService = dynamicServiceProvider.get();
  }
}
