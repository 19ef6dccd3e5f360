/*
 * The fragment shows a VIN read from a diagnostic adapter. Seventeen rolling placeholder columns
 * fill a row until event 48 supplies a VIN, and then a runnable replaces them with one real
 * character every 100 ms. The VIN goes to a car-info query that returns a package id, a model and
 * a year, and those values drive the presenter's purchase checks. The resulting code is cached in
 * preferences under serial number plus VIN, and it sets the button label and tips and decides
 * whether the button opens purchase, software download or the diagnose activity. Bluetooth
 * broadcasts reset the link and reconnect while the fragment is visible.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.activity.purchase.VehiclePurchaseActivity;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.widget.view.UpDownTextview;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.EaseDeviceUtils;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.utils.AppStatisticalUtils;
import com.evratix.thinksnsplus.widget.diagnose.CarInfoVINView;
import com.fenrerix.video.R;

import app.diagnose.cloud.CarInfoQuery;
import app.config2.StringUtils2;
import app.config2.DiagnoseUtils;
import vin.vehicleinfo.VehicleInfoVINContract;
import app.license.base.ResultListener;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;
import app.diag.datastream.DiagConnectManager;
import app.diag.datastream.ViewFactory;
import app.diag.datastream.ScreenUtil;
import app.diag.datastream.BluetoothConnector;
import app.dialog.MessageDialog;
import app.core.link.ConnectionManager;
import com.renvenix.framework.cache.PreferenceHelper;
import app.diagnose.software.SoftwareListManager;
import app.callback.CarYearListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * As the View2 side of the contract, it receives presenter results through showIfBuyResult,
 * showOrderResult and showSaleOrderResult. The shared fields vin, softPackageId, carModel and
 * carYear feed every request and screen it opens.
 */
public class VehicleInfoVINFragment extends TSFragment<VehicleInfoVINContract.Presenter> implements VehicleInfoVINContract.View2 {
    /**
     * Row that holds the rolling placeholders and, later, the typed VIN characters. The typing
     * runnable stops if this binding is null.
     */
    @BindView(com.us.evtavo.R.id.tv_vin_show)
    public LinearLayout tv_vin_show;
    /**
     * The 17 rolling placeholders in creation order. Entry i is removed when VIN character i is
     * typed, and restartVinTyping uses membership in this list to tell placeholders from typed
     * characters.
     */
    private ArrayList<UpDownTextview> vinTextViews = new ArrayList<>();
    private ViewFactory vinViewFactory;
    /**
     * One LayoutParams object is shared by every cell in the row. It is null until setupVinViews
     * runs, and each addView call skips adding while it is null.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * The three values below stay null until requestAutoCodeInfo succeeds. They are then passed to
     * the order checks, the purchase screen, the download screen and the info rows.
     */
    private String softPackageId;
    private String carModel;
    private String carYear;
    /**
     * A plain Handler binds to the looper of the thread that constructs the fragment, so every
     * typing step runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Position of the next VIN character to type. It is reset to 0 when a pass finishes or when
     * restartVinTyping runs.
     */
    private int charIndex = 0;
    //逐个字符替换滚动控件，显示读取到的VIN
    private Runnable typeNextCharRunnable = new Runnable() {
        @Override
        public void run() {
            if (tv_vin_show == null) return;
            // With an empty VIN the step does nothing and posts no follow-up, so the chain ends.
            if (StringUtils2.isEmpty(vin) == false) {
                char[] chars = vin.toCharArray();
                // Removing placeholder i and appending character i means typed characters gather
                // at the right while the remaining placeholders shift left. For example, after 3
                // steps the row holds placeholders 3 to 16 followed by characters 0 to 2, and
                // after 17 steps it holds only characters. Any characters past the 17th are simply
                // appended.
                if (vinTextViews.size() > charIndex) {
                    UpDownTextview view = vinTextViews.get(charIndex);
                    // The scroll is stopped before removal so the detached placeholder no longer
                    // animates.
                    view.stopScroll();
                    tv_vin_show.removeView(view);
                }
                // chars[charIndex] stays below vin.length(): a new vin restarts the pass from 0.
                TextView view = vinViewFactory.createCharView(getActivity(), chars[charIndex], R.color.car_info_vin_view_content_text, 16);
                if (layoutParams != null) tv_vin_show.addView(view, layoutParams);
                charIndex++;
                // For a 17-character VIN, steps run for charIndex 0 through 16, each posted 100 ms
                // after the last. After the 17th step charIndex is 17, which is not below 17, so
                // the chain ends after about 1.7 s.
                if (charIndex < vin.length()) {
                    handler.postDelayed(typeNextCharRunnable, 100);
                } else {
                    // Resetting the index lets the next pass start again from the first character.
                    charIndex = 0;
                }
            }
        }
    };

