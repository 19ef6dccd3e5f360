/*
 * Drives a remote vehicle-diagnosis session from one screen. A start tap sets the diagnosis type
 * and model on DiagConnectManager; a matching EventBus event then loads the VIN and serial number
 * and queries car info. The query reply leads through the presenter's purchase and order checks to
 * a six-digit remote code, and then to RemoteDiagManager starting a session for the downloaded car
 * package. The vin, serialNo, softPackageId, carModel and carYear fields carry state across these
 * asynchronous callbacks. The start button's text doubles as a mode flag for retrying. A broadcast
 * receiver and a screen wake lock are set up in initView/initData and released in onDestroyView.
 */
package com.renvenix.diagnose.activity.remote.start;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.activity.purchase.VehiclePurchaseActivity;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.utils.AppStatisticalUtils;
import com.evratix.thinksnsplus.widget.diagnose.VerifyCodeView;
import com.fenrerix.video.R;

import com.renvenix.framework.cache.PreferenceHelper;
import app.diagnose.cloud.CarInfoQuery;
import app.diag.datastream.AppUtils;
import app.diag.datastream.DiagConnectManager;
import app.license.base.ResultListener;
import app.diagnose.connect.RemoteDiagnoseController;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.remote.RemoteDiagManager;
import app.remotestart.di.RemoteStartContract;
import app.config2.StringUtils2;
import app.dialog.MessageDialog;
import app.main.remote.DataRecorder;
import lib.core.update.RemoteUpdateModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RemoteStartFragment extends TSFragment<RemoteStartContract.Presenter> implements RemoteStartContract.View2 {

    @BindView(com.us.evtavo.R.id.remote_start_verify_code_one)
    public VerifyCodeView mVerifyCodeView1;
    @BindView(com.us.evtavo.R.id.remote_start_verify_code_two)
    public VerifyCodeView mVerifyCodeView2;
    @BindView(com.us.evtavo.R.id.remote_start_verify_code_three)
    public VerifyCodeView mVerifyCodeView3;
    @BindView(com.us.evtavo.R.id.remote_start_verify_code_four)
    public VerifyCodeView mVerifyCodeView4;
    @BindView(com.us.evtavo.R.id.remote_start_verify_code_five)
    public VerifyCodeView mVerifyCodeView5;
    @BindView(com.us.evtavo.R.id.remote_start_verify_code_six)
    public VerifyCodeView mVerifyCodeView6;
    @BindView(com.us.evtavo.R.id.remote_diagnose_start)
    public TextView mTvStart;
    /**
     * vin and serialNo are refreshed from preferences when event 48 arrives; the car-info query
     * fills softPackageId, carModel and carYear; every later presenter call reads them.
     */
    private String vin;
    private String carModel;
    private String carYear;
    /**
     * These two values tag this screen's diagnosis. They are handed to DiagConnectManager on
     * start, and isDiagEventMismatch compares incoming events against them.
     */
    private String diagModel = "0";
    private String diagType = "remote_diag";
    private String softPackageId;
    private String serialNo;
    private PowerManager.WakeLock wakeLock = null;//申明PowerManager.WakeLock变量

    private PowerManager powerManager = null;//申明PowerManager变量

    private RemoteDiagManager diagHelper;//远程诊断管理类

    /**
     * Handles remote-diagnosis broadcasts registered in registerStatusReceiver. The branches
     * either launch diagnosis, re-broadcast running info, or reset the screen on exit.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Switches the app into remote-diag mode and opens DiagnoseActivity with the received
            // extras under "soft_data". The broadcast must carry extras, because the bundle is
            // written to without a null check.
            if (action.equalsIgnoreCase("web_remote_diag")) {
                hideCenterLoading();
                AppUtils.setRemoteDiagMode(true);
                Bundle bundle = intent.getExtras();
                Intent intentNew = new Intent(getActivity(), DiagnoseActivity.class);

                bundle.putString("diagnose_id",
                        "LaunchWebRemoteDiag");
                // When a package id is present, package_id and remote_sn are also copied as
                // top-level intent extras, so the receiver can read them without unpacking
                // soft_data.
                if (bundle.containsKey("package_id")) {
                    bundle.putString("package_id", bundle.getString("package_id"));
                    bundle.putString("remote_sn", bundle.getString("remote_sn"));
                    intentNew.putExtra("package_id", bundle.getString("package_id"));
                    intentNew.putExtra("remote_sn", bundle.getString("remote_sn"));
                }

                intentNew.putExtra("soft_data", bundle);
                getActivity().startActivity(intentNew);
            }else if (action
                    .equalsIgnoreCase("show_remotediag")) {
                Bundle bundle = intent.getExtras();

                // Wraps the extras into a RemoteDiagRunningInfo and re-sends it as a
                // "LaunchRemoteDiag" broadcast under the key "RemoteDiagInfo".
                RemoteDiagRunningInfo dataStream = new RemoteDiagRunningInfo();
                dataStream.setInfo(bundle);
                Intent intentNew = new Intent("LaunchRemoteDiag");
                intentNew.putExtra("RemoteDiagInfo", dataStream);
                getActivity().sendBroadcast(intentNew);
            }
            else if (action.equalsIgnoreCase("tcar_remote_diagnose_exit"))
            {
                // Session ended: clears the six code digits and restores the start button so a new
                // session can be started.
                clearVerifyCodes();
                mTvStart.setEnabled(true);
                mTvStart.setText(R.string.remote_start);
            }
        }
    };

    private void onPurchaseClick(View v) {
        startPurchase();
    }

    private void onCancelPurchase(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    public static RemoteStartFragment newInstance(Bundle bundle) {
        RemoteStartFragment fragment = new RemoteStartFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.remote_diagnose_title);
    }

    @Override
    public void initData() {
        super.initData();

        // Attaches the shared remote singletons to this activity; onDestroyView tears the same
        // ones down.
        RemoteUpdateModel remoteUtil = RemoteUpdateModel.getInstance();
        remoteUtil.init(getActivity());

        RemoteDiagnoseController.getInstance().attach(getActivity());

        DataRecorder.getInstance().init(getActivity());

        // The recorder is wired to the controller's handler and then given fixed send and read
        // command strings and a read data type.
        DataRecorder.getInstance().setHandler(RemoteDiagnoseController
                .getInstance().getHandler());

        DataRecorder.getInstance().setSendCommands(
                "1100",
                "900",
                "600",
                "800");

        DataRecorder.getInstance().setReadCommands(
                "2000",
                "1900",
                "1000");

        DataRecorder.getInstance().setReadDataType(16);

        // wakeLock is only created in initView, so this must run after initView. The screen stays
        // bright until releaseWakeLock runs in onDestroyView.
        wakeLock.acquire();//获得屏幕唤醒锁
    }

    /**
     * Builds a CommonEvent marked successful and posts it on the default bus, where
     * receiveEvent-style subscribers filter it by type.
     */
    private void postEvent(int eventType) {
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(eventType);
        commonEvent.setSuccessful(true);
        EventBus.getDefault().post(commonEvent);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent commonEvent) {
        if (commonEvent == null) {
            return;
        }
        MLog.e("ykw", "read vin fragment eventbus 监听:" + commonEvent.getEventType());
        if (commonEvent.isSuccessful()) {
            switch (commonEvent.getEventType()) {
                case 48:
                    if (isDiagEventMismatch(commonEvent)) {
                        return;
                    }
                    Log.i("ykw", "remote start m_VIN-----" + vin);

                    // vin and serialNo are re-read from preferences here, before the car-info
                    // query that needs them; the log above still prints the earlier vin.
                    vin = PreferenceHelper.getInstance(getActivity()).getString("current_mvin");
                    serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                    requestAutoCode();
                    break;
                case 51:
                    MLog.e("ykw", "read vin fragment eventbus 蓝牙连接取消");
                    hideCenterLoading();
                    finishActivity();
                    break;
                case 49:
                    if (isDiagEventMismatch(commonEvent)) {
                        return;
                    }
                    hideCenterLoading();
                    // message and dialog are declared in this case but share the switch block's
                    // scope, which is why case 54 reuses them without declaring them again.
                    String message = getString(R.string.exit_dialog_message);
                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setCancelable(false);
                    // The dialog cannot be cancelled, so the exit button, which finishes the
                    // activity, is the only way out.
                    dialog.setAlphaOnClickListener(R.string.exitbtn, true,
                            v -> onExitClick(v));
                    dialog.setMessage(message);
                    dialog.show();
                    break;
                case 54:
                    if (isDiagEventMismatch(commonEvent)) {
                        return;
                    }
                    MLog.e("ykw", "read vin 读取接头信息失败,退出当前界面");
                    hideCenterLoading();
                    message = getString(R.string.readinfo_failed_dialog_message);
                    dialog = new MessageDialog(getActivity());
                    dialog.setCancelable(false);
                    dialog.setAlphaOnClickListener(R.string.exitbtn, true,
                            v -> onReadFailedExit(v));
                    dialog.setMessage(message);
                    dialog.show();
                    break;
            }
        }
    }

    private void clearVerifyCodes() {
        mVerifyCodeView1.setCode("");
        mVerifyCodeView2.setCode("");
        mVerifyCodeView3.setCode("");
        mVerifyCodeView4.setCode("");
        mVerifyCodeView5.setCode("");
        mVerifyCodeView6.setCode("");
    }

    /**
     * Returns true when the event does not belong to this screen. Example: with fields
     * "0"/"remote_diag", an event bundle carrying diagModel "0" and diagType "remote_diag" returns
     * false; a missing key or any other value returns true. getData must be a Bundle, and null
     * data makes getString throw.
     */
    private boolean isDiagEventMismatch(CommonEvent commonEvent) {
        Bundle bundle = (Bundle) commonEvent.getData();
        String diagmodel = bundle.getString("diagModel");
        String diagtype = bundle.getString("diagType");
        MLog.e("ykw", "model-----" + diagmodel + ",type:" + diagtype + "\n diagModel:" + diagModel + ",diagType:" + diagType);
        return diagmodel == null || diagtype == null || !diagmodel.equals(diagModel) || !diagtype.equals(diagType);
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onReadFailedExit(View v) {
        finishActivity();
    }

    private void onExitClick(View v) {
        finishActivity();
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void initView(View rootView) {
        super.initView(rootView);
        registerStatusReceiver();
        // Keeps the manager in a field for prepareRemoteDiag; onDestroyView releases it through
        // RemoteDiagManager.getInstance().
        diagHelper = RemoteDiagManager.getOrCreate(getActivity());

        powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);//初始化powerManager
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness once acquired in
        // initData.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Lock");
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.fragment_remote_start;
    }

    @OnClick(com.us.evtavo.R.id.remote_diagnose_start)
    public void onClick(View view) {
        if (view.getId() == com.us.evtavo.R.id.remote_diagnose_start) {
            // Debounces repeated taps so one press does not start two connections.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // After a failed query or check, the button reads "retry", so a tap only repeats the
            // car-info query. Otherwise it starts a fresh connection, and the button stays
            // disabled until a later step re-enables it.
            if (mTvStart.getText().toString().equals(getString(com.us.evtavo.R.string.retry))) {
                requestAutoCode();
            }else {
                //连接蓝牙,点击开始诊断后retry按钮不可点击
                showCenterLoading(getString(R.string.common_loading_tips));
                // receiveEvent only accepts events whose bundle carries these same two values.
                DiagConnectManager.getInstance(getActivity()).setDiagTypeAndModel(diagType,
                        diagModel);
                mTvStart.setEnabled(false);
            }
        }
    }

    /**
     * When the package for serialNo/softPackageId is downloaded, it asks the presenter for a
     * remote code. Otherwise it opens the download screen and re-enables the button so the user
     * can start again after downloading.
     */
    private void startDiagnosis() {
        CarIconManager carIconManager = CarIconManager.getInstance(getActivity());
        CarIcon carIcon = carIconManager.getCarIcon(serialNo, softPackageId);
        if (carIcon != null && carIcon.getIsDownload()) {
            if (mPresenter != null) {
                mPresenter.getRemoteDiagnoseCode(serialNo, vin, softPackageId, carModel, carYear);
            }
        } else {
            Intent intent = new Intent(getActivity(),
                    DiagSoftDownloadActvitiy.class);
            intent.putExtra("softPackageID", softPackageId);
            startActivity(intent);
            mTvStart.setEnabled(true);
        }
    }

    /**
     * Cancelable confirm dialog. Confirm places a sale order for strDays, and cancel closes the
     * activity.
     */
    private void showIfBuyDialog(String strShow, String strDays) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setAlphaOnClickListener(R.string.confirm, true,
                v -> confirmRemoteStart(strDays, v));
        dialog.setBetaOnClickListener(R.string.cancel_img, true,
                v -> cancelAndFinish(v));
        dialog.setMessage(strShow);
        dialog.show();
    }

    private void showExpireDialog(String strShow) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.close, true,
                v -> finishFromDialog(v));
        dialog.setMessage(strShow);
        dialog.show();
    }

    private void finishFromDialog(View v) {
        getActivity().finish();
    }

    private void confirmRemoteStart(String strDays, View v) {
        if (mPresenter != null) {
            // The serial number is read fresh from preferences rather than from the serialNo
            // field.
            String serialNumber = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
            mPresenter.makeSaleOrder(strDays, vin,
                    serialNumber, softPackageId, carYear, carModel);
        }
    }

    private void cancelAndFinish(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Request code 100 is matched in onActivityResult. softPackageId is sent under the "carMake"
     * key.
     */
    private void startPurchase() {
        Intent intent = new Intent(getActivity(),
                VehiclePurchaseActivity.class);
        intent.putExtra("carMake", softPackageId);
        intent.putExtra("vin", vin);
        intent.putExtra("carModel", carModel);
        intent.putExtra("carYear", carYear);
        intent.putExtra("product_name", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    public boolean useEventBus() {
        return true;// 如果要使用eventbus请将此方法返回true
    }

    private void requestAutoCode()
    {
        // Vendor and model arguments are passed empty, so the lookup relies on the VIN alone.
        CarInfoQuery autoCodeQuery = new CarInfoQuery(getActivity());
        autoCodeQuery.queryCarInfo(vin, "", "", new ResultListener() {
            @Override
            public void onFailed(int code)
            {
                // On failure the button is switched to "retry" mode, so the next tap repeats only
                // this query.
                hideCenterLoading();
                MLog.e("ykw","autoCode err:" + code);
                mTvStart.setEnabled(true);
                mTvStart.setText(com.us.evtavo.R.string.retry);
                showSnackErrorMessage("查询失败 code=" + code);
            }

            @Override
            public void onSuccess(Bundle bundle)
            {
                hideCenterLoading();
                softPackageId = bundle.getString("autoCode");
                carModel = bundle.getString("market_car_model");
                carYear = bundle.getString("year");
                MLog.e("ykw","autoCode:" + softPackageId);
                // The purchase check runs only with a non-empty package id and serial number while
                // the activity is attached and not finishing. Otherwise nothing further happens
                // here.
                if (!StringUtils2.isEmpty(softPackageId) && !StringUtils2.isEmpty(serialNo)
                        && getActivity() != null
                        && (getActivity() == null || !getActivity().isFinishing())
                        )
                {
                    if (mPresenter != null)
                    {
                        mPresenter.ifBuyDevice(serialNo, softPackageId, vin);
                    }
                }
            }
        });
    }

    @Override
    public boolean needCenterLoadingDialog()
    {
        return true;
    }

    @Override
    public void showCenterLoading(String msg) {
        // Loading is shown only when the base class supplied mCenterLoadingDialog, which
        // needCenterLoadingDialog requests.
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(msg,true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the purchase screen (request 100) re-checks the order. Any
        // other result, for any request code, puts the button back into retry mode.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (mPresenter != null) {
                    String serialNumber = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                    mPresenter.checkOrder(vin,
                            serialNumber, softPackageId, carYear, carModel);
                }
            }
        } else {
            mTvStart.setEnabled(true);
            mTvStart.setText(com.us.evtavo.R.string.retry);
        }
    }

    /**
     * strMsg is not used; after a sale order the order status is always re-checked, and the
     * outcome arrives in showCheckOrderResult.
     */
    @Override
    public void showMakeSaleOrderResult(String strMsg) {
        if (mPresenter != null) {
            String serialNumber = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
            mPresenter.checkOrder(vin,
                    serialNumber, softPackageId, carYear, carModel);
        }
    }

    @Override
    public void showIfBuyResult(IfBuyBean msg) {
        // A null reply resets to retry and falls through to showCheckOrderResult(null), which also
        // makes the button visible.
        if (msg == null) {
            mTvStart.setEnabled(true);
            mTvStart.setText(com.us.evtavo.R.string.retry);
            showCheckOrderResult(null);
            return;
        }

        // Message "100" asks the user to confirm a purchase for getDays days; any other message
        // goes straight to the order check. getMessage must not be null.
        if (msg.getMessage().equalsIgnoreCase("100")) {
            showIfBuyDialog(msg.getContent(),
                    String.valueOf(msg.getDays()));
        } else {
            if (mPresenter != null) {
                String serialNumber = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                mPresenter.checkOrder(vin,
                        serialNumber, softPackageId, carYear, carModel);
            }
        }

    }

    @Override
    public void showCheckOrderResult(MessageResponse messageResponse) {
        String serialNumber = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        if (messageResponse == null) {
            mTvStart.setVisibility(View.VISIBLE);
            mTvStart.setEnabled(true);
            mTvStart.setText(com.us.evtavo.R.string.retry);
            return;
        }

        String code = messageResponse.getMessage();
        // Codes "1" and "1000" both start diagnosis. "1000" first stores and shows the expiry,
        // "1001"/"1002" offer a purchase, "1003" and "1005" show a closing dialog, and any other
        // code returns to retry mode. getMessage must not be null.
        if (code.equals("1")) {
            mTvStart.setText(R.string.remote_start);
            startDiagnosis();
        } else if (code.equals("1000")) {
            // 1000.临期提醒
            long expireTime = Long.parseLong(messageResponse.getExpire_time());
            if (expireTime <= 10000000000L) {
                expireTime = expireTime * 1000;
            }
            // The expiry is stored under the key serial number + VIN, so each device/vehicle pair
            // has its own entry.
            PreferenceHelper.getInstance(getActivity()).putLong(serialNumber
                    + vin, expireTime);
            // A zero expiry is stored but produces no snackbar.
            if (expireTime != 0) {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "MM/dd/yyyy HH:mm:ss");
                Date date = new Date(expireTime);
                String expireTimeStr = String.format(
                        getString(R.string.vin_will_expire_remote_tips),
                        sdf.format(date));
                dismissSnackBar();
                showSnackSuccessMessage(expireTimeStr);
            }

            mTvStart.setText(R.string.remote_start);
            startDiagnosis();
        } else if (code.equals("1001") || code.equals("1002")) {
            // 1001、1002.提示购买
            showNotPurchasedDialog();
        } else if (code.equals("1003")) {
            // 1003.软件不支持远程诊断
            showExpireDialog(getString(R.string.diagnose_software_not_support));
            // Records a statistics task tagged with the vehicle and package details for the
            // unsupported case.
            AppStatisticalUtils.addAppStatisticalTask(
                    getContext(),
                    5,
                    false,
                    600,
                    51, vin, softPackageId
                    , carModel, carYear);
        } else if (code.equals("1005")) {
            // 1005.单独弹框显示返回的内容
            showExpireDialog(messageResponse.getExpire_time());
        } else {
            mTvStart.setEnabled(true);
            mTvStart.setText(com.us.evtavo.R.string.retry);
        }
    }

    /**
     * Non-cancelable dialog. Purchase opens VehiclePurchaseActivity, and cancel closes the
     * activity.
     */
    private void showNotPurchasedDialog() {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.purchase, true,
                getColor(R.color.dashboard_faultcode_value_color), v -> onPurchaseClick(v));
        dialog.setBetaOnClickListener(R.string.cancel_img, true,
                v -> onCancelPurchase(v));
        dialog.setMessage(getString(R.string.remote_not_purchased));
        dialog.show();
    }

    @Override
    public void showRemoteCode(int code)
    {
        MLog.e("ykw","showRemoteCode code=" + code);
        hideCenterLoading();
        // -1 means no code was issued, so the button is re-enabled for another attempt and the
        // code digits are left unchanged.
        if (code == -1) {
            mTvStart.setEnabled(true);
        } else {
            // Each view shows one character of the decimal code. For example, 482913 gives 4, 8,
            // 2, 9, 1, 3. A code with fewer than six characters makes substring throw, and
            // characters beyond the sixth are not shown.
            mVerifyCodeView1.setCode(String.valueOf(code).substring(0, 1));
            mVerifyCodeView2.setCode(String.valueOf(code).substring(1, 2));
            mVerifyCodeView3.setCode(String.valueOf(code).substring(2, 3));
            mVerifyCodeView4.setCode(String.valueOf(code).substring(3, 4));
            mVerifyCodeView5.setCode(String.valueOf(code).substring(4, 5));
            mVerifyCodeView6.setCode(String.valueOf(code).substring(5, 6));

            //拿到诊断码以后，开始诊断按钮置为不可点击，并显示等待连接提示
            mTvStart.setText(R.string.waiting_for_connection);
            mTvStart.setEnabled(false);

            // The button stays disabled in the waiting state; the "tcar_remote_diagnose_exit"
            // broadcast is what re-enables it.
            prepareRemoteDiag();
        }
    }

    private void prepareRemoteDiag(){
        //检查车型有没有下载，没有下载就先跳转软件下载界面下载车型
        CarIconManager carIconManager = CarIconManager.getInstance(getActivity());
        CarIcon carIcon = carIconManager.getCarIcon(serialNo, softPackageId);
        // If the package is not downloaded, it only opens the download screen; no session is
        // initialised, and the shown code and disabled button remain.
        if (carIcon == null || !carIcon.getIsDownload()) {
            Intent intent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
            intent.putExtra("softPackageID", softPackageId);
            startActivity(intent);
        } else {
            // The session starts only after initRemote succeeds. On failure the code digits are
            // cleared, but the button keeps its waiting state.
            diagHelper.initRemote(new RemoteDiagManager.RemoteInitCallback() {
                @Override
                public void onFailure() {
                    MLog.d("XEE", "startWebRemote onFailure");
                    //error RemoteInit
                    showSnackErrorMessage(getString(R.string.load_data_failed));
                    clearVerifyCodes();
                }

                @Override
                public void onSuccess() {
                    MLog.d("XEE", "startWebRemote onSuccess");
                    // The car's name, versions, package id, serial number and area are passed to
                    // the session together with serialNo.
                    Bundle bundle = new Bundle();
                    bundle.putString("versionlist", carIcon.getVersionlist());
                    bundle.putString("carname", carIcon.getName());
                    bundle.putString("carname_zh",
                            carIcon.getZhShowName(getActivity()));
                    bundle.putString("softpackageid", carIcon.getSoftPackageId());
                    bundle.putString("serialNum", carIcon.getSerialNo());
                    bundle.putString("areaId", carIcon.getAreaId());
                    diagHelper.startRemoteWithCar(carIcon, bundle, serialNo);
                }
            });

        }
    }

    private void registerStatusReceiver() {
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("show_remotediag");
        statusFilter.addAction("show_cloud_diag");
        statusFilter.addAction("web_remote_diag");
        statusFilter.addAction("tcar_remote_diagnose_exit");
        // From Android 13, runtime receivers must declare export status; RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(statusReceiver, statusFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(statusReceiver, statusFilter);
        }
    }

    private void unregisterStatusReceiver() {
        if (statusReceiver != null) {
            getActivity().unregisterReceiver(statusReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver registered in initView and releases the singletons and wake
        // lock set up in initView/initData.
        unregisterStatusReceiver();
        RemoteDiagManager.getInstance().release();
        RemoteDiagnoseController.getInstance().finishSession();
        RemoteUpdateModel.getInstance().destroy();
        releaseWakeLock();
    }

    private void releaseWakeLock(){
        // Releasing a wake lock that is not held throws, so release happens only when initView
        // created it and it is currently held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
