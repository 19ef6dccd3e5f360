/*
 * Report screen contract: the presenter sends the reason together with the resource being
 * reported, and the view has a single callback for when that went through.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

public interface ReportContract {
    interface View extends IBaseView<Presenter> {
        /** The report was taken: the screen closes. */
        void reportSuccess();
    }

    interface Presenter extends IBasePresenter {
        void report(String reason, ReportResourceBean reportResource);
    }
}
