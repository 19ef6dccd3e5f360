package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;

public interface DynamicDetailContract {
    interface View extends IBaseView<Presenter> {
        void setDynamicDetail(DynamicDetailBeanV2 feed);
    }

    interface Presenter extends IBasePresenter {
        void requestDynamicDetail(Long feedId);
    }
}
