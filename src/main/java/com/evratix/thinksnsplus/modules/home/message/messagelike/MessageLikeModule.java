/*
 * Dagger module that supplies the Like screen's view, handed in at construction, wherever
 * MessageLikeContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageLikeModule {
    private final MessageLikeContract.View mView;

    public MessageLikeModule(MessageLikeContract.View view) {
        mView = view;
    }

    @Provides
    MessageLikeContract.View provideView() {
        return mView;
    }
}
