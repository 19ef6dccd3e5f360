/*
 * Lists car software brands so the user can pick one. A tap returns the entry's softPackageId and
 * name to the calling activity as RESULT_OK and finishes it. The list comes from SoftDataManager's
 * carIconList: it is loaded locally on init and after successful events of type 128 or 129. It is
 * loaded through loadAndPostCars on resume when the "IconNeedRefresh" preference is true.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.fenrerix.video.R;

import app.diag.soft.SoftDataManager;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 软件列表选择页面
 */
public class DriverListSoftFragment extends TSFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public SoftDataManager iconManager;
    public String serialNo;

    public static DriverListSoftFragment newInstance(Bundle bundle) {
        DriverListSoftFragment fragmentMain = new DriverListSoftFragment();
        fragmentMain.setArguments(bundle);
        return fragmentMain;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.software);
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
        loadIcons(false);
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
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preference is cleared before reloading, so one set flag causes exactly one refresh
        // even across later resumes.
        if (PreferenceHelper.getInstance(mActivity).getBoolean("IconNeedRefresh", false)) {
            PreferenceHelper.getInstance(mActivity).putBoolean("IconNeedRefresh", false);
            loadIcons(true);
        }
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


    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event != null && event.isSuccessful()) {
            // The serial number is re-read on every successful event, even when the type leads to
            // no reload.
            serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
            if (event.getEventType() == 128||event.getEventType()==129){
                loadIcons(false);
            }
        }
    }


    /**
     * Builds and attaches a new adapter on each call, fills the manager with either
     * loadAndPostCars (doUpdate true) or loadCarIconsLocal, then shows the manager's carIconList.
     */
    private void loadIcons(boolean doUpdate) {
        CarIconAdapter adapter = new CarIconAdapter();
        mRecyclerView.setAdapter(adapter);
        if (doUpdate) {
            iconManager.loadAndPostCars(serialNo);
        } else {
            iconManager.loadCarIconsLocal(serialNo);
        }
        adapter.setNewData(iconManager.carIconList);
    }

    public class CarIconAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {

        /**
         * There are four entries, but convert indexes with % 3, so only the first three are used.
         */
        public int[] iconResIds = new int[]{R.mipmap.car_icon_yellow, R.mipmap.car_icon_red,
                R.mipmap.car_icon_gren, R.mipmap.car_icon_yellow};

        public CarIconAdapter() {
            super(com.us.evtavo.R.layout.driver_soft_list_item, new ArrayList<>());
        }

        @Override
        public void convert(BaseViewHolder helper, final CarIcon item) {
            // The badge text is the first character of the name, so substring(0, 1) needs a name
            // of at least one character.
            helper.setText(com.us.evtavo.R.id.icon_name, item.getName().substring(0, 1));
            // Subtracting the header count makes the first data row index 0; for example, data row
            // 4 gives 4 % 3 = 1, which is car_icon_red, and row 3 wraps back to car_icon_yellow.
            helper.setBackgroundResource(com.us.evtavo.R.id.icon_name, iconResIds[(helper.getLayoutPosition() - getHeaderLayoutCount()) % 3]);
            helper.setText(com.us.evtavo.R.id.name, item.getName());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller receives the package id and the brand name under these keys.
                    Intent intent = new Intent();
                    intent.putExtra("softPackageId", item.getSoftPackageId());
                    intent.putExtra("key_select_car_brand", item.getName());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
    }
}
