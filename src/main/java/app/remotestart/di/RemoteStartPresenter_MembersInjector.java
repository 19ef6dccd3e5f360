/*
 * Fills a newly built RemoteStartPresenter. The base presenter injector sets the context and sets
 * up listeners, BasePresenterInjections sets five shared presenter fields, and this class sets the
 * repository field declared by RemoteStartPresenter itself. It holds one provider per dependency,
 * and RemoteStartPresenter_Factory calls it right after the constructor.
 */
package app.remotestart.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RemoteStartPresenter_MembersInjector implements MembersInjector<RemoteStartPresenter> {
  /**
   * Supplies the Application that becomes the presenter's context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Parameters are stored by position, so their order must match the component's create call.
   */
  public RemoteStartPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  public static MembersInjector<RemoteStartPresenter> create(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new RemoteStartPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mBaseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(RemoteStartPresenter instance) {
    // A null presenter fails here, before any provider is read.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The context goes in before listener setup, which takes no provider and works on the instance
    // alone.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five set fields inherited from the shared presenter base; each helper receives the
    // provider, not a value.
    BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
    // The screen's own field is set last, after all the inherited fields.
    injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
  }

  /**
   * Public and static, so it can be called without an injector instance. It calls get once per
   * injection, so the presenter keeps the repository instance returned at that moment.
   */
  public static void injectBaseDynamicRepository(RemoteStartPresenter instance,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    instance.dynamicRepository = baseDynamicRepositoryProvider.get();
  }
}
