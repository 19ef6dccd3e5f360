/*
 * Fills the fields of an AddInfoPresenter that has already been constructed. It keeps one provider
 * per dependency, and on injectMembers it pulls a value from each one. Base presenter members are
 * assigned first, then the two fields AddInfoPresenter declares itself. AddInfoPresenterFactory
 * calls it right after the constructor, and DaggerAddInfoComponent supplies the eight providers.
 */
package app.addinfo.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.InfoTypeBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BaseInfoRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddInfoPresenterMembersInjector implements MembersInjector<AddInfoPresenter> {
  /**
   * Source of the Application handed to BasePresenter_MembersInjector.injectMContext.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Source of AddInfoPresenter.baseInfoRepository, the repository that getInfoType subscribes to.
   */
  private final Provider<BaseInfoRepository> baseInfoRepositoryProvider;

  /**
   * Source of AddInfoPresenter.infoTypeBeanGreenDao, which both saves the fetched InfoTypeBean and
   * serves the stored categories.
   */
  private final Provider<InfoTypeBeanGreenDao> infoTypeBeanGreenDaoProvider;

  /**
   * Only stores the providers. No get is called until injectMembers runs, so building the injector
   * builds none of the dependencies.
   */
  public AddInfoPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseInfoRepository> mBaseInfoRepositoryProvider,
      Provider<InfoTypeBeanGreenDao> mInfoTypeBeanGreenDaoProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.baseInfoRepositoryProvider = mBaseInfoRepositoryProvider;
    this.infoTypeBeanGreenDaoProvider = mInfoTypeBeanGreenDaoProvider;
  }

  /**
   * Static entry point used by DaggerAddInfoComponent. It passes its arguments through to the
   * constructor in the same order.
   */
  public static MembersInjector<AddInfoPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseInfoRepository> mBaseInfoRepositoryProvider,
      Provider<InfoTypeBeanGreenDao> mInfoTypeBeanGreenDaoProvider) {
    return new AddInfoPresenterMembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mBaseInfoRepositoryProvider,
        mInfoTypeBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(AddInfoPresenter instance) {
    // The null check comes before any provider is touched, so a rejected call leaves no partly
    // injected object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first: the context, then the setup method call, then the repositories
    // and DAOs that BasePresenterInjections handles. The presenter's own fields follow. Each line
    // calls its provider once per injection.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    injectBaseInfoRepository(instance, baseInfoRepositoryProvider);
    injectInfoTypeBeanGreenDao(instance, infoTypeBeanGreenDaoProvider);
  }

  /**
   * Writes the field directly, which is possible because the field is not private and this class
   * is in the same package as AddInfoPresenter.
   */
  public static void injectBaseInfoRepository(
      AddInfoPresenter instance, Provider<BaseInfoRepository> mBaseInfoRepositoryProvider) {
    instance.baseInfoRepository = mBaseInfoRepositoryProvider.get();
  }

  /**
   * Same direct assignment as above, for the DAO used by getInfoType and getInfoTypeBean.
   */
  public static void injectInfoTypeBeanGreenDao(
      AddInfoPresenter instance, Provider<InfoTypeBeanGreenDao> mInfoTypeBeanGreenDaoProvider) {
    instance.infoTypeBeanGreenDao = mInfoTypeBeanGreenDaoProvider.get();
  }
}
