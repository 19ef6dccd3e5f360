/*
 * Runs the VIN step that comes before vehicle diagnosis. The VIN is either read by the connected
 * device ("auto search") or typed in; a strip of 17 scrolling cells shows progress, then the real
 * characters are revealed one at a time. After the server check reaches updateCheckStatus, a
 * software status code from "1000" to "1005" is worked out, either locally from the matched car
 * icon or through the order service. setStatusView routes on that code: enter diagnosis, open
 * purchase, renew or download screens, or exit. The code is kept both in the statusCode field and
 * as the OK button's tag, which OnClick reads. Child screens report back through
 * handleActivityResult by request code, and typed VINs are kept newest-first in preferences for
 * the dropdown adapter.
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
import android.view.View.OnClickListener;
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
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Activity.diagnose.adapter.IDownLoadAdapterService;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import com.renvenix.diagnose.Activity.diagnose.listener.StatusListener;
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.diagnose.Activity.diagnose.view.ObservableScrollView;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import app.config2.DiagnoseUtils;
import app.config2.DateUtils;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.order.EvtaVoOrderService;
import com.renvenix.diagnose.utils.DeviceSnUtils;
import com.renvenix.diagnose.utils.ScreenUtils2;
import com.renvenix.diagnose.widget.CarInfoVINView;
import com.renvenix.diagnose.widget.dialog.ConnectionMethodDialog;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.VinDiagDialog;
import com.renvenix.diagnose.widget.view.UpDownTextview;
import com.renvenix.diagnose.widget.view.VinTextFactory;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.CommonUtil;
import com.evratix.baseproject.widget.keyboard.CarKeyBoardUtil;
import com.evratix.baseproject.widget.vin.InputVinPopupWindow;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.comment.IAutoDownload;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.fenrerix.video.R;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 自动诊断的fragment
 */
public class AutoDiagnoseFragment extends DiagnoseBaseFragment implements InputVinPopupWindow.KeyboardInputVinLinstener {

    /**
     * Intent extra key, sent as true to the product search route opened from the search button in
     * initViews.
     */
    public static String JUST_SOFT_KEY = "justSoft";

    private final int STATUS_SUCCESS = 1;
    private final int STATUS_FAILURE = 2;

    /**
     * One set of layout params shared by every VIN cell. It is built in initVinInputViews and
     * reused by buildVinViews and the reveal runnable, so all 17 cells get the same size.
     */
    private RelativeLayout.LayoutParams vinCharLayoutParams;
    /**
     * Scrolling cells in strip order, filled by buildVinViews. The reveal runnable indexes this
     * list by vinCharIndex to stop and remove each scroller.
     */
    private ArrayList<UpDownTextview> vinTextViews = new ArrayList<>();
    /**
     * Schedules the reveal runnable in 100 ms steps.
     */
    private Handler handler = new Handler();
    /**
     * Position of the next VIN character to reveal; it goes back to 0 once the whole VIN has been
     * shown.
     */
    private int vinCharIndex = 0;
    /**
     * Set in onAttach. It is used for the window, resources and startActivityForResult, so any
     * method that uses it needs the fragment to be attached first.
     */
    private Activity hostActivity;
    private VinTextFactory vinCharViewFactory;

    // 0：直接进入诊断，1：通过下载适配服务进入诊断
    private int vinSource = 0;
    /**
     * Created once in initVinHistory; later calls only swap its backing list.
     */
    private VinHistoryAdapter vinHistoryAdapter;
    String maintenancePackageId;
    /**
     * Looked up in initSoftList, which runs 100 ms after initViews. enterDiagnose and
     * handleActivityResult call startDownload on it, which needs that lookup to have happened.
     */
    private IDownLoadAdapterService downloadAdapterService;
    private IAutoDownload autoDownload;
    private String defaultSoftCode = "5";
    private String fullScanType = "fullscan";
    private InputVinPopupWindow vinInputPopup;

    /**
     * Last code passed to setStatusView. The 1003 result branch of handleActivityResult compares
     * it with "1000" to decide whether to start diagnosis.
     */
    private String statusCode = "";

    boolean vinReadDone = false;
    /**
     * Device serial number read from preferences in initViews. It is passed to every
     * order-service, car-icon and start-diagnose call.
     */
    private String serialNo = "";
    private PreferenceHelper shareStore;
    /**
     * VIN history, newest first. saveVinHistory moves a repeated VIN to the front, so the list
     * holds no duplicates.
     */
    ArrayList<String> vinHistory = new ArrayList<>();
    /**
     * True when the current VIN came from typed input; cleared before each auto search.
     */
    private boolean vinFromInput = false;
    /**
     * Set after returning from the detail screen (request 1003) outside driver mode. Once set,
     * setStatusView no longer reopens purchase, renew or download screens for codes 1001, 1002 and
     * 1004, and just shows the OK button instead.
     */
    private boolean purchaseChecked = false;
    /**
     * Mirrors the download-all state. It is toggled by the button and also updated from the
     * adapter's select-all callback.
     */
    private boolean downloadAllActive = false;
    /**
     * Kept so that enterDiagnose can dismiss a previous connection-method dialog before showing a
     * new one.
     */
    private ConnectionMethodDialog unsupportedDialog;
    private String carSoftId;
    /**
     * Car icon record matched by serial number and mapped brand. It is sent as a serializable
     * extra to the detail route.
     */
    private CarIcon carIcon;
    /**
     * Looked up through the router in createView; every order query and order creation goes
     * through it.
     */
    private EvtaVoOrderService evtaVoOrderService;
    private CarKeyBoardUtil carKeyBoardUtil;

    @BindView(R.dimen.default_shadow_radius)
    LinearLayout ky_keyboard_parent;
    @BindView(skin.support.R.dimen.abc_text_size_small_material)
    AppCompatAutoCompleteTextView tvInputVin;
    @BindView(com.zenmeno.core.R.dimen.padding_search_bar)
    RecyclerView rlSoftware;

    @BindView(2131494414)
    TextView mTvTip;
    @BindView(R.dimen.dp_19)
    TextView mTvEnter;
    @BindView(2131494529)
    CarInfoVINView mTvBrand;
    @BindView(2131494532)
    CarInfoVINView mTvModel;
    @BindView(2131494535)
    CarInfoVINView mTvYear;
    @BindView(R.dimen.dp_18)
    TextView mTvAutoSearch;
    @BindView(R.dimen.dp_299)
    TextView mTvRenew;
    @BindView(R.dimen.margin_34)
    TextView mTvOK;
    @BindView(2131494470)
    LinearLayout tv_vin_show;
    @BindView(com.zenmeno.core.R.dimen.call_button_padding_right)
    ImageView mIvClear;
    @BindView(R.dimen.ppw_donwload_progress_corner)
    ObservableScrollView mScrollView;
    @BindView(R.dimen.dynamic_list_form_padding_right)
    LinearLayout llInput;
    @BindView(R.dimen.fastscroll_minimum_range)
    View llSoftware;
    @BindView(R.dimen.dp36)
    LinearLayout llAuto;

    @BindView(R.dimen.dp_253)
    TextView mTvTips;

