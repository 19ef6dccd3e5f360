/*
 * Declares the view and presenter types for adding a topic; neither adds a method to its base.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.add_topic;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface AddTopicContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
