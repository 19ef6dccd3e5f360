/*
 * Hosts the acceleration timer screen by showing the fragment returned from
 * AccelerationTimerFragment.newInstance().
 */
package com.evratix.thinksnsplus.modules.home.acceleration;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * @Describe 加速计时页
 */

public class AccelerationTimerActivity extends TSActivity {
    @Override
    public Fragment getFragment() {
        return AccelerationTimerFragment.newInstance();
    }

    @Override
    public void componentInject() {

    }
}
