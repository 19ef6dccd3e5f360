/*
 * Declares the conversation list's MVP pair on the TS list bases. The view lists MessageItemBeanV2
 * rows, and the presenter is generic in its item type.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;

public interface MessageConversationContract {
    interface View extends ITSListView<MessageItemBeanV2, Presenter<MessageItemBeanV2>> {
    }

    interface Presenter<T> extends ITSListPresenter<T> {
    }
}
