/*
 * Fills a PersonalVideoPresenter's injected fields after it has been constructed. It holds one
 * Provider for each dependency, taken in constructor order, with the repository provider last.
 * injectMembers first sets the fields of the base presenter: the Application context, then the
 * setupListeners step. It then injects the auth, comment and system repositories and the user info
 * and wallet GreenDao objects through BasePresenterInjections. Last, it sets dynamicRepository
 * through its own static helper. A null instance throws NullPointerException before any field is
 * touched. create is a static factory with the same parameter order as the constructor.
 */
package personal.video;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PersonalVideoPresenterMembersInjector
        implements MembersInjector<PersonalVideoPresenter> {
  /**
   * This is the Application that injectMContext receives as the presenter's context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public PersonalVideoPresenterMembersInjector(
          Provider<Application> mContextProvider,
          Provider<AuthRepository2> mAuthRepositoryProvider,
          Provider<CommentRepository> mCommentRepositoryProvider,
          Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
          Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
          Provider<SystemRepository> mSystemRepositoryProvider,
          Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {

    contextProvider = mContextProvider;
    authRepositoryProvider = mAuthRepositoryProvider;
    commentRepositoryProvider = mCommentRepositoryProvider;
    userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
    dynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  public static MembersInjector<PersonalVideoPresenter> create(
          Provider<Application> mContextProvider,
          Provider<AuthRepository2> mAuthRepositoryProvider,
          Provider<CommentRepository> mCommentRepositoryProvider,
          Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
          Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
          Provider<SystemRepository> mSystemRepositoryProvider,
          Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {

    return new PersonalVideoPresenterMembersInjector(mContextProvider,
            mAuthRepositoryProvider,
            mCommentRepositoryProvider,
            mUserInfoBeanGreenDaoProvider,
            mWalletBeanGreenDaoProvider,
            mSystemRepositoryProvider,
            mBaseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(PersonalVideoPresenter instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Base presenter fields come first, followed by the shared repositories and DAOs, and then
      // the field declared on this presenter.
      BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
      // injectSetupListeners takes no provider, so it receives only the instance.
      BasePresenter_MembersInjector.injectSetupListeners(instance);
      BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
      BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
      BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
      BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
      BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
      // dynamicRepository must be set before requestNetVideosData runs, because that method calls
      // it directly.
      injectDynamicRepository(instance, dynamicRepositoryProvider);
    }
  }

  /**
   * The static helper sets the public dynamicRepository field from its provider with one get call.
   */
  public static void injectDynamicRepository(
      PersonalVideoPresenter instance,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {

    instance.dynamicRepository = mBaseDynamicRepositoryProvider.get();
  }
}
