/*
 * Holds the view handed in by the screen that builds the graph. It offers that view as the
 * MessageConversationContract.View binding that the presenter's constructor receives.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageConversationPresenterModule {
    private final MessageConversationContract.View mView;

    public MessageConversationPresenterModule(MessageConversationContract.View view) {
        mView = view;
    }

    @Provides
    MessageConversationContract.View provideMessageConversationView() {
        return mView;
    }
}
