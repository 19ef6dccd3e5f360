/*
 * Binds each DeviceAllListBean row of a device list and fills a nested RecyclerView with that
 * entry's serials through SnListAdapter. The row's type picks one of two paths. In a type 0 row,
 * tapping a serial saves its device info, closes and releases the ConnectionManager link and
 * reports onSwitchAccount. In a type 1 row, tapping a serial only stores it in preferences and
 * redraws the list. Both paths send the row's activate button to the Callback, and every callback
 * call is skipped while no Callback is set.
 */
package app.devicelist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.data.beans.DeviceAllListBean;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.utils.SharePreferenceUtils;

import app.diag.datastream.DeviceTypeUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;

import java.util.List;

/**
 * Device Type: 0, Normal
 * Device Type: 1, TPMS
 */
public class DeviceListAdapter extends CommonAdapter<DeviceAllListBean> {
    /**
     * Not the list passed to the constructor, which goes to the superclass; only getItemViewType
     * reads this field, and it stays null until assigned from outside.
     */
    public List<DeviceAllListBean> devices;
    /**
     * Read at tap time rather than bind time, so a Callback set after rows are bound still
     * receives their taps.
     */
    private Callback callback;

    public DeviceListAdapter(Context context, List<DeviceAllListBean> devices) {
        super(context, R.layout.all_sn_list_item, devices);
    }

    @Override
    public int getItemViewType(int position) {
        if (devices != null) {
            if (devices.size() > 0) {
                for (DeviceAllListBean device : devices) {
                    return device.getType();
                }
            }
        }
        return 0;
    }

    @Override
    public void convert(ViewHolder viewHolder, final DeviceAllListBean device, int position) {
        // Only types 0 and 1 have a case; any other type sets nothing, so the row's views keep
        // whatever they already held.
        TextView tv_device_name = viewHolder.getView(com.us.thinkcarpro.R.id.tv_device_name);
        switch (device.getType()) {
            case 0:
                tv_device_name.setText(com.fenrerix.video.R.string.my_device);
                viewHolder.getView(R.id.tv_active).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onActivate();
                        }
                    }
                });
                RecyclerView recyclerView = viewHolder.getView(R.id.rv_content);

                // A fresh layout manager and adapter are attached on every bind, so the nested
                // list reflects device.getList() as it is at bind time.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                //设置固定大小
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemViewCacheSize(10);
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                //设置Item增加、移除动画
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                SnListAdapter snAdapter = new SnListAdapter(mContext, device.getList());
                // The serial stored under "serialNo" becomes the default entry of the normal list.
                String localGunSn = PreferenceHelper.getInstance(mContext).getString("serialNo");
                snAdapter.setDefaultSn(localGunSn);
                snAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The first-login key is "user_first_login" followed by the stored user
                        // id, so picking a device clears the flag only for that user.
                        String user_id = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("user_id", "");
                        SharePreferenceUtils.saveBoolean(mContext, "user_first_login" + user_id, false);
                        // position indexes snAdapter's own data, not this adapter's; each element
                        // there must be a DeviceListBean or the cast throws ClassCastException.
                        DeviceTypeUtils.saveDeviceInfo((DeviceListBean) snAdapter.getDatas().get(position));
                        // The ConnectionManager link is closed and released after the new device
                        // info is saved and before onSwitchAccount fires.
                        ConnectionManager.getInstance().closeConnection();
                        ConnectionManager.getInstance().release();
                        if (callback != null) {
                            callback.onSwitchAccount();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                recyclerView.setAdapter(snAdapter);
                break;
            case 1:
                tv_device_name.setText("ThinkTPMS");

                viewHolder.getView(R.id.tv_active).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onTpmsActivate();
                        }
                    }
                });
                recyclerView = viewHolder.getView(R.id.rv_content);

                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                //设置固定大小
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemViewCacheSize(10);
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                //设置Item增加、移除动画
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                final SnListAdapter snAdapter2 = new SnListAdapter(mContext, device.getList());
                // TPMS mode must be set before the list is shown. The default comes from a
                // separate "SyteVexSerialNo" key.
                snAdapter2.setTpmsMode(true);
                String localSn = PreferenceHelper.getInstance(mContext).getString("SyteVexSerialNo");
                snAdapter2.setDefaultSn(localSn);

                snAdapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Reads the tapped entry from snAdapter2's own data; unlike the normal
                        // branch, this path leaves the connection and the Callback untouched.
                        String sn = ((DeviceListBean) snAdapter2.getDatas().get(position)).getDevice_sn();
                        // The default is updated first and notifyDataSetChanged then rebinds every
                        // row against the new default serial.
                        snAdapter2.setDefaultSn(sn);
                        // Persisted under the TPMS keys, so the next bind of this row reads the
                        // tapped serial back as its default.
                        PreferenceHelper.getInstance(mContext).putString("SyteVexSerialNo", sn);
                        PreferenceHelper.getInstance(mContext).putString("SyteVexSerialName", ((DeviceListBean) snAdapter2.getDatas().get(position)).getDevice_name());
                        snAdapter2.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                recyclerView.setAdapter(snAdapter2);
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * onActivate and onTpmsActivate come from the activate button of a type 0 or type 1 row;
     * onSwitchAccount fires only after a serial is picked in a type 0 row.
     */
    public interface Callback {
        void onActivate();

        void onTpmsActivate();

        void onSwitchAccount();
    }
}
