/*
 * Shows one diagnostic menu level passed in through fragment arguments, either as a scrolling list
 * driven by a menu adapter or, for an English UI whose menu holds all four fixed diagnostic
 * titles, as a grid of graphic tiles. onAttach reads the arguments, classifies the titles and
 * optionally numbers them; onActivityCreated later builds whichever view the resulting
 * graphic-mode flag selects. Row clicks, tile clicks and the back key become startSession calls on
 * the diagnose controller, with codes chosen by menu type and diagnose status. An optional
 * translate button fills a title map in a background request, sends progress and failure to the UI
 * thread through a Handler, and caches the map for later toggles. Short timer threads clear and
 * then restore isReady so key presses are ignored for a moment after creation and after each
 * click.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.renvenix.diagnose.Activity.diagnose.adapter.DiagnoseMenuAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.diagnose.Common.AppConstants;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.TranslateManager;
import com.renvenix.diagnose.config.ServerUrls;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.LoadingDialog2;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.FeedbackUtil;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.language.LanguageUtil;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.ToastUtils2;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;
import com.evratix.common.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the adapter's click callback so that list rows and graphic tiles both end in
 * onItemClick with a position in menuList.
 */
public class MenuFragment extends BaseDiagnoseFragment implements DiagnoseMenuAdapter.ItemClickListener {
    private DiagnoseMenuAdapter menuAdapter = null;
    private ListView gridView;
    private LinearLayout grapMenuLayout;
    private ArrayList<BasicMenuBean> menuList = null;
    /**
     * Percentage from 0 to 100, written by buildTranslationMap and its callbacks and sent as arg1
     * of MSG_PROGRESS.
     */
    int translateProgress;
    /**
     * Initial scroll position from the arguments; in landscape it is halved before use, so 7
     * becomes 3.
     */
    int firstItem = 0;
    /**
     * Gate for onKeyDown: false until 500 ms after onActivityCreated and for 1000 ms after each
     * item click, set back to true by short-lived threads.
     */
    private boolean isReady = false;
    private int selectedIndex = 0;
    /**
     * Appended after the selected index in the session payloads built by onItemClick.
     */
    int firstItemForDiag = 0;
    private boolean isTranslated = false;
    /**
     * Set only by prepareEnglishMenu; initMenuView reads it to choose graphic tiles or the list.
     */
    private boolean isGrapMenuMode = false;
    /**
     * The four titles that must all appear for graphic mode; specialTitles holds the three
     * optional ones and extraTitles those optional ones actually found.
     */
    private ArrayList<String> englishTitles = new ArrayList<String>();
    private ArrayList<String> extraTitles = new ArrayList<String>();
    private ArrayList<String> specialTitles = new ArrayList<String>();
    /**
     * Maps displayed title text to its position in menuList, so a tile label can be turned back
     * into the index that onItemClick expects.
     */
    private HashMap<String, Integer> titleIndexMap = new HashMap<>();
    /**
     * Items matching neither title set, shown as extra tiles three per row.
     */
    private ArrayList<BasicMenuBean> grapMenuList = new ArrayList<>();
    private LinearLayout readDtcLayout;
    private LinearLayout clearDtcLayout;
    private LinearLayout readDsLayout;
    private LinearLayout actuationTestLayout;
    private LinearLayout specialFunctionLayout;
    private LinearLayout freezeFrameLayout;
    private LinearLayout versionInfoLayout;
    /**
     * Cached translation result; stays null until a translation run finishes without a failure,
     * then is reused by later toggles.
     */
    private SerializableMap translationMap;
    /**
     * Set true by a failure callback; while true, the translation loop stops and doInBackground
     * does not cache its result.
     */
    private boolean isTranslating;
    private LoadingDialog2 translateDialog;
    private ProgressBar translateProgressBar;
    private Handler translateHandler;
    private static final int MSG_PROGRESS = 121212;
    private static final int REQUEST_TRANSLATE = 10086;
    private static final int MSG_FAILURE = 131313;
    private MessageDialog helpDialog;

