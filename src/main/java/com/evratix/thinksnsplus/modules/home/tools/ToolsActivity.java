/*
 * Hosts ToolsFragment as this screen's body through the TSActivity base, and leaves the injection
 * hook empty.
 */
package com.evratix.thinksnsplus.modules.home.tools;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class ToolsActivity extends TSActivity {
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return new ToolsFragment();
    }
}
