/*
 * Compares two sets of system statuses passed in the page arguments. The chosen list and the
 * current list are each filtered and then merged into one list by FormatUtils. The merged list is
 * shown in an expandable list with every group open. The title menu's print, home and current
 * items are disabled on this page. Back pops the page off the fragment back stack, and destroying
 * it resets the isAdd flag on the current list's elements.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.StatusListFilter;
import com.renvenix.diagnose.Activity.diagnose.adapter.SystemCodeCompareAdapter;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class SystemStatusCompareFragment extends BaseDiagnoseFragment {
	private ExpandableListView codeListView;
	private SystemCodeCompareAdapter compareAdapter;
	private ArrayList<BasicSystemStatusBean> chosenStatusList;
	private TextView preCodeView;
	private TextView postCodeView;
	private ArrayList<BasicSystemStatusBean> statusList;
	private ArrayList<BasicSystemStatusBean> mergedStatusList;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both lists start empty, so a missing argument key leaves an empty list rather than null
		// for the merge.
		chosenStatusList = new ArrayList<BasicSystemStatusBean>();
		statusList = new ArrayList<BasicSystemStatusBean>();
		Bundle bundle = getPageArguments();
		if (bundle.containsKey("ChosenSystemStatus")) {
			chosenStatusList = (ArrayList<BasicSystemStatusBean>) bundle
					.getSerializable("ChosenSystemStatus");
			// getSerializable can return null, which skips the filter and leaves chosenStatusList
			// null.
			if (null != chosenStatusList)
				chosenStatusList = StatusListFilter.filter(chosenStatusList, 1);
		}
		if (bundle.containsKey("SystemStatus")) {
			statusList = (ArrayList<BasicSystemStatusBean>) bundle
					.getSerializable("SystemStatus");
			statusList = StatusListFilter.filter(statusList,1);
		}
		initViews();
	}

	public String getTitle() {
		return getString(R.string.btn_compares_results);
	}

	private void initViews() {
		setTitle2(R.string.btn_compares_results);
		preCodeView = (TextView) getActivity().findViewById(R.id.tv_sys_code_pre);
		postCodeView = (TextView) getActivity().findViewById(R.id.tv_sys_code_post);
		preCodeView.setText(R.string.pre);
		postCodeView.setText(R.string.post);
		setTitleMenuEnabled(printTag, false);
		setTitleMenuEnabled(homeTag, false);
		setTitleMenuEnabled(currentTag, false);

		codeListView = (ExpandableListView) getActivity().findViewById(R.id.lv_sys_code_list);
		// The chosen list is passed as the first argument and the current list as the second.
		mergedStatusList = FormatUtils.mergeStatusLists(chosenStatusList, statusList);

		compareAdapter = new SystemCodeCompareAdapter(context, mergedStatusList);
		codeListView.setAdapter(compareAdapter);
		// Every group is expanded so all rows are visible at once; the count comes from the merged
		// list the adapter was given.
		for (int i = 0; i < mergedStatusList.size(); i++) {
			codeListView.expandGroup(i);
		}
	}

	
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_systemstatuscode_compare, container, false);
		return rootView;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Pops every back stack entry down to and including the one named after this class,
			// then consumes the key.
			getActivity().getSupportFragmentManager().popBackStackImmediate(
					SystemStatusCompareFragment.class.getName(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Gives the list focus each time the page resumes.
		codeListView.requestFocus();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears isAdd on each element of statusList as filtered above; the chosen list's elements
		// are left as they are.
		for (int i = 0; i < statusList.size(); i++) {
			statusList.get(i).setIsAdd(false);
		}
	}

}