    @BindView(R.dimen.upgrade_menu_padding_left)
    TextView tvDownAll;
    Unbinder unbinder;


    /**
     * Inflates the layout, binds views, then looks up the order service. initViews relies on the
     * bound views, so binding has to happen here first.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = inflater.inflate(com.renvenix.x431.diag.R.layout.activity_read_vin_info_new_driver, container, false);
        unbinder = ButterKnife.bind(this, createView);
        evtaVoOrderService = (EvtaVoOrderService) ARouter.getInstance().build("/app/EvtaVoOrderServiceImpl").navigation();
        return createView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // Pan mode shifts the window so the focused input stays visible when the keyboard opens,
        // without resizing the layout.
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registers receiveEvent as an event subscriber.
        EventBus.getDefault().register(this);
        shareStore = PreferenceHelper.getInstance(getActivity());

        // Serial number used by every later order and diagnose call.
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");

        maintenancePackageId = SharePreferenceUtils.getString(context, "maintenance_package_id");
        // The OK button stays disabled until setStatusView or a successful updateCheckStatus
        // enables it.
        setExitVisibility(View.GONE);
        mTvOK.setEnabled(false);
        initVinInputViews();
        // Brand, model and year stay hidden until the server check passes.
        updateVinFieldsVisibility(false);
        mTvYear.setTitle(com.renvenix.x431.diag.R.string.car_year);
        mTvBrand.setTitle(com.renvenix.x431.diag.R.string.car_make);
        mTvModel.setTitle(com.renvenix.x431.diag.R.string.car_model);
        // 根据之前的连接与读取状态恢复界面
        if (deviceConnected && vinReady == false) {
            // Only the device is connected and no VIN has been read yet, so only the connection
            // status is replayed.
            setDeviceStatus(deviceConnected);
        } else if (deviceConnected && vinReady && orderPlaced == false) {
            // A VIN was read but no order was placed, so the stored read result is replayed.
            setDeviceStatus(true);
            updateVinReadStatus(softReady);
        } else if (checkPassed) {
            // The server check already passed, so the VIN and check results are replayed; this
            // reruns the status flow in updateCheckStatus.
            setDeviceStatus(true);
            updateVinReadStatus(true);
            updateCheckStatus(orderPlaced);
        }

        tvInputVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the typed text globally so that VinHistoryAdapter.getView can highlight
                // matching text in dropdown rows.
                FormatUtils.searchKeyword = s.toString();

                // The clear icon shows only while the field has text.
                if (TextUtils.isEmpty(s.toString()))
                    mIvClear.setVisibility(View.GONE);
                else
                    mIvClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 删除输入框内容
        mIvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvInputVin.setText("");
            }
        });

        // Must run after shareStore is assigned above, because it reads the stored history.
        initVinHistory();

        mTvEnter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.hideSoftKeyboard(getContext(), v);

                // Scrolls to the auto-read section before the typed VIN is checked and submitted.
                mScrollView.scrollTo(0, llAuto.getTop());
                checkAndSubmitVin();

            }
        });
        mTvAutoSearch.setEnabled(true);

        mTvAutoSearch.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // When the device is not connected, this opens the Bluetooth screen with request
                // code 1 and stops here. On RESULT_OK, handleActivityResult restarts the auto
                // search.
                if (checkDeviceConnected(1) == false) {
                    return;
                }
                // 清空上次的输入
                vinFromInput = false;
                // Starts the scrolling placeholders before the device read begins.
                buildVinViews();
                startAutoSearch();

                // Disabled to prevent a second search. The retry button in the failure dialog of
                // updateVinReadStatus enables it again.
                mTvAutoSearch.setEnabled(false);

            }
        });
        // The product search entry is offered only outside driver mode.
        if (!DiagnoseUtils.isDriverMode(context)) {
            searchView.setVisibility(View.VISIBLE);
            searchView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    ARouter.getInstance().build("/app/productsearch")
                            .withBoolean(JUST_SOFT_KEY, true)
                            .navigation();
                }
            });

        }

        // The software list is set up 100 ms later on a new handler, so downloadAdapterService
        // stays null until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initSoftList();
            }
        }, 100);


        // Setting even an empty listener makes both sections clickable, so taps on them are
        // consumed and do nothing.
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        llAuto.setOnClickListener(clickListener);
        llSoftware.setOnClickListener(clickListener);

        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollListener() {
            @Override
            public void onScrolled(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
            }
        });
    }


    /**
     * 初始化vin码输入部分的内容
     */
    private void initVinInputViews() {
        // Resets the strip to 17 static '*' cells. Cell width is (screen width - 5 char margins -
        // 17 line margins) / 17 with integer division. Example: width 1080, char margin 30, line
        // margin 6 gives all_margin 150 + 102 = 252 and width 828 / 17 = 48.
        tv_vin_show.removeAllViews();

        vinCharViewFactory = new VinTextFactory();
        ApplicationConfig.setAppInfo(hostActivity);
        int screen_width = ScreenUtils2.getRealScreenSize(hostActivity)[0];
        int char_margin = (int) hostActivity.getResources().getDimension(com.renvenix.x431.diag.R.dimen.dp_10);
        int line_margin = (int) hostActivity.getResources().getDimension(com.renvenix.x431.diag.R.dimen.dp_2);
        int all_margin = char_margin * 5 + line_margin * 17;
        int item_width = (screen_width - all_margin) / 17;
        int item_height = (int) hostActivity.getResources().getDimension(com.renvenix.x431.diag.R.dimen.dp_38);
        vinCharLayoutParams = new RelativeLayout.LayoutParams(item_width, item_height);
        // The right gap of 2 is in raw pixels, not dp.
        vinCharLayoutParams.setMargins(0, 0, 2, 0);

        // The '*' cells are plain text views that are not added to this list. After clearing, the
        // reveal runnable finds no scroller to remove and simply appends characters.
        if (vinTextViews != null) {
            vinTextViews.clear();
        }

        for (int i = 0; i < 17; i++) {
            TextView vinView = vinCharViewFactory
                    .createCharView(hostActivity, '*',
                            com.renvenix.x431.diag.R.color.white, new int[]{16});
            if (vinCharLayoutParams != null) {
                tv_vin_show.addView(vinView, vinCharLayoutParams);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the fields' space in the layout. Values are refreshed even
     * when hidden, and the tip text is shown exactly when the fields are hidden. A null mTvBrand
     * means the views are not bound, and nothing changes.
     */
    private void updateVinFieldsVisibility(boolean show) {
        int visible = show ? View.VISIBLE : View.INVISIBLE;
        if (mTvBrand != null) {
            mTvBrand.setValue(carBrand);
            mTvYear.setValue(carYear);
            mTvModel.setValue(carModel);

            mTvBrand.setVisibility(visible);
            mTvYear.setVisibility(visible);
            mTvModel.setVisibility(visible);
            if (show) {
                mTvTip.setVisibility(View.GONE);
            } else {
                mTvTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setDeviceStatus(boolean deviceStatus) {
        // Only logs; the message is empty when the status is false.
        String value = "";
        if (deviceStatus) {
            value = "设备连接成功";
        }
        LogUtils.log("devlog", value);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the serialized history; if deserializing fails, the current list is kept. A stored VIN
     * value, if present, is uppercased into the input field and then overwritten in preferences so
     * it is used only once.
     */
    private void initVinHistory() {
        String his = shareStore.getString("");
        try {
            if (his != null && !his.equals("")) {
                vinHistory = (ArrayList) StringUtils2.deserialize(his);
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String vin = shareStore.getString("");
        if (vin != null && "" != vin) {
            vin = vin.toUpperCase();
            tvInputVin.setText(vin);

            shareStore.putString("", "");
        }

        // Reuses the existing adapter when there is one, giving it the reloaded list.
        if (vinHistoryAdapter == null) {
            vinHistoryAdapter = new VinHistoryAdapter(hostActivity, com.renvenix.x431.diag.R.layout.item_list_vin_dropdown, vinHistory);
        } else {
            vinHistoryAdapter.updateItems(vinHistory);
        }

        tvInputVin.setAdapter(vinHistoryAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // hostActivity is first set here. initViews, the width calculations and the Bluetooth
        // launch all depend on it.
        hostActivity = activity;
        DrawerController.getInstance().initDrawerLayout(getActivity(), false);
    }

    /**
     * connected complete.
     *
     * @param vinReady true if vin code received, false if vin read run into error.
     */
    @Override
    public void updateVinReadStatus(boolean vinReady) {
        // Marks the read step as finished whether or not it succeeded; the argument chooses
        // between revealing the VIN and showing the failure dialog.
        LogUtils.log("devlog", "AutoDiagnoseFragment  updataVINReadUIStatus  == " + vinReady);
        this.vinReady = true;
        if (vinReady) {
            softReady = true;
            // Rebuilds the scrolling cells, then starts the reveal after 100 ms. Each step swaps
            // one scroller for a real character, so a 17-character VIN takes 17 steps of about 100
            // ms.
            buildVinViews();
            handler.postDelayed(vinAnimationRunnable, 100);
        } else {
            // A failed read is recorded as a statistics click before the dialog opens.
            MessageBean messageBean = new MessageBean();
            messageBean.setName("");
            StatisticsUtils.click("key_diagnose_failed", messageBean);
            softReady = false;

            String message = getString(com.renvenix.x431.diag.R.string.readinfo_vin_failed_dialog_message);
            final MessageDialog requestFailedDialog = new MessageDialog(getActivity());
            requestFailedDialog.setMessage(message);
            // The first button resets the strip to '*', clears the input and its popup buffer, and
            // re-enables auto search so the user can retry or type the VIN.
            requestFailedDialog.setFirstButton(com.renvenix.x431.diag.R.string.vin_input, true, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    initVinInputViews(); //清空上次
                    tvInputVin.setText("");
                    tvInputVin.setSelection(0);
                    mTvAutoSearch.setEnabled(true);

                    if (vinInputPopup != null) {
                        vinInputPopup.cleanBuffer();
                    }
                }
            });
            // Cancel stops the diagnose session and finishes the host right away.
            requestFailedDialog.setSecondButton(com.renvenix.x431.diag.R.string.cancel, true, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiagnoseSession.getInstance().stopDiagnose();
                    exitDiagnose(false);
                }
            });
            requestFailedDialog.show();
        }
    }

    /**
     * connected complete.
     *
     * @param serverReady true if Server returned success,false if Server returned failed.
     */
    @Override
    public void updateCheckStatus(boolean serverReady) {


        LogUtils.log("devlog", "AutoDiagnoseFragment  updataCheckStatus ==  " + serverReady);
        checkPassed = true;
        LogUtils.log("devlog", "updataCheckStatus  m_PackageID == " + softId + "" + vin + " m_Brand == " + carBrand);
        // When no brand is known but softId and vin are both set, softId stands in as the brand.
        if (StringUtils2.isEmpty(carBrand) && !StringUtils2.isEmpty(softId) && !StringUtils2.isEmpty(vin)) {
            carBrand = softId;
        }
        // Outside driver mode a failed check shows a dialog. In driver mode it opens manual brand
        // selection with request 1007, which handleActivityResult turns into a new order query.
        if (!serverReady) {
            MessageBean messageBean = new MessageBean();
            messageBean.setName("");
            StatisticsUtils.click("key_diagnose_failed", messageBean);
            if (!DiagnoseUtils.isDriverMode(context)) {
                final MessageDialog messageDialog = new MessageDialog(getActivity());
                messageDialog.setMessage(com.renvenix.x431.diag.R.string.diagnose_net_error);
                messageDialog.setFirstButton(com.renvenix.x431.diag.R.string.i_know, true, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initVinInputViews(); //清空上次
                    }
                });
                messageDialog.setSecondButton(com.renvenix.x431.diag.R.string.cancel, true, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DiagnoseSession.getInstance().stopDiagnose();
                        exitDiagnose(false);
                    }
                });
                messageDialog.show();
            } else {
                LogUtils.log("devlog", "");
                if (DiagnoseUtils.isDriverMode(context)) {
                    ARouter.getInstance().build("/driver/softlist").withInt("flag", 3).navigation(getActivity(), 1007);
                }
            }
            return;
        }
        // On success: show the vehicle fields, move this VIN to the front of the history, and show
        // the OK button.
        updateVinFieldsVisibility(true);
        // 记录本次的vin
        saveVinHistory(vin);
        showOkButton();


        // Outside driver mode the decision is made locally and the order service is not queried.
        if (!DiagnoseUtils.isDriverMode(context)) {
            if (mTvOK != null) {
                mTvOK.setEnabled(true);
            }
            checkLocalSoftStatus();
            return;
        }
        // Without both softId and vin nothing further happens; the OK button stays as set above.
        if (StringUtils2.isEmpty(softId) || StringUtils2.isEmpty(vin)) {
            return;
        }


        // In maintenance mode the icon is looked up by the maintenance package id alone, without
        // the brand.
        if (DiagnoseConstants.IS_MAINTENANCE_DIAGNOSE) {
            carIcon = CarIconManager.getInstance(BaseApplication.getContext()).getCarIcon(serialNo, LaunchUtils.mapCarBrand(maintenancePackageId));
        } else {
            carIcon = CarIconManager.getInstance(BaseApplication.getContext()).getCarIcon(serialNo, LaunchUtils.mapCarBrand(softId), carBrand);
        }

        // When no matching icon exists the vehicle is unsupported, and code 1003 leads to the exit
        // dialog.
        if (carIcon == null) {
            setStatusView("1003");
            return;
        }

        carSoftId = carIcon.getSoftId();


        LogUtils.log("devlog", "AutoDiagnoseFragment  ifBuyDevice  ========>>>>>>>>>  ");
        // Each terminal branch of the callback dismisses this loading dialog. The fallthrough to
        // checkOrder shows its own loading, which setStatusView dismisses later.
        LoadingDialog.showLoadingById(context,
                com.renvenix.x431.diag.R.string.loading);
        evtaVoOrderService.requestOrderResult(serialNo, carBrand, vin, new EvtaVoOrderService.ResultCallback() {
            @Override
            public void onResult(int code, String data, int time, String msg) {

                // Results with any code other than 1 are not handled here.
                if (code == 1) { //成功

                    // "100" and "200" both open the order dialog: "100" offers to place an order
                    // and "200" re-queries. "-100" shows the message and exits, and any other
                    // value goes straight to checkOrder.
                    if (data.equals("100")) {

                        LoadingDialog.dismissLoading(getActivity());

                        showOrderResultDialog(data, time, msg);

                    } else if (data.equals("200")) {

                        LoadingDialog.dismissLoading(getActivity());

                        showOrderResultDialog(data, time, msg);

                    } else if (data.equals("-100")) {

                        LoadingDialog.dismissLoading(getActivity());

                        showErrorAndExit(msg);

                    } else {
                        checkOrder();
                    }
                }


            }
        });

    }

    /**
     * Maps the local icon record to a code: no icon gives 1003, not purchased gives 1002,
     * purchased and expired gives 1001, otherwise downloaded gives 1000 and not downloaded gives
     * 1004. When softId or vin is empty it returns 1000 without a lookup.
     */
    public String checkLocalSoftStatus() {
        String statusCode = "1000";
        if (!StringUtils2.isEmpty(softId) && !StringUtils2.isEmpty(vin)) {
            carIcon = CarIconManager.getInstance(BaseApplication.getContext()).getCarIcon(serialNo, LaunchUtils.mapCarBrand(softId), carBrand);

            if (carIcon == null) {
                statusCode = "1003";
            } else {
                carSoftId = carIcon.getSoftId();
                // Only the string "1" counts as purchased.
                if (carIcon.getIsPurchased().equals("1")) {

                    if (carIcon.isExpired()) {


                        statusCode = "1001";
                    } else if (carIcon.getIsDownload()) {

                        statusCode = "1000";
                    } else {

                        statusCode = "1004";
                    }


                } else {

                    statusCode = "1002";


                }
            }
            // The empty code matches no branch of setStatusView, so this call only dismisses
            // loading, enables OK and stores the empty code. The computed code reaches the caller
            // only as the return value.
            setStatusView("");
        }

        return statusCode;
    }

    /**
     * Shows a dialog that cannot be cancelled. Confirm places an order for "100" and re-queries
     * for any other value; cancel finishes the host activity. For values other than "100", the
     * time is formatted as MM/dd/yyyy and appended to the message.
     */
    private void showOrderResultDialog(String data, final int time, String msg) {


        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(false);
        messageDialog.setFirstButton(getString(com.renvenix.x431.diag.R.string.confirm), true, new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data.equals("100")) {

                    placeOrder(time);

                } else {

                    checkOrder();

                }

            }
        });

