/*
 * Shows tyre-pressure sensor data as a tabbed screen with a tyre diagram, per-tyre detail panels
 * and, in programming mode, a table whose units can be switched. The screen sends the user's tab,
 * tyre and button choices back to the diagnosis side. onAttach reads a programming or learning
 * bean from the arguments, and onActivityCreated builds one pager page per tab. initTireViews then
 * wires the current page, fills the lookup maps and draws the diagram, table and learning text in
 * a fixed order. Tyre clicks, header spinners and bottom buttons update the selection or unit
 * indexes and send string commands through SyteVexManager when AppSettings allows; tab changes,
 * bottom buttons and the back key send byte commands built by buildCommand through the diagnose
 * controller. The shared flags KPisNormal and batteryIsNormal link the text builder to the
 * background painters, so drawing order matters.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenix.diagnose.Activity.diagnose.adapter.IBuyDiagDialogService;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.model.MeasureMapFactory;
import com.renvenix.diagnose.Activity.diagnose.model.TpmsItemDataInfo;
import com.renvenix.diagnose.Common.DiagnoseFlags;
import com.renvenix.diagnose.Common.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.widget.dialog.MyViewPager;
import com.renvenix.diagnose.widget.dialog.SpinnerPopup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicTMPSActiveInfo;
import com.renvenix.diagnosemodule.bean.BasicTMPSItemBean;
import com.renvenix.diagnosemodule.bean.BasicTMPSLearningBean;
import com.renvenix.diagnosemodule.bean.BasicTMPSProgrammingBeam;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.MeasureObject;
import com.renvenix.diagnosemodule.wiget.NToast;
import com.renvenix.feedback.widget.PagerSlidingTabStrip;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;
import com.evratix.common.config.ApplicationConfig;

import app.sytevex.SyteVexManager;
import physics.link.BaseConnection;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener so the five tyre views on the current page share one onClick,
 * which tells them apart by view id.
 */
