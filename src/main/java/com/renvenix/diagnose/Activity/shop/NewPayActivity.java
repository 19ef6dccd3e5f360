package com.renvenix.diagnose.activity.shop;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/** The pay screen for the soft list passed as "listdata"; PayFragment sets RESULT_OK once paid. */
public class NewPayActivity extends TSActivity {

    @Override
    public void componentInject() {

    }

    @Override
    public Fragment getFragment() {
        return PayFragment.newInstance(getIntent().getExtras());
    }
}
