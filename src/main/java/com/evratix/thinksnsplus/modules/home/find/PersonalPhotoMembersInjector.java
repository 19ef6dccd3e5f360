/*
 * Fills the dependency fields of a MyFindPersonalPagerPresenter from seventeen providers. The
 * providers are handed in once, through the constructor or the static create method, and kept in
 * final fields. Each injectMembers call goes through injectTarget, which rejects a null target and
 * then takes one value from every provider. The base-presenter and PresenterInjector helpers run
 * first, and the presenter's own fields are then assigned directly. Each static inject* helper
 * performs one of those direct assignments with a single provider.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.BlacklistFactory;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of presenters, and
 * every injection reads the providers anew.
 */
public final class PersonalPhotoMembersInjector implements MembersInjector<MyFindPersonalPagerPresenter> {
  /**
   * Each provider field is matched to its target by its position in injectTarget, not by its name;
   * for example, fileRepositoryProvider supplies the UserRepository handed to
   * PresenterInjector.injectUserRepository.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> fileRepositoryProvider;

  private final Provider<LocalDataSource2> dataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> dynamicRepositoryProvider;

  /**
   * In injectTarget this provider feeds instance.userInfoRepository, whose value type here is
   * AccountSourceFactory; the UserInfoRepository used by PresenterInjector comes from
   * dynamicRepositoryProvider instead.
   */
  private final Provider<AccountSourceFactory> listDataSourceProvider;

  private final Provider<LocalDataSource> commentDataSourceProvider;

  private final Provider<CoverRepository> userRepositoryProvider;

  private final Provider<UserRepository2> likeRepositoryProvider;

  private final Provider<FileDataSourceModule> followRepositoryProvider;

  private final Provider<CommentDataSource2> photoRepositoryProvider;

  private final Provider<CacheDataSource> groupRepositoryProvider;

  private final Provider<LocalDownloadFactory> feedRepositoryProvider;

