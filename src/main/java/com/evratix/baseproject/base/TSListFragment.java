/*
 * Drives a paged RecyclerView list. onRefresh resets mMaxId to 0 and mPage to 1 and asks for page
 * one; the scroll listener asks for the next page from mMaxId once the list reaches its end, no
 * load is running and the last page was full. The presenter answers through onNetResponseSuccess,
 * onCacheResponseSuccess or onResponseError, and showData merges the page, updates mHasMore,
 * mMaxId and mPage, and refreshes the adapter. mLoading blocks overlapping loads until
 * hideRefreshState clears it. setPresenter also accepts a presenter from another thread and makes
 * the first request once the screen's @Inject fields are filled.
 */
package com.evratix.baseproject.base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evratix.baseproject.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A paged list screen: pull to refresh asks the first page (maxId 0), scrolling to the end asks
 * the next one from the last item's maxId, while a page comes full (DEFAULT_PAGE_SIZE).
 * Without isNeedRefreshDataWhenComeIn the cache is shown first, and the server asked when it is empty.
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T extends BaseListBean> extends TSFragment<P>
        implements ITSListView<T, P> {
    /**
     * A page with fewer items than this is taken as the last one.
     */
    public static final Integer DEFAULT_PAGE_SIZE = 15;
    public static final int DEFAULT_PAGE_DB_SIZE = 20;
    public static final Long DEFAULT_PAGE_MAX_ID = 0L;
    /**
     * mPage restarts at 1 on refresh and goes up by one after each merge that leaves the list
     * nonempty.
     */
    protected static final int DEFAULT_PAGE = 1;

    protected List<T> mListDatas = new ArrayList<>();
    protected RecyclerView mRvList;
    protected SwipeRefreshLayout mRefreshlayout;
    protected RecyclerView.Adapter mAdapter;
    /**
     * The cursor for the next page: the last listed item's maxId, or 0 to start over.
     */
    protected Long mMaxId = DEFAULT_PAGE_MAX_ID;
    protected int mPage = DEFAULT_PAGE;
    /**
     * True from a refresh or load-more request until hideRefreshState; while it is set, scrolling
     * starts no further load-more.
     */
    private boolean mLoading;
    private boolean mHasMore = true;
    /**
     * Set when initData ran before a presenter existed; takeInjectedPresenter then runs initData
     * once more.
     */
    private boolean mWaitingForPresenter;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /** Divider between the rows; none by default. */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /** Row spacing in dp, for getItemDecoration. */
    protected float getItemDecorationSpacing() {
        return 0.5f;
    }

    protected boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    /** Bottom padding of the list in px. */
    protected int setMarginBottom() {
        return 0;
    }

    /** Height in px of the space under the last row while the next page loads. */
    protected int setLoadMoreViewHeight() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.swipe_target);
        mRvList.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            mRvList.addItemDecoration(decoration);
        }
        // With clipToPadding off, rows scroll into the bottom padding; load-more enlarges that
        // padding to make room below the last row.
        mRvList.setPadding(mRvList.getPaddingLeft(), mRvList.getPaddingTop(), mRvList.getPaddingRight(), setMarginBottom());
        mRvList.setClipToPadding(false);
        mAdapter = getAdapter();
        mRvList.setAdapter(mAdapter);
        mRefreshlayout.setOnRefreshListener(this::onRefresh);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means scrolling down, and canScrollVertically(1) being false means the
                // end is reached. Example: with 15 items listed and the last page full, this calls
                // requestNetData with item 15's maxId and isLoadMore true.
                if (dy > 0 && !mLoading && mHasMore && !recyclerView.canScrollVertically(1)) {
                    mLoading = true;
                    mRvList.setPadding(mRvList.getPaddingLeft(), mRvList.getPaddingTop(), mRvList.getPaddingRight(),
                            setMarginBottom() + setLoadMoreViewHeight());
                    requestNetData(mMaxId, true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (mPresenter == null) {
            // some list screens inject their presenter off the main thread (their onCreate): the first request waits for it
            mWaitingForPresenter = true;
            return;
        }
        // A screen that wants fresh data goes straight to the server; otherwise the cache comes
        // first, and onCacheResponseSuccess starts a server refresh when the cache is empty.
        if (isNeedRefreshDataWhenComeIn()) {
            startRefrsh();
        } else if (mPresenter != null) {
            mPresenter.requestCacheData(mMaxId, false);
        }
    }

    /**
     * A presenter handed over off the main thread comes mid-injection, before its own fields and this screen's are set:
     * the screen takes it on the main thread once its @Inject fields are set, then makes the first request it skipped.
     */
    @Override
    public void setPresenter(P presenter) {
        // On the main thread the presenter is taken at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setPresenter(presenter);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> takeInjectedPresenter(presenter));
        }
    }

    private void takeInjectedPresenter(P presenter) {
        // Posted again on the next main-loop turn until every @Inject field that isInjected checks
        // is non-null.
        if (!isInjected()) {
            new Handler(Looper.getMainLooper()).post(() -> takeInjectedPresenter(presenter));
            return;
        }
        super.setPresenter(presenter);
        // Only repeats a request that initData skipped, and only while a view exists.
        if (mWaitingForPresenter && mRootView != null) {
            mWaitingForPresenter = false;
            initData();
        }
    }

    private boolean isInjected() {
        // Walks from the concrete class up to, but not including, TSListFragment, so only @Inject
        // fields declared in subclasses are checked.
        for (Class<?> c = getClass(); c != TSListFragment.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    try {
                        if (field.get(this) == null) {
                            return false;
                        }
                    } catch (IllegalAccessException e) {
                        // An access failure is rethrown unchecked rather than treated as injected.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return true;
    }

    private void onRefresh() {
        // Refresh restarts paging at cursor 0 and page 1, and marks loading so a load-more can't
        // start at the same time.
        mMaxId = DEFAULT_PAGE_MAX_ID;
        mPage = DEFAULT_PAGE;
        mLoading = true;
        requestNetData(mMaxId, false);
    }

    protected void requestNetData(Long maxId, boolean isLoadMore) {
        if (mPresenter != null) {
            mPresenter.requestNetData(maxId, isLoadMore);
        }
    }

    @Override
    public void startRefrsh() {
        mRefreshlayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void hideRefreshState(boolean isLoadMore) {
        mLoading = false;
        mRefreshlayout.setRefreshing(false);
        // Restores the bottom padding that load-more enlarged.
        mRvList.setPadding(mRvList.getPaddingLeft(), mRvList.getPaddingTop(), mRvList.getPaddingRight(), setMarginBottom());
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        hideRefreshState(isLoadMore);
        showData(data, isLoadMore);
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        // An empty cache on the first load starts a server refresh; an empty cache page during
        // load-more is dropped, and mHasMore stays as it was.
        if (data == null || data.isEmpty()) {
            if (!isLoadMore) {
                startRefrsh();
            }
            return;
        }
        showData(data, isLoadMore);
    }

    private void showData(List<T> data, boolean isLoadMore) {
        if (!isLoadMore) {
            mListDatas.clear();
        }
        if (data != null) {
            mListDatas.addAll(data);
        }
        // Example: a page of 15 keeps load-more on; a page of 14, or a null one, turns it off
        // until the next refresh.
        mHasMore = data != null && data.size() >= DEFAULT_PAGE_SIZE;
        if (!mListDatas.isEmpty()) {
            // The cursor becomes the last item's maxId, or 0 when that item has none; mPage rises
            // even when a load-more page added nothing to a nonempty list.
            Long maxId = mListDatas.get(mListDatas.size() - 1).getMaxId();
            mMaxId = maxId == null ? DEFAULT_PAGE_MAX_ID : maxId;
            mPage++;
        }
        refreshData();
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        hideRefreshState(isLoadMore);
        // Every error shows the same network message, and the rows already listed stay.
        showSnackErrorMessage(getString(R.string.err_net_not_work));
    }

    @Override
    public void refreshData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public int getPage() {
        return mPage;
    }
}
