package com.evratix.thinksnsplus.modules.chat.private_letter;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationComponentImpl;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationPresenterModule;

/** Lists the conversations to choose a friend from; a tap opens the chat with that friend. */
public class ChooseFriendActivity extends TSActivity<ChooseFriendPresenter, MessageConversationFragment> {
    /** Opens the chooser for sharing letter; the IM in the tree has no letter message, so the chosen chat opens without it. */
    public static void start(Activity activity, Letter letter) {
        activity.startActivity(new Intent(activity, ChooseFriendActivity.class));
    }

    @Override
    protected MessageConversationFragment getFragment() {
        return new MessageConversationFragment();
    }

    @Override
    protected void componentInject() {
        MessageConversationComponentImpl.newBuilder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new MessageConversationPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