    private String menuType;
    private String menuTitle;
    private String helpText;

    /**
     * Classifies titles only for an English UI; required titles are counted, optional ones go to
     * extraTitles and all others to grapMenuList.
     */
    private void prepareEnglishMenu() {
        if (!LanguageUtil.getLanguage().equalsIgnoreCase("EN")) {
            return;
        }

        initEnglishTitles();
        titleIndexMap.clear();
        grapMenuList.clear();
        extraTitles.clear();
        int count = 0;
        // A menu shorter than the required list skips classification, leaving count at 0, so list
        // mode is chosen.
        if (menuList != null && menuList.size() >= englishTitles.size()) {
            for (int ii = 0; ii < menuList.size(); ii++) {
                BasicMenuBean basicMenuBean = menuList.get(ii);
                String currentTitle = basicMenuBean.getTitle().trim();
                boolean isDiagTitle = false;
                for (int j = 0; j < englishTitles.size(); j++) {
                    String diagTitle = englishTitles.get(j);
                    if (currentTitle.equals(diagTitle)) {
                        isDiagTitle = true;
                        count++;
                        break;
                    }
                }
                if (!isDiagTitle){
                    if (specialTitles.contains(currentTitle)) {
                        extraTitles.add(currentTitle);
                    } else {
                        grapMenuList.add(basicMenuBean);
                    }
                }
            }
        }
        // Example: Read Fault Code, Clear Fault Code, Read Data Stream, Actuation Test, Special
        // Function and Live Data give count 4, put Special Function in extraTitles and Live Data
        // in grapMenuList, and turn graphic mode on. A repeated Read Fault Code would make count 5
        // and fall back to the list.
        if (count == englishTitles.size()) {
            isGrapMenuMode = true;
            // Raw and trimmed forms of each title both map to its index, so a tile label matching
            // either form resolves.
            for (int kk = 0; kk < menuList.size(); kk++) {
                titleIndexMap.put(menuList.get(kk).getTitle(), kk);
                titleIndexMap.put(menuList.get(kk).getTitle().trim(), kk);
            }
        } else {
            isGrapMenuMode = false;
        }
    }

    /**
     * The order of specialTitles matters because bindGrapMenu reads indices 0, 1 and 2 for the
     * three optional tiles.
     */
    private void initEnglishTitles() {
        englishTitles.clear();
        specialTitles.clear();
        /** The first four topics are used as the large image display */
        englishTitles.add("Read Fault Code");
        englishTitles.add("Clear Fault Code");
        englishTitles.add("Read Data Stream");
        englishTitles.add("Actuation Test");
        /** The following three topics are shown only when present in the menu */
        specialTitles.add("Special Function");
        specialTitles.add("Read Freeze Frame");
        specialTitles.add("Version Information");
    }

