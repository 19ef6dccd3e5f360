/*
 * Shows a list of search keys, taken from the fragment arguments, as removable edit rows, and
 * opens a CacheModule fragment with them when OK is pressed. Removal goes through a Handler. A
 * message with what REMOVE_WHAT and an Integer index in obj removes that key and rebuilds every
 * row. Each row carries its index as its tag, along with the handler. Both key hooks return false,
 * so back handling is left to the default path.
 */
package app.diagnose.manager;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvenix.diagnose.Activity.diagnose.view.CanRemoveEdit;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diagnose.fragment.BaseDiagnoseFragment2;

import java.util.ArrayList;
import java.util.List;

public class FittingSearchFragment extends BaseDiagnoseFragment2 {
	public  static final String KEY_SEARCH_KEYS = "taobaoKey";
	private LinearLayout keysLayout;
	private Button okButton;
	private Drawable clearIcon;
	private List<String> searchKeys = new ArrayList<String>();
	private Handler removeHandler;
	/**
	 * Message code the remove handler reacts to; other codes are ignored.
	 */
	private final int REMOVE_WHAT = 123123;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_fittingssearch, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.fittings_search);
		initViews();
		setOptionVisibility(View.GONE);
		setHeaderEnabled(false);
	}

	@SuppressLint("HandlerLeak")
	private void initViews() {
		Bundle bundle = getArguments();
		if(bundle!=null){
			// The list comes straight from the arguments, so removals from it change the caller's
			// list; a missing key keeps the default list.
			ArrayList<String> keys = bundle.getStringArrayList("fittingsearchkey");
			if (keys != null) {
				searchKeys = keys;
			}
		}
		// Views are looked up through the activity, so the inflated layout must already be
		// attached when onActivityCreated runs initViews.
		keysLayout = (LinearLayout) getActivity().findViewById(R.id.keys_layout);
		okButton = (Button) getActivity().findViewById(R.id.fitting_search_ok);
		clearIcon = getResources().getDrawable(R.drawable.fittingsearch_edit_clear);
		removeHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						if (msg.what == REMOVE_WHAT) {
							// The index refers to the list as it was when the rows were last
							// built. Every removal rebuilds all rows, so tags stay matched to
							// positions from 0 to size minus one.
							int position = (Integer) msg.obj;
							searchKeys.remove(position);
							refreshKeyViews();
						}
					}
				};
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty key list does nothing, so CacheModule is never opened without keys.
				if(searchKeys.size()==0)
					return ;
				else {
					DiagnoseConstants.FAULTCODE_REFRESH = false;
					CacheModule module = new CacheModule();
					Bundle b = new Bundle();
					// The cast holds because searchKeys is always an ArrayList, either the initial
					// one or the list from the arguments.
					b.putStringArrayList(KEY_SEARCH_KEYS, (ArrayList<String>) searchKeys);
					addFragment(module.getClass().getName(), b);
				}
			}
		});
		refreshKeyViews();
	}
	
	public void refreshKeyViews() {
		keysLayout.removeAllViews();
		for (int i = 0; i < searchKeys.size(); i++) {
			CanRemoveEdit keyEdit = new CanRemoveEdit(getActivity());
			keyEdit.setText(searchKeys.get(i).toString() + "  ");
			keyEdit.clearFocus();
			keyEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimension(R.dimen.textsize_large_S));
			keyEdit.setHandler(removeHandler);
			keyEdit.setTag(i);
			keyEdit.setCursorVisible(true);
			keyEdit.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			keyEdit.setBackgroundResource(0);
			// All rows share one Drawable. setCompoundDrawables draws with the drawable's own
			// bounds, so those bounds are set to its minimum size first.
			clearIcon.setBounds(0, 0, clearIcon.getMinimumWidth(),
					clearIcon.getMinimumHeight());
			keyEdit.setCompoundDrawables(null, null, clearIcon, null);
			keysLayout.addView(keyEdit);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		MLog.d("fitting_log", "FittingSearchFragment.onKeyDown enter.");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			event.getAction();
		}
		return false;
	}

	@Override
	public boolean interceptBack() {
		return false;
	}
}
