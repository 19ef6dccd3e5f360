/*
 * Shows selected data streams as graphs, four per ViewPager page, and keeps the pager, the page
 * labels and the arrow buttons in step with paged data arriving from the diagnose session.
 * onActivityCreated reads the mask and paging values from the arguments, builds the small pages in
 * the pages map, looks up the views and attaches the adapter, in that order. onResume then
 * registers the fragment as the page listener and jumps to the pending page. onBigPageData feeds
 * incoming rows to the pages, and onPageSelected tells the session which big page to send. The
 * showType value "900" pages the data by big page, and "810" rebuilds its pages whenever the
 * stream count changes.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.device.DeviceInfo.ScrollListener;
import chart.datastream.DataStreamManager;
import chart.datastream.DataStreamPage;
import chart.datastream.StreamPage;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;
import diag.ui.adapter.GraphPagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public class CombineGraphFragment extends BaseDataStreamFragment implements
		ViewPager.OnPageChangeListener {
	private static final String TAG = "CombineGraphFragment";

	/**
	 * Number of big pages, counted only in "900" mode.
	 */
	private int pageCount = 0;
	/**
	 * Number of small pager pages, each holding at most CHANNELS_PER_GROUP graphs.
	 */
	private int totalPages = 0;
	/**
	 * Positions of the '1' characters in the DataStreamMask argument, in ascending order.
	 */
	private ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
	/**
	 * Rows picked out by the last onBigPageData call, kept so that onPageSelected can fill a page
	 * that was not refreshed.
	 */
	public List<ArrayList<BasicDataStreamBean>> selectedData;
	private ArrayList<ArrayList<BasicDataStreamBean>> groupedData = new ArrayList<ArrayList<BasicDataStreamBean>>();
	/**
	 * Static, so it is shared by all instances; onActivityCreated overwrites it from
	 * DiagnoseConstants before initPages reads it.
	 */
	private static int streamsPerPage = 15;
	/**
	 * Small pages keyed by pager position 0 to totalPages-1; the LinkedHashMap keeps insertion
	 * order for GraphPagerAdapter.
	 */
	private Map<Integer, DataStreamPage> pages = new LinkedHashMap<Integer, DataStreamPage>();
	private ViewPager pager;
	private TextView currentPageText;
	private TextView totalPageText;
	private TextView rightArrow;
	private TextView leftArrow;
	/**
	 * Pager position of the small page being shown.
	 */
	private int currentPosition = 0;
	/**
	 * Big page index the session is currently sending; it starts from the DataStreamCurPage
	 * argument.
	 */
	private int currentPageIndex;
	/**
	 * Total stream count from the arguments, or datas.size() after an "810" rebuild.
	 */
	private int streamCount2;
	private static final int CHANNELS_PER_GROUP = 4;
	private SerializableMap translationMap = null;
	/**
	 * Pager position to jump to on the next onResume; -1 means none.
	 */
	private int pendingPageIndex = -1;
	private int lastPageIndex = -1;
	private List<BasicDataStreamBean> latestData;
	/**
	 * Static flag shared across instances and read through isRecording when data is dispatched in
	 * "900" mode.
	 */
	private static Boolean recording = false;
	public long lastTimes = 0l;
	private String showType;

	/**
	 * These static accessors let the anonymous listeners below read the fragment's fields.
	 */
	public static int getCurrentPosition(CombineGraphFragment combineGraphFragment) {
		return combineGraphFragment.currentPosition;
	}

	public static int getTotalPages(CombineGraphFragment combineGraphFragment) {
		return combineGraphFragment.totalPages;
	}

	public static ViewPager getPager(CombineGraphFragment combineGraphFragment) {
		return combineGraphFragment.pager;
	}

	/**
	 * Builds the selection from the mask string, one character per stream. For example, "0110"
	 * gives selectedIndexes [1, 2] and two empty lists in groupedData.
	 */
	private void initBundle() {
		Bundle bundle = getArguments();
		Log.d("Robin", "CombineGraph initBundle" + bundle.toString());
		// Clearing first stops indexes from a previous call from piling up, because the loop below
		// only appends.
		if (selectedIndexes != null) {
			selectedIndexes.clear();
		}
		String mask = bundle.getString("DataStreamMask");
		for (int i = 0; i < mask.length(); i++) {
			String index = mask.charAt(i) + "";
			if (index.equals("1")) {
				selectedIndexes.add(i);
			}
		}
		for (int i = 0; i < selectedIndexes.size(); i++) {
			groupedData.add(new ArrayList<BasicDataStreamBean>());
		}
		showType = bundle.getString("DataStreamShow_Type");
		currentPageIndex = bundle.getInt("DataStreamCurPage");
		streamCount2 = bundle.getInt("DataStreamCount");
	}

	/**
	 * Builds the small pages in order. In "900" mode each big page of streamsPerPage streams is
	 * split into groups of CHANNELS_PER_GROUP. Otherwise the selected streams are simply split
	 * into groups of four.
	 */
	private void initPages() {
		
		if(showType.equals("900")){
			// Streams come in big pages of streamsPerPage, each shown as small pages of CHANNELS_PER_GROUP graphs
			int dataStreamCount = streamCount2;
			int streamsPerBigPage = streamsPerPage;
			// Number of small pages in one full big page, rounded up; for 15 streams that is 3 + 1
			// = 4 pages.
			int pageCountForBigPage = streamsPerBigPage / CHANNELS_PER_GROUP + (streamsPerBigPage % CHANNELS_PER_GROUP > 0 ? 1
					: 0);
	
			// Number of streams on a partly filled last big page; it is zero when the count
			// divides evenly.
			int lastBigPageStream = dataStreamCount % streamsPerBigPage;
	
			int lastBigPageForSmallPageCount = lastBigPageStream
					/ CHANNELS_PER_GROUP + (lastBigPageStream % CHANNELS_PER_GROUP > 0 ? 1 : 0);
			// With 40 streams and 15 per big page: pageCount = 2 + 1 = 3, lastBigPageStream = 10,
			// three small pages on the last big page, so totalPages = 2 * 4 + 3 = 11.
			pageCount = dataStreamCount / streamsPerBigPage
					+ ((dataStreamCount % streamsPerBigPage) > 0 ? 1 : 0);
			if (lastBigPageForSmallPageCount > 0) {
				this.totalPages = (pageCount - 1) * pageCountForBigPage
						+ lastBigPageForSmallPageCount;
			} else {
				this.totalPages = pageCount * pageCountForBigPage;
			}
			
			// This branch is taken only when the stream count is an exact multiple of
			// streamsPerPage, so every big page is full.
			if (!(lastBigPageForSmallPageCount>0) && !(lastBigPageStream>0)) {
				if ((lastBigPageStream == 0) && (lastBigPageForSmallPageCount == 0)) {
					int currentPage = 0;
					for (int bigPageIndex = 0; bigPageIndex < pageCount; bigPageIndex++) {
						int count = 0;
						int startIndex = 0;
						while (count < pageCountForBigPage) {
							count++;
							int streamCount = CHANNELS_PER_GROUP;
							// The last small page of a full big page holds the remainder, for
							// example 15 % 4 = 3 streams.
							if ((pageCountForBigPage == count)
									&& (streamsPerBigPage % CHANNELS_PER_GROUP > 0)) {
								streamCount = streamsPerBigPage
										% CHANNELS_PER_GROUP;
							}
							DataStreamPage pager = new DataStreamPage(
									getActivity(), bigPageIndex, startIndex,
									streamCount);
							pager.setAutoRefresh(true);
							// The startIndex of a small page is counted from the start of its own
							// big page and is reset to zero for each big page.
							pages.put(currentPage, pager);
							currentPage++;
							startIndex += streamCount;
						}
					}
				}
			} else {
				int currentPage = 0;
				for (int bigPageIndex = 0; bigPageIndex < pageCount - 1; bigPageIndex++) {
					int count = 0;
					int startIndex = 0;
					while (count < pageCountForBigPage) {
						count++;
						int streamCount = CHANNELS_PER_GROUP;
						if ((pageCountForBigPage == count)
								&& (streamsPerBigPage % CHANNELS_PER_GROUP > 0)) {
							streamCount = streamsPerBigPage
									% CHANNELS_PER_GROUP;
						}
						DataStreamPage pager = new DataStreamPage(getActivity(),
								bigPageIndex, startIndex, streamCount);
						pager.setAutoRefresh(true);
						pages.put(currentPage, pager);
						currentPage++;
						startIndex += streamCount;
					}
				}
				// the last big page only holds the remaining streams
				int count = 0;
				int startIndex = 0;
				while (count < lastBigPageForSmallPageCount) {
					count++;
					int streamCount = CHANNELS_PER_GROUP;
					// The last small page gets whatever is left; with 10 remaining streams the
					// pages hold 4, 4 and 10 - 2 * 4 = 2.
					if (lastBigPageForSmallPageCount == count) {
						streamCount = lastBigPageStream
								- (count - 1) * CHANNELS_PER_GROUP;
					}
					DataStreamPage pager = new DataStreamPage(getActivity(),
							pageCount - 1, startIndex, streamCount);
					pager.setAutoRefresh(true);
					pages.put(currentPage, pager);
					currentPage++;
					startIndex += streamCount;
				}
			}
		}else{
		// Ceiling of the selection size over four; 10 selected streams give 3 pages.
		totalPages = selectedIndexes.size()
				% CHANNELS_PER_GROUP > 0 ? selectedIndexes.size()
				/ CHANNELS_PER_GROUP + 1 : selectedIndexes.size()
				/ CHANNELS_PER_GROUP;
		int count = 0;
		int startIndex = 0;
		while (count < totalPages) {
			int streamCount;
			count++;
			if (totalPages == count) {
				streamCount = selectedIndexes.size() - (count - 1)
						* CHANNELS_PER_GROUP;
			} else {
				streamCount = CHANNELS_PER_GROUP;
			}
			// The big page index comes from the page's first stream position: page 5 starts at
			// stream 16, and 16 / 15 = 1.
			DataStreamPage pager = new DataStreamPage(getActivity(),
					(count - 1) * CHANNELS_PER_GROUP / streamsPerPage,
					startIndex, streamCount);
			pager.setAutoRefresh(true);
			pages.put(count - 1, pager);
			startIndex += streamCount;
		}
		
		}
		
	}

	private static boolean isRecording() {
		// Locks on the shared static flag so it is read together with setRecording.
		synchronized (recording) {
			return recording;
		}
	}

	/**
	 * Needs the pager and arrows found by initView, and the pages built by initPages.
	 */
	private void setupPager() {
		GraphPagerAdapter adapter = new GraphPagerAdapter(pages);
		pager.setAdapter(adapter);
		int pageCountForBigPage = streamsPerPage / CHANNELS_PER_GROUP;
		if (streamsPerPage % CHANNELS_PER_GROUP != 0) {
			pageCountForBigPage++;
		}
		// First small page of the current big page; with 4 small pages per big page, big page 2
		// maps to position 8. onResume applies it once.
		pendingPageIndex = currentPageIndex * pageCountForBigPage;
		updateArrowState();
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_combined_graph, container,
				false);
	}

	private void initView() {
		// Tells the running session that data stream pages are being shown as combined graphs
		// (jump type 2).
		messageCallback.getRunningInfoLocal().setDataStreamJumpType(2);
		pager = (ViewPager) getActivity().findViewById(R.id.combinedGraphContainer);
		currentPageText = (TextView) getActivity().findViewById(R.id.tv_page_number_current);
		totalPageText = (TextView) getActivity().findViewById(R.id.tv_page_number_total);
		// If the layout lacks these views, the arrows are left without listeners and the total
		// label stays unset.
		if ((pager == null) || (currentPageText == null)
				|| (totalPageText == null)) {
			return;
		}
		rightArrow = (TextView) getActivity().findViewById(R.id.ds_right_arrow);
		leftArrow = (TextView) getActivity().findViewById(R.id.ds_left_arrow);
		
		rightArrow.setOnClickListener(new View.OnClickListener() {
              
			@Override
			public void onClick(View v) {
				int pagePosition = getCurrentPosition(CombineGraphFragment.this);
                int pageTotal = getTotalPages(CombineGraphFragment.this);
                // The move is made only while the position is below the page count;
                // updateArrowState disables the arrow on the last page.
                if((pagePosition < pageTotal)
                		&& (getPager(CombineGraphFragment.this) != null)){
                	getPager(CombineGraphFragment.this).setCurrentItem(getCurrentPosition(CombineGraphFragment.this) + 1);
                }
			}
		});
		leftArrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if((getCurrentPosition(CombineGraphFragment.this) > 0)
						&& (getPager(CombineGraphFragment.this) != null)){
					getPager(CombineGraphFragment.this).setCurrentItem(getCurrentPosition(CombineGraphFragment.this) - 1);
                }
			}
		});
		totalPageText.setText(String.valueOf(totalPages));
	}

	public static void setRecording(boolean paramBoolean) {
		synchronized (recording) {
			recording = paramBoolean;
		}
	}

	/**
	 * The call order matters: streamsPerPage must be set before initPages, totalPages before
	 * initView writes the label, and the views must exist before setupPager.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		initBundle();
		streamsPerPage = DiagnoseConstants.DATASTREAM_PAGE;
		initPages();
		initView();
		setupPager();
		if (messageCallback != null) {
			messageCallback.getDeviceInfo().setScrollListener(
					pageScrollListener);
		}
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Moves the pager to the page the device reports; a failed move is logged and does not
	 * propagate.
	 */
	private ScrollListener pageScrollListener = new ScrollListener() {

		@Override
		public void onScroll(int currentpage) {
			try {
				if (getPager(CombineGraphFragment.this) != null) {
					getPager(CombineGraphFragment.this)
							.setCurrentItem(currentpage);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Robin", "OnScrollPage:" + e.toString());
			}
		}

	};

	/**
	 * With zero or one page, both arrows end up disabled.
	 */
	private void updateArrowState() {
		if (currentPosition > 0) {
			leftArrow.setEnabled(true);
		} else {
			leftArrow.setEnabled(false);
		}
		if (currentPosition < totalPages - 1) {
			rightArrow.setEnabled(true);
		} else {
			rightArrow.setEnabled(false);
		}
	}

	@Override
	public void onAttach(Activity paramActivity) {
		super.onAttach(paramActivity);
	}

	/**
	 * Ignores the call unless both datas and latestData hold at least one element.
	 */
	@Override
	public void onBigPageData(long times,
			List<ArrayList<BasicDataStreamBean>> datas,
			List<BasicDataStreamBean> latestData,
			SerializableMap translationMap) {
		if ((datas==null) || (datas.size()<= 0)) {
			return;
		}

		if ((latestData==null) || (latestData.size()<= 0)) {
			return;
		}

		if(showType.equals("810")){
			// rebuild the pages when the number of streams changes
			if ((this.latestData == null)
					|| ((this.latestData != null) && (this.latestData.size() != latestData
							.size()))) {
				// For example, 9 streams give 3 pages of 4, 4 and 1, and the display returns to
				// page 1.
				streamCount2 = datas.size();
				totalPages = streamCount2
						% CHANNELS_PER_GROUP == 0 ? streamCount2
						/ CHANNELS_PER_GROUP : streamCount2
						/ CHANNELS_PER_GROUP + 1;
				int pagePosition = 0;
				pages.clear();
				for (int position = 0; position < totalPages; position++) {
					int amount = 0;
					if (totalPages == (position + 1)) {
						amount = streamCount2 - position * CHANNELS_PER_GROUP;
					} else {
						amount = CHANNELS_PER_GROUP;
					}
					DataStreamPage c = new DataStreamPage(getActivity(),
							position * CHANNELS_PER_GROUP / streamsPerPage,
							pagePosition, amount);
					c.setAutoRefresh(true);
					pages.put(position, c);
					pagePosition += amount;
				}
				currentPageText.setText("1");
				totalPageText.setText(String.valueOf(totalPages));
				currentPosition = 0;
				setupPager();
			}
		}

		// The stored latestData must still hold the previous call's list while the size check
		// above runs; it is replaced only at the end of the method.
		if (this.latestData == null) {
			this.latestData = latestData;
		}
        
		if(!showType.equals("900")){
		List<ArrayList<BasicDataStreamBean>> localData = new ArrayList<ArrayList<BasicDataStreamBean>>(
				selectedIndexes.size());
		int mLength = selectedIndexes.size();
		// These modes take every row in order; other modes pick rows by mask position, so mask
		// "0101" gives [datas[1], datas[3]].
		if (showType.equals("ActiveTest")
				|| showType.equals("810")) {
			int dataLength = datas.size();
			localData.addAll(datas);
		} else {
			for (int i = 0; i < mLength; i++) {
				localData.add(datas.get(selectedIndexes.get(i)));
			}
		}
        this.lastTimes = times;
		this.selectedData = localData;
		// refresh only the pages up to the current one, starting two before it
		int firstPage = currentPosition - 2 > 0 ? (currentPosition - 2) : 0;
		int endPage = (currentPosition + 1) > totalPages ? totalPages : (currentPosition + 1);
		for (int i = firstPage; i < endPage; i++) {
			pages.get(i).updateData(localData, times, translationMap);
		}
		// Passes the stream range of the visible page to loadRange.
		StreamPage currentPage = pages.get(currentPosition);
		if (currentPage != null) {
			loadRange(currentPage.getStartIndex(),
					currentPage.getStreamCount());
		}
		}else{
		    // In "900" mode only pages of the current big page receive the data.
		    dispatchDataToPages(datas, times, isRecording());}
		
		this.latestData = latestData;
		this.translationMap = translationMap;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Clears the collections so that a later onActivityCreated starts empty, and detaches the
	 * scroll and page listeners that point to this fragment.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		pages.clear();
		groupedData.clear();
		if (selectedIndexes != null) {
			selectedIndexes.clear();
		}
		if (messageCallback != null) {
			messageCallback.getDeviceInfo().clearScrollListener();
		}
		if (pager != null) {
			pager.clearOnPageChangeListeners();
		}
	}

	/**
	 * Hands the rows to every small page whose big page index matches currentPageIndex, with the
	 * totals it needs to find its own slice. It then loads the visible page's range.
	 */
	private void dispatchDataToPages(List<ArrayList<BasicDataStreamBean>> data,
			long times, boolean recording) {
		Collection<DataStreamPage> values = pages.values();
		for (Iterator<DataStreamPage> iterator = values.iterator(); iterator
				.hasNext();) {
			DataStreamPage page = iterator.next();
			if (page.getBigPageIndex() == currentPageIndex) {
				page.dispatchData(data, times, streamCount2, streamsPerPage,
						recording, translationMap);
			}
		}
		StreamPage activePage = pages.get(currentPosition);
		if (activePage != null) {
			loadRange(activePage.getStartIndex(), activePage.getStreamCount());
		}
	}

	@Override
	public void onPageScrollStateChanged(int paramInt) {
	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat,
			int paramInt2) {
	}

	/**
	 * Derives the big page of the new position and reports it to the session, then refreshes the
	 * visible page and the arrows.
	 */
	@Override
	public void onPageSelected(int position) {
		currentPageText.setText(String.valueOf(position + 1));
		DataStreamPage newActiveSmallPage = pages.get(position);
		int actualCurrentPageIndex = newActiveSmallPage.getBigPageIndex();
		int _currentPageIndex = currentPageIndex;
		String operName = "0";
		// When not recording in "900" mode, crossing into a different big page stops the stream
		// manager and clears every page before new data arrives.
		if (!messageCallback.getRunningInfoLocal().isDatastreamRecord()
				&& showType.equals("900")) {
			if (_currentPageIndex != actualCurrentPageIndex ) {
				DataStreamManager.getInstance().stop();
				Collection<DataStreamPage> c = pages.values();
				for (Iterator<DataStreamPage> iterator = c.iterator(); iterator
						.hasNext();) {
					iterator.next().clearData();
				}
			}
			// operName "9" asks for the previous big page and "8" for the next one. It stays "0"
			// for a move within the same big page or a jump of more than one; for example, moving
			// from position 3 to 4 with 4 small pages per big page goes from big page 0 to 1 and
			// sends "8".
			if ((_currentPageIndex - 1) == actualCurrentPageIndex) {
				showLoadingDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message)); 
				MLog.d(TAG, "onPageSelected go previous page, old:"
						+ _currentPageIndex + ", new:" + position);
				operName = "9";
			} else if ((_currentPageIndex + 1) == actualCurrentPageIndex) {
				showLoadingDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message)); 
				MLog.d(TAG, "onPageSelected go next page, old:"
						+ _currentPageIndex + ", new" + position);
				operName = "8";
			}
			currentPageIndex = actualCurrentPageIndex;
		} else {
			currentPageIndex = actualCurrentPageIndex;
		}
		if (messageCallback != null) {

			MLog.e("rkm",
					"组合图形翻页时发送指令mCurrentPageIndex = "
							+ currentPageIndex);
			MLog.e("rkm", "组合图形翻页时发送指令pageControl = " + operName);
			messageCallback.requestData("34", operName, currentPageIndex, 4);
			// currentPosition changes only when messageCallback is present, so the page refreshed
			// below follows it.
			currentPosition = position;
		}
		DataStreamPage currentPage = pages.get(currentPosition);
		if (currentPage != null) {
			if(!showType.equals("900")){
				// Outside "900" mode, the newly shown page may not have been refreshed by
				// onBigPageData, so it is filled from the last stored rows.
				currentPage.updateData(selectedData, lastTimes, this.translationMap);
			}
			loadRange(currentPage.getStartIndex(),
					currentPage.getStreamCount());
		}
		goToPage(currentPageIndex);
		if (messageCallback != null) {
			// The scroll_page command is sent only while the diagnose status is 1.
			if (messageCallback.getRunningInfoLocal().getDiagnoseStatue() == 1) {
				messageCallback.requestData("special_cmd", "scroll_page",
						position, 22);
			}
		}
		updateArrowState();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pager != null) {
			// Clearing before adding ensures the fragment is registered only once, however many
			// times it resumes.
			pager.clearOnPageChangeListeners();
			pager.addOnPageChangeListener(this);
			int currentItem = pager.getCurrentItem();
			if ((pendingPageIndex != -1) && (pendingPageIndex != currentItem)) {
				// Setting the item fires onPageSelected, which requests the matching big page.
				pager.setCurrentItem(pendingPageIndex);
			}
			if (currentPageText != null) {
				currentPageText.setText(String.valueOf(pager.getCurrentItem() + 1));
			}
			// Reset so that the jump happens only on the first resume after setupPager.
			pendingPageIndex = -1;
		}
		updateArrowState();
	}

}