    /**
     * Called only when translation is offered, so the dialog, progress bar and handler exist only
     * in that case.
     */
    @SuppressLint("HandlerLeak")
    private void initTranslateDialog() {
        translateDialog = new LoadingDialog2(getActivity(), false, "", getString(R.string.diag_tip_translating),
                true);
        translateDialog.setCanceledOnTouchOutside(false);
        translateProgressBar = translateDialog.getProgressBar();

        translateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PROGRESS:
                        translateProgressBar.setProgress(msg.arg1);
                        break;
                    // Shows a toast, sets the stop flag, unchecks the toggle and re-enables the
                    // button, then falls through to default, which only breaks.
                    case MSG_FAILURE:
                        ToastUtils2.showToast(context, R.string.translation_failure);
                        isTranslating = true;
                        setTitleMenuItemChecked(0, false);
                        setTitleMenuTextEnabled(getString(R.string.btn_translation), true);
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public Object doInBackground(int requestId) throws HttpException {
        if (requestId == REQUEST_TRANSLATE) {
            Map<String, String> r = buildTranslationMap();
            if (!isTranslating) {
                translationMap = new SerializableMap();
                translationMap.setMap(r);
            }
        }
        return 0;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        if (!isAdded()) {
            return;
        }

        if (requestId == REQUEST_TRANSLATE) {
            translateDialog.dismiss();
            menuAdapter.setTitleMap(translationMap);
            menuAdapter.notifyDataSetChanged();
            if (isAdded()) {
                setTitleMenuTextEnabled(getString(R.string.btn_translation), true);
            }
        }

        super.onSuccess(requestId, result);
    }

    @Override
    public void onFailure(int requestId, int error, Object msg) {
        if (!isAdded()) {
            return;
        }

        if (requestId == REQUEST_TRANSLATE) {
            translateDialog.dismiss();
            setTitleMenuItemChecked(0, false);
            setTitleMenuTextEnabled(getString(R.string.btn_translation), true);
        }

        super.onFailure(requestId, error, msg);
    }

    /**
     * Toggle on title menu item 0. When checked, translations are removed. When unchecked, the
     * first use starts a background request and later uses apply the cached map. A null or empty
     * menu does nothing.
     */
    private void onTranslateClicked() {
        if (isTitleMenuItemChecked(0)) {
            menuAdapter.setTitleMap(null);
            menuAdapter.notifyDataSetChanged();
            setTitleMenuItemChecked(0, false);
        } else {
            if (menuList == null){
                return;
            }
            if (menuList.size() == 0){
                return;
            }
            setTitleMenuItemChecked(0, true);
            if (translationMap == null) {
                // Clears the stop flag so that a retry after a failure walks the whole menu again.
                isTranslating = false;
                translateProgressBar.setProgress(0);
                translateDialog.show();
                requestData(REQUEST_TRANSLATE);
                // The button stays disabled while the request runs and is re-enabled by onSuccess,
                // onFailure or the failure message.
                setTitleMenuTextEnabled(getString(R.string.btn_translation), false);
                return;
            } else {
                menuAdapter.setTitleMap(translationMap);
                menuAdapter.notifyDataSetChanged();
            }
        }

        setTitleMenuTextEnabled(getString(R.string.btn_translation), true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMenuView();
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                isReady = true;
            }
        }.start();
    }

    /**
     * Changes the beans in place, so the title at index 0, Read Fault Code, becomes [1]Read Fault
     * Code. In graphic mode the numbered title is also mapped, and the unnumbered keys stay in the
     * map.
     */
    private void prependNumbersToTitles() {
        if (menuList != null) {
            for (int ii = 0; ii < menuList.size(); ii++) {
                menuList.get(ii)
                    .setTitle("[" + (ii + 1) + "]" + menuList.get(ii).getTitle());
                if (isGrapMenuMode) {
                    titleIndexMap.put(menuList.get(ii).getTitle(), ii);
                }
            }
        }
    }

