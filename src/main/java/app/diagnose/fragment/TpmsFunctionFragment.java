/*
 * Shows a TPMS screen for a program session (diagType "0") or a learn session (diagType "1") from
 * a bean passed in the fragment arguments. onAttach unpacks the tabs, buttons, tire items and
 * defaults. onActivityCreated builds one page per tab, and initView binds the views of the default
 * page, fills the info table and the per-tire text panels, then colours the tires. Tire clicks,
 * unit choices, tab swipes, bottom-button taps and the back key may each send a command: either a
 * byte array from buildCommand through the diagnose controller, or a string through
 * SyteVexManager. Selection and status fields are shared: updateTireViews writes the per-tire data
 * and error flags, and setTireSelected reads them, so panels must be refreshed before the
 * selection is redrawn.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenix.diagnose.Activity.diagnose.adapter.IBuyDiagDialogService;
import com.renvenix.diagnose.Activity.diagnose.model.TpmsItemDataInfo;
import com.renvenix.diagnose.widget.dialog.MyViewPager;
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
import com.renvenix.x431.diag.R;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;

import diagnose.job.MeasureConverter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import app.config2.ConfigStore;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import app.diag.datastream.AppInitializer;
import app.dialog.SpinnerPopup;
import app.sytevex.SyteVexManager;
import physics.link.BaseConnection;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * TPMS function fragment.
 */
public class TpmsFunctionFragment extends BaseDiagnoseFragment2 {


    /**
     * Inclusive bounds checked in appendActiveInfo against the integer value at info index 2. For
     * example 180 and 330 count as normal, while 179 or 331 clear tempNormal and turn that field
     * red.
     */
    private static final int MIN_TEMP_RANGE = 180;
    private static final int MAX_TEMP_RANGE = 330;
    /**
     * The tab strip and the pager are looked up through the host activity in setupTabs, not
     * through this fragment's own content view.
     */
    private PagerSlidingTabStrip tabStrip = null;

    private MyViewPager tpmsViewPager;
    /**
     * Holds one inflated page per tab, in tab order. Only the page at defaultTab has its child
     * views bound in initView; the other pages are shown exactly as inflated.
     */
    private ArrayList<View> pageViews = new ArrayList<View>();

    /**
     * 动态库是否加载成功
     */
    private boolean libLoaded = false;
    /**
     * Set to true by a background thread 500 ms after onActivityCreated; until then onKeyDown
     * consumes every key without acting on it.
     */
    private boolean ready = false;
    /**
     * "0" selects the program bean and layouts; any other value is treated as learn mode by
     * isLearnMode. Several methods call equals on it, so onAttach must have set it from the
     * arguments before setupTabs runs.
     */
    private String diagType;

    /**
     * 默认加载的Tab项
     */
    private int defaultTab = 0;
    /**
     * 默认加载的车轮项
     */
    private int defaultTire = -1;
    /**
     * 当前选中的车轮
     */
    private int selectedTire = -1;
    /**
     * ID单位
     */
    private int selectedIdUnit = 0;
    /**
     * 压力单位
     */
    private int selectedPressureUnit = 0;
    /**
     * 温度单位
     */
    private int selectedTempUnit = 0;

    /**
     * "0.##" keeps at most two decimals and drops trailing zeros; for example 32.0 prints as "32"
     * and 2.456 as "2.46".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.##");
    /**
     * Per-tire activation error flags. updateTireViews writes them by tire name (FL, FR, RL or
     * RLO, RR or RRO, RLI, RRI, ST), and setTireSelected reads them to choose the tire and title
     * backgrounds.
     */
    private boolean flActError = false;
    private boolean rrActError = false;
    private boolean rriActError = false;
    private boolean rlActError = false;
    private boolean rliActError = false;
    private boolean frActError = false;
    private boolean stActError = false;
    /**
     * Shared between tires: appendActiveInfo sets it while parsing one tire's readings, and
     * updateTireViews folds it into that tire's error flag and then resets it to true before the
     * next tire.
     */
    private boolean tempNormal = true;
    /**
     * True when the text built for that tire in updateTireViews is non-empty; setTireSelected
     * passes it on as the data-exists flag.
     */
    private boolean flHasData = false;
    private boolean rrHasData = false;
    private boolean rriHasData = false;
    private boolean rlHasData = false;
    private boolean rliHasData = false;
    private boolean frHasData = false;
    private boolean stHasData = false;
    private boolean pendingRefresh = false;
    /**
     * Cleared only when the battery entry (info index 5) is "0", and reset to true after each
     * multi-entry tire in updateTireViews.
     */
    private boolean batteryNormal = true;

    /**
     * 是否为六轮模式
     */
    private boolean sixTireMode;

    /**
     * 按钮标题
     */
    private ArrayList<BasicButtonBean> buttonList;
    /**
     * 车轮列表
     */
    private ArrayList<BasicTMPSItemBean> tmpsItems;
    /**
     * Tab列表
     */
    private ArrayList<BasicButtonBean> tabList;

    /**
     * ID单位列表
     */
    private ArrayList<String> idUnits;
    /**
     * 压力单位列表
     */
    private ArrayList<String> pressureUnits;
    /**
     * 温度单位列表
     */
    private ArrayList<String> tempUnits;
    /**
     * 车轮名称列表
     */
    private SparseArray<String> tireNames;

    /**
     * Maps a tire pos to "0" when it has a single info entry, "1" when it has several, and "" when
     * it has none. It is filled by buildTireStates; initUnitLists only makes sure the array
     * exists.
     */
    private SparseArray<String> tireStates;
    /**
     * 主标题
     */
    private String title;
    /**
     * 保存上传数据列表;
     */
    private ArrayList<TpmsItemDataInfo> reportItems;
    /**
     * 测量列表;
     */
    private HashMap<String, MeasureObject> measureMap;

    /**
     * A fresh layout is inflated for each tire that has info entries. appendActiveInfo fills its
     * fields through this field, not through a parameter, so it must be set before
     * appendActiveInfo is called.
     */
    private ConstraintLayout activeItemLayout;

    /**
     * 车轮View
     */
    private View lfTireView;
    /**
     * Each rear side has a plain view and two numbered variants; updateTireViews shows the plain
     * one in five-tire mode and the two variants in six-tire mode.
     */
    private View rfTireView;
    private View rbTireView, rbTireView1, rbTireView2;
    private View lbTireView, lbTireView1, lbTireView2;
    private View stTireView;

    private BasicTMPSProgrammingBeam programBean;

    private BasicTMPSLearningBean learningBean;

    /**
     * Bound only when diagType is not "1". refreshTireTable does nothing while it is null, so tire
     * clicks in learn mode leave no table behind.
     */
    private TableLayout tpmsInfoTable;

    private String topShowText; // 上下显示的文字提示

    private String bottomShowText;

    /**
     * These value views do not follow their names: updateTireViews writes FR text to
     * flPressureValue, FL to rlTempValue, RL or RLO to frTempValue (frTempValue1 in six-tire
     * mode), RLI to frTempValue2, RR or RRO to rrPressureValue (rrPressureValue1 in six-tire
     * mode), RRI to rrPressureValue2 and ST to stPressureValue.
     */
    private TextView flPressureValue;
    private TextView rrPressureValue, rrPressureValue1, rrPressureValue2;
    private TextView frTempValue, frTempValue1, frTempValue2;
    private TextView rlTempValue;
    private TextView stPressureValue;

    /**
     * Titles follow the same crossed mapping: FR uses flPressureTitle, FL uses rlTitle, RL uses
     * frTitle or frTitle1, RLI uses frTitle2, RR uses rrTitle or rrTitle1, RRI uses rrTitle2, and
     * ST uses stTitle.
     */
    private TextView flPressureTitle;
    private TextView rrTitle, rrTitle1, rrTitle2;
    private TextView frTitle, frTitle1, frTitle2;
    private TextView rlTitle;
    private TextView stTitle;

    /**
     * Containers receive the inflated item layout of multi-entry tires: FR goes to frContainer, FL
     * to flContainer, RL to rlContainer or rlContainer1, RLI to rlContainer2, RR to rrContainer or
     * rrContainer1, RRI to rrContainer2, and ST to stContainer.
     */
    private LinearLayout frContainer;
    private LinearLayout rrContainer;
    private LinearLayout rrContainer1, rrContainer2;
    private LinearLayout rlContainer;
    private LinearLayout rlContainer1, rlContainer2;
    private LinearLayout flContainer;
    private LinearLayout stContainer;

    /**
     * Title rows made visible per tire: FL uses rlTitleLayout, FR uses flTitleLayout, RL uses
     * frTitleLayout or frTitleLayout1, RLI uses rlTitleLayout2, RR uses rrTitleLayout or
     * rrTitleLayout1, RRI uses rrTitleLayout2, and ST uses stTitleLayout.
     */
    private LinearLayout flTitleLayout;
    private LinearLayout rrTitleLayout;
    private LinearLayout rrTitleLayout1;
    private LinearLayout rrTitleLayout2;
    private LinearLayout rlTitleLayout;
    private LinearLayout rlTitleLayout2;
    private LinearLayout frTitleLayout;
    private LinearLayout frTitleLayout1;
    private LinearLayout stTitleLayout;

    /**
     * Bound only outside learn mode; they open the pressure and temperature unit popups.
     */
    private TextView kpaButton;
    private TextView tempButton;

