/*
 * Lets the user tick data streams in a grid and start a session with the chosen set. The list
 * arrives as the "DataStreamSelect" argument in onAttach, and initGrid binds it to a
 * SelectMenuAdapter. Taps toggle items only while the page is operable, and the confirm button
 * sends the adapter's check bits.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvenix.diagnose.Activity.diagnose.adapter.SelectMenuAdapter;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 图形显示模式，数据流页面，自定义选择项页面
 */
public class DataStreamSelectFragment extends BaseDiagnoseFragment implements AdapterView.OnItemClickListener {
    /** The graphs find their streams by sub-item (Sn): this select list chooses whole streams, so it stays false. */
    public static boolean subItemMode = false;

    private GridView gridView = null;
    private SelectMenuAdapter selectAdapter = null;
    private ArrayList<BasicSelectMenuBean> selectedItems = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onAttach, so the list is ready before onActivityCreated builds the grid.
            selectedItems = (ArrayList<BasicSelectMenuBean>) bundle.getSerializable("DataStreamSelect");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initGrid();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datastream_custom_select, container, false);
    }

    // 初始化数据及界面
    private void initGrid() {
        gridView = (GridView) getActivity().findViewById(R.id.gridview_select);
        setPageTitle(getTitle());
        // onBottomClick handles these two buttons as types 0 and 1.
        setBottomMenu(new String[]{}, new int[]{R.string.btn_pageselectall, R.string.btn_confirm});
        // The adapter is attached only when a selection list was passed in.
        if (selectedItems != null) {
            selectAdapter = new SelectMenuAdapter(selectedItems, "DataStream", getActivity(), false, false, -1, "");
            selectAdapter.setItemClickListener(new SelectMenuAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) { // a row takes its own taps, not the grid
                    // Routed through onItemClick so that row taps face the same isOperable check
                    // as grid taps.
                    DataStreamSelectFragment.this.onItemClick(gridView, null, position, position);
                }
            });
            gridView.setAdapter(selectAdapter);
        }
        // Grid taps are wired only if the page is operable at creation; onItemClick checks again
        // on each tap.
        if (isOperable()) {
            gridView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isOperable()) {
            selectAdapter.toggleItem(position);
        }
    }

    /** SelectMenuAdapter tells its host page of a check box's change; the adapter redraws the check itself. */
    public void onCheckStateChanged() {
    }

    public String getTitle() {
        return getString(R.string.fragment_title_datastreamselect);
    }

    @Override
    public void onBottomClick(int type, View buttonView) {
        super.onBottomClick(type, buttonView);
        if (selectAdapter == null) {
            return;
        }
        switch (type) {
            case 0:
                // Checks only the rows now on screen, from the first to the last visible position.
                selectAdapter.checkRange(gridView.getFirstVisiblePosition(), gridView.getLastVisiblePosition());
                break;
            case 1:
                String input;
                // The jump type is reset before the count check, so it changes even when nothing
                // is checked and the toast returns early.
                getDiagnoseController().getRunningInfoLocal().setDataStreamJumpType(0);
                if (selectAdapter.getCheckedCount() == 0) {
                    ToastUtils2.showToast(context,
                            context.getString(R.string.toast_need_one_item));
                    return;
                }

                input = selectAdapter.getCheckBits();
                // The session input is the adapter's check-bit string, and it is sent only when at
                // least one item is checked.
                getDiagnoseController().startSession("3", input, 3);

                break;
            default:
                break;
        }

    }
}
