/*
 * Sets a MessageCommentActivity's presenter from a provider through the base activity injection
 * helper; create is a static shortcut for the constructor.
 */
package app.messagecomment.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageCommentActivityMembersInjector implements MembersInjector<MessageCommentActivity> {
    private final Provider<MessageCommentPresenter> presenterProvider;

    public MessageCommentActivityMembersInjector(Provider<MessageCommentPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(MessageCommentActivity instance) {
        // A null activity is rejected before the provider is handed to the helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }

    public static MembersInjector<MessageCommentActivity> create(Provider<MessageCommentPresenter> mPresenterProvider) {
        return new MessageCommentActivityMembersInjector(mPresenterProvider);
    }
}
