/*
 * Fills a DigListFragment's fields from ten Providers that are handed in once, at construction.
 * The constructor and create only store one Provider for each dependency. injectMembers later
 * pulls a value from every one of them. It does this first through the shared
 * BasePresenter_MembersInjector and PresenterInjector helpers, which cover the context, listener
 * setup and five repositories or data sources. It then assigns four more fields directly. The four
 * static inject methods each set one of those directly assigned fields on its own, using a
 * Provider the caller passes in.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigListMembersInjector implements MembersInjector<DigListFragment> {
  /**
   * Each Provider is read once per injectMembers call. Whether that yields a fresh object or a
   * shared one depends on the Provider's own binding, not on this class.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> firstRepositoryProvider;

  private final Provider<LocalDataSource2> firstDataSourceProvider;

  private final Provider<UserDataSource> secondDataSourceProvider;

  private final Provider<UserInfoRepository> secondRepositoryProvider;

  private final Provider<CommentDataSource> attDataSourceProvider;

  private final Provider<LocalDataSource> cdataSourceProvider;

  private final Provider<UserRepository2> dynamicDetailRepositoryProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public DigListMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> firstRepositoryProvider,
      Provider<LocalDataSource2> firstDataSourceProvider,
      Provider<UserDataSource> secondDataSourceProvider,
      Provider<UserInfoRepository> secondRepositoryProvider,
      Provider<CommentDataSource> attDataSourceProvider,
      Provider<LocalDataSource> cdataSourceProvider,
      Provider<UserRepository2> dynamicDetailRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    // Java asserts only run when assertions are enabled. With them off, a null Provider is stored
    // silently and fails only when injectMembers calls get on it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert firstRepositoryProvider != null;
    this.firstRepositoryProvider = firstRepositoryProvider;
    assert firstDataSourceProvider != null;
    this.firstDataSourceProvider = firstDataSourceProvider;
    assert secondDataSourceProvider != null;
    this.secondDataSourceProvider = secondDataSourceProvider;
    assert secondRepositoryProvider != null;
    this.secondRepositoryProvider = secondRepositoryProvider;
    assert attDataSourceProvider != null;
    this.attDataSourceProvider = attDataSourceProvider;
    assert cdataSourceProvider != null;
    this.cdataSourceProvider = cdataSourceProvider;
    assert dynamicDetailRepositoryProvider != null;
    this.dynamicDetailRepositoryProvider = dynamicDetailRepositoryProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  /**
   * Builds a new injector on every call over the same ten Providers. Nothing is cached or shared
   * between calls.
   */
  public static MembersInjector<DigListFragment> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> firstRepositoryProvider,
      Provider<LocalDataSource2> firstDataSourceProvider,
      Provider<UserDataSource> secondDataSourceProvider,
      Provider<UserInfoRepository> secondRepositoryProvider,
      Provider<CommentDataSource> attDataSourceProvider,
      Provider<LocalDataSource> cdataSourceProvider,
      Provider<UserRepository2> dynamicDetailRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new DigListMembersInjector(
        applicationProvider,
        repositoryProvider,
        firstRepositoryProvider,
        firstDataSourceProvider,
        secondDataSourceProvider,
        secondRepositoryProvider,
        attDataSourceProvider,
        cdataSourceProvider,
        dynamicDetailRepositoryProvider,
            baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(DigListFragment instance) {
    // Rejects null up front, so the failure names its cause instead of surfacing later inside one
    // of the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These two helpers receive the Provider itself rather than a value, so get is called inside
    // them. injectSetupListeners receives no Provider at all and works only on the instance.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each of the five PresenterInjector helpers pulls one dependency from its Provider.
    // firstRepositoryProvider feeds the UserRepository and secondRepositoryProvider the
    // UserInfoRepository. firstDataSourceProvider feeds LocalDataSource2 and
    // secondDataSourceProvider feeds UserDataSource.
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, firstRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, firstDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, secondDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, secondRepositoryProvider);
    // The last four fields are assigned directly with get. This is the same work the static inject
    // methods below do one field at a time.
    instance.mCommentDataSource = attDataSourceProvider.get();
    instance.mLocalDataSource = cdataSourceProvider.get();
    instance.mUserHomePageRepository = dynamicDetailRepositoryProvider.get();
    instance.mBaseDynamicRepository = baseDynamicRepositoryProvider.get();
  }

  /**
   * Sets only mCommentDataSource, from a CommentDataSource Provider. It matches what
   * attDataSourceProvider supplies in injectMembers.
   */
  public static void injectFirstDataSource(
      DigListFragment instance, Provider<CommentDataSource> firstDataSourceProvider) {
    instance.mCommentDataSource = firstDataSourceProvider.get();
  }

  /**
   * Sets only mLocalDataSource, the field that cdataSourceProvider fills in injectMembers.
   */
  public static void injectSecondDataSource(
      DigListFragment instance, Provider<LocalDataSource> secondDataSourceProvider) {
    instance.mLocalDataSource = secondDataSourceProvider.get();
  }

  /**
   * Sets only mUserHomePageRepository from a UserRepository2 Provider, the field that
   * dynamicDetailRepositoryProvider fills in injectMembers.
   */
  public static void injectFourthRepository(
      DigListFragment instance, Provider<UserRepository2> fourthRepositoryProvider) {
    instance.mUserHomePageRepository = fourthRepositoryProvider.get();
  }

  /**
   * Sets only mBaseDynamicRepository. No null check is made on instance here, so a null instance
   * throws NullPointerException at the assignment.
   */
  public static void injectBaseDynamicRepository(
      DigListFragment instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    instance.mBaseDynamicRepository = baseDynamicRepositoryProvider.get();
  }
}
