/*
 * Fills the fields of an already constructed DiagnoseReportPresenter from seven providers stored
 * at construction. injectMembers first rejects a null target. It then sets the base presenter
 * members (context, the setup-listeners step, auth and comment repositories, the two DAOs, the
 * system repository) through shared helpers, and only then the presenter's own
 * baseDynamicRepository. Each provider's get() is called once per injection, so whether presenters
 * share instances is up to those providers. DiagnoseReportPresenterFactory runs this injector
 * right after calling the presenter constructor.
 */
package app.diagnose.report;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.component.BasePresenterInjections;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DiagnoseReportPresenterMembersInjector implements MembersInjector<DiagnoseReportPresenter> {
  private final Provider<Application> contextProvider;
  private final Provider<AuthRepository2> authRepositoryProvider;
  private final Provider<CommentRepository> commentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
  private final Provider<SystemRepository> systemRepositoryProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;


  /**
   * Stores the providers as given, with no null checks. A null baseDynamicRepositoryProvider fails
   * only later, when injectBaseDynamicRepository calls get() on it.
   */
  public DiagnoseReportPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }


  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(DiagnoseReportPresenter instance) {
    // Rejects null before any provider is asked for a value, so a failed call has touched none of
    // them.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // This is the one step that gets no provider, only the instance. It sits between the context
    // step and the repository steps.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);

    // The subclass's own field is set last, after every base presenter member above is already in
    // place.
    injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
  }

  /**
   * Static form of the last step. It has no null check on instance, so a null target fails with a
   * bare NullPointerException instead of the message above. Writing the field directly needs it to
   * be visible from this package.
   */
  public static void injectBaseDynamicRepository(DiagnoseReportPresenter instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
  }


  public static MembersInjector<DiagnoseReportPresenter> create(Provider<Application> mContextProvider,
                                                                Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider,
                                                                Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                                Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                                                Provider<SystemRepository> mSystemRepositoryProvider,
                                                                Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new DiagnoseReportPresenterMembersInjector(mContextProvider,
        mAuthRepositoryProvider, mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider, baseDynamicRepositoryProvider);
  }
}
