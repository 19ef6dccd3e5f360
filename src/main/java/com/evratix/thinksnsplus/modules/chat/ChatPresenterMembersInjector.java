/*
 * Fills every injected field of a ChatPresenter from eleven stored providers. The constructor and
 * create take the providers in one fixed parameter order, which differs from the field declaration
 * order. injectPresenter first runs the base presenter injection, which sets the context and then
 * the listener setup. It then runs the shared PresenterInjector steps and finally assigns the six
 * fields declared on ChatPresenter directly. The six static helpers each set one of those same six
 * fields from a single provider.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRepository;
import com.evratix.thinksnsplus.data.source.repository.FeedRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenterMembersInjector implements MembersInjector {
   private static final boolean $assertionsOff;
   private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;
   private final Provider<FeedRepository> baseRepositoryProvider;
   /**
    * Its AppRepository is assigned to presenter.appRepository.
    */
   private final Provider<AppRepository> chatRepositoryProvider;
   /**
    * Feeds PresenterInjector.injectUserInfoRepository, so the type, not the field name, decides
    * what it supplies.
    */
   private final Provider<UserInfoRepository> circleRepositoryProvider;
   /**
    * Its UserRepository2 is assigned to presenter.userRepository2.
    */
   private final Provider<UserRepository2> feedRepositoryProvider;
   /**
    * Feeds PresenterInjector.injectUserRepository.
    */
   private final Provider<UserRepository> groupRepositoryProvider;
   private final Provider<Application> mContextProvider;
   /**
    * Used twice in each injectPresenter call, once by PresenterInjector.injectLocalDataSource2 and
    * once for presenter.localDataSource2.
    */
   private final Provider<LocalDataSource2> messageDataSourceProvider;
   private final Provider<UserDataSource> remoteDataSourceProvider;
   /**
    * Its ThemeSource is assigned to presenter.themeSource.
    */
   private final Provider<ThemeSource> serviceProvider;
   /**
    * Its BaseRepository is assigned to presenter.baseRepository.
    */
   private final Provider<BaseRepository> userInfoRepositoryProvider;

   static {
      // Always true, so none of the eleven constructor null checks ever fires; a null provider is
      // stored and only surfaces later, during injection.
      $assertionsOff = true;
   }

   @Override
   public void injectMembers(Object instance) {
      this.injectPresenter((ChatPresenter)instance);
   }

   /**
    * Each nested branch stores one provider, in parameter order; because the checks are switched
    * off, every branch simply assigns.
    */
   public ChatPresenterMembersInjector(Provider<Application> mContextProvider, Provider<FeedRepository> baseRepositoryProvider, Provider<UserRepository> groupRepositoryProvider, Provider<LocalDataSource2> messageDataSourceProvider, Provider<UserDataSource> remoteDataSourceProvider, Provider<UserInfoRepository> circleRepositoryProvider, Provider<UserRepository2> feedRepositoryProvider, Provider<ThemeSource> serviceProvider, Provider<BaseRepository> userInfoRepositoryProvider, Provider<AppRepository> chatRepositoryProvider, Provider<BaseCircleRepository> baseCircleRepositoryProvider) {
      if(!$assertionsOff && mContextProvider == null) {
         throw new AssertionError();
      } else {
         this.mContextProvider = mContextProvider;
         if(!$assertionsOff && baseRepositoryProvider == null) {
            throw new AssertionError();
         } else {
            this.baseRepositoryProvider = baseRepositoryProvider;
            if(!$assertionsOff && groupRepositoryProvider == null) {
               throw new AssertionError();
            } else {
               this.groupRepositoryProvider = groupRepositoryProvider;
               if(!$assertionsOff && messageDataSourceProvider == null) {
                  throw new AssertionError();
               } else {
                  this.messageDataSourceProvider = messageDataSourceProvider;
                  if(!$assertionsOff && remoteDataSourceProvider == null) {
                     throw new AssertionError();
                  } else {
                     this.remoteDataSourceProvider = remoteDataSourceProvider;
                     if(!$assertionsOff && circleRepositoryProvider == null) {
                        throw new AssertionError();
                     } else {
                        this.circleRepositoryProvider = circleRepositoryProvider;
                        if(!$assertionsOff && feedRepositoryProvider == null) {
                           throw new AssertionError();
                        } else {
                           this.feedRepositoryProvider = feedRepositoryProvider;
                           if(!$assertionsOff && serviceProvider == null) {
                              throw new AssertionError();
                           } else {
                              this.serviceProvider = serviceProvider;
                              if(!$assertionsOff && userInfoRepositoryProvider == null) {
                                 throw new AssertionError();
                              } else {
                                 this.userInfoRepositoryProvider = userInfoRepositoryProvider;
                                 if(!$assertionsOff && chatRepositoryProvider == null) {
                                    throw new AssertionError();
                                 } else {
                                    this.chatRepositoryProvider = chatRepositoryProvider;
                                    if(!$assertionsOff && baseCircleRepositoryProvider == null) {
                                       throw new AssertionError();
                                    } else {
                                       this.baseCircleRepositoryProvider = baseCircleRepositoryProvider;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Passes the providers through unchanged, in the same order the constructor expects.
    */
   public static MembersInjector<ChatPresenter> create(Provider<Application> mContextProvider, Provider<FeedRepository> baseRepositoryProvider, Provider<UserRepository> groupRepositoryProvider, Provider<LocalDataSource2> messageDataSourceProvider, Provider<UserDataSource> remoteDataSourceProvider, Provider<UserInfoRepository> circleRepositoryProvider, Provider<UserRepository2> feedRepositoryProvider, Provider<ThemeSource> serviceProvider, Provider<BaseRepository> userInfoRepositoryProvider, Provider<AppRepository> chatRepositoryProvider, Provider<BaseCircleRepository> baseCircleRepositoryProvider) {
      return new ChatPresenterMembersInjector(mContextProvider, baseRepositoryProvider, groupRepositoryProvider, messageDataSourceProvider, remoteDataSourceProvider, circleRepositoryProvider, feedRepositoryProvider, serviceProvider, userInfoRepositoryProvider, chatRepositoryProvider, baseCircleRepositoryProvider);
   }

   /**
    * The steps run in a fixed order: base presenter members first, then the PresenterInjector
    * fields, then the ChatPresenter fields. A field set in a later step is still unset while the
    * earlier steps run.
    */
   public void injectPresenter(ChatPresenter presenter) {
      // Rejects null before any provider is queried, so nothing is fetched for a null presenter.
      if(presenter == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         BasePresenter_MembersInjector.injectMContext(presenter, this.mContextProvider);
         // Takes no provider, unlike the surrounding steps, and runs only after mContext has been
         // set on the line above.
         BasePresenter_MembersInjector.injectSetupListeners(presenter);
         PresenterInjector.injectFeedRepository(presenter, this.baseRepositoryProvider);
         PresenterInjector.injectUserRepository(presenter, this.groupRepositoryProvider);
         // First use of messageDataSourceProvider; the same provider is queried again further down
         // for the presenter's own localDataSource2 field.
         PresenterInjector.injectLocalDataSource2(presenter, this.messageDataSourceProvider);
         PresenterInjector.injectUserDataSource(presenter, this.remoteDataSourceProvider);
         PresenterInjector.injectUserInfoRepository(presenter, this.circleRepositoryProvider);
         // From here on each field is assigned with exactly one get call on its provider, so a
         // provider that creates new instances hands this presenter fresh ones.
         presenter.userRepository2 = this.feedRepositoryProvider.get();
         presenter.themeSource = this.serviceProvider.get();
         presenter.baseRepository = this.userInfoRepositoryProvider.get();
         presenter.appRepository = this.chatRepositoryProvider.get();
         // This is the second get on messageDataSourceProvider in this method. Whether it returns
         // the same LocalDataSource2 as the PresenterInjector step depends on how that provider is
         // scoped.
         presenter.localDataSource2 = this.messageDataSourceProvider.get();
         presenter.baseCircleRepository = this.baseCircleRepositoryProvider.get();
      }
   }

   /**
    * Each static helper below sets one ChatPresenter field with a single get and does not check
    * its arguments, so a null presenter or provider throws NullPointerException.
    */
   public static void injectUserRepository2(ChatPresenter presenter, Provider<UserRepository2> provider) {
      presenter.userRepository2 = provider.get();
   }

   public static void injectThemeSource(ChatPresenter presenter, Provider<ThemeSource> provider) {
      presenter.themeSource = provider.get();
   }

   public static void injectBaseRepository(ChatPresenter presenter, Provider<BaseRepository> provider) {
      presenter.baseRepository = provider.get();
   }

   public static void injectAppRepository(ChatPresenter presenter, Provider<AppRepository> provider) {
      presenter.appRepository = provider.get();
   }

   /**
    * Sets the same field that injectPresenter assigns after
    * PresenterInjector.injectLocalDataSource2 has already used this kind of provider.
    */
   public static void injectLocalDataSource2(ChatPresenter presenter, Provider<LocalDataSource2> provider) {
      presenter.localDataSource2 = provider.get();
   }

   public static void injectBaseCircleRepository(ChatPresenter presenter, Provider<BaseCircleRepository> provider) {
      presenter.baseCircleRepository = provider.get();
   }
}
