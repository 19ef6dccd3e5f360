/*
 * Extends the feed-list contract for one topic's page: the view supplies the topic id and renders
 * a fetched TopicListBean, while the presenter fetches that topic and toggles following it.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;

public interface TopicDetailContract {
    /** The feeds of a topic under its header. */
    interface View extends DynamicContract.View<DynamicContract.Presenter> {
        Long getTopicId();

        void setTopicDetail(TopicListBean topic);
    }

    interface Presenter extends DynamicContract.Presenter {
        void requestTopicDetail();

        void handleTopicFollow(TopicListBean topic);
    }
}