    public boolean shouldPrependNumbers() {
        return FormatUtils.isShowMenuIndex(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle bundle = getArguments();
        if (bundle != null) {
            menuList = (ArrayList<BasicMenuBean>) bundle.getSerializable("MenuList");
            if (FormatUtils.isGraphicMenuEnabled(getActivity())) {
                prepareEnglishMenu();
            }
            if (shouldPrependNumbers()) {
                prependNumbersToTitles();
            }
            firstItem = bundle.getInt("FirstItem");
            firstItemForDiag = bundle.getInt("FirstItemForDiag");
            menuType = bundle.getString("MenuType");
            menuTitle = bundle.getString("MenuTitle");
            helpText = (bundle.getString("MenuHelp"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isReady == false) return true;

        // Back key is pressed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!SpecialLogUploader.isFeedbackEnabled()) {
                if (!SpecialLogUploader.isAutoUploadEnabled()) {
                    getDiagnoseController().startSession(null, null, 5);
                    return true;
                }

                if (getDiagnoseController().getRunningInfoLocal().getDiagnoseStatue() == 1) {
                    if (!DiagnoseSession.getInstance().isExitPending()) {
                        return true;
                    }
                    DiagnoseSession.getInstance().setExitPending(false);
                    getDiagnoseController().startSession(null, null, 5);
                    return true;
                }
            }

            if (getDiagnoseController().getRunningInfoLocal().isDatastreamRecord()) {
                return true;
            }

            getDiagnoseController().showPage(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bottom items are translation at index 0 and help at index 1; help stays enabled only for
     * menu types 310 and 320.
     */
    private void setupButtons() {
        setBottomMenu(new String[] {}, new int[] {
                R.string.btn_translation, R.string.btn_help});

        if (!menuType.equals("310")
                && !menuType.equals("320")) {
            setRightMenuItemEnabled(1, false);
        }

        // Check the translate button's enablement
        if (getDiagnoseController().getRunningInfoLocal().getDiagnoseStatue() > 1
                && PreferenceHelper.getInstance(getActivity()).getBoolean("is_provides_translation", false)) {
            String lang = LanguageUtil.getLanguage();

            if (lang.equalsIgnoreCase("ZH") || lang.equalsIgnoreCase("TW") || lang.equalsIgnoreCase("HK")
                    || lang.equalsIgnoreCase("EN") || lang.equalsIgnoreCase("CN")) {
                setRightMenuTextEnabled(getString(R.string.btn_translation), false);
            } else {
                setRightMenuTextEnabled(getString(R.string.btn_translation), true);
                initTranslateDialog();
            }
        } else {
            setRightMenuTextEnabled(getString(R.string.btn_translation), false);
        }
    }

    /**
     * Matches the same two types that keep the help button enabled in setupButtons.
     */
    public boolean isSpecialMenuType() {
        return menuType.equals("310")
                        || menuType.equals("320");
    }

    public String getHelpText() {
        return helpText;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    /**
     * One listener serves every tile: it reads the text of child 1 of the clicked LinearLayout and
     * looks it up in titleIndexMap, and a label not in the map does nothing.
     */
    private void bindGrapMenu() {
        readDtcLayout = (LinearLayout) rootView.findViewById(R.id.ll_read_dtc);
        clearDtcLayout = (LinearLayout) rootView.findViewById(R.id.ll_clear_dtc);
        readDsLayout = (LinearLayout) rootView.findViewById(R.id.ll_read_ds);
        actuationTestLayout = (LinearLayout) rootView.findViewById(R.id.ll_actuation_test);
        specialFunctionLayout = (LinearLayout) rootView.findViewById(R.id.ll_special_function);
        freezeFrameLayout = (LinearLayout) rootView.findViewById(R.id.ll_read_freeze_frame);
        versionInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_version_information);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String menuTitle = "";
                if (view instanceof LinearLayout) {
                    TextView tv = (TextView) ((LinearLayout) view).getChildAt(1);
                    menuTitle +=  tv.getText();
                }
                if (titleIndexMap.containsKey(menuTitle)){
                    onItemClick(titleIndexMap.get(menuTitle));
                }
            }
        };
        readDtcLayout.setOnClickListener(clickListener);
        clearDtcLayout.setOnClickListener(clickListener);
        readDsLayout.setOnClickListener(clickListener);
        actuationTestLayout.setOnClickListener(clickListener);
        specialFunctionLayout.setOnClickListener(clickListener);
        freezeFrameLayout.setOnClickListener(clickListener);
        versionInfoLayout.setOnClickListener(clickListener);

        // Indices 0, 1 and 2 follow the order set in initEnglishTitles; an optional tile is hidden
        // unless its title was found in the menu.
        if (!extraTitles.contains(specialTitles.get(0))) {
            specialFunctionLayout.setVisibility(View.GONE);
        }

        if (!extraTitles.contains(specialTitles.get(1))) {
            freezeFrameLayout.setVisibility(View.GONE);
        }

        if (!extraTitles.contains(specialTitles.get(2))) {
            versionInfoLayout.setVisibility(View.GONE);
        }

        // Example with five items: the row for i=0 fills three slots and the row for i=3 fills
        // two. With four items, the row for i=3 has one slot, so the else branch adds it and skips
        // the third-slot step.
        int len = grapMenuList.size();

        // Remaining items are laid out three per row
        for (int i = 0; i < len; i += 3) {
            View itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_list_grap_menu, null);
            itemView.findViewById(R.id.ll_first)
                    .setOnClickListener(clickListener);
            ((TextView) itemView.findViewById(R.id.tv_first))
                    .setText(grapMenuList.get(i).getTitle());

            if (i + 1 < len) {
                itemView.findViewById(R.id.iv_second).setVisibility(
                        View.VISIBLE);
                itemView.findViewById(R.id.ll_second)
                        .setOnClickListener(clickListener);
                ((TextView) itemView.findViewById(R.id.tv_second))
                        .setText(grapMenuList.get(i + 1).getTitle());
            } else {
                grapMenuLayout.addView(itemView);
                continue;
            }
            if (i + 2 < len) {
                itemView.findViewById(R.id.iv_three).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.ll_three)
                        .setOnClickListener(clickListener);
                ((TextView) itemView.findViewById(R.id.tv_three))
                        .setText(grapMenuList.get(i + 2).getTitle());
            }

            grapMenuLayout.addView(itemView);
        }
    }

