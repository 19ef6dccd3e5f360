/*
 * Pairs a view that shows a UserCertificationInfo with a presenter that fetches it when
 * getCertificationInfo is called.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;

public interface CertificationDetailContract {
    interface View extends IBaseView<Presenter> {
        /**
         * Called with the fetched certification to display.
         */
        void setCertificationInfo(UserCertificationInfo info);
    }

    interface Presenter extends IBasePresenter {
        void getCertificationInfo();
    }
}
