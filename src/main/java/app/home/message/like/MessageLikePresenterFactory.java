/*
 * Builds a MessageLikePresenter for Dagger. get() takes a view from the rootView provider, passes
 * it to the presenter's constructor, then runs the members injector over the new object so its
 * field dependencies are set before it is returned. Every get() call builds a new presenter, and
 * this factory keeps no instance.
 */
package app.home.message.like;

import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageLikePresenterFactory implements Factory<MessageLikePresenter> {
  private final MembersInjector<MessageLikePresenter> messageLikePresenterMembersInjector;

  private final Provider<MessageLikeContract.View> rootView;

  public MessageLikePresenterFactory(MembersInjector<MessageLikePresenter> messageLikePresenterMembersInjector, Provider<MessageLikeContract.View> rootView) {
    this.messageLikePresenterMembersInjector = messageLikePresenterMembersInjector;
    this.rootView = rootView;
  }

  public static Factory<MessageLikePresenter> create(MembersInjector<MessageLikePresenter> messageLikePresenterMembersInjector, Provider<MessageLikeContract.View> rootView) {
    return new MessageLikePresenterFactory(messageLikePresenterMembersInjector, rootView);
  }

  @Override public MessageLikePresenter get() {
    // The constructor needs only the view. All other dependencies are fields, so the presenter is
    // not ready to use until injectMembers has run on it.
    return MembersInjectors.injectMembers(messageLikePresenterMembersInjector, new MessageLikePresenter(rootView.get()));
  }
}
