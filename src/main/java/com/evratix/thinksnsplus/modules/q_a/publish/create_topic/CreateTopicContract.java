/*
 * Declares the view and presenter types for creating a topic; the presenter's one call takes a
 * name and a description.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.create_topic;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CreateTopicContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void createTopic(String name, String desc);
    }
}
