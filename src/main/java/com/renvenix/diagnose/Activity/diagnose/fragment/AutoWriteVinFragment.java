/*
 * Shows a two-page pager for starting a VIN-based diagnosis and tracking its progress. Page 0 lets
 * the user read the VIN over OBD or type it in, and page 1 shows four steps: the device connection
 * and three steps driven by flow-chart data. The fragment registers itself with the session as
 * status and data listener in initViews, and with the host activity as result handler in onAttach;
 * onDestroyView undoes these and resets DiagnoseSession. Connection changes arrive in
 * onEnabledChanged, flow-chart updates in onFlowChart, and the scanned VIN in
 * handleActivityResult, which moves the pager to page 1.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.listener.ActivityResultHandler;
import com.renvenix.diagnose.Activity.diagnose.listener.DiagnoseDataListener;
import com.renvenix.diagnose.Activity.diagnose.listener.StatusListener;
import com.renvenix.diagnose.Activity.diagnose.listener.TimerListener;
import com.renvenix.diagnose.Activity.diagnose.listener.TitleListener;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartData;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * Acts as status listener, data listener and activity-result handler at once, so one instance must
 * be registered in each role for its pages to update.
 */
public class AutoWriteVinFragment extends BaseDiagnoseFragment implements StatusListener, ActivityResultHandler, DiagnoseDataListener {

    /**
     * 消息延迟访问界面控件
     */
    protected final int MSG_TIME_OUT = 0x2100;
    private final int MSG_READY = 0x2101;
    private final int MSG_STEP = 0x2102;

    /**
     * 超时时间
     */
    private final int TIMEOUT_SHORT = 10 * 1000;
    private final int TIMEOUT_LONG = 30 * 1000;

    /**
     * 超时提示
     */
    private final String timeoutKey = "AUTOSEARCH_TIME_OUT";

    /**
     * 点击“返回”退出标志
     */
    private boolean backPressed = false;

    /**
     * VIN面页面
     */
    private View vinScanPage;
    /**
     * 自动写VIN页面
     */
    private View autoWriteVinPage;
    /**
     * Holds the two pages in a fixed order: index 0 is vinScanPage and index 1 is
     * autoWriteVinPage.
     */
    private ViewPagerAdapter pagerAdapter;

    /**
     * 诊断设备是否连接
     */
    private boolean connected = false;
    /**
     * Set in createContentView, which runs before onActivityCreated, so it is non-null by the time
     * initViews gives it an adapter.
     */
    private ViewPager viewPager = null;
    /**
     * VIN扫码Reqeustcode
     */
    private final int vinScanRequestCode = 18;
    /**
     * Keeps the page arguments so serialNum and softpackageid can be reused later; stays null when
     * the page was opened without arguments.
     */
    private Bundle arguments;
    /**
     * Stays null when the host activity is not a TimerListener, in which case no activity results
     * reach handleActivityResult.
     */
    private TimerListener parentHost = null;
    /**
     * Page index taken from the arguments; it picks both the first page shown and the title, and
     * defaults to 0 when no arguments exist.
     */
    private int position = 0;
    /**
     * A value of 1 makes onActivityCreated save the vehicle info at once; 0 when there are no
     * arguments.
     */
    private int flag = 0;
    private ImageView imageAllowStep1;
    private ImageView imageAllowStep2;
    private ImageView imageAllowStep3;
    private ImageView imageConnecter;
    private ImageView imageReadVin;
    private ImageView imageAutoDiag;
    private ImageView imageAutoSaveData;

    private ProgressBar progressStep1;
    private ProgressBar progressStep2;
    private ProgressBar progressStep3;
    private ProgressBar progressStep4;
    private TextView textStep1;
    private TextView textStep2;
    private TextView textStep3;
    private TextView textStep4;
    private TextView textMessageTip;
    private TextView title2;
    private TextView title3;
    private TextView title4;
    /**
     * Filled on every onFlowChart call with the latest lists from the session.
     */
    private ArrayList<BasicFlowChartData> btnList;
    private ArrayList<BasicFlowChartData> flowPointList;

