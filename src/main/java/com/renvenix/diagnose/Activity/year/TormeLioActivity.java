/*
 * Supplies the base activity with a TormeLioFragment built from the extras of the launching
 * intent; onCreate only defers to the base class and componentInject does nothing.
 */
package com.renvenix.diagnose.activity.year;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class TormeLioActivity extends TSActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }


    @Override
    protected Fragment getFragment() {
        // Extras are forwarded as they are, so the fragment sees whatever the caller put on the
        // intent.
        TormeLioFragment tormeLioFragment = TormeLioFragment.newInstance( this.getIntent().getExtras() );
        return tormeLioFragment;
    }

    @Override
    protected void componentInject() {

    }
}
