/*
 * Activity that shows one feedback-history record by hosting DiagLogHistoryDetailFragment, passing
 * the launching intent's extras on as its arguments.
 */
package com.renvenix.feedback;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.x431.diag.R;

/**
 * 反馈记录详情Activity
 */
public class DiagnoseFeedbackHistoryDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setLeftTitleVisibility(View.GONE);

		setContentView(R.layout.layout_common_fragment);

		// On recreation the framework restores the fragment itself, so adding it again here would
		// stack a second copy.
		if (savedInstanceState == null) {
			showFragmentWithArgs(DiagLogHistoryDetailFragment.class.getName(), getIntent().getExtras(), false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity on key-down and consumes the event, so the base handler never
		// sees it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
