/*
 * Sets the presenter on a MessageReviewActivity. injectMembers rejects a null activity with a
 * NullPointerException that carries a message, then passes the stored presenter provider to the
 * base activity injector, which sets the activity's presenter from it. Whether activities share
 * one presenter depends on the provider given to create.
 */
package app.home.message.review;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.home.message.messagereview.MessageReviewActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageReviewActivityMembersInjector implements MembersInjector<MessageReviewActivity> {
  private final Provider<MessageReviewPresenter> presenterProvider;

  public MessageReviewActivityMembersInjector(Provider<MessageReviewPresenter> mPresenterProvider) {
    presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageReviewActivity> create(Provider<MessageReviewPresenter> mPresenterProvider) {
    return new MessageReviewActivityMembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(MessageReviewActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
