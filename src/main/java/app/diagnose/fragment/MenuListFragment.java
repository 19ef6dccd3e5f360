/*
 * Shows a diagnostic menu passed in through fragment arguments and sends the user's choice back to
 * the diagnostic side as feedback. onAttach reads the item list, may narrow it to a reset package,
 * may group English menus into fixed tiles, and may number the titles. initView then either builds
 * the tile layout or binds a MenuAdapter to the list, and clicks from either view end in
 * onMenuItemClick. An optional translate button runs translateTitles through request and
 * doInBackground and hands the resulting map to the adapter, with a Handler carrying progress and
 * failure back to the UI thread. The menuReady flag, set by short sleeping threads, makes
 * onKeyDown swallow key presses just after the menu appears or an item is picked.
 */
package app.diagnose.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.FeedbackUtil;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;
import com.google.gson.Gson;
import com.evratix.baseproject.utils.DiagLogUtils;
import com.evratix.common.bean.EventInfo;
import com.evratix.common.bean.LogInfo;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;

import app.config2.AppConfig;
import app.config2.DiagnoseUtils;
import app.config2.PathUtils;
import app.config2.TranslationUtil;
import app.config3.ServerConfig;
import app.diag.datastream.AppUtils;
import app.diag.ui.DrawerManager;
import app.diagnose.manager.DiagnoseManager;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog2;
import app.dialog.MessageDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.printer2.lang.LanguageUtils2;
import diag.ui.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements MenuAdapter.MenuItemClickListener so list rows can call onMenuItemClick, but initView
 * only registers it when isMenuClickable() is true; grouped tiles call onMenuItemClick directly.
 */
public class MenuListFragment extends BaseDiagnoseFragment2 implements MenuAdapter.MenuItemClickListener {

    /**
     * 菜单标题
     */
    private String menuTitle;
    /**
     * 帮助文本
     */
    private String menuHelp;
    /**
     * 菜单类型
     */
    private String menuType;

    /**
     * Comes from the "FirstItem" argument (0 when absent); it is passed to the adapter and decides
     * where the list is scrolled in initView.
     */
    public int firstItem = 0;

    private ListView gridView;

    private MenuAdapter menuAdapter = null;

    private ArrayList<BasicMenuBean> menuItems = null;
    /**
     * While false, onKeyDown consumes every key. Background threads set it true about 500 ms after
     * onActivityCreated and about 1000 ms after each item click.
     */
    private boolean menuReady = false;

    /**
     * Last chosen position, possibly replaced by resetPackageIndex; it is stored in the diagnose
     * info as the menu select index.
     */
    private int selectedPosition = 0;

    /**
     * Comes from the "FirstItemForDiag" argument and is appended after the position in the hex
     * feedback payloads of onMenuItemClick.
     */
    public int firstItemForDiag = 0;

    private MessageDialog helpDialog;
    /**
     * 当前更新的进度
     */
    public int translateProgress;

    /**
     * Created in initTranslateUi; receives progress and failure messages posted from the
     * translation callbacks and applies them to the dialog and buttons.
     */
    private Handler translateHandler;

    private LoadingDialog2 translateDialog;

    private ProgressBar translateProgressBar;

    /**
     * The two message codes only have to differ from each other, because the handler in
     * initTranslateUi switches on them.
     */
    private final int progressMsgWhat = 121212;

    /**
     * Passed to request() and matched again in doInBackground, onSuccess and onFailure to
     * recognise the translation job.
     */
    private final int translateRequestCode = 10086;

    private final int translateFailedWhat = 131313;

    /**
     * Cache of title to translated text. Once non-null, toggleTranslation reuses it rather than
     * requesting a new translation.
     */
    private SerializableMap translatedMap;

    /**
     * Set by any failed translation; it stops the loop in translateTitles and keeps doInBackground
     * from caching a partial map, so the next toggle tries again.
     */
    private boolean translationAborted;

