/*
 * Hosts the news list as a child fragment, under a toolbar titled from resources.
 */
package com.evratix.thinksnsplus.modules.information.infomain.container;

import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;
import com.evratix.thinksnsplus.modules.information.infomain.list.InfoListFragment;
import com.us.evtavo.R;

/** The news main: its title bar over the news list. */
public class InfoContainerFragment extends TSFragment<IBasePresenter> implements InfoMainContract.InfoContainerView {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_info_container;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.info_main_title);
    }

    @Override
    protected void initView(View rootView) {
        // Keeps a list fragment that the child fragment manager already holds, such as one
        // restored after a configuration change, so a repeated initView does not stack a second
        // list.
        if (getChildFragmentManager().findFragmentById(R.id.fl_info_list) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_info_list, new InfoListFragment()).commit();
        }
    }
}
