/*
 * Hosts the black-box chart screen: the base activity gets its content from getFragment, which
 * builds the fragment from this activity's intent extras, and componentInject does nothing.
 */
package com.renvenix.diagnose.activity.blackbox.chart;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class BlackBoxDSChartShowActivity extends TSActivity {
    @Override // com.evratix.baseproject.base.TSActivity
    public void componentInject() {
    }

    @Override // com.evratix.baseproject.base.TSActivity
    public Fragment getFragment() {
        return BlackBoxDSChartShowFragment.newInstance(getIntent().getExtras());
    }
}
