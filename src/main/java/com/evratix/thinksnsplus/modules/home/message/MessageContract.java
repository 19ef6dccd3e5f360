/*
 * Contract for the message centre: the presenter owns the entry items and hands each back from its
 * update method, and the view redraws single entries, ranges or the whole list, and shows or hides
 * a sticky notice.
 */
package com.evratix.thinksnsplus.modules.home.message;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.common.base.BaseFragment;
import com.evratix.thinksnsplus.data.beans.MessageItemBean;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;

import java.util.List;

/**
 * The message centre: its entries with their unread counts, and the conversation list below them.
 */
public interface MessageContract {

    interface View extends ITSListView<MessageItemBean, Presenter> {
        void updateSystemMsgItemData(MessageItemBean data);

        void updateCommnetItemData(MessageItemBean data);

        void updateLikeItemData(MessageItemBean data);

        void updateReviewItemData(MessageItemBean data);

        void getMessageListSuccess(List<MessageItemBeanV2> messgeList);

        /**
         * Lets the presenter read back the conversation list the view holds.
         */
        List<MessageItemBeanV2> getRealMessageList();

        BaseFragment getCurrentFragment();

        void refreshData(int position);

        void refreshData(List<MessageItemBean> data);

        void refreshRangeData(int positionStart, int itemCount);

        /**
         * The sticky notice comes as plain text here and as HTML in showStickyHtmlMessage.
         */
        void showStickyMessage(String stickMsg);

        void showStickyHtmlMessage(String stickMsg);

        void hideStickyMessage();
    }

    interface Presenter extends ITSListPresenter<MessageItemBean> {
        /**
         * Each update method returns the presenter's item for that entry, for the view to show.
         */
        MessageItemBean updateSystemMsgItemData();

        MessageItemBean updateCommnetItemData();

        MessageItemBean updateLikeItemData();

        MessageItemBean updateReviewItemData();

        MessageItemBean updateAtMsgItemData();

        void refreshConversationReadMessage();

        void handleFlushMessage();
    }
}
