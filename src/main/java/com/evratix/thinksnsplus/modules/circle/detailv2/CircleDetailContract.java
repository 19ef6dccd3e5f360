package com.evratix.thinksnsplus.modules.circle.detailv2;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CircleDetailContract {
    interface View extends IBaseView<Presenter> {
    }

    interface ViewV2 extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
