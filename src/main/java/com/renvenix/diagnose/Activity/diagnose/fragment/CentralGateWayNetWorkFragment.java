/*
 * Shows a central-gateway network topology screen. On activity creation it reads a serialized
 * layout bean from the fragment arguments, sets the subtitle, fills the activity's shared button
 * bar and adds a CentralTopoView built from the central ECU, help text, line colours and per-line
 * ECU lists. User actions go to the diagnose controller as "93" writes: a topology touch sends a
 * three-byte packet, the back key sends a single 0xff byte, and a bar button sends its position,
 * at most once per fragment instance.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvenix.diagnose.Activity.diagnose.view.CentralTopoView;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicCentralGateWayNetWorkLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class CentralGateWayNetWorkFragment extends BaseDiagnoseFragment {

    private String title;
    private String helpText;
    private ArrayList<Integer> lineColors;
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> ecuDataLists;
    private ArrayList<BasicButtonBean> buttons;
    private BasicEcuNetWorkLayoutBean centralEcu;
    private DynamicButtonGroup buttonGroup;
    /**
     * Set after the first button write and never cleared in this class, so every later button
     * click is ignored.
     */
    private boolean commandSent = false;
    private FrameLayout topoContainer;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_centralgatewaynetwork, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments every field stays null, and those nulls are still passed to the
        // subtitle and the topology view.
        if (bundle != null) {
            BasicCentralGateWayNetWorkLayoutBean object = (BasicCentralGateWayNetWorkLayoutBean) bundle.getSerializable("central_data");
            title = object.getTitle();
            helpText = object.getHelp();
            lineColors = object.getArLayoutLineColor();
            ecuDataLists = object.getArrEcuData();
            buttons = object.getArBtn();
            centralEcu = object.getCentralGateWayeEcu();
            LogUtils.log("devtag", "CentralGateWayNetWorkFragment   " + object.toString());
        }
        getDiagnoseController().getRunningInfoLocal().setSubTitle(title);
        setupTopoView();
    }

    private void setupTopoView() {
        // Must run before updateButtons, which changes the bar's visibility without checking it
        // for null.
        setupButtonGroup();
        updateButtons(buttons);
        topoContainer = (FrameLayout) rootView.findViewById(R.id.fl_menu_topo);
        final CentralTopoView topoView = new CentralTopoView(context, centralEcu, helpText, lineColors, ecuDataLists);
        topoContainer.addView(topoView);
        topoView.setonDownActionListener(new CentralTopoView.TopoClickListener() {
            @Override
            public void onPress(float x, float y) {
                // The touch coordinates are not used. The view's own current selection decides the
                // target, and a null selection sends nothing.
                BasicEcuNetWorkLayoutBean basicEcuNetWorkLayoutBean = topoView.getSelectedBean();
                if (null != basicEcuNetWorkLayoutBean) {
                    LogUtils.log("devtag", "CentralTopoView   onDown  " + "第" + basicEcuNetWorkLayoutBean.getRetOpType() + "线，第" + basicEcuNetWorkLayoutBean.getPos() + "位置");
                    // Report the touched ECU's line and position
                    byte[] data = new byte[3];
                    data[0] = (byte) 0xfe;
                    data[1] = (byte) (basicEcuNetWorkLayoutBean.getRetOpType() & 0xff);
                    data[2] = (byte) (basicEcuNetWorkLayoutBean.getPos() & 0xff);
                    getDiagnoseController().writeData("93", data);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the 0xff byte goes to the controller and true is returned, so the
        // default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            byte[] data = new byte[1];
            data[0] = (byte) 0xff;
            getDiagnoseController().writeData("93", data);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The bar is still cached here, so it is only reset, given the new screen width and
        // refilled; the click listener is not attached again.
        setupButtonGroup();
        updateButtons(buttons);
    }

    @Override
    public void onDestroyView() {
        releaseButtonGroup();
        super.onDestroyView();
    }

    private void showCentralGateWayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_launcher);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_central_gate_way, null);
        builder.setView(view);
        builder.show();
    }

    private void setupButtonGroup() {
        int maxWidth = getResources().getDisplayMetrics().widthPixels;
        if (buttonGroup == null) {
            buttonGroup = (DynamicButtonGroup) getActivity().findViewById(R.id.at_btn);
            // The listener is attached only on the first lookup and only when the fragment is
            // operable, so a non-operable bar never reports clicks.
            if (isOperable()) {
                buttonGroup.setOnItemClickListener(itemClickListener);
            }
        }
        buttonGroup.reset();
        buttonGroup.setWidthLimit(maxWidth);
    }

    private void releaseButtonGroup() {
        // Nulling the field makes the next setupButtonGroup look the bar up again from the
        // activity.
        if (buttonGroup != null) {
            buttonGroup.release();
            buttonGroup = null;
        }
    }

    private void updateButtons(ArrayList<BasicButtonBean> buttons) {
        int size;
        if (buttons == null) {
            size = 0;
        } else {
            size = buttons.size();
        }
        // A null or empty list hides the bar.
        if (size == 0) {
            buttonGroup.setVisibility(View.GONE);
        } else {
            buttonGroup.setVisibility(View.VISIBLE);
            // With auto upload or feedback enabled and the fragment not operable, the bar is
            // hidden but still filled with the buttons.
            if ((SpecialLogUploader.isAutoUploadEnabled() || SpecialLogUploader.isFeedbackEnabled()) && !isOperable()) {
                buttonGroup.setVisibility(View.GONE);
            }
            if (buttonGroup != null) {
                buttonGroup.setButtons(0, buttons, true);
            }
        }
    }

    private DynamicButtonGroup.ButtonClickListener itemClickListener =
            new DynamicButtonGroup.ButtonClickListener() {
                @Override
                public void onButtonClick(int position) {
                    // A diagnose status of 0 drops the click without setting commandSent, so a
                    // later click can still be sent.
                    if (getDiagnoseController().getRunningInfoLocal().getDiagnoseStatue() == 0) {
                        return;
                    }
                    // Only one button command is sent per menu
                    if (commandSent) {
                        return;
                    }
                    getDiagnoseController().setVisibility2(1);
                    byte[] data = new byte[1];
                    // Only the low byte of the position is sent; for example, position 3 becomes
                    // 0x03.
                    data[0] = (byte) (position & 0xff);
                    getDiagnoseController().writeData("93", data);
                    commandSent = true;
                }
            };
}
