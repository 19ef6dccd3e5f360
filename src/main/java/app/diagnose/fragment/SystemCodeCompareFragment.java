/*
 * Compares two lists of system status beans from the fragment arguments and shows the result in an
 * expandable list with its groups expanded. onActivityCreated reads "ChosenSystemStatus" and
 * "SystemStatus", filters each with filterBeans(..., 1), then initView passes them to
 * DiagnoseUtils.compareLists, whose result backs the adapter. On destroy the isAdd flag of each
 * source bean is cleared. Back pops this fragment and every entry above it off the support back
 * stack.
 */
package app.diagnose.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import app.config2.DiagnoseUtils;
import diag.ui.adapter.CodeCompareAdapter;
import diag.ui.adapter.SystemStatusAdapter3;

import java.util.ArrayList;

/**
 * 对比结果页面
 */
public class SystemCodeCompareFragment extends BaseDiagnoseFragment2 {
    private ExpandableListView codeList;
    private ArrayList<BasicSystemStatusBean> sourceStatus;
    private ArrayList<BasicSystemStatusBean> chosenStatus;
    private ArrayList<BasicSystemStatusBean> compareItems;
    private CodeCompareAdapter codeAdapter;
    private TextView preText;
    private TextView postText;

    /**
     * Needs chosenStatus and sourceStatus assigned first, so onActivityCreated calls it only after
     * reading the arguments.
     */
    private void initView() {
        setTitle(R.string.btn_compares_results);
        preText = (TextView) getActivity().findViewById(R.id.tv_sys_code_pre);
        postText = (TextView) getActivity().findViewById(R.id.tv_sys_code_post);
        preText.setText(R.string.pre);
        postText.setText(R.string.post);
        setTitleText(firstTitle, false);
        setTitleText(secondTitle, false);
        setTitleText(thirdTitle, false);

        codeList = (ExpandableListView) getActivity().findViewById(
                R.id.lv_sys_code_list);
        // Argument order matters: the chosen list goes first and the source list second.
        compareItems = DiagnoseUtils.compareLists(chosenStatus, sourceStatus);
        codeAdapter = new CodeCompareAdapter(context, compareItems);
        codeList.setAdapter(codeAdapter);
        // Uses the size of compareItems as the number of groups to expand, so every compared item
        // starts open.
        for (int i = 0; i < compareItems.size(); i++) {
            codeList.expandGroup(i);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_systemstatuscode_compare, container, false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.btn_compares_results);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both lists start empty, so a missing key leaves an empty list rather than null for the
        // comparison.
        chosenStatus = new ArrayList<BasicSystemStatusBean>();
        sourceStatus = new ArrayList<BasicSystemStatusBean>();
        Bundle bundle = getFragmentArguments();
        if (bundle.containsKey("ChosenSystemStatus")) {
            chosenStatus = (ArrayList<BasicSystemStatusBean>) bundle
                    .getSerializable("ChosenSystemStatus");
            // The chosen list is filtered only when the stored value is not null; otherwise the
            // null from getSerializable is kept.
            if (null != chosenStatus) {
                chosenStatus = SystemStatusAdapter3.filterBeans(chosenStatus,
                        1);
            }
        }
        if (bundle.containsKey("SystemStatus")) {
            sourceStatus = (ArrayList<BasicSystemStatusBean>) bundle
                    .getSerializable("SystemStatus");
            sourceStatus = SystemStatusAdapter3.filterBeans(sourceStatus, 1);
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears isAdd on every bean of the filtered source list when the fragment is destroyed.
        for (int i = 0; i < sourceStatus.size(); i++) {
            sourceStatus.get(i).setIsAdd(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With POP_BACK_STACK_INCLUSIVE, the entry named after this class and everything above
            // it is popped. If no entry has that name, the back stack is left unchanged.
            getActivity()
                    .getSupportFragmentManager()
                    .popBackStack(SystemCodeCompareFragment.class.getName(),
                            getActivity().getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Gives the list focus each time the fragment resumes.
        codeList.requestFocus();
    }
}
