package com.evratix.thinksnsplus.modules.information.infomain;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface InfoMainContract {
    interface InfoContainerView extends IBaseView<IBasePresenter> {
    }

    interface InfoListView extends IBaseView<IBasePresenter> {
    }
}
