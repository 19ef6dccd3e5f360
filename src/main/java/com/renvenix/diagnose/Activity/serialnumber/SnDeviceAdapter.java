/*
 * Renders the serial-number screen as a list of device groups, each row holding a title, an
 * activate button and a nested list of serials built with SnListAdapter. Group type 0 is the
 * main-device group: a pick there is saved under "serialNo" with two connection flags, and
 * ConnectionManager is then closed and reset. Group type 1 is the TPMS group: a pick there is
 * saved under "SyteVexSerialNo" and redrawn in place. Button presses and main-device picks go to
 * an OnDeviceActionListener set through setActionListener, and nothing is sent while none is set.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvenix.data.beans.DeviceAllListBean;
import com.evratix.common.bean.DeviceListBean;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;

import java.util.List;

public class SnDeviceAdapter extends CommonAdapter{

    /**
     * When non-null and non-empty, its first entry decides the view type that getItemViewType
     * reports.
     */
    protected List<DeviceAllListBean> deviceList;
    /**
     * May stay null; every callback checks it first, so clicks before setActionListener have no
     * outward effect.
     */
    private OnDeviceActionListener actionListener;

    /**
     * Callbacks for the two activate buttons and for a main-device pick; a TPMS pick raises none
     * of them.
     */
    public interface OnDeviceActionListener {
        void onActivateMyDevice();
        void onActivateTpms();
        void onDeviceSelected();
    }

    /**
     * Every row uses the all_sn_list_item layout, and each element of datas must be a
     * DeviceAllListBean because convert casts it.
     */
    public SnDeviceAdapter(Context context, List datas) {
        super(context, R.layout.all_sn_list_item, datas);
    }

    @Override
    public int getItemViewType(int position) {
        // position is not consulted: the result is 0 when deviceList is null or empty, otherwise
        // the type of deviceList's first entry.
        int getItemViewType = 0;
        if (deviceList != null && deviceList.size() > 0) {

            // The loop breaks on its first pass, so only the first element is ever read.
            for (DeviceAllListBean bean : deviceList) {
                getItemViewType = bean.getType();
                break;
            }
        }
        return getItemViewType;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // An element of another type fails here with a ClassCastException before anything is
        // bound.
        DeviceAllListBean listBean = (DeviceAllListBean) o;
        bindItem(holder, listBean, position);
    }

    public void setActionListener(OnDeviceActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * The row is set up from item.getType(); a type other than 0 or 1 matches no case, so the
     * title, button listener and nested list keep whatever the view already held.
     */
    protected void bindItem(ViewHolder holder, final DeviceAllListBean item, int position) {
        TextView tv_device_name = (TextView) holder.getView(R.id.tv_device_name);
        switch (item.getType()) {
            case 0:
                tv_device_name.setText(com.fenrerix.video.R.string.my_device);

                holder.getView(R.id.tv_active).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onActivateMyDevice();
                        }
                    }
                });

                // The nested list gets a new layout manager and a new SnListAdapter on every bind,
                // so the current selection is read back from preferences each time rather than
                // kept in an adapter.
                RecyclerView recycler_view = (RecyclerView) holder.getView(R.id.rv_content);
                recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
                recycler_view.setHasFixedSize(true);
                recycler_view.setItemViewCacheSize(10);
                recycler_view.setDrawingCacheEnabled(true);
                recycler_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                recycler_view.setItemAnimator(new DefaultItemAnimator());
                final SnListAdapter adapter = new SnListAdapter(mContext, item.getList());
                // The stored main serial is handed to the adapter so it can mark the current
                // device; after a pick, the next bind reads the new value.
                String currentSerialNo = PreferenceHelper
                        .getInstance(mContext)
                        .getString("serialNo");
                adapter.setSelectedSn(currentSerialNo);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // Picking a device clears this user's first-login flag and stores its
                        // serial and both type flags; each flag is true only when the bean's value
                        // is 1. ConnectionManager is then disconnected and reset before the listener
                        // is notified.
                        String ccUserId = PreferenceHelper.getInstance(AppApplication.getContext()).getString("user_id", "");
                        SharePreferenceUtils.saveBoolean(mContext, "user_first_login" + ccUserId,false);

                        // position indexes the nested adapter's data, whose entries are cast to
                        // DeviceListBean.
                        String selectedSerialNo = ((DeviceListBean) adapter.getDatas().get(position)).getDevice_sn();

                        PreferenceHelper.getInstance(mContext).putString("serialNo",
                                selectedSerialNo);
                        PreferenceHelper.getInstance(mContext).putBoolean("is_bluetooth",((DeviceListBean) adapter.getDatas().get(position)).getIs_new_blue()==1);
                        PreferenceHelper.getInstance(mContext).putBoolean("is_xk_type",((DeviceListBean) adapter.getDatas().get(position)).getXk_type() == 1);
                        // The preference writes above come first, so the new serial and flags are
                        // already stored when the connection is closed and reset.
                        ConnectionManager.getInstance().closeConnection();
                        ConnectionManager.getInstance().resetConnection();

                        // Unlike the TPMS branch, this handler neither calls setSelectedSn nor
                        // redraws the nested list; any visible change is left to onDeviceSelected.
                        if (actionListener != null) {
                            actionListener.onDeviceSelected();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });

                recycler_view.setAdapter(adapter);
                break;
            case 1:
                // The TPMS title is a fixed string rather than a string resource.
                tv_device_name.setText("ThinkTPMS");

                holder.getView(R.id.tv_active).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onActivateTpms();
                        }
                    }
                });

                RecyclerView recycler_view_tpms = (RecyclerView) holder.getView(R.id.rv_content);
                recycler_view_tpms.setLayoutManager(new LinearLayoutManager(mContext));
                recycler_view_tpms.setHasFixedSize(true);
                recycler_view_tpms.setItemViewCacheSize(10);
                recycler_view_tpms.setDrawingCacheEnabled(true);
                recycler_view_tpms.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                recycler_view_tpms.setItemAnimator(new DefaultItemAnimator());
                final SnListAdapter listAdapter = new SnListAdapter(mContext, item.getList());
                listAdapter.setTpmsMode(true);
                // SnTpmsRegisterFragment writes this same key after a successful registration, so
                // a newly registered sensor shows as selected on the next bind.
                String currentTpmsSerialNo = PreferenceHelper
                        .getInstance(mContext)
                        .getString("SyteVexSerialNo");
                listAdapter.setSelectedSn(currentTpmsSerialNo);

                listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // A TPMS pick only updates the stored serial and redraws this list. Unlike
                        // a main-device pick, it does not touch ConnectionManager.
                        String selectedTpmsSerial = ((DeviceListBean) listAdapter.getDatas().get(position)).getDevice_sn();
                        // The selection is updated before notifyDataSetChanged so the redraw shows
                        // the new pick. The preference write keeps it for the next bind, which
                        // builds a new adapter.
                        listAdapter.setSelectedSn(selectedTpmsSerial);
                        PreferenceHelper.getInstance(mContext).putString("SyteVexSerialNo",
                                selectedTpmsSerial);
                        listAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                recycler_view_tpms.setAdapter(listAdapter);
                break;
        }
    }

}
