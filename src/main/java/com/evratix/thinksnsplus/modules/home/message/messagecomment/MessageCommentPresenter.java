/*
 * Fetches the comment log through the injected CommentRepository3 and hands each page to the view.
 * Dagger passes the view to the constructor and sets the three @Inject fields afterwards, so they
 * are still null inside it.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository3;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import javax.inject.Inject;

public class MessageCommentPresenter extends BasePresenter2<MessageCommentContract.View> implements MessageCommentContract.Presenter {
    @Inject
    UserRepository2 mUserRepository2;
    @Inject
    CommentRepository3 mCommentRepository;
    @Inject
    BaseDynamicRepository mBaseDynamicRepository;

    @Inject
    public MessageCommentPresenter(MessageCommentContract.View rootView) {
        super(rootView);
    }

    /** Loads one page of the comment log of the given type (1: comments on my posts, 2: my replies) into the view's list. */
    @Override
    public void requestCommentLog(int lastId, int type) {
        // lastId > 0 is the load-more flag, so 0 replaces the list. Errors are only printed and
        // leave the list unchanged.
        addSubscrebe(mCommentRepository.getCommentLog(lastId, type).subscribe(
                result -> mRootView.showCommentLog(result.getData().getList(), lastId > 0),
                Throwable::printStackTrace));
    }
}
