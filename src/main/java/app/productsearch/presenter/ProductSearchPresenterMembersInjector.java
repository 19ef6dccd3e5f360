/*
 * Fills the injectable fields of a ProductSearchPresenter from seven Dagger providers. A component
 * obtains an instance through create or the constructor and calls injectMembers on it. That call
 * sets the base-presenter context, runs the base setup, and sets the five shared repositories and
 * DAOs through BasePresenterInjections. It then assigns launchRepository from the CloudRepository
 * provider. The structure matches RepoPresenterMembersInjector, differing only in the target type
 * and that last field.
 */
package app.productsearch.presenter;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import diagnose.cloud.CloudRepository;
import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductSearchPresenterMembersInjector
    implements MembersInjector<ProductSearchPresenter> {
  /**
   * Supplies the Application that the base presenter uses as mContext, which the presenter
   * constructor reads for its preferences.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;
  private final Provider<CommentRepository> commentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Source of the CloudRepository that getDeviceList passes to the product-list helper.
   */
  private final Provider<CloudRepository> launchRepositoryProvider;

  /**
   * Stores the providers only; no get runs until injection.
   */
  public ProductSearchPresenterMembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    contextProvider = mContextProvider;
    authRepositoryProvider = mAuthRepositoryProvider;
    commentRepositoryProvider = mCommentRepositoryProvider;
    userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
    launchRepositoryProvider = mLaunchRepositoryProvider;
  }

  /**
   * Static factory with the constructor's argument order; the seven distinct provider types make a
   * swapped argument a compile error.
   */
  public static MembersInjector<ProductSearchPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new ProductSearchPresenterMembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mLaunchRepositoryProvider);
  }

  /**
   * Sets launchRepository alone, calling get once, and skips the base-class steps.
   */
  public static void injectLaunchRepository(
      ProductSearchPresenter instance, Provider<CloudRepository> mLaunchRepositoryProvider) {
    instance.launchRepository = mLaunchRepositoryProvider.get();
  }

  @Override
  public void injectMembers(ProductSearchPresenter instance) {
    // Rejects a null target with this message before any provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base presenter fields and setup go first, matching the class hierarchy.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // Same field as injectLaunchRepository, filled from the stored provider; the presenter reads
    // it only in getDeviceList.
    instance.launchRepository = launchRepositoryProvider.get();
  }
}
