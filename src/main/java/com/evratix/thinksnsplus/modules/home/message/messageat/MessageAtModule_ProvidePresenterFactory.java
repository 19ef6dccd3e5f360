/*
 * Creates a new MessageAtPresenter on every get and caches nothing itself. The view provider's
 * current value goes to the constructor, then the members injector fills the presenter's fields.
 * create is the static entry that wires the two providers.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageAtModule_ProvidePresenterFactory implements Factory<MessageAtPresenter> {
  private final MembersInjector<MessageAtPresenter> membersInjector;
  private final Provider<MessageAtContract.View> viewProvider;

  public MessageAtModule_ProvidePresenterFactory(MembersInjector<MessageAtPresenter> membersInjector, Provider<MessageAtContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessageAtPresenter get() {
    // Construction comes before field injection, so injected fields are still null inside the
    // presenter's constructor.
    return MembersInjectors.injectMembers(membersInjector, new MessageAtPresenter(viewProvider.get()));
  }

  public static Factory<MessageAtPresenter> create(MembersInjector<MessageAtPresenter> membersInjector, Provider<MessageAtContract.View> viewProvider) {
    return new MessageAtModule_ProvidePresenterFactory(membersInjector, viewProvider);
  }
}
