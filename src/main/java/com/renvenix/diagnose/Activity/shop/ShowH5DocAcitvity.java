/*
 * Hosts a ShowH5DocFragment built from the title and HTML string extras, read under the fragment's
 * TITLE_KEY and CONTENT_KEY.
 */
package com.renvenix.diagnose.activity.shop;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class ShowH5DocAcitvity extends TSActivity {
    @Override
    public Fragment getFragment() {
        return ShowH5DocFragment.newInstance(getIntent().getStringExtra(ShowH5DocFragment.TITLE_KEY),getIntent().getStringExtra(ShowH5DocFragment.CONTENT_KEY));
    }

    @Override
    public void componentInject() {

    }
}
