/*
 * Despite its name, this is a members injector, not a factory. It sets four fields of a
 * BaseCircleRepository that has already been built, taking each value from a provider. It creates
 * nothing itself, so the caller must construct the repository and call injectMembers before those
 * fields are used.
 */
package app.di.factory;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import app.di.dao.CirclePostCommentBeanGreenDao;
import dagger.MembersInjector;

import javax.inject.Provider;

/** Fills a BaseCircleRepository from the app.di stores the app/* components hold. */
public final class BaseCircleRepositoryFactory implements MembersInjector<BaseCircleRepository> {
  private final Provider<Application> applicationProvider;
  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;
  private final Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
  private final Provider<LocalStore> localStoreProvider;

  public BaseCircleRepositoryFactory(Provider<Application> applicationProvider,
      Provider<UserInfoRepository2> userInfoRepositoryProvider,
      Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider,
      Provider<LocalStore> localStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.circlePostCommentBeanGreenDaoProvider = circlePostCommentBeanGreenDaoProvider;
    this.localStoreProvider = localStoreProvider;
  }

  /**
   * Static entry point that mirrors the constructor, so a component can build the injector from
   * its four providers.
   */
  public static MembersInjector<BaseCircleRepository> create(Provider<Application> applicationProvider,
      Provider<UserInfoRepository2> userInfoRepositoryProvider,
      Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider,
      Provider<LocalStore> localStoreProvider) {
    return new BaseCircleRepositoryFactory(applicationProvider, userInfoRepositoryProvider,
        circlePostCommentBeanGreenDaoProvider, localStoreProvider);
  }

  @Override
  public void injectMembers(BaseCircleRepository instance) {
    // A null repository fails at once with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection. BaseCircleRepository is in another package, so
    // these fields must be public for these writes to compile.
    instance.application = applicationProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.circlePostCommentBeanGreenDao = circlePostCommentBeanGreenDaoProvider.get();
    instance.localStore = localStoreProvider.get();
  }
}
