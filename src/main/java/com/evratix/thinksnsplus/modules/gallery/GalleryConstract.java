package com.evratix.thinksnsplus.modules.gallery;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Empty contract for the gallery view and presenter; nothing is added to the base interfaces.
 */
public interface GalleryConstract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
