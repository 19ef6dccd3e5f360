/*
 * Shows a bottom-anchored dialog with a transparent background that lists devices by serial
 * number, lets the user pick one, and on confirm stores that choice and restarts the device
 * connection. The constructor builds the views through initViews, which wires item clicks to
 * update selectedPosition and the highlighted serial. onClick reads the entry at that position,
 * writes it to preferences, closes and reopens the connection, posts the serial on the event bus,
 * sets the ApplicationConfig flags and runs the optional callback before dismissing.
 */
package com.evratix.thinksnsplus.modules.home.tpms;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.core.R;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.SharePreferenceUtils;

import app.devicelist.SnListAdapter;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;

import java.util.List;

import org.simple.eventbus.EventBus;

public class TpmsConnectDialog extends Dialog implements View.OnClickListener {

    /**
     * Both the item click listener and onClick read the chosen entry from this adapter's data at
     * selectedPosition.
     */
    private SnListAdapter adapter;

    /**
     * Starts at 0, which matches the first entry that initViews marks as the default.
     */
    private int selectedPosition;

    /**
     * Optional hook run after a confirmed selection; it may be null.
     */
    private Callback callback;

    public TpmsConnectDialog(Context context, List<DeviceListBean> list, Callback callback) {
        super(context, R.style.daig);
        // The views are built before the window is sized, so the content view exists when the
        // window attributes are applied.
        initViews(list);


        Window window = getWindow();
        this.callback = callback;
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).
                        getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window first fills the whole display and is anchored to the bottom.
            attributes.width = dm.widthPixels;
            attributes.height = dm.heightPixels;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            // Zero alpha makes the window's default background fully transparent, so only the
            // layout itself is visible.
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    public interface Callback {
        void callback();
    }


    private void initViews(List<DeviceListBean> list) {
        setContentView(com.us.evtavo.R.layout.tpms_connect_diag_layout);
        findViewById(com.us.thinkcarpro.R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(com.us.evtavo.R.id.rv_content);
        //每次链接选择默认是第一个
        adapter = new SnListAdapter(this.getContext(), list);
        adapter.setShowOrderIcon(false);
        // The list must not be empty, because index 0 is read here with no check.
        adapter.setDefaultSn(list.get(0).getDevice_sn());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Setting the default serial and refreshing every row moves the highlight to the
                // tapped entry.
                selectedPosition = position;
                String sn = adapter.getDatas().get(selectedPosition).getDevice_sn();
                adapter.setDefaultSn(sn);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the confirm and close buttons act; clicks on any other view id are ignored.
        if (id != com.us.thinkcarpro.R.id.btn_confirm) {
            if (id == R.id.iv_close) {
                dismiss();
            }
        } else {
                String serialNo = adapter.getDatas().get(selectedPosition).getDevice_sn();
                String userField = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("user_id", "");
                // Marks the first login as done for the current user, keyed by the stored user id,
                // or by an empty string if none is stored.
                SharePreferenceUtils.saveBoolean(getContext(), "user_first_login" + userField, false);
                PreferenceHelper.getInstance(getContext()).putString("serialNo", serialNo);
                // The Bluetooth flag is true only when getIs_new_blue() equals 1.
                PreferenceHelper.getInstance(getContext()).putBoolean("is_bluetooth", adapter.getDatas().get
                        (selectedPosition).getIs_new_blue() == 1);
                PreferenceHelper.getInstance(getContext()).putInt("is_sn_type", adapter.getDatas().get
                        (selectedPosition).getSn_type());
                //断开旧连接
                ConnectionManager.getInstance().closeConnection();
                //开启搜索新连接
                ConnectionManager.getInstance().reconnect();

                // This posts after the old connection is closed and a new search is started, so
                // code listening on this tag gets the new serial number.
                EventBus.getDefault().post(serialNo, "event_pager_update");
                ApplicationConfig.tpmsChange = true;
                ApplicationConfig.tpmsDownload = true;

                // The callback runs while the dialog is still showing, before dismiss.
                if (callback != null)
                    callback.callback();
                dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs when the dialog is first created, after the constructor, so the full-screen
        // height set there becomes WRAP_CONTENT.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

    @Override
    public void show() {
        super.show();
    }
}
