/*
 * Covers news categories for the add-news screen. The presenter's getInfoType has no return value,
 * the view's setInfoType accepts a list, and getInfoTypeBean returns a list directly.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.InfoTypeCatesBean;

import java.util.List;

public interface AddInfoContract {
    interface View extends IBaseView<Presenter> {
        void setInfoType(List<InfoTypeCatesBean> infoTypes);
    }

    interface Presenter extends IBasePresenter {
        void getInfoType();

        List<InfoTypeCatesBean> getInfoTypeBean();
    }
}
