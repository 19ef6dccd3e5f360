package com.evratix.thinksnsplus.modules.chat.info;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view the presenter is built around. The view passed to the constructor is returned
 * as is.
 */
@Module
public class ChatInfoModule {
    private ChatInfoContract.View view;

    public ChatInfoModule(ChatInfoContract.View view) {
        this.view = view;
    }

    @Provides
    ChatInfoContract.View provideView() {
        return view;
    }
}