    /**
     * The cast throws ClassCastException when the activity does not implement TimerListener; the
     * catch logs it and leaves parentHost null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            parentHost = (TimerListener) activity;
            if (parentHost != null) {
                parentHost.setResultHandler(this);
            }
        } catch (Exception e) {
            LogUtils.log("XEE", "BaseDiagnoseFragment infaceFragmentParent Error:" + e.toString());
        }
    }

    /**
     * 响应结果
     */
    protected Handler handler = new Handler() {

        // Runs on the thread that created the fragment; the isAdded check drops messages that
        // arrive after detach, before any view or getString call.
        @Override
        public void handleMessage(Message msg) {

            // 防止崩溃
            if (!isAdded()) {
                return;
            }

            switch (msg.what) {
                case MSG_TIME_OUT:
                    // msg.obj must be non-null here because toString is called on it. When the
                    // session already has the auto-search timeout flag, nothing happens; otherwise
                    // diagnosis stops only if log upload is enabled.
                    if (timeoutKey.equals(msg.obj.toString())) {
                        boolean connect = DiagnoseSession.getInstance().hasFlag(DiagnoseSession.AUTOSEARCH_TIMEOUT_FLAG);
                        if (connect) {
                            return;
                        }
                        if (SpecialLogUploader.isLogUploadEnabled()) {
                            DiagnoseSession.getInstance().stopDiagnose();
                        }

                    }
                    break;

                case MSG_READY:

                    break;
                case MSG_STEP:

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Reads the position field from the arguments, not the pager's current page: 0 gives the VIN
     * input title and any other value gives the flow-chart title.
     */
    @Override
    public String getTitle() {
        String tmpTitle = null;
        int id = 0;
        switch (position) {
            case 0:
                id = R.string.vin_input;
                break;
            case 1:
            default:
                id = R.string.flow_chart_fragment_title;
                break;
        }
        tmpTitle = getString(id);
        return tmpTitle;
    }


    /**
     * Returns only the pager container; its two pages are built later in initViews.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = (ViewPager)contentView.findViewById(R.id.pager);
        return contentView;
    }

    /**
     * Arguments are read before initViews because initViews uses position to pick the first
     * visible page.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getPageArguments();
        if (bundle != null) {
            arguments = bundle;
            position = bundle.getInt("position");
            flag = bundle.getInt("flag");
        }

        if (flag == 1) {
            // 保存车辆信息
            FormatUtils.saveVehicleInfo(getActivity(), bundle.getString("serialNum"), bundle.getString("softpackageid"));
        }

        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        getTitle();
    }

    /**
     * Clears the key and status listeners and the activity result handler so the session and host
     * stop calling into a fragment whose views are gone, then resets session state and auto mode.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DiagnoseSession.getInstance().setRunning(false);

        if (getSession() != null) {
            getSession().setKeyEventListener(null);
            getSession().setStatusListener(null);
        }

        if (parentHost != null) {
            parentHost.setResultHandler(null);
        }
        DiagnoseSession.getInstance().setState(0);
        DiagnoseSession.getInstance().setAutoMode(false);
    }

    /**
     * Registers the listeners first, then inflates both pages without a parent so the pager
     * adapter can attach them.
     */
    public void initViews() {
        getSession().setStatusListener(this);
        getSession().setDiagnoseDataListener(this);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        autoWriteVinPage = inflater.inflate(R.layout.auto_write_vin_fragment, null);

        // 四个步骤
        imageAllowStep1=(ImageView) autoWriteVinPage.findViewById(R.id.image_allow_step1);
        imageAllowStep2=(ImageView) autoWriteVinPage.findViewById(R.id.image_allow_step2);
        imageAllowStep3=(ImageView) autoWriteVinPage.findViewById(R.id.image_allow_step3);

        imageConnecter=(ImageView) autoWriteVinPage.findViewById(R.id.image_connecter);
        imageReadVin=(ImageView) autoWriteVinPage.findViewById(R.id.image_read_vin);
        imageAutoDiag=(ImageView) autoWriteVinPage.findViewById(R.id.image_auto_diag);
        imageAutoSaveData=(ImageView) autoWriteVinPage.findViewById(R.id.image_auto_save_data);

        progressStep1=(ProgressBar)autoWriteVinPage.findViewById(R.id.progressbar_step1);
        progressStep2=(ProgressBar)autoWriteVinPage.findViewById(R.id.progressbar_step2);
        progressStep3=(ProgressBar)autoWriteVinPage.findViewById(R.id.progressbar_step3);
        progressStep4=(ProgressBar)autoWriteVinPage.findViewById(R.id.progressbar_step4);

        textStep1 = (TextView) autoWriteVinPage.findViewById(R.id.tv_step1);
        textStep2 = (TextView) autoWriteVinPage.findViewById(R.id.tv_step2);
        textStep3 = (TextView) autoWriteVinPage.findViewById(R.id.tv_step3);
        textStep4 = (TextView) autoWriteVinPage.findViewById(R.id.tv_step4);
        title2 = (TextView) autoWriteVinPage.findViewById(R.id.title2);
        title3 = (TextView) autoWriteVinPage.findViewById(R.id.title3);
        title4 = (TextView) autoWriteVinPage.findViewById(R.id.title4);
        textMessageTip = (TextView) autoWriteVinPage.findViewById(R.id.tv_message_tip);

        // clickListener is a field initializer, so it is already set when the OBD and manual-input
        // images get their click handlers here.
        vinScanPage = inflater.inflate(R.layout.vinscan_viewpage, null);
        vinScanPage.findViewById(R.id.img_vinscan_obd).setOnClickListener(clickListener);
        vinScanPage.findViewById(R.id.img_vinscan_input).setOnClickListener(clickListener);

        // ViewPager
        ArrayList<View> pageViews = new ArrayList<View>();
        pageViews.add(vinScanPage);
        pageViews.add(autoWriteVinPage);
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);

        // Replays the step 1 success state when a connection was reported before the views
        // existed.
        if (connected) {
            updateStepViews(connected);
        }

    }

    /**
     * 连接设备回调
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        // 设备已经连接好，且第一步已完成，就不需要再完成第一步
        LogUtils.log("sarah", "AutoWriteVinDiagnoseFragment   connectDevice");
        // A repeated true after connecting is ignored. A false cancels pending timeouts and
        // finishes the activity after a delay. If the device had connected earlier, connected
        // stays true and step 1 is redrawn as success; otherwise it shows failed.
        if (connected && enabled) {
            return;
        }
        if (enabled) {
            connected = true;
        } else {
            handler.removeMessages(MSG_TIME_OUT);
            exitFragment(true);
        }
        updateStepViews(connected);
    }

    /**
     * 设置第一步连接诊断设备显示
     *
     * @param running
     */
    private void updateStepViews(boolean running) {
        // 连接诊断设备

        if (running) {
            progressStep1.setVisibility(View.INVISIBLE);
            textStep1.setText(R.string.success);
            textMessageTip.setVisibility(View.INVISIBLE);
            // 第二步(读取VIN)
            if (LaunchUtils.isLandscape(context)) {
                imageAllowStep1.setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                imageAllowStep1.setImageResource(R.drawable.vin_scan_allow_normal_v);
            }

            progressStep2.setVisibility(View.VISIBLE);
            imageReadVin.setImageResource(R.drawable.vin_scan_step2_normal);

            textStep2.setVisibility(View.VISIBLE);
        } else {
            textStep1.setText(R.string.failed);
            textStep1.setTextColor(context.getResources().getColor(R.color.red_500));
            progressStep1.setVisibility(View.INVISIBLE);
            textMessageTip.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * List index 0 drives step 2, index 1 step 3 and index 2 step 4; entries beyond the third are
     * ignored. Status 1 shows a step as running and status 2 as done; other values only update the
     * title. Example: two entries with statuses 2 and 1 mark step 2 as succeeded and start the
     * step 3 spinner.
     */
    private void updateFlowChart(ArrayList<BasicFlowChartData> data) {

        if (backPressed) {
            // After back was pressed, "93" with a zero byte is sent before the list is processed,
            // on every later flow-chart update.
            getSession().sendCommand("93", new byte[]{0});
        }

        int size = data.size();

        for (int i = 0; i < size; i++) {

            BasicFlowChartData tempobject = data.get(i);
            int status = tempobject.getStatus();

            if (i == 0) {
                // Each title gets its step number in front, so a title "Read VIN" at index 0 shows
                // as "2.Read VIN".
                title2.setText("2." + tempobject.getTitle());
                if (status == 1) {
                    imageReadVin.setImageResource(R.drawable.vin_scan_step2_normal);
                    imageAllowStep1.setImageResource(R.drawable.vin_scan_allow_normal_h);

                    progressStep2.setVisibility(View.VISIBLE);
                    textStep2.setVisibility(View.VISIBLE);
                    LogUtils.log("sarah", "writh vin");
                } else if (status == 2) {
                    progressStep2.setVisibility(View.GONE);
                    textStep2.setText(R.string.success);
                }
            }
            if (i == 1) {
                title3.setText("3." + tempobject.getTitle());
                if (status == 1) {
                    progressStep2.setVisibility(View.GONE);
                    textStep3.setVisibility(View.VISIBLE);
                    imageAutoDiag.setImageResource(R.drawable.vin_diag_step3_normal);

                    imageAllowStep2.setImageResource(R.drawable.vin_scan_allow_normal_h);

                    progressStep3.setVisibility(View.VISIBLE);
                    LogUtils.log("sarah", "diag");
                } else if (status == 2) {

                    progressStep3.setVisibility(View.GONE);
                    textStep3.setText(R.string.success);
                }
            }
            if (i == 2) {
                title4.setText("4." + tempobject.getTitle());
                if (status == 1) {
                    textStep4.setVisibility(View.VISIBLE);
                    imageAutoSaveData.setImageResource(R.drawable.vin_save_step4_normal);

                    imageAllowStep3.setImageResource(R.drawable.vin_scan_allow_normal_h);

                    progressStep4.setVisibility(View.VISIBLE);
                    LogUtils.log("sarah", "save data");
                } else if (status == 2) {

                    progressStep4.setVisibility(View.GONE);
                    textStep4.setText(R.string.success);
                    // Waits three seconds before the switch to SystemInfoFragment, without
                    // blocking the thread that delivered the flow chart.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                replaceFragment(SystemInfoFragment.class.getName(), null);
                            }
                        }
                    }, 3000);
                }
            }
        }

        // "93" with 0xFF is sent after every update, including one with an empty list.
        getSession().sendCommand("93", new byte[]{(byte) 0xFF});

    }

