/*
 * Fills the injectable fields of a CreateCirclePresenter that already exists, taking each value
 * from one of eight providers stored at construction. injectMembers first sets the base-presenter
 * fields through BasePresenter_MembersInjector and BasePresenterInjections, then the two circle
 * fields through this class's own static helpers. CreateCirclePresenter_Factory calls this only
 * after the presenter's constructor has run, so values set here are not available inside that
 * constructor.
 */
package app.circle.di.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.BaseCircleDep;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateCirclePresenterMembersInjector implements MembersInjector<CreateCirclePresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Supplies the BaseCircleDep assigned to the presenter's circleTypeBeanGreenDao field.
   */
  private final Provider<BaseCircleDep> circleTypeBeanGreenDaoProvider;

  /**
   * Supplies the presenter's baseCircleRepository field.
   */
  private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public CreateCirclePresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseCircleDep> mCircleTypeBeanGreenDaoProvider,
      Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.circleTypeBeanGreenDaoProvider = mCircleTypeBeanGreenDaoProvider;
    this.baseCircleRepositoryProvider = mBaseCircleRepositoryProvider;
  }

  /**
   * The two helpers at the end call get() once per call, so whether circleTypeBeanGreenDao and
   * baseCircleRepository end up shared or fresh depends on how their providers are scoped, and
   * calling this again on the same presenter reassigns both fields.
   */
  @Override
  public void injectMembers(CreateCirclePresenter instance) {
    // Rejects null before any provider is touched, so a failed call creates no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Takes no provider and runs right after the context is set, before any repository or DAO is
    // assigned.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // A provider that throws here or below stops injection and leaves every later field unset.
    injectCircleTypeBeanGreenDaoProvider(instance, circleTypeBeanGreenDaoProvider);
    injectBaseCircleRepository(instance, baseCircleRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor that hands the injector back through its MembersInjector
   * interface.
   */
  public static MembersInjector<CreateCirclePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseCircleDep> mCircleTypeBeanGreenDaoProvider,
      Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
    return new CreateCirclePresenterMembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mCircleTypeBeanGreenDaoProvider,
        mBaseCircleRepositoryProvider);
  }

  /**
   * Assigns the field directly, so circleTypeBeanGreenDao must be reachable from this package, and
   * CreateCirclePresenter sits in the same package; being public and static, this method can set
   * this one field without building a whole injector.
   */
  public static void injectCircleTypeBeanGreenDaoProvider(
      CreateCirclePresenter instance, Provider<BaseCircleDep> mCircleTypeBeanGreenDaoProvider) {
    instance.circleTypeBeanGreenDao = mCircleTypeBeanGreenDaoProvider.get();
  }

  /**
   * Same pattern as above; a null from the provider is stored in baseCircleRepository with no
   * error raised here.
   */
  public static void injectBaseCircleRepository(
      CreateCirclePresenter instance, Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
    instance.baseCircleRepository = mBaseCircleRepositoryProvider.get();
  }
}
