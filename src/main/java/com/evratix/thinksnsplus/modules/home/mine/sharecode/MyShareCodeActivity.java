/*
 * Hosts MyShareCodeFragment and passes the launching intent's extras as its arguments; injection
 * is left to the fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class MyShareCodeActivity extends TSActivity {

    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return MyShareCodeFragment.newInstance(getIntent().getExtras());
    }
}
