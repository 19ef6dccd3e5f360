/*
 * Creates a MessageLikePresenter on each get. The constructor receives the view provider's current
 * value, then the members injector fills the presenter's fields before it is returned. The
 * generated component wraps this factory in DoubleCheck, so there it builds one presenter per
 * component.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageLikePresenter_Factory implements Factory<MessageLikePresenter> {
  private final MembersInjector<MessageLikePresenter> membersInjector;
  private final Provider<MessageLikeContract.View> viewProvider;

  public MessageLikePresenter_Factory(MembersInjector<MessageLikePresenter> membersInjector, Provider<MessageLikeContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessageLikePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MessageLikePresenter(viewProvider.get()));
  }

  public static Factory<MessageLikePresenter> create(MembersInjector<MessageLikePresenter> membersInjector, Provider<MessageLikeContract.View> viewProvider) {
    return new MessageLikePresenter_Factory(membersInjector, viewProvider);
  }
}
