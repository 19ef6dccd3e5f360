/*
 * Contracts of the news main screen: a container view that needs only the base presenter, plus a
 * list view and a list presenter typed to InfoListDataBean.
 */
package com.evratix.thinksnsplus.modules.information.infomain;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.InfoListDataBean;

public interface InfoMainContract {
    /**
     * The container's presenter type is the bare IBasePresenter, so the container view calls no
     * news methods.
     */
    interface InfoContainerView extends IBaseView<IBasePresenter> {
    }

    interface InfoListView extends ITSListView<InfoListDataBean, InfoListPresenter> {
    }

    interface InfoListPresenter extends ITSListPresenter<InfoListDataBean> {
    }
}
