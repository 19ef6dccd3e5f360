/*
 * Dagger members injector for PersonalVideoPresenter that keeps seven providers and reads each one
 * only when injectMembers runs, filling the presenter's base fields and its dynamic repository.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields the presenter gets from its base classes and also its own repository.
 */
public final class PersonalVideoPresenterMembersInjector implements MembersInjector<PersonalVideoPresenter> {
  /**
   * Provider names do not follow the types they carry; the constructor and create take them in the
   * declared order, and each type is distinct, so a swap will not compile.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> commonRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> dataSourceProvider;
  private final Provider<UserDataSource> dataWriterProvider;
  private final Provider<UserInfoRepository> storeRepositoryProvider;
  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public PersonalVideoPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> commonRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> dataWriterProvider,
      Provider<UserInfoRepository> storeRepositoryProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, when injectMembers uses it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert dataWriterProvider != null;
    this.dataWriterProvider = dataWriterProvider;
    assert storeRepositoryProvider != null;
    this.storeRepositoryProvider = storeRepositoryProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
  }

  /**
   * Factory the component calls; it forwards to the constructor unchanged.
   */
  public static MembersInjector<PersonalVideoPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> commonRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> dataWriterProvider,
      Provider<UserInfoRepository> storeRepositoryProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    return new PersonalVideoPresenterMembersInjector(
        applicationProvider,
        commonRepositoryProvider,
        userRepositoryProvider,
        dataSourceProvider,
        dataWriterProvider,
        storeRepositoryProvider,
        dynamicRepositoryProvider);
  }

  /**
   * Called for each presenter the component builds; the fields set here are not available inside
   * the presenter's constructor, which runs first.
   */
  @Override
  public void injectMembers(PersonalVideoPresenter instance) {
    // A null target throws before any provider is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter context and listener setup come first, then the shared repositories and
    // sources, and the video list repository last.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, commonRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, dataWriterProvider);
    PresenterInjector.injectUserInfoRepository(instance, storeRepositoryProvider);
    // The only field set straight from its provider, with one get() per injection; if that get()
    // throws, every earlier field is already set.
    instance.dynamicRepository = dynamicRepositoryProvider.get();
  }
}
