/*
 * Shows a central gateway network topology built from the "central_data" argument bean and turns
 * user input into "93" commands for the diagnose activity. onActivityCreated copies the bean's
 * title, help text, line colours, ECU rows, buttons and central ECU into fields, sets the
 * subtitle, then calls setupTopoView. A press on a topology entry sends 0xfe followed by that
 * entry's line type and position. A bar button click sends the button id once, and the back key
 * sends a single 0xff. The button bar is found in the activity layout, rebuilt on configuration
 * change and released in onDestroyView.
 */
package app.diagnose.fragment;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvenix.diagnose.Activity.diagnose.view.CentralTopoView;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicCentralGateWayNetWorkLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diag.datastream.AppUtils;

import java.util.ArrayList;

public class CentralGateWayFragment extends BaseDiagnoseFragment2 {
    private String deviceName;
    private String helpText;
    private ArrayList<Integer> lineColors;
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> ecuData;
    private ArrayList<BasicButtonBean> buttonList;

    private FrameLayout topoContainer;
    private BasicEcuNetWorkLayoutBean centralEcu;
    private DynamicButtonGroup buttonGroup;

    // set once a button command has been sent; further button clicks are ignored
    private boolean busy = false;


    /**
     * setupButtonGroup must run before updateButtonGroup, because updateButtonGroup calls methods
     * on buttonGroup and only setupButtonGroup assigns it.
     */
    private void setupTopoView() {
        setupButtonGroup();
        updateButtonGroup(buttonList);

        topoContainer = (FrameLayout) rootView.findViewById(R.id.fl_menu_topo);
        // The topology view gets the central ECU, help text, line colours and ECU rows exactly as
        // read from the arguments.
        CentralTopoView topoView = new CentralTopoView(context, centralEcu, helpText, lineColors, ecuData);

        topoContainer.addView(topoView);

        topoView.setonDownActionListener(new CentralTopoView.TopoClickListener() {

            @Override
            public void onPress(float xPct, float yPct) {
                // The entry is read from the view at press time; when no entry is selected,
                // nothing is logged or sent.
                BasicEcuNetWorkLayoutBean bean = topoView.getSelectedBean();
                if (bean != null) {

                    MLog.e("devlog", "CentralTopoView   onDown  " + "第" + bean.getRetOpType() + "线，"
                            + "第" + bean.getPos() + "位置");
                    // Each value is masked to its low 8 bits, so line type 1 at position 3 gives
                    // {0xfe, 0x01, 0x03}, and a position of 258 would go out as 0x02.
                    byte[] cmd = {(byte) 0xfe, (byte) (bean.getRetOpType() & 0xff), (byte) (bean.getPos() & 0xff)};
                    getDiagnoseActivity().sendCommand("93", cmd);
                }
            }
        });
    }

    private void setupButtonGroup() {
        // Width is read on every call, so after a rotation the bar's width limit matches the new
        // orientation.
        int width = getResources().getDisplayMetrics().widthPixels;
        // The bar is looked up only once per view lifetime, and the click listener is attached
        // only then and only if canOperate() is true. Later calls just clear and re-limit it.
        if (buttonGroup == null) {
            buttonGroup = (DynamicButtonGroup) getActivity().findViewById(R.id.at_btn);
            if (canOperate())
                buttonGroup.setOnItemClickListener(buttonClickListener);
        }
        // Existing child views are cleared before updateButtonGroup sets the buttons again.
        buttonGroup.removeAllViews();
        buttonGroup.setWidthLimit(width);
    }

    /**
     * Nulling the field makes the next setupButtonGroup look the bar up and attach the listener
     * again.
     */
    private void releaseButtonGroup() {
        if (buttonGroup != null) {
            buttonGroup.release();
            buttonGroup = null;
        }
    }


    private void showGateWayDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setIcon(R.drawable.ic_launcher);

        View centralGateWayView = LayoutInflater.from(context).inflate(R.layout.layout_central_gate_way, null);
        build.setView(centralGateWayView);
        build.show();


    }

    private void updateButtonGroup(final ArrayList<BasicButtonBean> buttonList) {
        int count = buttonList == null ? 0 : buttonList.size();
        // A null or empty list hides the bar and sets no buttons.
        if (count == 0) {
            buttonGroup.setVisibility(View.GONE);
            return;
        } else {
            buttonGroup.setVisibility(View.VISIBLE);
        }
        // In remote or remote-assist mode without operating rights the bar is hidden, but the
        // buttons are still set on it.
        if ((AppUtils.isRemoteMode() || AppUtils.isRemoteAssistMode()) && !canOperate())
            buttonGroup.setVisibility(View.GONE);
        if (buttonGroup != null)
            buttonGroup.setButtons(0, buttonList, true);
    }

    private DynamicButtonGroup.ItemClickListener buttonClickListener = new DynamicButtonGroup.ItemClickListener() {
        @Override
        public void onItemClick(int id) {
            // Clicks are dropped while the title bar's diagnose status is 0, and after one click
            // has been sent.
            if (getDiagnoseActivity().getTitleBar().getDiagnoseStatue() == 0)
                return;
            if (busy)
                return;
            getDiagnoseActivity().setStep(1);
            // The id is masked to one byte, e.g. 260 is sent as 0x04. The busy flag is set only
            // after the send.
            getDiagnoseActivity().sendCommand("93", new byte[]{(byte) (0xff & id)});
            busy = true;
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
            // Without arguments every field stays null: the subtitle gets null, the topology gets
            // null data, and the button bar is hidden.
            BasicCentralGateWayNetWorkLayoutBean data = (BasicCentralGateWayNetWorkLayoutBean) bundle.getSerializable("central_data");
            deviceName = data.getTitle();
            helpText = data.getHelp();
            lineColors = data.getArLayoutLineColor();
            ecuData = data.getArrEcuData();
            buttonList = data.getArBtn();
            centralEcu = data.getCentralGateWayeEcu();

            MLog.e("devlog", "CentralGateWayNetWorkFragment   "
                    + data.toString());
        }

        getDiagnoseActivity().getTitleBar().setSubTitle(deviceName);
        setupTopoView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the bar so its width limit and buttons follow the new configuration.
        setupButtonGroup();
        updateButtonGroup(buttonList);
    }


    @Override
    public void onDestroyView() {
        // The bar belongs to the activity layout, so it is released here, before the fragment's
        // view is torn down.
        releaseButtonGroup();
        super.onDestroyView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: a single 0xff goes to the diagnose activity instead of the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            byte[] b = {(byte) 0xff};
            getDiagnoseActivity().sendCommand("93", b);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
