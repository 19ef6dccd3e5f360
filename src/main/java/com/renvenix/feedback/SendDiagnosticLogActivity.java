/*
 * Hosts SendDiagnosticLogFragment in a common fragment layout, passing the launching intent's
 * extras to it as arguments. The back key finishes the activity directly.
 */
package com.renvenix.feedback;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.x431.diag.R;

import app.feedback.SendDiagnosticLogFragment;

public class SendDiagnosticLogActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftTitleVisibility(View.GONE);
        setContentView(R.layout.layout_common_fragment);
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            // The intent's extras are forwarded unchanged as the fragment's arguments.
            addFragmentWithArgs(SendDiagnosticLogFragment.class.getName(), bundle);
        }
        // Sets a top padding of -100 on the container. setPadding takes pixel values, so this
        // shift is not scaled for screen density.
        findViewById(R.id.layout_fragment_contanier).setPadding(0, -100, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