  private final Provider<BlacklistFactory> messageRepositoryProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  public PersonalPhotoMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> fileRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> dynamicRepositoryProvider,
      Provider<AccountSourceFactory> listDataSourceProvider,
      Provider<LocalDataSource> commentDataSourceProvider,
      Provider<CoverRepository> userRepositoryProvider,
      Provider<UserRepository2> likeRepositoryProvider,
      Provider<FileDataSourceModule> followRepositoryProvider,
      Provider<CommentDataSource2> photoRepositoryProvider,
      Provider<CacheDataSource> groupRepositoryProvider,
      Provider<LocalDownloadFactory> feedRepositoryProvider,
      Provider<BlacklistFactory> messageRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored without complaint and fails only later, when it is used.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert listDataSourceProvider != null;
    this.listDataSourceProvider = listDataSourceProvider;
    assert commentDataSourceProvider != null;
    this.commentDataSourceProvider = commentDataSourceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert likeRepositoryProvider != null;
    this.likeRepositoryProvider = likeRepositoryProvider;
    assert followRepositoryProvider != null;
    this.followRepositoryProvider = followRepositoryProvider;
    assert photoRepositoryProvider != null;
    this.photoRepositoryProvider = photoRepositoryProvider;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert sharePolicyProvider != null;
    this.sharePolicyProvider = sharePolicyProvider;
  }

  /**
   * Runs the same steps as injectTarget, which callers may also call directly.
   */
  @Override
  public void injectMembers(MyFindPersonalPagerPresenter instance) {
    injectTarget(instance);
  }

  /**
   * Returns the injector typed as the MembersInjector interface and takes its arguments in the
   * same order as the constructor.
   */
  public static MembersInjector<MyFindPersonalPagerPresenter> create(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> fileRepositoryProvider, Provider<LocalDataSource2> dataSourceProvider, Provider<UserDataSource> userDataSourceProvider, Provider<UserInfoRepository> dynamicRepositoryProvider, Provider<AccountSourceFactory> listDataSourceProvider, Provider<LocalDataSource> commentDataSourceProvider, Provider<CoverRepository> userRepositoryProvider, Provider<UserRepository2> likeRepositoryProvider, Provider<FileDataSourceModule> followRepositoryProvider, Provider<CommentDataSource2> photoRepositoryProvider, Provider<CacheDataSource> groupRepositoryProvider, Provider<LocalDownloadFactory> feedRepositoryProvider, Provider<BlacklistFactory> messageRepositoryProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<SharePolicy> sharePolicyProvider)
   {

   return new PersonalPhotoMembersInjector(applicationProvider, repositoryProvider, fileRepositoryProvider, dataSourceProvider, userDataSourceProvider, dynamicRepositoryProvider, listDataSourceProvider, commentDataSourceProvider, userRepositoryProvider, likeRepositoryProvider, followRepositoryProvider, photoRepositoryProvider, groupRepositoryProvider, feedRepositoryProvider, messageRepositoryProvider, baseDynamicRepositoryProvider, sharePolicyProvider);
   }

  public void injectTarget(MyFindPersonalPagerPresenter instance) {
    // A null target is rejected before any provider is touched, so no provider's get() is called
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set first; injectSetupListeners comes next, so it runs with mContext already
    // in place but before any repository below is assigned.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These PresenterInjector calls receive the providers themselves and leave the get() call to
    // PresenterInjector; the assignments that follow call get() right here.
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, fileRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, dynamicRepositoryProvider);
    // Each field below gets exactly one get() per injection. With a provider that makes a new
    // object on every call, two injections leave two presenters with different instances; with a
    // caching provider they share one.
    instance.userInfoRepository =listDataSourceProvider.get();
    // chatRepository takes the LocalDataSource from commentDataSourceProvider, and the lines below
    // pair fields and providers by type in the same way, e.g. userRepository takes UserRepository2
    // from likeRepositoryProvider.
    instance.chatRepository =commentDataSourceProvider.get();
    instance.coverRepository =userRepositoryProvider.get();
    instance.userRepository =likeRepositoryProvider.get();
    instance.followRepository =followRepositoryProvider.get();
    instance.photoRepository =photoRepositoryProvider.get();
    instance.groupRepository =groupRepositoryProvider.get();
    instance.feedRepository =feedRepositoryProvider.get();
    instance.messageRepository =messageRepositoryProvider.get();
    instance.baseDynamicRepository =baseDynamicRepositoryProvider.get();
    instance.sharePolicy =sharePolicyProvider.get();
  }

  /**
   * Like every static helper below, this one calls get() once and does not check instance; with a
   * null instance Java evaluates get() first and then throws NullPointerException at the field
   * write.
   */
  public static void injectUserInfoRepository(MyFindPersonalPagerPresenter instance, Provider<AccountSourceFactory> dataSourceProvider) {
    instance.userInfoRepository = dataSourceProvider.get();
  }

  /**
   * Sets chatRepository from a LocalDataSource provider, the pairing injectTarget uses with
   * commentDataSourceProvider.
   */
  public static void injectChatRepository(MyFindPersonalPagerPresenter instance, Provider<LocalDataSource> dataSourceProvider) {
    instance.chatRepository = dataSourceProvider.get();
  }

  public static void injectCoverRepository(MyFindPersonalPagerPresenter instance, Provider<CoverRepository> dataSourceProvider) {
    instance.coverRepository = dataSourceProvider.get();
  }

  /**
   * Sets userRepository from a UserRepository2 provider, the pairing injectTarget uses with
   * likeRepositoryProvider.
   */
  public static void injectUserRepository(MyFindPersonalPagerPresenter instance, Provider<UserRepository2> dataSourceProvider) {
    instance.userRepository = dataSourceProvider.get();
  }

  /**
   * Sets followRepository from a FileDataSourceModule provider, the pairing injectTarget uses with
   * followRepositoryProvider.
   */
  public static void injectFollowRepository(MyFindPersonalPagerPresenter instance, Provider<FileDataSourceModule> dataSourceProvider) {
    instance.followRepository = dataSourceProvider.get();
  }

  /**
   * Sets photoRepository from a CommentDataSource2 provider; likewise group, feed and message
   * below take CacheDataSource, LocalDownloadFactory and BlacklistFactory.
   */
  public static void injectPhotoRepository(MyFindPersonalPagerPresenter instance, Provider<CommentDataSource2> dataSourceProvider) {
    instance.photoRepository = dataSourceProvider.get();
  }

  public static void injectGroupRepository(MyFindPersonalPagerPresenter instance, Provider<CacheDataSource> dataSourceProvider) {
    instance.groupRepository = dataSourceProvider.get();
  }

  public static void injectFeedRepository(MyFindPersonalPagerPresenter instance, Provider<LocalDownloadFactory> dataSourceProvider) {
    instance.feedRepository = dataSourceProvider.get();
  }

  public static void injectMessageRepository(MyFindPersonalPagerPresenter instance, Provider<BlacklistFactory> dataSourceProvider) {
    instance.messageRepository = dataSourceProvider.get();
  }

  public static void injectBaseDynamicRepository(MyFindPersonalPagerPresenter instance, Provider<BaseDynamicRepository> dataSourceProvider) {
    instance.baseDynamicRepository = dataSourceProvider.get();
  }
}
