/*
 * Lists the vehicle history records stored for the serial number saved under the "serialNo"
 * preference. Tapping a row opens DiagnoseActivity with that record, and a long press offers to
 * delete it. initData reads the serial number, queries HistoryDbManager, shows or hides the
 * empty-view text and fills the adapter. A long press builds an ActionPopupWindow whose delete
 * item removes the record by vehicle id; reloadVehicles then repeats the same query and swaps the
 * new list into the adapter. The popup is kept in a field so both of its click handlers can
 * dismiss it.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.module.history.model.VehicleInfo;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ToastUtils;
import com.fenrerix.video.R;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.diag.data.history.db.HistoryDbManager;
import app.config2.DateUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *
 * @describe 历史记录
 */
public class HisDecodingFragment extends TSFragment {


   @BindView(R.id.recyclerView)
   public RecyclerView mRecycleView;
   @BindView(com.us.evtavo.R.id.tv_empty_view)
   public TextView mTvEmptyView;
   /**
    * Reassigned each time showDeletePopup runs; deleteAndHidePopup and hidePopup dismiss whichever
    * popup was built last.
    */
   public ActionPopupWindow actionPopupWindow;

    /**
     * Read once in initData and reused by reloadVehicles, so a reload queries with the same serial
     * number.
     */
    private String serialNo;
    /**
     * Replaced by each query. The tap handler and deleteVehicle index into it by adapter position,
     * so its order must match the rows the adapter shows.
     */
    private List<VehicleInfo> vehicleInfos;
    private HisDecodingAdapter adapter;


    @Override
    public String setCenterTitle() {
        return mActivity.getString(R.string.history);
    }


    /**
     * Does nothing for a position past the end or a null entry; with three records, position 3 is
     * ignored. Otherwise it deletes by vehicle id, shows a toast for the outcome and reloads only
     * on success, so a failed delete leaves the list as shown.
     */
    private void deleteVehicle(int position) {
        if (vehicleInfos.size() > position) {
            VehicleInfo vehicleInfo = vehicleInfos.get(position);
            if (vehicleInfo != null) {
                boolean isSuccess = HistoryDbManager.getInstance(mActivity).deleteVehicle(vehicleInfo.getVehicleId());
                if (isSuccess) {
                    ToastUtils.showToast(getResources().getString(R.string.delete_sucess));
                    reloadVehicles();
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.delete_fail));
                }
            }
        }
    }



    /**
     * Builds a new popup for each long press, with the delete item tinted and a cancel row at the
     * bottom. The pressed position is captured by the item2 lambda and used only when delete is
     * tapped.
     */
    private void showDeletePopup(int position) {
        (actionPopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.chat_delete_sure))
                .item2Str(getString(R.string.ts_delete))
                .item2Color(ContextCompat.getColor(getContext(), R.color.important_for_note))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .item2ClickListener(() -> deleteAndHidePopup(position))
                .bottomClickListener(this::hidePopup)
                .build())
                .show();
    }

    /**
     * 删除并隐藏弹框
     * @param position
     */
    private void deleteAndHidePopup(int position){
        // The delete runs before the dismiss, so its toast and the reload happen while the popup
        // is still open.
        deleteVehicle(position);
        actionPopupWindow.dismiss();
    }


    /**
     * 隐藏弹框
     */
    private void hidePopup(){
        actionPopupWindow.dismiss();
    }

    /**
     *  adapter
     */
    public class HisDecodingAdapter extends BaseQuickAdapter<VehicleInfo, BaseViewHolder> {

        private final DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");

        public HisDecodingAdapter() {
            // Starts with an empty list; initData supplies the real data through setNewData.
            super(com.us.evtavo.R.layout.his_decoding_item,new ArrayList());
        }

        @Override

        public void convert(@NotNull BaseViewHolder holder, VehicleInfo item) {
            holder.setText(com.us.evtavo.R.id.car_vin,item.getVIN());
            holder.setText(com.us.evtavo.R.id.car_year,item.getYear());
            holder.setText(com.us.evtavo.R.id.car_name,item.getCar_name());
            // The timestamp is first formatted as yyyy-MM-dd HH:mm:ss, and that text is then
            // passed through DateUtils.convertDisplayDate for display.
            holder.setText(com.us.evtavo.R.id.tv_time, DateUtils.convertDisplayDate("" +
                    DateUtils.formatDate(item.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));

            // A new listener is set on every bind. It reads the holder's position when clicked,
            // not when bound, so a recycled row opens the record it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mActivity, DiagnoseActivity.class);
                    // The record is passed to DiagnoseActivity as a Serializable extra under the
                    // key "vehicleInfo", so the cast requires VehicleInfo to be Serializable at
                    // runtime.
                    mIntent.putExtra("vehicleInfo", (Serializable) vehicleInfos.get(holder.getAdapterPosition()));
                    mActivity.startActivity(mIntent);

                }
            });
        }
    }




    public static HisDecodingFragment newInstance(Bundle bundle) {
        HisDecodingFragment fragment = new HisDecodingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Repeats initData's query, but also accepts a null result: the empty view shows for null or
     * zero rows, and the adapter receives the result either way.
     */
    private void reloadVehicles() {
        vehicleInfos = HistoryDbManager.getInstance(mActivity).queryVehicles("", serialNo, false, 2);
        if (vehicleInfos != null && vehicleInfos.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(vehicleInfos);
    }

    @Override
    public void initData() {
        super.initData();
        // Kept in a field because reloadVehicles repeats this query with the same value.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        vehicleInfos = HistoryDbManager.getInstance(mActivity).queryVehicles("", serialNo, false, 2);
        if (vehicleInfos.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is created only here, and reloadVehicles uses it. Deletes are reachable only
        // through the long-click listener set below, so they always come after this step.
        adapter = new HisDecodingAdapter();
        mRecycleView.setAdapter(adapter);
        adapter.setNewData(vehicleInfos);

        // Returning true marks the long press as handled, so the row's ordinary click does not
        // also fire.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDeletePopup(position);
            return true;
        });

    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.fragment_his_decoding;
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