    /**
     * Index in the unfiltered menu of the last item matching the reset package id. A value of 0
     * makes onMenuItemClick leave the clicked position unchanged.
     */
    private int resetPackageIndex;
    private LinearLayout grapMenuLayout;
    private LinearLayout readDtcLayout;
    private LinearLayout clearDtcLayout;
    private LinearLayout readDsLayout;
    private LinearLayout actuationLayout;
    private LinearLayout specialFunctionLayout;
    private LinearLayout freezeFrameLayout;
    private LinearLayout versionLayout;
    /**
     * True only when splitMenuItems found all four known titles; it selects the tile layout over
     * the list and skips title numbering.
     */
    private boolean grapMenuMode = false;
    /**
     * The four English titles that must all appear for grouping; each has a fixed tile in the
     * layout.
     */
    private ArrayList<String> knownTitles = new ArrayList<>();
    /**
     * The optional titles from specialFunctionTitles that the current menu actually contains;
     * buildGrapMenu hides the tiles of the others.
     */
    private ArrayList<String> specialTitles = new ArrayList<>();
    /**
     * Fixed order matters: indexes 0, 1 and 2 are checked by buildGrapMenu against the special
     * function, freeze frame and version tiles.
     */
    private ArrayList<String> specialFunctionTitles = new ArrayList<>();
    /**
     * Maps a raw menu title to its index in menuItems; tile clicks look up their label here to get
     * the position to send.
     */
    private HashMap<String, Integer> titleIndexMap = new HashMap<>();
    /**
     * Items that are neither known nor optional titles; buildGrapMenu lays them out three per row.
     */
    private ArrayList<BasicMenuBean> normalMenuItems = new ArrayList<>();

    // 标题数字序号
    private void numberMenuTitles() {
        // Prefixes each title with its 1-based position in place, e.g. "Engine" at index 0 becomes
        // "[1]Engine". The beans are changed, so a second call would add a second prefix; onAttach
        // calls it once, after the reset filter and grouping have matched the raw titles.
        if (menuItems != null) {
            for (int i = 0; i < menuItems.size(); i = i + 1) {
                BasicMenuBean bean = menuItems.get(i);
                bean.setTitle("[" + (i + 1) + "]" + menuItems.get(i).getTitle());
            }
        }
    }

    // 英文菜单按已知标题分组
    private void splitMenuItems() {
        // Grouping applies only when the UI language is EN; otherwise grapMenuMode keeps its
        // current value, false on first use.
        if (!LanguageUtils2.getLanguage().equalsIgnoreCase("EN")) {
            return;
        }
        fillKnownTitles();
        titleIndexMap.clear();
        normalMenuItems.clear();
        int count = 0;
        specialTitles.clear();
        boolean isKnown = false;// 判断这个item是否中当前知道的标题
        // A menu with fewer items than knownTitles cannot contain them all, so the scan is
        // skipped, count stays 0 and the list layout is used.
        if (menuItems != null && menuItems.size() >= knownTitles.size()) {
            for (int i = 0; i < menuItems.size(); i++) {
                BasicMenuBean bean = menuItems.get(i);
                // Matching uses the trimmed title, while titleIndexMap below is keyed by the
                // untrimmed title, which is also the text the normal tiles display.
                String title = bean.getTitle().trim();
                isKnown = false;
                for (int j = 0; j < knownTitles.size(); j++) {
                    if (title.equals(knownTitles.get(j))) {// 已经知道,遍历得到的item中是要找到knowntitles中的那些个Item
                        count++;
                        isKnown = true;
                        break;
                    }
                }
                if (!isKnown) {// 不已经知道，可能是特殊功能，或者是普通的
                    if (specialFunctionTitles.contains(title)) {
                        specialTitles.add(title);
                    } else {
                        normalMenuItems.add(bean);
                    }
                }
            }
        }

        // Example: titles Read Fault Code, Clear Fault Code, Read Data Stream, Actuation Test,
        // Special Function and Engine give count 4, specialTitles [Special Function] and
        // normalMenuItems [Engine], so tile mode is on; without Actuation Test, count is 3 and the
        // list is used.
        if (count == knownTitles.size()) {// 找到了所有已经知道的标题才算
            grapMenuMode = true;
            // If a title repeats, the later index overwrites the earlier one, so its tile selects
            // the last occurrence.
            for (int i = 0; i < menuItems.size(); i++) {// key为标题的map
                titleIndexMap.put(menuItems.get(i).getTitle(), i);
            }
        } else {
            grapMenuMode = false;
        }
    }

