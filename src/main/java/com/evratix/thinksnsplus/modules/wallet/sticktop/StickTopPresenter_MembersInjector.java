/*
 * Fills a StickTopPresenter's dependencies from nine Providers that are fixed when the injector is
 * built. Callers get an injector from create or the constructor, and injectMembers hands the work
 * to injectStickTopPresenter. That method sets the base presenter's context and listeners, then
 * five shared repositories through PresenterInjector, then the presenter's own three repository
 * fields. Every injection calls get() again on each provider, so whether presenters share
 * instances depends only on the providers passed in. The three static inject methods set one field
 * each from a provider supplied at the call, without needing an injector instance.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.SettingsRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers for one presenter type; the field names do not always match the types they
 * provide, so match them by type when rewiring.
 */
public final class StickTopPresenter_MembersInjector implements MembersInjector<StickTopPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> fileRepositoryProvider;

  private final Provider<LocalDataSource2> dataSourceProvider;

  private final Provider<UserDataSource> localDataSourceProvider;

  private final Provider<UserInfoRepository> walletRepositoryProvider;

  private final Provider<UserRepository2> userRepositoryProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CommentDataSource2> chatRepositoryProvider;

  /**
   * The null checks are assert statements, so they only run when the JVM has assertions enabled;
   * otherwise a null provider is stored and fails later with a NullPointerException on its first
   * get() during injection.
   */
  public StickTopPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> fileRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> localDataSourceProvider,
      Provider<UserInfoRepository> walletRepositoryProvider,
      Provider<UserRepository2> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CommentDataSource2> chatRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert walletRepositoryProvider != null;
    this.walletRepositoryProvider = walletRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  /**
   * Returns a fresh injector on every call; nothing is cached, so two calls with the same
   * providers give two independent injectors that behave the same.
   */
  public static MembersInjector<StickTopPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> fileRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> localDataSourceProvider,
      Provider<UserInfoRepository> walletRepositoryProvider,
      Provider<UserRepository2> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CommentDataSource2> chatRepositoryProvider) {
    return new StickTopPresenter_MembersInjector(
        applicationProvider,
        repositoryProvider,
        fileRepositoryProvider,
        dataSourceProvider,
        localDataSourceProvider,
        walletRepositoryProvider,
        userRepositoryProvider,
        settingsRepositoryProvider,
        chatRepositoryProvider);
  }

  /**
   * Delegates straight to injectStickTopPresenter so the interface method and the named method can
   * never differ.
   */
  @Override
  public void injectMembers(StickTopPresenter instance) {
    injectStickTopPresenter(instance);
  }

  public void injectStickTopPresenter(StickTopPresenter instance) {
    // Rejects a null target before any provider is touched, so a failed call leaves no provider
    // invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are set first: the Application context, then the base presenter's
    // listener setup, before any repository is assigned.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The five shared repositories go through PresenterInjector, while the three below are written
    // directly to fields declared by StickTopPresenter itself.
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, fileRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, localDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, walletRepositoryProvider);
    // Each get() here is a separate call, so a provider that throws leaves the earlier fields set
    // and the later ones unset.
    instance.firstRepository = userRepositoryProvider.get();
    instance.secondRepository = settingsRepositoryProvider.get();
    instance.thirdRepository = chatRepositoryProvider.get();
  }

  /**
   * Static helper that sets only firstRepository; it calls get() once on the given provider and
   * does not check the instance for null.
   */
  public static void injectFirstRepository(
      StickTopPresenter instance, Provider<UserRepository2> userRepositoryProvider) {
    instance.firstRepository = userRepositoryProvider.get();
  }

  public static void injectSecondRepository(
      StickTopPresenter instance, Provider<SettingsRepository> settingsRepositoryProvider) {
    instance.secondRepository = settingsRepositoryProvider.get();
  }

  public static void injectThirdRepository(
      StickTopPresenter instance, Provider<CommentDataSource2> chatRepositoryProvider) {
    instance.thirdRepository = chatRepositoryProvider.get();
  }
}
