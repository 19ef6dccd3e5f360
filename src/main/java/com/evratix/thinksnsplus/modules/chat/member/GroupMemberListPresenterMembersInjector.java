/*
 * Performs field injection on a GroupMemberListPresenter. The constructor stores seven providers.
 * injectMembers then sets the base presenter's context, runs the base listener setup, fills the
 * shared repository and data-source fields through PresenterInjector, and finally sets
 * groupMemberRepository directly. The static injectRepository sets only that last field.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupMemberRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Instances are created once per component and reused for every presenter built by
 * GroupMemberListPresenterProvider.
 */
public final class GroupMemberListPresenterMembersInjector
    implements MembersInjector<GroupMemberListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSource2Provider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<GroupMemberRepository> groupMemberRepositoryProvider;

  public GroupMemberListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GroupMemberRepository> groupMemberRepositoryProvider) {
    // The asserts act only when assertions are enabled; without them a null provider is stored and
    // fails with NullPointerException the first time injectMembers calls its get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSource2Provider != null;
    this.localDataSource2Provider = localDataSource2Provider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert groupMemberRepositoryProvider != null;
    this.groupMemberRepositoryProvider = groupMemberRepositoryProvider;
  }

  /**
   * The parameter order is the one DaggerGroupMemberListComponent relies on; swapping two
   * providers of the same type would still compile.
   */
  public static MembersInjector<GroupMemberListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GroupMemberRepository> groupMemberRepositoryProvider) {
    return new GroupMemberListPresenterMembersInjector(
        applicationProvider,
        repositoryProvider,
        userRepositoryProvider,
        localDataSource2Provider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        groupMemberRepositoryProvider);
  }

  /**
   * Each call runs get() once on every provider, so a presenter gets whatever instances those
   * providers return at that moment.
   */
  @Override
  public void injectMembers(GroupMemberListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mContext is set before injectSetupListeners runs; the repository fields below are still
    // unset at that point.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // Assigned directly because the field is reachable from this package; this is the only
    // presenter-specific dependency.
    instance.groupMemberRepository = groupMemberRepositoryProvider.get();
  }

  /**
   * Sets only groupMemberRepository and leaves the context, listeners and other repository fields
   * untouched; unlike injectMembers, it has no null check on the instance.
   */
  public static void injectRepository(
      GroupMemberListPresenter instance,
      Provider<GroupMemberRepository> repositoryProvider2) {
    instance.groupMemberRepository = repositoryProvider2.get();
  }
}
