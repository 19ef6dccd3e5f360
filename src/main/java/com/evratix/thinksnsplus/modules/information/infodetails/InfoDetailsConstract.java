/*
 * Pairs the news detail view, which shows one InfoListDataBean, with a presenter that is asked for
 * an article by its Long id.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.InfoListDataBean;

public interface InfoDetailsConstract {
    interface View extends IBaseView<Presenter> {
        void setInfoDetail(InfoListDataBean info);
    }

    interface Presenter extends IBasePresenter {
        void requestInfoDetail(Long newsId);
    }
}
