/*
 * Binds the topic list to the shared list view and presenter interfaces, with TopicListBean as the
 * item type and nothing added.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.TopicListBean;

public interface TopicListContract {
    interface View extends ITSListView<TopicListBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<TopicListBean> {
    }
}
