/*
 * Hosts the data stream playback screen, passing the launching intent's extras unchanged into
 * BlackboxDatastreamShowFragment through getFragment.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class BlackBoxDatastreamShowActivity extends TSActivity {
    @Override
    public Fragment getFragment() {
        Bundle arg = getIntent().getExtras();
        return BlackboxDatastreamShowFragment.newInstance(arg);
    }

    @Override
    public void componentInject() {

    }
}
