package com.evratix.thinksnsplus.modules.home.tools;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts ToolsFragment as its only content; it has no dependencies to inject, so componentInject
 * does nothing.
 */
public class ToolsActivity extends TSActivity {
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return new ToolsFragment();
    }
}
