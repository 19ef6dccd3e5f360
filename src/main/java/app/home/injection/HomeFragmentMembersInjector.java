/*
 * Injects a HomeFragment's cloud repository, user-info repository, user-info DAO and presenter
 * from four providers. injectMembers sets all four after a null check, and each static inject
 * method sets one of them. DaggerHomeComponent builds this injector last and passes it a
 * DoubleCheck-wrapped presenter provider.
 */
package app.home.injection;

import com.evratix.thinksnsplus.modules.home.HomeFragment;

import diagnose.cloud.CloudRepository;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements dagger.MembersInjector<HomeFragment> {
  private final Provider<DynamicPresenter> homePresenterProvider;

  private final Provider<CloudRepository> launchRepositoryProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  /**
   * The parameters run cloud repository, user-info repository, DAO, presenter, which is the order
   * DaggerHomeComponent uses. The presenter provider comes last here although its field is
   * declared first.
   */
  public HomeFragmentMembersInjector(
          Provider<CloudRepository> mLaunchRepositoryProvider,
          Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
          Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
          Provider<DynamicPresenter> mHomePresenterProvider) {
    launchRepositoryProvider = mLaunchRepositoryProvider;
    userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    homePresenterProvider = mHomePresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.launchRepository = launchRepositoryProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.userInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
    // The presenter is assigned last, after the repository fields are set. With the DoubleCheck
    // provider from DaggerHomeComponent, every fragment injected there gets the same presenter.
    instance.presenter = homePresenterProvider.get();
  }

  public static dagger.MembersInjector<HomeFragment> create(
      Provider<CloudRepository> mLaunchRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<DynamicPresenter> mHomePresenterProvider) {
    return new HomeFragmentMembersInjector(
        mLaunchRepositoryProvider,
        mUserInfoRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mHomePresenterProvider);
  }

  public static void injectLaunchRepository(
      HomeFragment instance, Provider<CloudRepository> launchRepositoryProvider) {
    instance.launchRepository = launchRepositoryProvider.get();
  }

  public static void injectUserInfoRepository(
      HomeFragment instance, Provider<UserInfoRepository2> userInfoRepositoryProvider) {
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  public static void injectUserInfoBeanGreenDao(
      HomeFragment instance, Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider) {
    instance.userInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
  }

  /**
   * Sets only the presenter, with no null check on the fragment.
   */
  public static void injectPresenter(
      HomeFragment instance, Provider<DynamicPresenter> homePresenterProvider) {
    instance.presenter = homePresenterProvider.get();
  }
}
