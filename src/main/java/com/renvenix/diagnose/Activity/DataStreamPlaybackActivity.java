/*
 * Hosts PlaybackFragment in the common fragment layout, handing it the launching intent's extras
 * unchanged. On a key press, the activity finishes itself once the fragment's static exitRequested
 * flag is set.
 */
package com.renvenix.diagnose.Activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.renvenix.diagnose.Activity.datastream.PlaybackFragment;
import com.renvenix.x431.diag.R;

public class DataStreamPlaybackActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_common_fragment);
		showFragmentWithArgs(PlaybackFragment.class.getName(), getIntent().getExtras(), false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After finish() is requested, the key event is still passed on to the base class
		// handling.
		if (PlaybackFragment.exitRequested) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
