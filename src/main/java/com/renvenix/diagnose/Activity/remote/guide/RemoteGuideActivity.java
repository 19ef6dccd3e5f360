/*
 * Shows RemoteGuideFragment built from the intent's extras, and injects nothing because
 * componentInject is empty.
 */
package com.renvenix.diagnose.activity.remote.guide;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * 远程引导页面
 */
public class RemoteGuideActivity extends TSActivity {
    @Override
    public Fragment getFragment() {
        return RemoteGuideFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
    }
}
