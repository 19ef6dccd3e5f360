/*
 * Hosts the data stream selection screen: the base activity asks getFragment for its content,
 * which passes the launching intent's extras unchanged into BlackBoxDatastreamSelectFragment.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class BlackBoxDatastreamSelectActivity extends TSActivity {

    @Override
    public Fragment getFragment() {
        Bundle arg = getIntent().getExtras();
        return BlackBoxDatastreamSelectFragment.newInstance(arg);
    }

    @Override
    public void componentInject() {

    }
}