    @BindView(com.us.evtavo.R.id.check_vin_renew_now)
    public TextView mTvRenew;
    @BindView(com.us.evtavo.R.id.car_info_vin_purchase_tips)
    public TextView mTvTips;
    @BindView(com.us.evtavo.R.id.read_vin_info_obd_test)
    public TextView mTvOK;
    @BindView(com.us.evtavo.R.id.dash_line_view)
    public TextView mDashView;
    @BindView(com.us.evtavo.R.id.vehicle_info_vin_view_year)
    public CarInfoVINView mTvYear;
    @BindView(com.us.evtavo.R.id.vehicle_info_vin_view_make)
    public CarInfoVINView mTvBrand;
    @BindView(com.us.evtavo.R.id.vehicle_info_vin_view_model)
    public CarInfoVINView mTvModel;
    /**
     * The VIN stays empty until event 48 loads it from preferences. Its emptiness decides whether
     * typing runs, whether an ACL disconnect triggers a reconnect, and which branch the connect
     * callback takes.
     */
    public String vin = "";
    /**
     * diagModel and diagType are sent to DiagConnectManager and are also the values
     * isEventMismatch requires in event bundles. Events that carry other values are ignored.
     */
    private String diagModel = "5";
    private String diagType = "fullscan";
    private String serialNo = "";
    /**
     * The starting value "-1" matches none of the order-result branches. onClick falls back to
     * this field when no code is cached, and that fallback leads to the purchase screen.
     */
    private String resultCode = "-1";
    /**
     * This flag becomes true only after the car-info query fails. It makes the Retry button re-run
     * the query rather than resend the diagnostic type and model.
     */
    public boolean retryPending = false;

