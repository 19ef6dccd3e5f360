package com.renvenix.diagnose.activity.shop;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evratix.baseproject.base.TSActivity;

/**
 * Registered with ARouter under this path, so callers open the screen by route string instead of
 * by class.
 */
@Route(path = "/soft/downloadlist")
public class DownloadSoftActivity extends TSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getFragment() {
        // Passes the launching intent's extras on to the fragment; getExtras returns null when the
        // caller attached none.
        return DownloadSoftFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }
}
