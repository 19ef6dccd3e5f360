// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: (EaseUI) the conversation list; only its click listener is used.
package com.hyphenate.easeui.ui;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMConversation;

public class EaseConversationListFragment extends Fragment {
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }
}
