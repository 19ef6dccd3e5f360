/*
 * Presenter for the Like screen. The @Inject constructor gives the view to BasePresenter2, and the
 * generated component then runs a members injector on the new instance. The contract declares no
 * calls, so the class adds only four data fields.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository3;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import javax.inject.Inject;

public class MessageLikePresenter extends BasePresenter2<MessageLikeContract.View> implements MessageLikeContract.Presenter {
    ChannelDataSource messageDataSource;
    UserRepository2 conversationRepository;
    CommentRepository3 feedRepository;
    BaseDynamicRepository dynamicRepository;

    @Inject
    public MessageLikePresenter(MessageLikeContract.View rootView) {
        super(rootView);
    }
}
