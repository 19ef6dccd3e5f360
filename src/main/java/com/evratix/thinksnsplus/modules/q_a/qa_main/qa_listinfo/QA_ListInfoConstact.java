/*
 * Ties a view to its presenter type; neither side adds a method to the base MVP interfaces.
 */
package com.evratix.thinksnsplus.modules.q_a.qa_main.qa_listinfo;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface QA_ListInfoConstact {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
