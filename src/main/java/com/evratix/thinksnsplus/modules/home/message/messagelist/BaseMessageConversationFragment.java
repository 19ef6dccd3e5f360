/*
 * Extends the TS list fragment with MessageAdapterV2 behaviour. The adapter in mAdapter is cast to
 * MessageAdapterV2 for filtering and for mapping row positions, while the rows themselves live in
 * mListDatas. Item and presenter types stay generic so subclasses can choose them. Chats open
 * through IntentBuilder with a conversation id and a display name.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.model.util.IntentBuilder;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2;
import com.evratix.thinksnsplus.widget.TSSearchView;
import com.hyphenate.chat.EMClient;
import com.us.evtavo.R;

import javax.inject.Inject;

/**
 * The chat list: the IM conversations, newest first, under a search field that filters them by name.
 * A tap opens the conversation's chat, a long press deletes the conversation.
 */
public abstract class BaseMessageConversationFragment<P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2>
        extends TSListFragment<P, T> implements MessageAdapterV2.OnSwipeItemClickListener,
        MessageAdapterV2.OnConversationItemLongClickListener, OnUserInfoClickListener {
    TSSearchView mSearchView;
    @Inject
    MessageConversationPresenter presenter;
    @Inject
    UserRepository2 conversationRepository;
    @Inject
    LocalDataSource2 dataSource;
    UserRepository2 repository;
    LocalDataSource2 source;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_message_conversation;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Each edit re-runs the filter with the full current text. The two empty callbacks exist
        // only because TextWatcher requires them.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshData();
            }
        });
    }

    /**
     * Replaces the base refresh with re-applying the search text as the adapter's filter. Typing
     * and deleting both end here, so the visible rows follow mListDatas.
     */
    @Override
    public void refreshData() {
        ((MessageAdapterV2) mAdapter).setFilter(mSearchView.getText().toString());
    }

    @Override
    public void onSwipeItemClick(int position) {
        // The row position in the filtered list is mapped through getDataPosition before indexing
        // mListDatas, so taps land on the right item while a filter hides rows.
        T item = mListDatas.get(((MessageAdapterV2) mAdapter).getDataPosition(position));
        startChat(item.getConversation().conversationId(), MessageAdapterV2.getName(item));
    }

    @Override
    public void onConversationItemLongClick(int position) {
        // The item leaves mListDatas before the SDK call. Passing true also asks the IM SDK to
        // delete the conversation's stored messages, and refreshData then redraws the filtered
        // rows.
        T item = mListDatas.remove(((MessageAdapterV2) mAdapter).getDataPosition(position));
        EMClient.getInstance().chatManager().deleteConversation(item.getConversation().conversationId(), true);
        refreshData();
    }

    @Override
    public void onUserInfoClick(UserInfoBean userInfoBean) {
        // A user tap opens the chat keyed by that user's id as a string, titled with the user's
        // name.
        startChat(String.valueOf(userInfoBean.getUser_id()), userInfoBean.getName());
    }

    private void startChat(String conversationId, String name) {
        startActivity(new IntentBuilder(getContext()).setServiceIMNumber(conversationId).setTitleName(name).build());
    }
}
