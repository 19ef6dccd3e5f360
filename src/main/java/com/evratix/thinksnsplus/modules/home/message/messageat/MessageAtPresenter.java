/*
 * Presenter for the at screen. The @Inject constructor hands the view to BasePresenter2. The
 * contract declares no calls, so the class adds only three repository fields.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository3;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import javax.inject.Inject;

public class MessageAtPresenter extends BasePresenter2<MessageAtContract.View> implements MessageAtContract.Presenter {
    UserRepository2 messageRepository;
    CommentRepository3 dynamicRepository;
    BaseDynamicRepository baseDynamicRepository;

    @Inject
    public MessageAtPresenter(MessageAtContract.View rootView) {
        super(rootView);
    }
}
