package com.evratix.thinksnsplus.modules.chat;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view the presenter is built around. The view passed to the constructor is returned
 * as is.
 */
@Module
public class ChatModule {
    private ChatContract.View view;

    public ChatModule(ChatContract.View view) {
        this.view = view;
    }

    @Provides
    ChatContract.View provideView() {
        return view;
    }
}
