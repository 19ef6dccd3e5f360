/*
 * Shows live data-stream values as pages of small graphs in a ViewPager, plus a large
 * single-stream graph and a combined graph for a chosen subset of streams. onActivityCreated reads
 * the arguments first, then builds GraphPageView pages keyed by page number, wires the views and
 * sets up the pager, so page counts exist before any text or adapter uses them. Samples arrive
 * through onDataReceived, which may hold them back while a different data-stream block is awaited,
 * and updateData then routes them to the visible pages, the combined view or the single graph,
 * depending on which is shown. Page changes from the arrows, from swipes or from the activity's
 * scroll listener all end in onPageSelected, which moves currentPage and dataStreamPage and asks
 * the activity for data. In drawer mode, DrawerController supplies checks and select-all through
 * onItemChecked and onSelectAll, and the fragment keeps selectedIndexes and customSelected in step
 * with the drawer titles.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.DataStreamListAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.DiagnosePagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.datastream.ChartCallbacks;
import com.renvenix.diagnose.Activity.diagnose.datastream.CombinedGraphPage;
import com.renvenix.diagnose.Activity.diagnose.graph.DiagnoseCallback;
import com.renvenix.diagnose.Activity.diagnose.graph.GraphPageView;
import com.renvenix.diagnose.Activity.diagnose.graph.SingleGraphView;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerFragment;
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.diagnose.Common.DiagnoseFlags;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.MaxMinDialog;
import com.renvenix.diagnose.widget.dialog.MyViewPager;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.diagnose.remote2.DiagnoseUiDispatcher.ScrollListener;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据流曲线视图
 *
 */
