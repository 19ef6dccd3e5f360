package com.evratix.thinksnsplus.modules.home.acceleration.list;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListFragment;

/**
 * Hosts the acceleration list screen; all content comes from the fragment returned by getFragment.
 */
public class AccelerationListActivity extends TSActivity {

    @Override
    public Fragment getFragment() {
        return AccelerationListFragment.newInstance();
    }

    @Override
    public void componentInject() {

    }

}
