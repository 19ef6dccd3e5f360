/*
 * Dagger members injector that fills a MyFindPersonalPagerPresenter in three stages: the base
 * presenter's context and listener setup, five shared data sources through PresenterInjector, then
 * eleven fields declared on the presenter itself. It only stores the seventeen providers it is
 * built with and reads them when injectMembers runs, so each injection pulls values from the
 * providers at that moment rather than values fixed at construction. The component creates it
 * through create and calls injectMembers for each presenter it builds; whether two presenters
 * share an instance depends on the providers' scopes, not on this class.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Fills MyFindPersonalPagerPresenter's base fields, then its own, in MyFindPersonalPagerComponentImpl's order. */
public final class MyFindPersonalPagerPresenter_MembersInjector implements MembersInjector<MyFindPersonalPagerPresenter> {
  /**
   * Feeds the base presenter's context; the next five feed the shared fields set through
   * PresenterInjector.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<UserRepository> feedRepositoryProvider;
  private final Provider<LocalDataSource2> userInfoLocalSourceProvider;
  private final Provider<UserDataSource> userInfoCacheProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  /**
   * From here on, each provider fills one field declared on the presenter, in injectMembers'
   * order.
   */
  private final Provider<AccountSourceFactory> accountSourceFactoryProvider;
  private final Provider<LocalDataSource> chatRepositoryProvider;
  private final Provider<CoverRepository> coverRepositoryProvider;
  private final Provider<UserRepository2> userRepositoryProvider;
  private final Provider<FileDataSourceModule> fileDataSourceModuleProvider;
  private final Provider<CommentDataSource2> commentDataSource2Provider;
  private final Provider<CacheDataSource> cacheDataSourceProvider;
  private final Provider<LocalDownloadFactory> localDownloadFactoryProvider;
  private final Provider<ChatLocalSource> chatLocalSourceProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<SharePolicy> sharePolicyProvider;

  /**
   * Only stores the providers; nothing is read until injectMembers, so a provider whose
   * dependencies are not ready yet causes no failure here.
   */
  public MyFindPersonalPagerPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<UserRepository> feedRepositoryProvider,
      Provider<LocalDataSource2> userInfoLocalSourceProvider, Provider<UserDataSource> userInfoCacheProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<AccountSourceFactory> accountSourceFactoryProvider,
      Provider<LocalDataSource> chatRepositoryProvider, Provider<CoverRepository> coverRepositoryProvider,
      Provider<UserRepository2> userRepositoryProvider, Provider<FileDataSourceModule> fileDataSourceModuleProvider,
      Provider<CommentDataSource2> commentDataSource2Provider, Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<LocalDownloadFactory> localDownloadFactoryProvider, Provider<ChatLocalSource> chatLocalSourceProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<SharePolicy> sharePolicyProvider) {
    this.applicationProvider = applicationProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userInfoLocalSourceProvider = userInfoLocalSourceProvider;
    this.userInfoCacheProvider = userInfoCacheProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.accountSourceFactoryProvider = accountSourceFactoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.coverRepositoryProvider = coverRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileDataSourceModuleProvider = fileDataSourceModuleProvider;
    this.commentDataSource2Provider = commentDataSource2Provider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.localDownloadFactoryProvider = localDownloadFactoryProvider;
    this.chatLocalSourceProvider = chatLocalSourceProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.sharePolicyProvider = sharePolicyProvider;
  }

  /**
   * Static factory used by the component; it takes the same seventeen providers in the same order
   * as the constructor. Every provider type is distinct, so a misplaced argument fails to compile
   * rather than wiring the wrong source.
   */
  public static MembersInjector<MyFindPersonalPagerPresenter> create(Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<UserRepository> feedRepositoryProvider,
      Provider<LocalDataSource2> userInfoLocalSourceProvider, Provider<UserDataSource> userInfoCacheProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<AccountSourceFactory> accountSourceFactoryProvider,
      Provider<LocalDataSource> chatRepositoryProvider, Provider<CoverRepository> coverRepositoryProvider,
      Provider<UserRepository2> userRepositoryProvider, Provider<FileDataSourceModule> fileDataSourceModuleProvider,
      Provider<CommentDataSource2> commentDataSource2Provider, Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<LocalDownloadFactory> localDownloadFactoryProvider, Provider<ChatLocalSource> chatLocalSourceProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<SharePolicy> sharePolicyProvider) {
    return new MyFindPersonalPagerPresenter_MembersInjector(applicationProvider, appRepositoryProvider,
        feedRepositoryProvider, userInfoLocalSourceProvider, userInfoCacheProvider, userInfoRepositoryProvider,
        accountSourceFactoryProvider, chatRepositoryProvider, coverRepositoryProvider, userRepositoryProvider,
        fileDataSourceModuleProvider, commentDataSource2Provider, cacheDataSourceProvider, localDownloadFactoryProvider,
        chatLocalSourceProvider, baseDynamicRepositoryProvider, sharePolicyProvider);
  }

  @Override
  public void injectMembers(MyFindPersonalPagerPresenter instance) {
    // Rejects a null target before any provider is read, so a failed call leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the base presenter's context from the application provider before the listener setup on
    // the next line.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    // Runs the base listener setup without any provider, once the context is in place.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The five shared sources go through PresenterInjector's static helpers, each given the
    // provider itself rather than a value, so the helper decides when get() is called.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, feedRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, userInfoLocalSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userInfoCacheProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // The presenter's own fields are assigned directly, one get() per field at injection time; the
    // field names do not follow the provider names, so trace each field to its provider by this
    // assignment rather than by name.
    instance.userInfoRepository = accountSourceFactoryProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
    instance.coverRepository = coverRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.fileDataSourceModule = fileDataSourceModuleProvider.get();
    instance.commentDataSource2 = commentDataSource2Provider.get();
    instance.cacheDataSource = cacheDataSourceProvider.get();
    instance.localDownloadFactory = localDownloadFactoryProvider.get();
    instance.chatLocalSource = chatLocalSourceProvider.get();
    instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
    // Assigned last; since the assignments run in order, a get() that throws on an earlier line
    // leaves this and every later field unset.
    instance.sharePolicy = sharePolicyProvider.get();
  }
}
