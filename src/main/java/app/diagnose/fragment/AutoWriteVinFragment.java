/*
 * Runs automatic VIN entry and diagnosis as a two-page ViewPager. Page 0 offers an external VIN
 * scanner or a switch to a manual input fragment. Page 1 shows four steps: connect, read VIN,
 * diagnose and save. A scanner result is stored in the shared VIN_CODE, moves the pager to page 1
 * and starts diagnosis. setLoading drives step 1, and each flow chart callback drives steps 2 to 4
 * by point index and status. After step 4 reports status 2, the fragment replaces itself with the
 * completion page. A connection result that arrives before the views exist is kept in connected
 * and replayed by initView.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartData;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diagnose.util.ScannerUtils;
import app.diag.datastream.AppUtils;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import diagnose.ui.callback.DiagnoseResultListener;
import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.MessageView;
import diagnose.ui.callback.TabListener;
import diagnose.ui.callback.TextReceiver;
import app.diagnose.manager.DiagnoseManager;
import app.config2.DiagnoseUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import app.lib.diag.ui.diagnose.fragment.VinInputFragment;
import app.config2.NetworkUtils2;

import java.util.ArrayList;

/**
 * 自动匹配VIN码
 */
public class AutoWriteVinFragment extends BaseDiagnoseFragment2 implements MessageView,
        KeyActivityHandler, DiagnoseResultListener {
    /**
     * Passed to the scanner launcher and matched again in onActivityResult, so the two must stay
     * equal.
     */
    private final int scanRequestCode = 18;
    private View viewRoot;
    /**
     * 步骤图片
     **/
    private ImageView imgConnect, imgReadVin, imgDiag, imgSaveData;
    /**
     * 步骤进度条
     **/
    private ProgressBar progressStep1, progressStep2, progressStep3, progressStep4;
    /**
     * 步骤状态信息
     **/
	private TextView tStep1, tStep2, tStep3, tStep4;
    /**
     * 步骤标题
     **/
    private TextView title2, title3, title4;
    /**
     * 提示信息
     **/
    private TextView messageTip;
    /**
     * 步骤间的指示图片
     **/
    private ImageView imgAllow1, imgAllow2, imgAllow3;
    /**
     * Becomes page 0 of the pager; viewRoot becomes page 1.
     */
    private View viewScanPage;
    private TabListener mMainTabFragmentHost = null;
    /**
     * Both lists are overwritten by every onFlowChart call and hold only the latest flow chart.
     */
    private ArrayList<BasicFlowChartData> buttonList;
    private ArrayList<BasicFlowChartData> flowPoints;
    private ViewPagerAdapter pagerAdapter;
    private ViewPager viewPager = null;
    /**
     * Initial pager page, read from the extra bundle key "position"; getFragmentTitle uses it too,
     * where 0 gives the VIN input title and any other value the flow chart title.
     */
    private int position = 0;
    /**
     * A value of 1, read from the extra bundle, starts diagnosis as soon as the activity is
     * created.
     */
    private int flag = 0;
    private Bundle args;
    /**
     * Set true by the first successful setLoading and not reset in this class; it lets later
     * success calls return early and lets initView redraw step 1 if the result came before the
     * views were built.
     */
    private boolean connected = false;
    /**
     * 自动匹配
     **/
    public final int MSG_AUTO_SEARCH = 8448;

    /**
     * 自动匹配超时延时消息
     **/
    private final String AUTO_SEARCH_TIMEOUT_KEY = "AUTOSEARCH_TIME_OUT";

    private final int SEARCH_TIMEOUT_MS = 10000;

    /**
     * Set only by the back key and never cleared here; once true, every later flow chart update
     * first writes "93" with a zero byte.
     */
    private boolean backPressed = false;

    /**
     * Drops every message once the fragment is detached. For MSG_AUTO_SEARCH carrying the timeout
     * key it does nothing during AI diagnosis and otherwise resets the diagnosis state if
     * connected; any other message has no effect here.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!isAdded()) return;

            if ((msg.what == MSG_AUTO_SEARCH) && (AUTO_SEARCH_TIMEOUT_KEY.equals(msg.obj.toString()))) {
                if (DiagnoseManager.getInstance().isDiagType(DiagnoseManager.aiDiagFragmentName)) {
                    return;
                } else if (AppUtils.isConnected()) {
                    DiagnoseManager.getInstance().resetDiagState();
                    return;
                }
            }
        }
    };

    /**
     * 重试消息对应的整型常量
     */
    private final int MSG_RETRY = 8449;
    /**
     * 延时消息对应的整型常量
     */
    private final int MSG_DELAY = 8450;

    private final int DELAY_MS = 30000;


    /**
     * Callers that run after a delay check getActivity() first, because this dereferences it
     * directly.
     */
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * When startScanner returns false only a toast is shown; on success the result comes back
     * through onActivityResult with scanRequestCode.
     */
    private void checkVinScanApp() {
        //启动扫描模块
        if (!ScannerUtils.startScanner(getActivity(), scanRequestCode, 0)) {
            FormatUtils.showToast(getActivity(), getActivity().getString(R.string.vin_scanapk));
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the pager is created here; initView fills it with pages, so initView must run after
        // this method.
        View view = inflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = view.findViewById(R.id.pager);
        return view;
    }

    // The page follows the flow chart only; the other diagnosis results are not its to show.
    @Override
    public void onFlowChart(BasicFlowChartBean flowChart) {
        // Kept in fields so that both the button update and the step update see the same chart.
        buttonList = flowChart.getArrBtn();
        flowPoints = flowChart.getArrFlowPoint();
        // 更新按钮列表
        updateButtons(buttonList);

        // 更新流程状态
        updateFlowStatus(flowPoints);
    }

    /**
     * 清除诊断状态并关闭页面
     */
    public void stopDiagnosis(boolean isNeedDelay) {
        // The manager state and host listeners are cleared before the activity closes, so no
        // further messages or data streams reach this fragment.
        DiagnoseManager.getInstance().resetDiagState();
        DiagnoseManager.getInstance().setExtraBundle(null);
        getDiagnoseHost().setMessageView(null);
        getDiagnoseHost().setDataStreamListener(null);
        if (isNeedDelay) {
            // The 1-second delay keeps the failure state on screen briefly; the Handler is bound
            // to the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may already be gone when the delayed close runs.
                    if (getActivity() != null) {
                        finishActivity();
                    }
                }
            }, 1000);

        } else {
            finishActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scanner request is handled; a cancelled scan or any other request code changes
        // nothing.
        switch (requestCode) {
            case scanRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();

                    // Earlier diagnosis info is cleared on any successful result, even when the
                    // intent has no extras.
                    DiagnoseManager.getInstance().clearDiagInfo();
                    if (bundle != null) {
                        // Written to a static field, so the scanned VIN is visible process-wide to
                        // code that reads DiagnoseConstants.
                        DiagnoseConstants.VIN_CODE = bundle.getString("result");
                        MLog.e("mira", "REQUESTCODE_SCAN_VIN   vin:" + DiagnoseConstants.VIN_CODE);
                        // Page 1 is the step page, given the order of pages in initView.
                        viewPager.setCurrentItem(1);
                        getFragmentTitle();
                        // With no extra bundle, both the serial number and the package id are
                        // passed as null.
                        FormatUtils.startDiagnose(getActivity(), args != null ? args.getString("serialNum") : null,
                                args != null ? args.getString("softpackageid") : null);
                    }
                }
                break;
        }
    }

    /**
     * Registers as the data stream listener and builds both pages with the activity's inflater and
     * no parent. The order in viewList fixes page indices: 0 is the scan page and 1 is the step
     * page.
     */
    public void initView() {
        getDiagnoseHost().setDataStreamListener(this);
        if (mMainTabFragmentHost != null) mMainTabFragmentHost.setTabContent(this);
        LayoutInflater ee = getActivity().getLayoutInflater();
        viewRoot = ee.inflate(R.layout.auto_write_vin_fragment, null);
        imgAllow1 = viewRoot.findViewById(R.id.image_allow_step1);
        imgAllow2 = viewRoot.findViewById(R.id.image_allow_step2);
        imgAllow3 = viewRoot.findViewById(R.id.image_allow_step3);
        imgConnect = viewRoot.findViewById(R.id.image_connecter);
        imgReadVin = viewRoot.findViewById(R.id.image_read_vin);
        imgDiag = viewRoot.findViewById(R.id.image_auto_diag);
        imgSaveData = viewRoot.findViewById(R.id.image_auto_save_data);

        progressStep1 = viewRoot.findViewById(R.id.progressbar_step1);
        progressStep2 = viewRoot.findViewById(R.id.progressbar_step2);
        progressStep3 = viewRoot.findViewById(R.id.progressbar_step3);
        progressStep4 = viewRoot.findViewById(R.id.progressbar_step4);
        tStep1 = viewRoot.findViewById(R.id.tv_step1);
        tStep2 = viewRoot.findViewById(R.id.tv_step2);
        tStep3 = viewRoot.findViewById(R.id.tv_step3);
        tStep4 = viewRoot.findViewById(R.id.tv_step4);
        title2 = viewRoot.findViewById(R.id.title2);
        title3 = viewRoot.findViewById(R.id.title3);
        title4 = viewRoot.findViewById(R.id.title4);
        messageTip = viewRoot.findViewById(R.id.tv_message_tip);

		viewScanPage = ee.inflate(R.layout.vinscan_viewpage, null);
        viewScanPage.findViewById(R.id.img_vinscan_obd).setOnClickListener(clickListener);
        viewScanPage.findViewById(R.id.img_vinscan_input).setOnClickListener(clickListener);

		ArrayList<View> viewList = new ArrayList<>();
        viewList.add(viewScanPage);
        viewList.add(viewRoot);

		pagerAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // Covers the case where setLoading ran before viewRoot existed and therefore skipped the
        // redraw.
        if (connected) {
            updateConnectStatus(connected);
        }
    }

    /**
     * The OBD button is ignored while busy, on a fast repeat click or while the app is locked. If
     * the device is not ready, the manager first asks for a serial number and the scanner is
     * launched from that callback. The input button switches to VinInputFragment and passes args
     * along.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.img_vinscan_obd) {
                if (AppUtils.isBusy()) {
                    return;
                }
                if (ScannerUtils.isFastClick()) {
                    return;
                }
                if (FormatUtils.isAppLocked(getActivity())) {
                    return;
                }
                // 判断是否存在SN码，如果不存在则提示输入
                if (!FormatUtils.checkDeviceReady(getActivity())) {
                    // 选择SN码
                    DiagnoseManager.getInstance().selectSn(context, new TextReceiver() {
                        @Override
                        public void receiveText(String sn) {
                            // The received serial number is not used here; the selection only
                            // gates the scanner launch.
                            checkVinScanApp();
                        }
                    });
                } else {
                    checkVinScanApp();
                }
            } else if (id == R.id.img_vinscan_input) {
                if (ScannerUtils.isFastClick()) {
                    return;
                }
                if (FormatUtils.isAppLocked(getActivity())) {
                    return;
                }
                DiagnoseManager.getInstance().setCurrentFragmentName(VinInputFragment.class.getName());
                DiagnoseManager.getInstance().switchFragment(VinInputFragment.class.getName(), args, true);
            }
        }
    };

    @Override
    public String getFragmentTitle() {
        if (position == 0) {
            return getString(R.string.vin_input);
        } else {
            return getString(R.string.flow_chart_fragment_title);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no bundle, position and flag stay 0 and args stays null.
        Bundle bundle = DiagnoseManager.getInstance().getExtraBundle();
        if (bundle != null) {
            args = bundle;
            position = bundle.getInt("position");
            flag = bundle.getInt("flag");
        }
        // flag can be 1 only when it was read from a bundle, so bundle is non-null inside this
        // branch.
        if (flag == 1) {
            FormatUtils.startDiagnose(getActivity(), bundle.getString("serialNum"),
                    bundle.getString("softpackageid"));
        }
        // initView runs after any diagnosis start, so a flag-1 start happens before the pages
        // exist.
        initView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement TabListener causes a ClassCastException, which is caught
        // and logged; mMainTabFragmentHost then stays null.
        try {
            mMainTabFragmentHost = (TabListener) activity;
            if (mMainTabFragmentHost != null) {
                mMainTabFragmentHost.setTabContent(this);
            }
        } catch (Exception e) {
            MLog.e("XEE", "BaseDiagnoseFragment infaceFragmentParent Error:" + e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the auto-diagnosis, diagnosis mode and AI-diagnosing flags and detaches from both
        // hosts, so callbacks stop once the view is gone.
        super.onDestroyView();
        DiagnoseManager.getInstance().setAutoDiagnose(false);
        if (getDiagnoseHost() != null) {
            getDiagnoseHost().setMessageView(null);
            getDiagnoseHost().setDataStreamListener(null);
        }
        if (mMainTabFragmentHost != null) {
            mMainTabFragmentHost.setTabContent(null);
        }

        DiagnoseManager.getInstance().setDiagMode(0);
        DiagnoseManager.getInstance().setAiDiagnosing(false);
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {

        // Key events are not consumed here.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and does not leave the page; it only arms the "93" zero-byte write in
        // updateFlowStatus.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed = true;
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        getFragmentTitle();
    }


    @Override
    public long getTimeoutMillis() {
        return 0;
    }

    @Override
    public void showTitle(String ret) {

    }

    @Override
    public void showMessage(String message) {
        messageTip.setVisibility(View.VISIBLE);
        messageTip.setText(message);
    }

    @Override
    public void showDialog(String vin, String cvn, String softID) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showConfirm(String vin, String cvn, String softID, boolean isSuccessfully) {

    }

    /**
     * A repeated success returns early. A failure removes pending auto-search messages and closes
     * the page after 1 second. The redraw uses the stored connected flag, not the argument, so a
     * failure after an earlier success redraws step 1 as a success.
     */
    @Override
    public void setLoading(boolean isSuccessfuly) {
        MLog.e("mira", "AutoWriteVinDiagnoseFragment   connectDevice");
        if (connected && isSuccessfuly) {
            return;
        } else {
            if (isSuccessfuly) {
                connected = true;
            } else {
                handler.removeMessages(MSG_AUTO_SEARCH);
                stopDiagnosis(true);
            }
            if (viewRoot != null) {
                updateConnectStatus(connected);
            }
        }
    }

    /**
     * On success the step-1 spinner is hidden, the arrow image is chosen by orientation (_h in
     * landscape, _v otherwise) and step 2 starts spinning; on failure step 1 shows red failure
     * text.
     */
    private void updateConnectStatus(boolean isConnect) {
        if (isConnect) {
            progressStep1.setVisibility(View.INVISIBLE);
            tStep1.setText(R.string.success);
            messageTip.setVisibility(View.INVISIBLE);
            if (ScannerUtils.isLandscape(context)) {
                imgAllow1.setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                imgAllow1.setImageResource(R.drawable.vin_scan_allow_normal_v);
            }
            progressStep2.setVisibility(View.VISIBLE);
            imgReadVin.setImageResource(R.drawable.vin_scan_step2_normal);
            tStep2.setVisibility(View.VISIBLE);
        } else {//连接失败
            progressStep1.setVisibility(View.INVISIBLE);
            tStep1.setText(R.string.failed);
            tStep1.setTextColor(context.getResources().getColor(R.color.red_500));
            messageTip.setVisibility(View.INVISIBLE);
        }

    }

    private void updateButtons(ArrayList<BasicFlowChartData> buttonList) {

    }

    /**
     * Flow points 0, 1 and 2 map to steps 2, 3 and 4, and titles are numbered from 2 because step
     * 1 is the connection. Status 1 shows a step as running and status 2 marks it successful; any
     * other status only sets the title. Points past index 2 are ignored.
     */
    private void updateFlowStatus(ArrayList<BasicFlowChartData> arrFlowPoint) {

        if (backPressed) {
            getDiagnoseHost().writeData("93", new byte[]{0});
        }
        int flowPointCount = arrFlowPoint.size();
        for (int i = 0; i < flowPointCount; i++) {
            BasicFlowChartData point = arrFlowPoint.get(i);
            int status = point.getStatus();

            if (i == 0) {//读VIN
                title2.setText("2." + point.getTitle());
                if (status == 1) {
                    imgReadVin.setImageResource(R.drawable.vin_scan_step2_normal);
                    imgAllow1.setImageResource(R.drawable.vin_scan_allow_normal_h);
                    progressStep2.setVisibility(View.VISIBLE);
                    tStep2.setVisibility(View.VISIBLE);
                    MLog.e("mira", "writh vin");
                } else if (status == 2) {
                    progressStep2.setVisibility(View.GONE);
                    tStep2.setText(R.string.success);
                }
            }
            if (i == 1) {
                title3.setText("3." + point.getTitle());
                if (status == 1) {
                    // Starting step 3 also hides the step-2 spinner, so step 2 stops spinning even
                    // if point 0 never reported status 2.
                    progressStep2.setVisibility(View.GONE);
                    tStep3.setVisibility(View.VISIBLE);
                    imgDiag.setImageResource(R.drawable.vin_diag_step3_normal);
                    imgAllow2.setImageResource(R.drawable.vin_scan_allow_normal_h);
                    progressStep3.setVisibility(View.VISIBLE);
                    MLog.e("mira", "diag");
                } else if (status == 2) {
                    progressStep3.setVisibility(View.GONE);
                    tStep3.setText(R.string.success);
                }
            }
            if (i == 2) {
                title4.setText("4." + point.getTitle());
                if (status == 1) {
                    tStep4.setVisibility(View.VISIBLE);
                    imgSaveData.setImageResource(R.drawable.vin_save_step4_normal);
                    imgAllow3.setImageResource(R.drawable.vin_scan_allow_normal_h);
                    progressStep4.setVisibility(View.VISIBLE);
                    MLog.e("mira", "save data");
                } else if (status == 2) {
                    progressStep4.setVisibility(View.GONE);
                    tStep4.setText(R.string.success);
                    // Waits 3 seconds so the final success state stays
                    // visible before the completion page replaces this one.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been detached during the 3-second wait.
                            if (isAdded()) {
                                replaceFragmentNoStack(DiagnoseCompleteFragment.class.getName(), null);
                            }
                        }
                    }, 3000);
                }
            }
        }
        // Written after every update, including an empty point list.
        getDiagnoseHost().writeData("93", new byte[]{-1});
    }

}
