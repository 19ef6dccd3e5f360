/*
 * Fills in every dependency of a DynamicDetailPresenter after it has been constructed. The
 * component passes fifteen providers to create, which stores them. injectMembers then sets the
 * base presenter's context and listeners and the five members shared through PresenterInjector,
 * and finally resolves the other nine providers straight into the presenter's own fields.
 * DynamicDetailPresenterFactory runs this right after the constructor, so these values exist only
 * once construction is over. The static injectPresenter* helpers each set one of those nine fields
 * and are not called by injectMembers.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicBeanDataSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailPresenter_MembersInjector
    implements MembersInjector<DynamicDetailPresenter> {
  /**
   * Each provider is held unresolved until injectMembers runs, so it is read once per injection.
   */
  private final Provider<Application> application;

  private final Provider<AppRepository> appRepository;

  private final Provider<UserRepository> userRepository;

  private final Provider<LocalDataSource2> localDataSource2;

  private final Provider<UserDataSource> userDataSource;

  private final Provider<UserInfoRepository> userInfoRepository;

  private final Provider<FileDataSourceModule> fileDataSourceModule;

  private final Provider<DynamicBeanDataSource> dynamicBean;

  private final Provider<CommentDataSource2> commentDataSource2;

  private final Provider<LocalDataSource> localDataSource;

  private final Provider<PermissionRepository> permissionRepository;

  private final Provider<SharePolicy> sharePolicy;

  private final Provider<UserRepository2> userRepository2;

  private final Provider<ConfigLocalSource> configLocalSource;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  /**
   * The asserts run only when assertions are enabled. Without them a null provider is stored, and
   * for the nine direct fields it then throws NullPointerException at get() during injection.
   */
  public DynamicDetailPresenter_MembersInjector(
      Provider<Application> application,
      Provider<AppRepository> appRepository,
      Provider<UserRepository> userRepository,
      Provider<LocalDataSource2> localDataSource2,
      Provider<UserDataSource> userDataSource,
      Provider<UserInfoRepository> userInfoRepository,
      Provider<FileDataSourceModule> fileDataSourceModule,
      Provider<DynamicBeanDataSource> dynamicBean,
      Provider<CommentDataSource2> commentDataSource2,
      Provider<LocalDataSource> localDataSource,
      Provider<PermissionRepository> permissionRepository,
      Provider<SharePolicy> sharePolicy,
      Provider<UserRepository2> userRepository2,
      Provider<ConfigLocalSource> configLocalSource,
      Provider<BaseDynamicRepository> baseDynamicRepository) {
    assert application != null;
    this.application = application;
    assert appRepository != null;
    this.appRepository = appRepository;
    assert userRepository != null;
    this.userRepository = userRepository;
    assert localDataSource2 != null;
    this.localDataSource2 = localDataSource2;
    assert userDataSource != null;
    this.userDataSource = userDataSource;
    assert userInfoRepository != null;
    this.userInfoRepository = userInfoRepository;
    assert fileDataSourceModule != null;
    this.fileDataSourceModule = fileDataSourceModule;
    assert dynamicBean != null;
    this.dynamicBean = dynamicBean;
    assert commentDataSource2 != null;
    this.commentDataSource2 = commentDataSource2;
    assert localDataSource != null;
    this.localDataSource = localDataSource;
    assert permissionRepository != null;
    this.permissionRepository = permissionRepository;
    assert sharePolicy != null;
    this.sharePolicy = sharePolicy;
    assert userRepository2 != null;
    this.userRepository2 = userRepository2;
    assert configLocalSource != null;
    this.configLocalSource = configLocalSource;
    assert baseDynamicRepository != null;
    this.baseDynamicRepository = baseDynamicRepository;
  }

  /**
   * Same arguments and order as the constructor, which it simply calls.
   */
  public static MembersInjector<DynamicDetailPresenter> create(
      Provider<Application> application,
      Provider<AppRepository> appRepository,
      Provider<UserRepository> userRepository,
      Provider<LocalDataSource2> localDataSource2,
      Provider<UserDataSource> userDataSource,
      Provider<UserInfoRepository> userInfoRepository,
      Provider<FileDataSourceModule> fileDataSourceModule,
      Provider<DynamicBeanDataSource> dynamicBean,
      Provider<CommentDataSource2> commentDataSource2,
      Provider<LocalDataSource> localDataSource,
      Provider<PermissionRepository> permissionRepository,
      Provider<SharePolicy> sharePolicy,
      Provider<UserRepository2> userRepository2,
      Provider<ConfigLocalSource> configLocalSource,
      Provider<BaseDynamicRepository> baseDynamicRepository) {
    return new DynamicDetailPresenter_MembersInjector(
        application,
        appRepository,
        userRepository,
        localDataSource2,
        userDataSource,
        userInfoRepository,
        fileDataSourceModule,
        dynamicBean,
        commentDataSource2,
        localDataSource,
        permissionRepository,
        sharePolicy,
        userRepository2,
        configLocalSource,
        baseDynamicRepository);
  }

  @Override
  public void injectMembers(DynamicDetailPresenter instance) {
    // Fails fast, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection runs in three stages: base presenter members first, then the PresenterInjector
    // members, then this presenter's own fields.
    BasePresenter_MembersInjector.injectMContext(instance, this.application);
    // Takes no provider; it works on the instance alone.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These helpers receive the providers themselves, not resolved values.
    PresenterInjector.injectAppRepository(instance, this.appRepository);
    PresenterInjector.injectUserRepository(instance, this.userRepository);
    PresenterInjector.injectLocalDataSource2(instance, this.localDataSource2);
    PresenterInjector.injectUserDataSource(instance, this.userDataSource);
    PresenterInjector.injectUserInfoRepository(instance, this.userInfoRepository);
    // Each get() runs now, and its result is written directly into DynamicDetailPresenter fields,
    // which must therefore be visible in this package. If any get() throws, the fields assigned
    // before it keep their new values and the later ones are left unchanged.
    instance.fileDataSourceModule = fileDataSourceModule.get();
    instance.dynamicBean = dynamicBean.get();
    instance.commentDataSource2 = commentDataSource2.get();
    instance.localDataSource = localDataSource.get();
    instance.permissionRepository = permissionRepository.get();
    instance.sharePolicy = sharePolicy.get();
    instance.userRepository2 = userRepository2.get();
    instance.configLocalSource = configLocalSource.get();
    instance.baseDynamicRepository = baseDynamicRepository.get();
  }

  /**
   * Each helper resolves its provider once and overwrites a single field. The method names do not
   * follow the fields: for example, injectPresenterShare sets configLocalSource, and
   * injectPresenterNotice sets userRepository2.
   */
  public static void injectPresenterField(
      DynamicDetailPresenter instance, Provider<FileDataSourceModule> fileDataSourceModuleProvider) {
    instance.fileDataSourceModule = fileDataSourceModuleProvider.get();
  }

  public static void injectPresenterBean(
      DynamicDetailPresenter instance, Provider<DynamicBeanDataSource> dynamicBeanProvider) {
    instance.dynamicBean = dynamicBeanProvider.get();
  }

  public static void injectPresenterRepository(
      DynamicDetailPresenter instance, Provider<CommentDataSource2> commentDataSource2Provider) {
    instance.commentDataSource2 = commentDataSource2Provider.get();
  }

  /**
   * Writes the LocalDataSource field; despite the method name, no account-related field is
   * touched.
   */
  public static void injectPresenterAccount(
      DynamicDetailPresenter instance, Provider<LocalDataSource> localDataSourceProvider) {
    instance.localDataSource = localDataSourceProvider.get();
  }

  public static void injectPresenterSettings(
      DynamicDetailPresenter instance,
      Provider<PermissionRepository> permissionRepositoryProvider) {
    instance.permissionRepository = permissionRepositoryProvider.get();
  }

  public static void injectPresenterNotice(
      DynamicDetailPresenter instance, Provider<UserRepository2> userRepository2Provider) {
    instance.userRepository2 = userRepository2Provider.get();
  }

  public static void injectPresenterShare(
      DynamicDetailPresenter instance, Provider<ConfigLocalSource> configLocalSourceProvider) {
    instance.configLocalSource = configLocalSourceProvider.get();
  }

  /**
   * As in every helper here, a null provider or a null instance throws NullPointerException.
   */
  public static void injectPresenterDataSource(
      DynamicDetailPresenter instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
  }
}