    /**
     * In TPMS or demo mode, or when the stored serial equals the demo device serial, it copies
     * tpms_save_sn into serialNo and login_token and login_cc into both the preferences and
     * ServerUrls. It then clears both global flags.
     */
    private void initMenuView() {
        String tpmsSaveSn = PreferenceHelper.getInstance(activity).getString("tpms_save_sn", "");
        String  serialNo = PreferenceHelper.getInstance(activity).getString("serialNo");
        if (ApplicationConfig.isTpms || ApplicationConfig.isDemo || (!TextUtils.isEmpty(serialNo)
                && ApplicationConfig.mDemo != null
                && serialNo.equals(ApplicationConfig.mDemo.getDevice_sn()))) {
            PreferenceHelper.getInstance(activity).putString("serialNo", tpmsSaveSn);
            ServerUrls.loginToken = PreferenceHelper.getInstance(activity).getString("login_token", "");
            ServerUrls.sessionKeyLabel = PreferenceHelper.getInstance(activity).getString("login_cc", "");
            PreferenceHelper.getInstance(activity).putString("token", ServerUrls.loginToken);
            PreferenceHelper.getInstance(activity).putString("user_id", ServerUrls.sessionKeyLabel);
        }

        ApplicationConfig.isDemo = false;
        ApplicationConfig.isTpms = false;

        gridView = (ListView) getActivity().findViewById(R.id.gridview_menu);

        if (isGrapMenuMode) {
            grapMenuLayout = (LinearLayout) getActivity().findViewById(R.id.grap_menu);
            gridView.setVisibility(View.GONE);
            grapMenuLayout.setVisibility(View.VISIBLE);
            bindGrapMenu();
        } else {
            // In list mode an adapter is created only for a non-empty menu, and rows respond to
            // clicks only when isMenuClickEnabled allows it.
            if (menuList != null) {
                if (menuList.size() > 0) {
                    menuAdapter = new DiagnoseMenuAdapter(menuList,getActivity());
                    menuAdapter.setCommandSender(getDiagnoseController());
                    menuAdapter.setDisplayMode(firstItem);
                    menuAdapter.setSequence(firstItemForDiag);
                    menuAdapter.setCarType(menuType);
                    if (isMenuClickEnabled()) {
                        menuAdapter.setItemClickListener(this);
                    }
                    gridView.setAdapter(menuAdapter);
                    // Orientation 2 is landscape, where the position is halved; for example,
                    // firstItem 9 selects 4.
                    gridView.setSelection(context.getResources().getConfiguration().orientation == 2 ? firstItem/2 : firstItem);
                }
            }
        }
        // init buttons
        setupButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        DrawerController.getInstance().initDrawerLayout(getActivity(), false);
        gridView.requestFocus();
    }

