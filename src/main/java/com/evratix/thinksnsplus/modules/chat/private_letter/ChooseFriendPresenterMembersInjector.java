/*
 * Fills a ChooseFriendPresenter's inherited fields by reusing MessageConversationPresenter's
 * injector. create builds that injector from eight providers, and injectMembers only forwards to
 * it, so a presenter injected here gets exactly the fields a plain conversation presenter gets.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationPresenter;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationPresenterMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/** ChooseFriendPresenter declares no injected field: its supertype's injector fills it. */
public final class ChooseFriendPresenterMembersInjector implements MembersInjector<ChooseFriendPresenter> {
  /**
   * Injector for MessageConversationPresenter; it handles the instance because
   * ChooseFriendPresenter is a subtype.
   */
  private final MembersInjector<MessageConversationPresenter> supertypeInjector;

  public ChooseFriendPresenterMembersInjector(MembersInjector<MessageConversationPresenter> supertypeInjector) {
    this.supertypeInjector = supertypeInjector;
  }

  /**
   * The eight providers are passed on in the same order
   * MessageConversationPresenterMembersInjector.create takes them; the parameter named
   * chatRepository supplies the GroupRepository. Adding a field to the supertype means adding a
   * provider here too.
   */
  public static MembersInjector<ChooseFriendPresenter> create(Provider<Application> application, Provider<AppRepository> appRepository,
      Provider<UserRepository> userRepository, Provider<LocalDataSource2> localDataSource2, Provider<UserDataSource> userDataSource,
      Provider<UserInfoRepository> userInfoRepository, Provider<GroupRepository> chatRepository, Provider<UserRepository2> userRepository2) {
    return new ChooseFriendPresenterMembersInjector(MessageConversationPresenterMembersInjector.create(application, appRepository,
        userRepository, localDataSource2, userDataSource, userInfoRepository, chatRepository, userRepository2));
  }

  @Override
  public void injectMembers(ChooseFriendPresenter instance) {
    // Any field the supertype declares is set here; nothing is set after this call.
    supertypeInjector.injectMembers(instance);
  }
}
