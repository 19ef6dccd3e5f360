/*
 * Shows text in one TextView of the diagnose activity: the first text comes from the fragment
 * arguments in onAttach and is set once the activity exists. After that, each formatted message
 * the diagnose host pushes through onMessage replaces it.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import diagnose.ui.callback.DiagnoseResultListener;

/**
 * 诊断activity中煲机窗口Fragment
 */
public class AgingWindowFragment extends BaseDiagnoseFragment2 implements DiagnoseResultListener {
	private TextView contentView;
	private String content = "";

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    return inflater.inflate(R.layout.fragment_argingwindow, container, false);
	}

	@Override
	public String getFragmentTitle() {
		return getString(R.string.fragment_title_agingwindow);
	}

	public String getDisplayContent() {
		// A missing argument leaves content null, so null and empty both become an empty string
		// here.
		return TextUtils.isEmpty(content) ? "" : content;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		contentView = (TextView) getActivity().findViewById(R.id.tv_datashow);
		contentView.setText(content);
		// Registration comes after contentView is assigned, so messages from the host find the
		// view already in place.
		getDiagnoseHost().setDataStreamListener(this);
		getDiagnoseHost().getRunningInfoLocal().setSubTitle(getString(R.string.fragment_title_agingwindow));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	Bundle bundle = getArguments();
	if (bundle != null) {
			content = bundle.getString("ArgingContent");
		}
	}

	@Override
	public void onMessage(String formatData) {
		contentView.setText(formatData);
	}
}
