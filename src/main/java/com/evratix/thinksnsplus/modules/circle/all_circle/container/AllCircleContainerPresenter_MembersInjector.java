/*
 * Fills the fields of an AllCircleContainerPresenter from ten providers held since construction.
 * injectFields first calls BasePresenter_MembersInjector for the context and listener setup. It
 * then sends the five shared repositories and data sources through PresenterInjector, and last
 * assigns the four container-specific fields directly. Each static inject helper sets one of those
 * four fields from a given provider and can be used on its own.
 */
package com.evratix.thinksnsplus.modules.circle.all_circle.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.CircleDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCircleContainerPresenter_MembersInjector implements MembersInjector<AllCircleContainerPresenter> {
  private static final boolean $assertionsOff;
  /**
   * The Application provider; it is passed to BasePresenter_MembersInjector.injectMContext rather
   * than assigned to a field of the presenter here.
   */
  private final Provider<Application> context;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSource2Provider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  private final Provider<CircleDataSource> circleDataSourceProvider;
  private final Provider<MineSourceProviderFactory> mineSourceProviderFactoryProvider;
  private final Provider<UserRepository2> userRepository2Provider;
  private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  static {
    // Always true, so every null check in the constructor is skipped; a null provider is stored
    // and only surfaces when injection later uses it.
    $assertionsOff = true;
  }

  @Override
  public void injectMembers(AllCircleContainerPresenter instance) {
    injectFields(instance);
  }

  /**
   * Stores the providers in the same order create takes them; nothing is read from them until
   * injectFields runs.
   */
  public AllCircleContainerPresenter_MembersInjector(
      Provider<Application> context, 
      Provider<AppRepository> appRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<LocalDataSource2> localDataSource2Provider, 
      Provider<UserDataSource> userDataSourceProvider, 
      Provider<UserInfoRepository> userInfoRepositoryProvider, 
      Provider<CircleDataSource> circleDataSourceProvider1, 
      Provider<MineSourceProviderFactory> mineSourceProviderFactoryProvider, 
      Provider<UserRepository2> userRepository2Provider, 
      Provider<BaseCircleRepository> baseCircleRepositoryProvider) {  
    if (!$assertionsOff && context == null) {
      throw new AssertionError();
    }
    this.context = context;
    if (!$assertionsOff && appRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.appRepositoryProvider = appRepositoryProvider;
    if (!$assertionsOff && userRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userRepositoryProvider = userRepositoryProvider;
    if (!$assertionsOff && localDataSource2Provider == null) {
      throw new AssertionError();
    }
    this.localDataSource2Provider = localDataSource2Provider;
    if (!$assertionsOff && userDataSourceProvider == null) {
      throw new AssertionError();
    }
    this.userDataSourceProvider = userDataSourceProvider;
    if (!$assertionsOff && userInfoRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    if (!$assertionsOff && circleDataSourceProvider1 == null) {
      throw new AssertionError();
    }
    this.circleDataSourceProvider = circleDataSourceProvider1;
    if (!$assertionsOff && mineSourceProviderFactoryProvider == null) {
      throw new AssertionError();
    }
    this.mineSourceProviderFactoryProvider = mineSourceProviderFactoryProvider;
    if (!$assertionsOff && userRepository2Provider == null) {
      throw new AssertionError();
    }
    this.userRepository2Provider = userRepository2Provider;
    if (!$assertionsOff && baseCircleRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.baseCircleRepositoryProvider = baseCircleRepositoryProvider;
  }

  /**
   * Static entry point with the same ten-provider order as the constructor.
   */
  public static MembersInjector<AllCircleContainerPresenter> create(
      Provider<Application> context, 
      Provider<AppRepository> appRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<LocalDataSource2> localDataSource2Provider, 
      Provider<UserDataSource> userDataSourceProvider, 
      Provider<UserInfoRepository> userInfoRepositoryProvider, 
      Provider<CircleDataSource> circleDataSourceProvider1, 
      Provider<MineSourceProviderFactory> mineSourceProviderFactoryProvider, 
      Provider<UserRepository2> userRepository2Provider, 
      Provider<BaseCircleRepository> baseCircleRepositoryProvider) {  
    return new AllCircleContainerPresenter_MembersInjector(context, appRepositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider, circleDataSourceProvider1, mineSourceProviderFactoryProvider, userRepository2Provider, baseCircleRepositoryProvider);
  }

  public void injectFields(AllCircleContainerPresenter instance) {  
    // A null presenter is rejected before any provider is read, so no field is set on a null
    // target and no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are handled first, so the context and listener setup are in place before
    // any subclass field below is assigned.
    BasePresenter_MembersInjector.injectMContext(instance, context);
    
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    
    // These five calls pass the provider itself to PresenterInjector, leaving the get call to that
    // helper, while the four fields further down are read right here.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    
    
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    
    
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    
    
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    
    
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    
    // Each of these four assignments calls get once now and keeps the result, so the presenter
    // holds that object even if the provider would return a different one later.
    instance.circleDataSource = circleDataSourceProvider.get();
    
    
    instance.mineSourceProviderFactory = mineSourceProviderFactoryProvider.get();
    
    
    instance.userRepository2 = userRepository2Provider.get();
    
    
    // Read last. If any earlier get throws, this field and any others after the failing one stay
    // unassigned on the presenter.
    instance.baseCircleRepository = baseCircleRepositoryProvider.get();
    
    
  }

  /**
   * Sets only circleDataSource; unlike injectFields it does not check instance first, so a null
   * instance gives a plain NullPointerException without the injectFields message.
   */
  public static void injectCircleDataSource(AllCircleContainerPresenter instance, Provider<CircleDataSource> circleDataSourceProvider) {  
    instance.circleDataSource = circleDataSourceProvider.get();
  }

  /**
   * Sets only mineSourceProviderFactory from one get call on the given provider.
   */
  public static void injectMineSourceProviderFactory(AllCircleContainerPresenter instance, Provider<MineSourceProviderFactory> mineSourceProviderFactoryProvider) {  
    instance.mineSourceProviderFactory = mineSourceProviderFactoryProvider.get();
  }

  /**
   * Sets only userRepository2 from one get call on the given provider.
   */
  public static void injectUserRepository2(AllCircleContainerPresenter instance, Provider<UserRepository2> userRepository2Provider) {  
    instance.userRepository2 = userRepository2Provider.get();
  }

  /**
   * Sets only baseCircleRepository from one get call on the given provider.
   */
  public static void injectBaseCircleRepository(AllCircleContainerPresenter instance, Provider<BaseCircleRepository> baseCircleRepositoryProvider) {  
    instance.baseCircleRepository = baseCircleRepositoryProvider.get();
  }
}
