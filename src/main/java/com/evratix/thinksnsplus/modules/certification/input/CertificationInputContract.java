/*
 * Declares the view and presenter types for MVP wiring; neither adds a method to its base.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CertificationInputContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