    @Override
    public int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_white;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.read_vin_info);
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.activity_read_vin_info_new;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public static VehicleInfoVINFragment newInstance(Bundle bundle) {
        VehicleInfoVINFragment fragment = new VehicleInfoVINFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        setCenterTextColor(R.color.title_color);
        // The button stays disabled until the car-info query either succeeds or fails; both paths
        // enable it.
        mTvOK.setEnabled(false);
        setupVinViews();
        // The info rows are shown at once, holding null values, because the query has not run yet.
        setInfoVisible(true);

        mTvYear.setTitle(R.string.car_year);
        mTvBrand.setTitle(R.string.car_make);
        mTvModel.setTitle(R.string.car_model);
    }

    private void setupVinViews() {
        vinViewFactory = new ViewFactory();
        // The receiver is registered on the host activity here and unregistered in onDestroy.
        registerBluetoothReceiver();
        ApplicationConfig.setAppInfo(mActivity);
        // Each cell's width is the screen width minus five dp_10 gaps and seventeen dp_2 gaps,
        // shared across 17 cells. Each dimension is truncated to int before it is multiplied.
        // Example: width 1080, dp_10 = 30 and dp_2 = 6 gives (1080 - 150 - 102) / 17 = 828 / 17 =
        // 48 by integer division.
        int width = (ScreenUtil.getScreenSize(getActivity())[0] - (int) getResources().getDimension(R.dimen.dp_10) * 5 - (int) getResources()
                .getDimension(R.dimen.dp_2) * 17) / 17;
        int height = (int) getResources().getDimension(R.dimen.scroll_vin_height);
        layoutParams = new RelativeLayout.LayoutParams(width, height);
        // These margins are raw pixels, not dp.
        layoutParams.setMargins(2, 0, 2, 0);
        // Clearing the list keeps repeated setup from holding stale placeholder references.
        if (vinTextViews != null) vinTextViews.clear();
        for (int i = 0; i < 17; i++) {
            // Each placeholder gets 10 random entries to scroll through until it is replaced.
            ArrayList<String> contentList = vinViewFactory.randomCode(10);
            UpDownTextview vinView = vinViewFactory.createTitleView(getActivity(), contentList, R.color.car_info_vin_view_content_text, 16);
            vinTextViews.add(vinView);
            vinView.startScroll();
            if (layoutParams != null) tv_vin_show.addView(vinView, layoutParams);
        }
        // The adapter is given the same type and model that isEventMismatch later expects back in
        // event bundles.
        DiagConnectManager.getInstance(getActivity()).setDiagTypeAndModel(diagType, diagModel);
    }

    private void onFinishClick(View view) {
        getActivity().finish();
    }

    private void onExitClick(View view) {
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 100) {
            if (mPresenter != null) {
                mPresenter.checkOrder(vin, PreferenceHelper.getInstance(getActivity()).getString("serialNo"), softPackageId, carYear, carModel);
            }
        } else if (requestCode == 101) {
            openDiagnoseActivity();
        }
    }

    @OnClick({com.us.evtavo.R.id.read_vin_info_obd_test, com.us.evtavo.R.id.check_vin_renew_now})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case com.us.evtavo.R.id.read_vin_info_obd_test:
                // The button label acts as the state. Retry is set both by order code 1004 and by
                // a failed car-info query, and retryPending tells the two apart.
                if (mTvOK.getText().toString().equals(getString(com.us.evtavo.R.string.retry))) {
                    if (retryPending) {
                        restartVinTyping();
                        requestAutoCodeInfo();
                    } else {
                        // Retry after code 1004, with no pending query failure, only resends the
                        // type and model to the adapter.
                        DiagConnectManager.getInstance(getActivity()).setDiagTypeAndModel(diagType, diagModel);
                    }
                } else {
                    //先判断购买状态
                    serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                    // The cached code is stored under serialNo + vin + "resultCode". For example,
                    // serial "A1" and VIN "X" give the key "A1XresultCode". If nothing is cached,
                    // the current field value is kept.
                    resultCode = PreferenceHelper.getInstance(getActivity()).getString((serialNo + vin + "resultCode"), resultCode);
                    // Only codes "1" and "1000" move on to the expiry, icon and version checks.
                    // Any other code opens the purchase screen.
                    if (resultCode.equals("1000") || resultCode.equals("1")) {
                        if (StringUtils2.isEmpty(softPackageId) || StringUtils2.isEmpty(vin)) {
                            showSnackErrorMessage(getString(R.string.not_support_vehicle));
                            return;
                        }
                        //授权过期，提示重新购买
                        long vinTime = PreferenceHelper.getInstance(getActivity()).getLong(serialNo + vin, 0);
                        long currentTime = System.currentTimeMillis();
                        if (vinTime != 0 && currentTime > vinTime) {
                            openPurchase();
                            return;
                        }
                        //判断icon是否存在
                        CarIcon carIcon = CarIconManager.getInstance(getActivity()).getCarIcon(serialNo, softPackageId);
                        // An icon whose vehicle path is missing sends the user to download. A null
                        // icon passes this check but then fails the next condition, which also
                        // leads to download.
                        if (carIcon != null && !new File(carIcon.getVehiclePath()).exists()) {
                            openSoftDownload();
                            return;
                        }
                        List<CarVersion> versions = CarIconManager.getInstance(getActivity()).getCarVersions(serialNo, softPackageId);
                        // The diagnose activity is reached only when the version list is non-empty
                        // and the icon is marked as downloaded.
                        if (versions != null && versions.size() > 0 && carIcon != null && carIcon.getIsDownload()) {
                            //校验当前页面是否有软件更新提示
                            if (PreferenceHelper.getInstance(getActivity()).getBoolean("tcar_software_has_upgrade" + serialNo + softPackageId, false)) {
                                showUpgradeDialog();
                            }  else {
                                // The diagnose activity opens regardless of network; the upgrade
                                // query afterwards runs only when internet is available.
                                openDiagnoseActivity();
                                if (EaseDeviceUtils.hasInternet(getActivity())) {
                                    SoftwareListManager.getInstance(getActivity()).queryUpgrade(serialNo, softPackageId, true);
                                }
                            }
                        } else {
                            openSoftDownload();
                        }
                    } else {
                        openPurchase();
                    }
                }
                break;
            case com.us.evtavo.R.id.check_vin_renew_now:
                openPurchase();
                break;
        }
    }

    @Override
    public void showOrderResult(MessageResponse message) {
        String serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        if (message == null) {
            mTvOK.setVisibility(View.VISIBLE);
            resultCode = PreferenceHelper.getInstance(getActivity()).getString(serialNo + vin + "resultCode", "1002");
        } else {
            resultCode = message.getMessage();
            PreferenceHelper.getInstance(getActivity()).putString(serialNo + vin + "resultCode", resultCode);
        }
        // Code "1" hides the renew link, divider and tips and labels the button Next.
        if (resultCode.equals("1")) {
            mTvRenew.setVisibility(View.GONE);
            mDashView.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mTvOK.setText(R.string.next);
            mTvOK.setTextColor(getColor(com.zenmeno.core.R.color.white));
            mTvOK.setBackgroundResource(com.zenmeno.core.R.drawable.selector_common_btn_bg_tcar);
        } else if (resultCode.equals("1000")) {
            mTvRenew.setVisibility(View.GONE);
            mDashView.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
            //获取授权到期时间
            long vinTime = 0;
            if (message != null) {
                // Long.parseLong throws NumberFormatException if expire_time is null or is not a
                // whole number.
                vinTime = Long.parseLong(message.getExpire_time());
                // Example: 5000 is at most 10000000000, so it becomes 5000000 ms, while
                // 20000000000 is left unchanged.
                if (vinTime <= 10000000000L) vinTime = vinTime * 1000L;//秒级时间戳转换为毫秒
                PreferenceHelper.getInstance(getActivity()).putLong(serialNo + vin, vinTime);
            } else
                vinTime = PreferenceHelper.getInstance(getActivity()).getLong(serialNo + vin, 0);
            if (vinTime != 0) {
                // Formatting uses the default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Date date = new Date(vinTime);
                mTvTips.setText(String.format(getString(R.string.vin_will_expire), simpleDateFormat.format(date)));
                // The renew link appears only when expiry is 30 days away or less, or has already
                // passed.
                if (!isOverThirtyDaysAway(vinTime)) mTvRenew.setVisibility(View.VISIBLE);
            }
            mTvOK.setText(R.string.next);
            mTvOK.setTextColor(getColor(com.zenmeno.core.R.color.white));
            mTvOK.setBackgroundResource(com.zenmeno.core.R.drawable.selector_common_btn_bg_tcar);
        } else if (resultCode.equals("1001")) {
            mTvRenew.setVisibility(View.VISIBLE);
            mDashView.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(R.string.vin_unpurchased);
            mTvOK.setText(R.string.purchase);
            mTvOK.setTextColor(getColor(com.zenmeno.core.R.color.white));
            mTvOK.setBackgroundResource(com.zenmeno.core.R.drawable.selector_common_btn_bg_tcar);
        } else if (resultCode.equals("1002")) {
            mTvRenew.setVisibility(View.GONE);
            mDashView.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
            mTvOK.setText(R.string.purchase);
            mTvOK.setTextColor(getColor(com.zenmeno.core.R.color.white));
            mTvOK.setBackgroundResource(com.zenmeno.core.R.drawable.selector_common_btn_bg_tcar);
        } else if (resultCode.equals("1003")) {
            // Code "1003" shows a dialog whose only button finishes the activity and records a
            // statistics task with the lookup values.
            showExitDialog(getString(R.string.diagnose_software_not_support));
            AppStatisticalUtils.addAppStatisticalTask(getContext(), 5,
                    false, 600,
                    51, vin, softPackageId, carModel, carYear);
        } else if (resultCode.equals("1004")) {
            // Code "1004" changes only the label. retryPending keeps its value, so a tap resends
            // the type and model unless an earlier query failure set the flag.
            mTvOK.setText(com.us.evtavo.R.string.retry);
        } else if (resultCode.equals("1005")) {
            showExitDialog(getString(R.string.max_vin_nine));
        }
        mTvOK.setVisibility(View.VISIBLE);
    }

    /**
     * Example: an expiry 31 days ahead returns true, so the renew link stays hidden. An expiry 29
     * days ahead, or one already past where the difference is negative, returns false.
     */
    private boolean isOverThirtyDaysAway(long timeInMillis) {
        long currentTime = System.currentTimeMillis();
        // 30 days is 2,592,000,000 ms, which is above the int maximum of 2,147,483,647. The 30L
        // literal keeps the whole product in long arithmetic so it does not overflow.
        long thirtyDaysInMillis = 30L * 24 * 60 * 60 * 1000;
        long differenceInMillis = timeInMillis - currentTime;
        return differenceInMillis > thirtyDaysInMillis;
    }

    @Override
    public void showIfBuyResult(IfBuyBean bean) {
        if (bean == null) {
            mTvOK.setVisibility(View.VISIBLE);
            showOrderResult(null);
        } else if (bean.getMessage().equalsIgnoreCase("100")) {
            showIfBuyDialog(bean.getContent(), String.valueOf(bean.getDays()));
        } else {
            if (mPresenter != null) {
                mPresenter.checkOrder(vin, PreferenceHelper.getInstance(getActivity()).getString("serialNo"), softPackageId, carYear, carModel);
            }
        }
    }

    @Override
    public void showSaleOrderResult(String message) {
        if (mPresenter != null) {
            mPresenter.checkOrder(vin, PreferenceHelper.getInstance(getActivity()).getString("serialNo"), softPackageId, carYear, carModel);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Each event is logged before the success and activity checks, so dropped events still
        // appear in the log.
        if (event == null) return;
        MLog.e("ykw", "read vin fragment eventbus 监听:" + event.getEventType());
        if (!event.isSuccessful()) return;
        if (DiagnoseUtils.isActivityInvalid(getActivity())) return;
        switch (event.getEventType()) {
            case 48://回传vin成功
                // The mismatch check reads a Bundle from the event data, so events 48, 49 and 54
                // must carry a Bundle holding the type and model.
                if (isEventMismatch(event)) return;
                Log.i("ykw", "m_VIN-----" + vin);
                // The VIN comes from preferences, not from the event. The log line above prints
                // the previous value.
                vin = PreferenceHelper.getInstance(getActivity()).getString("current_mvin");
                restartVinTyping();
                requestAutoCodeInfo();
                break;
            case 49://回传退出
                if (isEventMismatch(event)) return;
                final String exitContent = getString(R.string.exit_dialog_message);
                MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setCancelable(false);
                // The dialog cannot be cancelled, so the exit button, which finishes the activity,
                // is the only way out.
                dialog.setAlphaOnClickListener(R.string.exitbtn, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                });
                dialog.setMessage(exitContent);
                dialog.show();
                break;
            case 51://连接取消
                // Events 51 and 52 finish the activity without the type and model check.
                MLog.e("ykw", "read vin fragment eventbus 蓝牙连接取消");
                finishActivity();
                break;
            case 52:
                MLog.e("ykw", "退出诊断时该界面一起退出");
                finishActivity();
                break;
            case 54:
                if (isEventMismatch(event)) return;
                MLog.e("ykw", "read vin 读取接头信息失败,复位并退出当前界面");
                String content = getString(R.string.readinfo_failed_dialog_message);
                MessageDialog messageDialog = new MessageDialog(getActivity());
                messageDialog.setCancelable(false);
                messageDialog.setAlphaOnClickListener(R.string.exitbtn, true, view -> onExitClick(view));
                messageDialog.setMessage(content);
                // The activity is checked again just before the dialog is shown.
                if (!DiagnoseUtils.isActivityInvalid(getActivity())) {
                    messageDialog.show();
                }
                break;
            case 17:
                // Unchecked cast: the data must be a List of String or null. A non-empty list sets
                // the upgrade flag, and an empty or null list clears it. The key uses the serialNo
                // field, which is "" until onClick or a successful query sets it.
                List<String> upgradeIds = (List<String>) event.getData();
                if (upgradeIds != null && upgradeIds.size() > 0)
                    PreferenceHelper.getInstance(getActivity()).putBoolean("tcar_software_has_upgrade" + serialNo + softPackageId, true);
                else
                    PreferenceHelper.getInstance(getActivity()).putBoolean("tcar_software_has_upgrade" + serialNo + softPackageId, false);
                break;
            case 18:
            case 19:
                // Events 18 and 19 both clear the upgrade flag for the current serial and package.
                PreferenceHelper.getInstance(getActivity()).putBoolean("tcar_software_has_upgrade" + serialNo + softPackageId, false);
                break;
        }
    }

    private void restartVinTyping() {
        // Pending steps are cancelled first so two typing chains cannot interleave and step the
        // shared charIndex twice.
        handler.removeCallbacks(typeNextCharRunnable);
        charIndex = 0;
        // The characters of an earlier pass go; rolling placeholders not yet replaced stay.
        if (tv_vin_show != null) {
            // Walking from the last child backwards means each removal does not shift the indexes
            // still to be visited.
            for (int i = tv_vin_show.getChildCount() - 1; i >= 0; i--) {
                if (!vinTextViews.contains(tv_vin_show.getChildAt(i))) tv_vin_show.removeViewAt(i);
            }
        }
        handler.postDelayed(typeNextCharRunnable, 100);
    }

    private boolean isEventMismatch(CommonEvent event) {
        // Returns true, meaning the event is ignored, when either key is missing or differs from
        // this fragment's values. For example, model "5" with type "fullscan" matches the defaults
        // and returns false. Null data would throw at getString.
        Bundle data = (Bundle) event.getData();
        String model = data.getString("diagModel");
        String type = data.getString("diagType");
        MLog.e("ykw", "model-----" + model + ",type:" + type + "\n diagModel:" + diagModel + ",diagType:" + diagType);
        return (model == null || type == null || !model.equals(diagModel) || !type.equals(diagType));
    }

    /**
     * Confirming the offer places a sale order for the given days. Its answer reaches
     * showSaleOrderResult, which re-checks the order.
     */
    private void onIfBuyConfirmClick(String days, View v) {
        if (mPresenter != null) {
            String serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
            mPresenter.makeSaleOrder(days, vin, serialNo, softPackageId, carYear, carModel);
        }
    }

    private void onCancelClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onDownloadClick(View v) {
        openSoftDownload();
    }

    private void onOpenDiagnoseClick(View v) {
        openDiagnoseActivity();
    }

    /**
     * Posts an event of the given type with the success flag set, which is the same flag
     * receiveEvent requires.
     */
    private void postEvent(int key) {
        CommonEvent<Boolean> successfulEvent = new CommonEvent<>();
        successfulEvent.setEventType(key);
        successfulEvent.setSuccessful(true);
        EventBus.getDefault().post(successfulEvent);
    }

    private void openDiagnoseActivity() {
        // The VIN and package id travel inside a nested Bundle under "soft_data". The activity
        // starts without a request code, so nothing comes back to onActivityResult.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), DiagnoseActivity.class);
            Bundle b = new Bundle();
            b.putString("diagnose_id", "evtavo_fullscan");
            b.putString("diag_model", "5");
            b.putString("vin_code", vin);
            b.putString("softpackage_id", softPackageId);
            intent.putExtra("soft_data", b);
            getActivity().startActivity(intent);
        }
    }

    private void connectBluetooth() {
        // The adapter name and address come from preferences saved elsewhere.
        final String mBtName = PreferenceHelper.getInstance(getActivity()).getString("bluetooth_name");
        String mBtAddress = PreferenceHelper.getInstance(getActivity()).getString("bluetooth_address");
        MLog.e("weige", "mBtName=" + mBtName);
        BluetoothConnector.getInstance(getActivity()).connectDevice(mBtName, mBtAddress, new CarYearListener() {
            @Override
            public void onValueSelected(String deviceType) {
                MLog.e("weige", "startAutoConnect onSucc=" + mBtName);
                // A successful connect sets the global connection flag. With no VIN yet it resends
                // the type and model; otherwise it re-runs the car-info lookup.
                DiagnoseConstants.driviceConnStatus = true;
                if (StringUtils2.isEmpty(vin)) {
                    DiagConnectManager.getInstance(getActivity()).setDiagTypeAndModel(diagType, diagModel);
                } else {
                    requestAutoCodeInfo();
                }
            }

            @Override
            public void onItemSelected(int errCode) {
                // A failed connect shows a dialog whose only button finishes the activity.
                showConfirmDialog(getString(R.string.bluetooth_connect_lost));
            }
        });
    }

    private void requestAutoCodeInfo() {
        CarInfoQuery carInfoQuery = new CarInfoQuery(getActivity());
        // The lookup uses only the VIN; the two other arguments are empty strings.
        carInfoQuery.queryCarInfo(vin, "", "",
                new ResultListener() {
                    @Override
                    public void onSuccess(Bundle bundle) {
                        // The fields and info rows are updated before the activity check, so even
                        // a finishing screen keeps the lookup values.
                        softPackageId = bundle.getString("autoCode");
                        carModel = bundle.getString("market_car_model");
                        carYear = bundle.getString("year");
                        Log.i("ykw", "autoCode:" + softPackageId + " , " + carModel + " , " + carYear);
                        retryPending = false;
                        setInfoVisible(true);
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        // These keys always hold the most recent successful lookup.
                        PreferenceHelper.getInstance(getActivity()).putString("statistical_vin", vin);
                        PreferenceHelper.getInstance(getActivity()).putString("statistical_car_packageid", softPackageId);
                        PreferenceHelper.getInstance(getActivity()).putString("statistical_car_brand", carModel);
                        PreferenceHelper.getInstance(getActivity()).putString("statistical_car_year", carYear);
                        if (mTvOK != null) mTvOK.setEnabled(true);
                        serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                        if (mPresenter != null) {
                            // Next step: ifBuyDevice, answered through showIfBuyResult.
                            mPresenter.ifBuyDevice(serialNo,softPackageId, vin);
                        }
                    }

                    @Override
                    public void onFailed(int err) {
                        MLog.e("ykw", "autoCode err:" + err);
                        // Failures that arrive after the activity is gone or finishing are
                        // ignored.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        showSnackErrorMessage(getString(R.string.group_search_failed));
                        mTvOK.setVisibility(View.VISIBLE);
                        mTvOK.setText(com.us.evtavo.R.string.retry);
                        // Setting the flag makes the next Retry tap re-run this query.
                        retryPending = true;
                        mTvOK.setEnabled(true);
                        mTvTips.setText(R.string.diagnose_net_error);
                        mDashView.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setInfoVisible(boolean isvisible) {
        // Values are written even when hiding. INVISIBLE keeps the rows' space in the layout. Only
        // mTvBrand is null-checked, on the assumption that the three views are bound together. The
        // make row shows softPackageId.
        int visible = isvisible ? View.VISIBLE : View.INVISIBLE;
        if (mTvBrand != null) {
            mTvBrand.setValue(softPackageId);
            mTvYear.setValue(carYear);
            mTvModel.setValue(carModel);
            mTvBrand.setVisibility(visible);
            mTvYear.setVisibility(visible);
            mTvModel.setVisibility(visible);
        }
    }

    private void showConfirmDialog(String message) {
        // The dialog cannot be cancelled; its only button finishes the activity.
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.confirm, true, view -> onConfirmCloseClick(view));
        dialog.setMessage(message);
        dialog.show();
    }

    private void onConfirmCloseClick(View v) {
        finishActivity();
    }

    private void showIfBuyDialog(String content, String days) {
        // Confirm places the sale order; cancel finishes the host activity.
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.confirm, true, view -> onIfBuyConfirmClick(days, view));
        dialog.setBetaOnClickListener(R.string.cancel_img, true, view -> onCancelClick(view));
        dialog.setMessage(content);
        dialog.show();
    }

    private void registerBluetoothReceiver() {
        // Listens for ACL disconnects and for adapter state changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(bluetoothReceiver, filter);
    }

    public BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    // The dialog appears both while the adapter is turning off and once it is off.
                    if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                        showConfirmDialog(getString(R.string.bluetooth_connect_tips2));
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        reconnectIfVisible();
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // The global connection flag is cleared on every ACL disconnect. Reconnect
                    // happens only while no VIN has been read, so a drop after reading does not
                    // reconnect.
                    DiagnoseConstants.driviceConnStatus = false;
                    if (StringUtils2.isEmpty(vin)) {
                        reconnectIfVisible();
                    }
                    break;
            }
        }
    };

    private void reconnectIfVisible() {
        //关闭连接
        ConnectionManager.getInstance().resetConnection();
        ConnectionManager.getInstance().closeConnection();
        MLog.e("weige", "isUserVisibleHint=" + getUserVisibleHint());
        if (getUserVisibleHint()) {
            connectBluetooth();
        }
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void showUpgradeDialog() {
        // Confirm opens the download screen; cancel opens the diagnose activity with the current
        // software.
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.confirm, true, view -> onDownloadClick(view));
        dialog.setBetaOnClickListener(R.string.cancel_img, true, view -> onOpenDiagnoseClick(view));
        dialog.setMessage(getString(R.string.software_has_upgrade));
        dialog.show();
    }

    private void showExitDialog(String content) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.close, true, view -> onFinishClick(view));
        dialog.setMessage(content);
        dialog.show();
    }

    private void openSoftDownload() {
        // Request 101: an OK result brings the user back through onActivityResult into the
        // diagnose activity.
        Intent intent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
        intent.putExtra("softPackageID", softPackageId);
        startActivityForResult(intent, 101);
    }

    private void openPurchase() {
        // Request 100: an OK result triggers a new order check. The make extra carries
        // softPackageId.
        Intent intent = new Intent(getActivity(), VehiclePurchaseActivity.class);
        intent.putExtra("carMake", softPackageId);
        intent.putExtra("vin", vin);
        intent.putExtra("carModel", carModel);
        intent.putExtra("carYear", carYear);
        intent.putExtra("product_name", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onDestroy() {
        // Teardown clears the software list manager, unregisters the receiver registered in
        // setupVinViews, and releases the Bluetooth connector, in that order.
        super.onDestroy();
        SoftwareListManager.getInstance(getActivity()).clearInstance();
        if (bluetoothReceiver != null) getActivity().unregisterReceiver(bluetoothReceiver);
        BluetoothConnector.getInstance(getActivity()).release();
    }

}
