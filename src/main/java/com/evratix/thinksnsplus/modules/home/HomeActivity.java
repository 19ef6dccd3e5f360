package com.evratix.thinksnsplus.modules.home;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * The main screen: hosts HomeFragment, which injects itself through DaggerHomeComponent.
 */
public class HomeActivity extends TSActivity {
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return HomeFragment.newInstance(getIntent().getExtras());
    }
}
