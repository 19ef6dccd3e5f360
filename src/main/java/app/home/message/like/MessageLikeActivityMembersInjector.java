/*
 * Sets the presenter on a MessageLikeActivity by passing the stored presenter provider to the base
 * activity's injector. It rejects a null activity before doing anything.
 */
package app.home.message.like;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikeActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageLikeActivityMembersInjector implements MembersInjector<MessageLikeActivity> {
  private final Provider<MessageLikePresenter> presenterProvider;

  public MessageLikeActivityMembersInjector(Provider<MessageLikePresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageLikeActivity> create(Provider<MessageLikePresenter> mPresenterProvider) {
    return new MessageLikeActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageLikeActivity instance) {
    // A null activity throws immediately, so the provider is never passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The provider itself, not a presenter instance, is handed to the base activity's injector.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
  }

}
