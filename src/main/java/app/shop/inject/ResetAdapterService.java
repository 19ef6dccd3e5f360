/*
 * Lists, in a RecyclerView, the car icons that CarIconStore.getResetIcons returns for the stored
 * serial number, and reports a tapped icon to an OnIconSelectListener. bindRecyclerView sets the
 * shared listener, context and localStore fields, creates a ResetIconAdapter and loads its rows.
 * The adapter's click handlers read the listener field at click time. Most download methods of the
 * interface do nothing here, while startDownload and showDownloadDialog hand the package id to
 * DiagLauncher. filterVisibleIcons is a separate helper that drops demo, EOBD2 and expired icons.
 */
package app.shop.inject;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.Activity.diagnose.adapter.IDownLoadAdapterService;
import com.renvenix.diagnose.activity.shop.CarIconDownloadAdapter;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.widget.dialog.DownloadProgressButton;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.evratix.baseproject.utils.CommonUtil;
import com.evratix.common.base.BaseApplication;
import com.fenrerix.video.R;

import app.config2.DiagnoseUtils;
import app.data.icon.CarIconStore;
import app.devicelist.DiagLauncher;
import app.di.component.SearchKeywords;
import app.diag.soft.SoftDataManager;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 复位界面车型列表适配器实现模块
 */
@Route(path = "/reset/adapter")
public class ResetAdapterService implements IDownLoadAdapterService {

    public ResetIconAdapter iconAdapter;
    public OnIconSelectListener listener;
    private Context context;
    public SoftDataManager localStore;



    /**
     * Setup happens in bindRecyclerView; init, destroy, setDownloadListener, loadCarIcons and
     * setAutoDownload do nothing here.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setDownloadListener(Context context, RecyclerView mRecyclerView, OnDownloadListener listener) {

    }

    /**
     * 复位界面的车型展示
     */
    @Override
    public void bindRecyclerView(Context context, RecyclerView mRecyclerView, OnIconSelectListener listener) {
        OkDownload.getInstance().clearListener();
        this.listener = listener;
        this.context = context;
        String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        localStore = SoftDataManager.getInstance();
        // Rebuilds OkDownload tasks from the stored download records before the list is shown.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        DownloadManager.getInstance().getFinished();
        iconAdapter = new ResetIconAdapter(context);
        mRecyclerView.setAdapter(iconAdapter);
        List<CarIcon> data = CarIconStore.getInstance(BaseApplication.getContext()).getResetIcons(serialNo);
        iconAdapter.setNewData(data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void startDownload(String softPackageId,Activity mActivity) {
        new DiagLauncher().selectSoft(mActivity,softPackageId);
    }

    @Override
    public void loadCarIcons(Context context) {

    }

    @Override
    public void showDownloadDialog(Context context, String softId) {
        // The context must be an Activity, or the cast throws ClassCastException.
        new DiagLauncher().selectSoft((Activity)context,softId);
    }

    @Override
    public void setAutoDownload(boolean isDown) {

    }

    /**
     * Renders one icon per row with a letter badge, a hot marker, expiry and version text, and a
     * hidden download button; a tap anywhere on the row reports the icon.
     */
    public class ResetIconAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {

        private CarIconDownloadAdapter.OnExpiredIconListener expiredListener;
        private String serialNo;
        private SoftDataManager localStore;
        private int[] backgroundColors = new int[]{
                R.drawable.bg_red, R.drawable.bg_orange, R.drawable.bg_blue
        };

        public ResetIconAdapter(Context context) {
            super(com.us.evtavo.R.layout.soft_down_mian_list_item, new ArrayList<>());
            // Also replaces the service's context, which convert uses to build the expiry text.
            ResetAdapterService.this.context = context;
            serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
            localStore = SoftDataManager.getInstance();
        }

        @Override
        public void convert(BaseViewHolder holder, CarIcon item) {
            // When a search keyword is set, matches in the name are highlighted in the theme
            // colour.
            String key = SearchKeywords.keyword;
            if (!TextUtils.isEmpty(key)) {
                holder.setText(com.us.evtavo.R.id.name, CommonUtil.getSpannable(BaseApplication.getContext(), item.getName(), key, R.color.themeColor));

            } else {
                holder.setText(com.us.evtavo.R.id.name, item.getName());
            }
            if (item.getHotModel() > 0) {
                holder.setVisible(com.us.evtavo.R.id.iv_hot, true);
            } else {
                holder.setVisible(com.us.evtavo.R.id.iv_hot, false);
            }

            // The badge shows the first character of the name, so the name must be non-empty.
            holder.setText(com.us.evtavo.R.id.icon_name, item.getName().substring(0, 1));
            // Colours cycle red, orange, blue by data position, not counting headers: with one
            // header, layout position 4 gives index 3 % 3 = 0, which is red.
            holder.setBackgroundResource(com.us.evtavo.R.id.icon_name, backgroundColors[(holder.getLayoutPosition() - getHeaderLayoutCount()) % 3]);

            // The package id is compared case-insensitively, so "eobd2" also matches; the expiry
            // text is set only for packages other than EOBD2, DEMO and AUTOSEARCH.
            if (!item.getSoftPackageId().equalsIgnoreCase("EOBD2") && !item.getSoftPackageId().equalsIgnoreCase("DEMO") && !item.getSoftPackageId().equalsIgnoreCase("AUTOSEARCH")) {
                holder.setText(com.us.evtavo.R.id.free_time, ResetAdapterService.this.context.getString(R.string.expired_date) + ":" + item.getFreeUseEndTimeData());
                holder.setGone(com.us.evtavo.R.id.free_time, true);
            } else {
                holder.setGone(com.us.evtavo.R.id.free_time, false);
            }
            // Shows the version and the formatted file size joined by " | ".
            holder.setText(com.us.evtavo.R.id.version_code, item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));
            DownloadProgressButton downloadProgressButton = holder.getView(com.us.evtavo.R.id.tCarDownload);
            // INVISIBLE hides the button on this screen while keeping its space in the row.
            downloadProgressButton.setVisibility(View.INVISIBLE);
            // The button and the row report the same icon; with no listener set, taps are ignored.
            holder.getView(com.us.evtavo.R.id.tCarDownload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {

                        listener.onIconSelected(item);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {

                        listener.onIconSelected(item);
                    }
                }
            });
        }
    }

    /**
     * Returns a new list and leaves the input unchanged; iconList must not be null.
     */
    public List<CarIcon> filterVisibleIcons(List<CarIcon> iconList) {
        List<CarIcon> visibleIcons = new ArrayList<>();

        for (CarIcon icon : iconList) {
            // 跳过条件判断
            if (icon.getSoftPackageId().equals("DEMO")
                    || "EOBD2".equals(icon.getPsoftPackageId())
                    || "EOBD2".equals(icon.getSoftPackageId())
                    || icon.isExpired()) {
                continue;
            }

            // 将符合条件的图标加入到结果列表
            visibleIcons.add(icon);
        }

        return visibleIcons;
    }

}
