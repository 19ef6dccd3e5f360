package com.evratix.thinksnsplus.modules.information.infomain.container;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

/** The news main's presenter: the container asks nothing itself; its list page reads the news. */
public class InfoContainerPresenter extends BasePresenter2<InfoMainContract.InfoContainerView> {
    public InfoContainerPresenter(InfoMainContract.InfoContainerView rootView) {
        super(rootView);
    }
}
