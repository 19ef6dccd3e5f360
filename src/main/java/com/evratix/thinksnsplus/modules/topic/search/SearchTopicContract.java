/*
 * Pairs the topic search list screen with its presenter. The view supplies the typed keywords and
 * shows the hot topics beside the paged topic list.
 */
package com.evratix.thinksnsplus.modules.topic.search;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.TopicListBean;

import java.util.List;

public interface SearchTopicContract {
    interface View extends ITSListView<TopicListBean, Presenter> {
        String getSearchKeyWords();

        void setHotTopicList(List<TopicListBean> hotTopics);
    }

    interface Presenter extends ITSListPresenter<TopicListBean> {
    }
}
