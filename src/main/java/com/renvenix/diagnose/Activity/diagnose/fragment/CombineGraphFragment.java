/*
 * Shows data streams as combined graphs, four to a ViewPager page, and keeps the pager in step
 * with the device page requested from the diagnose activity. onActivityCreated reads the selection
 * mask, show type, start page and stream count from the arguments. initPages then splits the
 * streams into DataStreamPage objects keyed by pager position, each holding a group index and a
 * start offset. onDataReceived pushes each batch into pages near the one shown. onPageSelected
 * tracks the pager position in currentPage and the device page in curPage, and sends a data
 * request on each page change. A remote count listener can move the pager, which runs that same
 * selection path.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.DiagnosePagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamManager;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamPage;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.remotediag.RemoteEventDispatcher.DataStreamCountListener;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CombineGraphFragment extends DiagnoseBaseFragment2 implements
        ViewPager.OnPageChangeListener {

    private static final String TAG = "CombineGraphFragment";

    /**
     * Streams per device page. It is static, so every instance shares it, and onActivityCreated
     * overwrites it from DiagnoseConstants.DATASTREAM_PAGE before initPages divides by it.
     */
    private static int pageSize = 15;

    private ViewPager viewPager;
    private TextView rightArrow, leftArrow;
    // 页码，默认从第一页显示
    private TextView currentPageText, totalPageText;
    /**
     * Number of device-page groups; it is set only for show type 900.
     */
    private int totalGroups = 0, totalPages = 0;
    /**
     * Graphs on one pager page; every page count below divides by it and rounds up.
     */
    private static final int ITEMS_PER_PAGE = 4;
    /**
     * Positions whose mask character is '1', in mask order.
     */
    private ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
    private ArrayList<ArrayList<BasicDataStreamBean>> groupLists = new ArrayList<ArrayList<BasicDataStreamBean>>();
    /**
     * Maps pager position to page. Insertion follows position, so values() walks pages in display
     * order, and the adapter is built on this same map.
     */
    private Map<Integer, DataStreamPage> pageMap = new LinkedHashMap<Integer, DataStreamPage>();
    private int currentPage = 0;
    /**
     * Static and set from outside through setPageTurning; it is read only when show type 900 data
     * goes through refreshPages.
     */
    private static Boolean pageTurning = false;
    /**
     * Device page (group) last requested; each selected page's group index is compared with it to
     * decide whether the request turns the device page.
     */
    private int curPage;

    private String showType;
    private int dataStreamCount;
    private List<BasicDataStreamBean> lastData;
    private SerializableMap serializableMap = null;
    /**
     * Pager position applied on the next onResume; -1 means none.
     */
    private int pendingPage = -1;//页面跳转标志

    private int pendingPageInit = -1;//组合图页面跳转标志

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pageMap.clear();
        groupLists.clear();
        if (null != selectedIndexes) {
            selectedIndexes.clear();
        }
        if (null != diagnoseActivity) {
            diagnoseActivity.getRemoteHandler().clearDataStreamCountListener();
        }

        if (null != viewPager) {
            viewPager.clearOnPageChangeListeners();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void initBundle() {
        Bundle data = getArguments();
        Log.d("Ardel", "CombineGraph initBundle" + data.toString());

        // Cleared first so a repeated call does not add positions twice.
        if (null != selectedIndexes) {
            selectedIndexes.clear();
        }
        if (null != data) {
            // Example: mask "01101" gives selectedIndexes [1, 2, 4] and three empty group lists.
            String mask = data.getString("DataStreamMask");
            for (int i = 0; i < mask.length(); i++) {
                if (("" + mask.charAt(i)).equals("1")) {
                    selectedIndexes.add(Integer.valueOf(i));
                }
            }
            for (int i = 0; i < selectedIndexes.size(); i++) {
                groupLists.add(new ArrayList<BasicDataStreamBean>());
            }

            showType = data.getString("DataStreamShow_Type");
            curPage = data.getInt("DataStreamCurPage");
            dataStreamCount = data.getInt("DataStreamCount");

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initBundle must run first, because initPages reads showType, the mask and the count.
        // initViews2 must find the pager before initAdapter gives it an adapter and a start
        // position.
        initBundle();
        pageSize = DiagnoseConstants.DATASTREAM_PAGE;
        initPages();
        initViews2();
        initAdapter();

        if (null != diagnoseActivity) {
            // From here a remote count change can move the pager.
            diagnoseActivity.getRemoteHandler().setDataStreamCountListener(scrollListener);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != viewPager) {
            // Clearing first keeps this fragment registered once, however many times it resumes.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(this);
            int currentItem = viewPager.getCurrentItem();

            // pendingPage comes from initAdapter. It is applied once and then reset to -1, so
            // later resumes leave the shown page alone.
            if (pendingPage != -1 && pendingPage != currentItem) {
                viewPager.setCurrentItem(pendingPage);
            }
            if (null != currentPageText) {
                currentPageText.setText(String.valueOf(viewPager.getCurrentItem() + 1));
            }

            pendingPage = -1;
        }

        updateArrows();
    }

    public static void setPageTurning(boolean pageTurn) {
        synchronized (pageTurning) {
            pageTurning = pageTurn;
        }

    }

    private static boolean isPageTurning() {
        synchronized (pageTurning) {
            return pageTurning;
        }
    }

    private void initAdapter() {
        DiagnosePagerAdapter adapter = new DiagnosePagerAdapter(pageMap);
        viewPager.setAdapter(adapter);

        // Pager pages per device page, rounded up: with pageSize 15 this is 4, so curPage 2 gives
        // pendingPage 8, the first pager page of group 2.
        pendingPage = (pageSize % ITEMS_PER_PAGE == 0) ? (pageSize / ITEMS_PER_PAGE)
                : (pageSize / ITEMS_PER_PAGE + 1);
        pendingPage *= curPage;

        updateArrows();
    }

    /**
     * 初始化分页数据
     */
    private void initPages() {
        int start = 0;
        // Outside show type 900 the pages cover only the selected streams, in mask order.
        if (!showType.equals("900")) {
            int count = selectedIndexes.size();
            // Example: 10 selected streams give 3 pages.
            if (count % ITEMS_PER_PAGE > 0) {
                this.totalPages = count / ITEMS_PER_PAGE + 1;
            } else {
                this.totalPages = count / ITEMS_PER_PAGE;
            }

            // 配置模式下不需要分组
            for (int i = 0; i < this.totalPages; i++) {
                // The last page takes the remainder, so the pages hold 4, 4 and 2 at offsets 0, 4
                // and 8. The group index is the first stream divided by pageSize, so with pageSize
                // 15 all three fall in group 0.
                int items = totalPages == i + 1 ? count - i * ITEMS_PER_PAGE
                        : ITEMS_PER_PAGE;
                //传入所有page页数，页码，数据流显示index //i * ITEMS_PER_PAGE / pageSize，后面是数据流页的index
                DataStreamPage page = new DataStreamPage(getActivity(), i
                        * ITEMS_PER_PAGE
                        / pageSize, start, items);
                page.setCombined(true);
                pageMap.put(i, page);
                start += items;
            }
        } else {
            //滚档配置
            int present = dataStreamCount % pageSize;
            // Example with dataStreamCount 35 and pageSize 15: present is 5, average is 4, last is
            // 2 and totalGroups is 3, so totalPages is 2 * 4 + 2 = 10.
            int average = pageSize / ITEMS_PER_PAGE
                    + (pageSize % ITEMS_PER_PAGE > 0 ? 1 : 0);
            int last = present % ITEMS_PER_PAGE > 0 ? present / ITEMS_PER_PAGE + 1
                    : present / ITEMS_PER_PAGE;
            this.totalGroups = dataStreamCount / pageSize
                    + (dataStreamCount % pageSize > 0 ? 1 : 0);
            // With 30 streams, present and last are 0 and totalPages is 2 * 4 = 8.
            if (last > 0) {
                this.totalPages = (totalGroups - 1) * average + last;
            } else {
                this.totalPages = totalGroups * average;
            }

            // last is 0 exactly when present is 0, so this branch handles counts that fill every
            // group.
            if (last <= 0 && present <= 0) {

                int temp = 0;
                for (int i = 0; i < totalGroups; i++) {
                    int index = 0;
                    for (int j = 0; j < average; j++) {
                        // The final pager page of a group holds pageSize % 4 graphs when that is
                        // non-zero. For pageSize 15 a group's pages hold 4, 4, 4 and 3 at offsets
                        // 0, 4, 8 and 12.
                        int items = average == j + 1 && pageSize % ITEMS_PER_PAGE > 0 ? pageSize
                                % ITEMS_PER_PAGE : ITEMS_PER_PAGE;
                        DataStreamPage page = new DataStreamPage(getActivity(),
                                i,
                                index, items);
                        page.setCombined(true);
                        // temp numbers pager positions across all groups, while index restarts at
                        // 0 in each group.
                        pageMap.put(temp++, page);
                        index += items;
                    }
                }
            } else {
                int temp = 0;
                for (int i = 0; i < totalGroups - 1; i++) {
                    int index = 0;
                    for (int j = 0; j < average; j++) {
                        int items = average == j + 1 && pageSize % ITEMS_PER_PAGE > 0 ? pageSize
                                % ITEMS_PER_PAGE : ITEMS_PER_PAGE;
                        DataStreamPage page = new DataStreamPage(getActivity(),
                                i,
                                index, items);
                        page.setCombined(true);
                        pageMap.put(temp++, page);
                        index += items;
                    }
                }

                // The partial group gets last pages, and the final one holds the remainder. With
                // present 5 they hold 4 and 1 at offsets 0 and 4; start is still 0 here.
                for (int i = 0; i < last; i++) {
                    int items = last == i + 1 ? present - i * ITEMS_PER_PAGE : ITEMS_PER_PAGE;
                    DataStreamPage page = new DataStreamPage(getActivity(),
                            totalGroups - 1, start, items);
                    page.setCombined(true);
                    pageMap.put(temp++, page);
                    start += items;
                }
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_combined_graph, container,
                false);
    }

    private void initViews2() {
        diagnoseActivity.getRunningInfoLocal().setDataStreamJumpType(2);
        // Views are looked up through the host activity, not this fragment's inflated view.
        viewPager = (ViewPager) getActivity().findViewById(
                R.id.combinedGraphContainer);

        currentPageText = (TextView) getActivity().findViewById(
                R.id.tv_page_number_current);
        totalPageText = (TextView) getActivity().findViewById(
                R.id.tv_page_number_total);
        // Without the pager or either page label, the arrows get no click handlers and the total
        // is not shown.
        if (null == viewPager || null == currentPageText
                || null == totalPageText) {
            return;
        }
        rightArrow = (TextView) getActivity().findViewById(
                R.id.ds_right_arrow);
        leftArrow = (TextView) getActivity().findViewById(
                R.id.ds_left_arrow);
        rightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each arrow moves one pager page from currentPage. The resulting onPageSelected
                // updates currentPage and the arrow states.
                if (currentPage < totalPages) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(currentPage + 1);
                    }
                }
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentPage > 0) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(currentPage - 1);
                    }
                }
            }
        });
        totalPageText.setText(String.valueOf(totalPages));
    }

    /**
     * 设置箭头
     */
    private void updateArrows() {

        // With totalPages 3, position 0 disables left, position 2 disables right, and position 1
        // enables both.
        if (currentPage > 0) {
            leftArrow.setEnabled(true);
        } else {
            leftArrow.setEnabled(false);
        }

        if (currentPage < totalPages - 1) {
            rightArrow.setEnabled(true);
        } else {
            rightArrow.setEnabled(false);
        }
    }

    private void refreshPages(List<ArrayList<BasicDataStreamBean>> datas,
                              long timeOffset, boolean isDatastreamJump) {
        // Only pages whose group index equals curPage receive the batch; the page-turning flag is
        // passed on as isDatastreamJump.
        for (DataStreamPage page : pageMap.values()) {
            if (page.getGroupIndex() == curPage) {
                page.updateGroupData(datas, timeOffset, dataStreamCount, pageSize, isDatastreamJump, serializableMap);
            }
        }

        DataStreamPage viewpager = pageMap.get(currentPage); // 找到当前页对应的条目信息
        if (viewpager != null) {
            this.updateRange(viewpager.getStartIndex(), viewpager.getGroupItems());
        }
    }

    /**
     * Last selection and time offset from onDataReceived, kept so onPageSelected can fill a newly
     * shown page before the next batch.
     */
    List<ArrayList<BasicDataStreamBean>> selectedData;
    long lastTimestamp = 0l;

    @Override
    public void onDataReceived(long timeOffset,
                               List<ArrayList<BasicDataStreamBean>> alldatas,
                               List<BasicDataStreamBean> allItems, SerializableMap serializableMap) {

        // A null or empty batch changes nothing, not even lastData.
        if (null == alldatas || alldatas.size() <= 0 || null == allItems
                || allItems.size() <= 0) {
            return;
        }
        // For show type 810 the pages are rebuilt on the first batch or when the item count
        // changes. Example: 9 streams give pages of 4, 4 and 1, and the pager returns to page 1.
        if (showType.equals("810") && (lastData == null || (lastData != null && lastData.size() != allItems.size()))) {
            this.dataStreamCount = alldatas.size();
            this.totalPages = dataStreamCount / ITEMS_PER_PAGE
                    + (dataStreamCount % ITEMS_PER_PAGE == 0 ? 0 : 1);
            pageMap.clear();
            int offset = 0;
            for (int i = 0; i < totalPages; i++) {
                int items = totalPages == i + 1 ? dataStreamCount - i
                        * ITEMS_PER_PAGE : ITEMS_PER_PAGE;
                DataStreamPage page = new DataStreamPage(getActivity(), i
                        * ITEMS_PER_PAGE / pageSize, offset, items);
                page.setCombined(true);
                pageMap.put(i, page);
                offset += items;
            }

            totalPageText.setText(String.valueOf(totalPages));
            currentPageText.setText("1");
            currentPage = 0;
            // Sets a new adapter over the rebuilt map and recomputes pendingPage.
            initAdapter();
        }
        if (lastData == null) {
            lastData = allItems;
        }

        if (!showType.equals("900")) {
            List<ArrayList<BasicDataStreamBean>> datas = new ArrayList<ArrayList<BasicDataStreamBean>>(
                    selectedIndexes
                            .size());
            int length;
            // 动作测试和810显示取出的全部数据流
            if (showType.equals("ActiveTest")
                    || showType.equals("810")) {
                length = alldatas.size();
                datas.addAll(alldatas);
            } else {
                length = selectedIndexes.size();
                for (int idx = 0; idx < length; idx++) {
                    // Only selected streams are taken, so page offsets count selected streams:
                    // with selectedIndexes [1, 2, 4], datas[2] is stream 4.
                    datas.add(alldatas.get(selectedIndexes.get(idx)));
                }
            }
            lastTimestamp = timeOffset;
            selectedData = datas;
            // The pages updated run from currentPage - 2 (not below 0) through currentPage, capped
            // at the last page. currentPage 3 refreshes pages 1 to 3, and currentPage 0 refreshes
            // only page 0.
            int right = (currentPage - 2) > 0 ? (currentPage - 2) : 0;
            int left = (currentPage + 1) > totalPages ? totalPages
                    : (currentPage + 1);
            for (int j = right; j < left; j++) {
                pageMap.get(j).updateData(datas, timeOffset, serializableMap);
            }
            DataStreamPage viewpager = pageMap.get(currentPage);
            if (viewpager != null) {
                this.updateRange(viewpager.getStartIndex(), viewpager.getItems());
            }
        } else {
            // Show type 900 passes the whole batch on, and refreshPages filters it by group.
            refreshPages(alldatas, timeOffset, isPageTurning());
        }
        // The next 810 batch compares its size with these items.
        lastData = allItems;
        this.serializableMap = serializableMap;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageSelected(int position) {
        String pageControl = "0";
        currentPageText.setText(String.valueOf(position + 1));
        Object[] data;
        DataStreamPage dataStreamPage = pageMap.get(position);
        // The device page (group) that the selected pager page belongs to.
        int pageIndex = dataStreamPage.getGroupIndex();
        //判断是否时滚档配置得以快速滚动，因为每页的显示的图形数组，与请求指令发就的页数 curpage 不是一一对应的关系
        if ((!diagnoseActivity.getRunningInfoLocal().isDatastreamRecord() && showType
                .equals("900"))
                || curPage == pageIndex) {
            // A group change under show type 900 outside recording closes DataStreamManager and
            // resets every page before the new request.
            if (!diagnoseActivity.getRunningInfoLocal().isDatastreamRecord() && curPage != pageIndex && showType
                    .equals("900")) {
                if (curPage != pageIndex) {
                    DataStreamManager.getInstance().close();//滑动后关闭
                    for (DataStreamPage page : pageMap.values()) {
                        page.reset();
                    }
                }
                // Only a step of exactly one group sets pageControl and shows the wait dialog; a
                // longer jump keeps "0". With 4 pager pages per group, moving from position 3 to 4
                // goes from group 0 to 1 and sends "8".
                if (curPage - 1 == pageIndex) {
                    pageControl = "9";//上翻页

                    this.showWaitDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message));

                    data = new Object[]{"onPageSelected go previous page, old:"
                            + curPage + ", new:" + position};
                    Logger.log(TAG, data);
                } else if (curPage + 1 == pageIndex) {
                    pageControl = "8";//下翻页
                    this.showWaitDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message));

                    data = new Object[]{"onPageSelected go next page, old:"
                            + curPage + ", new" + position};
                    Logger.log(TAG, data);
                }

                curPage = pageIndex;
            }
        } else {
            // Other show types, or recording, take the new group with no close or reset.
            curPage = pageIndex;
        }
        if (diagnoseActivity != null) {
            LogUtils.log("dev",
                    "组合图形翻页时发送指令" + "mCurrentPageIndex = " + curPage);
            LogUtils.log("dev",
                    "组合图形翻页时发送指令" + "pageControl = "
                            + pageControl);
            // Sent on every selection with the group and pageControl chosen above; currentPage
            // changes only when the activity is present.
            diagnoseActivity.requestData("34", pageControl, curPage, 4);
            currentPage = position;
        }

        DataStreamPage viewpager = pageMap.get(currentPage);
        if (viewpager != null) {
            if (!showType.equals("900")) {//非滚档配置设置显示
                // Non-900 pages are filled at once from the cached selection instead of waiting
                // for the next batch.
                viewpager.updateData(selectedData, lastTimestamp, serializableMap);
            }
            this.updateRange(viewpager.getStartIndex(), viewpager.getItems());
        }
        showPage(curPage);

        if (diagnoseActivity != null) {
            if (diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() == 1) {
                // With diagnose status 1, the pager position is also sent as a scroll_page
                // command.
                diagnoseActivity.requestData("special_cmd", "scroll_page", position, 22);
            }
        }
        updateArrows();
    }

    /**
     * Moving the pager fires onPageSelected when the position changes, so a remote count sends the
     * same requests as a swipe. Errors are logged, not rethrown.
     */
    private DataStreamCountListener scrollListener = new DataStreamCountListener() {
        @Override
        public void onCountChanged(int count) {
            try {
                if (null != viewPager) {
                    viewPager.setCurrentItem(count);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Ardel", "OnScrollPage:" + e.toString());
            }
        }
    };
}
