/*
 * Drives a product search screen that switches between a tag cloud of recent searches and a
 * results list. initView builds the presenter, fills the history tags and picks one of three list
 * layouts: a two-column device grid when isTablet is true, a car icon download list when justSoft
 * is set, and otherwise a mixed result list. A search can start from the search button, the
 * keyboard search action or a history tag. Each of these ends in performSearch, which stores the
 * keyword in SearchKeywords and hands the query to the presenter. The contract callbacks at the
 * bottom switch visibility between the history, the list and the empty view.
 */
package com.evratix.thinksnsplus.modules.home.productsearch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.productsearch.presenter.ProductSearchPresenter;

import com.renvenix.data.beans.AdBean;
import com.renvenix.diagnose.activity.shop.CarIconDownloadAdapter;
import com.renvenix.diagnose.activity.shop.adapter.DeviceAdapter;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.EaseDeviceUtils;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.thinksnsplus.modules.home.productsearch.adapter.SearchResultAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.diag.datastream.DeviceTypeUtils;
import app.di.component.SearchKeywords;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchFragment extends TSFragment<ProductSearchContract.Presenter> implements ProductSearchContract.View {

    /**
     * Assigned and cleared by ProductSearchFragment_ViewBinding.
     */
    @BindView(com.us.thinkcarpro.R.id.et_search)
    public EditText et_search;
    /**
     * Its visibility tells which state the screen is in. When it is visible, history is showing,
     * and onToolbarLeftClick uses that to choose between leaving the screen and going back to
     * history.
     */
    @BindView(R.id.ll_recent_title)
    public View ll_recent_title;
    @BindView(R.id.tfl_recent)
    public TagFlowLayout tfl_recent;
    @BindView(R.id.rv_result)
    public RecyclerView rv_result;
    @BindView(R.id.tv_empty_view)
    public View tv_empty_view;
    @BindView(R.id.btn_search)
    public View btn_search;
    @BindView(com.zenmeno.core.R.id.toolbar_layout)
    public Toolbar tool_bar;

    /**
     * Only one of these three adapters is created, by the list init chosen in initView, and the
     * others stay null. showSearchContent reaches the right one by repeating the isTablet and
     * just-soft tests.
     */
    private SearchResultAdapter searchResultAdapter;
    private DeviceAdapter deviceAdapter;
    private CarIconDownloadAdapter carIconDownloadAdapter;

    /**
     * Key shared by the fragment arguments and ProductSearchActivity's intent extra.
     */
    public static String JUST_SOFT_KEY="justSoft";

    /**
     * Storing the flag in the arguments keeps it across fragment recreation, and initView reads it
     * back.
     */
    public static ProductSearchFragment newInstance(boolean justSoft){
        ProductSearchFragment fragment=new ProductSearchFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean(JUST_SOFT_KEY,justSoft);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setStatusBarColor() {
        return com.fenrerix.video.R.color.color_fff8f8f8;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Works as a two-step back. From results it clears the query and returns to history; from
     * history it finishes the activity.
     */
    private void onToolbarLeftClick() {
        if (ll_recent_title.getVisibility()==View.VISIBLE){
            getActivity().finish();
        }else{
            et_search.setText("");
            showSearchHistory();
        }
    }

    /**
     * Rebuilds the tags after clearing so the flow layout drops the removed entries.
     */
    private void clearHistory() {
        mPresenter.clearSearchHistory();
        showHistoryTags();
    }

    /**
     * Puts the tapped entry into the field with the cursor at the end, looking it up by position
     * in the presenter's getSearchHistory list. It then clicks btn_search, so the search runs
     * through the debounced listener and viewClick. Returns false to the tag click listener.
     */
    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        et_search.setText(mPresenter.getSearchHistory().get(position));
        et_search.setSelection(et_search.getText().length());
        btn_search.performClick();
        return false;
    }

    @Override
    public boolean isImmersion() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Clears the shared keyword so a value left by an earlier search does not carry into this
        // screen.
        SearchKeywords.keyword="";
        boolean justSoft;
        // Without arguments, justSoft falls back to false.
        if (getArguments()!=null){
            justSoft=getArguments().getBoolean(JUST_SOFT_KEY,false);
        }else{
            justSoft=false;
        }
        // The presenter must exist before the tag adapter below, which reads loadSearchHistory
        // from it.
        mPresenter=new ProductSearchPresenter(this,justSoft);
        mPresenter.getDeviceList();
        tfl_recent.setAdapter(new TagAdapter<String>(mPresenter.loadSearchHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Paddings come from dimension resources, so they are pixel values scaled for the
                // screen.
                int padding15=getContext().getResources().getDimensionPixelSize(com.fenrerix.video.R.dimen.dp_15);
                int padding10=getContext().getResources().getDimensionPixelSize(com.fenrerix.video.R.dimen.dp_10);
                TextView view = new TextView(getContext());
                view.setGravity(Gravity.CENTER);
                view.setBackgroundResource(com.zenmeno.core.R.drawable.shape_raduse_bg_white_6dp);
                view.setMinWidth(ConvertUtils.dp2px(mActivity,80));
                view.setPadding(padding15,padding10,padding15,padding10);
                // Tags show upper-cased text, but onHistoryTagClick reads the unchanged entry from
                // the presenter.
                view.setText(s.toUpperCase());
                view.setTextColor(getResources().getColor(com.fenrerix.video.R.color.color_292929));
                view.setTextSize(12);
                return view;
            }
        });
        tfl_recent.setOnTagClickListener((view, position, parent) -> onHistoryTagClick(view, position, parent));

        tfl_recent.getAdapter().notifyDataChanged();
        // isTablet is tested first, so a tablet gets the device grid even when justSoft is true.
        if (isTablet()){
            initDeviceList();
        }else if(justSoft){
           initCarIconList();
        }else{
            initSearchResultList();
        }
        initStatusBar(true,mRootView.findViewById(R.id.cl_toolbar));
        // Pads the toolbar top by the status bar height so its content starts below the status
        // bar.
        tool_bar.setPadding(0,getStatusBarHeight(),0,0);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is consumed. Other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sets up a linear list for the mixed result adapter, keeping up to 10 off-screen item views
     * cached.
     */
    private void initSearchResultList() {
        rv_result.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_result.setHasFixedSize(false);
        rv_result.setItemViewCacheSize(10);
        rv_result.setDrawingCacheEnabled(true);
        rv_result.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rv_result.setItemAnimator(new DefaultItemAnimator());
        searchResultAdapter=new SearchResultAdapter(getActivity());
        rv_result.setAdapter(searchResultAdapter);
    }

    private void initDeviceList(){
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        rv_result.setLayoutManager(gridLayoutManager);
        rv_result.setHasFixedSize(false);
        rv_result.setItemViewCacheSize(10);
        rv_result.setDrawingCacheEnabled(true);
        rv_result.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rv_result.setItemAnimator(new DefaultItemAnimator());
        deviceAdapter=new DeviceAdapter();
        rv_result.setAdapter(deviceAdapter);
    }

    private void initCarIconList(){
        // Restores the download tasks recorded by DownloadManager before the adapter is made. The
        // adapter then starts with an empty list until results arrive.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        DownloadManager.getInstance().getFinished();
        carIconDownloadAdapter=new CarIconDownloadAdapter(getContext());
        rv_result.setAdapter(carIconDownloadAdapter);
        carIconDownloadAdapter.setNewData(new ArrayList<>());
        rv_result.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_result.setHasFixedSize(false);
        rv_result.setItemViewCacheSize(10);
        rv_result.setDrawingCacheEnabled(true);
        rv_result.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rv_result.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Decided by DeviceTypeUtils.isThinkDriver(). It is checked both when picking the list layout
     * and when showing results, so both places agree.
     */
    private boolean isTablet(){
        return DeviceTypeUtils.isThinkDriver();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Switches the status bar to dark mode when the fragment becomes visible; the null check
        // skips this while no activity is set.
        if (isVisibleToUser && mActivity!=null){
            StatusBarUtils.setDarkMode(mActivity);
        }
    }

    /**
     * Replaces the whole adapter with one built from a fresh loadSearchHistory result, so cleared
     * or new entries appear.
     */
    private void showHistoryTags() {
        tfl_recent.setAdapter(new TagAdapter<String>(mPresenter.loadSearchHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = new TextView(getContext());
                view.setBackgroundResource(com.zenmeno.core.R.drawable.shape_raduse_bg_white_6dp);
                view.setPadding(15,10,15,10);
                view.setGravity(Gravity.CENTER);
                view.setMinWidth(ConvertUtils.dp2px(mActivity, 80));
                view.setText(s.toUpperCase());
                return view;
            }

        });
    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_product_search;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @OnClick({R.id.btn_search, R.id.ibtn_toolbar_left, R.id.ibtn_history_del})
    public void viewClick(View v) {
        switch (v.getId()) {

            case R.id.ibtn_toolbar_left:
                onToolbarLeftClick();
                break;
            case R.id.ibtn_history_del:
                clearHistory();
                break;
            case R.id.btn_search:
                performSearch();
                break;
            default:
                break;

        }
    }

    /**
     * Does nothing while the field is empty. After the keyboard is hidden, the trimmed text is
     * both stored in SearchKeywords.keyword and sent to the presenter.
     */
    private void performSearch() {
        if (TextUtils.isEmpty(et_search.getText())){
            return;
        }
        SearchKeywords.keyword=et_search.getText().toString().trim();
        EaseDeviceUtils.hideSoftKeyboard(getContext(),et_search);
        mPresenter.search(et_search.getText().toString().trim());
    }

    @Override
    public void showSearchContent(List<CarIcon> softResult, List<CarIcon> mainSoftResult, List<AdBean.Product> deviceResult) {
        // Any result first hides the history tags.
        ll_recent_title.setVisibility(View.GONE);
        tfl_recent.setVisibility(View.GONE);
        // Tablet mode looks only at deviceResult and ignores the soft results. A null or empty
        // list shows the empty view; otherwise the grid gets the list.
        if (isTablet()){
            if (deviceResult==null || deviceResult.size()==0){
                rv_result.setVisibility(View.GONE);
                tv_empty_view.setVisibility(View.VISIBLE);
            }else{
                rv_result.setVisibility(View.VISIBLE);
                tv_empty_view.setVisibility(View.GONE);
                deviceAdapter.setList(deviceResult);
            }
            return;
        }
        // Outside tablet mode, only a null softResult shows the empty view; an empty list still
        // goes to an adapter.
        if (softResult==null) {
            rv_result.setVisibility(View.GONE);
            tv_empty_view.setVisibility(View.VISIBLE);
            return;
        }

        tv_empty_view.setVisibility(View.GONE);
        rv_result.setVisibility(View.VISIBLE);
        // Picks by the presenter's isJustSoft(), using the download adapter made by
        // initCarIconList.
        if (mPresenter.isJustSoft()) {
            carIconDownloadAdapter.setList(softResult);
        }else{
            // The device and main soft lists are replaced only when non-null, so a null leaves the
            // previous lists in the adapter.
            if (deviceResult!=null){
                searchResultAdapter.setDeviceList(deviceResult);
            }
            if (mainSoftResult!=null){
                searchResultAdapter.setMainSoftList(mainSoftResult);
            }
            // The soft list replaces the adapter's data in place, and one full refresh then
            // redraws it.
            searchResultAdapter.getData().clear();
            searchResultAdapter.getData().addAll(softResult);
            searchResultAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void showSearchEmpty() {
        // Shows the empty view and hides the history.
        tv_empty_view.setVisibility(View.VISIBLE);
        ll_recent_title.setVisibility(View.GONE);
        tfl_recent.setVisibility(View.GONE);
    }

    @Override
    public void showSearchHistory() {
        // Restores the history state: fresh tags, title and tags visible, list and empty view
        // hidden. The visible title is what onToolbarLeftClick checks.
        showHistoryTags();
        ll_recent_title.setVisibility(View.VISIBLE);
        tfl_recent.setVisibility(View.VISIBLE);
        rv_result.setVisibility(View.GONE);
        tv_empty_view.setVisibility(View.GONE);
    }
}
