/*
 * Fills the injectable fields of a newly built MessageConversationPresenter from eight providers
 * kept since construction. injectMembers sets the base presenter's context and listener setup
 * first. It then sets the five shared stores through PresenterInjector, and finally reads the
 * group and user repositories straight into the presenter's package-visible fields. create is a
 * static shorthand for the constructor. MessageConversationPresenterFactory runs injectMembers
 * once for each presenter it builds.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageConversationPresenterMembersInjector implements MembersInjector<MessageConversationPresenter> {
  /**
   * Held as providers, not values, so each dependency is resolved only when injectMembers runs for
   * a given presenter.
   */
  private final Provider<Application> application;
  private final Provider<AppRepository> appRepository;
  private final Provider<UserRepository> userRepository;
  private final Provider<LocalDataSource2> localDataSource2;
  private final Provider<UserDataSource> userDataSource;
  private final Provider<UserInfoRepository> userInfoRepository;
  private final Provider<GroupRepository> chatRepository;
  private final Provider<UserRepository2> userRepository2;

  public MessageConversationPresenterMembersInjector(Provider<Application> application, Provider<AppRepository> appRepository,
      Provider<UserRepository> userRepository, Provider<LocalDataSource2> localDataSource2, Provider<UserDataSource> userDataSource,
      Provider<UserInfoRepository> userInfoRepository, Provider<GroupRepository> chatRepository, Provider<UserRepository2> userRepository2) {
    this.application = application;
    this.appRepository = appRepository;
    this.userRepository = userRepository;
    this.localDataSource2 = localDataSource2;
    this.userDataSource = userDataSource;
    this.userInfoRepository = userInfoRepository;
    this.chatRepository = chatRepository;
    this.userRepository2 = userRepository2;
  }

  public static MembersInjector<MessageConversationPresenter> create(Provider<Application> application, Provider<AppRepository> appRepository,
      Provider<UserRepository> userRepository, Provider<LocalDataSource2> localDataSource2, Provider<UserDataSource> userDataSource,
      Provider<UserInfoRepository> userInfoRepository, Provider<GroupRepository> chatRepository, Provider<UserRepository2> userRepository2) {
    return new MessageConversationPresenterMembersInjector(application, appRepository, userRepository, localDataSource2, userDataSource,
        userInfoRepository, chatRepository, userRepository2);
  }

  @Override
  public void injectMembers(MessageConversationPresenter instance) {
    // Fails at once with a clear message rather than later, on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not its value, so the helper decides when get() is called.
    BasePresenter_MembersInjector.injectMContext(instance, application);
    // Runs after the context is set and before any of the stores below are in place.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The five shared stores are set in the same order as in InfoPresenterFactory.
    PresenterInjector.injectAppRepository(instance, appRepository);
    PresenterInjector.injectUserRepository(instance, userRepository);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2);
    PresenterInjector.injectUserDataSource(instance, userDataSource);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepository);
    // get() is called once per injection. Whether it returns a shared repository or a new one
    // depends on the provider's binding.
    instance.chatRepository = chatRepository.get();
    instance.userRepository2 = userRepository2.get();
  }
}
