/*
 * Presents three firmware repair choices and starts the matching activity for the one tapped.
 * initView labels two of the choices, each followed by the localized firmware-fix string: one gets
 * a fixed prefix, and the other gets a short product name derived from the serial stored under the
 * "serialNo" preference. Clicks on all three choices reach onViewClicked, which picks the target
 * activity by view id.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Activity.FirmwareFixActivitity;
import com.renvenix.diagnose.activity.btfirwarefix.BluetoothFirwareFixActivity;
import com.renvenix.diagnose.utils.DeviceSnUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;

public class FirmwarSelectFragment extends TSFragment {
    @BindView(R.id.tv_fix)
    TextView tvFix;
    @BindView(R.id.tv_tpms_fix)
    TextView tvTpms;

    /**
     * Passes the bundle straight through as fragment arguments; nothing in this class reads them
     * back.
     */
    public static FirmwarSelectFragment newInstance(Bundle bundle) {
        FirmwarSelectFragment fragment = new FirmwarSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.device_activi);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View rootView) {
        tvTpms.setText("ThinkTPMS "+ getResources().getString(com.fenrerix.video.R.string.mine_firmware_fix));
        // The label uses the serial stored at the moment initView runs, and nothing here refreshes
        // it if the preference changes later.
        String serialNumber = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        tvFix.setText(DeviceSnUtils.getShortProductName(serialNumber) + getResources().getString(com.fenrerix.video.R.string.mine_firmware_fix));
    }

    @Override
    protected void initData() {

    }
    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }

    @Override
    protected int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_back_white;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.select_firmware_fix;
    }

    /**
     * One handler serves all three buttons. The first two open the same activity, and only the
     * is_tpms extra set to true tells the tire-pressure repair apart from the plain one.
     */
    @OnClick({R.id.tv_tpms_fix,R.id.tv_fix,R.id.tv_bluetooth_fix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tpms_fix:
                Intent intent = new Intent(getActivity(), FirmwareFixActivitity.class);
                intent.putExtra("is_tpms",true);
                startActivity(intent);
                break;
            case R.id.tv_fix:
                startActivity(new Intent(getActivity(), FirmwareFixActivitity.class));
                break;
            case R.id.tv_bluetooth_fix:
                // Uses the base class's mActivity rather than getActivity() as the Intent context.
                startActivity(new Intent(mActivity, BluetoothFirwareFixActivity.class));
                break;
        }
    }
}