    @Override
    public void onItemClick(int menuSeq) {
        selectedIndex = menuSeq;
        if (selectedIndex != AppConstants.CURRENT_STATE_INDEX) {
            AppConstants.CURRENT_STATE_INDEX = -2;
        }
        getDiagnoseController().getRunningInfoLocal().setMenuSelectIndex(selectedIndex);
        isReady = false;
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                isReady = true;
            }
        }.start();

        // Types 330 and 340 send command 78 with "0" followed by the helper's two-character forms
        // of menuSeq and firstItemForDiag, in mode 3.
        if (menuType.equals("330")
                        || menuType.equals("340")) {
            getDiagnoseController().startSession("78", "0"
                            + ByteHexHelper.intToTwoHexString(menuSeq)
                            + ByteHexHelper.intToTwoHexString(firstItemForDiag),
                            3);
        } else {
            getDiagnoseController().setVisibility2(1);

            // Below status 2 the decimal index is sent in mode 17; otherwise the hex bytes of the
            // index and firstItemForDiag are sent in mode 3.
            if (getDiagnoseController().getRunningInfoLocal().getDiagnoseStatue() < 2) {
                getDiagnoseController().startSession(FeedbackUtil.getMenuListType(),
                        String.valueOf(selectedIndex), 17);
            } else {
                getDiagnoseController().startSession(FeedbackUtil.getMenuListType(), ByteHexHelper
                                .intToHexBytes(String.valueOf(selectedIndex))
                        + ByteHexHelper.intToHexBytes(String
                        .valueOf(firstItemForDiag)), 3);
            }
        }

    }

    /**
     * Uses the title from the arguments only when the diagnose library path exists and the title
     * is non-empty; otherwise it falls back to the default string resource.
     */
    public String getMenuTitle() {
        if (PathUtils.exists(DiagnoseConstants.DIAGNOSE_LIB_PATH) && !TextUtils.isEmpty(menuTitle)) {
            return menuTitle;
        }
        return getString(R.string.tcar_menu_title);
    }

    @Override
    public void onBottomClick(int menuId, View view) {
        super.onBottomClick(menuId, view);
        switch (menuId) {
            case 0:
                onTranslateClicked();
                break;
            case 1:
                helpDialog = new MessageDialog(getActivity());
                helpDialog.showWithMessage(getString(R.string.dialog_title_help), getHelpText());
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Requests a translation of each trimmed non-empty title and stores each result under the
     * untrimmed title. Progress is (index+1)*100/size, so the third of eight items gives 37.
     */
    private Map<String, String> buildTranslationMap() {
        LogUtils.log("jsmith", "local lang： " + LanguageUtil.getLanguage());
        final Map<String, String> translations = new HashMap<String, String>();
        translateProgress = 0;

        for (int i = 0; i < menuList.size(); i++) {
            if (isTranslating)
                break;

            final String title = menuList.get(i).getTitle();

            // The duplicate check sees only titles whose result has already been put into the map.
            if (!"".equals(title) && !translations.containsKey(title)) {
                final int index = i;
                TranslateManager.getInstance().translate(title.trim(), new TranslateManager.TranslateCallback() {
                    @Override
                    public void onResult(String result) {
                        translations.put(title, result);
                    }

                    @Override
                    public void onComplete() {
                        translateProgress = (index + 1) * 100 / menuList.size();
                        Message msg = translateHandler.obtainMessage(MSG_PROGRESS, translateProgress, 0);
                        translateHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure() {
                        // Stops further iterations and keeps doInBackground from caching this run.
                        isTranslating = true;
                        Message msg2 = translateHandler.obtainMessage(MSG_FAILURE);
                        translateHandler.sendMessage(msg2);
                    }
                });
            }
            else {
                // Empty or already requested titles only advance the progress
                translateProgress = (i + 1) * 100 / menuList.size();
                Message msg3 = translateHandler.obtainMessage(MSG_PROGRESS, translateProgress, 0);
                translateHandler.sendMessage(msg3);
            }
        }
        return translations;
    }
}
