/*
 * Dagger module that supplies the at screen's view, handed in at construction, wherever
 * MessageAtContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageAtModule {
    private final MessageAtContract.View mView;

    public MessageAtModule(MessageAtContract.View view) {
        mView = view;
    }

    @Provides
    MessageAtContract.View provideView() {
        return mView;
    }
}
