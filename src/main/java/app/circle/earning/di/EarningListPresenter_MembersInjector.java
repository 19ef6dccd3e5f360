/*
 * Fills the injectable fields of an EarningListPresenter from seven providers. The constructor, or
 * the static create, stores one provider per dependency. injectMembers then rejects a null target
 * and assigns fields in a fixed order: the application context and listener setup through the base
 * presenter helpers, four repository and DAO fields through BasePresenterInjections, the system
 * repository the same way, and last the circle repository through this class's own static helper.
 */
package app.circle.earning.di;

import android.app.Application;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EarningListPresenter_MembersInjector implements MembersInjector<EarningListPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  /**
   * Arguments are positional (context, auth, comment, user-info DAO, wallet DAO, system, circle);
   * since all seven generic types differ, two swapped providers would not compile.
   */
  public EarningListPresenter_MembersInjector(Provider<Application> mContextProvider,
                                              Provider<AuthRepository2> mAuthRepositoryProvider,
                                              Provider<CommentRepository> mCommentRepositoryProvider,
                                              Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                              Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                              Provider<SystemRepository> mSystemRepositoryProvider,
                                              Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.circleRepositoryProvider = mBaseCircleRepositoryProvider;
  }

  @Override
  public void injectMembers(EarningListPresenter instance) {
    // A null presenter fails here with a NullPointerException carrying this message, before any
    // provider is used.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Listener setup takes no provider and runs after the context step but before any repository
    // below, so at that moment this injector has only applied the context.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // Unlike the steps above, this field is set through the helper defined in this class rather
    // than a shared one.
    injectMCircleRepository(instance, circleRepositoryProvider);
  }

  public static MembersInjector<EarningListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
    return new EarningListPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mBaseCircleRepositoryProvider);
  }

  /**
   * Public and static so it can be called on its own. It calls get() once and writes the result
   * straight into the presenter's mCircleRepository field, which therefore has to be visible from
   * this package. A null provider throws NullPointerException; a null result is stored as is.
   */
  public static void injectMCircleRepository(EarningListPresenter instance,
                                             Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
    instance.mCircleRepository = mBaseCircleRepositoryProvider.get();
  }
}
