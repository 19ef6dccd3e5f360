/*
 * Fills the injectable fields of an already constructed AtUserPresenter from seven providers.
 * injectMembers sets the base presenter fields first (the Application context, then the listener
 * setup), next the repository and data-source fields through PresenterInjector, and finally
 * assigns followRepository directly. Each provider's get() is called once per injection. The
 * static injectFollowRepository sets that one field by itself.
 */
package com.evratix.thinksnsplus.modules.at;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtUserPresenter_MembersInjector implements MembersInjector<AtUserPresenter> {
   /**
    * Field names differ from the types they hold (followRepositoryProvider holds UserRepository2,
    * friendRepositoryProvider holds UserInfoRepository), so go by the generic type to see which
    * presenter field each one fills.
    */
   private final Provider<Application> appProvider;
   private final Provider<AppRepository> dataRepositoryProvider;
   private final Provider<UserRepository2> followRepositoryProvider;
   private final Provider<UserInfoRepository> friendRepositoryProvider;
   private final Provider<UserRepository> userRepositoryProvider;
   private final Provider<LocalDataSource2> userLocalSourceProvider;
   private final Provider<UserDataSource> userCacheProvider;

   /**
    * Parameters come in a different order from the fields, but every Provider has a distinct type
    * argument, so swapping two arguments fails to compile. The asserts only run when assertions
    * are enabled.
    */
   public AtUserPresenter_MembersInjector(final Provider<Application> appProvider, final Provider<AppRepository> dataRepositoryProvider, final Provider<UserRepository> userRepositoryProvider, final Provider<LocalDataSource2> userLocalSourceProvider, final Provider<UserDataSource> userCacheProvider, final Provider<UserInfoRepository> friendRepositoryProvider, final Provider<UserRepository2> followRepositoryProvider) {
      assert appProvider != null;
      this.appProvider = appProvider;
      assert dataRepositoryProvider != null;
      this.dataRepositoryProvider = dataRepositoryProvider;
      assert userRepositoryProvider != null;
      this.userRepositoryProvider = userRepositoryProvider;
      assert userLocalSourceProvider != null;
      this.userLocalSourceProvider = userLocalSourceProvider;
      assert userCacheProvider != null;
      this.userCacheProvider = userCacheProvider;
      assert friendRepositoryProvider != null;
      this.friendRepositoryProvider = friendRepositoryProvider;
      assert followRepositoryProvider != null;
      this.followRepositoryProvider = followRepositoryProvider;
   }

   /**
    * Keeps the constructor's positional order, and the component passes its providers in exactly
    * this order.
    */
   public static MembersInjector<AtUserPresenter> create(final Provider<Application> application, final Provider<AppRepository> appRepository, final Provider<UserRepository> userRepository, final Provider<LocalDataSource2> localDataSource2, final Provider<UserDataSource> dataSourceProvider, final Provider<UserInfoRepository> userInfoRepositoryProvider, final Provider<UserRepository2> userRepository2Provider) {
      return new AtUserPresenter_MembersInjector(application, appRepository, userRepository, localDataSource2, dataSourceProvider, userInfoRepositoryProvider, userRepository2Provider);
   }

   @Override
   public void injectMembers(final AtUserPresenter instance) {
      // A null instance is rejected before any provider is called, so nothing is fetched or set.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Base presenter members go first, so mContext is already assigned when
         // injectSetupListeners runs.
         BasePresenter_MembersInjector.injectMContext(instance, this.appProvider);
         BasePresenter_MembersInjector.injectSetupListeners(instance);
         PresenterInjector.injectAppRepository(instance, this.dataRepositoryProvider);
         PresenterInjector.injectUserRepository(instance, this.userRepositoryProvider);
         PresenterInjector.injectLocalDataSource2(instance, this.userLocalSourceProvider);
         PresenterInjector.injectUserDataSource(instance, this.userCacheProvider);
         PresenterInjector.injectUserInfoRepository(instance, this.friendRepositoryProvider);
         // This is a direct field write, so followRepository must stay visible to this package.
         instance.followRepository = this.followRepositoryProvider.get();
      }
   }

   /**
    * Calls get() once and sets only followRepository, leaving every other field untouched.
    */
   public static void injectFollowRepository(final AtUserPresenter instance, final Provider<UserRepository2> followRepositoryProvider) {
      instance.followRepository = followRepositoryProvider.get();
   }
}
