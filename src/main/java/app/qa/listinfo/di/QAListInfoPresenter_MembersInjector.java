/*
 * Fills the fields of a QAListInfoPresenter from six providers: the Application, the auth and
 * comment repositories, the user-info and wallet GreenDao objects, and the system repository. The
 * providers are captured once, by create or the constructor, and read again on every injectMembers
 * call. The context and listener setup go through BasePresenter_MembersInjector, and the remaining
 * five go through BasePresenterInjections. No field is written directly in this class.
 */
package app.qa.listinfo.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.client.core.data.di.factory.AuthRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds only providers and no presenter state, so one injector can fill any number of presenters.
 */
public final class QAListInfoPresenter_MembersInjector implements MembersInjector<QAListInfoPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  public QAListInfoPresenter_MembersInjector(Provider<Application> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = walletBeanGreenDaoProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<QAListInfoPresenter> create(
      Provider<Application> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    return new QAListInfoPresenter_MembersInjector(
        contextProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider);
  }

  @Override
  public void injectMembers(QAListInfoPresenter instance) {
    // A null presenter is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set first and listener setup runs right after it. At that point the
    // repository and GreenDao fields below are still unset.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The helpers receive providers rather than values, so each helper decides when get is called.
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
  }
}
