package com.evratix.thinksnsplus.modules.home.message.messageat;

import com.evratix.baseproject.base.TSFragment;
import com.us.evtavo.R;

/** The Message tab's at entry (mentions of the user); its contract names no list call, so the screen shows its title only. */
public class MessageAtFragment extends TSFragment<MessageAtContract.Presenter> implements MessageAtContract.View {

    public static MessageAtFragment newInstance() {
        return new MessageAtFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_message_at;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.message_at_title);
    }
}
