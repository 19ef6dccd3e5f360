/*
 * Hosts the car model selection screen as a fragment inside the TSActivity container.
 */
package com.renvenix.diagnose.activity.model;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class SelectCarModelActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        // Forwards the launching intent's extras unchanged to the fragment factory.
        return SelectCarModelFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void componentInject() {
    }

}
