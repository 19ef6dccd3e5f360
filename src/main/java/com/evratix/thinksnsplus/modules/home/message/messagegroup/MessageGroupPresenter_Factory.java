/*
 * Builds a MessageGroupPresenter in two steps: it constructs the presenter with the view from
 * mRootViewProvider, then runs the members injector over it to fill in the remaining dependencies.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageGroupPresenter_Factory
    implements Factory<MessageGroupPresenter> {
  private final MembersInjector<MessageGroupPresenter> messageGroupPresenterMembersInjector;
  private final Provider<MessageGroupContract.View> mRootViewProvider;

  public MessageGroupPresenter_Factory(
      MembersInjector<MessageGroupPresenter> messageGroupPresenterMembersInjector,
      Provider<MessageGroupContract.View> mRootViewProvider) {
    assert messageGroupPresenterMembersInjector != null;
    this.messageGroupPresenterMembersInjector = messageGroupPresenterMembersInjector;
    assert mRootViewProvider != null;
    this.mRootViewProvider = mRootViewProvider;
  }

  @Override
  public MessageGroupPresenter get() {
    // Every get() makes a new presenter and asks the view provider again; the component wraps this
    // factory in DoubleCheck so that happens once. injectMembers returns the same instance it
    // injected.
    return MembersInjectors.injectMembers(
        messageGroupPresenterMembersInjector, new MessageGroupPresenter(mRootViewProvider.get()));
  }

  public static Factory<MessageGroupPresenter> create(
      MembersInjector<MessageGroupPresenter> messageGroupPresenterMembersInjector,
      Provider<MessageGroupContract.View> mRootViewProvider) {
    return new MessageGroupPresenter_Factory(
        messageGroupPresenterMembersInjector, mRootViewProvider);
  }
}