    /**
     * Needs grapMenuLayout to be set first (initView does so) and the lists filled by
     * splitMenuItems. The fixed tiles come from the fragment layout, and rows for the normal items
     * are inflated into grapMenuLayout.
     */
    private void buildGrapMenu() {
        readDtcLayout = mRootView.findViewById(R.id.ll_read_dtc);
        clearDtcLayout = mRootView.findViewById(R.id.ll_clear_dtc);
        readDsLayout = mRootView.findViewById(R.id.ll_read_ds);
        actuationLayout = mRootView.findViewById(R.id.ll_actuation_test);
        specialFunctionLayout = mRootView.findViewById(R.id.ll_special_function);
        freezeFrameLayout = mRootView.findViewById(R.id.ll_read_freeze_frame);
        versionLayout = mRootView.findViewById(R.id.ll_version_information);
        // One listener serves every tile. It reads the label from child 1 of the clicked
        // LinearLayout, so each tile must keep its TextView at that position; labels missing from
        // titleIndexMap do nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = "";
                if (v instanceof LinearLayout) {
                    TextView textView = (TextView) ((LinearLayout) v).getChildAt(1);
                    text += textView.getText();
                }
                if (titleIndexMap.containsKey(text)) {
                    onMenuItemClick(titleIndexMap.get(text));
                }
            }
        };

        readDtcLayout.setOnClickListener(listener);
        clearDtcLayout.setOnClickListener(listener);
        readDsLayout.setOnClickListener(listener);
        actuationLayout.setOnClickListener(listener);
        specialFunctionLayout.setOnClickListener(listener);
        freezeFrameLayout.setOnClickListener(listener);
        versionLayout.setOnClickListener(listener);
        // Each optional tile stays visible only if the menu contained the matching title, which
        // depends on the order set in fillKnownTitles.
        if(!specialTitles.contains(specialFunctionTitles.get(0))){
            specialFunctionLayout.setVisibility(View.GONE);
        }
        if(!specialTitles.contains(specialFunctionTitles.get(1))){
            freezeFrameLayout.setVisibility(View.GONE);
        }
        if(!specialTitles.contains(specialFunctionTitles.get(2))){
            versionLayout.setVisibility(View.GONE);
        }
        int size = normalMenuItems.size();
        // Rows hold up to three items. With five normal items, i = 0 fills a row with items 0, 1
        // and 2, and i = 3 fills items 3 and 4, leaving the third slot without a title, divider or
        // click listener.
        for (int i = 0; i < size; i += 3) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_list_grap_menu, null);
            View firstLayout = v.findViewById(R.id.ll_first);
            firstLayout.setOnClickListener(listener);
            TextView firstTitle = v.findViewById(R.id.tv_first);
            firstTitle.setText(normalMenuItems.get(i).getTitle());
            if (i + 1 < size) {
                v.findViewById(R.id.iv_second).setVisibility(View.VISIBLE);
                View secondLayout = v.findViewById(R.id.ll_second);
                secondLayout.setOnClickListener(listener);
                TextView secondTitle = v.findViewById(R.id.tv_second);
                secondTitle.setText(normalMenuItems.get(i + 1).getTitle());
                if (i + 2 < size) {
                    v.findViewById(R.id.iv_three).setVisibility(View.VISIBLE);
                    View threeLayout = v.findViewById(R.id.ll_three);
                    threeLayout.setOnClickListener(listener);
                    TextView threeTitle = v.findViewById(R.id.tv_three);
                    threeTitle.setText(normalMenuItems.get(i + 2).getTitle());
                }
            }
            grapMenuLayout.addView(v);
        }
    }

    /**
     * Clears both lists before adding to them, so repeated calls from splitMenuItems never
     * duplicate entries.
     */
    private void fillKnownTitles() {
        knownTitles.clear();
        specialFunctionTitles.clear();
        knownTitles.add("Read Fault Code");
        knownTitles.add("Clear Fault Code");
        knownTitles.add("Read Data Stream");
        knownTitles.add("Actuation Test");
        specialFunctionTitles.add("Special Function");
        specialFunctionTitles.add("Read Freeze Frame");
        specialFunctionTitles.add("Version Information");
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout that initView later searches for gridview_menu and grap_menu.
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    /**
     * Maps each brand title in buildBrandMap to an English brand name, so filterResetPackage can
     * match the reset package id against either form.
     */
    private Map<String, String> brandNames = buildBrandMap();

    /**
     * Assigns the field as well as returning it, so the initializer on the field ends up with this
     * same map.
     */
    private Map<String, String> buildBrandMap() {
        brandNames = new HashMap<>();
        brandNames.put("奧迪", "AUDI");
        brandNames.put("賓利", "BENTLEY");
        brandNames.put("寶馬", "BMW");
        brandNames.put("布加迪", "BUGATTI");
        brandNames.put("克萊斯勒/吉普/道奇", "CHRYSLER/JEEP/DODGE");
        brandNames.put("雪鐵龍", "CITROEN");
        brandNames.put("福特", "FORD");
        brandNames.put("通用", "GM");
        brandNames.put("本田", "HONDA");
        brandNames.put("英菲尼迪", "INFINITI");
        brandNames.put("捷豹", "JAGUAR");
        brandNames.put("蘭博基尼", "LAMBORGHINI");
        brandNames.put("路虎", "LANDROVER");
        brandNames.put("雷克薩斯", "LEXUS");
        brandNames.put("馬自達", "MAZDA");
        brandNames.put("MINI", "MINI");
        brandNames.put("三菱", "MITSUBISHI");
        brandNames.put("日產", "NISSAN");
        brandNames.put("歐寶", "OPEL");
        brandNames.put("標緻", "PEUGEOT");
        brandNames.put("保時捷", "PORSCHE");
        brandNames.put("雷諾", "RENAULT");
        brandNames.put("西雅特", "SEAT");
        brandNames.put("斯柯達", "SKODA");
        brandNames.put("豐田", "TOYOTA");
        brandNames.put("富豪", "VOLVO");
        brandNames.put("大眾", "VW");
        brandNames.put("賓士", "MERCEDES-BENZ");
        brandNames.put("大發", "DAIHATSU");
        brandNames.put("菲亞特", "FIAT/ALFA ROMEO/LANCIA");
        brandNames.put("現代", "HYUNDAI");
        brandNames.put("起亞", "KIA");
        brandNames.put("藍旗亞", "LANCIA");
        brandNames.put("羅密歐", "ROMEO/ALFA ROMEO");
        brandNames.put("精靈", "SMART");
        brandNames.put("沃克斯豪爾", "VAUXHALL");
        brandNames.put("斯巴魯", "SUBARU");
        brandNames.put("鈴木", "SUZUKI");
        brandNames.put("五十鈴", "ISUZU");
        return brandNames;
    }

    /**
     * Runs from setupMenuButtons only when the translate button is shown; toggleTranslation and
     * translateTitles use the dialog, progress bar and handler it creates.
     */
    @SuppressLint("HandlerLeak")
    private void initTranslateUi() {
        translateDialog = new LoadingDialog2(getActivity(), false, "", getString(R.string.diag_tip_translating), true);
        translateDialog.setCanceledOnTouchOutside(false);
        translateProgressBar = translateDialog.getProgressBar();
        // A Handler made with no arguments is bound to the looper of the calling thread, here the
        // UI thread reached through onActivityCreated and initView.
        translateHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case progressMsgWhat:
                        translateProgressBar.setProgress(msg.arg1);
                        break;
                    // Marks the run as aborted and returns the translate button to its unselected,
                    // enabled state; dismissing the dialog is left to onSuccess or onFailure of
                    // the request.
                    case translateFailedWhat:
                        ToastUtils2.showToast(mContext, R.string.translation_failure);
                        translationAborted = true;
                        setButtonSelected(0, false);
                        setButtonEnabled(getString(R.string.btn_translation), true);
                        break;
                    default:
                        break;
                }
            }

            ;
        };
    }

    /**
     * In reset mode with a package id, keeps item 0 plus every item whose title, or its English
     * name from brandNames, contains the id. Example: id "BMW" and titles [X, 寶馬, 奧迪] keep X and
     * 寶馬, and resetPackageIndex becomes 1, an index into the unfiltered list.
     */
    public void filterResetPackage() {
        if (DiagnoseConstants.IS_RESET && !TextUtils.isEmpty(DiagnoseConstants.RESET_PACKAGE_ID)) {
            ArrayList<BasicMenuBean> newMenuItems = new ArrayList<>();
            for (int i = 0; i < menuItems.size(); i++) {
                BasicMenuBean item = menuItems.get(i);
                if (i == 0) {
                    newMenuItems.add(item);
                }
                // Looks up the raw title; onAttach calls this before numberMenuTitles adds any
                // "[n]" prefix.
                String translate = brandNames.get(item.getTitle());
                if (item.getTitle().contains(DiagnoseConstants.RESET_PACKAGE_ID) ||
                        (!TextUtils.isEmpty(translate) && translate.contains(DiagnoseConstants.RESET_PACKAGE_ID))) {
                    newMenuItems.add(item);
                    resetPackageIndex = i;
                }
            }
            menuItems = newMenuItems;
        }
    }

    @Override
    public void onMenuItemClick(int position) {
        selectedPosition = position;
        // 复位模式下改为选中复位包对应的菜单
        if (DiagnoseConstants.IS_RESET) {
            if (resetPackageIndex != 0 && position != 0) {
                position = resetPackageIndex;
                selectedPosition = resetPackageIndex;
            }
        }

        // A selection that differs from AppConfig.defaultIndex replaces it with -2; a matching one
        // leaves it alone.
        if (selectedPosition != AppConfig.defaultIndex) {
            AppConfig.defaultIndex = -2;
        }
        getDiagnoseCallback().getDiagnoseInfo().setMenuSelectIndex(selectedPosition);
        menuReady = false;
        // Reopens key handling about one second after the click, so Back is ignored while the
        // selection is being handled.
        new Thread() {
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                menuReady = true;
            }
        }.start();
        // Types "330" and "340" send feedback type "78" with code 3; the payload is "0" followed
        // by the two-hex-digit forms of position and firstItemForDiag.
        if (menuType.equals("330") || menuType.equals("340")) {
            getDiagnoseCallback().sendFeedback("78", "0" + ByteHexHelper.intToTwoHexString(position)
                    + ByteHexHelper.intToTwoHexString(firstItemForDiag), 3);
        } else {
            getDiagnoseCallback().setFeedbackState(1);
            // Below status 2 the plain decimal position is sent with code 17 (position 12 sends
            // "12"); otherwise an event log entry is written first, then the hex bytes of position
            // and firstItemForDiag are sent with code 3.
            if (getDiagnoseCallback().getDiagnoseInfo().getDiagnoseStatue() < 2) {
                String command = String.valueOf(position);
                getDiagnoseCallback().sendFeedback(FeedbackUtil.getMenuListType(), command, 17);
            } else {
                //诊断中
                String strData = ByteHexHelper.intToHexBytes(String.valueOf(position)) + ByteHexHelper.intToHexBytes(String.valueOf(firstItemForDiag));
                //反馈数据
                LogInfo logInfo = new LogInfo();
                logInfo.setType(1);
                EventInfo eventInfo = new EventInfo();
                eventInfo.setType("1");
                eventInfo.setCommand(String.valueOf(position));
                logInfo.setContent(new Gson().toJson(eventInfo));
                DiagLogUtils.getInstance().writeLogFile(logInfo, null);
                getDiagnoseCallback().sendFeedback(FeedbackUtil.getMenuListType(), strData, 3);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!menuReady) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppUtils.isMainPageMode()) {
                if (!getDiagnoseCallback().getDiagnoseInfo().isDatastreamRecord())
                    getDiagnoseCallback().moveToBackground(0);

                return true;
            } else if (AppUtils.isBackgroundMode()) {
                if (getDiagnoseCallback().getDiagnoseInfo().getDiagnoseStatue() == 1) {
                    if (DiagnoseManager.getInstance().isReceiveMsgFromDiag()) {
                        DiagnoseManager.getInstance().setReceiveMsgFromDiag(false);

                        getDiagnoseCallback().sendFeedback(null, null, 5);
                    }
                } else {
                    if (!getDiagnoseCallback().getDiagnoseInfo().isDatastreamRecord())
                        getDiagnoseCallback().moveToBackground(0);

                }
                return true;
            }

            getDiagnoseCallback().sendFeedback(null, null, 5);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case translateRequestCode:
                Map<String, String> titleMap = translateTitles();
                if (!translationAborted) {
                    // A fresh SerializableMap is made only on a completed run, so after a failure
                    // translatedMap stays null and the next toggle requests again.
                    translatedMap = new SerializableMap();
                    translatedMap.setMap(titleMap);
                }
                break;
            default:
                break;
        }
        return 0;
    }

    @Override
    public String getHelpText() {
        return menuHelp;
    }

    @Override
    public String getTitleText() {
        // Uses menuTitle only when the diagnose library path exists and the title is non-empty;
        // otherwise the default menu title string is used.
        String defaultTitle = getString(R.string.tcar_menu_title);
        String title = defaultTitle;
        if (PathUtils.exists(DiagnoseConstants.DIAGNOSE_LIB_PATH)
                && !TextUtils.isEmpty(menuTitle)) {
            title = menuTitle;
        }
        return title;
    }

    @Override
    public boolean isSpecialMenu() {
        // Types "310" and "320" are also the ones whose help button setupMenuButtons keeps
        // visible.
        return menuType.equals("310") || menuType.equals("320");
    }

    @Override
    public boolean isTranslatable() {
        return DiagnoseUtils.isTranslatable(mContext);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        new Thread() {
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                menuReady = true;
            }
        }.start();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle arg = getArguments();
        if (arg != null) {

            menuItems = (ArrayList<BasicMenuBean>) arg.getSerializable("MenuList");
            if (menuItems != null && menuItems.size() > 0) {
                String id = menuItems.get(0).getId();
                // Reset filtering applies only to menus whose first item id is "00000300". If only
                // item 0 survives, a dialog is shown whose OK sends the exit broadcast.
                if ("00000300".equals(id)) {
                    filterResetPackage();
                    if (menuItems.size() == 1) {
                        String msg = getString(R.string.diagnose_software_not_support);
                        BaseDialog baseDialog = new MessageDialog(getActivity());
                        baseDialog.setMessage(msg);
                        baseDialog.setAlphaOnClickListener(R.string.ok, true, new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                Intent intent = new Intent("com.renvenix.diagnose.exit");
                                mContext.sendBroadcast(intent);
                            }
                        });
                        baseDialog.show();
                    }
                }
            }
            // Grouping needs both DiagnoseUtils.isGroupMenuEnabled here and the EN language check
            // inside splitMenuItems.
            if (DiagnoseUtils.isGroupMenuEnabled(getActivity())) {
                //英文版根据titile将菜单进行分组
                splitMenuItems();
            }
            if (isTranslatable() && !grapMenuMode) {
                numberMenuTitles();
            }
            // Bundle.getInt returns 0 for a missing key, so an absent "FirstItem" or
            // "FirstItemForDiag" means the start of the list.
            firstItem = arg.getInt("FirstItem");
            firstItemForDiag = arg.getInt("FirstItemForDiag");
            menuType = arg.getString("MenuType");
            menuTitle = arg.getString("MenuTitle");
            menuHelp = arg.getString("MenuHelp");
        }

    }

    /**
     * If TPMS or demo mode is set, or the stored serial equals the demo device serial, restores
     * the saved serial and copies "login_token" into SIGN_KEY and "token", and "login_cc" into
     * downloadPath and "user_id". It then chooses between tiles and the list, and sets up the
     * bottom buttons.
     */
    private void initView() {
        String tpmsSaveSn = PreferenceHelper.getInstance(mActivity).getString("tpms_save_sn", "");
        String serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        if (ApplicationConfig.isTpms || ApplicationConfig.isDemo || (!TextUtils.isEmpty(serialNo) && ApplicationConfig.mDemo != null && serialNo.equals(ApplicationConfig.mDemo.getDevice_sn()))) {
            PreferenceHelper.getInstance(mActivity).putString("serialNo", tpmsSaveSn);
            ServerConfig.SIGN_KEY = PreferenceHelper.getInstance(mActivity).getString("login_token", "");
            ServerConfig.downloadPath = PreferenceHelper.getInstance(mActivity).getString("login_cc", "");
            PreferenceHelper.getInstance(mActivity).putString("token", ServerConfig.SIGN_KEY);
            PreferenceHelper.getInstance(mActivity).putString("user_id", ServerConfig.downloadPath);
        }
        // Both flags are cleared whether or not the restore above ran.
        ApplicationConfig.isDemo = false;
        ApplicationConfig.isTpms = false;
        gridView = (ListView) getActivity().findViewById(R.id.gridview_menu);
        if (grapMenuMode) {
            grapMenuLayout = getActivity().findViewById(R.id.grap_menu);
            gridView.setVisibility(View.GONE);
            grapMenuLayout.setVisibility(View.VISIBLE);
            buildGrapMenu();
        } else if (menuItems != null && menuItems.size() > 0) {
            menuAdapter = new MenuAdapter(menuItems, getActivity());
            menuAdapter.setCallback(getDiagnoseCallback());
            menuAdapter.setFirstItem(firstItem);
            menuAdapter.setFirstItemToDiag(firstItemForDiag);
            menuAdapter.setType(menuType);
            if (isMenuClickable()) {
                menuAdapter.setListener(this);
            }
            gridView.setAdapter(menuAdapter);
            // Integer division halves the selection in landscape: firstItem 9 scrolls to 4 in
            // landscape and to 9 in portrait.
            int select = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? firstItem / 2 : firstItem;
            gridView.setSelection(select);
        }
        setupMenuButtons();

    }

    /**
     * 设置上下栏
     */
    private void setupMenuButtons() {
        // Bottom button 0 is translate and 1 is help; help stays visible only for menu types "310"
        // and "320".
        initBottomButtons(new String[]{}, new int[]{R.string.btn_translation, R.string.btn_help});
        if (!menuType.equals("310") && !menuType.equals("320")) {
            setButtonVisibility(1, false);
        }

        // The translate button shows only when status is above 1, the "is_provides_translation"
        // preference is true and the language is not ZH, TW, HK, EN or CN; only in that case does
        // initTranslateUi run.
        if (getDiagnoseCallback().getDiagnoseInfo().getDiagnoseStatue() > 1
                && PreferenceHelper.getInstance(getActivity()).getBoolean("is_provides_translation", false)) {
            String language = LanguageUtils2.getLanguage();

            if ((language.equalsIgnoreCase("ZH")
                    || language.equalsIgnoreCase("TW")
                    || language.equalsIgnoreCase("HK")
                    || language.equalsIgnoreCase("EN")
                    || language.equalsIgnoreCase("CN"))) {
                setButtonVisibility(getString(R.string.btn_translation), false);
            } else {
                setButtonVisibility(getString(R.string.btn_translation), true);
                initTranslateUi();
            }
        } else {
            setButtonVisibility(getString(R.string.btn_translation), false);
        }
    }

    @Override
    public void onBottomButtonClick(int index, View v) {
        super.onBottomButtonClick(index, v);
        switch (index) {
            // [Translation] or [Exit the translation]
            case 0:
                // 本次启动如果进行过翻译，在则进行切换，如果没有进行过，再进行翻译
                toggleTranslation();
                break;
            case 1:
                // [Help]
                helpDialog = new MessageDialog(getActivity());
                helpDialog.showText(getString(R.string.dialog_title_help),
                        getHelpText());
                break;
            default:
                break;
        }
    }

    /**
     * 实现翻译或退出翻译功能
     */

    private void toggleTranslation() {
        // When selected, it drops the translation map and resets the button. An empty menu does
        // nothing. Otherwise it selects the button and either starts a request, disabling the
        // button until a result comes back, or reapplies the cached map.
        if (isButtonSelected(0)) {// 当前处于翻译状态，退出翻译
            menuAdapter.setTranslationMap(null);
            menuAdapter.notifyDataSetChanged();
            setButtonSelected(0, false);
            setButtonEnabled(getString(R.string.btn_translation), true);
        } else if (menuItems == null || menuItems.size() == 0) {
        } else {
            setButtonSelected(0, true);
            // 如果已经翻译过一次，则不再进行翻译
            if (translatedMap == null) {
                // The abort flag and progress are reset before each run, so an earlier failure
                // cannot stop the new one.
                translationAborted = false;
                translateProgressBar.setProgress(0);
                translateDialog.show();
                // 点击翻译
                request(translateRequestCode);
                setButtonEnabled(getString(R.string.btn_translation), false);
            } else {
                menuAdapter.setTranslationMap(translatedMap);
                menuAdapter.notifyDataSetChanged();
                setButtonEnabled(getString(R.string.btn_translation), true);
            }
        }
    }

    /**
     * 翻译菜单标题
     */
    private Map<String, String> translateTitles() {
        // Walks the titles until the end or an abort. Empty titles and titles already in the map
        // only advance the progress; the others go to translate2 trimmed, and results are stored
        // under the untrimmed title. Progress is (index + 1) * 100 / size, so item 3 of 8 gives
        // 300 / 8 = 37.
        MLog.e("alexwu", "local lang： " + LanguageUtils2.getLanguage());
        final Map<String, String> translateMap = new HashMap<>();
        translateProgress = 0;
        for (int index = 0; index < menuItems.size() && !translationAborted; ++index) {
            final String title = menuItems.get(index).getTitle();
            if (!"".equals(title) && !translateMap.containsKey(title)) {
                final int position = index;
                TranslationUtil.getInstance().translate2(title.trim(), new TranslationUtil.TranslateListener() {

                    @Override
                    public void onSuccess(String msg) {
                        translateMap.put(title, msg);
                    }

                    @Override
                    public void onFail() {
                        // Sets the flag at once so the loop stops, and posts the failure message
                        // so the toast and button reset happen on the handler's thread.
                        translationAborted = true;
                        Message msg = translateHandler.obtainMessage(translateFailedWhat);
                        translateHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Uses the captured loop index, so each callback reports the progress of
                        // its own item.
                        translateProgress = (position + 1) * 100 / menuItems.size();
                        Message msg = translateHandler.obtainMessage(progressMsgWhat, translateProgress, 0);
                        translateHandler.sendMessage(msg);
                    }
                });

            } else {
                translateProgress = (index + 1) * 100 / menuItems.size();
                Message msg = translateHandler.obtainMessage(progressMsgWhat, translateProgress, 0);
                translateHandler.sendMessage(msg);
            }
        }
        return translateMap;
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Results that arrive after the fragment has been detached are ignored. Otherwise the
        // dialog is closed and the translate button restored.
        if (!isAdded()) {
            return;
        }
        switch (requestCode) {
            case translateRequestCode:
                translateDialog.dismiss();
                setButtonSelected(0, false);
                setButtonEnabled(getString(R.string.btn_translation), true); // 请求失败时还原翻译状态
                break;
            default:
                break;
        }
        super.onFailure(requestCode, state, result);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (!isAdded()) {
            return;
        }
        switch (requestCode) {
            case translateRequestCode:
                translateDialog.dismiss();
                menuAdapter.setTranslationMap(translatedMap);
                menuAdapter.notifyDataSetChanged();
                if (isAdded()) {
                    setButtonEnabled(getString(R.string.btn_translation), true);
                }
                break;
            default:
                break;
        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        DrawerManager.getInstance().initDrawer(getActivity(), false);
        // Rebuilds the drawer and gives the list focus each time the fragment resumes.
        gridView.requestFocus();
    }
}
