/*
 * Hosts AboutUsFragment, passing the launching Intent's extras straight through as fragment
 * arguments.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class AboutUsActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return AboutUsFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Left empty: nothing is injected here.
     */
    @Override
    protected void componentInject() {

    }
}
