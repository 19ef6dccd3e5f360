package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvenix.diagnose.Activity.diagnose.adapter.SelectMenuAdapter;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 图形显示模式，数据流页面，自定义选择项页面
 */
public class DataStreamSelectFragment extends DiagnoseBaseFragment implements AdapterView.OnItemClickListener {

    private GridView gridView = null;
    private SelectMenuAdapter selectAdapter = null;
    private ArrayList<BasicDataStreamBean> selectedItems = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The selection list comes from the arguments in onAttach, so it is available before
            // initGrid runs.
            selectedItems = (ArrayList<BasicDataStreamBean>) bundle.getSerializable("DataStreamSelect");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initGrid();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datastream_custom_select, container, false);
    }

    // 初始化数据及界面
    private void initGrid() {
        gridView = (GridView) getActivity().findViewById(R.id.gridview_select);
        setBottomMenu(new String[]{}, new int[]{R.string.btn_pageselectall, R.string.btn_confirm});
        // The adapter is attached only when a selection list was passed in. selectAdapter itself
        // is never assigned here.
        if (selectedItems != null) {
            gridView.setAdapter(selectAdapter);
        }
        if (isSelectEnabled()) {
            gridView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isSelectEnabled()) {
            selectAdapter.toggleItem(position);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_datastreamselect);
    }

    @Override
    public void onButtonClick(int type, View buttonView) {
        super.onButtonClick(type, buttonView);
        switch (type) {
            case 0:
                // Button 0 selects only the items currently visible in the grid.
                selectAdapter.selectVisible(gridView.getFirstVisiblePosition(), gridView.getLastVisiblePosition());
                break;
            case 1:
                String input;
                // The jump type is reset before the confirm check, so it stays at 0 even when the
                // selection is rejected.
                getDiagnoseActivity().getDiagnoseInfo().setDataStreamJumpType(0);
                // At least one item must be selected. Otherwise a toast is shown and nothing is
                // sent.
                if (selectAdapter.getSelectedCount() == 0) {
                    ToastUtils2.showToast(context,
                            context.getString(R.string.toast_need_one_item));
                    return;
                }

                input = selectAdapter.getSelectedString();
                // The selection string is sent as result "3" with type 3.
                getDiagnoseActivity().sendDiagnoseResult("3", input, 3);

                break;
            default:
                break;
        }

    }
}
