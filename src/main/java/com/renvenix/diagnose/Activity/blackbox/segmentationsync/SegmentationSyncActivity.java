/*
 * Hosts the black-box segmented upload screen by supplying a SegmentationsSyncFragment built from
 * the launching intent's extras.
 */
package com.renvenix.diagnose.activity.blackbox.segmentationsync;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * 分段
 */

public class SegmentationSyncActivity extends TSActivity {
    @Override
    public Fragment getFragment() {
        return SegmentationsSyncFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {

    }
}
