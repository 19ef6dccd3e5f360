package com.evratix.thinksnsplus.modules.home.message.messagelike;

import com.evratix.baseproject.base.TSFragment;
import com.us.evtavo.R;

/** The Message tab's like entry (likes of the user's posts); its contract names no list call, so the screen shows its title only. */
public class MessageLikeFragment extends TSFragment<MessageLikeContract.Presenter> implements MessageLikeContract.View {

    public static MessageLikeFragment newInstance() {
        return new MessageLikeFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_message_like;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.message_like_title);
    }
}
