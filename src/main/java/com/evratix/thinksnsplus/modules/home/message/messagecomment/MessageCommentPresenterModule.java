/*
 * Dagger module that supplies the comment screen's view, handed in at construction, wherever
 * MessageCommentContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageCommentPresenterModule {
    private final MessageCommentContract.View mView;

    public MessageCommentPresenterModule(MessageCommentContract.View view) {
        mView = view;
    }

    @Provides
    MessageCommentContract.View provideMessageCommentView() {
        return mView;
    }
}
