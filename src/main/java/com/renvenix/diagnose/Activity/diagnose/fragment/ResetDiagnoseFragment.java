/*
 * Runs the vehicle-check screen of a diagnose flow: it shows the VIN as 17 animated cells, takes a
 * VIN from the base fragment's read result or from typed input, then checks vehicle data and order
 * status before opening diagnosis, purchase or renewal, or software download. Results flow from
 * updateVinReadStatus and updateCheckStatus into checkBuyDevice or checkOrder, whose order-service
 * callbacks end in handleOrderState. handleOrderState stores the state string as the tag of the OK
 * button, and OnClick replays the matching action from that tag. Vehicle fields such as vin,
 * carBrand, carModel and carYear are inherited and shared with the base fragment. Manual model
 * selection comes back through an EventBus event, and other screens report back through
 * handleActivityResult.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import com.renvenix.diagnose.Activity.diagnose.listener.StatusListener;
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.order.EvtaVoOrderService;
import com.renvenix.diagnose.utils.ScreenUtils2;
import com.renvenix.diagnose.widget.CarInfoVINView;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.view.UpDownTextview;
import com.renvenix.diagnose.widget.view.VinTextFactory;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.utils.CommonUtil;
import com.evratix.baseproject.widget.keyboard.CustomKeyboardView;
import com.evratix.baseproject.widget.vin.InputVinPopupWindow;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.utils.SharePreferenceUtils;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements the VIN popup keyboard listener so that onVinInputLinstener can mirror keyboard text
 * into tvInputVin or submit it. Progress flags such as deviceConnected, vinReady, softReady,
 * orderPlaced and checkPassed, and the vehicle fields, are inherited from DiagnoseBaseFragment
 * rather than declared here.
 */