public class DataStreamGraphFragment extends DiagnoseBaseFragment2 implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        DiagnoseCallback,
        ChartCallbacks.SingleGraphListener, DrawerController.SelectionProvider,
        DrawerController.DrawerStateListener {

    private static final String TAG = "GraphGridFragment";

    /**
     * Pager found in initViews3; it can scroll unless the screen is locked, and setScrollEnabled
     * inverts its argument before passing it on, so edit mode can freeze paging.
     */
    private MyViewPager graphViewPager;

    /**
     * 掩码中已启用的数据流索引
     */
    private List<Integer> maskedIndexes = new ArrayList<>();

    /**
     * page number -> graph page
     */
    private Map<Integer, GraphPageView> pageMap = new LinkedHashMap<Integer, GraphPageView>();

    /**
     * dataStreamCount 为数据流总数，dataStreamPage 为当前数据流页
     */
    private int dataStreamCount, dataStreamPage;

    /************************* PAGING RELATED ***********************/


    private int datastreamPageCount;

    /***************** SINGLE GRAPH RELATED ***********************/

    /**
     * number of graphs shown on each page
     */
    private static int itemsPerPage = 15;

    private static Boolean updateFlag = false;

    /**
     * PAGE
     */
    private int currentPage, pageCount;

    // page Text for Large Graph View

    private TextView totalPageText, currentPageText, singleStandValue,
            customStandValue;

    /**
     * Becomes true once the single graph has been given its stream, colour, standard-value
     * visibility and unit status; updateData does that setup only while this is false, and
     * initViews3 clears it when it replaces the single graph.
     */
    private boolean standValueShown = false;

    /**
     * Static, so it is shared by every instance; true while the single graph is being fed, and
     * onItemChecked ignores page checks while it is set.
     */
    private static boolean dataLoaded = false;

    /**
     * Large graph for one stream, rebuilt on each initViews3 call and attached to the
     * rl_large_graph layout.
     */
    private SingleGraphView singleGraphView;

    /**
     * Graph drawing several selected streams together; setupCustomCombine replaces it, and its
     * isShown state decides where updateData sends samples.
     */
    private CombinedGraphPage customCombineView;

    /**
     * Optional title-to-display-name map from the last accepted sample; getTitles uses a mapped
     * name only when the mapping is non-empty.
     */
    private SerializableMap serializedMap = null;

    /**
     * Receives status key codes (graph hidden, unit or no unit, combined shown, edit exit) through
     * handleKeyUp; onDestroy unlinks it in both directions.
     */
    private DiagnoseCallback callback;

    /**
     * Pager page that setupPager wants shown; onResume applies it because the pager may not take a
     * current item before then, and -1 means nothing is pending.
     */
    private int pendingPage = -1;

    /**
     * Last sample received, kept so reloadData can replay it through onDataReceived after a
     * selection or mode change.
     */
    private long timestamp;
    /**
     * Flat list of stream beans from the last accepted sample, used to read units and to compare
     * titles, units and help texts when deciding whether a new block has arrived.
     */
    private List<BasicDataStreamBean> dataStreamBeans;
    /**
     * One list of samples per data stream; the first bean of each list supplies the stream title.
     */
    private List<ArrayList<BasicDataStreamBean>> dataStreamGroups;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * When true, the drawer shows customSelected instead of selectedIndexes; applySelection paths
     * set it and leaving the combined view clears it.
     */
    private boolean useCustomSelection = false;
    /**
     * Page-relative indexes shown in the combined view in drawer mode, kept in ascending order by
     * addSortedIndex.
     */
    private ArrayList<Integer> customSelected = new ArrayList<Integer>();
    /**
     * Page-relative indexes checked in the drawer; resetSelectedIndexes refills it with every
     * stream of the current data-stream page.
     */
    private ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();

    /**
     * Chooses the paging scheme: "900" pages by data-stream blocks of DATASTREAM_PAGE streams, any
     * other value pages over the masked indexes.
     */
    private String showType = "";

    /**
     * Rebuilds maskedIndexes from the mask string, one entry per character equal to "1", so the
     * mask "1011" gives [0, 2, 3].
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        // Cleared first so a recreated view does not append the same indexes a second time.
        if (maskedIndexes != null) {
            maskedIndexes.clear();
        }
        if (bundle != null ) {
            String mask = bundle.getString("DataStreamMask");
            for (int i = 0; i < mask.length(); i++) {
                if (("" + mask.charAt(i)).equals("1")) {
                    maskedIndexes.add(i);
                }
            }
            // Show type, current data-stream page, total stream count and the have-value flag all
            // come from the fragment arguments.
            showType = bundle.getString("DataStreamShow_Type");
            dataStreamPage = bundle.getInt("DataStreamCurPage");
            dataStreamCount = bundle.getInt("DataStreamCount");
            haveValueStatus = bundle.getString("DataStreamShow_HaveValueStatus");
        }
    }

    /**
     * Order matters: arguments and itemsPerPage must be set before page counting, pages before
     * initViews3 writes the total page text, and views before setupPager attaches the adapter and
     * updates arrows.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        readArguments();

        // itemsPerPage is static, so this value from DiagnoseFlags applies to every instance of
        // the fragment.
        itemsPerPage = DiagnoseFlags.getGraphCountPerPage();

        /***************************************
         * Refresh the current visible item positions
         ***********************************/
        if (diagnoseActivity.isVisiblePositionEnabled()) {
            // Reports the first page's range, from 0 to itemsPerPage, as the visible streams.
            DiagnoseProcessInfoUtil.getInstance().setVisiblePosition(0, itemsPerPage, true);
        }

        /** calculate the pageCount based on masked array */
        initPageCount();

        initViews3();

        setupPager();

        // Outside drawer mode a single stream is opened straight in the large graph.
        if (!drawerMode) {
            checkSinglePage();
        }

        // The scroll listener is registered only while the diagnose status is below 2; it lets the
        // activity move the pager through pageSwitchListener.
        if(diagnoseActivity != null && diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() < 2)
            diagnoseActivity.getDeviceInfo().setScrollListener(pageSwitchListener);

        if (drawerMode) {
            // Drawer mode starts with every stream of the page selected and registers this
            // fragment as the drawer's selection provider.
            refreshSelectionView(true, false);

            if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW))
                DiagnoseProcessInfoUtil.getInstance().setRefForGrapShow(selectedIndexes);
        }

        // The superclass call comes last, after all views and pages exist.
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Wraps pageMap in the pager adapter and works out which pager page holds the current
     * data-stream block.
     */
    private void setupPager() {
        // configure array & view pager
        DiagnosePagerAdapter adapter = new DiagnosePagerAdapter(pageMap);
        graphViewPager.setAdapter(adapter);
        // Pages per block are DATASTREAM_PAGE / itemsPerPage rounded up, multiplied by
        // dataStreamPage; were DATASTREAM_PAGE 40 with 15 graphs per page, that is 3 pages per
        // block, so dataStreamPage 2 starts at pager page 6.
        currentPage = ((DiagnoseConstants.DATASTREAM_PAGE % itemsPerPage == 0)
                ? (DiagnoseConstants.DATASTREAM_PAGE / itemsPerPage)
                : (DiagnoseConstants.DATASTREAM_PAGE / itemsPerPage + 1)) * dataStreamPage;
        pendingPage = currentPage;

        updateArrows();
    }

    /**
     * Re-registers the page listener, clearing first so it is never added twice, then jumps to the
     * pending page and syncs the page number text.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (graphViewPager != null) {
            graphViewPager.clearOnPageChangeListeners();
            graphViewPager.addOnPageChangeListener(this);
            int currentItem = graphViewPager.getCurrentItem();
            if (pendingPage != -1) {
                if (pendingPage != currentItem) {
                    graphViewPager.setCurrentItem(pendingPage);
                }
            }
            if (currentPageText != null)
                currentPageText
                    .setText(String.valueOf(graphViewPager.getCurrentItem() + 1));
            pendingPage = -1;
        }

        updateArrows();
    }

    /**
     * calculate the pageCount based on masked array
     */
    private void initPageCount() {
        // Outside "900" only masked streams get graphs; "900" pages over the full stream count
        // because its pages are split by data-stream block.
        int numDataStreams = (!showType.equals("900")) ? maskedIndexes.size()
            : dataStreamCount;
        buildPages(numDataStreams);

    }

    /**
     * Called when a graph inside a page is tapped: step is that page's start index and index is
     * the graph's position within the page, mapped through selectedIndexes.
     */
    private GraphPageView.PageDataListener pageDataListener = new GraphPageView.PageDataListener() {

        @Override
        public void onItemSelected(int step, int index, List<BasicDataStreamBean> list) {

            // A tap beyond the current selection is ignored.
            if (index > selectedIndexes.size() - 1)
                return;

            int dataIndex = selectedIndexes.get(index);

            // The page start is added except for "900" without recording or all-choice data, where
            // indexes stay relative to the current block.
            if (!(showType.equals("900") && !(diagnoseActivity.getRunningInfoLocal()
                .isDatastreamRecord()
                || DiagnoseConstants.isReqAllChoiceData()))) {
                dataIndex += step;
            }

            // In drawer mode a tap opens the combined view with only that stream instead of the
            // single graph.
            if (drawerMode) {
                customSelected.clear();
                customSelected.add(selectedIndexes.get(index));
                useCustomSelection = true;
                applySelection();
                return;
            }

            // The first bean's trimmed unit decides both whether a unit axis is shown and which
            // status key the callback receives.
            String unit = list.get(0).getUnit().trim();
            singleGraphView.setDataStream(dataIndex, com.renvenix.diagnose.module.diagnose.DataStreamConfig.getSeriesColor(index),
                !unit.isEmpty());
            singleGraphView.setStandardVisible(haveValueStatus.compareToIgnoreCase("1") == 0);
            standValueShown = true;
            int status = (unit.isEmpty()) ? SignatureRequestModel.KEY_SINGLE_GRAPH_NO_UNIT
                : SignatureRequestModel.KEY_SINGLE_GRAPH_UNIT;
            if (callback != null) {
                callback.handleKeyUp(status, null);
            }
            singleGraphView.updateSingleData(list, timestamp, serializedMap);

            singleGraphView.show();
            dataLoaded = true;
        }
    };

    /**
     * builds the graph pages, keyed by page number
     */
    private void buildPages(int dsTotalNum) {
        // pageCount is the stream total divided by itemsPerPage, rounded up; 32 streams at 15 per
        // page give 3 pages.
        pageMap.clear();
        pageCount = (dsTotalNum % itemsPerPage > 0)
                ? (dsTotalNum / itemsPerPage) + 1
                : (dsTotalNum / itemsPerPage);
        // The stored "productType" preference, empty by default, is handed to every page.
        String collTime = PreferenceHelper.getInstance(getActivity()).getString(
                "productType", "");

        if (!showType.equals("900")) {

            // The all-info-new show type builds exactly one page.
            int generatePageCount = pageCount;
            if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
                generatePageCount = 1;
            }

            // step is the running start index; all pages hold itemsPerPage except the last, which
            // takes the remainder, so 32 streams give pages of 15, 15 and 2 with steps 0, 15 and
            // 30.
            for (int i = 0, sampleIndex = 0; i < generatePageCount; i++) {
                // default values
                int step = 0, itemCount = itemsPerPage;

                step = sampleIndex;

                // if last page
                if (generatePageCount == i + 1)
                    itemCount = dsTotalNum - i * itemsPerPage;
                // The second argument is the data-stream block the page falls in, (i *
                // itemsPerPage) / DATASTREAM_PAGE.
                GraphPageView page = new GraphPageView(getActivity(),
                    ((i * itemsPerPage) / DiagnoseConstants.DATASTREAM_PAGE), step,
                    itemCount, pageDataListener, collTime, showType, diagnoseIdle, diagnoseActivity);

                page.setMultiGraph(true);
                page.setSelectable(true);

                pageMap.put(i, page);
                sampleIndex += itemCount;
            }
        } else {
            // For "900" streams arrive in blocks of DATASTREAM_PAGE; rest is the size of a final
            // partial block, zero when the total divides evenly.
            int rest = dsTotalNum % DiagnoseConstants.DATASTREAM_PAGE;

            // pages per data stream file
            int dsFiles = DiagnoseConstants.DATASTREAM_PAGE / itemsPerPage
                    + (DiagnoseConstants.DATASTREAM_PAGE % itemsPerPage > 0 ? 1
                    : 0);
            int restFiles = (rest % itemsPerPage > 0) ? (rest / itemsPerPage + 1)
                    : (rest / itemsPerPage);

            // datastreamPageCount is the number of blocks, total / DATASTREAM_PAGE rounded up.
            datastreamPageCount = dsTotalNum / DiagnoseConstants.DATASTREAM_PAGE;
            datastreamPageCount = (dsTotalNum % DiagnoseConstants.DATASTREAM_PAGE > 0)
                    ? (datastreamPageCount + 1)
                    : datastreamPageCount;

            // Full blocks contribute dsFiles pages each and the partial block restFiles; for 100
            // streams, a block of 40 and 15 per page: rest 20, dsFiles 3, restFiles 2, 3 blocks,
            // so 2 + 2 * 3 = 8 pages.
            pageCount = (restFiles > 0)
                    ? (restFiles + (datastreamPageCount - 1) * dsFiles)
                    : (datastreamPageCount * dsFiles);
            // With no partial block every block is laid out the same way and page keys run on
            // across blocks.
            if ((restFiles <= 0) && (rest <= 0)) {
                if ((rest == 0) && (restFiles == 0)) {
                    for (int dsFile = 0, page_count = 0; dsFile < datastreamPageCount; dsFile++) {
                        // sampleIndex restarts at 0 for each block because a page's data is
                        // indexed within its own block.
                        for (int i = 0, sampleIndex = 0; i < dsFiles; i++) {
                            // default values
                            int step = 0;
                            int itemCount = itemsPerPage;

                            step = sampleIndex;

                            // if last page
                            if (dsFiles == i + 1)
                                itemCount = ((DiagnoseConstants.DATASTREAM_PAGE % itemsPerPage > 0)
                                        ? (DiagnoseConstants.DATASTREAM_PAGE % itemsPerPage)
                                        : itemsPerPage);

                            GraphPageView page = new GraphPageView(
                                getActivity(), dsFile, step, itemCount,
                                pageDataListener, collTime, showType,
                                diagnoseIdle, diagnoseActivity);

                            page.setMultiGraph(true);
                            page.setSelectable(true);

                            pageMap.put(page_count++, page);
                            sampleIndex += itemCount;
                        }
                    }
                }
            } else {
                // With a partial block, every block but the last gets the full dsFiles pages.
                for (int dsFile = 0, page_count = 0; dsFile < datastreamPageCount - 1; dsFile++) {

                    for (int i = 0, sampleIndex = 0; i < dsFiles; i++) {

                        // default values
                        int step = 0;
                        int itemCount = itemsPerPage;

                        step = sampleIndex;
                        // if last page
                        if (dsFiles == i + 1)
                            itemCount = ((DiagnoseConstants.DATASTREAM_PAGE % itemsPerPage > 0) ? (DiagnoseConstants.DATASTREAM_PAGE % itemsPerPage)
                                    : itemsPerPage);

                        GraphPageView page = new GraphPageView(getActivity(),
                            dsFile, step, itemCount, pageDataListener,
                            collTime, showType, diagnoseIdle, diagnoseActivity);

                        page.setMultiGraph(true);
                        page.setSelectable(true);
                        pageMap.put(page_count++, page);

                        sampleIndex += itemCount;
                    }

                }

                // pages of the last data stream file
                for (int i = 0, sampleIndex = 0, page_count = (datastreamPageCount - 1)
                        * dsFiles; i < restFiles; i++, page_count++) {
                    int step = 0;
                    int itemCount = itemsPerPage;

                    step = sampleIndex;
                    // if last page
                    if (restFiles == i + 1)
                        itemCount = (rest - itemsPerPage * i);

                    // create graph page
                    GraphPageView page = new GraphPageView(getActivity(),
                            datastreamPageCount - 1, step, itemCount,
                            pageDataListener, collTime, showType, diagnoseIdle, diagnoseActivity);
                    page.setMultiGraph(true);
                    page.setSelectable(true);
                    pageMap.put(page_count, page);
                    sampleIndex += itemCount;
                }

            }
        }
    }

    /**
     * Only inflates the layout; initViews3 later looks the widgets up through the activity.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gridview_graph, container, false);
    }

    /**
     * A single data stream is opened straight in the large graph.
     */
    private void checkSinglePage() {
        if (dataStreamCount == 1 && singleGraphView != null) {
            singleGraphView.show();
        }
    }

    /**
     * Replaces the combined view; if the old one was on screen it is hidden and the selection is
     * reapplied, so the user still sees a combined graph afterwards.
     */
    private void setupCustomCombine() {
        RelativeLayout customLayout = (RelativeLayout) (getActivity().findViewById(R.id.rl_customCombine));

        boolean toggled = false;
        if (customCombineView != null) {
            if (customCombineView.isShown()) {
                customCombineView.hide();
                toggled = true;
            }
            customCombineView = null;
        }

        customCombineView = new CombinedGraphPage(getActivity(), customLayout, diagnoseIdle);

        customCombineView.setStandardVisible(haveValueStatus
            .compareToIgnoreCase("1") == 0);
        customCombineView.setMeasureListener(this);

        if (toggled)
            applySelection();
    }

    /**
     * Replaces the single and combined graph views and wires the page number texts and arrows; it
     * relies on pageCount already being computed.
     */
    private void initViews3() {
        diagnoseActivity.getRunningInfoLocal().setDataStreamJumpType(1);

        graphViewPager = (MyViewPager) (getActivity().findViewById(R.id.gridGraphContainer));
        // Paging is disabled while the screen is locked.
        graphViewPager.setScrollable(!FormatUtils.isScreenLocked(context));

        RelativeLayout largeGraphLayout = (RelativeLayout) (getActivity()
            .findViewById(R.id.rl_large_graph));

        customStandValue = (TextView) (getActivity()
            .findViewById(R.id.custom_stand_value));

        singleStandValue = (TextView) (getActivity()
            .findViewById(R.id.single_graph_stand_value));

        // Standard-value labels are shown only when haveValueStatus equals "1", ignoring case.
        if (haveValueStatus.compareToIgnoreCase("1") == 0) {
            customStandValue.setVisibility(View.VISIBLE);
            singleStandValue.setVisibility(View.VISIBLE);
        } else {
            customStandValue.setVisibility(View.GONE);
            singleStandValue.setVisibility(View.GONE);
        }

        // A previous single graph is hidden and detached before a new one is made, so only one
        // listens for measurements.
        if (singleGraphView != null) {

            if (singleGraphView.isShown()) {
                singleGraphView.hide();
            }

            singleGraphView.setMeasureListener(null);
            singleGraphView = null;
            standValueShown = false;
        }
        singleGraphView = new SingleGraphView(getActivity(), largeGraphLayout);
        singleGraphView.setScalable(true);
        singleGraphView.setMeasureListener(this);

        setupCustomCombine();

        /**
         * add text page & config-onclick for large_graph_page
         */

        currentPageText = (TextView) (getActivity()
            .findViewById(R.id.tv_page_number_current));
        totalPageText = (TextView) (getActivity()
            .findViewById(R.id.tv_page_number_total));
        totalPageText.setText(String.valueOf(pageCount));
        currentPageText.setText("1"); // default

        rightArrow = (TextView) (getActivity()
            .findViewById(R.id.ds_right_arrow));
        leftArrow = (TextView) (getActivity().findViewById(R.id.ds_left_arrow));

        // The arrows only ask the pager to move; onPageSelected then updates currentPage, the
        // texts and the arrows. Fast double clicks are dropped.
        rightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (com.renvenix.diagnose.Common.CommonUtils2.isFastDoubleClick(v))
                    return;

                if (currentPage < pageCount && graphViewPager != null) {
                    graphViewPager.setCurrentItem(currentPage + 1);
                }

            }

        });

        leftArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (com.renvenix.diagnose.Common.CommonUtils2.isFastDoubleClick(v))
                    return;

                if (currentPage > 0 && graphViewPager != null) {
                    graphViewPager.setCurrentItem(currentPage - 1);
                }

            }

        });
    }
    private TextView rightArrow, leftArrow;

    /**
     * Enables each arrow by page bounds: with 3 pages, page 0 enables only the right arrow and
     * page 2 only the left one. Edit mode disables both, and the single-page all-info-new type
     * leaves them unchanged.
     */
    private void updateArrows() {

        if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
            return;
        }

        if (editMode) {
            leftArrow.setEnabled(false);
            rightArrow.setEnabled(false);

            return;
        }

        if (currentPage > 0)
            leftArrow.setEnabled(true);
        else
            leftArrow.setEnabled(false);

        if (currentPage < pageCount - 1) {

            rightArrow.setEnabled(true);
        } else {

            rightArrow.setEnabled(false);
        }
    }

    /**
     * When the fragment is hidden, an open combined view is closed as if back were pressed and
     * nothing more is done; otherwise the drawer button follows the diagnose status and the
     * callback is told the graph is hidden.
     */
    @Override
    public void handleVisibilityChange(boolean visible) {
        if (!visible) {
            if (customCombineView.isShown()) {
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                return;
            } else if (drawerMode) {
                if(diagnoseActivity == null || diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() != 0)
                    com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setButtonVisible(true);
                else
                    com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setButtonVisible(false);
            }

            if (callback != null)
                callback.handleKeyUp(SignatureRequestModel.KEY_GRAPH_HIDDEN, null);
        }
    }

    /**
     * Picks the sample lists for the combined view: all of them for all-info-new, otherwise the
     * drawer's customSelected or the current page's checks.
     */
    private List<ArrayList<BasicDataStreamBean>> selectedData(
            List<ArrayList<BasicDataStreamBean>> list) {

        List<ArrayList<BasicDataStreamBean>> selectedData = new ArrayList<ArrayList<BasicDataStreamBean>>();
        if (list == null) {
            return selectedData;
        }
        if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
            selectedData.addAll(list);
            return selectedData;
        }

        try {
            ArrayList<Integer> selected = drawerMode ? customSelected
                    : pageMap.get(currentPage).getSelectedIndexes();

            if (selected != null) {
                for (int i = 0; i < selected.size(); i++) {
                    // "900" with recording or all-choice data indexes from dataStreamPage *
                    // itemsPerPage; every other case uses the current page's start index.
                    ArrayList<BasicDataStreamBean> toAdd = showType
                            .equals("900")
                            && (diagnoseActivity.getRunningInfoLocal()
                                .isDatastreamRecord() || DiagnoseConstants.isReqAllChoiceData())
                            ? list
                                    .get((dataStreamPage * itemsPerPage
                                            + selected.get(i)))
                            : list.get((pageMap.get(currentPage).getStartIndex()
                                    + selected.get(i)));

                    selectedData.add(toAdd);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectedData;
    }

    private void sendToCombine(List<ArrayList<BasicDataStreamBean>> list,
            long timestamp, SerializableMap serialMap) {

        customCombineView.updateCombinedData(selectedData(list), timestamp, serialMap);
    }

    /**
     * Refreshes pages from currentPage - 2 up to currentPage, clamped to the page range; with
     * currentPage 4 of 8 that is pages 2, 3 and 4.
     */
    private void refreshPages(List<ArrayList<BasicDataStreamBean>> list,
            long timestamp, SerializableMap serialMap) {
        // refresh the pages around the current one
        int numBefore = (currentPage - 2 > 0) ? (currentPage - 2) : 0;
        int numAfter = (currentPage + 1 < pageCount) ? (currentPage + 1)
                : pageCount;

        GraphPageView page = null;
        for (int i = numBefore; i < numAfter; i++) {
            page = pageMap.get(i);
            // In drawer mode the page matching dataStreamPage draws only the drawer-selected
            // streams.
            if (drawerMode && i == dataStreamPage) {
                page.refreshSelectedData(list, timestamp, serialMap, selectedIndexes);
                page.setSelectedCount(selectedIndexes.size());
            } else {
                page.refreshData(list, timestamp, serialMap);
            }
        }

        // The visible range is then reported from the current page's start and item count.
        page = pageMap.get(currentPage);
        if (page != null) {
            updateRange(page.getStartIndex(), page.getItemCount());
        }
    }

    /**
     * "900" path: only the current page is refreshed, with the block size and recording flag so it
     * can map block-relative data.
     */
    private void updatePage(List<ArrayList<BasicDataStreamBean>> list,
            long timestamp, boolean isDatastreamRecord, SerializableMap serialMap) {
        GraphPageView page = pageMap.get(currentPage);
        if (page != null) {
            if (!drawerMode) {
                page.refreshPagedSelectedData(list, timestamp, dataStreamCount,
                        DiagnoseConstants.DATASTREAM_PAGE, isDatastreamRecord, serialMap, selectedIndexes);
                page.setSelectedCount(selectedIndexes.size());
            } else {
                // updatePage for combine view
                page.refreshPagedData(list, timestamp, dataStreamCount,
                        DiagnoseConstants.DATASTREAM_PAGE, isDatastreamRecord, serialMap);
            }

            // The range uses the page's absolute start index, not its start inside the block.
            updateRange(page.getAbsoluteStartIndex(), page.getItemCount());
        }
    }

    /**
     * Undoes the registrations made while the view was alive: scroll listener, pager listener,
     * drawer provider and drawer listener, and closes any open overlay.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();

        if (diagnoseActivity != null)
            diagnoseActivity.getDeviceInfo()
                .clearScrollListener();

        if (graphViewPager != null)
            graphViewPager.clearOnPageChangeListeners();

        if (singleGraphView != null && singleGraphView.isShown())
            singleGraphView.hide();

        if (customCombineView != null && customCombineView.isShown())
            customCombineView.hide();

        if (maskedIndexes != null)
            maskedIndexes.clear();

        if (editMode)
            editMode = false;

        if (com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().isButtonVisible()) {
            com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setButtonVisible(false);
            com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().removeSelectionProvider(this);
        }

        // Same condition as in refreshSelectionView, so the drawer listener is removed exactly
        // when it was added.
        if (itemsPerPage > 15 || showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
            com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().removeDrawerListener(this);
        }

    }

    /**
     * Releases every page and drops the map, then unlinks the callback and measure listeners so no
     * view keeps this fragment.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        if (pageMap != null) {
            for (Integer key : pageMap.keySet()) {
                GraphPageView view = pageMap.get(key);
                if (view != null) {
                    view.release();
                }
            }
            pageMap.clear();
            pageMap = null;
        }

        if (callback != null) {
            callback.setCallback(null);
            callback = null;
        }

        if (singleGraphView != null) {
            singleGraphView.setMeasureListener(null);
            singleGraphView = null;
        }

        if (customCombineView != null) {
            customCombineView.setMeasureListener(null);
            customCombineView = null;
        }

    }

    /**
     * Selects every stream on the current data-stream page: a full page, or the remainder on the
     * last one; 32 streams, 15 per page and dataStreamPage 2 give [0, 1].
     */
    private void resetSelectedIndexes() {
        selectedIndexes.clear();
        int count = dataStreamCount / itemsPerPage > dataStreamPage ? itemsPerPage
                : dataStreamCount - dataStreamPage * itemsPerPage;
        for (int i = 0; i < count; i++) {
            selectedIndexes.add(i);
        }
    }

    /**
     * whether the single graph view is currently fed with data
     */
    public static boolean isDataLoaded() {
        return dataLoaded;
    }

    /**
     * Writes the static flag while holding the lock of its current Boolean value.
     */
    public static void setUpdateFlag(boolean flag) {
        synchronized (updateFlag) {
            updateFlag = flag;
        }
    }

    /**
     * returns the absolute position of each ds in the overall count
     */
    private int toAbsoluteIndex(int relativePos) {
        int step = 0;

        if (showType.equals("900")) {
            if (diagnoseActivity.getRunningInfoLocal()
                .isDatastreamRecord() || DiagnoseConstants.isReqAllChoiceData()) {
                step = (itemsPerPage * dataStreamPage);
            }
        } else {
            step = (itemsPerPage * dataStreamPage);
        }

        return step + relativePos;
    }

    /**
     * Set when a page change asks for another data-stream block; while set, onDataReceived holds
     * samples back until the data no longer matches the old block.
     */
    private boolean needsRefresh = false;

    /**
     * Set by refreshSelectionView; updateData clears it once the data looks complete and then
     * refreshes the drawer once.
     */
    private boolean firstLoad = true;

    /**
     * titles of the data streams on the current page
     */
    private ArrayList<String> getTitles(List<ArrayList<BasicDataStreamBean>> list) {

        ArrayList<String> titles = new ArrayList<String>();

        if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
            try {
                int size = list.size();

                for (int i = 0; i < size; i++) {

                    BasicDataStreamBean beans = list.get(i).get(0);
                    String name = beans.getTitle();

                    if (serializedMap != null && serializedMap.getMap() != null) {
                        name = TextUtils.isEmpty(serializedMap.getMap().get(beans.getTitle()))
                            ? beans.getTitle() : serializedMap.getMap().get(beans.getTitle());
                    }

                    titles.add(name);
                }
                return titles;
            } catch (Exception e) {
                e.printStackTrace();
                return titles;
            }
        }


        int size = itemsPerPage;
        // On the last data-stream page only the remaining streams are counted, as in
        // resetSelectedIndexes.
        if (dataStreamCount / itemsPerPage <= dataStreamPage) {
            size = dataStreamCount - dataStreamPage * itemsPerPage;
        }
        int base = 0;
        if (showType.equals("900")) {
            if (diagnoseActivity.getRunningInfoLocal().isDatastreamRecord() || DiagnoseConstants.isReqAllChoiceData())
                base = dataStreamPage * itemsPerPage;
        } else {
            base = dataStreamPage * itemsPerPage;
        }

        if (list != null) {
            try {
                for (int i = 0; i < size; i++) {
                    // Indexes past the end of the received list are skipped, so a short sample
                    // yields fewer titles.
                    if (list.size() > base + i) {
                        BasicDataStreamBean beans = list.get(base + i).get(0);
                        String name = beans.getTitle();

                        if (serializedMap != null && serializedMap.getMap() != null) {
                            name = TextUtils.isEmpty(serializedMap.getMap().get(beans.getTitle()))
                                ? beans.getTitle() : serializedMap.getMap().get(beans.getTitle());
                        }

                        titles.add(name);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return titles;
    }

    /**
     * refreshes the selection drawer
     *
     * @param reset
     * @param animation
     */
    private void refreshSelectionView(boolean reset, boolean animation) {

        if (reset) {
            resetSelectedIndexes();

            // The drawer button is hidden while the diagnose status is 0 and shown otherwise.
            if(diagnoseActivity != null && diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() == 0)
                com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setButtonVisible(false);
            else
                com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setButtonVisible(true);

            com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setSelectionProvider(this);

            // The drawer listener is added only with more than 15 graphs per page or the
            // all-info-new type.
            if (itemsPerPage > 15 || showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {

                com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().addDrawerListener(this);

            }
        }

        if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
            com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setAnimationEnabled(true);
            com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setItemsAndRefresh(
                getTitles(dataStreamGroups), (useCustomSelection ? customSelected
                    : selectedIndexes), animation);
        } else {
            com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setItemsAndRefresh(
                getTitles(dataStreamGroups), (useCustomSelection ? customSelected
                    : selectedIndexes), animation);
        }

        // Forces the next updateData to re-check whether the drawer needs a data refresh.
        firstLoad = true;
    }

    /**
     * Closes one layer per press in this order: drawer, single graph, combined view, edit mode;
     * returns false when nothing was open so the caller handles back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With feedback enabled or the diagnose idle, any key code other than -999 leaves the
        // fragment at once.
        if ((SpecialLogUploader.isFeedbackEnabled() || diagnoseIdle) && keyCode != -999) {
            popBackStack();
            return true;
        }

        sendSpecialCmd("graph_multiple");

        if (com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().isDrawerOpen()) {
            com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().closeDrawer();
            return true;
        }

        if (singleGraphView != null && singleGraphView.isShown()) {
            singleGraphView.hide();
            dataLoaded = false;

            // In drawer mode closing the single graph also restores the drawer button.
            if (drawerMode) {
                com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().setButtonVisible(true);
                return true;
            }

        } else if (customCombineView != null && customCombineView.isShown()) {
            useCustomSelection = false;
            customCombineView.hide();

            if (callback != null) {
                int status = drawerMode ? SignatureRequestModel.KEY_COMBINE_BACK_DRAWER
                    : SignatureRequestModel.KEY_COMBINE_BACK;
                callback.handleKeyUp(status, null);
            }

            // Back from the combined view restores the normal drawer selection and replays the
            // last sample.
            refreshSelectionView(false, false);
            reloadData();

        } else if (editMode) {
            pageMap.get(currentPage).setEditMode(false);
            editMode = false;
            // Passing false makes the pager scrollable again, since setScrollEnabled inverts its
            // argument.
            setScrollEnabled(false);

            if (callback != null)
                callback.handleKeyUp(SignatureRequestModel.KEY_EDIT_EXIT, null);
            reloadData();

        } else {
            return false;
        }

        return true;
    }



    /**
     * switches to the selected page and updates its data
     */
    @Override
    public void onPageSelected(int position) {

        if (customCombineView != null && customCombineView.isShown()) {
            customCombineView.hide();
        }

        String remark = "0"; // for normal scroll

        com.renvenix.framework.printing.Logger.log(TAG, "onPageSelected position:"
                + position);

        if (diagnoseActivity.isVisiblePositionEnabled()) {
            DiagnoseProcessInfoUtil.getInstance().setVisiblePosition(position * itemsPerPage, (position * itemsPerPage) + itemsPerPage, true);
        }

        currentPageText.setText(String.valueOf(position + 1));

        int newStep = pageMap.get(position).getDataStreamPage();

        // Recording, all-choice data, non-"900" types or an unchanged block just adopt the page's
        // block.
        if ((diagnoseActivity.getRunningInfoLocal().isDatastreamRecord()
                || !showType.equals("900") || (DiagnoseConstants.isReqAllChoiceData()))
                || dataStreamPage == newStep) {

            dataStreamPage = newStep;

        } else if (!diagnoseActivity.getRunningInfoLocal().isDatastreamRecord()
                && dataStreamPage != newStep) {

            if (showType.equals("900")) {
                if (dataStreamPage != newStep) {

                    // For "900" a move to the previous block sends remark "9" and to the next
                    // block "8", shows a wait dialog and sets needsRefresh; other jumps adopt the
                    // block with remark "0".
                    if (dataStreamPage - 1 == newStep) {
                        remark = "9";
                        showWaitDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message));
                        needsRefresh = true;

                    } else if (dataStreamPage + 1 == newStep) {
                        remark = "8";
                        showWaitDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message));
                        needsRefresh = true;
                    }

                    dataStreamPage = newStep;
                }

            }
        }

        // The page layout is reset and given the selection count before its range is reported.
        currentPage = position;
        GraphPageView page = pageMap.get(currentPage);
        page.resetLayout();
        page.setSelectedCount(selectedIndexes.size());

        if (page != null) {
            updateRange(page.getStartIndex(), page.getItemCount());
        }

        if (drawerMode) {
            refreshSelectionView(true, false);
        }

        // Recording, show type "800" and all-choice data replay the last sample at once for the
        // new page.
        if (diagnoseActivity.getRunningInfoLocal().isDatastreamRecord()
                || showType.equals("800") || DiagnoseConstants.isReqAllChoiceData()) {
            reloadData();
        }

        showPage(dataStreamPage);

        // Asks the activity for data of the current block with the remark chosen above.
        if(diagnoseActivity != null)
            diagnoseActivity.requestData("34", remark, dataStreamPage, 4);

        if(diagnoseActivity != null && diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() == 1)
            diagnoseActivity.requestData("special_cmd", "scroll_page", currentPage, 22);
        updateArrows();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void
    onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * A tap only moves the pager when the target is at most one page away.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (Math.abs(position - currentPage) < 2)
            graphViewPager.setCurrentItem(position);
    }

    @Override
    public void setCallback(DiagnoseCallback callback) {
        this.callback = callback;
    }

    @Override
    public DiagnoseCallback getCallback() {
        return callback;
    }

    /**
     * KEY_REFRESH replays the last sample; every other code is handled as a key press.
     */
    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == SignatureRequestModel.KEY_REFRESH) {
            reloadData();
            return true;
        }
        return onKeyDown(keyCode, event);
    }

    /**
     * Prefills the max/min dialog with measured values of the overlay that is shown and measuring;
     * when both qualify the combined view's values win.
     */
    @Override
    public void showSettingsDialog() {
        MaxMinDialog dialog = new MaxMinDialog(getActivity());
        dialog.setValueHost(this);
        if (singleGraphView.isShown()) {

            if (singleGraphView.isMeasuring()) {

                dialog.setMaxValue(singleGraphView.getMaxMeasured());
                dialog.setMinValue(singleGraphView.getMinMeasured());
            }
        }

        if (customCombineView.isShown() && customCombineView.isMeasuring()) {
            dialog.setMaxValue(customCombineView.getMaxMeasured());
            dialog.setMinValue(customCombineView.getMinMeasured());
        }

        dialog.show();
    }

    /**
     * While true, both arrows stay disabled and back leaves edit mode on the current page.
     */
    boolean editMode = false;

    /**
     * Outside drawer mode, opens the combined view with the current page's checked graphs; with
     * none checked it only shows a toast.
     */
    private void confirmSelection() {
        ArrayList<Integer> selected = pageMap.get(currentPage).getSelectedIndexes();
        currentSelection = selected;
        if (selected != null && selected.size() != 0) {

            customCombineView.requestData(selected.size(), true);

            if (callback != null) {
                callback.handleKeyUp(SignatureRequestModel.KEY_COMBINE_SHOWN, null);
            }

            customCombineView.show();

        } else {
            ToastUtils2.showToast(context, getString(R.string.toast_need_one_item));
        }

    }

    /**
     * A true argument locks the pager, and the arrows are refreshed to match.
     */
    private void setScrollEnabled(boolean scrollOn) {
        if (graphViewPager != null)
            graphViewPager.setScrollable(!scrollOn);

        updateArrows();
    }

    ArrayList<Integer> currentSelection = new ArrayList<Integer>();

    /**
     * Lets the activity move the pager; a move to another page sets needsRefresh so the old
     * block's data is held back, and exceptions are swallowed.
     */
    private ScrollListener pageSwitchListener = new ScrollListener() {

        @Override
        public void onScroll(int position) {
            try {
                if (graphViewPager != null) {
                    if (position != currentPage) {
                        needsRefresh = true;
                    }
                    graphViewPager.setCurrentItem(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * In drawer mode customSelected is rebuilt from selectedIndexes before the combined view
     * opens; it holds up to maxChoiceCount entries for all-info-new, and for other show types stop
     * stays 0 so it is left empty.
     */
    @Override
    public void onSelectAll() {
        if (drawerMode) {
            customSelected.clear();
            int stop = 0;
            if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
                stop = (selectedIndexes.size() > DataStreamDrawerFragment.maxChoiceCount ? DataStreamDrawerFragment
                    .maxChoiceCount : selectedIndexes.size());
            }

            for (int i = 0; i < stop; i++)
                customSelected.add(selectedIndexes.get(i));
            useCustomSelection = true;
            applySelection();
        } else {
            confirmSelection();
        }
        reloadData();
    }

    /**
     * Update singleGraphView (if it's visible) once new max&min are entered.
     *
     * @param minValue
     * @param maxValue
     */
    public void updateStandValues(double minValue, double maxValue) {

        if (singleGraphView.isShown()) {
            singleGraphView.startMeasure(minValue, maxValue);
        }

        if (customCombineView.isShown()) {
            customCombineView.startMeasure(minValue, maxValue);
        }

    }

    /**
     * refresh current page & graph fragment
     */
    private void reloadData() {
        onDataReceived(timestamp, dataStreamGroups, dataStreamBeans, serializedMap);
    }

    /**
     * inserts item keeping the list sorted
     *
     * @param array
     * @param item
     */
    private void addSortedIndex(ArrayList<Integer> array, int item) {
        if (array == null)
            return;

        if (array.size() == 0) {
            array.add(item);
            return;
        }

        for (int i = 0; i < array.size(); i++) {
            if (array.get(i) > item) {
                array.add(i, item);
                return;
            }
        }
        array.add(item);
    }

    /**
     * With the combined view shown a check edits customSelected; otherwise, unless the single
     * graph is loaded, it edits selectedIndexes and redraws the pages.
     */
    @Override
    public void onItemChecked(int position, boolean checked) {
        /** Custom combine view has been shown */
        if (customCombineView.isShown()) {

            if (customSelected.contains(position) && !checked) {
                // The cast makes remove drop the value rather than the element at that position.
                customSelected.remove((Integer) position);
            } else if (!customSelected.contains(position) && checked) {
                addSortedIndex(customSelected, position);
            }

            customCombineView.requestData(customSelected.size(), true);
            if(customSelected.size() == 1){
                // The unit of a lone selected stream is read with the same block offset rules as
                // toAbsoluteIndex.
                int base = 0;

                if (showType.equals("900")) {
                    if (diagnoseActivity.getRunningInfoLocal().isDatastreamRecord() || DiagnoseConstants.isReqAllChoiceData())
                        base = dataStreamPage * itemsPerPage;
                } else {
                    base = dataStreamPage * itemsPerPage;
                }
                String unit = "";
                if(dataStreamBeans != null){
                    unit = dataStreamBeans.get(base + customSelected.get(0)).getUnit().trim();
                }
                int status = (unit.isEmpty())? SignatureRequestModel.KEY_COMBINE_NO_UNIT : SignatureRequestModel.KEY_COMBINE_SINGLE_UNIT;
                callback.handleKeyUp(status, null);
            }else {
                callback.handleKeyUp(SignatureRequestModel.KEY_COMBINE_NO_UNIT, null);
            }

            if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
                customCombineView.setSelectedIndexes(customSelected);
                DiagnoseProcessInfoUtil.getInstance().setRefForGrapShow(customSelected);
            }

            // The stored sample is replayed so the combined view redraws with the new set at once.
            reloadData();
            customCombineView.startRefresh();

        } else if (!customCombineView.isShown() && !dataLoaded) {

            if (selectedIndexes.contains(position) && !checked) {
                selectedIndexes.remove((Integer) position);
            } else if (!selectedIndexes.contains(position) && checked) {
                addSortedIndex(selectedIndexes, position);
            }

            if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
                DiagnoseProcessInfoUtil.getInstance().setRefForGrapShow(selectedIndexes);
            }

            updateData(timestamp, dataStreamGroups, serializedMap);
        }

    }

    /**
     * 返回当前页的数据流标题
     */
    @Override
    public ArrayList<String> getSelectedItems() {
        return getTitles(dataStreamGroups);
    }

    /**
     * shows the combined graph for the custom selection
     */
    private void applySelection() {
        refreshSelectionView(false, true);

        if (!com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().isDrawerOpen() && customSelected.size() != 1)
            com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().openDrawer();

        customCombineView.requestData(customSelected.size(), true);
        customCombineView.show();

        if (callback != null) {
            if (customSelected.size() == 1) {

                int index = 0;
                String unit = "";
                if (dataStreamBeans != null) {
                    // The absolute index is used when it fits the bean list; otherwise the
                    // relative index is used as is.
                    if (dataStreamBeans.size() > toAbsoluteIndex(customSelected.get(0))) {
                        index = toAbsoluteIndex(customSelected.get(0));
                        unit = dataStreamBeans.get(index).getUnit().trim();
                    } else {
                        index = customSelected.get(0);
                        unit = dataStreamBeans.get(index).getUnit().trim();
                    }
                }
                int status = (unit.isEmpty()) ? SignatureRequestModel.KEY_COMBINE_NO_UNIT
                    : SignatureRequestModel.KEY_COMBINE_SINGLE_UNIT;
                callback.handleKeyUp(status, null);

            } else {
                callback.handleKeyUp(SignatureRequestModel.KEY_COMBINE_NO_UNIT, null);
            }
        }

        if (showType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
            if (customSelected.size() != 0) {
                customCombineView.setSelectedIndexes(customSelected);
                DiagnoseProcessInfoUtil.getInstance().setRefForGrapShow(customSelected);
            }

        }

        reloadData();
    }

    /**
     * Special commands are sent only while the diagnose status is 1.
     */
    public void sendSpecialCmd(String remark) {

        if (diagnoseActivity != null && diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() == 1) {
            diagnoseActivity.startSession("special_cmd", remark, 18);
        }

    }

    /**
     * Both orientations relayout the current page and restore its selection count.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        GraphPageView page = pageMap.get(currentPage);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            page.resetLayout();
            page.setSelectedCount(selectedIndexes.size());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            page.resetLayout();
            page.setSelectedCount(selectedIndexes.size());
        }

    }

    /**
     * scrollHold is set only while the drawer opens over the plain page view, with neither overlay
     * shown.
     */
    @Override
    public void onDrawerOpened2(View drawerView) {
        if (customCombineView != null && !customCombineView.isShown()) {

            if (singleGraphView != null && !singleGraphView.isShown()) {
                scrollHold = true;
            }

        }

    }

    /**
     * While set, onDataReceived stores samples but does not redraw.
     */
    private boolean scrollHold = false;

    @Override
    public void onDrawerClosed2(View drawerView) {

        if (customCombineView != null && !customCombineView.isShown()) {
            if (singleGraphView != null && !singleGraphView.isShown()) {
                scrollHold = false;
            }
        }

    }

    /**
     * Empty inputs are ignored. For "810" a change in bean count rebuilds the pages from the list
     * size and returns to page 0.
     */
    @Override
    public void
    onDataReceived(long second, List<ArrayList<BasicDataStreamBean>> list,
            List<BasicDataStreamBean> beans2,
            SerializableMap map2) {

        if (list == null || list.size() <= 0) {
            return;
        }

        if (beans2 == null || beans2.size() <= 0) {
            return;
        }

        if (showType.equals("810")) {
            if (dataStreamBeans == null
                    || (dataStreamBeans != null && dataStreamBeans.size() != beans2.size())) {

                dataStreamCount = list.size();
                int rest = dataStreamCount % itemsPerPage == 0 ? 0 : 1;
                int page = dataStreamCount / itemsPerPage;
                pageCount = page + rest;

                totalPageText.setText(String.valueOf(pageCount));
                currentPageText.setText("1"); // default
                graphViewPager.removeAllViews();

                buildPages(dataStreamCount);
                currentPage = 0;
                dataStreamPage = currentPage;
                showPage(dataStreamPage);
                setupPager();
                refreshSelectionView(true, false);

            }
        }
        DataStreamListAdapter.setSharedString(showType);

        // A changed bean count means the new block has arrived and is accepted immediately.
        if (needsRefresh && dataStreamBeans != null) {

            if (beans2.size() != dataStreamBeans.size()) {
                dataStreamBeans = beans2;
                needsRefresh = false;
                updateData(second, list, map2);
                return;
            }

            // Without recording, needsRefresh stays set while any bean still matches the old
            // title, unit and help at the same position, meaning the old block is still coming.
            if (!diagnoseActivity.getRunningInfoLocal().isDatastreamRecord()) {
                needsRefresh = false;
                for (int i = 0; i < beans2.size(); i++) {
                    if (beans2.get(i).getTitle()
                            .equals(dataStreamBeans.get(i).getTitle())
                            && beans2.get(i).getUnit()
                                .equals(dataStreamBeans.get(i).getUnit()) && beans2
                            .get(i).getHelp()
                            .equals(dataStreamBeans.get(i).getHelp())) {
                        needsRefresh = true;
                        break;
                    }
                }
            } else {
                needsRefresh = false;
            }

            if (needsRefresh) {

                // The wait dialog is shown for up to 8 held samples in a row; when alertCount has
                // reached 8 the next one resets it and is accepted.
                if (alertCount < 8) {
                    showWaitDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message));
                    alertCount++;
                } else {
                    alertCount = 0;
                    needsRefresh = false;
                }
            } else {
                alertCount = 0;
            }
        }

        // Accepted samples replace the stored beans and map and are drawn unless the drawer holds
        // scrolling.
        if (!needsRefresh) {
            alertCount = 0;

            dataStreamBeans = beans2;
            this.serializedMap = map2;

            if (!scrollHold)
                updateData(second, list, map2);

        }
    }

    int alertCount = 0;

    /**
     * updates the visible graphs with new data
     */
    public void updateData(long timeStamp, List<ArrayList<BasicDataStreamBean>> list,
            SerializableMap mapser) {
        if(list == null)
            return;

        timestamp = timeStamp;
        dataStreamGroups = list;

        /** First loading */
        if (!singleGraphView.isShown() && firstLoad && drawerMode) {
            // For "900" with recording, or for all-choice data, the first load finishes only once
            // every stream has arrived.
            if (showType.equals("900") && diagnoseActivity.getRunningInfoLocal().isDatastreamRecord()
                    || DiagnoseConstants.isReqAllChoiceData()) {
                if (list.size() == dataStreamCount) {
                    firstLoad = false;
                }
            } else if (!showType.equals("900") || list.size() != dataStreamCount
                    || dataStreamCount <= itemsPerPage) {
                firstLoad = false;
            }

            if (!firstLoad) {
                com.renvenix.diagnose.Activity.diagnose.view.DrawerController.getInstance().refreshData();
            }
        }

        // Outside "900" samples are reduced to masked streams, so mask [0, 2, 3] on five lists
        // keeps lists 0, 2 and 3; ActiveTest and "810" keep the whole list.
        if (!showType.equals("900")) {

            // filter the beans by masked indexes
            List<ArrayList<BasicDataStreamBean>> filteredList = new ArrayList<ArrayList<BasicDataStreamBean>>(
                maskedIndexes.size());
            int count = maskedIndexes.size();

            if (!showType.equals("ActiveTest") && !showType.equals("810")) {
                for (int i = 0; i < count; i++) {
                    // Masked indexes past the end of the received list are skipped.
                    if (list.size() > maskedIndexes.get(i)) {
                        filteredList
                            .add(list.get(maskedIndexes
                                .get(i)));
                    }
                }
            } else {
                filteredList.addAll(list);
            }

            if (!singleGraphView.isShown()) {
                if (customCombineView.isShown()) {
                    sendToCombine(filteredList, timestamp, mapser);

                } else {
                    dataLoaded = false;

                    refreshPages(filteredList, timestamp, mapser);
                    return;
                }
            } else {
                // The single graph is set up once from the first stream's unit, then fed the list
                // at its current index when that index exists.
                if (!standValueShown) {
                    String unit = list.get(0).get(0).getUnit();
                    singleGraphView.setDataStream(0, com.renvenix.diagnose.module.diagnose.DataStreamConfig.getSeriesColor(0), !unit.isEmpty());
                    singleGraphView.setStandardVisible(haveValueStatus.compareToIgnoreCase("1") == 0);
                    singleGraphView.setAutoScroll(true);
                    int status = (unit.isEmpty()) ? SignatureRequestModel.KEY_SINGLE_GRAPH_NO_UNIT
                        : SignatureRequestModel.KEY_SINGLE_GRAPH_UNIT;
                    if (callback != null) {
                        callback.handleKeyUp(status, null);
                    }
                    standValueShown = true;
                }
                dataLoaded = true;
                int current = singleGraphView.getCurrentIndex();

                if (filteredList.size() > current)
                    singleGraphView.updateSingleData(
                            filteredList.get(current), timestamp,
                            mapser);
            }
        } else {
            // "900" path: pages are refreshed through updatePage, and the single graph's stream is
            // located with computeDataPosition.
            if (!singleGraphView.isShown()) {
                if (customCombineView.isShown()) {
                    sendToCombine(list, timestamp, mapser);
                } else {
                    dataLoaded = false;
                    updatePage(list, timestamp,
                            isDatastreamRecord2(), mapser);
                    return;
                }

            } else {

                if (!standValueShown) {
                    String unit = list.get(0).get(0).getUnit();
                    singleGraphView.setDataStream(0, com.renvenix.diagnose.module.diagnose.DataStreamConfig.getSeriesColor(0), !unit.isEmpty());

                    singleGraphView.setStandardVisible(haveValueStatus
                        .compareToIgnoreCase("1") == 0);
                    singleGraphView.setAutoScroll(true);
                    int status = (unit.isEmpty()) ? SignatureRequestModel.KEY_SINGLE_GRAPH_NO_UNIT
                        : SignatureRequestModel.KEY_SINGLE_GRAPH_UNIT;
                    if (callback != null) {
                        callback.handleKeyUp(status, null);
                    }
                    standValueShown = true;
                }

                dataLoaded = true;

                int current = singleGraphView.getCurrentIndex();

                int position = -1;

                position = computeDataPosition(list.size(), current,
                    pageMap.get(currentPage).getStartIndex());

                // An unmatched list size leaves the single graph unchanged, and a position past
                // the list hides it.
                if (-1 == position)
                    return;

                if (position >= list.size()) {
                    singleGraphView.hide();
                    return;
                }

                singleGraphView.updateSingleData(list.get(position), timestamp,
                        mapser);

            }
        }

    }

    /**
     * A list holding every stream is indexed absolutely, dataStreamPage * block + offset +
     * position; otherwise the list must be exactly one block, so in the 100-stream example the
     * last block must carry 20 items, and offset 15 with position 2 gives 17. Any other size logs
     * and returns -1.
     */
    private int computeDataPosition(int listSize, int position, int offset) {
        int dataPosition = 0;

        int dataStreamCountPerPage = DiagnoseConstants.DATASTREAM_PAGE;

        if (dataStreamCount == listSize) {
            dataPosition = dataStreamPage * dataStreamCountPerPage + offset + position;
        } else {

            if (dataStreamPage < datastreamPageCount - 1) {
                if (listSize == dataStreamCountPerPage) {
                    dataPosition = offset + position;
                } else {
                    com.renvenix.framework.printing.Logger.log(TAG, "getSingleGraphDataStreamPosition - The data source error-1!");
                    return -1;
                }
            } else if (dataStreamPage == datastreamPageCount - 1) {
                if (listSize == dataStreamCount
                        - dataStreamCountPerPage * (datastreamPageCount - 1)) {
                    dataPosition = offset + position;
                } else {
                    com.renvenix.framework.printing.Logger.log(TAG, "getSingleGraphDataStreamPosition - The data source error-2!");
                    return -1;
                }
            } else {
                com.renvenix.framework.printing.Logger.log(TAG, "getSingleGraphDataStreamPosition - The data source error-3!");
                return -1;
            }

        }
        return dataPosition;
    }

    /**
     * Reports no recording when no activity is attached.
     */
    private boolean isDatastreamRecord2() {
        if (diagnoseActivity == null)
            return false;
        return diagnoseActivity.getRunningInfoLocal()
            .isDatastreamRecord();
    }
}
