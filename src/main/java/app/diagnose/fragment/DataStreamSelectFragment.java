/*
 * Shows data stream items from the "DataStreamSelect" argument in a grid and lets the user check
 * them. The items are read in onAttach, so they are ready when initView builds the adapter in
 * onActivityCreated. Grid taps toggle items only while the fragment is active. Action button 0
 * checks the visible items, and button 1 starts a session with the checked items, or shows a toast
 * if none are checked.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import app.printer2.ToastUtils2;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.x431.diag.R;
import diag.ui.adapter.MenuSelectAdapter;

import java.util.ArrayList;

public class DataStreamSelectFragment extends BaseDiagnoseFragment2 implements
		AdapterView.OnItemClickListener {

	private GridView gridView = null;
	private MenuSelectAdapter adapter = null;
	private ArrayList<BasicSelectMenuBean> selectableItems = null;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_datastream_custom_select,
				container, false);
	}


	@Override
	public String getTitle() {
		return getString(R.string.fragment_title_datastreamselect);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Without arguments, selectableItems stays null and initView sets no adapter.
		Bundle arguments = this.getArguments();
		if (arguments != null) {
			selectableItems = (ArrayList<BasicSelectMenuBean>) arguments
					.getSerializable("DataStreamSelect");
		}
	}


	private void initView() {
		gridView = (GridView) getActivity().findViewById(R.id.gridview_select);
		// Sets no menu entries and two button labels, page select-all and confirm.
		setRightMenu(new String[] {},
				R.string.btn_pageselectall, R.string.btn_confirm);
		if (selectableItems != null) {
			adapter = new MenuSelectAdapter(selectableItems, "DataStream", getActivity(), false, false, -1, "");
			gridView.setAdapter(adapter);
		}
		if (isActive()) {
			gridView.setOnItemClickListener(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (isActive()) {
			adapter.toggleItem(position);
		}
	}

	@Override
	public void onActionButtonClick(int buttonIndex, View v) {
		super.onActionButtonClick(buttonIndex, v);
		switch (buttonIndex) {
		case 0:
			// select the items currently visible in the grid
			adapter.checkRange(gridView.getFirstVisiblePosition(),gridView.getLastVisiblePosition());
			break;
		case 1:
			// Resets the jump type before any session is started.
			getDiagnoseView().getRunningInfoLocal().setDataStreamJumpType(0);
			if (adapter.countChecked() == 0) {
				ToastUtils2.showToast(context,context.getString(R.string.toast_need_one_item));
			} else {
				String items = adapter.getSortedCheckString();
				// Sends the checked items as the adapter's sorted string in a session of type "3".
				getDiagnoseView().startSession("3", items, 3);
			}
			break;
		}
	}

}