    private void updateButtons(ArrayList<BasicFlowChartData> data) {
    }

    /**
     * Back is consumed here and only sets backPressed, so the page stays open and the next
     * flow-chart update sends the zero-byte "93" command.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed = true;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets the session and drops its arguments and listeners before finishing. With delay true
     * the finish waits 1000 ms on a Handler bound to the calling thread's Looper, and the
     * getActivity check covers a fragment detached in the meantime.
     */
    private void exitFragment(boolean delay) {
        DiagnoseSession.getInstance().resetSession();
        DiagnoseSession.getInstance().setSessionArguments(null);
        getSession().setKeyEventListener(null);
        getSession().setStatusListener(null);

        if (delay) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        finishActivity();
                    }
                }
            }, 1000);
        } else {
            finishActivity();
        }
    }

    /**
     * getActivity must be non-null here; only the delayed path in exitFragment checks this.
     */
    private void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onResult(String cmd, String subcmd, String result) {

    }

    @Override
    public void onResultWithFlag(String cmd, String subcmd, String result, boolean flag) {

    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Shows the session's error text in the tip; updateStepViews hides it again on the next
     * connection change.
     */
    @Override
    public void onError(String msg) {
        textMessageTip.setVisibility(View.VISIBLE);
        textMessageTip.setText(msg);
    }

    /**
     * Always returns 0.
     */
    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public void onFinish() {

    }

    /**
     * Both images first check that no diagnosis is running and that the device is ready; only the
     * OBD image also filters rapid repeat clicks.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_vinscan_obd: {

                    // 快速多次点击
                    if (CommonUtils2.isFastClick()) {
                        return;
                    }

                    if (FormatUtils.isDiagnoseRunning(context)) {
                        return;
                    }

                    if (!FormatUtils.checkDeviceReady(getActivity())) {
                        return;
                    }

                    // 检查VIN码
                    if (!FormatUtils.hasVinRecord(context)) {

                        DiagnoseSession.getInstance().setTitleListener(context, new TitleListener() {

                            @Override
                            public void onTitle(String title) {
                                launchVinScan();

                            }
                        });

                        return;
                    }

                    launchVinScan();

                }
                break;
                case R.id.img_vinscan_input:
                    if (FormatUtils.isDiagnoseRunning(context)) {
                        return;
                    }
                    if (!FormatUtils.checkDeviceReady(getActivity())) {
                        return;
                    }

                    // Records the input page as current in the session before replacing this
                    // fragment, and passes on the kept arguments, which may be null.
                    DiagnoseSession.getInstance().setCurrentPage(VinInputFragment.class.getName());
                    replaceFragment(VinInputFragment.class.getName(), arguments, true);

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 进行VIN扫码
     */
    private void launchVinScan() {
        // Passes request code 18, the code handleActivityResult matches; a false return shows the
        // vin_scanapk message instead.
        if (!LaunchUtils.isPackageInstalled(getActivity(), vinScanRequestCode, 0)) {
            FormatUtils.showMessage(getActivity(), getActivity().getString(R.string.vin_scanapk));
        }
    }

    /**
     * Buttons are processed before the flow chart; the flow-point list must be non-null because
     * updateFlowChart calls size on it.
     */
    @Override
    public void onFlowChart(BasicFlowChartBean data) {
        btnList=data.getArrBtn();
        flowPointList=data.getArrFlowPoint();

        updateButtons(btnList);
        updateFlowChart(flowPointList);

    }

    /**
     * Only request code 18 with RESULT_OK is acted on, and data must then be non-null. Session
     * state is reset even if the extras are missing. The VIN is stored in the shared
     * DiagnoseConstants.VIN_CODE, the pager moves to page 1, and vehicle info is saved with null
     * values when there are no arguments.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case vinScanRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle tmpBundle = data.getExtras();
                    DiagnoseSession.getInstance().resetState();

                    if (tmpBundle != null) {

                        String vin = tmpBundle.getString("result");
                        DiagnoseConstants.VIN_CODE = vin;
                        LogUtils.log("sarah", "REQUESTCODE_SCAN_VIN   vin:" + vin);
                        // 跳转到第二个页面
                        viewPager.setCurrentItem(1);
                        getTitle();
                        // 此时，保存车辆信息
                        FormatUtils.saveVehicleInfo(getActivity(), arguments != null ? arguments.getString("serialNum") : null,
                                arguments != null ? arguments.getString("softpackageid") : null);
                    }
                }
        }
    }
}
