/*
 * Screen that hosts HisDecodingFragment, handing it the starting intent's extras as fragment
 * arguments.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class HisDecodingActivity extends TSActivity {

    @Override
    public Fragment getFragment() {
        return HisDecodingFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {

    }
}