        messageDialog.setSecondButton(com.renvenix.x431.diag.R.string.cancel_img, true, new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        if (data.equals("100")) {

            messageDialog.setMessage(msg);

        } else {

            messageDialog.setMessage(msg + DateUtils.formatDate(String.valueOf(time), "MM/dd/yyyy"));
        }

        messageDialog.show();

    }


    // 查询订单
    public void checkOrder() {


        // Shows loading and asks the order service for the current status. Only callbacks with
        // state 2 are acted on, and their status goes to handleOrderStatus.
        LogUtils.log("devlog", "AutoDiagnoseFragment  checkOrder  ========>>>>>>>>>  ");


        LoadingDialog.showLoadingById(context,
                com.renvenix.x431.diag.R.string.loading);

        evtaVoOrderService.submitRenewal(vin, serialNo, carBrand, carModel, carYear, "", new EvtaVoOrderService.StatusCallback() {


            @Override
            public void onFailure(int state, String orderStatus) {
                if (state == 2) {

                    handleOrderStatus(orderStatus);

                }
            }
        });


    }


    // 查询订单，并先弹出确认框
    public void checkOrderWithDialog() {


        // Same query as checkOrder, but the status is handled only after the user confirms a VIN
        // dialog. The driver VIN list is requested in parallel.
        LogUtils.log("devlog", "AutoDiagnoseFragment  checkOrder  ========>>>>>>>>>  ");


        LoadingDialog.showLoadingById(context,
                com.renvenix.x431.diag.R.string.loading);

        evtaVoOrderService.submitRenewal(vin, serialNo, carBrand, carModel, carYear, "", new EvtaVoOrderService.StatusCallback() {


            @Override
            public void onFailure(int state, String orderStatus) {
                if (state == 2) {
                    VinDiagDialog carVinDiagDialog = new VinDiagDialog(hostActivity, 1, new VinDiagDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            handleOrderStatus(orderStatus);
                        }
                    });
                    carVinDiagDialog.show();

                    evtaVoOrderService.getDriverVINList(serialNo);

                }
            }
        });


    }

    /**
     * Routes an order status: "1" counts as 1000. "1000" first downloads the report. "1001" to
     * "1004" pass straight to setStatusView, and any other value is shown as an error before exit.
     */
    private void handleOrderStatus(String orderStatus) {

        String statusCode;

        if (orderStatus.equals("1")) {

            statusCode = "1000";
            setStatusView(statusCode);
            return;
        }
        if (orderStatus.equals("1000")) {

            evtaVoOrderService.downloadReport(vin, serialNo, new EvtaVoOrderService.ProgressCallback() {

                @Override
                public void onProgress(int state, int i) {

                    // A progress value of 0 enters diagnosis. Any other value offers a choice
                    // between renewing now and diagnosing anyway.
                    if (i == 0) {

                        setStatusView("1000");
                    } else {


                        MessageDialog messageDialog = new MessageDialog(getActivity());
                        messageDialog.setCancelable(false);
                        messageDialog.setFirstButton(getString(com.renvenix.x431.diag.R.string.renew_now), true, new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                renewSoft();
                            }
                        });

                        messageDialog.setSecondButtonWithColor(com.renvenix.x431.diag.R.string.diagnose, true, new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                setStatusView("1000");
                            }
                        }, com.renvenix.x431.diag.R.color.diagnose_theme_textcolor);

                        messageDialog.setMessage(com.renvenix.x431.diag.R.string.need_renew);

                        messageDialog.show();

                    }


                }
            });


            return;
        }

        if (orderStatus.equals("1001")) {

            statusCode = "1001";
            setStatusView(statusCode);
            return;
        }

        if (orderStatus.equals("1002")) {

            statusCode = "1002";
            setStatusView(statusCode);
            return;
        }

        if (orderStatus.equals("1003")) {

            statusCode = "1003";
            setStatusView(statusCode);
            return;
        }


        if (orderStatus.equals("1004")) {
            statusCode = "1004";
            setStatusView(statusCode);
            return;
        }


        showErrorAndExit(orderStatus);

    }

    /**
     * Creates an order for the given time. "100" re-queries through the confirm dialog, "101" and
     * "102" exit as an unsupported vehicle, and other values exit with the returned text only when
     * state is 2.
     */
    public void placeOrder(int time) {


        evtaVoOrderService.createOrderWithDetails(String.valueOf(time), vin, serialNo, carBrand, carYear, "1", carModel, new EvtaVoOrderService.StatusCallback() {

            @Override
            public void onFailure(int state, String order) {
                if (order.equals("100")) {


                    checkOrderWithDialog();


                } else if (order.equals("101")) {

                    LoadingDialog.dismissLoading(getActivity());

                    showErrorAndExit(getString(com.renvenix.x431.diag.R.string.not_support_vehicle));


                } else if (order.equals("102")) {

                    LoadingDialog.dismissLoading(getActivity());

                    showErrorAndExit(getString(com.renvenix.x431.diag.R.string.not_support_vehicle));

                } else {
                    if (state == 2) {

                        LoadingDialog.dismissLoading(getActivity());

                        showErrorAndExit(order);

                    }
                }


            }
        });

    }

    /**
     * @param m 软件状态码
     */
    public void setStatusView(String m) {


        // Central router for status codes. It always dismisses loading and stores the code in the
        // field and as the OK button's tag, so a later tap in OnClick repeats the matching action.
        LogUtils.log("devlog", "setStatusView  resultCode  ==  " + m);

        LoadingDialog.dismissLoading(getActivity());

        statusCode = m;
        mTvOK.setTag(statusCode);
        if (mTvOK != null)
            mTvOK.setEnabled(true);

        // 1000: ready. A lost device link only triggers a warning and diagnosis still starts,
        // using the maintenance package id in maintenance mode and enterDiagnose otherwise.
        if (m.equals("1000")) {
            mTvRenew.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            if (!DiagnoseConstants.driviceConnStatus) {
                showSnackbar(getString(com.renvenix.x431.diag.R.string.connect_lost), Prompt.DONE);
            }

            if (DiagnoseConstants.IS_MAINTENANCE_DIAGNOSE) {
                FormatUtils.startDiagnose(getActivity(), serialNo, maintenancePackageId);
                return;
            }


            enterDiagnose();

        } else if (m.equals("1001")) {
            mTvRenew.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);

            showOkButton();
            if (purchaseChecked) {
                return;
            }
            if (!DiagnoseUtils.isDriverMode(context)) {
                ARouter.getInstance().build("/soft/detail")
                        .withInt("flag", 1)
                        .withSerializable("", carIcon)
                        .navigation(getActivity(), 1003);
                return;
            }
            ARouter.getInstance().build("/soft/drenew")
                    .withInt("flag", 1)
                    .withString("", softId)
                    .withString("", vin)
                    .withString("carModel", carModel)
                    .withString("", carYear)
                    .withInt("product_name", 1)
                    .withBoolean("is_renew", true)
                    .navigation(getActivity(), 100);

        } else if (m.equals("1002")) {
            mTvRenew.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);

            showOkButton();
            if (purchaseChecked) {
                return;
            }

            if (!DiagnoseUtils.isDriverMode(context)) {
                ARouter.getInstance().build("/soft/detail")
                        .withInt("flag", 1)
                        .withSerializable("", carIcon)
                        .navigation(getActivity(), 1003);
                return;
            }
            ARouter.getInstance().build("/soft/drenew")
                    .withInt("flag", 1)
                    .withString("", softId)
                    .withString("", vin)
                    .withString("carModel", carModel)
                    .withString("", carYear)
                    .withInt("product_name", 1)
                    .withBoolean("is_renew", true)
                    .navigation(getActivity(), 100);


        } else if (m.equals("1003")) {

            showErrorAndExit(getString(com.renvenix.x431.diag.R.string.not_support_vehicle));
            mTvOK.setText(com.renvenix.x431.diag.R.string.exitbtn);

            showOkButton();


        } else if (m.equals("1004")) {
            if (!purchaseChecked) {
                mTvOK.setVisibility(View.GONE);
                Intent pID = new Intent(hostActivity, DiagSoftDownloadActvitiy.class);
                pID.putExtra("softPackageID", LaunchUtils.mapCarBrand(softId));
                hostActivity.startActivityForResult(pID, 1003);
            } else {

                showOkButton();
            }

        } else if (m.equals("1005")) {
            showOkButton();
        }


    }


    /**
     * For serial numbers accepted by isDriverSn, the user picks a connection method: type 1 starts
     * diagnosis directly, any other type goes through the download adapter. vinSource records the
     * choice for later 1003 and 10003 results. Other serial numbers start diagnosis directly.
     */
    private void enterDiagnose() {


        if (DeviceSnUtils.isDriverSn(serialNo)) {
            if (unsupportedDialog != null) {
                unsupportedDialog.dismiss();
            }
            unsupportedDialog = new ConnectionMethodDialog(hostActivity, new ConnectionMethodDialog.ConnectMethodListener() {
                @Override
                public void onConnectMethodSelected(int type) {
                    if (type == 1) {
                        vinSource = 0;
                        FormatUtils.startDiagnose(getActivity(), serialNo, softId);
                    } else {
                        vinSource = 1;
                        downloadAdapterService.startDownload(softId, hostActivity);
                    }
                    unsupportedDialog.dismiss();
                }
            });
            unsupportedDialog.show();


        } else {
            FormatUtils.startDiagnose(getActivity(), serialNo, softId);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the global maintenance flag so the next session starts in normal mode.
        DiagnoseConstants.IS_MAINTENANCE_DIAGNOSE = false;
    }

    /**
     * Routes an OK tap by the tag set in setStatusView or handleActivityResult. For 1004 the
     * download screen returns on request 1003 outside driver mode and 101 in driver mode; result
     * 101 enters diagnosis directly.
     */
    @OnClick({2131493875})
    public void OnClick(View v) {
        String tag = (String) v.getTag();
        if (tag == null) { // no soft status checked yet
            return;
        }
        switch (tag) {
            case "1000":
                if (!DiagnoseConstants.driviceConnStatus) {
                    showSnackbar(getString(com.renvenix.x431.diag.R.string.connect_lost), Prompt.DONE);
                }

                if (DiagnoseConstants.IS_MAINTENANCE_DIAGNOSE) {
                    FormatUtils.startDiagnose(getActivity(), serialNo, StringUtils2.formatSoftPackageId(maintenancePackageId));
                    return;
                }


                enterDiagnose();

                return;
            case "1001":
                if (!DiagnoseUtils.isDriverMode(context)) {
                    ARouter.getInstance().build("/soft/detail")
                            .withInt("flag", 1)
                            .withSerializable("", carIcon)
                            .withBoolean("is_renew", true)
                            .navigation(getActivity(), 1003);

                    return;
                }
                ARouter.getInstance().build("/soft/drenew")
                        .withInt("flag", 1)
                        .withString("", softId)
                        .withString("", vin)
                        .withString("carModel", carModel)
                        .withString("", carYear)
                        .withInt("product_name", 1)
                        .withBoolean("is_renew", true)
                        .navigation(getActivity(), 100);


                break;
            case "1002":
                if (!DiagnoseUtils.isDriverMode(context)) {
                    ARouter.getInstance().build("/soft/detail")
                            .withInt("flag", 1)
                            .withSerializable("", carIcon)
                            .navigation(getActivity(), 1003);
                    return;
                }

                ARouter.getInstance().build("/soft/drenew")
                        .withInt("flag", 1)
                        .withString("", softId)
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
            case "1004":
                Intent pID = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
                String softPackageID = LaunchUtils.mapCarBrand(DiagnoseConstants.IS_MAINTENANCE_DIAGNOSE ? maintenancePackageId : softId);
                pID.putExtra("softPackageID", softPackageID);
                if (!DiagnoseUtils.isDriverMode(context)) {
                    getActivity().startActivityForResult(pID, 1003);
                } else {
                    getActivity().startActivityForResult(pID, 101);
                }
                break;
            case "1005":
                startAutoSearch();

                StatisticsUtils.click("key_vin_failed");
                break;
            default:
                break;


        }
    }


    /**
     * 接收处理子activity回传的数据
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The blocks below are independent. The switch and the request 1/2 branch run only on
        // RESULT_OK, while 1003, 1004 and 10003 run for any result code.
        super.handleActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100://重新购买
                    LogUtils.log("devlog", "接收到购买界面返回值   onFragmentResult  resultCode  ==  " + resultCode);

                    // After a renew, the upgrade is started when an auto-download hook exists,
                    // then the order status is queried again.
                    if (ApplicationConfig.autoDownload != null) {
                        ApplicationConfig.autoDownload.startUpgrade(serialNo, "RESETBLEED,RESETSAS");
                    }
                    checkOrder();

                    break;

                case 101:
                    LogUtils.log("devlog", "接收到购买界面返回值  下载完成，直接进入诊断 ");

                    if (DiagnoseConstants.IS_MAINTENANCE_DIAGNOSE) {
                        FormatUtils.startDiagnose(getActivity(), serialNo, maintenancePackageId);
                        break;
                    }

                    enterDiagnose();

                    break;
                case 1006://来自单独输入vin的activitiy的回调

                    // A VIN from the separate input screen must be exactly 17 characters,
                    // otherwise the flow exits. A valid VIN goes to onResult with empty brand and
                    // package id.
                    String vin = data.getStringExtra("input_vin");

                    if (StringUtils2.isEmpty(vin) || vin.length() != 17) {
                        showErrorAndExit(getString(com.renvenix.x431.diag.R.string.not_support_vehicle));
                    } else {

                        vinFromInput = true;
                        this.vin = vin;
                        String brand = "";
                        String packId = "";


                        onResult(vin, brand, packId);


                    }
                    break;

                case 1007:
                    // softId comes from the chosen package, and the brand falls back to the
                    // package id when no name is returned. The order query that follows matches
                    // the one in updateCheckStatus; an empty package id exits as unsupported.
                    String car_brand = data.getStringExtra("key_select_car_brand"); // name
                    String softPackageId = data.getStringExtra("softPackageId");
                    if (!TextUtils.isEmpty(softPackageId)) {
                        LogUtils.log("devlog", "手动选择品牌界面返回值，car_brand == " + car_brand + "  softPackageId == " + softPackageId);

                        softId = softPackageId;
                        if (!TextUtils.isEmpty(car_brand)) {
                            carBrand = car_brand;
                        } else {
                            carBrand = softPackageId;
                        }


                        LogUtils.log("devlog", "AutoDiagnoseFragment  ifBuyDevice  ========>>>>>>>>>  ");
                        LoadingDialog.showLoadingById(context,
                                com.renvenix.x431.diag.R.string.loading);
                        evtaVoOrderService.requestOrderResult(serialNo, carBrand, this.vin, new EvtaVoOrderService.ResultCallback() {
                            @Override
                            public void onResult(int code, String data, int time, String msg) {

                                if (code != 1) {
                                    return;
                                }

                                if (data.equals("100")) {

                                    LoadingDialog.dismissLoading(getActivity());
                                    showOrderResultDialog(data, time, msg);

                                } else if (data.equals("200")) {
                                    LoadingDialog.dismissLoading(getActivity());
                                    showOrderResultDialog(data, time, msg);

                                } else if (data.equals("-100")) {
                                    LoadingDialog.dismissLoading(getActivity());
                                    showErrorAndExit(msg);

                                } else {

                                    checkOrder();

                                }
                            }
                        });
                    } else {
                        showErrorAndExit(getString(com.renvenix.x431.diag.R.string.not_support_vehicle));
                    }


                    break;
            }
        }


        if (resultCode == Activity.RESULT_OK) {
            // Request 1 comes from the auto-search button and request 2 from a typed VIN. After a
            // successful Bluetooth connection the original action is repeated.
            if (requestCode == 1) {
                //清除上次的输入
                vinFromInput = false;
                buildVinViews();
                startAutoSearch();

                mTvAutoSearch.setEnabled(false);

            } else if (requestCode == 2) {
                submitVin();
            }
        }


        // Outside driver mode the local status is recomputed and purchaseChecked is set, so
        // setStatusView will not open these screens again. In driver mode the previous statusCode
        // is kept. When the status is 1000, diagnosis starts according to vinSource.
        if (requestCode == 1003) {

            if (!DiagnoseUtils.isDriverMode(context)) {
                purchaseChecked = true;
                statusCode = checkLocalSoftStatus();
            }
            if (statusCode.equals("1000")) {
                mTvOK.setTag("1000");
                showOkButton();

                if (!DiagnoseConstants.driviceConnStatus) {
                    showSnackbar(getString(com.renvenix.x431.diag.R.string.connect_lost), Prompt.DONE);
                }

                if (DiagnoseConstants.IS_MAINTENANCE_DIAGNOSE) {
                    FormatUtils.startDiagnose(getActivity(), serialNo, maintenancePackageId);
                } else if (vinSource == 0) {
                    FormatUtils.startDiagnose(getActivity(), serialNo, softId);
                } else {

                    downloadAdapterService.startDownload(softId, hostActivity);

                }

            }
        }


        // After this return, the auto search restarts only if diagnosis is ready and the device is
        // connected.
        if (requestCode == 1004) {
            if (FormatUtils.isDiagnoseReady(hostActivity)) {
                if (checkDeviceConnected(1)) {
                    //清除上次的输入
                    vinFromInput = false;
                    buildVinViews();
                    startAutoSearch();
                    mTvAutoSearch.setEnabled(false);
                }
            }
        }

        // Request 10003 starts diagnosis or a download according to the connection method chosen
        // in enterDiagnose.
        if (requestCode == 10003) {
            if (vinSource == 0) {
                FormatUtils.startDiagnose(getActivity(), serialNo, softId);
            } else {
                downloadAdapterService.startDownload(softId, hostActivity);
            }
        }


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title string is resolved by name from the host's package at runtime.
        setTitle2(hostActivity.getResources().getIdentifier("read_vin_info", "string", getActivity().getPackageName()));
    }

    /**
     * 退出诊断返回.
     *
     * @param delay whether exit with delay or not.
     */
    @Override
    public void exitDiagnose(boolean delay) {
        // Clears session data and the pending bundle and detaches the controller's listeners
        // before finishing. When delay is true, finishing waits 1000 ms.
        DiagnoseSession.getInstance().clearDiagnoseData();
        DiagnoseSession.getInstance().setPendingBundle((Bundle) null);
        controller.setKeyListener((KeyEventListener) null);
        controller.setStatusListener((StatusListener) null);
        if (delay) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishActivity2();
                }
            }, 1000);
        } else {
            finishActivity2();
        }
    }

    private void finishActivity2() {
        // Skipped when the fragment was never attached.
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    /**
     * Records a failure click and tears down the session like exitDiagnose. The dialog's confirm
     * button then finishes the host.
     */
    public void showUnsupportedAutoDiagnose() {
        MessageBean messageBean = new MessageBean();
        messageBean.setName("");
        StatisticsUtils.click("key_diagnose_failed", messageBean);
        DiagnoseSession.getInstance().clearDiagnoseData();
        DiagnoseSession.getInstance().setPendingBundle((Bundle) null);
        controller.setKeyListener((KeyEventListener) null);
        controller.setStatusListener((StatusListener) null);
        final MessageDialog messageDialog = new MessageDialog(getActivity(), com.renvenix.x431.diag.R.string.dialog_title_default, com.renvenix.x431.diag.R.string.not_support_auto_diagnose, false);
        messageDialog.setFirstButton(com.renvenix.x431.diag.R.string.btn_confirm, false, new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                getActivity().finish();
            }
        });
        messageDialog.show();
    }

    /**
     * Every terminal error goes through here; confirming always finishes the host activity.
     */
    public void showErrorAndExit(String message) {

        final MessageDialog messageDialog = new MessageDialog(getActivity(), getString(com.renvenix.x431.diag.R.string.dialog_title_default), message, false);
        messageDialog.setFirstButton(com.renvenix.x431.diag.R.string.btn_confirm, false, new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                getActivity().finish();
            }
        });
        messageDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears any buffered keyboard input held by the VIN popup.
        if (vinInputPopup != null) {
            vinInputPopup.cleanBuffer();
        }

    }

    /**
     * Request code 2 means handleActivityResult resubmits the typed VIN once Bluetooth connects.
     */
    private void checkAndSubmitVin() {
        if (checkDeviceConnected(2)) {
            submitVin();
        }
    }

    private void submitVin() {
        // Uppercases and validates the text before the fast-click guard, so an invalid VIN always
        // shows its error. A valid VIN is saved to history and preferences, then confirmed by the
        // user.
        String vin = tvInputVin.getText().toString().toUpperCase();

        if (!validateVin(vin)) {
            return;
        }
        if (CommonUtils2.isFastClick()) {
            return;
        }
        saveVinHistory(vin);

        shareStore.putString("", vin);

        showVinConfirm(vin);

    }

    /**
     * The checks run in order: blank gives the length message, a bad format gives the format
     * message, and any length other than 17 gives the length message. Resource ids are positive,
     * so errcode above zero means a check failed.
     */
    public boolean validateVin(String vin) {
        int errcode = 0;
        if (LaunchUtils.isBlankOrNull(vin)) {
            errcode = com.renvenix.x431.diag.R.string.vin_length_fail;
        } else if (!StringUtils2.isVinFormat(vin)) {
            errcode = com.renvenix.x431.diag.R.string.vin_format_fail;
        } else if (vin.length() != 17) {
            errcode = com.renvenix.x431.diag.R.string.vin_length_fail;
        }

        if (errcode > 0) {
            showErrorSnackbar(getString(errcode));
            return false;
        }
        return true;
    }

    /**
     * The dialog title shows the VIN, and cancel does nothing. Confirm restarts the scrolling
     * cells, records the VIN, stores it in the field and the global constant, and passes it to
     * onResult.
     */
    public void showVinConfirm(final String vin) {

        if (vinInputPopup != null) {
            vinInputPopup.dismiss();
        }
        String title = vin;
        String message = getString(com.renvenix.x431.diag.R.string.vin_correct_tips);
        MessageDialog messageDialog = new MessageDialog(getContext(), title, message, false, true);
        messageDialog.setFirstButton(com.renvenix.x431.diag.R.string.ok, true, new OnClickListener() {
            @Override
            public void onClick(View v) {

                buildVinViews();


                FormatUtils.saveVinRecord(context, vin, "");

                if (!StringUtils2.isEmpty(vin) && vin.length() == 17) {
                    vinFromInput = true;
                    AutoDiagnoseFragment.this.vin = vin;
                    DiagnoseConstants.VIN_CODE = vin;
                    onResult(vin, "", "");
                }

            }
        });
        messageDialog.setSecondButton(com.renvenix.x431.diag.R.string.cancel, true, null);
        messageDialog.show();
    }


    /**
     * Type 1 means submit; any other type mirrors the popup's text into the field and puts the
     * cursor at the end.
     */
    @Override
    public void onVinInputLinstener(int type, String content) {
        if (type == 1) {

            checkAndSubmitVin();


        } else {
            tvInputVin.setText(content);
            tvInputVin.setSelection(tvInputVin.getText().length());
        }
    }


    /**
     * Replaces the strip with 17 scrolling cells, each cycling through 10 random characters. The
     * cells are added to vinTextViews in strip order so that the reveal runnable's index matches
     * each position. Existing layout params are reused, so the width is computed only once.
     */
    private void buildVinViews() {
        tv_vin_show.removeAllViews();
        if (vinCharViewFactory == null) {
            vinCharViewFactory = new VinTextFactory();
        }

        ApplicationConfig.setAppInfo(hostActivity);
        int screen_width = ScreenUtils2.getRealScreenSize(hostActivity)[0];
        int char_margin = (int) hostActivity.getResources().getDimension(com.renvenix.x431.diag.R.dimen.dp_10);
        int line_margin = (int) hostActivity.getResources().getDimension(com.renvenix.x431.diag.R.dimen.dp_2);
        int all_margin = char_margin * 5 + line_margin * 17;
        int item_width = (screen_width - all_margin) / 17;
        int item_height = (int) hostActivity.getResources().getDimension(com.renvenix.x431.diag.R.dimen.dp_38);
        if (vinCharLayoutParams == null) {
            vinCharLayoutParams = new RelativeLayout.LayoutParams(item_width, item_height);
            vinCharLayoutParams.setMargins(0, 0, 2, 0);
        }

        if (vinTextViews != null) {
            vinTextViews.clear();
        }

        for (int i = 0; i < 17; i++) {
            ArrayList<String> charViewResourceIds = vinCharViewFactory
                    .generateRandomChars(10);
            UpDownTextview vinView = vinCharViewFactory.createUpDownView(getActivity(),
                    charViewResourceIds,
                    com.renvenix.x431.diag.R.color.white, new int[]{16});
            vinTextViews.add(vinView);
            vinView.startScroll();
            if (vinCharLayoutParams != null) {
                tv_vin_show.addView(vinView, vinCharLayoutParams);
            }
        }
    }

    private void connectDevice() {
        checkDeviceConnected(0);
    }

    /**
     * Returns the current global link flag. When the device is not connected, it also launches the
     * Bluetooth screen with the given request code, and the caller is expected to stop.
     */
    private boolean checkDeviceConnected(int requestCode) {
        if (!DiagnoseConstants.driviceConnStatus) {
            Intent blueConnectIntent = new Intent(hostActivity, BluetoothTcarActivity.class);
            hostActivity.startActivityForResult(blueConnectIntent, requestCode);
        }
        return DiagnoseConstants.driviceConnStatus;
    }

    /**
     * Swaps the auto-search button for the OK button.
     */
    public void showOkButton() {
        mTvOK.setVisibility(View.VISIBLE);
        mTvAutoSearch.setVisibility(View.GONE);

    }


    /**
     * Dropdown adapter for the VIN field. Rows come only from filteredItems, so the count stays 0
     * until the first filter pass publishes results.
     */
    public class VinHistoryAdapter extends BaseAdapter implements Filterable {
        Context context;
        int itemLayoutRes;
        List<String> allItems;
        List<String> filteredItems;

        public VinHistoryAdapter(@NonNull Context context, int itemLayoutRes, List<String> items) {
            this.context = context;
            this.allItems = items;
            this.itemLayoutRes = itemLayoutRes;
        }

        /**
         * Replaces the full list; filteredItems keeps its old contents until the next filter pass.
         */
        public void updateItems(List<String> items) {
            allItems = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return filteredItems == null ? 0 : filteredItems.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView.
            View v = LayoutInflater.from(context).inflate(itemLayoutRes, null);
            TextView tvName = (TextView) v.findViewById(com.renvenix.x431.diag.R.id.username);
            ImageView ivDel = (ImageView) v.findViewById(com.renvenix.x431.diag.R.id.delete);
            // The global search text is highlighted in the theme colour inside each row.
            String text = FormatUtils.searchKeyword;
            if (!TextUtils.isEmpty(text)) {
                tvName.setText(CommonUtil.getSpannable(context, filteredItems.get(position), text, com.renvenix.x431.diag.R.color.themeColor));
            } else {
                tvName.setText(filteredItems.get(position));
            }
            ivDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the row from the filtered list and the same value from the full
                    // list, persists the full list, and refreshes. The full list is the fragment's
                    // vinHistory passed by reference, so that list shrinks too.
                    String removed = filteredItems.remove(position);
                    allItems.remove(removed);
                    try {
                        shareStore.putString("", StringUtils2.serialize(allItems));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                }
            });
            return v;
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {

                //自定义过滤规则
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // Matches are case-insensitive substrings anywhere in an entry; a null or
                    // empty constraint keeps every entry. Example: "ab" matches "XAB12".
                    String prefix = String.valueOf(constraint == null || constraint.length() == 0 ? "" : constraint).toLowerCase();

                    List<String> result = new ArrayList<>();

                    for (String entity : allItems) {
                        if (entity.toLowerCase().contains(prefix)) {
                            result.add(entity);
                        }
                    }
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                //过滤结果
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // The adapter swaps to the new filtered list and redraws.
                    filteredItems = (List<String>) results.values;
                    notifyDataSetChanged();


                }
            };
            return filter;
        }

    }

    /**
     * Each run removes the scroller at vinCharIndex and appends the real character at the end.
     * Trace: s0..s16 becomes s1..s16,c0 and then s2..s16,c0,c1, until after 17 runs the strip
     * reads c0..c16 in order.
     */
    private Runnable vinAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            // The bound strip is null when views are unbound; in that case the chain stops.
            if (tv_vin_show == null) {
                return;
            }

            // An empty VIN ends the chain without changing the strip.
            if (!StringUtils2.isEmpty(vin)) {
                char[] vinchars = vin.toCharArray();

                if (vinTextViews.size() > vinCharIndex) {
                    UpDownTextview temp = vinTextViews.get(vinCharIndex);
                    temp.stopScroll();
                    tv_vin_show.removeView(temp);
                }

                TextView vinView = vinCharViewFactory
                        .createCharView(hostActivity, vinchars[vinCharIndex],
                                com.renvenix.x431.diag.R.color.white, new int[]{16});
                if (vinCharLayoutParams != null) {
                    tv_vin_show.addView(vinView, vinCharLayoutParams);
                }
                vinCharIndex++;
                // Reposts itself every 100 ms until each character has been shown, then resets the
                // index for the next read.
                if (vinCharIndex < vin.length()) {
                    handler.postDelayed(vinAnimationRunnable, 100);
                } else {
                    vinCharIndex = 0;
                }

            }

        }

    };


    /**
     * Opens the renew route with request 100. On RESULT_OK, handleActivityResult starts the
     * upgrade and queries the order again.
     */
    public void renewSoft() {

        ARouter.getInstance().build("/soft/drenew")
                .withInt("flag", 1)
                .withString("", softId)
                .withString("", vin)
                .withString("carModel", carModel)
                .withString("", carYear)
                .withInt("product_name", 1)
                .withBoolean("is_renew", true)
                .navigation(getActivity(), 100);

    }


    /**
     * Looks up the download adapter. Outside driver mode it also shows the software list inside
     * the scroll view with nested scrolling disabled and wires the download-all button. In driver
     * mode only the lookup happens.
     */
    public void initSoftList() {


        downloadAdapterService = (IDownLoadAdapterService) ARouter.getInstance()
                .build("/download/adapter").navigation();

        if (!DiagnoseUtils.isDriverMode(context)) {
            llSoftware.setVisibility(View.VISIBLE);
            rlSoftware.setNestedScrollingEnabled(false);
            downloadAdapterService.setDownloadListener(hostActivity, rlSoftware, new IDownLoadAdapterService.OnDownloadListener() {
                @Override
                public void onSelectAllChanged(boolean isAll) {

                    // The adapter reports select-all changes here, which keeps the flag and the
                    // button label in sync.
                    downloadAllActive = isAll;
                    if (isAll) {
                        tvDownAll.setText(com.renvenix.x431.diag.R.string.pause_all);

                    } else {
                        tvDownAll.setText(com.renvenix.x431.diag.R.string.download_all);

                    }


                }

                @Override
                public void onProgressVisibilityChanged(boolean b) {

                }

                @Override
                public void onIconDownloaded(CarIcon carIcon) {
                }
            });

            tvDownAll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Turning download-all on needs a network connection. Without one, an error is
                    // shown and the method returns before the label or the service changes.
                    downloadAllActive = !downloadAllActive;


                    if (downloadAllActive) {
                        if (!CommonUtils2.isNetworkAvailable(getContext())) {
                            showErrorSnackbar(getString(com.renvenix.x431.diag.R.string.Network_error));
                            return;
                        }


                        tvDownAll.setText(com.renvenix.x431.diag.R.string.pause_all);
                    } else {

                        tvDownAll.setText(com.renvenix.x431.diag.R.string.download_all);
                    }

                    downloadAdapterService.setAutoDownload(downloadAllActive);
                }
            });
        }

    }

    @Override
    public void onError(String type) {

    }

    /**
     * Delivered on the main thread. Event type 136 shows the network error, and all other types
     * are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event != null) {
            switch (event.getEventType()) {
                case 136:
                    showErrorSnackbar(getString(com.renvenix.x431.diag.R.string.Network_error));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Puts the VIN at the front of the history, moving it there if it is already present, then
     * persists the whole list. Example: [A,B,C] with B saved gives [B,A,C]; saving D then gives
     * [D,B,A,C]. The list has no size limit.
     */
    public void saveVinHistory(String vinCode) {
        if (!vinHistory.contains(vinCode)) {

            vinHistory.add(0, vinCode);
            try {
                shareStore.putString("", StringUtils2.serialize(vinHistory));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            vinHistory.remove(vinCode);
            vinHistory.add(0, vinCode);
            try {
                shareStore.putString("", StringUtils2.serialize(vinHistory));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
