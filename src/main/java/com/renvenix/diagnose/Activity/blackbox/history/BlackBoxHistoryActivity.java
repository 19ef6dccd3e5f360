/*
 * Hosts the black box history screen by supplying a BlackBoxHistoryFragment built from this
 * activity's intent extras, with no injection step.
 */
package com.renvenix.diagnose.activity.blackbox.history;

import androidx.fragment.app.Fragment;


import com.evratix.baseproject.base.TSActivity;

public class BlackBoxHistoryActivity extends TSActivity {

    @Override
    public Fragment getFragment() {
        return BlackBoxHistoryFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {

    }


}
