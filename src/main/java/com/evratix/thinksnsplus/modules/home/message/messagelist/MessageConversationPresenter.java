/*
 * Builds the message list from the IM client's conversations held in memory. The network request
 * and the cache request both call getConversations, so both get the same list at once on the
 * calling thread. Each conversation is wrapped in a MessageItemBeanV2 and paired with a user from
 * the local store when its id is all digits. The items are then sorted and passed to the view, and
 * nothing is ever written back.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.text.TextUtils;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/** Lists the IM conversations kept on the device, newest first, each with its user from the user cache. */
public class MessageConversationPresenter extends BasePresenter2<MessageConversationContract.View>
        implements MessageConversationContract.Presenter<MessageItemBeanV2> {
    /**
     * Set by MessageConversationPresenterMembersInjector after the constructor returns, so both
     * are still null while the constructor runs.
     */
    GroupRepository chatRepository;
    UserRepository2 userRepository2;

    @Inject
    public MessageConversationPresenter(MessageConversationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId does not narrow the result: every call returns the full sorted list, and
        // isLoadMore is only passed through to the view.
        mRootView.onNetResponseSuccess(getConversations(), isLoadMore);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(getConversations(), isLoadMore);
    }

    /** The conversations are the IM client's: nothing is stored here. */
    @Override
    public boolean insertOrUpdateData(List<MessageItemBeanV2> data, boolean isLoadMore) {
        return false;
    }

    /**
     * Builds a new list on each call, so the view never shares a list with an earlier call.
     */
    private List<MessageItemBeanV2> getConversations() {
        List<MessageItemBeanV2> items = new ArrayList<>();
        // The order of the map's values does not matter, because the items are sorted after the
        // loop.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            MessageItemBeanV2 item = new MessageItemBeanV2(conversation);
            // An id such as "1024" is looked up as user 1024. An id with any non-digit character
            // keeps the bean without user info. A digit string too long for a long makes
            // Long.valueOf throw NumberFormatException.
            if (TextUtils.isDigitsOnly(conversation.conversationId())) {
                item.setUserInfo(mLocalDataSource.getUserInfo(Long.valueOf(conversation.conversationId())));
            }
            items.add(item);
        }
        // Sorts in place with MessageItemTimeSorter, so the final order depends only on that
        // comparator.
        Collections.sort(items, new MessageItemTimeSorter());
        return items;
    }
}