public class ResetDiagnoseFragment extends DiagnoseBaseFragment  implements InputVinPopupWindow.KeyboardInputVinLinstener {
    Unbinder unbinder;
    /**
     * Read from shared preferences in initViews, then sent with every order-service call and
     * route. LaunchUtils.mapCarBrand maps it for the car icon lookup and for the download screen.
     */
    String packageId;
    @BindView(R.id.ll_st_vininfo)
    LinearLayout tv_vin_show;
    /**
     * Shared by every VIN cell. initVinViews always rebuilds it, while rebuildVinCells only builds
     * it when it is still null, so cells keep the first computed size.
     */
    private RelativeLayout.LayoutParams vinCellLayoutParams;
    private EvtaVoOrderService orderService;
    private PreferenceHelper cacheStore;
    private CarIcon carIcon;
    /**
     * Read from preferences in initViews; when it equals 1, a successful check goes through
     * checkBuyDevice, otherwise straight to checkOrder.
     */
    private int resetSendState;
    @BindView(R.id.tv_chexiao)
    CarInfoVINView mTvBrand;
    @BindView(R.id.tv_nianfen)
    CarInfoVINView mTvYear;
    @BindView(R.id.tv_pinpai)
    CarInfoVINView mTvModel;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_ok)
    TextView mTvOK;
    @BindView(R.id.tv_renew)
    TextView mTvRenew;
    @BindView(R.id.tv_rebinding)
    TextView mTvEnter;
    @BindView(R.id.tv_reselect)
    TextView mTvAutoSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.et_input_vin)
    AppCompatAutoCompleteTextView tvInputVin;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.ll_auto)
    LinearLayout llAuto;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.rl_software)
    RecyclerView rlSoftware;
    @BindView(R.id.vin_ky_keyboard)
    CustomKeyboardView ky_keyboard;
    @BindView(R.id.keyboard_cotent)
    LinearLayout ky_keyboard_parent;

    @BindView(R.id.ll_software)
    View llSoftware;
    @BindView(R.id.tv_down_all)
    TextView tvDownAll;
    private VinTextFactory vinCharFactory;
    /**
     * Holds the scrolling placeholder cells added by rebuildVinCells, so that vinTypingRunnable
     * can find the cell at typingIndex and stop its scrolling before removing it.
     */
    private ArrayList<UpDownTextview> vinTextViews = new ArrayList<UpDownTextview>();
    /**
     * Bound to the looper of the thread that builds the fragment; it schedules vinTypingRunnable,
     * and onDestroy removes pending runs from it.
     */
    private Handler handler = new Handler();
    /**
     * Index of the next VIN character to reveal; vinTypingRunnable resets it to 0 after the last
     * character so a later animation starts from the first cell.
     */
    private int typingIndex = 0;
    boolean hasNetError=false;
    /**
     * Device serial from PreferenceHelper, sent with the icon lookup, every order request and each
     * diagnosis start.
     */
    private String serialNo="";
    /**
     * vin码历史记录缓存
     */
    ArrayList<String> vinHistory=new ArrayList<>();
    private String pendingVin;
    /**
     * 标记VIN是否来自手动输入（true=手动输入，false=自动读取）
     */
    private boolean vinFromInput = false;

    /**
     * 标记车型是否由手动选择车型界面返回（true=手动选择）
     * 用于checkOrder中判断是否需要先检查保养软件是否支持该车型
     */
    private boolean carSelectedManually = false;

    /**
     * Last state passed to handleOrderState; handleActivityResult reads it to decide whether
     * request code 1003 should start diagnosis.
     */
    private String currentOrderState = "";

    /**
     * Dismissed by showVinConfirm and its buffer cleaned in onDestroy, both behind a null check.
     */
    private InputVinPopupWindow vinInputPopup;
    /**
     * View construction method, complete view initialization from layout
     *
     * @param inflater           The funtion used to inflate layout
     * @param container          Parent view that the fragment view attaches to
     * @param savedInstanceState The saved state of fragment for fast recovery
     * @return View instance for Fragment
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the base fragment attaches the returned
        // view.
        View view = inflater.inflate(R.layout.activity_read_vin_info_new_driver, container, false);
        // Binds the @BindView fields and the @OnClick handler; every later method that touches
        // views depends on this having run.
        unbinder = ButterKnife.bind(this, view);
        // Looks up the order service by its ARouter path and casts the result; every order request
        // in this class goes through this instance.
        orderService= (EvtaVoOrderService) ARouter.getInstance().build("/app/EvtaVoOrderServiceImpl").navigation();
        return view;
    }

    /**
     * View initialization method, complete the initialization work of the view,
     * add listener, initialize data, set view content and other work
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // Pan mode moves the window so the focused VIN field stays visible above the keyboard
        // instead of resizing the layout.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Needed for receiveEvent to get the manual model-selection event; paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        packageId = SharePreferenceUtils.getString(context, "maintenance_package_id");
        resetSendState=SharePreferenceUtils.getInterger(context,"currentResetSendStete");
        Logger.log("devuser","进入ResetDiagnoseFragment  mMaintenancePackageId == " + packageId + " currentResetSendStete == " + resetSendState);
        //隐藏诊断按钮
        setExitVisibility(View.GONE);
        // The OK button stays disabled until handleOrderState sets its state tag or a network
        // failure is reported, because OnClick switches on that tag.
        mTvOK.setEnabled(false);
        //初始化VIN码显示格子
        initVinViews();
        // Shows the tip and hides the three info rows with INVISIBLE, so their space is kept for
        // when vehicle data arrives.
        updateVehicleInfo(false);

        mTvYear.setTitle(R.string.car_year);
        mTvBrand.setTitle(R.string.car_make);
        mTvModel.setTitle(R.string.car_model);

        // Replays progress kept in inherited flags when the view is recreated. Connected without a
        // VIN only logs; VIN read without an order replays the read result with softReady; once a
        // check has passed, the VIN success and the check result with orderPlaced are both
        // replayed, which restarts the cell animation.
        if (deviceConnected && !vinReady) {// 设备连接成功， 未读取VIN码
            setDeviceStatus(deviceConnected);
        } else if (deviceConnected && vinReady && !orderPlaced) {
            setDeviceStatus(true);
            updateVinReadStatus(softReady);
        } else if (checkPassed) {
            setDeviceStatus(true);
            updateVinReadStatus(true);
            updateCheckStatus(orderPlaced);
        }

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the typed text in a shared static that VinHistoryAdapter.getView reads to
                // highlight matches in the dropdown; the clear icon appears only while text is
                // present.
                FormatUtils.highlightText = s.toString();
                mIvClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        tvInputVin.addTextChangedListener(tw);
        //清除内容
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvInputVin.setText("");
            }
        });
        //提交输入框中的VIN码
        mTvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVin();
            }
        });
        cacheStore = PreferenceHelper.getInstance(getActivity());
        //重新匹配
        mTvAutoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the typed-VIN flag makes a later failed check show the network error
                // instead of routing to manual model selection.
                vinFromInput=false;
                // Resets the cells to scrolling placeholders before a new search so the next
                // successful read can reveal the VIN over them.
                rebuildVinCells();
                startAutoSearch();
            }
        });
    }
    /**
     * Fills the VIN row with 17 static asterisk cells for typed input. Cell width is screen width
     * minus five dp_10 paddings and seventeen dp_2 gaps, divided by 17 with integer division; with
     * 1080 px, dp_10 at 30 px and dp_2 at 6 px this gives (1080 - 150 - 102) / 17 = 48 px.
     * vinTextViews is cleared but not refilled, so these cells are not tracked there.
     */
    private void initVinViews() {
        tv_vin_show.removeAllViews();
        vinCharFactory = new VinTextFactory();
        ApplicationConfig.setAppInfo(activity);
        int[] screenSize = ScreenUtils2.getRealScreenSize(getActivity());
        int screenWidth = screenSize[0];
        int vinCellPadding = (int) getResources().getDimension(R.dimen.dp_10) * 5;
        int vinCellGap = (int) getResources().getDimension(R.dimen.dp_2) * 17;
        int vinCellWidth = (screenWidth - vinCellPadding - vinCellGap) / 17;
        int vinCellHeight = (int) getResources().getDimension(R.dimen.dp_38);
        vinCellLayoutParams = new RelativeLayout.LayoutParams(vinCellWidth, vinCellHeight);

        vinCellLayoutParams.setMargins(0, 0, 2, 0);
        if (vinTextViews != null) {
            vinTextViews.clear();
        }
        for (int i = 0; i < 17; i++) {
            TextView textView = vinCharFactory.createCharView(getActivity(), '*', R.color.white, new int[]{16});
            if (vinCellLayoutParams != null) {
                tv_vin_show.addView(textView, vinCellLayoutParams);
            }
        }
    }
    /**
     * Copies the inherited brand, year and model into the info views each time, and shows them
     * only when isSpecial is true, hiding the tip in that case and showing it otherwise. Only
     * mTvBrand is null-checked, on the basis that all bound views are present or absent together.
     */
    private void updateVehicleInfo(boolean isSpecial) {
        int visibility = View.INVISIBLE;
        if (isSpecial) {
            visibility = View.VISIBLE;
        }
        if (null != mTvBrand) {
            mTvBrand.setValue(carBrand);
            mTvYear.setValue(carYear);
            mTvModel.setValue(carModel);
            mTvBrand.setVisibility(visibility);
            mTvYear.setVisibility(visibility);
            mTvModel.setVisibility(visibility);
            if (isSpecial) {
                mTvTip.setVisibility(View.GONE);
            } else {
                mTvTip.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void setDeviceStatus(boolean bConnected) {
        // Only logs; a disconnected status logs an empty message.
        LogUtils.log("devuser", bConnected ? "设备连接成功" :"");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the VIN history from the cache. Each of the three caught exceptions is printed
        // and leaves the current vinHistory in place.
        String jsonStr= cacheStore.getString("");
        if(jsonStr!=null&&!jsonStr.equals("")) {
            try {
                vinHistory= (ArrayList<String>) StringUtils2.deserialize(jsonStr);
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            }catch (ClassNotFoundException e){
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        // A cached VIN, if present, is put upper-cased into the input field and its cache entry is
        // emptied, so it is filled in only once.
        String vin_str= cacheStore.getString("");
        if(vin_str != null && ""!=vin_str){
            String upper_vin=vin_str.toUpperCase();
            tvInputVin.setText(upper_vin);
            cacheStore.putString("","");
        }

        // A new adapter is built on each resume over the same vinHistory object, so submitVin's
        // additions and the adapter's deletions work on one list.
        VinHistoryAdapter adapter = new VinHistoryAdapter(activity, R.layout.item_list_vin_dropdown, vinHistory);
        tvInputVin.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        DrawerController.getInstance().initDrawerLayout(getActivity(), false);
    }

    /**
     * Always marks the VIN as read. On success softReady is set, the cells become scrolling
     * placeholders, and the typing runnable starts after 100 ms, revealing one character every 100
     * ms, so 17 characters take about 1.7 s. On failure a dialog offers typed input, which resets
     * the cells to asterisks, or cancel, which stops the session and exits without delay.
     */
    @Override
    public void updateVinReadStatus(boolean bSucc) {
        LogUtils.log("devuser", "" + bSucc);
        vinReady = true;//设备已读取过vin码
        if (bSucc) {// VIN码读取成功
            softReady = true;
            rebuildVinCells();
            handler.postDelayed(vinTypingRunnable, 100);
        } else {// VIN码读取失败
            softReady = false;
            String message = getString(R.string.readinfo_vin_failed_dialog_message);
            final MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setMessage(message);
            dialog.setFirstButton(R.string.vin_input, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initVinViews();
                }
            });
            dialog.setSecondButton(R.string.cancel, true, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DiagnoseSession.getInstance().stopDiagnose();
                    exitDiagnose(false);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void updateCheckStatus(boolean bVin) {
        // Always marks the check as passed. When the brand is empty but softId and vin are set,
        // softId stands in as the brand.
        checkPassed = true;//车辆相关信息已解析过
        String orderState="";
        //车型名称为空时用车型编码代替
        if(StringUtils2.isEmpty(carBrand)&&!StringUtils2.isEmpty(softId)&&!StringUtils2.isEmpty(vin)){
            carBrand=softId;
        }
        if (bVin) {//VIN解析成功，请求接口并进行判断
            LogUtils.log("devuser", "解析VIN码解析成功");
            updateVehicleInfo(true);
            //判断车型类型/年款/品牌是否为空，为空则跳转输入界面
            if (StringUtils2.isEmpty(softId) || StringUtils2.isEmpty(vin) || StringUtils2.isEmpty(carModel) || StringUtils2.isEmpty(carYear)) {
                LogUtils.log("devuser", "车型/年款/品牌为空，跳转输入界面");
                String message = getString(R.string.readinfo_vehicle_info_failed_dialog_message);
                final MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setMessage(message);
                dialog.setFirstButton(R.string.ok, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.log("devuser", "");
                        ARouter.getInstance().build("/driver/inputcarbrand")
                                .withString("package_id", packageId)
                                .navigation(getActivity(), 1007);
                    }
                });
                dialog.show();
                return;
            }
            // A null icon means no entry for this serial and mapped package, so the check only
            // logs and falls through to handleOrderState with an empty state, which just enables
            // the OK button.
            carIcon= CarIconManager.getInstance(BaseApplication.getContext()).getCarIcon(serialNo, LaunchUtils.mapCarBrand(packageId));
            if (carIcon!=null){
                // Both branches return, so handleOrderState at the end runs only for the
                // missing-icon and failure paths.
                if(resetSendState==1){
                    LogUtils.log("devuser","AutoDiagnoseFragment  当前保养软件为赠送状态  ");
                    checkBuyDevice();
                    return;
                }else{
                    //判断是否到期
                    checkOrder("");
                    return;
                }
            }else{
                LogUtils.log("devuser", "设备不支持该车型");
            }
        }else{
            LogUtils.log("devuser", "");
            // On failure, a VIN that was typed goes to manual model selection, while an
            // automatically read one shows the network error, enables OK and clears orderPlaced.
            if (vinFromInput) {
                LogUtils.log("devuser", "");
                ARouter.getInstance().build("/driver/inputcarbrand")
                        .withString("package_id", packageId)
                        .navigation(getActivity(), 1007);
                return;
            }
            hasNetError=true;//网络访问失败
            mTvOK.setEnabled(true);
            mTvTips.setText(R.string.diagnose_net_error);
            orderPlaced=false;
       }
        // orderState is always empty here, so this only dismisses loading and enables OK with an
        // empty tag that matches no case in OnClick.
        handleOrderState(orderState);
    }
    /**
     * Queries the order result for the device, package and VIN and handles only type 1 callbacks.
     * Codes "100" and "200" open the purchase confirmation, "-100" shows the server message and
     * ends the screen on confirm, and any other code falls back to checkOrder.
     */
    public void checkBuyDevice(){
        LoadingDialog.showLoadingById(context, R.string.loading);
        orderService.requestOrderResult(serialNo, packageId, vin, new EvtaVoOrderService.ResultCallback() {
            @Override
            public void onResult(int type, final String code, final int orderDate, String errorMsg) {
                LogUtils.log("devuser", "ifBuyDevice type == " + type + "  code == " + code);
                LoadingDialog.showLoadingById(context, R.string.loading);
                if (type == 1) {
                    if (code.equals("100")) {
                        LoadingDialog.dismissLoading(getActivity());
                        showBuyConfirm(code, orderDate, errorMsg);
                    }else if (code.equals("200")){
                        LoadingDialog.dismissLoading(getActivity());
                        showBuyConfirm(code, orderDate, errorMsg);
                    }else if (code.equals("-100")) {
                        LoadingDialog.dismissLoading(getActivity());
                        showErrorDialog(errorMsg);
                    }else {
                        checkOrder("");
                    }
                }
            }
        });
    }
    //显示购买确认界面
   private void showBuyConfirm(final String code, final int orderDate, String errorMsg) {
       // The dialog cannot be dismissed without a choice. Confirm creates the order for code "100"
       // and otherwise re-runs checkOrder; cancel finishes the activity. For codes other than
       // "100" the message gets orderDate appended, formatted as MM/dd/yyyy.
       final MessageDialog dialog = new MessageDialog(getActivity());
       dialog.setCancelable(false);
       dialog.setFirstButton(getString(R.string.confirm), true, new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                if (code.equals("100")) {
                    submitOrder(orderDate);
                }else {
                    checkOrder("");
                }
           }
       });
        dialog.setSecondButton(R.string.cancel_img, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
       if (code.equals("100")) {
           dialog.setMessage(errorMsg);
       }else {
           dialog.setMessage(errorMsg+ FormatUtils.formatDate(String.valueOf(orderDate), "MM/dd/yyyy"));
       }
       dialog.show();
   }
    /**
     * Creates the order with the date from the confirmation and the current vehicle data; only
     * onFailure is implemented, so every outcome comes through it. Code "100" re-runs checkOrder
     * to read the new status, "101" and "102" show the unsupported-vehicle dialog, and other codes
     * show the raw code only for type 2 callbacks.
     */
    public void submitOrder(final int orderDate){
        orderService.createOrderWithDetails(String.valueOf(orderDate), vin, serialNo, packageId, carYear, "1", carModel, new EvtaVoOrderService.StatusCallback() {
            @Override
            public void onFailure(int type, String code) {
                if (code.equals("100")) {
                    checkOrder("");
                 }else if (code.equals("101")) {
                    LoadingDialog.dismissLoading(getActivity());
                    showErrorDialog(getString(R.string.not_support_vehicle));
                }else if (code.equals("102")){
                    LoadingDialog.dismissLoading(getActivity());
                    showErrorDialog(getString(R.string.not_support_vehicle));
                } else {
                    if (type == 2) {
                        LoadingDialog.dismissLoading(getActivity());
                        showErrorDialog(code);
                    }
                }
            }
        });
    }
    /**
     * 检查保养软件是否支持当前车型，支持时按"1002"状态处理，不支持时跳转手动选择车型界面
     */
    public void checkSoftwareSupport() {
        // Asks the order service whether the package supports the current brand, model and year,
        // with type 4 as the answer. Message "0" continues as state "1002", so the user goes to
        // the purchase screen; any other message offers manual model selection with request code
        // 1007. Other callback types show the message and end the screen on confirm.
        LoadingDialog.showLoadingById(context, R.string.loading);
        orderService.createOrder(packageId, carBrand, carModel, carYear,
                new EvtaVoOrderService.StatusCallback() {
                    @Override
                    public void onFailure(int type, String message) {
                        if (type == 4) {//保养软件车型检查回调
                            if (message.equals("0")) {
                                LogUtils.log("devuser", "");
                                handleOrderState("1002");
                            } else {
                                LogUtils.log("devuser", "车型不支持该保养软件，进行手动选择");
                                LoadingDialog.dismissLoading(getActivity());
                                String msg = getString(R.string.readinfo_vehicle_info_failed_dialog_message);
                                final MessageDialog dialog = new MessageDialog(getActivity());
                                dialog.setMessage(msg);
                                dialog.setFirstButton(R.string.ok, true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        LogUtils.log("devuser", "");
                                        ARouter.getInstance().build("/driver/inputcarbrand")
                                                .withString("package_id", packageId)
                                                .navigation(getActivity(), 1007);
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            LoadingDialog.dismissLoading(getActivity());
                            showErrorDialog(message);
                        }
                    }
                });
    }
    /**
     * carinfo is empty for the automatic path and "brand,model,year" after manual selection. Only
     * type 2 callbacks are handled. Code "1" maps straight to state "1000"; "1000" first asks
     * downloadReport whether renewal is needed; "1003" and "1004" pass through; unknown codes show
     * an error dialog.
     */
    public void checkOrder(String carinfo) {
        LogUtils.log("devuser", "AutoDiagnoseFragment  检查是否到期 checkOrder  ========>>>>>>>>>  ");
        LoadingDialog.showLoadingById(context, R.string.loading);
        orderService.submitRenewal(vin, serialNo, packageId,carModel,carYear, carinfo, new EvtaVoOrderService.StatusCallback() {
            @Override
            public void onFailure(int type, String code) {
                if (type == 2) {//checkorder接口回调
                    String orderState="";
                    if(code.equals("1")){
                        Logger.log("devuser","");
                        orderState="1000";
                    }else if (code.equals("1000")){//服务正常使用
                          // When isNeedRenew is 0 diagnosis starts at once; otherwise a dialog
                          // offers renewal through goRenew or diagnosis anyway as state "1000".
                          // The return below skips the shared handleOrderState call, since this
                          // callback makes its own.
                          orderService.downloadReport(vin, serialNo, new EvtaVoOrderService.ProgressCallback() {
                              @Override
                              public void onProgress(int type, int isNeedRenew) {
                                  if (isNeedRenew == 0) {
                                      handleOrderState("1000");
                                  } else {
                                      final MessageDialog dialog = new MessageDialog(getActivity());
                                      dialog.setCancelable(false);
                                      dialog.setFirstButton(getString(R.string.renew_now), true, new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              goRenew();
                                          }
                                      });
                                      dialog.setSecondButtonWithColor(R.string.diagnose, true, new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              handleOrderState("1000");
                                          }
                                      }, R.color.diagnose_theme_textcolor);
                                      dialog.setMessage(R.string.need_renew);
                                      dialog.show();
                                  }
                              }
                          });
                          Logger.log("devuser","服务正常使用");
                          return;
                    } else if (code.equals("1001")){
                        Logger.log("devuser","");
                        // Before a manual selection, "1001" and "1002" first check package
                        // support; for example, code "1002" with a successful support check still
                        // ends at state "1002". After receiveEvent sets carSelectedManually, the
                        // state passes through directly.
                        if(!carSelectedManually){
                            checkSoftwareSupport();
                            return;
                        }
                        orderState="1001";
                    } else if (code.equals("1002")){
                        Logger.log("devuser","没有购买服务");
                        if(!carSelectedManually){
                            checkSoftwareSupport();
                            return;
                        }
                        orderState="1002";
                    } else if (code.equals("1003")){
                         Logger.log("devuser","设备不支持该车型");
                         orderState="1003";
                    } else if (code.equals("1004")) {
                        Logger.log("devuser", "");
                        orderState = "1004";
                    }else {
                        showErrorDialog(code);
                        return;
                    }
                    handleOrderState(orderState);
                }
            }
        });
    }
    /**
     * Single sink for order states: it dismisses loading, records the state for
     * handleActivityResult, and tags the OK button so OnClick can repeat the action. Unknown or
     * empty states only enable the button.
     */
    public void handleOrderState(String orderState) {
        LoadingDialog.dismissLoading(getActivity());
        currentOrderState=orderState;
        mTvOK.setTag(orderState);
        if(null!= mTvOK)
            mTvOK.setEnabled(true);
        // State "1000" hides the action views and starts diagnosis at once; a lost device
        // connection only shows a snackbar and does not stop the start.
        if (orderState.equals("1000")) {
            Logger.log("devuser", "软件已购买，检查是否下载");
            mTvRenew.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mTvOK.setVisibility(View.GONE);
            if (!DiagnoseConstants.driviceConnStatus) {
                showSnackbar(getString(R.string.connect_lost), Prompt.DONE);
            }
            Logger.log("devuser", "软件已下载，直接进入诊断");
            FormatUtils.startDiagnose(getActivity(), serialNo, packageId);
        } else if (orderState.equals("1001")) {
            Logger.log("devuser", "");
            mTvRenew.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            showOkButton();
            ARouter.getInstance().build("/soft/drenew")
                    .withInt("flag", 1)
                    .withString("", packageId)
                    .withString("", vin)
                    .withString("carModel", carModel)
                    .withString("", carYear)
                    .withInt("product_name", 1)
                    .withBoolean("is_renew", true)
                    .navigation(getActivity(), 100);
        } else if (orderState.equals("1002")) {
            Logger.log("devuser", "");
            mTvRenew.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            ARouter.getInstance().build("/soft/drenew")
                    .withInt("flag", 1)
                    .withString("", packageId)
                    .withString("", vin)
                    .withString("carModel", carModel)
                    .withString("", carYear)
                    .withInt("product_name", 1)
                    .withBoolean("is_renew", true)
                    .navigation(getActivity(), 100);
            showOkButton();
        } else if (orderState.equals("1003")) {
            Logger.log("devuser", "");
            showErrorDialog(getString(R.string.not_support_vehicle));
            mTvOK.setText(R.string.exitbtn);
            showOkButton();
        } else if (orderState.equals("1004")) {
            Logger.log("devuser", "");
            mTvOK.setText(R.string.check_server_download_txt);
            showOkButton();
        } else if (orderState.equals("1005")) {
            Logger.log("devuser", "");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here rather than in onDestroy, so events stop reaching this fragment once
        // its bound views are torn down.
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.tv_ok)
    public void OnClick(View v) {
        // The tag comes from handleOrderState, so each case repeats what that state did or
        // offered.
        String orderState = (String) v.getTag();
        switch (orderState) {//根据不同的状态做不同的操作
            case "1000":
                if (!DiagnoseConstants.driviceConnStatus) {
                    showSnackbar(getString(R.string.connect_lost), Prompt.DONE);
                }
                FormatUtils.startDiagnose(getActivity(), serialNo, packageId);
                break;
            case "1001":
                ARouter.getInstance().build("/soft/drenew")
                        .withInt("flag", 1)
                        .withString("", packageId)
                        .withString("", vin)
                        .withString("carModel", carModel)
                        .withString("", carYear)
                        .withInt("product_name", 1)
                        .withBoolean("is_renew", true)
                        .navigation(getActivity(), 100);
                break;
            case "1002":
                ARouter.getInstance().build("/soft/drenew")
                        .withInt("flag", 1)
                        .withString("", packageId)
                        .withString("", vin)
                        .withString("carModel", carModel)
                        .withString("", carYear)
                        .withInt("product_name", 1)
                        .withBoolean("is_renew", true)
                        .navigation(getActivity(), 100);
                break;
            case "1003":
                getActivity().finish();
                break;
            // Started from the activity, so the result goes to the host activity, and request code
            // 101 is expected in handleActivityResult to start diagnosis after the download.
            case "1004":
                Intent intent=new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
                intent.putExtra("softPackageID", LaunchUtils.mapCarBrand(packageId));
                getActivity().startActivityForResult(intent,101);
                break;
            // State "1005" restarts the automatic search; handleOrderState only logs for it.
            case "1005":
                startAutoSearch();
                break;
        }
    }
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. On success, 100 re-checks the order
        // after purchase or renewal, 101 starts diagnosis after a download, and 1006 takes a typed
        // VIN from another screen.
        if (resultCode==-1){//成功
            switch (requestCode){
                case 100:
                    LogUtils.log("devuser",   "接收到购买界面返回值   onFragmentResult  resultCode  ==  " + resultCode);
                    checkOrder("");
                    break;
                case 101:
                    LogUtils.log("devuser",   "接收到购买界面返回值  下载完成，直接进入诊断 ");
                    if(!DiagnoseConstants.driviceConnStatus){
                        showSnackbar(getString(R.string.connect_lost), Prompt.DONE);
                    }
                    FormatUtils.startDiagnose(getActivity(), serialNo,packageId);
                    break;
                case 1006:
                    LogUtils.log("devuser",   "手动输入VIN码界面返回值");
                    String vin=data.getStringExtra("input_vin");
                    // Only a non-empty 17-character VIN is accepted; it is marked as typed so a
                    // failed parse routes to manual model selection, stored in the inherited vin
                    // field, and passed to onResult.
                    if(!StringUtils2.isEmpty(vin)&&vin.length()==17){
                        vinFromInput=true;
                        this.vin=vin;
                        onResult(vin,  "", "");
                    }else{
                        showErrorDialog(getString(R.string.not_support_vehicle));
                    }
                    break;
            }
        }else if(resultCode==0){//取消
            // Cancelling VIN input stops the session and exits after the 1 s delay; cancelling
            // manual model selection closes the activity if it is not already finishing.
            if(requestCode==1006){
                DiagnoseSession.getInstance().stopDiagnose();
                exitDiagnose(true);
            }else if(requestCode==1007){
                if(getActivity()!=null&&!getActivity().isFinishing()){
                    getActivity().finish();
                }

            }
        }
        // Runs whatever the result code, so a return for request 1003 while the state is "1000"
        // always starts diagnosis.
        if(requestCode==1003&&currentOrderState.equals("1000")){
            if(!DiagnoseConstants.driviceConnStatus){
                showSnackbar(getString(R.string.connect_lost), Prompt.DONE);
            }
            FormatUtils.startDiagnose(getActivity(), serialNo,packageId);
        }
    }
    /**
     * Delivered on the main thread, so it can update views directly. Unsuccessful or null events
     * are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event == null || !event.isSuccessful()) {//处理事件失败
            return;
        }
       Bundle bundle;
        switch (event.getEventType()) {
            case 103://手动输入平台车型年款界面返回值
                LogUtils.log("devuser", "手动输入平台车型年款界面返回值");
                bundle = (Bundle) event.getData();
                String brand=bundle.getString("key_select_car_brand");
                String model=bundle.getString("key_select_car_model");
                String year=bundle.getString("key_select_car_year");
                // All three values must be non-empty. They replace the vehicle fields, show the
                // info rows, set carSelectedManually so checkOrder skips the support check, and
                // are joined with commas, e.g. brand "A", model "B", year "C" gives "A,B,C".
                if(!StringUtils2.isEmpty(brand)&&!StringUtils2.isEmpty(model)&&!StringUtils2.isEmpty(year)){
                    carBrand=brand;
                    carModel=model;
                    carYear=year;
                    updateVehicleInfo(true);
                    String carinfo=carBrand+","+carModel+","+carYear;
                    Logger.log("devuser","拼接的车辆信息："+carinfo);
                    carSelectedManually = true;
                    checkOrder(carinfo);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Resolves the title string id by name in the app package at runtime; getIdentifier
        // returns 0 when no resource has that name.
        int idResPivotPage = getResources().getIdentifier("read_vin_info", "string",
                getContext().getPackageName());
        setTitle2(idResPivotPage);
    }

    /**
     * 清理诊断会话并关闭当前页面
     * @param bCanBack true延迟1秒后关闭，false立即关闭
     */
    @Override
    public void exitDiagnose(boolean bCanBack) {
        DiagnoseSession.getInstance().clearDiagnoseData();
        DiagnoseSession.getInstance().setPendingBundle((Bundle) null);
        // Detaching the key and status listeners stops the controller from calling back into this
        // fragment while it closes.
        controller.setKeyListener((KeyEventListener) null);
        controller.setStatusListener((StatusListener) null);
        if (bCanBack) {
            // This Handler is separate from the field handler, so onDestroy does not cancel the
            // delayed finish; finishActivity3 checks activity for null before finishing.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finishActivity3();
                }
            }, 1000);
        }else{
            finishActivity3();
        }
    }
    private void finishActivity3() {
        if (activity != null) {
            activity.finish();
        }
    }
    @Override
    public void onError(String s) {

    }

    /**
     * Shows the same missing-vehicle dialog as updateCheckStatus and leads to manual model
     * selection with request code 1007.
     */
    public void onVehicleInfoMissing() {
        LogUtils.log("devuser", "车型/年款/品牌为空，跳转输入界面");
        String message = getString(R.string.readinfo_vehicle_info_failed_dialog_message);
        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setMessage(message);
        dialog.setFirstButton(R.string.ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.log("devuser", "");
                ARouter.getInstance().build("/driver/inputcarbrand")
                        .withString("package_id", packageId)
                        .navigation(getActivity(), 1007);
            }
        });
        dialog.show();
    }

    /**
     * Confirm dismisses the dialog and finishes the host activity, so each caller ends the screen
     * once the user acknowledges the message.
     */
    public void showErrorDialog(String errorMsg) {
        final MessageDialog dialog = new MessageDialog(getActivity(),
                getString(R.string.dialog_title_default), errorMsg, false);
        dialog.setFirstButton(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending runs keeps the typing animation from touching views after destruction.
        handler.removeCallbacks(vinTypingRunnable);
        //关闭输入VIN码弹出框
        if (null!=vinInputPopup) {
            vinInputPopup.cleanBuffer();
        }
    }

    /**
     * Each run replaces one placeholder with one VIN character. rebuildVinCells leaves 17
     * scrolling cells; run 0 removes the first and appends character 0 at the end, run 1 removes
     * the next placeholder and appends character 1, and after 17 runs the row holds the characters
     * in order. When fewer cells are tracked than typingIndex, the character is only appended.
     */
    private Runnable vinTypingRunnable = new Runnable() {
        @Override
        public void run() {
            if (null==tv_vin_show) {
                return;
            }
            // With an empty VIN nothing is drawn and the runnable is not posted again.
            if(!StringUtils2.isEmpty(vin)) {
                char[] vinChar = vin.toCharArray();
                if (vinTextViews.size() > typingIndex) {
                    UpDownTextview textView = (UpDownTextview) vinTextViews.get(typingIndex);
                    textView.stopScroll();
                    tv_vin_show.removeView(textView);
                }
                TextView charView = vinCharFactory.createCharView(getActivity(), vinChar[typingIndex], R.color.white, new int[]{16});
                if (vinCellLayoutParams != null) {
                    tv_vin_show.addView(charView, vinCellLayoutParams);
                }
                typingIndex++;
                // Reposts itself every 100 ms until every character of vin is shown, then resets
                // the index.
                if (typingIndex < vin.length()) {
                    handler.postDelayed(this, 100);
                } else {
                    typingIndex = 0;
                }
            }
        }
    };
    /**
     * Upper-cases the input, validates it, and ignores fast repeated clicks so the confirmation
     * opens once.
     */
    private void submitVin(){
        String tmpVin = tvInputVin.getText().toString().toUpperCase();
        //检查VIN码
        if (!isValidVin(tmpVin)) {
            return;
        }
        if (CommonUtils2.isFastClick()) {//防止按钮快速点击，造成多次启动
            return;
        }
        // Moves the VIN to the front of the history, adding it when new, and saves the whole list;
        // for example history [B, A] with A submitted becomes [A, B].
        if(!vinHistory.contains(tmpVin)){
            vinHistory.add(0,tmpVin);
            try {
                cacheStore.putString("", StringUtils2.serialize(vinHistory));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            vinHistory.remove(tmpVin);
            vinHistory.add(0,tmpVin);
            try {
                cacheStore.putString("", StringUtils2.serialize(vinHistory));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Also stores the submitted VIN alone, which onResume reads back into the input field.
        cacheStore.putString("",tmpVin) ;
        showVinConfirm(tmpVin);
    }
    /**
     * Checks run in order: blank input gives the length message, then a failed format check gives
     * the format message, then any length other than 17 gives the length message. Only the first
     * failure is shown, as an error snackbar.
     */
    public boolean isValidVin(String vin){
        boolean isSucc=true;
        String errorMsg="";
        if(LaunchUtils.isBlankOrNull(vin)){
            errorMsg=getString(R.string.vin_length_fail);
            isSucc=false;
        }else if(!StringUtils2.isVinFormat(vin)){
            errorMsg=getString(R.string.vin_format_fail);
            isSucc=false;
        }else if (vin.length() != 17) {
            errorMsg=getString(R.string.vin_length_fail);
            isSucc=false;
        }
        if(!StringUtils2.isEmpty(errorMsg)){
            showErrorSnackbar(errorMsg);
        }
        return isSucc;
    }
    /**
     * Closes the popup keyboard, then asks the user to confirm the VIN shown as the dialog title.
     * Confirm rebuilds the cells, saves the record, replays a successful read to start the
     * animation, stores the VIN in DiagnoseConstants.VIN_CODE, opens diagnosis by VIN, and marks
     * the VIN as typed. Cancel takes no action.
     */
    public void showVinConfirm(final String vin){
        if(null!=vinInputPopup){
            vinInputPopup.dismiss();
        }
        final MessageDialog dialog = new MessageDialog(getContext(),
                vin, getString(R.string.vin_correct_tips),false,true);
        dialog.setFirstButton(R.string.ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rebuildVinCells();
                FormatUtils.saveVinRecord(context, vin,  "");
                updateVinReadStatus(true);
                DiagnoseConstants.VIN_CODE = vin;
                FormatUtils.openDiagnoseByVin(getActivity(), vin);
                vinFromInput = true;
            }
        });
        dialog.setSecondButton(R.string.cancel, true, null);
        dialog.show();
    }
    @Override
    public void onVinInputLinstener(int type, String vinStr) {
        if(type==1){
            submitVin();
            return;
        }
        tvInputVin.setText(vinStr);
        tvInputVin.setSelection(tvInputVin.getText().length());
    }

    /**
     * Fills the row with 17 scrolling cells, each with 10 random characters, and tracks them in
     * vinTextViews for the typing runnable. The factory and layout params are created only when
     * missing, so cells reuse the size from initVinViews.
     */
    private void rebuildVinCells() {
        tv_vin_show.removeAllViews();
        if (vinCharFactory == null) {
            vinCharFactory = new VinTextFactory();
        }
        ApplicationConfig.setAppInfo(activity);
        int[] screenSize = ScreenUtils2.getRealScreenSize(getActivity());
        int screenWidth = screenSize[0];
        int vinCellPadding = (int) getResources().getDimension(R.dimen.dp_10) * 5;
        int vinCellGap = (int) getResources().getDimension(R.dimen.dp_2) * 17;
        int vinCellWidth = (screenWidth - vinCellPadding - vinCellGap) / 17;
        int vinCellHeight = (int) getResources().getDimension(R.dimen.dp_38);
        if (vinCellLayoutParams == null) {
            vinCellLayoutParams = new RelativeLayout.LayoutParams(vinCellWidth, vinCellHeight);
            vinCellLayoutParams.setMargins(0, 0, 2, 0);
        }
        if (vinTextViews != null) {
            vinTextViews.clear();
        }
        for (int i = 0; i < 17; i++) {
            ArrayList<String> chars=vinCharFactory.generateRandomChars(10);
            UpDownTextview textView = vinCharFactory.createUpDownView(getActivity(), chars, R.color.white, new int[]{16});
            vinTextViews.add(textView);
            textView.startScroll();
            if (vinCellLayoutParams != null) {
                tv_vin_show.addView(textView, vinCellLayoutParams);
            }
        }
    }
    /**
     * Swaps the auto-search button for OK once an order state calls for a user action.
     */
    public void showOkButton() {
        mTvOK.setVisibility(View.VISIBLE);
        mTvAutoSearch.setVisibility(View.GONE);
    }
    /**
     * Opens the same renew route with request code 100, so a successful return re-runs checkOrder;
     * here carBrand is passed where handleOrderState passes packageId.
     */
    public void goRenew(){
        ARouter.getInstance().build("/soft/drenew")
                .withInt("flag", 1)
                .withString("", carBrand)
                .withString("", vin)
                .withString("carModel", carModel)
                .withString("", carYear)
                .withInt("product_name", 1)
                .withBoolean("is_renew", true)
                .navigation(getActivity(), 100);
    }
    /**
     * Dropdown adapter for VIN history. allVins is the list passed in, the same object as
     * vinHistory; filteredVins stays null until the first filter pass, so getCount returns 0 until
     * then.
     */
    public class VinHistoryAdapter extends BaseAdapter implements Filterable {
        //上下文
        Context context;
        //记录列表布局样式
        int itemLayoutId;
        //所有记录项
        List<String> allVins;
        //符合条件的匹配项
        List<String> filteredVins;

        public VinHistoryAdapter(@NonNull Context context, int resource, List<String> objects) {
            this.context = context;
            this.allVins = objects;
            itemLayoutId = resource;
        }

        @Override
        public int getCount() {
            return this.filteredVins == null ? 0 : filteredVins.size();
        }

        @Override
        public Object getItem(int i) {
            return filteredVins.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @NonNull
        @Override
        public View getView(final int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
            // Each row is inflated fresh without a parent rather than reusing the passed view.
            view = LayoutInflater.from(context).inflate(itemLayoutId, null);
            TextView tvName = (TextView) view.findViewById(R.id.username);
            ImageView deleteBtn = (ImageView) view.findViewById(R.id.delete);
            String inputStr = FormatUtils.highlightText;

            // Highlights the typed text from FormatUtils.highlightText in the theme color; empty
            // input shows the plain VIN.
            if (!TextUtils.isEmpty(inputStr)) {
                tvName.setText(CommonUtil.getSpannable(context, filteredVins.get(i), inputStr,
                        R.color.themeColor));
            } else {
                tvName.setText(filteredVins.get(i));
            }

            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the row by position from the filtered list and by value from
                    // allVins, saves the remaining history, and refreshes. Because allVins is
                    // vinHistory, submitVin sees the deletion.
                    String removedVin = filteredVins.remove(i);
                    allVins.remove(removedVin);
                    try {
                        cacheStore.putString("", StringUtils2.serialize(allVins));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public Filter getFilter() {
            //定义过滤规则
            Filter filter = new Filter() {

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Filter delivers results on the UI thread, so the list swap and refresh
                    // happen there.
                    filteredVins = (List<String>) filterResults.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    // A null or empty query becomes the empty string, which every entry contains,
                    // so the whole history is listed. Matching is case-insensitive, e.g. "abc"
                    // matches "XABCY".
                    if (null == charSequence || charSequence.length() == 0) {
                        charSequence = "";
                    }
                    String filterString = charSequence.toString().toLowerCase();
                    //符合条件的数据
                    List<String> resultList = new ArrayList<>();
                    for (String vin : allVins) {
                        //这里对返回的记录进行比较，返回包含关键词的数据
                        if (vin.toLowerCase().contains(filterString)) {
                            resultList.add(vin);
                        }
                    }
                    filterResults.values = resultList;
                    filterResults.count = resultList.size();
                    return filterResults;
                }
            };
            return filter;
        }
    }
}
