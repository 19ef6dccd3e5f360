package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationPresenter;

import javax.inject.Inject;

/** The friends to choose from are the conversations of the chat list. */
public class ChooseFriendPresenter extends MessageConversationPresenter {
    @Inject
    public ChooseFriendPresenter(MessageConversationContract.View rootView) {
        super(rootView);
    }
}
