/*
 * Shows the central gateway network as a two-line topology view plus a row of dynamic buttons, and
 * reports the user's choices to the diagnose controller as data on command "93". onActivityCreated
 * unpacks the "dual_data" bean into fields, then setupTopoView builds the button row before adding
 * the topology view. A button click sends its index, a touch on an ECU sends a three-byte
 * selection, and the back key sends a single byte. The button group belongs to the activity, so it
 * is looked up lazily, rebuilt on configuration change and released when the view is destroyed.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvenix.diagnose.Activity.diagnose.view.DualTopoView;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDualHighSpeedLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 中央网关
 */
public class CentralGatewayNetworkFragment extends BaseDiagnoseFragment {

    private String title;
    private String help;
    private FrameLayout topoContainer;
    private ArrayList<String> lineTitles;
    private ArrayList<Integer> lineColors;
    /**
     * One list of ECU beans per line, passed to the topology view together with the line titles
     * and colors.
     */
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> lineEcus;
    private ArrayList<BasicEcuNetWorkLayoutBean> publicEcus;
    private ArrayList<BasicButtonBean> buttons;
    /**
     * Latches after the first accepted button click so that later clicks return early.
     */
    private boolean commandSent = false;

    private DynamicButtonGroup buttonGroup;
    private DynamicButtonGroup.ButtonClickListener buttonListener = new DynamicButtonGroup.ButtonClickListener() {
        @Override
        public void onItemClick(int index) {
            // Clicks are dropped while the diagnose status is 0.
            if (getDiagnoseController().getRunningInfoLocal().getDiagnoseStatue() == 0) {
                return;
            } else {
                if (commandSent) {
                    return;
                }
                getDiagnoseController().setVisibility2(1);
                byte[] para = new byte[1];
                // Only the low byte of the index is sent, so index 3 sends 0x03 and index 256
                // would send 0x00.
                para[0] = (byte) ((int) (index & 0xFF));
                getDiagnoseController().writeData("93", para);
                commandSent = true;
            }
        }
    };

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_centralgatewaynetwork, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The bean is copied field by field; without arguments every field stays null and the
            // subtitle below is set to null.
            BasicDualHighSpeedLayoutBean disss = (BasicDualHighSpeedLayoutBean) bundle.getSerializable("dual_data");
            title = disss.getTitle();
            help = disss.getHelp();
            lineTitles = disss.getArLayoutLineTitle();
            lineColors = disss.getArLayoutLineColor();
            lineEcus = disss.getArLayoutLineECUs();
            publicEcus = disss.getArPublicECUs();
            buttons = disss.getArBtn();

        }
        getDiagnoseController().getRunningInfoLocal().setSubTitle(title);

        setupTopoView();
    }

    private void setupTopoView() {
        // The button group must exist before updateButtons, which calls methods on it without a
        // null check in the empty case.
        initButtonGroup();
        updateButtons(buttons);
        topoContainer = (FrameLayout) mRootView.findViewById(R.id.fl_menu_topo);
        final DualTopoView dualTopoView = new DualTopoView(mContext, title, help, lineTitles, lineColors, lineEcus, publicEcus);
        dualTopoView.setonDownActionListener(new DualTopoView.TouchListener() {
            @Override
            public void onDown(float x, float y) {
                BasicEcuNetWorkLayoutBean selectBean = dualTopoView.getSelectedBean();
                if (null != selectBean) {
                    // 发送所选ECU的线路和位置
                    LogUtils.log("sarah", "DualTopoView" + "   onDown  " + "第" + selectBean.getRetOpType() + "线，第" + selectBean.getPos() + "位置");

                    byte[] param = new byte[3];
                    param[0] = (byte) 0xFE;
                    param[1] = (byte) ((int) (selectBean.getRetOpType() & 0xFF));
                    param[2] = (byte) ((int) (selectBean.getPos() & 0xFF));

                    getDiagnoseController().writeData("93", param);
                }
            }
        });
        topoContainer.addView(dualTopoView);
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Back sends a single 0xFF on "93" and returns true, so the default back handling does not
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            byte[] param = new byte[1];
            param[0] = (byte) 0xFF;
            getDiagnoseController().writeData("93", param);
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The screen width may have changed, so the group is reset, given the new width limit and
        // filled again.
        initButtonGroup();
        updateButtons(buttons);
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference makes the next initButtonGroup look the view up in the activity
        // again.
        releaseButtonGroup();
        super.onDestroyView();
    }

    private void showGateWayDialog() {
        AlertDialog.Builder gatewayAlerDialg = new AlertDialog.Builder(mContext);
        gatewayAlerDialg.setIcon(R.drawable.ic_launcher);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_central_gate_way, null);
        gatewayAlerDialg.setView(view);
        gatewayAlerDialg.show();
    }

    private void initButtonGroup() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        if (buttonGroup == null) {
            // The view comes from the activity layout, not mRootView, and gets the click listener
            // only when isOperable() holds at this first lookup.
            buttonGroup = (DynamicButtonGroup) getActivity().findViewById(R.id.at_btn);
            if (isOperable()) {
                buttonGroup.setOnItemClickListener(buttonListener);
            }
        }
        // reset runs on every call so buttons added earlier are not duplicated when updateButtons
        // adds them again.
        buttonGroup.reset();
        buttonGroup.setWidthLimit(screenWidth);
    }

    private void releaseButtonGroup() {
        if (buttonGroup != null) {
            buttonGroup.release();
            buttonGroup = null;
        }
    }

    private void updateButtons(ArrayList<BasicButtonBean> buttons) {
        int buttonCount = (buttons == null ? 0 : buttons.size());
        if (0 == buttonCount) {
            buttonGroup.setVisibility(View.GONE);

        } else {
            buttonGroup.setVisibility(View.VISIBLE);

            // When automatic upload or feedback is enabled and the fragment is not operable, the
            // group is hidden again, though the buttons are still added below.
            if (SpecialLogUploader.isAutoUploadEnabled() || SpecialLogUploader.isFeedbackEnabled()) {
                if (!isOperable()) {
                    buttonGroup.setVisibility(View.GONE);
                }
            }

            if (buttonGroup != null) {
                buttonGroup.addButtons(0, buttons, true);
            }
        }
    }

}
