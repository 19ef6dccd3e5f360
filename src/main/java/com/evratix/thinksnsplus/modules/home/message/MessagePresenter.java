/*
 * Keeps one item per message centre entry for the presenter's lifetime and hands those same
 * objects to the view; a network load and a cache load both end in passing the system entry to the
 * view, and nothing is stored from list data.
 */
package com.evratix.thinksnsplus.modules.home.message;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.MessageItemBean;
import com.evratix.thinksnsplus.data.source.repository.MessageDataRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the message centre's entries (system notices, comments, likes, reviews, mentions) and shows
 * their unread counts.
 */
public class MessagePresenter extends BasePresenter2<MessageContract.View> implements MessageContract.Presenter {
    MessageDataRepository dataRepository;
    UserRepository2 userRepository2;

    /**
     * Created once and never replaced, so every update method returns the same object, and a
     * change made to it by one caller is seen by all.
     */
    private final MessageItemBean mSystemItem = new MessageItemBean();
    private final MessageItemBean mCommentItem = new MessageItemBean();
    private final MessageItemBean mLikeItem = new MessageItemBean();
    private final MessageItemBean mReviewItem = new MessageItemBean();
    private final MessageItemBean mAtItem = new MessageItemBean();

    @Inject
    public MessagePresenter(MessageContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A network load sends no request here; it only refreshes the entries through
        // handleFlushMessage.
        handleFlushMessage();
    }

    /** The entries held here are the cache: shows their unread counts. */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.updateSystemMsgItemData(mSystemItem);
    }

    @Override
    public boolean insertOrUpdateData(List<MessageItemBean> data, boolean isLoadMore) {
        // Nothing is merged from list data; false is returned for every input, empty or not.
        return false;
    }

    @Override
    public MessageItemBean updateSystemMsgItemData() {
        return mSystemItem;
    }

    @Override
    public MessageItemBean updateCommnetItemData() {
        return mCommentItem;
    }

    @Override
    public MessageItemBean updateLikeItemData() {
        return mLikeItem;
    }

    @Override
    public MessageItemBean updateReviewItemData() {
        return mReviewItem;
    }

    @Override
    public MessageItemBean updateAtMsgItemData() {
        return mAtItem;
    }

    @Override
    public void refreshConversationReadMessage() {
        // Redraws the view's whole list; no read state changes in this presenter.
        mRootView.refreshData();
    }

    /** Shows the entries with their unread counts. */
    @Override
    public void handleFlushMessage() {
        mRootView.updateSystemMsgItemData(mSystemItem);
    }
}