    /**
     * Physics link taken from diagService in initView and replaced by reconnectReceiver. Each
     * outgoing string command first clears its command status, and every use is guarded by a null
     * check.
     */
    private BaseConnection commandBean;
    /**
     * Assigned in onActivityCreated before setupTabs, because initView, which setupTabs calls,
     * reads the link from it.
     */
    private SyteVexManager diagService;

    /**
     * 页面切换监听
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // defaultTab is not changed here, so swiping back to the page that was current at
            // start also sends nothing.
            if (defaultTab == position) {
                return;
            }
            // With ApplicationConfig.noDiag set, page 3 opens the purchase dialog instead of
            // sending a tab command.
            if (ApplicationConfig.noDiag && position == 3) {
                showBuyDialogFromFunction();
                return;
            }
            // Only the tab field is filled; the tire and button fields stay at -1, so the command
            // is whatever ByteHexHelper.intToHexBytes(position) yields followed by six 0xFF bytes.
            byte[] command = buildCommand(position, -1, -1);
            getDiagnoseController().sendCommand("93", command);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 重连
     */
    private BroadcastReceiver reconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast without an action is ignored.
            if (action == null) {
                return;
            }
            // Matches, ignoring case, the action added in registerReceiver. After a reconnect the
            // fragment adopts the new physics link and clears its command status, as it does
            // before each string command it sends.
            if (action.equalsIgnoreCase("ReconnectedSytevexSuccess")) {
                // 重连成功
                if (SyteVexManager.getInstance(mContext).getPhysics() != null) {
                    commandBean = SyteVexManager.getInstance(mContext).getPhysics();
                    if (commandBean != null) {
                        commandBean.setCommandStatus(false);
                    }
                }
            }
        }
    };

    /**
     * Rebuilds the whole table: the unit header row, then one row per tire item in list order. A
     * tire with one info entry becomes a red row holding its name and that entry's text; a tire
     * with several entries gets its name followed by each converted value; a tire with none gets
     * its name and five blank cells.
     */
    private void refreshTireTable() {
        if (tpmsInfoTable != null) {
            tpmsInfoTable.removeAllViews();
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            addUnitRow(layoutParams);//加入小箭头行

            if (tmpsItems != null && tmpsItems.size() > 0) {
                for (int i = 0; i < tmpsItems.size(); i++) {
                    TableRow row = new TableRow(getActivity());
                    // selectedTire is 1-based over the list order, so a selectedTire of 3
                    // highlights the third item whatever its pos is.
                    if (i == selectedTire - 1) {
                        row.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.yellow));
                    }
                    row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    // The row name is looked up by the item's pos, so pos 2 shows the name stored
                    // for key 2 in tireNames.
                    String tiresValue = tireNames.get(tmpsItems.get(i).getPos());
                    ArrayList<BasicTMPSActiveInfo> infoList = tmpsItems.get(i).getArrTMPSActiveInfo();
                    MLog.e("qrs","tiresValue:"+tiresValue+",infoList:"+infoList+",infoList size:"+infoList.size());
                    if (infoList.size() > 0) {
                        // A single entry is shown as a message: the name cell, then one
                        // white-on-red cell for the message.
                        if (infoList.size() == 1) {
                            for (int j = 0; j < 2; j++) {
                                // A new LayoutParams is made for each cell, so the span of five
                                // given to the message cell does not carry over to the name cell.
                                TableRow.LayoutParams layoutParams1 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                row.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));
                                TextView tv = createCellTextView();
                                tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                                if (j == 0) {
                                    tv.setText(tiresValue);
                                } else {
                                    // Spanning five columns lets the message cover every column
                                    // after the name in the six-column header.
                                    layoutParams1.span = 5;
                                    tv.setText(infoList.get(0).getTitle());
                                }
                                row.addView(tv, layoutParams1);
                            }
                        } else {
                            for (int j = 0; j < infoList.size(); j++) {
                                TextView tv = createCellTextView();
                                if (j == 0) {
                                    tv.setText(tiresValue);
                                } else {
                                    // The column index doubles as the convertValue type: 1 is ID,
                                    // 2 pressure, 4 temperature and 5 battery status, while 3
                                    // falls through and is shown unchanged.
                                    tv.setText(convertValue(infoList.get(j).getTitle(), j));
                                }
                                row.addView(tv, layoutParams);
                            }
                        }
                    } else {
                        // Six cells keep an empty tire aligned with the six header columns.
                        for (int j = 0; j < 6; j++) {
                            TextView tv = createCellTextView();
                            if (j == 0) {
                                tv.setText(tiresValue);
                            }
                            row.addView(tv, layoutParams);
                        }
                    }
                    tpmsInfoTable.addView(row);
                }
            }
        }
    }

    /**
     * Builds the header row of six cells: blank, ID unit, pressure unit, fixed "MHz", temperature
     * unit and a battery label. The ID, pressure and temperature cells open a unit popup. Each
     * cell's tag holds its column, and for ID and pressure that tag (1 or 2) is also the
     * onUnitChanged type.
     */
    private void addUnitRow(TableRow.LayoutParams layoutParams) {
        TableRow row = new TableRow(getActivity());
        row.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.content_item_normal_background));
        Drawable rightDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.down_red_arrow);
        row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // setCompoundDrawables draws a drawable using the bounds it already has, so the bounds are
        // set to its minimum size; without them the arrow would not show.
        int with = rightDrawable.getMinimumWidth();
        int height = rightDrawable.getMinimumHeight();
        rightDrawable.setBounds(0, 0, with, height);
        for (int i = 0; i < 6; i++) {
            TextView tv = createCellTextView();
            tv.setTag(i);
            switch (i) {
                case 1:
                    // Reads the stored index into each unit list, so initUnitLists must have run
                    // first; initView calls it before setupTireTable.
                    tv.setText(idUnits.get(selectedIdUnit));
                    tv.setCompoundDrawables(null, null, rightDrawable, null);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showUnitPopup((TextView) v, (int) v.getTag(), idUnits);
                        }
                    });
                    break;
                case 2:
                    tv.setText(pressureUnits.get(selectedPressureUnit));
                    tv.setCompoundDrawables(null, null, rightDrawable, null);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showUnitPopup((TextView) v, (int) v.getTag(), pressureUnits);
                        }
                    });
                    break;
                case 3:
                    tv.setText("MHz");
                    break;
                case 4:
                    tv.setText(tempUnits.get(selectedTempUnit));
                    tv.setCompoundDrawables(null, null, rightDrawable, null);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Column 4 uses onUnitChanged type 3 (temperature), the same as the
                            // tv_tc button.
                            showUnitPopup((TextView) v, 3, tempUnits);
                        }
                    });
                    break;
                case 5:
                    tv.setText(getString(R.string.tpms_Battery_status));
                    break;
            }
            row.addView(tv, layoutParams);
        }
        tpmsInfoTable.addView(row);
    }

    /**
     * 获取默认tab页的索引位置
     */
    private int getDefaultTabIndex() {

        return defaultTab;
    }

    /**
     * Common cell style: black text, size 22, a single line, centred, with a minimum height taken
     * from R.dimen.dp_60.
     */
    private TextView createCellTextView() {
        TextView tv = new TextView(getActivity());
        tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        tv.setTextSize(22);
        tv.setMinHeight((int) getResources().getDimension(R.dimen.dp_60));
        tv.setMaxLines(1);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Each list is built only when it is null, so later calls keep what is already there.
     * tireNames is keyed by 1-based pos: six-tire mode uses the two numbered names for each rear
     * side and has no key 5 spare, while five-tire mode ends with the spare at key 5.
     * updateTireViews switches on these resolved strings, so they must equal its case labels for a
     * tire to be drawn.
     */
    private void initUnitLists() {
        if (tireNames == null) {
            tireNames = new SparseArray<>();
            if (sixTireMode) {
                tireNames.put(1, getResources().getString(R.string.tpms_tires_fl));
                tireNames.put(2, getResources().getString(R.string.tpms_tires_fr));
                tireNames.put(3, getResources().getString(R.string.tpms_tires_rr1));
                tireNames.put(4, getResources().getString(R.string.tpms_tires_rr2));
                tireNames.put(5, getResources().getString(R.string.tpms_tires_rl1));
                tireNames.put(6, getResources().getString(R.string.tpms_tires_rl2));
            } else {
                tireNames.put(1, getResources().getString(R.string.tpms_tires_fl));
                tireNames.put(2, getResources().getString(R.string.tpms_tires_fr));
                tireNames.put(3, getResources().getString(R.string.tpms_tires_rr));
                tireNames.put(4, getResources().getString(R.string.tpms_tires_rl));
                tireNames.put(5, getResources().getString(R.string.tpms_tires_st));
            }
        }
        if (tireStates == null) {
            tireStates = new SparseArray<>();
        }
        if (idUnits == null) {
            idUnits = new ArrayList<>();
            // List order is the index stored in selectedIdUnit and sent as "0" plus index plus 1,
            // so ID(HEX) is sent as "01" and ID(DEC) as "02".
            idUnits.add("ID(HEX)");
            idUnits.add("ID(DEC)");
        }
        if (pressureUnits == null) {
            pressureUnits = new ArrayList<>();
            // Index 0 (kPa) is the unit convertValue leaves untouched; Psi and Bar go through
            // measureMap.
            pressureUnits.add("kPa");
            pressureUnits.add("Psi");
            pressureUnits.add("Bar");
        }
        if (tempUnits == null) {
            tempUnits = new ArrayList<>();
            // Degree Celsius and degree Fahrenheit signs; index 0, Celsius, is the one
            // convertValue leaves untouched.
            tempUnits.add("\u2103");
            tempUnits.add("\u2109");
        }
    }

    /**
     * 显示学习信息
     */
    private void showLearningInfo() {
        // Program mode has no learning texts, so nothing is bound there.
        if (diagType.equals("0")) {
            return;
        }
        // 学习提示信息
        TextView learningTip = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_learning_info);
        // 学习步骤信息
        TextView learningSteps = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_learning_steps);
        // 使显示文本具有滚动性
        learningSteps.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 学习步骤信息父布局
        LinearLayout llSteps = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_learning_steps);

        // An empty top text hides the tip view instead of leaving a blank line.
        if (!StringUtils2.isEmpty(topShowText)) {
            learningTip.setText(topShowText); // 设置提示信息
        } else {
            learningTip.setVisibility(View.GONE);
        }

        if (!StringUtils2.isEmpty(bottomShowText)) {
            // Some brand words in the step text are replaced before display; the replaced text is
            // written back to the field, so it stays rewritten afterwards.
            bottomShowText = bottomShowText.replace("Launch", "ACME").replace("LAUNCH", "ACME").replace("X431", "AcmeScan").replace("renvenix", "ACME");
            learningSteps.setText(bottomShowText); // 设置步骤文字
        } else {
            llSteps.setVisibility(View.GONE);
        }
        tmpsItems.size();
    }

    /**
     * 初始化Tab与页面
     */
    private void setupTabs() {

        // Both views are looked up through the activity, so the fragment layout must already be
        // attached when onActivityCreated calls this.
        tpmsViewPager = (MyViewPager) getActivity().findViewById(R.id.tpms_viewpager);
        tabStrip = (PagerSlidingTabStrip) getActivity().findViewById(R.id.tabs_tpmsfunction);
        // 让Tab标题平铺整行
        tabStrip.setShouldExpand(true);

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // One page is inflated per tab, all from the same layout: the program layout for "0" and
        // the learn layout otherwise.
        for (int i = 0; i < tabList.size(); i++) {
            if (diagType.equals("0")) {
                pageViews.add(layoutInflater.inflate(R.layout.tpms_function_program, null));
            } else {
                pageViews.add(layoutInflater.inflate(R.layout.tpms_function_learn, null));
            }
        }
        // The adapter takes its page titles from the tab beans.
        TpmsTabPagerAdapter adapter = new TpmsTabPagerAdapter(pageViews, tabList);
        tpmsViewPager.setAdapter(adapter);
        tabStrip.setTabPaddingLeftRight(2);
        tabStrip.setTextSize((int) mContext.getResources()
                .getDimension(R.dimen.sp_14));
        tabStrip.setShouldExpand(true);
        tabStrip.setIndicatorHeight(4);
        tabStrip.setIndicatorColor(
                getResources().getColor(R.color.important_for_theme));
        tabStrip.setUnderlineHeight(0);
        tabStrip.setDividerColor(getResources().getColor(R.color.white));
        tabStrip.setIsdividerPaddingShow(false);
        tabStrip.setViewPager(tpmsViewPager);
        tabStrip.setOnPageChangeListener(pageChangeListener);
        // If moving to the default page reaches pageChangeListener, it returns at once because the
        // position equals defaultTab.
        tpmsViewPager.setCurrentItem(getDefaultTabIndex());
        // initView binds views inside pageViews.get(defaultTab), so the pages must be inflated
        // before it runs.
        initView();
    }

    /**
     * Opens a dropdown as wide as the cell or button it is anchored to. Picking entry i writes the
     * chosen label into that view and calls onUnitChanged with index as the type: 1 for ID, 2 for
     * pressure, 3 for temperature.
     */
    private void showUnitPopup(final TextView tv, final int index, final List<String> data) {
        SpinnerPopup spinnerPopup = new SpinnerPopup(mContext, R.layout.layout_dialog_tpms_spinner);
        spinnerPopup.setPopupWidth(tv.getWidth());
        spinnerPopup.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv.setText(data.get(i));
                onUnitChanged(index, i);
            }
        });

        spinnerPopup.setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        spinnerPopup.showDropDownWithLayout(tv, data, Gravity.CENTER, R.layout.simple_spinner_tpms_item);
    }

    /**
     * 表格初始化
     */
    private void setupTireTable() {
        // 只有编程功能才显示表格;
        if (diagType.equals("1")) {
            return;
        }
        // Loads the conversion table here; convertValue and appendActiveInfo also load it when it
        // is still null, so the order of their first calls does not matter.
        measureMap = MeasureConverter.getMeasureMap();
        tpmsInfoTable = (TableLayout) pageViews.get(defaultTab).findViewById(R.id.table_tpmsinfo);
        refreshTireTable();
    }

    /**
     * 创建待上传的数据
     */
    private void buildReportData() {
        // Rebuilds reportItems from tmpsItems, mapping info index 1 to sensor ID, 2 to pressure, 3
        // to rate, 4 to temperature and 5 to battery status. Index 0 is not stored. Tires with at
        // most one info entry are left out, so an item with six entries yields one report with all
        // five fields, while a single-message tire yields none.
        MLog.d("qrs", "init report data");
        if (reportItems == null)
            reportItems = new ArrayList<>();
        else
            reportItems.clear();

        if (tmpsItems != null && tmpsItems.size() > 0) {
            for (int k = 0; k < tmpsItems.size(); k++) {
                TpmsItemDataInfo item = new TpmsItemDataInfo();
                item.setPos(String.valueOf(tmpsItems.get(k).getPos()));
                ArrayList<BasicTMPSActiveInfo> infoList = tmpsItems.get(k).getArrTMPSActiveInfo();
                if (infoList.size() > 1) {
                    for (int i = 0; i < infoList.size(); i++) {
                        BasicTMPSActiveInfo basicTMPSActiveInfo = infoList.get(i);
                        switch (i) {
                            case 1:
                                item.setSensor_id(basicTMPSActiveInfo.getTitle());
                                break;
                            case 2:
                                item.setPressure(basicTMPSActiveInfo.getTitle());
                                break;
                            case 3:
                                item.setRate(basicTMPSActiveInfo.getTitle());
                                break;
                            case 4:
                                item.setTemperature(basicTMPSActiveInfo.getTitle());
                                break;
                            case 5:
                                item.setBattery_status(basicTMPSActiveInfo.getTitle());
                                break;
                            default:
                                break;
                        }
                    }
                    reportItems.add(item);
                }
            }
        }
    }

    /**
     * 设置车轮选中状态
     */
    private void updateTireSelection() {
        // -1 means no tire is chosen, so the current backgrounds stay as updateTireViews left
        // them.
        if (selectedTire == -1) {
            return;
        }

        // Every tire view is cleared first. The third argument is the status slot (0 FR, 1 RR, 2
        // RL, 3 FL, 4 ST, 5 RRI, 6 RLI), not the tire number.
        setTireSelected(rfTireView, false, 0);
        setTireSelected(rbTireView, false, 1);
        setTireSelected(rbTireView1, false, 1);
        setTireSelected(rbTireView2, false, 5);
        setTireSelected(lbTireView, false, 2);
        setTireSelected(lbTireView1, false, 2);
        setTireSelected(lbTireView2, false, 6);
        setTireSelected(lfTireView, false, 3);
        setTireSelected(stTireView, false, 4);

        // The tire number maps to a view according to the mode: 3 is rbTireView1 or rbTireView, 4
        // is rbTireView2 or lbTireView, and 5 is lbTireView1 or stTireView. Numbers 1, 2 and 6 map
        // to one view each.
        switch (selectedTire) {
            case 2:
                setTireSelected(rfTireView, true, 0);
                break;
            case 3:
                if (sixTireMode) {
                    setTireSelected(rbTireView1, true, 1);
                } else {
                    setTireSelected(rbTireView, true, 1);
                }
                break;
            case 5:
                if (sixTireMode) {
                    setTireSelected(lbTireView1, true, 2);
                } else {
                    setTireSelected(stTireView, true, 4);
                }
                break;
            case 1:
                setTireSelected(lfTireView, true, 3);
                break;
            case 4:
                if (sixTireMode) {
                    setTireSelected(rbTireView2, true, 5);
                } else {
                    setTireSelected(lbTireView, true, 2);
                }
                break;
            case 6:
                setTireSelected(lbTireView2, true, 6);
                break;
        }
    }

    /**
     * 更新车轮UI
     */
    private void updateTireViews() {
        // No tire items means no panel changes at all.
        if (tmpsItems == null || tmpsItems.size() <= 0) {
            return;
        }

        // The spare is hidden when there are fewer than five items or in six-tire mode; otherwise
        // its current visibility, set by updateTireIcons, is kept.
        if (tmpsItems.size() < 5 || sixTireMode) {
            stTireView.setVisibility(View.GONE);
        }

        lfTireView.setVisibility(View.VISIBLE);
        rfTireView.setVisibility(View.VISIBLE);
        if (sixTireMode) {
            rbTireView.setVisibility(View.GONE);
            rbTireView1.setVisibility(View.VISIBLE);
            rbTireView2.setVisibility(View.VISIBLE);
            lbTireView.setVisibility(View.GONE);
            lbTireView1.setVisibility(View.VISIBLE);
            lbTireView2.setVisibility(View.VISIBLE);
        } else {
            rbTireView.setVisibility(View.VISIBLE);
            rbTireView1.setVisibility(View.GONE);
            rbTireView2.setVisibility(View.GONE);
            lbTireView.setVisibility(View.VISIBLE);
            lbTireView1.setVisibility(View.GONE);
            lbTireView2.setVisibility(View.GONE);
        }

        for (int i = 0; i < tmpsItems.size(); i++) {
            // The item value is shown as the ID line; appendActiveInfo also takes its second line,
            // when it has one, for info index 0.
            String ID = tmpsItems.get(i).getValue();
            String tiresValue = tireNames.get(tmpsItems.get(i).getPos());
            ArrayList<BasicTMPSActiveInfo> infoList = tmpsItems.get(i).getArrTMPSActiveInfo();
            MLog.e("mno", "tiresValue:" + tiresValue + ",infoList:" + infoList + ",infoList size:" + infoList.size());
            StringBuilder sb = new StringBuilder();
            if (!StringUtils2.isEmpty(ID)) {
                sb.append(getString(R.string.tpms_tires_id).concat(ID));
                sb.append("\n");
            }

            // A value of "Failed" marks the tire as an activation error before its entries are
            // looked at.
            boolean isActdError = "Failed".equals(tmpsItems.get(i).getValue());

            if (infoList.size() > 0) {
                // Inflated anew for each tire with entries; it becomes the shared activeItemLayout
                // that appendActiveInfo fills.
                activeItemLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.tpms_show_item, null);
                // A single entry is a message: the tire is forced into the error state and the
                // message is shown in the ID field.
                if (infoList.size() == 1) {
                    isActdError = true;
                    sb.append(infoList.get(0).getTitle());
                    sb.append("\n");
                    TextView tv = activeItemLayout.findViewById(R.id.tv_id);
                    tv.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv.setText(infoList.get(0).getTitle());
                    tv.setVisibility(View.VISIBLE);
                } else {
                    for (int j = 0; j < infoList.size(); j++) {
                        appendActiveInfo(sb, j, infoList.get(j), ID);
                        if (j != infoList.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    // Out-of-range or low-battery readings found by appendActiveInfo join this
                    // tire's error flag. Both shared flags are then reset, so the next tire starts
                    // as normal.
                    isActdError = isActdError || !tempNormal || !batteryNormal;
                    tempNormal = true;
                    batteryNormal = true;
                }
            }

            // Zero or one entry shows the built text in the tire's plain value view; several
            // entries put the inflated item layout into the tire's container instead.
            boolean active = !(infoList.size() > 1);
            // Switches on the name found for the item's pos. A pos missing from tireNames yields
            // null, and switching on a null String throws NullPointerException.
            switch (tiresValue) {
                case "FL":
                    flActError = isActdError;
                    if (!StringUtils2.isEmpty(sb.toString())) {
                        // The container is emptied before anything is added, so repeated refreshes
                        // do not stack item layouts.
                        flContainer.removeAllViews();
                        rlTitleLayout.setVisibility(View.VISIBLE);
                        flHasData = true;
                        // Titles are not shown while the page is tab 2.
                        if (defaultTab != 2) {
                            rlTitle.setVisibility(View.VISIBLE);
                            rlTitle.setText(tiresValue);
                        }

                        if (active) {
                            rlTempValue.setVisibility(View.VISIBLE);
                            rlTempValue.setText(sb.toString());
                        } else {
                            if (null != activeItemLayout) {
                                // A View can have only one parent, and addView throws
                                // IllegalStateException otherwise, so the layout is detached from
                                // any previous parent first.
                                if (activeItemLayout.getParent() != null) {
                                    ((LinearLayout) activeItemLayout.getParent()).removeView(activeItemLayout);
                                }
                                flContainer.addView(activeItemLayout);
                            }
                        }
                    } else {
                        flHasData = false;
                        rlTempValue.setVisibility(View.GONE);
                    }
                    // A tire with text is drawn in the selected style; updateTireSelection, which
                    // runs after this in initView and onUnitChanged, clears it back to unselected
                    // unless selectedTire is -1.
                    setTireSelected(lfTireView, (!StringUtils2.isEmpty(sb.toString())), 3);
                    break;
                case "FR":
                    frActError = isActdError;
                    if (!StringUtils2.isEmpty(sb.toString())) {
                        frContainer.removeAllViews();
                        flTitleLayout.setVisibility(View.VISIBLE);
                        frHasData = true;
                        if (defaultTab != 2) {
                            flPressureTitle.setVisibility(View.VISIBLE);
                            flPressureTitle.setText(tiresValue);
                        }

                        if (active) {
                            flPressureValue.setText(sb.toString());
                            flPressureValue.setVisibility(View.VISIBLE);
                        } else {
                            if (null != activeItemLayout) {
                                if (activeItemLayout.getParent() != null) {
                                    ((LinearLayout) activeItemLayout.getParent()).removeView(activeItemLayout);
                                }
                                frContainer.addView(activeItemLayout);
                            }
                        }
                    } else {
                        frHasData = false;
                        flPressureValue.setVisibility(View.GONE);
                    }
                    setTireSelected(rfTireView, (!StringUtils2.isEmpty(sb.toString())), 0);
                    break;
                case "RL":
                case "RLO":
                    // RL and RLO share the same flags and views; in six-tire mode they draw into
                    // the numbered-1 variants.
                    rlActError = isActdError;
                    if (!StringUtils2.isEmpty(sb.toString())) {
                        if (sixTireMode) {
                            rlContainer1.removeAllViews();
                        } else {
                            rlContainer.removeAllViews();
                        }
                        if (sixTireMode) {
                            frTitleLayout1.setVisibility(View.VISIBLE);
                        } else {
                            frTitleLayout.setVisibility(View.VISIBLE);
                        }

                        rlHasData = true;
                        if (defaultTab != 2) {
                            if (sixTireMode) {
                                frTitle1.setVisibility(View.VISIBLE);
                                frTitle1.setText(tiresValue);
                            } else {
                                frTitle.setVisibility(View.VISIBLE);
                                frTitle.setText(tiresValue);
                            }
                        }
                        if (active) {
                            if (sixTireMode) {
                                frTempValue1.setVisibility(View.VISIBLE);
                                frTempValue1.setText(sb.toString());
                            } else {
                                frTempValue.setVisibility(View.VISIBLE);
                                frTempValue.setText(sb.toString());
                            }
                        } else {
                            if (null != activeItemLayout) {
                                if (activeItemLayout.getParent() != null) {
                                    ((LinearLayout) activeItemLayout.getParent()).removeView(activeItemLayout);
                                }
                                if (sixTireMode) {
                                    rlContainer1.addView(activeItemLayout);
                                } else {
                                    rlContainer.addView(activeItemLayout);
                                }
                            }
                        }
                    } else {
                        rlHasData = false;
                        if (sixTireMode) {
                            frTempValue1.setVisibility(View.GONE);
                        } else {
                            frTempValue.setVisibility(View.GONE);
                        }
                    }
                    setTireSelected(sixTireMode ? lbTireView1 : lbTireView, (!StringUtils2.isEmpty(sb.toString())), 2);
                    break;
                case "RR":
                case "RRO":
                    // RR and RRO share the same flags and views; in six-tire mode they draw into
                    // the numbered-1 variants.
                    rrActError = isActdError;
                    if (!StringUtils2.isEmpty(sb.toString())) {
                        if (sixTireMode) {
                            rrContainer1.removeAllViews();
                            rrTitleLayout1.setVisibility(View.VISIBLE);
                        } else {
                            rrContainer.removeAllViews();
                            rrTitleLayout.setVisibility(View.VISIBLE);
                        }

                        rrHasData = true;
                        if (defaultTab != 2) {
                            if (sixTireMode) {
                                rrTitle1.setVisibility(View.VISIBLE);
                                rrTitle1.setText(tiresValue);
                            } else {
                                rrTitle.setVisibility(View.VISIBLE);
                                rrTitle.setText(tiresValue);
                            }
                        }
                        if (active) {
                            if (sixTireMode) {
                                rrPressureValue1.setText(sb.toString());
                                rrPressureValue1.setVisibility(View.VISIBLE);
                            } else {
                                rrPressureValue.setText(sb.toString());
                                rrPressureValue.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (null != activeItemLayout) {
                                if (activeItemLayout.getParent() != null) {
                                    ((LinearLayout) activeItemLayout.getParent()).removeView(activeItemLayout);
                                }
                                if (sixTireMode) {
                                    rrContainer1.addView(activeItemLayout);
                                } else {
                                    rrContainer.addView(activeItemLayout);
                                }
                            }
                        }
                    } else {
                        rrHasData = false;
                        if (sixTireMode){
                            rrPressureValue1.setVisibility(View.GONE);
                        } else{
                            rrPressureValue.setVisibility(View.GONE);
                        }
                    }
                    setTireSelected(sixTireMode ? rbTireView1 : rbTireView, (!StringUtils2.isEmpty(sb.toString())), 1);
                    break;
                case "ST":
                    // The spare tire uses status slot 4 and its own container.
                    stActError = isActdError;
                    if (!StringUtils2.isEmpty(sb.toString())) {
                        stContainer.removeAllViews();
                        stTitleLayout.setVisibility(View.VISIBLE);
                        stHasData = true;
                        if (defaultTab != 2) {
                            stTitle.setVisibility(View.VISIBLE);
                            stTitle.setText(tiresValue);
                        }

                        if (active) {
                            stPressureValue.setText(sb.toString());
                            stPressureValue.setVisibility(View.VISIBLE);
                        } else {
                            if (null != activeItemLayout) {
                                if (activeItemLayout.getParent() != null) {
                                    ((LinearLayout) activeItemLayout.getParent()).removeView(activeItemLayout);
                                }
                                stContainer.addView(activeItemLayout);
                            }
                        }
                    } else {
                        stHasData = false;
                        stPressureValue.setVisibility(View.GONE);
                    }
                    setTireSelected(stTireView, (!StringUtils2.isEmpty(sb.toString())), 4);
                    break;
                case "RLI":
                    // The RLI entry uses only the numbered-2 views and status slot 6.
                    rliActError = isActdError;
                    if (!StringUtils2.isEmpty(sb.toString())) {
                        rlContainer2.removeAllViews();
                        rlTitleLayout2.setVisibility(View.VISIBLE);
                        rliHasData = true;
                        if (defaultTab != 2) {
                            frTitle2.setVisibility(View.VISIBLE);
                            frTitle2.setText(tiresValue);
                        }

                        if (active) {
                            frTempValue2.setVisibility(View.VISIBLE);
                            frTempValue2.setText(sb.toString());
                        } else {
                            if (null != activeItemLayout) {
                                if (activeItemLayout.getParent() != null) {
                                    ((LinearLayout) activeItemLayout.getParent()).removeView(activeItemLayout);
                                }
                                rlContainer2.addView(activeItemLayout);
                            }
                        }
                    } else {
                        rliHasData = false;
                        frTempValue2.setVisibility(View.GONE);
                    }
                    setTireSelected(lbTireView2, (!StringUtils2.isEmpty(sb.toString())), 6);
                    break;
                case "RRI":
                    // The RRI entry uses only the numbered-2 views and status slot 5.
                    rriActError = isActdError;
                    if (!StringUtils2.isEmpty(sb.toString())) {
                        rrContainer2.removeAllViews();
                        rrTitleLayout2.setVisibility(View.VISIBLE);
                        rriHasData = true;
                        if (defaultTab != 2) {
                            rrTitle2.setVisibility(View.VISIBLE);
                            rrTitle2.setText(tiresValue);
                        }

                        if (active) {
                            rrPressureValue2.setText(sb.toString());
                            rrPressureValue2.setVisibility(View.VISIBLE);
                        } else {
                            if (null != activeItemLayout) {
                                if (activeItemLayout.getParent() != null) {
                                    ((LinearLayout) activeItemLayout.getParent()).removeView(activeItemLayout);
                                }
                                rrContainer2.addView(activeItemLayout);
                            }
                        }
                    } else {
                        rriHasData = false;
                        rrPressureValue2.setVisibility(View.GONE);
                    }
                    setTireSelected(rbTireView2, (!StringUtils2.isEmpty(sb.toString())), 5);
                    break;
            }
        }
    }

    /**
     * Recomputes tireStates from the list: one entry gives "0", several give "1", none gives "".
     * An empty or null list leaves tireStates unchanged. When applyBg is true, the new states are
     * then applied to the tire backgrounds.
     */
    private void buildTireStates(ArrayList<BasicTMPSItemBean> listBean, boolean applyBg) {
        if (listBean == null || listBean.size() <= 0) {
            return;
        }

        if (tireStates == null) {
            tireStates = new SparseArray<>();
        } else {
            tireStates.clear();
        }
        for (BasicTMPSItemBean tpmsItemBean : listBean) {
            ArrayList<BasicTMPSActiveInfo> arrTMPSInfo = tpmsItemBean.getArrTMPSActiveInfo();
            int pos = tpmsItemBean.getPos();
            if (arrTMPSInfo.size() > 0) {
                if (arrTMPSInfo.size() == 1) {
                    tireStates.put(pos, "0");
                } else {
                    tireStates.put(pos, "1");
                }
            } else {
                tireStates.put(pos, "");
            }
        }

        if (applyBg) {
            applyTireBackgrounds(listBean);
        }
    }

    /**
     * Any diagType other than "0", including "1", counts as learn mode.
     */
    private boolean isLearnMode() {
        return !diagType.equals("0");
    }

    private void onKpaClick(View view) {
        // Type 2 routes the choice to the pressure branch of onUnitChanged.
        showUnitPopup(kpaButton, 2, pressureUnits);
    }

    private void onTempClick(View view) {
        // Type 3 routes the choice to the temperature branch of onUnitChanged.
        showUnitPopup(tempButton, 3, tempUnits);
    }

    private void showBuyDialogFromFunction() {
        // The purchase service is looked up by its router path. A result of 2 finishes the host
        // activity; any other result leaves the screen open.
        IBuyDiagDialogService buySvc = (IBuyDiagDialogService) ARouter.getInstance().build("/buy/diag").navigation();
        buySvc.showBuyDialog(mActivity, new IBuyDiagDialogService.OnBuyResultListener() {
            @Override
            public void onBuyResult(int result) {
                switch (result) {
                    case 2:
                        mActivity.finish();
                        break;
                }
            }
        });
    }

    /**
     * 单位选择
     *
     * @param type     1：ID   2：压力    3：温度
     * @param position 0:ID(HEX)   1:ID(DEC)  0:kPa  1:Psi   2:Bar
     */
    private void onUnitChanged(int type, int position) {
        // Stores the chosen index. Pressure and temperature are also written to ApplicationConfig,
        // which onAttach reads back so the next opening starts with them. When AppInitializer is
        // enabled and a link exists, a category and value pair is sent: "01", "02" or "03", then
        // "0" plus index plus 1. For example, Bar gives "02" with "03".
        switch (type) {
            case 1:
                selectedIdUnit = position;
                if (AppInitializer.isEnabled() && null != commandBean) {
                    commandBean.setCommandStatus(false);
                    diagService.sendCommandAsync(commandBean, "01", "0" + (selectedIdUnit + 1));
                }
                break;
            case 2:
                selectedPressureUnit = position;
                ApplicationConfig.currentPre = selectedPressureUnit;
                if (AppInitializer.isEnabled() && null != commandBean) {
                    commandBean.setCommandStatus(false);
                    diagService.sendCommandAsync(commandBean, "02", "0" + (selectedPressureUnit + 1));
                }
                break;
            case 3:
                selectedTempUnit = position;
                ApplicationConfig.currentTemp = selectedTempUnit;
                if (AppInitializer.isEnabled() && null != commandBean) {
                    commandBean.setCommandStatus(false);
                    diagService.sendCommandAsync(commandBean, "03", "0" + (selectedTempUnit + 1));
                }
                break;
        }

        // Panels are redrawn with the new unit first, then the selection highlight is put back on
        // top of them.
        updateTireViews();
        updateTireSelection();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ReconnectedSytevexSuccess");
        // Registered each time initView runs and unregistered in onDestroyView.
        mContext.registerReceiver(reconnectReceiver, filter);
    }

    /**
     * 设置轮胎状态
     *
     * @param view       具体的轮胎
     * @param selected   选中还是未选中
     * @param dataExists 是否有数据
     * @param isActError 是否激活异常
     */
    private void setTireBackground(View view, Boolean selected, boolean dataExists, boolean isActError) {
        // Selected and fine gives the success click shape, selected with an error or no data gives
        // the click shape, unselected and fine gives the success normal shape, and unselected with
        // an error or no data gives the normal shape.
        if (selected) {
            if (dataExists) {
                // A tire with data is shown in the error style if its activation failed, or if its
                // parsed readings were out of range. Those readings are kept in the tire's own
                // error flag when the tire is parsed.
                if (isActError || !tempNormal || !batteryNormal) {
                    view.setBackground(mContext.getDrawable(R.drawable.tpms_carbg_click_shape));
                } else {
                    view.setBackground(mContext.getDrawable(R.drawable.tpms_carbg_success_click_shape));
                }
            } else {
                view.setBackground(mContext.getDrawable(R.drawable.tpms_carbg_click_shape));
            }
        } else {
            if (dataExists) {
                if (isActError || !tempNormal || !batteryNormal) {
                    view.setBackground(mContext.getDrawable(R.drawable.tpms_carbg_normal_shape));
                } else {
                    view.setBackground(mContext.getDrawable(R.drawable.tpms_carbg_success_normal_shape));
                }
            } else {
                view.setBackground(mContext.getDrawable(R.drawable.tpms_carbg_normal_shape));
            }
        }
    }

    private void initView() {
        // Bottom buttons are set up before any page view is bound.
        setupButtons(buttonList);

        // 默认选中轮胎
        if (defaultTire != -1) {
            // defaultTire comes from the bean, and -1 keeps the current selection.
            selectedTire = defaultTire;
        }

        lfTireView = pageViews.get(defaultTab).findViewById(R.id.tv_tires_lf);
        rfTireView = pageViews.get(defaultTab).findViewById(R.id.tv_tires_rf);
        rbTireView = pageViews.get(defaultTab).findViewById(R.id.tv_tires_rb);
        rbTireView1 = pageViews.get(defaultTab).findViewById(R.id.tv_tires_rb1);
        rbTireView2 = pageViews.get(defaultTab).findViewById(R.id.tv_tires_rb2);
        lbTireView = pageViews.get(defaultTab).findViewById(R.id.tv_tires_lb);
        lbTireView1 = pageViews.get(defaultTab).findViewById(R.id.tv_tires_lb1);
        lbTireView2 = pageViews.get(defaultTab).findViewById(R.id.tv_tires_lb2);
        stTireView = pageViews.get(defaultTab).findViewById(R.id.tv_tires_st);

        flPressureValue = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_fl_a_value);
        rrPressureValue = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_rr_b_value);
        rrPressureValue1 = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_rr_b_value1);
        rrPressureValue2 = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_rr_b_value2);
        frTempValue = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_fr_c_value);
        frTempValue1 = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_fr_c_value1);
        frTempValue2 = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_fr_c_value2);

        rlTempValue = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_rl_d_value);
        stPressureValue = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_st_e_value);

        flPressureTitle = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_fl_a_title);
        rrTitle = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_rr_b_title);
        rrTitle1 = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_rr_b_title1);
        rrTitle2 = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_rr_b_title2);
        frTitle = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_fr_c_title);
        frTitle1 = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_fr_c_title1);
        frTitle2 = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_fr_c_title2);
        rlTitle = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_rl_d_title);
        stTitle = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tire_st_e_title);

        frContainer = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.linear_acontainer);
        rrContainer = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.linear_bcontainer);
        rrContainer1 = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.linear_bcontainer1);
        rrContainer2 = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.linear_bcontainer2);
        rlContainer = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.linear_ccontainer);
        rlContainer1 = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.linear_ccontainer1);
        rlContainer2 = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.linear_ccontainer2);
        flContainer = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.linear_dcontainer);
        stContainer = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.linear_econtainer);

        flTitleLayout = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_fl_a);
        rrTitleLayout = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_rr_b);
        rrTitleLayout1 = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_rr_b1);
        rrTitleLayout2 = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_rr_b2);
        frTitleLayout = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_fr_c);
        frTitleLayout1 = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_fr_c1);
        rlTitleLayout2 = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_fr_c2);
        rlTitleLayout = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_rl_d);
        stTitleLayout = (LinearLayout) pageViews.get(defaultTab).findViewById(R.id.ll_st_e);

        // Every tire view sends its clicks to this fragment's onClick, which tells them apart by
        // view id.
        lfTireView.setOnClickListener(this);
        rfTireView.setOnClickListener(this);
        rbTireView.setOnClickListener(this);
        rbTireView1.setOnClickListener(this);
        rbTireView2.setOnClickListener(this);
        lbTireView.setOnClickListener(this);
        lbTireView1.setOnClickListener(this);
        lbTireView2.setOnClickListener(this);
        stTireView.setOnClickListener(this);

        // The order matters: unit lists and names must exist before the table, the panels and the
        // selection read them, and updateTireViews must set the flags before updateTireSelection
        // draws with them.
        initUnitLists();
        updateTireIcons();
        setupTireTable();
        showLearningInfo();

        updateTireViews();
        updateTireSelection();

        // The link is taken after the panels are drawn; outgoing commands before this point find
        // it null and are skipped.
        commandBean = diagService.getPhysics();

        // 注册广播
        registerReceiver();

        // onTabSelected flags a programming start while on tab 1. Re-entering tab 1 sends the tire
        // command once and clears the flag; for example, selectedTire 3 gives "0002" + "02" + "03"
        // = "00020203".
        if (diagService.isProgrammingStart() && defaultTab == 1) {
            if (null != commandBean) {
                commandBean.setCommandStatus(false);
            }
            String cmd = "0002" + "0" + (defaultTab + 1) + "0" + selectedTire;
            diagService.sendDownloadCommand(commandBean, cmd);
            diagService.setProgrammingStart(false);
        }

        // Only program pages have the pressure and temperature unit buttons.
        if (!isLearnMode()) {
            kpaButton = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_kpa);
            tempButton = (TextView) pageViews.get(defaultTab).findViewById(R.id.tv_tc);
            kpaButton.setOnClickListener(view -> onKpaClick(view));
            tempButton.setOnClickListener(v -> onTempClick(v));

            kpaButton.setText(pressureUnits.get(selectedPressureUnit));
            tempButton.setText(tempUnits.get(selectedTempUnit));
        }
    }

    /**
     * Appends one info entry to sb and fills the matching field of activeItemLayout. Index 0 is
     * the frequency field, 1 the ID, 2 pressure, 4 temperature and 5 battery. Other indexes, such
     * as 3, write only to the TextView created here, which is not in any layout, and add nothing
     * to sb.
     */
    private void appendActiveInfo(StringBuilder sb, int index, BasicTMPSActiveInfo info, String ID) {
        TextView tv = new TextView(mContext);
        if (measureMap == null) {
            measureMap = MeasureConverter.getMeasureMap();
        }

        String unit = null;
        String e = "0";
        String ret = info.getTitle();
        try {
            switch (index) {
                case 0:
                    tv = activeItemLayout.findViewById(R.id.tv_hz);
                    // Only a second line of the ID is used. For an ID of "X\nY" the field and sb
                    // get "Y"; with no newline, the raw title is put in the field and nothing is
                    // appended.
                    String[] value = ID.split("\n");
                    if (value.length > 1) {
                        ret = value[1];
                        sb.append(value[1]);
                    }
                    break;
                case 1:
                    tv = activeItemLayout.findViewById(R.id.tv_id);
                    unit = idUnits.get(selectedIdUnit);
                    // In HEX mode the label and raw ID are appended. In DEC mode nothing is
                    // appended here; the later ID(DEC) branch appends the decimal form, so "1A"
                    // appears as "26" with no label.
                    if (selectedIdUnit == 0) {
                        ret = unit + ": " + ret;
                        sb.append(ret);
                    }
                    break;
                case 4:
                    // Index 4 is converted with the temperature unit (convertValue type 4).
                    tv = activeItemLayout.findViewById(R.id.tv_tm);
                    unit = tempUnits.get(selectedTempUnit);
                    // Both temperature indexes pass this test, so the temperature is always
                    // converted and given its unit sign.
                    if (selectedTempUnit == 0 || selectedTempUnit == 1) {
                        ret = convertValue(ret, 4) + unit;
                        sb.append(ret);
                    }
                    break;
                case 2:
                    // Index 2 is labelled and converted with the pressure unit (convertValue type
                    // 2). Its raw integer value is also range-checked against
                    // MIN_TEMP_RANGE..MAX_TEMP_RANGE. Keep the two uses in
                    // mind before reordering the info indexes.
                    tv = activeItemLayout.findViewById(R.id.tv_kp);
                    unit = pressureUnits.get(selectedPressureUnit);
                    String pressure = convertValue(ret, 2) + unit;
                    try {
                        // A value that is not an integer, such as "230.5", is caught here and
                        // leaves tempNormal as it was.
                        int value1 = Integer.parseInt(ret);
                        tempNormal = value1 >= MIN_TEMP_RANGE && value1 <= MAX_TEMP_RANGE;
                        if (!tempNormal) {
                            tv.setTextColor(mContext.getResources().getColor(R.color.graffitiRed));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    sb.append(pressure);
                    ret = pressure;
                    break;
                case 5:
                    tv = activeItemLayout.findViewById(R.id.tv_battery);
                    int textId;
                    // "1" is normal and "0" is low; any other value is shown raw and counted as
                    // normal.
                    switch (ret) {
                        case "1":
                            textId = R.string.tv_status_normal;
                            batteryNormal = true;
                            break;
                        case "0":
                            textId = R.string.tpms_Battery_status_low;
                            batteryNormal = false;
                            break;
                        default:
                            textId = -1;
                            batteryNormal = true;
                            break;
                    }
                    if (textId != -1) {
                        ret = getString(R.string.tpms_Battery_status) + ": " + getString(textId);
                    } else {
                        ret = getString(R.string.tpms_Battery_status) + ": " + ret;
                    }
                    sb.append(ret);
                    break;
            }
            // The field shows ret only when there is text, so an empty entry leaves the field
            // hidden.
            if (!TextUtils.isEmpty(ret)) {
                tv.setText(ret);
                tv.setVisibility(View.VISIBLE);
            }

            // For a unit found in measureMap, toValue gets ret as it stands after the switch,
            // already labelled, and the number it returns, or "0" when it is zero, is appended
            // straight after the text.
            if (unit != null) {
                if (measureMap.containsKey(unit)) {
                    MeasureObject measureObj = measureMap.get(unit);
                    double retValue = measureObj.toValue(ret);
                    String ext = "";
                    if (!TextUtils.isEmpty(ext)) {
                        MeasureConverter.saveMeasure("", unit, measureMap);
                    }
                    sb.append(retValue != 0 ? decimalFormat.format(retValue) : e);
                } else if (unit.equals("ID(DEC)")) {
                    // In DEC mode ret is still the raw title and is parsed as hex, so "FF" is
                    // appended as "255".
                    sb.append(decimalFormat.format(Long.parseLong(ret, 16)));
                }
            }

        } catch (Exception ex) {
            // Any failure, such as a non-hex ID or a missing field, is logged, and the rest of
            // this entry is skipped; sb keeps what was already appended.
            Log.e("MeasureConversionBean", "" + ex.toString());
        }
    }

    /**
     * 更新车轮图标
     */
    private void updateTireIcons() {
        if (tmpsItems == null || tmpsItems.size() <= 0) {
            return;
        }

        // The spare view is shown only when there are five or more items; updateTireViews may hide
        // it again in six-tire mode.
        if (tmpsItems.size() < 5) {
            stTireView.setVisibility(View.GONE);
        } else {
            stTireView.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < tmpsItems.size(); i++) {
            // Names here are looked up by list index plus one, not by the item's pos.
            String tiresValue = tireNames.get(i + 1);
            String ID = tmpsItems.get(i).getValue();
            if (!StringUtils2.isEmpty(ID)) {
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.tpms_tires_id).concat(ID));

                switch (tiresValue) {
                    case "FR":
                        break;
                    case "ST":
                        break;
                    case "RL":
                        break;
                    case "RR":
                        break;
                    case "FL":
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 设置轮胎状态
     *
     * @param view       具体的轮胎
     * @param dataExists 是否有数据
     * @param isActError 是否激活异常
     */
    private void setTireBackgroundSimple(View view, boolean dataExists, boolean isActError) {
        // Used for title labels, which have no selected state: data with no error gives the
        // success normal shape, and everything else gives the normal shape.
        if (dataExists) {
            if (isActError || !tempNormal || !batteryNormal) {
                view.setBackground(mContext.getDrawable(R.drawable.tpms_carbg_normal_shape));
            } else {
                view.setBackground(mContext.getDrawable(R.drawable.tpms_carbg_success_normal_shape));
            }
        } else {
            view.setBackground(mContext.getDrawable(R.drawable.tpms_carbg_normal_shape));
        }
    }

    /**
     * 根据选择状态设置背景
     *
     * @param view     控件
     * @param selected 是否选中
     * @param pos      位置
     */
    private void setTireSelected(View view, Boolean selected, int pos) {
        // pos picks the status slot: 0 FR, 1 RR or RRO, 2 RL or RLO, 3 FL, 4 ST, 5 RRI, 6 RLI.
        // Each slot colours its title label and the given view from that tire's data and error
        // flags; an unknown slot only updates the selected state.
        switch (pos) {
            case 0:
                setTireBackgroundSimple(flPressureTitle, frHasData, frActError);
                setTireBackground(view, selected, frHasData, frActError);
                break;
            case 1:
                setTireBackgroundSimple(rrTitle, rrHasData, rrActError);
                setTireBackground(view, selected, rrHasData, rrActError);
                break;
            case 2:
                setTireBackgroundSimple(frTitle, rlHasData, rlActError);
                setTireBackground(view, selected, rlHasData, rlActError);
                break;
            case 3:
                setTireBackgroundSimple(rlTitle, flHasData, flActError);
                setTireBackground(view, selected, flHasData, flActError);
                break;
            case 4:// ST
                setTireBackgroundSimple(stTitle, stHasData, stActError);
                setTireBackground(view, selected, stHasData, stActError);
                break;
            case 5:
                setTireBackgroundSimple(rrTitle2, rriHasData, rriActError);
                setTireBackground(view, selected, rriHasData, rriActError);
                break;
            case 6:
                setTireBackgroundSimple(frTitle2, rliHasData, rliActError);
                setTireBackground(view, selected, rliHasData, rliActError);
                break;
            default:
                break;
        }
        // The selected state is set on every call, so drawable selectors on the view follow it.
        view.setSelected(selected);
    }

    /**
     * 初始化按钮
     */
    private void setupButtons(ArrayList<BasicButtonBean> buttonList) {
        // With no buttons or a single button no bottom bar is built; two or more go to
        // initBottomButtons.
        int size = (buttonList == null) ? 0 : buttonList.size();
        if (size == 0) {
            return;
        }

        if (size == 1) {
            return;
        }

        initBottomButtons(1,
                buttonList);
    }

    /**
     * Paints the five-tire views from tireStates: state "0" uses the drawables ending in 2, any
     * other non-empty state uses the plain ones, and an empty state leaves the view unchanged.
     * Painted views are marked activated. A null tireStates is first built by buildTireStates,
     * which creates the array before calling back, so this recursion stops after one round.
     */
    private void applyTireBackgrounds(ArrayList<BasicTMPSItemBean> listBean) {

        if (tireStates == null) {
            buildTireStates(listBean, true);
        } else {
            for (BasicTMPSItemBean tpmsItemBean : listBean) {
                ArrayList<BasicTMPSActiveInfo> arrTMPSInfo = tpmsItemBean.getArrTMPSActiveInfo();
                int pos = tpmsItemBean.getPos();

                switch (pos) {
                    case 1:
                        String flState = tireStates.get(1);
                        if (!StringUtils2.isEmpty(flState)) {
                            if (flState.equals("0")) {
                                lfTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag2));
                            } else {
                                lfTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag));
                            }
                            lfTireView.setActivated(true);
                        }

                        break;
                    case 2:
                        String frState = tireStates.get(2);
                        if (!StringUtils2.isEmpty(frState)) {
                            if (frState.equals("0")) {
                                rfTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag2));
                            } else {
                                rfTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag));
                            }
                            rfTireView.setActivated(true);
                        }
                        break;
                    case 3:
                        String rrState = tireStates.get(3);
                        if (!StringUtils2.isEmpty(rrState)) {
                            if (rrState.equals("0")) {
                                rbTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag2));
                            } else {
                                rbTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag));
                            }
                            rbTireView.setActivated(true);
                        }
                        break;
                    case 4:
                        String rlState = tireStates.get(4);
                        if (!StringUtils2.isEmpty(rlState)) {
                            if (rlState.equals("0")) {
                                lbTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag2));
                            } else {
                                lbTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag));
                            }
                            lbTireView.setActivated(true);
                        }
                        break;
                    case 5:
                        String stState = tireStates.get(5);
                        if (!StringUtils2.isEmpty(stState)) {
                            if (stState.equals("0")) {
                                stTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag_sp2));
                            } else {
                                stTireView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.select_tpms_tires_aidiag_sp));
                            }
                            stTireView.setActivated(true);
                        }
                        break;
                }
            }
        }
    }

    private void sendExitCommand() {
        int size = 0;
        if (null == reportItems) {
            size = 0;
        } else {
            size = reportItems.size();
        }

        // Every field is -1, so the exit command is seven 0xFF bytes: one for the tab, two for the
        // tire, the fixed two and two for the button.
        getDiagnoseController().sendCommand("93",
                buildCommand(-1, -1, -1));
    }

    /**
     * Types: 1 ID, 2 pressure, 4 temperature, 5 battery. Unit index 0 returns the value as given.
     * Other units are converted with measureMap, or from hex for ID(DEC), so type 1 with "FF"
     * gives "255". A zero result prints as "0", and any failure is logged and returns the input.
     */
    private String convertValue(String value, int type) {
        if (measureMap == null) {
            measureMap = MeasureConverter.getMeasureMap();
        }
        try {
            String unit;
            switch (type) {
                case 1:
                    if (selectedIdUnit == 0) {
                        return value;
                    } else {
                        unit = idUnits.get(selectedIdUnit);
                    }
                    break;
                case 2:
                    if (selectedPressureUnit == 0) {
                        return value;
                    } else {
                        unit = pressureUnits.get(selectedPressureUnit);
                    }
                    break;
                case 4:
                    if (selectedTempUnit == 0) {
                        return value;
                    } else {
                        unit = tempUnits.get(selectedTempUnit);
                    }
                    break;
                case 5:
                    int flState;
                    // Battery "1" and "0" become the normal and low texts; any other value is
                    // returned unchanged.
                    switch (value) {
                        case "1":
                            flState = R.string.tv_status_normal;
                            break;
                        case "0":
                            flState = R.string.tpms_Battery_status_low;
                            break;
                        default:
                            return value;
                    }
                    return getString(flState);
                default:
                    return value;
            }

            if (unit != null) {
                if (measureMap.containsKey(unit)) {
                    MeasureObject measureObj = measureMap.get(unit);
                    double retValue = measureObj.toValue(value);
                    String ext = "";
                    if (!TextUtils.isEmpty(ext)) {
                        MeasureConverter.saveMeasure("", unit, measureMap);
                    }
                    return retValue != 0 ? decimalFormat.format(retValue) : "0";
                } else if (unit.equals("ID(DEC)")) {
                    return decimalFormat.format(Long.parseLong(value, 16));
                } else {
                    return value;
                }
            }

        } catch (Exception ex) {
            Log.e("MeasureConversionBean", "" + ex.toString());
        }
        return value;
    }

    /**
     * 组装命令
     *
     * @param tab    Tab页
     * @param tire   车轮
     * @param button 按钮
     */
    private byte[] buildCommand(int tab, int tire, int button) {
        // Layout: tab (intToHexBytes, or a single 0xFF), tire (intToTwoHexBytes, or 0xFF 0xFF), a
        // fixed 0xFF 0xFF, then button (intToTwoHexBytes, or 0xFF 0xFF). -1 marks a field as not
        // given. For example, onTabSelected with tire 3 and button 1 gives 0xFF,
        // intToTwoHexBytes(3), 0xFF 0xFF, intToTwoHexBytes(1).
        byte[] tabByte;
        byte[] tireByte;
        byte[] buttonByte;
        if (tab != -1) {
            tabByte = ByteHexHelper.intToHexBytes(tab);
        } else {
            tabByte = new byte[]{(byte) 0xFF};
        }

        if (tire != -1) {
            tireByte = ByteHexHelper.intToTwoHexBytes(tire);
        } else {
            tireByte = new byte[]{(byte) 0xFF, (byte) 0xFF};
        }

        if (button != -1) {
            buttonByte = ByteHexHelper.intToTwoHexBytes(button);
        } else {
            buttonByte = new byte[]{(byte) 0xFF, (byte) 0xFF};
        }

        byte[] commandByte = ByteHexHelper.appendByteArray(tabByte, tireByte);
        commandByte = ByteHexHelper.appendByteArray(commandByte, new byte[]{(byte) 0xFF, (byte) 0xFF});
        MLog.e("qrs", "发送指令-----------:" + ByteHexHelper.bytesToHexString(ByteHexHelper.appendByteArray(commandByte, buttonByte)));
        return ByteHexHelper.appendByteArray(commandByte, buttonByte);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The tab strip and pager that setupTabs looks up are expected in this layout.
        return inflater.inflate(R.layout.fragment_tpms_function, container, false);
    }

    /**
     * 标题
     */
    @Override
    public String getTitle2() {
        // An empty or null title returns null.
        if (!StringUtils2.isEmpty(title)) {
            return title;
        }

        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records whether the diagnose library path exists.
        libLoaded = PathUtils.exists(DiagnoseConstants.DIAGNOSE_LIB_PATH);
        // Must be assigned before setupTabs, because initView reads the physics link through it.
        diagService = SyteVexManager.getInstance(mContext);
        // 回退图标
        setRightTopButtonIcon(R.drawable.select_right_top_btn_home);
        setupTabs();
        // After a 500 ms wait ready is set, which enables onKeyDown; it is also set if the sleep
        // is interrupted.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ready = true;
            }
        }.start();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null bean returns early, which leaves the lists null and also skips restoring the
        // remembered units at the end of this method.
        Bundle args = getArguments();// 获取Tpms页面数据
        if (args != null) {
            diagType = args.getString("diagType");
            if (diagType.equals("0")) {
                programBean = (BasicTMPSProgrammingBeam) args.getSerializable("tpmsProgramBean");
                // 页面数据解析失败
                if (programBean == null) {
                    return;
                }
                title = programBean.getTitle(); // 获取主标题
                buttonList = programBean.getTMPSBtn(); // 获取功能按钮数据包
                tmpsItems = programBean.getTMPSItem(); // 获取车轮数据包
                tabList = programBean.getTMPSTab();
                defaultTab = programBean.getDefultTab();
                defaultTire = programBean.getDefultPos();
            } else if (diagType.equals("1")) {
                learningBean = (BasicTMPSLearningBean) args.getSerializable("tpmsLearnBean");
                // 页面数据解析失败
                if (learningBean == null) {
                    return;
                }
                title = learningBean.getTitle(); // 获取主标题
                buttonList = learningBean.getTMPSBtn(); // 获取功能按钮数据包
                tmpsItems = learningBean.getTMPSItem(); // 获取车轮数据包
                tabList = learningBean.getTMPSTab();
                defaultTab = learningBean.getDefultTab();
                defaultTire = learningBean.getDefultPos();
                topShowText = learningBean.getStrTopShow();
                bottomShowText = learningBean.getStrBottomShow();
            }
            // Exactly six items switch every view mapping to the six-tire variants.
            sixTireMode = tmpsItems != null && tmpsItems.size() == 6;
            // The log reads the sizes of tabList, buttonList and tmpsItems, so any bean reaching
            // this line must supply all three.
            MLog.e("qrs", "tpmsbean: defulttab:" + defaultTab + ",defultTires:" + defaultTire + ",title:" + title + ",tpmsTab:" + tabList.size() + ",btn:" + buttonList.size() + ",tpmsitem:" + tmpsItems.size());
        }

        // Restores the units last chosen in onUnitChanged, which stores them in ApplicationConfig.
        selectedTempUnit = ApplicationConfig.currentTemp;
        selectedPressureUnit = ApplicationConfig.currentPre;
    }

    /**
     * 选择车胎
     */
    @Override
    public void onClick(View view) {
        // Clears all nine tire views, then marks the clicked one. Numbering: lf is 1, rf is 2, rb
        // and rb1 are 3, lb and rb2 are 4, st and lb1 are 5, and lb2 is 6; this matches
        // updateTireSelection. The table is rebuilt so its highlighted row follows.
        super.onClick(view);
        // 重置状态
        setTireSelected(rfTireView, false, 0);
        setTireSelected(rbTireView, false, 1);
        setTireSelected(lbTireView, false, 2);
        setTireSelected(lfTireView, false, 3);
        setTireSelected(stTireView, false, 4);
        setTireSelected(rbTireView1, false, 1);
        setTireSelected(lbTireView1, false, 2);
        setTireSelected(rbTireView2, false, 5);
        setTireSelected(lbTireView2, false, 6);

        // 子项有内容相关操作
        if (view.getId() == R.id.tv_tires_lf) {
            selectedTire = 1;
            setTireSelected(lfTireView, true, 3);
            refreshTireTable();
        } else if (view.getId() == R.id.tv_tires_rf) {
            selectedTire = 2;
            setTireSelected(rfTireView, true, 0);
            refreshTireTable();
        } else if (view.getId() == R.id.tv_tires_rb) {
            selectedTire = 3;
            setTireSelected(rbTireView, true, 1);
            refreshTireTable();
        } else if (view.getId() == R.id.tv_tires_lb) {
            selectedTire = 4;
            setTireSelected(lbTireView, true, 2);
            refreshTireTable();
        } else if (view.getId() == R.id.tv_tires_st) {
            selectedTire = 5;
            setTireSelected(stTireView, true, 4);
            refreshTireTable();
        } else if (view.getId() == R.id.tv_tires_lb1) {
            selectedTire = 5;
            setTireSelected(lbTireView1, true, 2);
            refreshTireTable();
        } else if (view.getId() == R.id.tv_tires_rb1) {
            selectedTire = 3;
            setTireSelected(rbTireView1, true, 1);
            refreshTireTable();
        } else if (view.getId() == R.id.tv_tires_lb2) {
            selectedTire = 6;
            setTireSelected(lbTireView2, true, 6);
            refreshTireTable();
        } else if (view.getId() == R.id.tv_tires_rb2) {
            selectedTire = 4;
            setTireSelected(rbTireView2, true, 5);
            refreshTireTable();
        }

        // Sent after any click reaching this method, tire or not, using the current tab and tire;
        // for example, defaultTab 0 and tire 2 give "00020102".
        if (AppInitializer.isEnabled() && null != commandBean) {
            commandBean.setCommandStatus(false);
            String cmd = "0002" + "0" + (defaultTab + 1) + "0" + selectedTire;
            diagService.sendDownloadCommand(commandBean, cmd);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which is caught here.
        try {
            if (null != reconnectReceiver) {
                mContext.unregisterReceiver(reconnectReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key is consumed until ready is set.
        if (!ready) {
            return true;
        }

        // Back sends the exit command when not diagnosing or when the diagnose status is not 1.
        // With status 1 and no exit confirmation it only shows a toast. Back is consumed in every
        // case; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isInDiagnose()) {
                sendExitCommand();
                return true;
            } else if (getDiagnoseController().getDiagnoseInfo()
                    .getDiagnoseStatue() != 1) {
                sendExitCommand();
                return true;
            } else if (!ConfigStore.exitConfirmed) {
                NToast.longToast(mContext, R.string.dialog_exit_function, Gravity.CENTER);
                return true;
            } else { // 不显示dialog，组装返回约定指令
                sendExitCommand();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabSelected(int index, View view) {
        // index is the bottom button chosen and is sent as the button field.
        super.onTabSelected(index, view);

        MLog.e("qrs", "---------------当前选择轮胎：" + selectedTire);
        // Command status is set to true before sending, and on tab 1 the programming start flag is
        // raised for initView to use.
        if (AppInitializer.isEnabled()) {
            if (null != commandBean) {
                commandBean.setCommandStatus(true);// 设置为true,点击底部栏时，获取数据包
            }
            if (defaultTab == 1) {
                diagService.setProgrammingStart(true);
            }
        }

        // 没有选择车轮时，默认选中左前轮
        if (selectedTire < 0 || selectedTire > 5 && !sixTireMode || selectedTire > 6) {
            selectedTire = 1;
        }
        // In learn mode with noDiag, the purchase dialog replaces the command.
        if (diagType.equals("1") && ApplicationConfig.noDiag) {
            showBuyDialogFromFunction();
            return;
        }

        // The tab field is left at -1, so only the tire and button fields carry values.
        byte[] command = buildCommand(-1, selectedTire, index);
        getDiagnoseController().sendCommand("93", command);
    }

    /**
     * Pager adapter over the tab pages whose titles come from the tab beans; a null list gives no
     * titles.
     */
    public class TpmsTabPagerAdapter extends ViewPagerAdapter {
        private String[] unitTitles;

        public TpmsTabPagerAdapter(ArrayList<View> pageViews, ArrayList<BasicButtonBean> listBean) {
            super(pageViews);
            if (listBean != null) {
                unitTitles = new String[listBean.size()];
                for (int i = 0; i < listBean.size(); i++) {
                    unitTitles[i] = listBean.get(i)
                            .getTitle();
                }
            } else {
                unitTitles = new String[0];
            }
        }

        /**
         * A null argument keeps the old titles, but the pager is told to refresh either way.
         */
        public void setUnitTitles(String... unitTitles) {
            if (unitTitles != null) {
                this.unitTitles = unitTitles;
            }
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position > unitTitles.length ? "NULL TITLE" : unitTitles[position];
        }
    }
}
