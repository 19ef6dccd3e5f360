/*
 * Shows car software entries for upgrade download in a vertical list. With a "flag" argument it
 * lists only purchased icons from SoftDataManager; without one it loads local icons and shows
 * those from CarIconManager. Tapping an expired entry opens SoftDetailActivity in renew mode, and
 * a successful event of type 132 on the event bus reloads the list in the same mode. Saved
 * OkDownload tasks are restored on init, and a listener is removed from OkDownload when the
 * fragment is destroyed.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.base.BaseApplication;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import app.diag.soft.SoftDataManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 软件升级下载页面
 */
public class DownloadSoftFragment extends TSFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    private static int stateOne = 1;
    private static int stateTwo = 2;
    private static int stateThree = 3;
    private static int stateFour = 4;
    private static int stateFive = 5;
    private static int stateSix = 6;
    /**
     * The shared SoftDataManager instance, assigned in initData and used again by receiveEvent.
     */
    public SoftDataManager iconManager;
    public CarIconDownloadAdapter downloadAdapter;
    /**
     * Read once from preferences in initData and reused for every reload in receiveEvent.
     */
    public String serialNo;

    public static DownloadSoftFragment newInstance(Bundle bundle) {
        DownloadSoftFragment fragmentMain = new DownloadSoftFragment();
        fragmentMain.setArguments(bundle);
        return fragmentMain;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.software_upgrade);
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        iconManager = SoftDataManager.getInstance();
        setCenterTextColor(R.color.title_color);
        OkDownload.restore(DownloadManager.getInstance().getAll());
        DownloadManager.getInstance().getFinished();
        downloadAdapter = new CarIconDownloadAdapter(mActivity);
        // Clicks on expired entries go to onIconClick, which opens the renewal screen for that
        // icon.
        downloadAdapter.setExpiredListener(this::onIconClick);
        mRecyclerView.setAdapter(downloadAdapter);
        // Only whether the "flag" key is present matters, not its value; the same check in
        // receiveEvent keeps reloads in the same mode.
        if (getArguments() != null && getArguments().containsKey("flag")) {
            List<CarIcon> iconList = iconManager.queryCarIconsByPurchase(serialNo, true);
            downloadAdapter.setNewData(iconList);
        } else {
            // Loads the local icons into the manager before CarIconManager is queried for the same
            // serial number.
            iconManager.loadCarIconsLocal(serialNo);
            List<CarIcon> carIcons = CarIconManager.getInstance(BaseApplication.getContext()).queryCarIcons(serialNo);
            downloadAdapter.setNewData(carIcons);
        }
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_white;
    }

    @Override
    public void initView(View rootView) {
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base destroy and removes listener registration from the shared OkDownload
        // instance.
        OkDownload.getInstance().removeListener();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.activity_download_soft;
    }

    private void onIconClick(CarIcon carIcon) {
        // Passes the clicked icon with is_renew set to true and request code 1000.
        startActivityForResult(new Intent(mActivity, SoftDetailActivity.class)
                .putExtra("is_renew", true).putExtra("car", carIcon), 1000);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Only successful events of type 132 trigger a reload; a null event or any other type is
        // ignored.
        if (event != null && event.isSuccessful() && event.getEventType() == 132) {
            if (getArguments() != null && getArguments().containsKey("flag")) {
                iconManager.loadCarIconsLocal(serialNo);
                downloadAdapter.setNewData(iconManager.queryCarIconsByPurchase(serialNo, true));
            } else {
                iconManager.loadCarIconsLocal(serialNo);
                // Reads the manager's pendingCarIcons after loadCarIconsLocal, which differs from
                // the CarIconManager source used in initData.
                downloadAdapter.setNewData(iconManager.pendingCarIcons);
            }
        }
    }
}
