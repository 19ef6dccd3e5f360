/*
 * Fills an AnswerDetailsPresenter's dependencies after the presenter has been constructed. Twelve
 * providers arrive through the constructor or create in one fixed positional order, and
 * injectMembers then works through them in turn. The application provider goes to the
 * base-presenter injector, which also gets a setupListeners call. Five providers go through
 * PresenterInjector, and the last five are resolved and assigned straight onto the presenter's own
 * fields. The static inject methods each set just one of those five fields.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.MessageDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @Describe 问题回答详情
 */
public final class AnswerDetailsPresenter_MembersInjector
    implements MembersInjector<AnswerDetailsPresenter> {
  /**
   * Every provider field is final and set only in the constructor, so one injector keeps the same
   * twelve sources for every presenter it fills.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSource2Provider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  private final Provider<UserRepository2> userRepository2Provider;

  private final Provider<MessageDataSource> messageDataSourceProvider;

  private final Provider<UserInfoDataSource> userInfoDataSourceProvider;

  private final Provider<ConfigLocalSource> configLocalSourceProvider;

  private final Provider<QARepository> qaRepositoryProvider;

  /**
   * Each parameter has a distinct Provider type, so swapping two arguments fails to compile
   * instead of injecting the wrong object.
   */
  @SuppressWarnings("ConstantConditions")
  public AnswerDetailsPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SharePolicy> sharePolicyProvider,
      Provider<UserRepository2> userRepository2Provider,
      Provider<MessageDataSource> messageDataSourceProvider,
      Provider<UserInfoDataSource> userInfoDataSourceProvider,
      Provider<ConfigLocalSource> configLocalSourceProvider,
      Provider<QARepository> qaRepositoryProvider) {
    // Each assert checks only when assertions are enabled. With them off, a null provider is
    // stored and the failure shows up later as a NullPointerException inside injectMembers.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSource2Provider != null;
    this.localDataSource2Provider = localDataSource2Provider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert sharePolicyProvider != null;
    this.sharePolicyProvider = sharePolicyProvider;
    assert userRepository2Provider != null;
    this.userRepository2Provider = userRepository2Provider;
    assert messageDataSourceProvider != null;
    this.messageDataSourceProvider = messageDataSourceProvider;
    assert userInfoDataSourceProvider != null;
    this.userInfoDataSourceProvider = userInfoDataSourceProvider;
    assert configLocalSourceProvider != null;
    this.configLocalSourceProvider = configLocalSourceProvider;
    assert qaRepositoryProvider != null;
    this.qaRepositoryProvider = qaRepositoryProvider;
  }

  /**
   * This is the entry point the component calls; it forwards to the constructor with the arguments
   * in the same order.
   */
  public static MembersInjector<AnswerDetailsPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SharePolicy> sharePolicyProvider,
      Provider<UserRepository2> userRepository2Provider,
      Provider<MessageDataSource> messageDataSourceProvider,
      Provider<UserInfoDataSource> userInfoDataSourceProvider,
      Provider<ConfigLocalSource> configLocalSourceProvider,
      Provider<QARepository> qaRepositoryProvider) {
    return new AnswerDetailsPresenter_MembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSource2Provider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        sharePolicyProvider,
        userRepository2Provider,
        messageDataSourceProvider,
        userInfoDataSourceProvider,
        configLocalSourceProvider,
        qaRepositoryProvider);
  }

  @Override
  public void injectMembers(AnswerDetailsPresenter instance) {
    // A null presenter is rejected before any provider is touched, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-presenter steps run first. The application provider is handed over, then
    // setupListeners, which takes no provider, is called second.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five calls pass the provider itself rather than a value, so PresenterInjector decides
    // when get() runs for them.
    PresenterInjector.injectAppRepository(instance,appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance,userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance,localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance,userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance,userInfoRepositoryProvider);
    // From here on, each provider is resolved at once with get() and stored on the presenter. That
    // requires these fields to be visible within the package.
    instance.sharePolicy = sharePolicyProvider.get();
    instance.userRepository2 = userRepository2Provider.get();
    instance.messageDataSource = messageDataSourceProvider.get();
    instance.userInfoDataSource = userInfoDataSourceProvider.get();
    instance.configLocalSource = configLocalSourceProvider.get();
    instance.qaRepository = qaRepositoryProvider.get();
  }

  /**
   * Each static inject method sets one of the five directly assigned fields. injectMembers does
   * not call them but repeats the same assignments inline, so a change to one field's injection
   * has to be made in both places.
   */
  public static void injectUserRepository2(AnswerDetailsPresenter instance,
      Provider<UserRepository2> userRepository2Provider) {
    instance.userRepository2 = userRepository2Provider.get();
  }

  public static void injectMessageDataSource(AnswerDetailsPresenter instance,
      Provider<MessageDataSource> messageDataSourceProvider) {
    instance.messageDataSource = messageDataSourceProvider.get();
  }

  public static void injectUserInfoDataSource(AnswerDetailsPresenter instance,
      Provider<UserInfoDataSource> userInfoDataSourceProvider) {
    instance.userInfoDataSource = userInfoDataSourceProvider.get();
  }

  public static void injectConfigLocalSource(AnswerDetailsPresenter instance,
      Provider<ConfigLocalSource> configLocalSourceProvider) {
    instance.configLocalSource = configLocalSourceProvider.get();
  }

  /**
   * Like the other single-field methods, this calls get() on every use, so calling it twice asks
   * the provider twice.
   */
  public static void injectQaRepository(AnswerDetailsPresenter instance,
      Provider<QARepository> qaRepositoryProvider) {
    instance.qaRepository = qaRepositoryProvider.get();
  }
}
