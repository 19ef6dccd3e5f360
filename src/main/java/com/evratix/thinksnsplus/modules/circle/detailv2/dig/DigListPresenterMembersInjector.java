/*
 * Fills every injected field of a DigListPresenter from the ten providers given at construction.
 * injectMembers sets the base presenter context and listeners first, then the shared repositories
 * through PresenterInjector, then the presenter's own four repositories. Each provider's get()
 * runs at injection time, not at construction. Each static inject method sets one of the four own
 * fields from the provider it is passed.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigListPresenterMembersInjector implements MembersInjector<DigListPresenter> {
  private static final boolean ASSERTIONS_DISABLED = !DigListPresenterMembersInjector.class.desiredAssertionStatus();

  /**
   * The providers themselves are stored, not their values, so nothing is resolved until
   * injectMembers runs.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSource2Provider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<UserRepository2> userRepository2Provider;
  private final Provider<BaseCircleRepository> circleRepositoryProvider;
  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  /**
   * The asserts check for null only when assertions are enabled. Otherwise a null provider is
   * stored and shows up as a NullPointerException inside injectMembers.
   */
  public DigListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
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
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert userRepository2Provider != null;
    this.userRepository2Provider = userRepository2Provider;
    assert circleRepositoryProvider != null;
    this.circleRepositoryProvider = circleRepositoryProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
  }

  /**
   * All ten parameters have distinct types, so a call with the arguments out of order fails to
   * compile rather than swapping dependencies.
   */
  public static MembersInjector<DigListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    return new DigListPresenterMembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSource2Provider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        chatRepositoryProvider,
        userRepository2Provider,
        circleRepositoryProvider,
        dynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(DigListPresenter instance) {
    // A null presenter fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter fields are filled first, then the fields set through PresenterInjector,
    // then DigListPresenter's own fields.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // Assigned directly because these fields are package-visible. requestNetData uses
    // infoRepository, circleRepository and dynamicRepository, and handleFollowUser uses
    // followRepository.
    instance.infoRepository = chatRepositoryProvider.get();
    instance.followRepository = userRepository2Provider.get();
    instance.circleRepository = circleRepositoryProvider.get();
    instance.dynamicRepository = dynamicRepositoryProvider.get();
  }

  /**
   * Sets only infoRepository; injectMembers makes the same assignment inline.
   */
  public static void injectInfoRepository(
      DigListPresenter instance, Provider<ChatRepository> infoRepositoryProvider) {
    instance.infoRepository = infoRepositoryProvider.get();
  }

  public static void injectFollowRepository(
      DigListPresenter instance, Provider<UserRepository2> followRepositoryProvider) {
    instance.followRepository = followRepositoryProvider.get();
  }

  public static void injectCircleRepository(
      DigListPresenter instance, Provider<BaseCircleRepository> circleRepositoryProvider) {
    instance.circleRepository = circleRepositoryProvider.get();
  }

  public static void injectDynamicRepository(
      DigListPresenter instance, Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    instance.dynamicRepository = dynamicRepositoryProvider.get();
  }
}
