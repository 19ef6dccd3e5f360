/*
 * Shows the topic list by hosting a new TopicListFragment each time getFragment is called;
 * componentInject is empty, so nothing is injected here.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class TopicActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return new TopicListFragment();
    }

    @Override
    protected void componentInject() {

    }
}
