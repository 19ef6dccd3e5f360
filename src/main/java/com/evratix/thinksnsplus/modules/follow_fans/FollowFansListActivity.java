/*
 * Hosts the follow/fans pager screen: the base activity asks getFragment for its content, which
 * builds a FollowFansPagerFragment from the launching intent's extras, and componentInject does
 * nothing here.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

import follow.fans.di.FollowFansPagerFragment;

/**
 * @Describe 关注 \粉丝界面
 */

public class FollowFansListActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The extras are passed on unchanged, so whatever the caller put in the intent configures the
     * pager.
     */
    protected FollowFansPagerFragment createFragment() {
        return FollowFansPagerFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }

}
