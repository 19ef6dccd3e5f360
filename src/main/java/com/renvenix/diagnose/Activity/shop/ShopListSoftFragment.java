/*
 * Lists software icons for the device whose serial number is stored in preferences, and opens a
 * detail screen when a row is tapped. initData reads the serial, restores saved downloads and
 * loads icons from local data. loadIcons then fills a fresh adapter from the SoftDataManager
 * singleton's carIconList. onResume reloads from the network only while the IconNeedRefresh
 * preference is set, and successful events of type 128 or 129 trigger a local reload.
 */
package com.renvenix.diagnose.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.icon.CarIcon;
import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import com.renvenix.framework.cache.PreferenceHelper;
import app.diag.soft.SoftDataManager;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.fenrerix.video.R;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ShopListSoftFragment extends TSFragment{

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public SoftDataManager dataManager;

    /**
     * Read from the serialNo preference in initData and again on each accepted event, so loads
     * always use the latest stored serial.
     */
    public String serialNo;

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    public static ShopListSoftFragment newInstance(Bundle bundle) {
        ShopListSoftFragment fragment = new ShopListSoftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each call installs a new, empty adapter, so rows from an earlier load do not linger.
     * isLoadNet chooses loadAndPostCars (true) or loadCarIconsLocal (false) for serialNo. The
     * adapter then takes whatever carIconList holds when that call returns.
     */
    private void loadIcons(boolean isLoadNet){
        CarIconAdapter adapter = new CarIconAdapter();
        mRecyclerView.setAdapter(adapter);

        if (isLoadNet){
            dataManager.loadAndPostCars(serialNo);
        }else{
            dataManager.loadCarIconsLocal(serialNo);
        }
        adapter.setNewData(dataManager.carIconList);
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.software);
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.activity_download_soft;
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
    public boolean showToolbar() {
        return true;
    }

    @Override
    public void initData() {
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        dataManager = SoftDataManager.getInstance();
        setCenterTextColor(R.color.title_color);
        // Hands every stored download record back to OkDownload before the first list load.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        loadIcons(false);
    }

    @Override
    public void initView(View rootView) {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload once when the icon list has been flagged as stale
        if (PreferenceHelper.getInstance(mActivity).getBoolean("IconNeedRefresh", false)) {
            // Clearing the flag first means one set flag causes one network reload, not one per
            // resume.
            PreferenceHelper.getInstance(mActivity).putBoolean("IconNeedRefresh", false);
            loadIcons(true);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Null or unsuccessful events are ignored, and other event types only refresh serialNo
        // without reloading.
        if (event == null || !event.isSuccessful()) {
            return;
        }

        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");

        if (event.getEventType() == 128 || event.getEventType() == 129){
            loadIcons(false);
        }
    }


    /**
     * Binds one CarIcon to a shop_list_item row; a new instance is created on each loadIcons call.
     */
    public class CarIconAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {
        public int[] iconBackgrounds = new int[]{R.mipmap.car_icon_yellow,R.mipmap.car_icon_red,R.mipmap.car_icon_gren,R.mipmap.car_icon_yellow};

        public CarIconAdapter() {
            super(com.us.evtavo.R.layout.shop_list_item, new ArrayList<CarIcon>());
        }

        @Override
        public void convert(BaseViewHolder helper, final CarIcon item) {
            // The price label follows the first matching state. Expired items get free or renew
            // text, and purchased items (getIsPurchased equal to "1") get free or open text, with
            // getIsFree of 1 picking free in both cases. Otherwise a non-empty price is shown with
            // a "$" prefix, and an empty one gets setGone false.
            if (item.isExpired()){
                helper.setGone(com.us.thinkcarpro.R.id.price, true);
                if (item.getIsFree()==1){
                    helper.setText(com.us.thinkcarpro.R.id.price,R.string.free);
                }else{
                    helper.setText(com.us.thinkcarpro.R.id.price,R.string.soft_renew);
                }
            }else if(TextUtils.equals(item.getIsPurchased(),"1")){
                helper.setGone(com.us.thinkcarpro.R.id.price, true);
                if (item.getIsFree()==1){
                    helper.setText(com.us.thinkcarpro.R.id.price,R.string.free);
                }else{
                    helper.setText(com.us.thinkcarpro.R.id.price,R.string.soft_open);
                }
            }else{
                if (StringUtils2.isEmpty(item.getPrice())){
                    helper.setGone(com.us.thinkcarpro.R.id.price, false);
                }else{
                    helper.setText(com.us.thinkcarpro.R.id.price, "$"+item.getPrice());
                    helper.setGone(com.us.thinkcarpro.R.id.price, true);
                }
            }

            // The badge shows the first character of the name, so the name must be non-null and
            // non-empty or this line throws.
            helper.setText(com.us.evtavo.R.id.icon_name,item.getName().substring(0,1));
            // Badge colour cycles by data position with header rows excluded: with no headers,
            // position 4 gives 4 % 3 = 1, the red background.
            helper.setBackgroundResource(com.us.evtavo.R.id.icon_name,iconBackgrounds[(helper.getLayoutPosition()-getHeaderLayoutCount())%3]);
            helper.setText(com.us.evtavo.R.id.name,item.getName());
            helper.setText(com.us.evtavo.R.id.free_time,item.getFreeUseEndTimeData());
            helper.setText(com.us.evtavo.R.id.version_code,item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));
            helper.itemView.setTag(com.us.evtavo.R.id.download,item.getVersionDetailId());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flag 1 makes SoftDetailActivity show SoftDetailFragment2, and the whole
                    // CarIcon travels as the serializable extra "car".
                    ARouter.getInstance().build("/soft/detail").withInt("flag",  1).withSerializable("car", item).navigation();
                }
            });
        }
    }
}
