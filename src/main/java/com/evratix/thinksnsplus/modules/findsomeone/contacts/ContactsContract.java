package com.evratix.thinksnsplus.modules.findsomeone.contacts;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Empty contract that pairs the contacts view and presenter; neither side adds anything to the
 * base interfaces.
 */
public interface ContactsContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
