/*
 * Fills every injectable field of a CreditCardPresenter from eight providers, calling get on each
 * provider at injection time. The base presenter's context and listener setup come first, then the
 * five shared repositories and DAOs through BasePresenterInjections, then the two payment
 * repositories. CreditCardPresenterFactory calls injectMembers right after construction. The
 * static helpers set one payment field at a time without touching the rest.
 */
package creditcard.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import com.evratix.thinksnsplus.data.source.PayRepository;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreditCardPresenterMembersInjector implements MembersInjector<CreditCardPresenter> {
  /**
   * Supplies the Application that ends up as the presenter's mContext. The presenter uses it to
   * look up the network error string.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<PayRepository> payRepositoryProvider;

  /**
   * Fills the presenter's launchRepository field, which holds the CloudRepository used for the
   * non-isThinkDriver payment path.
   */
  private final Provider<CloudRepository> launchProvider;

  /**
   * The constructor and create take the providers in one fixed order: context, auth, comment, user
   * info DAO, wallet DAO, system, pay, cloud. DaggerCreditCardComponent passes its providers in
   * that same order.
   */
  public CreditCardPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<PayRepository> mPayRepositoryProvider,
      Provider<CloudRepository> mLaunchProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.payRepositoryProvider = mPayRepositoryProvider;
    this.launchProvider = mLaunchProvider;
  }

  public static MembersInjector<CreditCardPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<PayRepository> mPayRepositoryProvider,
      Provider<CloudRepository> mLaunchProvider) {
    return new CreditCardPresenterMembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mPayRepositoryProvider,
        mLaunchProvider);
  }

  @Override
  public void injectMembers(CreditCardPresenter instance) {
    // A null instance fails at once with this message, before any provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The context is injected before the listener setup runs and before any repository is set.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // The presenter's own fields are set last. A provider that fails here leaves the base fields
    // already filled.
    instance.payRepository = payRepositoryProvider.get();
    instance.launchRepository = launchProvider.get();
  }

  /**
   * Sets only payRepository, with a fresh value from the given provider. No other field is
   * touched.
   */
  public static void injectPayRepository(CreditCardPresenter instance,
      Provider<PayRepository> mPayRepositoryProvider) {
    instance.payRepository = mPayRepositoryProvider.get();
  }

  /**
   * Sets only launchRepository, from the CloudRepository provider.
   */
  public static void injectLaunch(CreditCardPresenter instance,
      Provider<CloudRepository> mLaunchProvider) {
    instance.launchRepository = mLaunchProvider.get();
  }
}