public class TpmsFunctionFragment extends BaseDiagnoseFragment implements View.OnClickListener {
    /**
     * Inclusive pressure window checked only for the first pressure unit. appendActiveInfo marks a
     * reading abnormal when its integer value is below KP_MIN or above KP_MAX, so 180 and 330 pass
     * while 179 and 331 fail.
     */
    private static final int KP_MAX = 330;
    private static final int KP_MIN = 180;
    private TableLayout tpmsInfoTable;
    private View tireLfView;
    private View tireRfView;
    private View tireRbView;
    private View tireLbView;
    private View tireStView;
    /**
     * onAttach sets only one of these two beans, chosen by diagType "0" or "1"; the other stays
     * null.
     */
    private BasicTMPSProgrammingBeam programBean;
    private BasicTMPSLearningBean learnBean;
    /**
     * One item per tyre. Each item's getPos() (1 to 5) is the key into tirePositionNames, and its
     * active-info list drives that tyre's text, table row and report record.
     */
    private ArrayList<BasicTMPSItemBean> tpmsItems;
    private ArrayList<BasicButtonBean> tpmsButtons;
    private ArrayList<BasicButtonBean> tpmsTabs;
    private ConstraintLayout showItemLayout;
    /**
     * Top and bottom texts exist only in learning mode; initLearningViews hides their views when
     * they are empty.
     */
    private String learningInfo;
    private String learningSteps;
    private String diagType;
    private String title;
    /**
     * Unit choices for the ID, pressure and temperature columns, filled once by initDataMaps.
     * idIndex, kpIndex and tmIndex point into these lists, and index 0 in each means the raw value
     * is shown without conversion.
     */
    private ArrayList<String> id;
    private ArrayList<String> kp;
    private ArrayList<String> tm;
    private TextView tireStValue;
    private TextView tireFlTitle;
    private TextView tireRlTitle;
    private TextView tireFrTitle;
    private TextView tireRrTitle;
    private TextView tireStTitle;
    /**
     * Slots A to E on the current page that receive the inflated detail layout. The tyre shown in
     * each slot is fixed by updateTireItems; for example, FL goes to slot D and FR to slot A.
     */
    private LinearLayout containerA;
    private LinearLayout containerB;
    private LinearLayout containerC;
    private LinearLayout containerD;
    private LinearLayout containerE;
    /**
     * Row wrappers for the five slots; updateTireItems makes a row visible once its tyre has
     * content.
     */
    private LinearLayout llFlA;
    private LinearLayout llRrB;
    private LinearLayout llFrC;
    private LinearLayout llRlD;
    private LinearLayout llStE;
    /**
     * Maps positions 1 to 5 to localized labels. updateTireItems switches on these labels against
     * the literals "FL", "FR", "RR", "RL" and "ST", so a label that matches none of them draws
     * nothing for that tyre.
     */
    private SparseArray<String> tirePositionNames;
    /**
     * Position-to-status text read by applyTireStatus to choose each tyre's drawable.
     */
    private SparseArray<String> tireStatus;
    /**
     * Maps a unit label to a converter. A unit that is a key here has its value converted with
     * toValue; other units fall through to the ID(DEC) hex case or stay raw.
     */
    private HashMap<String, MeasureObject> measureMap;
    /**
     * Flat records rebuilt by buildReportData, holding one record per tyre that has readings.
     */
    private ArrayList<TpmsItemDataInfo> reportData;
    /**
     * Device link taken from SyteVexManager in initTireViews and replaced by statusReceiver after
     * a reconnect; it may be null, so the code checks it before calling setCommandStatus.
     */
    private BaseConnection commandSender;
    private SyteVexManager tpmsManager;
    private TextView tireFlValue;
    private TextView tireRlValue;
    private TextView tireFrValue;
    private TextView tireRrValue;
    private MyViewPager viewPager;
    private PagerSlidingTabStrip tabStrip = null;
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Set from the existence of the diagnose library path. It decides which bottom buttons
     * initButtons shows and whether the back key may exit during a diagnosis.
     */
    private boolean libLoaded = false;
    /**
     * Set true by a background thread 500 ms after onActivityCreated; until then onKeyDown
     * consumes every key.
     */
    private boolean pagerReady = false;
    /**
     * Index of the tab whose page initTireViews binds. It comes from the bean's default tab, and
     * onPageSelected compares new pages against it.
     */
    private int currentTab = 0;
    /**
     * Default tyre from the bean, or -1 when the bean gives none.
     */
    private int defaultPos = -1;
    /**
     * Selected tyre in the same 1 to 5 numbering as item positions; -1 means nothing is selected
     * yet.
     */
    private int selectedTire = -1;
    /**
     * Current index into id, kp and tm. Each index changes only through the header spinners via
     * onSelectionChanged.
     */
    private int idIndex = 0;
    private int kpIndex = 0;
    private int tmIndex = 0;
    /**
     * Formats converted numbers with at most two decimals and no trailing zeros; for example, 26.0
     * becomes "26" and 2.5 becomes "2.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.##");
    /**
     * Per-tyre alarm flags written by updateTireItems. An alarm keeps that tyre's background out
     * of the success shape.
     */
    private boolean tireLfAlarm = false;
    private boolean tireRrAlarm = false;
    private boolean tireRlAlarm = false;
    private boolean tireFrAlarm = false;
    private boolean tireStAlarm = false;
    /**
     * Shared between appendActiveInfo, which lowers it for an out-of-range pressure, and the
     * painters setTireBackground and setTireBackgroundClick, which need it true for the success
     * shape.
     */
    private boolean KPisNormal = true;
    /**
     * True when the tyre's item produced display text in updateTireItems. Only then can the tyre's
     * background show the success shape.
     */
    private boolean tireFlIsSelect = false;
    private boolean tireRrIsSelect = false;
    private boolean tireRlIsSelect = false;
    private boolean tireFrIsSelect = false;
    private boolean tireStIsSelect = false;
    private boolean TMisNormal = false;
    /**
     * Lowered by a low or abnormal battery entry in appendActiveInfo and reset to true together
     * with KPisNormal after each multi-entry tyre.
     */
    private boolean batteryIsNormal = true;
    /**
     * Handles the "ReconnectedSytevexSuccess" broadcast; registered in initTireViews and
     * unregistered in onDestroyView. On each broadcast it takes the manager's current device as
     * commandSender and clears its command status, so later sends go over the new link.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is compared ignoring case, and a null action is skipped.
            if (action != null && action.equalsIgnoreCase("ReconnectedSytevexSuccess")) {
                if (SyteVexManager.getInstance((Context) TpmsFunctionFragment.this.context).getDevice() != null) {
                    TpmsFunctionFragment.this.commandSender = SyteVexManager.getInstance((Context) TpmsFunctionFragment.this.context).getDevice();
                    if (TpmsFunctionFragment.this.commandSender != null) {
                        TpmsFunctionFragment.this.commandSender.setCommandStatus(false);
                    }
                }
            }
        }
    };

    /**
     * Unpacks the bean that matches diagType: "0" selects the programming bean and "1" the
     * learning bean, which alone carries the top and bottom texts. Either bean supplies the title,
     * bottom buttons, tyre items, tabs, default tab and default tyre. A missing bean returns
     * early, before the log line, and leaves every field at its default.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.diagType = arguments.getString("diagType");
            if (this.diagType.equals("0")) {
                this.programBean = (BasicTMPSProgrammingBeam) arguments.getSerializable("tpmsProgramBean");
                if (this.programBean == null) {
                    return;
                }
                this.title = this.programBean.getTitle();
                this.tpmsButtons = this.programBean.getTMPSBtn();
                this.tpmsItems = this.programBean.getTMPSItem();
                this.tpmsTabs = this.programBean.getTMPSTab();
                this.currentTab = this.programBean.getDefultTab();
                this.defaultPos = this.programBean.getDefultPos();
            } else if (this.diagType.equals("1")) {
                this.learnBean = (BasicTMPSLearningBean) arguments.getSerializable("tpmsLearnBean");
                if (this.learnBean == null) {
                    return;
                }
                this.title = this.learnBean.getTitle();
                this.tpmsButtons = this.learnBean.getTMPSBtn();
                this.tpmsItems = this.learnBean.getTMPSItem();
                this.tpmsTabs = this.learnBean.getTMPSTab();
                this.currentTab = this.learnBean.getDefultTab();
                this.defaultPos = this.learnBean.getDefultPos();
                this.learningInfo = this.learnBean.getStrTopShow();
                this.learningSteps = this.learnBean.getStrBottomShow();
            }
            LogUtils.log("", "" + this.currentTab + ",defultTires:" + this.defaultPos + ",title:" + this.title + "" + this.tpmsTabs.size() + ",btn:" + this.tpmsButtons.size() + ",tpmsitem:" + this.tpmsItems.size());
        }
    }

    /**
     * Builds the tab pages and binds the tyre views once the activity exists, because
     * initViewPager finds the pager and tab strip through the activity rather than this fragment's
     * view.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Must be set before initViewPager, which leads to initButtons, and initButtons reads it
        // to choose the bottom buttons.
        this.libLoaded = PathUtils.exists(DiagnoseConstants.DIAGNOSE_LIB_PATH);
        // The manager is fetched before initViewPager because initTireViews uses it to get the
        // device and to check the programming-start flag.
        this.tpmsManager = SyteVexManager.getInstance(this.context);
        setTitleRightMenu(new int[]{R.drawable.select_right_top_btn_home});
        initViewPager();
        // Opens the back key only after a 500 ms delay, so onKeyDown swallows any back press in
        // the first half second instead of sending exit.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                TpmsFunctionFragment.this.pagerReady = true;
            }
        }.start();
    }

    /**
     * attachToRoot is false, which leaves attaching the inflated view to the caller.
     */
    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_tpms_function, viewGroup, false);
    }

    /**
     * Binds every tyre widget from the page of the current tab only; widgets on the other tab
     * pages stay unbound. The steps below run in a fixed order: initDataMaps must come before the
     * highlight, table and item steps, because those read tirePositionNames and the unit lists.
     */
    private void initTireViews() {
        // The bottom buttons are set up first, from whichever bean onAttach loaded.
        initButtons(this.tpmsButtons);
        // A default tyre from the bean becomes the first selection. With -1 the selection stays
        // unset and refreshSelection returns without painting anything.
        if (this.defaultPos != -1) {
            this.selectedTire = this.defaultPos;
        }
        this.tireLfView = this.views.get(this.currentTab).findViewById(R.id.tv_tires_lf);
        this.tireRfView = this.views.get(this.currentTab).findViewById(R.id.tv_tires_rf);
        this.tireRbView = this.views.get(this.currentTab).findViewById(R.id.tv_tires_rb);
        this.tireLbView = this.views.get(this.currentTab).findViewById(R.id.tv_tires_lb);
        this.tireStView = this.views.get(this.currentTab).findViewById(R.id.tv_tires_st);
        this.tireFlValue = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_fl_a_value);
        this.tireRrValue = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_rr_b_value);
        this.tireFrValue = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_fr_c_value);
        this.tireRlValue = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_rl_d_value);
        this.tireStValue = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_st_e_value);
        this.tireFlTitle = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_fl_a_title);
        this.tireRrTitle = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_rr_b_title);
        this.tireFrTitle = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_fr_c_title);
        this.tireRlTitle = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_rl_d_title);
        this.tireStTitle = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_tire_st_e_title);
        this.containerA = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_acontainer);
        this.containerB = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_bcontainer);
        this.containerC = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_ccontainer);
        this.containerD = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_dcontainer);
        this.containerE = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_econtainer);
        this.containerA = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_acontainer);
        this.containerB = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_bcontainer);
        this.containerC = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_ccontainer);
        this.containerD = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_dcontainer);
        this.containerE = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.linear_econtainer);
        this.llFlA = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.ll_fl_a);
        this.llRrB = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.ll_rr_b);
        this.llFrC = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.ll_fr_c);
        this.llRlD = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.ll_rl_d);
        this.llStE = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.ll_st_e);
        // All five tyre views share onClick, which resets the others before selecting the clicked
        // one.
        this.tireLfView.setOnClickListener(this);
        this.tireRfView.setOnClickListener(this);
        this.tireRbView.setOnClickListener(this);
        this.tireLbView.setOnClickListener(this);
        this.tireStView.setOnClickListener(this);
        // Fills the position names and unit lists only on the first call; later calls keep the
        // user's unit indexes valid.
        initDataMaps();
        updateTireHighlights();
        // In learning mode this returns at once and the table is never built.
        initTpmsTable();
        initLearningViews();
        // Sets the content flags and alarms that the painters read, so refreshSelection must come
        // after it to paint the selected tyre with its final state.
        updateTireItems();
        refreshSelection();
        // The device is read after the views are ready, and the receiver is registered right
        // after, so any reconnect from here on replaces commandSender.
        this.commandSender = this.tpmsManager.getDevice();
        registerStatusReceiver();
        // Pairs with onBottomClick, which raises the programming-start flag when a bottom button
        // is pressed on tab 1. The next time the views are built on tab 1, one download command is
        // sent for the selected tyre and the flag is cleared so it is not sent again.
        if (this.tpmsManager.isProgrammingStart() && this.currentTab == 1) {
            if (this.commandSender != null) {
                this.commandSender.setCommandStatus(false);
            }
            // The command is the tab number plus one, then "0", then the tyre number; tab 1 with
            // tyre 3 gives "203".
            String command = "" + (this.currentTab + 1) + "0" + this.selectedTire;
            this.tpmsManager.sendDownloadCommand(this.commandSender, command);
            this.tpmsManager.setProgrammingStart(false);
        }
    }

    /**
     * Builds a text block for each tyre item and shows it either as text in that tyre's value view
     * or, for items with several entries, as an inflated detail layout in that tyre's slot. It
     * also stores the tyre's alarm and content flag and repaints its diagram view through
     * updateTireState.
     */
    private void updateTireItems() {
        if (this.tpmsItems != null && this.tpmsItems.size() > 0) {
            // Fewer than five items means there is no spare, so the ST view is hidden.
            if (this.tpmsItems.size() < 5) {
                this.tireStView.setVisibility(View.GONE);
            }
            this.tireLfView.setVisibility(View.VISIBLE);
            this.tireRfView.setVisibility(View.VISIBLE);
            this.tireRbView.setVisibility(View.VISIBLE);
            this.tireLbView.setVisibility(View.VISIBLE);
            for (int i = 0; i < this.tpmsItems.size(); i++) {
                String value = this.tpmsItems.get(i).getValue();
                // The label comes from the item's own position, not from its index in the list.
                String tireName = this.tirePositionNames.get(this.tpmsItems.get(i).getPos());
                ArrayList<BasicTMPSActiveInfo> arrTMPSActiveInfo = this.tpmsItems.get(i).getArrTMPSActiveInfo();
                LogUtils.log("", "tiresValue:" + tireName + ",infoList:" + arrTMPSActiveInfo + ",infoList size:" + arrTMPSActiveInfo.size());
                StringBuilder sb = new StringBuilder();
                // A non-empty item value becomes the first line, prefixed with the localized ID
                // label.
                if (!StringUtils2.isEmpty(value)) {
                    sb.append(getString(R.string.tpms_tires_id).concat(value));
                    sb.append("\n");
                }
                // An item whose value is exactly "Failed" starts in alarm.
                boolean alarm = "Failed".equals(this.tpmsItems.get(i).getValue());
                if (arrTMPSActiveInfo.size() > 0) {
                    // A fresh detail layout is inflated for each item that has entries. It is kept
                    // in showItemLayout because appendActiveInfo writes into its text views.
                    this.showItemLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.tpms_show_item, null);
                    // A single entry is a message rather than readings. Its title goes into the ID
                    // view in black and the tyre is put in alarm whatever its value was.
                    if (arrTMPSActiveInfo.size() == 1) {
                        sb.append(arrTMPSActiveInfo.get(0).getTitle());
                        sb.append("\n");
                        TextView textView = (TextView) this.showItemLayout.findViewById(R.id.tv_id);
                        textView.setTextColor(this.context.getResources().getColor(R.color.black));
                        textView.setText(arrTMPSActiveInfo.get(0).getTitle());
                        textView.setVisibility(View.VISIBLE);
                        alarm = true;
                    } else {
                        // entry 0 is the header, the rest are the sensor readings
                        for (int i2 = 1; i2 < arrTMPSActiveInfo.size(); i2++) {
                            // Adds the formatted reading to sb and fills the matching view in
                            // showItemLayout, and may lower KPisNormal or batteryIsNormal along
                            // the way.
                            appendActiveInfo(sb, i2, arrTMPSActiveInfo.get(i2));
                            if (i2 != arrTMPSActiveInfo.size() - 1) {
                                sb.append("\n");
                            }
                        }
                        // this tyre's readings decide its own alarm, not the next tyre's colour
                        alarm = alarm || !this.KPisNormal || !this.batteryIsNormal;
                        this.KPisNormal = true;
                        this.batteryIsNormal = true;
                    }
                }
                // single-line items are shown as text, detailed items as the inflated layout
                boolean showText = arrTMPSActiveInfo.size() <= 1;
                // Each label goes to a fixed slot and a fixed updateTireState index: FL to slot D
                // with index 3, FR to slot A with index 0, RR to slot B with index 1, RL to slot C
                // with index 2, and ST to slot E with index 4.
                switch (tireName) {
                    case "FL": {
                        // The alarm is stored before the content check, so updateTireState below
                        // paints with it.
                        this.tireLfAlarm = alarm;
                        if (!StringUtils2.isEmpty(sb.toString())) {
                            // Clearing the slot first stops repeated calls from stacking detail
                            // layouts.
                            this.containerD.removeAllViews();
                            this.llRlD.setVisibility(View.VISIBLE);
                            this.tireFlIsSelect = true;
                            // On the tab with index 2 the slot titles are neither shown nor
                            // renamed.
                            if (this.currentTab != 2) {
                                this.tireRlTitle.setVisibility(View.VISIBLE);
                                this.tireRlTitle.setText(tireName);
                            }
                            if (showText) {
                                this.tireRlValue.setVisibility(View.VISIBLE);
                                this.tireRlValue.setText(sb.toString());
                            } else if (this.showItemLayout != null) {
                                // A view can have only one parent, and addView throws if it
                                // already has one, so the layout is detached first.
                                if (this.showItemLayout.getParent() != null) {
                                    ((LinearLayout) this.showItemLayout.getParent()).removeView(this.showItemLayout);
                                }
                                this.containerD.addView(this.showItemLayout);
                            }
                            // Paints this tyre in its clicked style, using the flags just stored.
                            updateTireState(this.tireLfView, true, 3);
                        } else {
                            // No text for this tyre: it loses its content flag, its value line is
                            // hidden and its view is repainted unselected.
                            this.tireFlIsSelect = false;
                            this.tireRlValue.setVisibility(View.GONE);
                            updateTireState(this.tireLfView, false, 3);
                        }
                        break;
                    }
                    case "FR": {
                        // Same steps as the FL branch, but FR writes into slot A and the tireFl
                        // title and value views.
                        this.tireFrAlarm = alarm;
                        if (!StringUtils2.isEmpty(sb.toString())) {
                            this.containerA.removeAllViews();
                            this.llFlA.setVisibility(View.VISIBLE);
                            this.tireFrIsSelect = true;
                            if (this.currentTab != 2) {
                                this.tireFlTitle.setVisibility(View.VISIBLE);
                                this.tireFlTitle.setText(tireName);
                            }
                            if (showText) {
                                this.tireFlValue.setText(sb.toString());
                                this.tireFlValue.setVisibility(View.VISIBLE);
                            } else if (this.showItemLayout != null) {
                                if (this.showItemLayout.getParent() != null) {
                                    ((LinearLayout) this.showItemLayout.getParent()).removeView(this.showItemLayout);
                                }
                                this.containerA.addView(this.showItemLayout);
                            }
                            updateTireState(this.tireRfView, true, 0);
                        } else {
                            this.tireFrIsSelect = false;
                            this.tireFlValue.setVisibility(View.GONE);
                            updateTireState(this.tireRfView, false, 0);
                        }
                        break;
                    }
                    case "RR": {
                        // RR writes into slot B and the tireRr title and value views.
                        this.tireRrAlarm = alarm;
                        if (!StringUtils2.isEmpty(sb.toString())) {
                            this.llRrB.setVisibility(View.VISIBLE);
                            this.tireRrIsSelect = true;
                            if (this.currentTab != 2) {
                                this.tireRrTitle.setVisibility(View.VISIBLE);
                                this.tireRrTitle.setText(tireName);
                            }
                            if (showText) {
                                this.tireRrValue.setText(sb.toString());
                                this.tireRrValue.setVisibility(View.VISIBLE);
                            } else if (this.showItemLayout != null) {
                                if (this.showItemLayout.getParent() != null) {
                                    ((LinearLayout) this.showItemLayout.getParent()).removeView(this.showItemLayout);
                                }
                                this.containerB.addView(this.showItemLayout);
                            }
                            updateTireState(this.tireRbView, true, 1);
                        } else {
                            this.tireRrIsSelect = false;
                            this.tireRrValue.setVisibility(View.GONE);
                            updateTireState(this.tireRbView, false, 1);
                        }
                        break;
                    }
                    case "RL": {
                        // RL writes into slot C and the tireFr title and value views.
                        this.tireRlAlarm = alarm;
                        if (!StringUtils2.isEmpty(sb.toString())) {
                            this.containerC.removeAllViews();
                            this.llFrC.setVisibility(View.VISIBLE);
                            this.tireRlIsSelect = true;
                            if (this.currentTab != 2) {
                                this.tireFrTitle.setVisibility(View.VISIBLE);
                                this.tireFrTitle.setText(tireName);
                            }
                            if (showText) {
                                this.tireFrValue.setVisibility(View.VISIBLE);
                                this.tireFrValue.setText(sb.toString());
                            } else if (this.showItemLayout != null) {
                                if (this.showItemLayout.getParent() != null) {
                                    ((LinearLayout) this.showItemLayout.getParent()).removeView(this.showItemLayout);
                                }
                                this.containerC.addView(this.showItemLayout);
                            }
                            updateTireState(this.tireLbView, true, 2);
                        } else {
                            this.tireRlIsSelect = false;
                            this.tireFrValue.setVisibility(View.GONE);
                            updateTireState(this.tireLbView, false, 2);
                        }
                        break;
                    }
                    case "ST": {
                        // The spare writes into slot E and repaints tireStView with index 4.
                        this.tireStAlarm = alarm;
                        if (!StringUtils2.isEmpty(sb.toString())) {
                            this.containerE.removeAllViews();
                            this.llStE.setVisibility(View.VISIBLE);
                            this.tireStIsSelect = true;
                            if (this.currentTab != 2) {
                                this.tireStTitle.setVisibility(View.VISIBLE);
                                this.tireStTitle.setText(tireName);
                            }
                            if (showText) {
                                this.tireStValue.setText(sb.toString());
                                this.tireStValue.setVisibility(View.VISIBLE);
                            } else if (this.showItemLayout != null) {
                                if (this.showItemLayout.getParent() != null) {
                                    ((LinearLayout) this.showItemLayout.getParent()).removeView(this.showItemLayout);
                                }
                                this.containerE.addView(this.showItemLayout);
                            }
                            updateTireState(this.tireStView, true, 4);
                        } else {
                            this.tireStIsSelect = false;
                            this.tireStValue.setVisibility(View.GONE);
                            updateTireState(this.tireStView, false, 4);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Formats one reading by its column number and appends it to sb: 1 is the ID, 2 the pressure,
     * 3 the value buildReportData stores as the rate, 4 the temperature and 5 the battery. It also
     * shows the reading in the matching view of showItemLayout. When the column's chosen unit has
     * a converter in measureMap, the converted number is appended and the method returns. Any
     * exception ends the method, leaving sb with whatever had been appended.
     */
    private void appendActiveInfo(StringBuilder sb, int column, BasicTMPSActiveInfo basicTMPSActiveInfo) {
        // A throwaway view keeps textView non-null when the column number is outside 1 to 5.
        TextView textView = new TextView(this.context);
        // Created lazily, because this method can run before initTpmsTable, which is skipped in
        // learning mode.
        if (this.measureMap == null) {
            this.measureMap = MeasureMapFactory.createMeasureMap();
        }
        String title = basicTMPSActiveInfo.getTitle();
        boolean kpNormal = true;
        String unit = null;
        try {
            switch (column) {
                case 1:
                    textView = (TextView) this.showItemLayout.findViewById(R.id.tv_id);
                    // With idIndex 0 (ID(HEX)) the label and raw title are appended here. With
                    // ID(DEC) nothing is appended here; instead, unless measureMap has a
                    // converter, the hex-to-decimal value is appended at the end, so a title of
                    // "1A" appends "26".
                    unit = this.id.get(this.idIndex);
                    if (this.idIndex == 0) {
                        title = unit + ": " + title;
                        sb.append(title);
                    }
                    break;
                case 2:
                    textView = (TextView) this.showItemLayout.findViewById(R.id.tv_kp);
                    unit = this.kp.get(this.kpIndex);
                    // The view text carries the unit label whichever unit is chosen; for example,
                    // "250" with "Bar" shows "250 Bar".
                    String valueWithUnit = title + " " + unit;
                    // The range check and the sb text apply only to the first pressure unit. A
                    // title that is not an integer throws here, is caught, and leaves KPisNormal
                    // unchanged.
                    if (this.kpIndex == 0) {
                        try {
                            int pressure = Integer.parseInt(title);
                            // For example, 250 is normal, while 175 is below KP_MIN, so the view
                            // turns red and KPisNormal becomes false.
                            if (pressure < KP_MIN || pressure > KP_MAX) {
                                kpNormal = false;
                            }
                            this.KPisNormal = kpNormal;
                            if (!this.KPisNormal) {
                                textView.setTextColor(this.context.getResources().getColor(R.color.graffitiRed));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sb.append(valueWithUnit);
                    }
                    title = valueWithUnit;
                    break;
                case 3:
                    textView = (TextView) this.showItemLayout.findViewById(R.id.tv_hz);
                    // Column 3 is shown and appended as it is, with no unit.
                    title = title + "";
                    sb.append(title);
                    break;
                case 4:
                    textView = (TextView) this.showItemLayout.findViewById(R.id.tv_tm);
                    unit = this.tm.get(this.tmIndex);
                    // Only the first temperature unit gets the suffix and is appended here.
                    if (this.tmIndex == 0) {
                        title = title + " " + unit;
                        sb.append(title);
                    }
                    break;
                case 5:
                    textView = (TextView) this.showItemLayout.findViewById(R.id.tv_battery);
                    // "0" means low battery. "1" reads normal only while this tyre's pressure was
                    // normal and otherwise shows abnormal in red. Any other text is shown as
                    // received. Column 2 is processed before column 5 and the flags are reset
                    // after each tyre, so KPisNormal here reflects this tyre's pressure.
                    switch (title) {
                        case "0":
                            this.batteryIsNormal = false;
                            title = getString(R.string.tpms_Battery_status) + ": " + getString(R.string.tpms_Battery_status_low);
                            sb.append(title);
                            break;
                        case "1":
                            if (this.KPisNormal) {
                                this.batteryIsNormal = true;
                                title = getString(R.string.tpms_Battery_status) + ": " + getString(R.string.tv_status_normal);
                                sb.append(title);
                                break;
                            } else {
                                this.batteryIsNormal = false;
                                title = getString(R.string.tpms_Battery_status) + ": " + getString(R.string.tv_status_abnormal);
                                textView.setTextColor(this.context.getResources().getColor(R.color.graffitiRed));
                                sb.append(title);
                                break;
                            }
                        default:
                            this.batteryIsNormal = true;
                            title = getString(R.string.tpms_Battery_status) + ": " + title;
                            sb.append(title);
                            break;
                    }
                    break;
                default:
                    break;
            }
            // An empty title leaves the view's text and visibility as they were.
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
                textView.setVisibility(View.VISIBLE);
            }
            // Conversion runs after the view text is set, so the view keeps the unconverted title
            // while sb receives the converted number; a zero result is written as "0".
            if (unit != null) {
                if (this.measureMap.containsKey(unit)) {
                    String currentTMPstatus = "";
                    double dValue = this.measureMap.get(unit).toValue(title);
                    if (!TextUtils.isEmpty(currentTMPstatus)) {
                        MeasureMapFactory.updateMeasureMap("", unit, this.measureMap);
                    }
                    if (dValue == 0.0d) {
                        currentTMPstatus = "0";
                    } else {
                        currentTMPstatus = this.decimalFormat.format(dValue);
                    }
                    sb.append(currentTMPstatus);
                    return;
                }
                // A unit that has no converter but is named ID(DEC) reads the title as
                // hexadecimal; a title that is not hex throws and is caught below.
                if (unit.equals("ID(DEC)")) {
                    sb.append(this.decimalFormat.format(Long.parseLong(title, 16)));
                }
            }
        } catch (Exception e2) {
            // Failures are logged, and sb keeps any partial text.
            Log.e("MeasureConversionBean", "" + e2.toString());
        }
    }

    /**
     * Rebuilds tireStatus from the given items, reusing the map when it exists, with one entry per
     * item position; a later item with the same position overwrites an earlier one. Null or empty
     * input leaves the map untouched. With apply set, it hands the items to applyTireStatus, which
     * reads those entries.
     */
    private void initTireStatus(ArrayList<BasicTMPSItemBean> tpmsItems, boolean apply) {
        if (tpmsItems != null && tpmsItems.size() > 0) {
            if (this.tireStatus == null) {
                this.tireStatus = new SparseArray<>();
            } else {
                this.tireStatus.clear();
            }
            for (BasicTMPSItemBean item : tpmsItems) {
                ArrayList<BasicTMPSActiveInfo> arrTMPSActiveInfo = item.getArrTMPSActiveInfo();
                int pos = item.getPos();
                if (arrTMPSActiveInfo.size() > 0) {
                    if (arrTMPSActiveInfo.size() == 1) {
                        this.tireStatus.put(pos, "");
                    } else {
                        this.tireStatus.put(pos, "");
                    }
                } else {
                    this.tireStatus.put(pos, "");
                }
            }
            if (apply) {
                applyTireStatus(tpmsItems);
            }
        }
    }

    /**
     * Repaints each tyre view from its tireStatus entry. "0" selects the alternate drawable and
     * any other non-empty value the standard one; the spare at position 5 uses its own pair. An
     * empty or missing entry leaves that view unchanged. With no map yet, it builds one through
     * initTireStatus, which calls back here once; the recursion stops because the map then exists.
     */
    private void applyTireStatus(ArrayList<BasicTMPSItemBean> items) {
        if (this.tireStatus == null) {
            initTireStatus(items, true);
            return;
        }
        for (BasicTMPSItemBean item : items) {
            item.getArrTMPSActiveInfo();
            switch (item.getPos()) {
                case 1: {
                    String status = this.tireStatus.get(1);
                    if (!StringUtils2.isEmpty(status)) {
                        if (status.equals("0")) {
                            this.tireLfView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag2));
                        } else {
                            this.tireLfView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag));
                        }
                        this.tireLfView.setActivated(true);
                    }
                    break;
                }
                case 2: {
                    String status = this.tireStatus.get(2);
                    if (!StringUtils2.isEmpty(status)) {
                        if (status.equals("0")) {
                            this.tireRfView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag2));
                        } else {
                            this.tireRfView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag));
                        }
                        this.tireRfView.setActivated(true);
                    }
                    break;
                }
                case 3: {
                    String status = this.tireStatus.get(3);
                    if (!StringUtils2.isEmpty(status)) {
                        if (status.equals("0")) {
                            this.tireRbView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag2));
                        } else {
                            this.tireRbView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag));
                        }
                        this.tireRbView.setActivated(true);
                    }
                    break;
                }
                case 4: {
                    String status = this.tireStatus.get(4);
                    if (!StringUtils2.isEmpty(status)) {
                        if (status.equals("0")) {
                            this.tireLbView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag2));
                        } else {
                            this.tireLbView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag));
                        }
                        this.tireLbView.setActivated(true);
                    }
                    break;
                }
                case 5: {
                    String status = this.tireStatus.get(5);
                    if (!StringUtils2.isEmpty(status)) {
                        if (status.equals("0")) {
                            this.tireStView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag_sp2));
                        } else {
                            this.tireStView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tpms_tires_aidiag_sp));
                        }
                        this.tireStView.setActivated(true);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Empty and null titles both come back as null.
     */
    public String getTitle2() {
        if (!StringUtils2.isEmpty(this.title)) {
            return this.title;
        }
        return null;
    }

    /**
     * Inflates one page per tab, using the programming layout when diagType is "0" and the
     * learning layout otherwise. It then hooks the adapter, the styled tab strip and the page
     * listener to the pager. initTireViews runs last because it reads views.get(currentTab), which
     * needs the pages to exist.
     */
    private void initViewPager() {
        int i;
        this.viewPager = (MyViewPager) getActivity().findViewById(R.id.tpms_viewpager);
        this.tabStrip = (PagerSlidingTabStrip) getActivity().findViewById(R.id.tabs_tpmsfunction);
        this.tabStrip.setShouldExpand(true);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // The number of tabs in the bean sets the number of pages, and the adapter's titles follow
        // the same order.
        for (int i2 = 0; i2 < this.tpmsTabs.size(); i2++) {
            if (this.diagType.equals("0")) {
                i = R.layout.tpms_function_program;
            } else {
                i = R.layout.tpms_function_learn;
            }
            this.views.add(layoutInflater.inflate(i, null));
        }
        TireTabAdapter adapter = new TireTabAdapter(this.views, this.tpmsTabs);
        this.viewPager.setAdapter(adapter);
        this.tabStrip.setTabPaddingLeftRight(2);
        this.tabStrip.setTextSize((int) this.context.getResources().getDimension(R.dimen.sp_14));
        this.tabStrip.setShouldExpand(true);
        this.tabStrip.setIndicatorHeight(4);
        this.tabStrip.setIndicatorColor(getResources().getColor(R.color.important_for_theme));
        this.tabStrip.setUnderlineHeight(0);
        this.tabStrip.setDividerColor(getResources().getColor(R.color.white));
        this.tabStrip.setIsdividerPaddingShow(false);
        this.tabStrip.setViewPager(this.viewPager);
        this.tabStrip.setOnPageChangeListener(this.pageListener);
        // The listener is already attached when the default tab is selected; if that triggers
        // onPageSelected, it returns early because the index equals currentTab.
        this.viewPager.setCurrentItem(getCurrentTab());
        initTireViews();
    }

    /**
     * Learning mode only. The steps text scrolls inside its view. An empty info text hides just
     * its view, while empty steps hide their whole container.
     */
    private void initLearningViews() {
        if (this.diagType.equals("0")) {
            return;
        }
        TextView textView = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_learning_info);
        TextView textView2 = (TextView) this.views.get(this.currentTab).findViewById(R.id.tv_learning_steps);
        textView2.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayout linearLayout = (LinearLayout) this.views.get(this.currentTab).findViewById(R.id.ll_learning_steps);
        if (!StringUtils2.isEmpty(this.learningInfo)) {
            textView.setText(this.learningInfo);
        } else {
            textView.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(this.learningSteps)) {
            textView2.setText(this.learningSteps);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        this.tpmsItems.size();
    }

    private int getCurrentTab() {
        return this.currentTab;
    }

    /**
     * Programming mode only: creates a fresh converter map and binds the table on the current
     * tab's page before the first build.
     */
    private void initTpmsTable() {
        if (this.diagType.equals("1")) {
            return;
        }
        this.measureMap = MeasureMapFactory.createMeasureMap();
        this.tpmsInfoTable = (TableLayout) this.views.get(this.currentTab).findViewById(R.id.table_tpmsinfo);
        refreshTable();
    }

    /**
     * Clears the table and rebuilds it: the header row, then one row per item in list order.
     * onClick and onSelectionChanged call it after every change. It does nothing while
     * tpmsInfoTable is null, which is the case in learning mode.
     */
    private void refreshTable() {
        if (this.tpmsInfoTable != null) {
            this.tpmsInfoTable.removeAllViews();
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            addHeaderRow(layoutParams);
            if (this.tpmsItems != null && this.tpmsItems.size() > 0) {
                for (int i = 0; i < this.tpmsItems.size(); i++) {
                    TableRow tableRow = new TableRow(getActivity());
                    // The selected tyre is matched by list index, so selectedTire 3 highlights the
                    // third row whatever that item's position is.
                    if (i == this.selectedTire - 1) {
                        tableRow.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.yellow));
                    }
                    tableRow.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    String tireName = this.tirePositionNames.get(this.tpmsItems.get(i).getPos());
                    ArrayList<BasicTMPSActiveInfo> arrTMPSActiveInfo = this.tpmsItems.get(i).getArrTMPSActiveInfo();
                    LogUtils.log("", "tiresValue:" + tireName + ",infoList:" + arrTMPSActiveInfo + ",infoList size:" + arrTMPSActiveInfo.size());
                    if (arrTMPSActiveInfo.size() > 0) {
                        // A single entry is a message: the row turns red with white text and gets
                        // the name cell plus one cell spanning five columns. The red also replaces
                        // the yellow selection highlight set above.
                        if (arrTMPSActiveInfo.size() == 1) {
                            for (int i2 = 0; i2 < 2; i2++) {
                                TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                tableRow.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));
                                TextView cellView = createCellView();
                                cellView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                                if (i2 == 0) {
                                    cellView.setText(tireName);
                                } else {
                                    layoutParams2.span = 5;
                                    cellView.setText(arrTMPSActiveInfo.get(0).getTitle());
                                }
                                tableRow.addView(cellView, layoutParams2);
                            }
                        } else {
                            // With several entries, cell 0 shows the tyre name in place of entry
                            // 0, and each later entry is converted for its column by convertValue.
                            for (int i3 = 0; i3 < arrTMPSActiveInfo.size(); i3++) {
                                TextView cellView2 = createCellView();
                                if (i3 == 0) {
                                    cellView2.setText(tireName);
                                } else {
                                    cellView2.setText(convertValue(arrTMPSActiveInfo.get(i3).getTitle(), i3));
                                }
                                tableRow.addView(cellView2, layoutParams);
                            }
                        }
                    } else {
                        // With no entries, six cells keep the row aligned with the header, and
                        // only the first one is named.
                        for (int i4 = 0; i4 < 6; i4++) {
                            TextView cellView3 = createCellView();
                            if (i4 == 0) {
                                cellView3.setText(tireName);
                            }
                            tableRow.addView(cellView3, layoutParams);
                        }
                    }
                    this.tpmsInfoTable.addView(tableRow);
                }
            }
        }
    }

    /**
     * Rebuilds reportData from the items, adding one record for each item with more than one
     * entry. Entries 1 to 5 fill the sensor id, pressure, rate, temperature and battery in that
     * order, and further entries are ignored. Raw titles are stored, not the unit-converted values
     * shown in the table.
     */
    private void buildReportData() {
        Logger.log("", "init report data");
        if (this.reportData == null) {
            this.reportData = new ArrayList<>();
        } else {
            this.reportData.clear();
        }
        if (this.tpmsItems != null && this.tpmsItems.size() > 0) {
            for (int i = 0; i < this.tpmsItems.size(); i++) {
                TpmsItemDataInfo info = new TpmsItemDataInfo();
                // The position is stored as text, for example "3" for RR.
                info.setPos(String.valueOf(this.tpmsItems.get(i).getPos()));
                ArrayList<BasicTMPSActiveInfo> arrTMPSActiveInfo = this.tpmsItems.get(i).getArrTMPSActiveInfo();
                if (arrTMPSActiveInfo.size() > 1) {
                    for (int i2 = 0; i2 < arrTMPSActiveInfo.size(); i2++) {
                        BasicTMPSActiveInfo basicTMPSActiveInfo = arrTMPSActiveInfo.get(i2);
                        switch (i2) {
                            case 1:
                                info.setSensor_id(basicTMPSActiveInfo.getTitle());
                                break;
                            case 2:
                                info.setPressure(basicTMPSActiveInfo.getTitle());
                                break;
                            case 3:
                                info.setRate(basicTMPSActiveInfo.getTitle());
                                break;
                            case 4:
                                info.setTemperature(basicTMPSActiveInfo.getTitle());
                                break;
                            case 5:
                                info.setBattery_status(basicTMPSActiveInfo.getTitle());
                                break;
                        }
                    }
                    this.reportData.add(info);
                }
            }
        }
    }

    /**
     * Shared styling for every table cell, header included: black text, 22sp, single line,
     * centred, with a minimum height so rows line up.
     */
    private TextView createCellView() {
        TextView textView = new TextView(getActivity());
        textView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        textView.setTextSize(22.0f);
        textView.setMinHeight((int) getResources().getDimension(R.dimen.dp_60));
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Returns the table text for one reading in a given column. At a column's first unit (index 0)
     * the value comes back raw; otherwise the chosen unit's converter from measureMap is applied,
     * or for ID(DEC) the value is read as hex and written in decimal, so "1A" becomes "26".
     * Battery values map "1" and "0" to localized normal and low. Other columns, including 3, pass
     * through unchanged, as does any value whose conversion fails.
     */
    private String convertValue(String value, int column) {
        String unit = null;
        if (this.measureMap == null) {
            this.measureMap = MeasureMapFactory.createMeasureMap();
        }
        try {
            switch (column) {
                case 1:
                    if (this.idIndex == 0) {
                        return value;
                    }
                    unit = this.id.get(this.idIndex);
                    break;
                case 2:
                    if (this.kpIndex == 0) {
                        return value;
                    }
                    unit = this.kp.get(this.kpIndex);
                    break;
                case 4:
                    if (this.tmIndex == 0) {
                        return value;
                    }
                    unit = this.tm.get(this.tmIndex);
                    break;
                case 5:
                    switch (value) {
                        case "1":
                            return getString(R.string.tv_status_normal);
                        case "0":
                            return getString(R.string.tpms_Battery_status_low);
                        default:
                            return value;
                    }
                default:
                    return value;
            }
            if (unit != null) {
                if (this.measureMap.containsKey(unit)) {
                    String currentTMPstatus = "";
                    double dValue = this.measureMap.get(unit).toValue(value);
                    if (!TextUtils.isEmpty(currentTMPstatus)) {
                        MeasureMapFactory.updateMeasureMap("", unit, this.measureMap);
                    }
                    // A zero result is written as "0"; anything else goes through decimalFormat.
                    return dValue == 0.0d ? "0" : this.decimalFormat.format(dValue);
                }
                if (unit.equals("ID(DEC)")) {
                    return this.decimalFormat.format(Long.parseLong(value, 16));
                }
            }
            return value;
        } catch (Exception e) {
            Log.e("MeasureConversionBean", "" + e.toString());
            return value;
        }
    }

    /**
     * Builds the six-cell header. Each cell's tag holds its column number, which the spinner click
     * passes to onSelectionChanged, so the tags must match the column numbers that convertValue
     * and appendActiveInfo use.
     */
    private void addHeaderRow(TableRow.LayoutParams layoutParams) {
        TableRow tableRow = new TableRow(getActivity());
        tableRow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.content_item_normal_background));
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.down_red_arrow);
        tableRow.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // setCompoundDrawables draws nothing until the drawable has bounds, so the bounds are set
        // here from its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        for (int i = 0; i < 6; i++) {
            TextView cellView = createCellView();
            cellView.setTag(Integer.valueOf(i));
            switch (i) {
                case 1:
                    // Columns 1, 2 and 4 show the current unit label and open a spinner over their
                    // unit list. Column 0 is blank, column 3 shows an empty label and column 5 is
                    // a fixed battery heading.
                    cellView.setText(this.id.get(this.idIndex));
                    cellView.setCompoundDrawables(null, null, drawable, null);
                    cellView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TpmsFunctionFragment.this.showSpinner((TextView) view, ((Integer) view.getTag()).intValue(), TpmsFunctionFragment.this.id);
                        }
                    });
                    break;
                case 2:
                    cellView.setText(this.kp.get(this.kpIndex));
                    cellView.setCompoundDrawables(null, null, drawable, null);
                    cellView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TpmsFunctionFragment.this.showSpinner((TextView) view, ((Integer) view.getTag()).intValue(), TpmsFunctionFragment.this.kp);
                        }
                    });
                    break;
                case 3:
                    cellView.setText("");
                    break;
                case 4:
                    cellView.setText(this.tm.get(this.tmIndex));
                    cellView.setCompoundDrawables(null, null, drawable, null);
                    cellView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TpmsFunctionFragment.this.showSpinner((TextView) view, ((Integer) view.getTag()).intValue(), TpmsFunctionFragment.this.tm);
                        }
                    });
                    break;
                case 5:
                    cellView.setText(getString(R.string.tpms_Battery_status));
                    break;
            }
            tableRow.addView(cellView, layoutParams);
        }
        this.tpmsInfoTable.addView(tableRow);
    }

    /**
     * Fills each lookup only once; later calls keep the existing lists, so the unit indexes stay
     * valid when the views are rebuilt. The position numbers 1 to 5 here are the same numbers used
     * by item positions, selectedTire and the commands.
     */
    private void initDataMaps() {
        if (this.tirePositionNames == null) {
            this.tirePositionNames = new SparseArray<>();
            this.tirePositionNames.put(1, getResources().getString(R.string.tpms_tires_fl));
            this.tirePositionNames.put(2, getResources().getString(R.string.tpms_tires_fr));
            this.tirePositionNames.put(3, getResources().getString(R.string.tpms_tires_rr));
            this.tirePositionNames.put(4, getResources().getString(R.string.tpms_tires_rl));
            this.tirePositionNames.put(5, getResources().getString(R.string.tpms_tires_st));
        }
        if (this.tireStatus == null) {
            this.tireStatus = new SparseArray<>();
        }
        if (this.id == null) {
            this.id = new ArrayList<>();
            // Index 0 shows the raw hex ID; index 1 asks for the hex-to-decimal conversion.
            this.id.add("ID(HEX)");
            this.id.add("ID(DEC)");
        }
        if (this.kp == null) {
            // Only the third pressure entry has a visible label; choosing it makes convertValue
            // look up "Bar" in measureMap.
            this.kp = new ArrayList<>();
            this.kp.add("");
            this.kp.add("");
            this.kp.add("Bar");
        }
        if (this.tm == null) {
            this.tm = new ArrayList<>();
            this.tm.add("");
            this.tm.add("");
        }
    }

    /**
     * Opens a drop-down under the header cell, 50 pixels wider than the cell, listing the column's
     * unit labels. Picking one writes the label into the cell and passes the column and list
     * position to onSelectionChanged. The dismiss listener does nothing.
     */
    private void showSpinner(final TextView textView, final int column, final List<String> list) {
        SpinnerPopup spinnerPopup = new SpinnerPopup(this.context, R.layout.layout_dialog_tpms_spinner);
        spinnerPopup.setWidth(textView.getWidth() + 50);
        spinnerPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                textView.setText(list.get(position));
                TpmsFunctionFragment.this.onSelectionChanged(column, position);
            }
        });
        spinnerPopup.setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        spinnerPopup.showWithItemResource(textView, list, 17, R.layout.simple_spinner_tpms_item);
    }

    /**
     * Stores the picked unit index for the column and rebuilds the table with it, whether or not a
     * device is present. When supported and connected, it clears the command status and sends "0"
     * followed by the one-based position; for example, picking the second entry sends "02". Other
     * column numbers are ignored.
     */
    private void onSelectionChanged(int column, int position) {
        switch (column) {
            case 1:
                this.idIndex = position;
                refreshTable();
                if (AppSettings.isSupported() && this.commandSender != null) {
                    this.commandSender.setCommandStatus(false);
                    this.tpmsManager.sendCommandAsync(this.commandSender, "", "0" + (this.idIndex + 1));
                    break;
                }
                break;
            case 2:
                this.kpIndex = position;
                refreshTable();
                if (AppSettings.isSupported() && this.commandSender != null) {
                    this.commandSender.setCommandStatus(false);
                    this.tpmsManager.sendCommandAsync(this.commandSender, "", "0" + (this.kpIndex + 1));
                    break;
                }
                break;
            case 4:
                this.tmIndex = position;
                refreshTable();
                if (AppSettings.isSupported() && this.commandSender != null) {
                    this.commandSender.setCommandStatus(false);
                    this.tpmsManager.sendCommandAsync(this.commandSender, "", "0" + (this.tmIndex + 1));
                    break;
                }
                break;
        }
    }

    /**
     * Sets the spare view's visibility from the item count: five or more items show it and fewer
     * hide it.
     */
    private void updateTireHighlights() {
        if (this.tpmsItems != null && this.tpmsItems.size() > 0) {
            if (this.tpmsItems.size() < 5) {
                this.tireStView.setVisibility(View.GONE);
            } else {
                this.tireStView.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < this.tpmsItems.size(); i++) {
                String positionName = this.tirePositionNames.get(i + 1);
                String value = this.tpmsItems.get(i).getValue();
                if (!StringUtils2.isEmpty(value)) {
                    getString(R.string.tpms_tires_id).concat(value);
                    int index;
                    switch (positionName) {
                        case "FL":
                            index = 0;
                            break;
                        case "FR":
                            index = 1;
                            break;
                        case "RL":
                            index = 3;
                            break;
                        case "RR":
                            index = 2;
                            break;
                        case "ST":
                            index = 4;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    switch (index) {
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Clears the selected style on all five tyre views, then applies it to the one for
     * selectedTire, using the same pairs as onClick: 1 is FL with index 3, 2 is FR with index 0, 3
     * is RR with index 1, 4 is RL with index 2, and 5 is ST with index 4. With no selection it
     * returns before touching any view.
     */
    private void refreshSelection() {
        if (this.selectedTire == -1) {
            return;
        }
        updateTireState(this.tireRfView, false, 0);
        updateTireState(this.tireRbView, false, 1);
        updateTireState(this.tireLbView, false, 2);
        updateTireState(this.tireLfView, false, 3);
        updateTireState(this.tireStView, false, 4);
        switch (this.selectedTire) {
            case 1:
                updateTireState(this.tireLfView, true, 3);
                break;
            case 2:
                updateTireState(this.tireRfView, true, 0);
                break;
            case 3:
                updateTireState(this.tireRbView, true, 1);
                break;
            case 4:
                updateTireState(this.tireLbView, true, 2);
                break;
            case 5:
                updateTireState(this.tireStView, true, 4);
                break;
        }
    }

    /**
     * Makes the clicked tyre the only selected one and rebuilds the table to highlight its row.
     * When supported and a device is present, it sends a download command for the current tab and
     * tyre; for example, tab 0 and tyre 2 send "102".
     */
    @Override
    public void onClick(View view) {
        // All five views are reset first, so only the clicked view keeps the selected style.
        updateTireState(this.tireRfView, false, 0);
        updateTireState(this.tireRbView, false, 1);
        updateTireState(this.tireLbView, false, 2);
        updateTireState(this.tireLfView, false, 3);
        updateTireState(this.tireStView, false, 4);
        int viewId = view.getId();
        if (viewId == R.id.tv_tires_lf) {
            this.selectedTire = 1;
            updateTireState(this.tireLfView, true, 3);
            refreshTable();
        } else if (viewId == R.id.tv_tires_rf) {
            this.selectedTire = 2;
            updateTireState(this.tireRfView, true, 0);
            refreshTable();
        } else if (viewId == R.id.tv_tires_rb) {
            this.selectedTire = 3;
            updateTireState(this.tireRbView, true, 1);
            refreshTable();
        } else if (viewId == R.id.tv_tires_lb) {
            this.selectedTire = 4;
            updateTireState(this.tireLbView, true, 2);
            refreshTable();
        } else if (viewId == R.id.tv_tires_st) {
            this.selectedTire = 5;
            updateTireState(this.tireStView, true, 4);
            refreshTable();
        }
        // The command status is cleared before the send, as in the other string-command paths.
        if (AppSettings.isSupported() && this.commandSender != null) {
            this.commandSender.setCommandStatus(false);
            String command = "" + (this.currentTab + 1) + "0" + this.selectedTire;
            this.tpmsManager.sendDownloadCommand(this.commandSender, command);
        }
    }

    /**
     * Paints one tyre's title and diagram view from its content flag and alarm, then sets the
     * view's selected state. The index picks the flag set, not the view: 0 is FR, 1 RR, 2 RL, 3 FL
     * and 4 ST. The title repainted is the slot title into which updateTireItems wrote that tyre's
     * name.
     */
    private void updateTireState(View view, Boolean selected, int tire) {
        switch (tire) {
            case 0:
                setTireBackground(this.tireFlTitle, this.tireFrIsSelect, this.tireFrAlarm);
                setTireBackgroundClick(view, selected, this.tireFrIsSelect, this.tireFrAlarm);
                break;
            case 1:
                setTireBackground(this.tireRrTitle, this.tireRrIsSelect, this.tireRrAlarm);
                setTireBackgroundClick(view, selected, this.tireRrIsSelect, this.tireRrAlarm);
                break;
            case 2:
                setTireBackground(this.tireFrTitle, this.tireRlIsSelect, this.tireRlAlarm);
                setTireBackgroundClick(view, selected, this.tireRlIsSelect, this.tireRlAlarm);
                break;
            case 3:
                setTireBackground(this.tireRlTitle, this.tireFlIsSelect, this.tireLfAlarm);
                setTireBackgroundClick(view, selected, this.tireFlIsSelect, this.tireLfAlarm);
                break;
            case 4:
                setTireBackground(this.tireStTitle, this.tireStIsSelect, this.tireStAlarm);
                setTireBackgroundClick(view, selected, this.tireStIsSelect, this.tireStAlarm);
                break;
        }
        view.setSelected(selected.booleanValue());
    }

    /**
     * The success shape needs all four conditions: content present, no alarm for the tyre, and
     * both shared pressure and battery flags normal. Anything else gets the plain shape.
     */
    private void setTireBackground(View view, boolean isSelect, boolean alarm) {
        if (isSelect) {
            if (!alarm && this.KPisNormal && this.batteryIsNormal) {
                view.setBackground(this.context.getDrawable(R.drawable.tpms_carbg_success_normal_shape));
                return;
            } else {
                view.setBackground(this.context.getDrawable(R.drawable.tpms_carbg_normal_shape));
                return;
            }
        }
        view.setBackground(this.context.getDrawable(R.drawable.tpms_carbg_normal_shape));
    }

    /**
     * Follows the same rule as setTireBackground but picks from the click shapes when selected and
     * the normal shapes otherwise; a selected tyre without content gets the plain click shape.
     */
    private void setTireBackgroundClick(View view, Boolean selected, boolean isSelect, boolean alarm) {
        if (selected.booleanValue()) {
            if (isSelect) {
                if (!alarm && this.KPisNormal && this.batteryIsNormal) {
                    view.setBackground(this.context.getDrawable(R.drawable.tpms_carbg_success_click_shape));
                    return;
                } else {
                    view.setBackground(this.context.getDrawable(R.drawable.tpms_carbg_click_shape));
                    return;
                }
            }
            view.setBackground(this.context.getDrawable(R.drawable.tpms_carbg_click_shape));
            return;
        }
        if (isSelect) {
            if (!alarm && this.KPisNormal && this.batteryIsNormal) {
                view.setBackground(this.context.getDrawable(R.drawable.tpms_carbg_success_normal_shape));
                return;
            } else {
                view.setBackground(this.context.getDrawable(R.drawable.tpms_carbg_normal_shape));
                return;
            }
        }
        view.setBackground(this.context.getDrawable(R.drawable.tpms_carbg_normal_shape));
    }

    /**
     * Packs a tab, a tyre and a button into bytes in the order tab, tyre, two 0xFF filler bytes,
     * button. A value of -1 means the field is not set and is encoded as 0xFF across that field's
     * width: one byte for the tab and two each for the tyre and the button. With all three at -1,
     * as sendExit uses, the result is seven 0xFF bytes.
     */
    private byte[] buildCommand(int tab, int tire, int button) {
        byte[] tabBytes;
        byte[] tireBytes;
        byte[] buttonBytes;
        if (tab != -1) {
            tabBytes = ByteHexHelper.intToHexBytes(tab);
        } else {
            tabBytes = new byte[]{-1};
        }
        if (tire != -1) {
            tireBytes = ByteHexHelper.intToTwoHexBytes(tire);
        } else {
            tireBytes = new byte[]{-1, -1};
        }
        if (button != -1) {
            buttonBytes = ByteHexHelper.intToTwoHexBytes(button);
        } else {
            buttonBytes = new byte[]{-1, -1};
        }
        byte[] header = ByteHexHelper.appendByteArray(ByteHexHelper.appendByteArray(tabBytes, tireBytes), new byte[]{-1, -1});
        LogUtils.log("", "" + ByteHexHelper.bytesToHexString(ByteHexHelper.appendByteArray(header, buttonBytes)));
        return ByteHexHelper.appendByteArray(header, buttonBytes);
    }

    /**
     * Consumes every key until pagerReady is set. The back key always returns true and either
     * sends exit or shows a toast. Exit is sent when nothing is being diagnosed, when the running
     * status is 1 and DiagnoseFlags.exitAllowed is set, or, for any other status, when libLoaded
     * is true. Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (!this.pagerReady) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDiagnosing()) {
                sendExit();
                return true;
            }
            // A status of 1 needs the global exit flag; other statuses depend on whether the
            // library is loaded.
            if (getDiagnoseController().getRunningInfoLocal().getDiagnoseStatue() == 1) {
                if (DiagnoseFlags.exitAllowed) {
                    sendExit();
                    return true;
                }
                NToast.longToast(this.context, R.string.dialog_exit_function, Gravity.CENTER);
                return true;
            }
            if (this.libLoaded) {
                sendExit();
                return true;
            }
            NToast.longToast(this.context, R.string.dialog_exit_function, Gravity.CENTER);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Sends the all-unset command, seven 0xFF bytes, through the diagnose controller with "93" as
     * the first argument.
     */
    private void sendExit() {
        if (this.reportData != null) {
            this.reportData.size();
        }
        getDiagnoseController().writeData("93", buildCommand(-1, -1, -1));
    }

    /**
     * Shows the bottom buttons from the bean. An empty or null list does nothing. With libLoaded,
     * a single button shows nothing and longer lists pass 1 as the first argument to
     * setBottomMenuButtons; without it, 0 is passed.
     */
    private void initButtons(ArrayList<BasicButtonBean> buttons) {
        int i = 0;
        int size = buttons == null ? 0 : buttons.size();
        if (size == 0) {
            return;
        }
        if (this.libLoaded) {
            if (size == 1) {
                return;
            } else {
                i = 1;
            }
        }
        setBottomMenuButtons(i, buttons);
    }

    /**
     * Sends the pressed bottom button together with the selected tyre. When supported, it first
     * sets the device's command status to true and, on tab 1, raises the programming-start flag
     * that initTireViews acts on later.
     */
    @Override
    public void onBottomClick(int i, View view) {
        super.onBottomClick(i, view);
        LogUtils.log("", "---------------当前选择轮胎：" + this.selectedTire);
        if (AppSettings.isSupported()) {
            if (this.commandSender != null) {
                this.commandSender.setCommandStatus(true);
            }
            if (this.currentTab == 1) {
                this.tpmsManager.setProgrammingStart(true);
            }
        }
        // A selectedTire below 0 or above 5, including the unset -1, falls back to tyre 1. The
        // fallback is stored, so later commands also use tyre 1; for example, button 2 with no
        // selection builds a command with tyre 1 and button 2.
        if (this.selectedTire < 0 || this.selectedTire > 5) {
            this.selectedTire = 1;
        }
        // In learning mode with noDiag set, the buy dialog appears instead and nothing is written,
        // though the status and flag above have already been set.
        if (this.diagType.equals("1") && ApplicationConfig.noDiag) {
            showBuyDialog();
            return;
        }
        getDiagnoseController().writeData("93", buildCommand(-1, this.selectedTire, i));
    }

    /**
     * Registers on the fragment's context, and onDestroyView unregisters from the same context.
     */
    private void registerStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ReconnectedSytevexSuccess");
        this.context.registerReceiver(this.statusReceiver, intentFilter);
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so the call
     * is wrapped to let the view teardown finish.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (this.statusReceiver != null) {
                this.context.unregisterReceiver(this.statusReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the purchase dialog service by its router path. A result of 2 closes the hosting
     * activity; any other result leaves the screen open.
     */
    private void showBuyDialog() {
        ((IBuyDiagDialogService) ARouter.getInstance().build("/buy/diag").navigation()).showBuyDialog(this.activity, new IBuyDiagDialogService.OnBuyResultListener() {
            @Override
            public void onBuyResult(int i) {
                if (i == 2) {
                    TpmsFunctionFragment.this.activity.finish();
                }
            }
        });
    }

    /**
     * Only page selection acts. Moving to a tab other than currentTab sends its index through
     * buildCommand with the tyre and button unset, except that with noDiag set, tab 3 shows the
     * buy dialog instead of sending.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageScrolled(int i, float f, int i2) {
        }

        @Override
        public void onPageSelected(int i) {
            if (TpmsFunctionFragment.this.currentTab == i) {
                return;
            }
            if (ApplicationConfig.noDiag && i == 3) {
                TpmsFunctionFragment.this.showBuyDialog();
            } else {
                TpmsFunctionFragment.this.getDiagnoseController().writeData("93", TpmsFunctionFragment.this.buildCommand(i, -1, -1));
            }
        }
    };

    /**
     * Pager adapter over the inflated tab pages. Titles are taken from the tab buttons in the same
     * order, and a null button list gives no titles.
     */
    public class TireTabAdapter extends ViewPagerAdapter {
        private String[] titles;

        public TireTabAdapter(ArrayList<View> pages, ArrayList<BasicButtonBean> tabButtons) {
            super(pages);
            if (tabButtons != null) {
                this.titles = new String[tabButtons.size()];
                for (int i = 0; i < tabButtons.size(); i++) {
                    this.titles[i] = tabButtons.get(i).getTitle();
                }
                return;
            }
            this.titles = new String[0];
        }

        @Override
        public CharSequence getPageTitle(int i) {
            if (i > this.titles.length) {
                return "NULL TITLE";
            }
            return this.titles[i];
        }

        /**
         * A null array keeps the current titles but still notifies the pager to redraw.
         */
        public void setTitles(String... titles) {
            if (titles != null) {
                this.titles = titles;
            }
            notifyDataSetChanged();
        }
    }
}
