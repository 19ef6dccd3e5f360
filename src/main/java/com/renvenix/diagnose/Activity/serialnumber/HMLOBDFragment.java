/*
 * Lets the user choose between two OBD software types, then decides whether to download the
 * software, offer an upgrade, or start diagnosis. Each click stores the chosen type in obdType and
 * calls checkAndOpen, which looks up the icon and version records for the stored serial and that
 * type. A missing icon file, an empty version list or an icon not marked downloaded sends the user
 * to the download activity with request code 100. An OK result comes back through
 * onActivityResult, which reruns checkAndOpen with the same obdType. startDiagnose reads obdType,
 * so that field must hold the chosen type when diagnosis starts.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnose.utils.download.SoftUpdateChecker;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.imsdk.utils.common.DeviceUtils;

import java.io.File;
import java.util.List;

public class HMLOBDFragment extends TSFragment {
    /**
     * Starts as "EOBD2" and is overwritten on every click; both startDiagnose and onActivityResult
     * read it.
     */
    private String obdType = "EOBD2";

    public static HMLOBDFragment newInstance(Bundle bundle) {
        HMLOBDFragment fragment = new HMLOBDFragment();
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
        return R.layout.select_hml_obd;
    }

    @OnClick({R.id.tv_obd,R.id.tv_hml_obd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obd:
                obdType = "EOBD2";
                checkAndOpen(obdType);
                break;
            case R.id.tv_hml_obd:
                obdType = "HD_OBD";
                checkAndOpen(obdType);
                break;
        }
    }

    /**
     * Returns quietly when the fragment is detached, since every later step needs the activity as
     * a context.
     */
    private void checkAndOpen(String softType) {
        if (getActivity() == null) {
            return;
        }
        String serialNumber = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        CarIcon carIcon = null;
        carIcon = CarIconManager.getInstance(getActivity()).getCarIcon(serialNumber, softType);
        if (carIcon != null) {
            //判断 软件图标 是否存在
            File icon = new File(carIcon.getVehiclePath());
            if (!icon.exists()) {
                goToDownload(softType);
                return;
            }
        }
        // Versions are checked even when there is no icon record. A null or empty list means
        // nothing is installed, so download comes first.
        List<CarVersion> carVersions =  CarIconManager.getInstance(getActivity()).getCarVersions(serialNumber, softType);
        if (carVersions == null || carVersions.size() <= 0) {
            goToDownload(softType);
            return;
        }
        // From here on versions exist, but an icon record marked as downloaded is still needed
        // before anything opens.
        if (carIcon != null) {
            if (carIcon.getIsDownload()) {
                // The flag key joins serial and type: serial "ABC" with type "HD_OBD" gives
                // "tcar_software_has_upgradeABCHD_OBD". When the flag is set, the dialog takes
                // over and nothing else in this method runs.
                boolean isUpdate = PreferenceHelper.getInstance(getActivity()).getBoolean("tcar_software_has_upgrade" + serialNumber + softType, false);
                if (isUpdate) {
                    showUpgradeDialog(softType);
                    return;
                }
                // The update check is started only when there is network access, and its outcome
                // is not waited on or read before opening continues below.
                if (DeviceUtils.hasInternet(getActivity())) {
                    SoftUpdateChecker.getInstance(getActivity()).checkUpdate(serialNumber, softType, true);
                }
                if (softType.equals(obdType)) {
                    startDiagnose();
                } else {
                    downloadSoft(softType);
                }
            } else {
                goToDownload(softType);
            }
        } else {
            goToDownload(softType);
        }
    }
    private void goToDownload(String softType) {
        Intent intent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
        intent.putExtra("softPackageID", softType);
        // Request code 100 is the value onActivityResult matches to rerun the check after a
        // download.
        startActivityForResult(intent, 100);
    }
    /**
     * Confirm goes to download and cancel starts diagnosis with the current software, so either
     * button opens another activity.
     */
    private void showUpgradeDialog(String softType) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setFirstButton(com.fenrerix.video.R.string.confirm, true, view -> goToDownload(softType));
        dialog.setSecondButton(com.fenrerix.video.R.string.cancel_img, true, view -> startDiagnose());
        dialog.setMessage(getString(com.fenrerix.video.R.string.software_has_upgrade));
        dialog.show();
    }
    /**
     * Packs the diagnosis parameters into a nested Bundle under "soft_data". soft_p_id comes from
     * the obdType field, not from a parameter.
     */
    private void startDiagnose() {
        Intent intent = new Intent(getActivity(), DiagnoseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("diagnose_id", "evtavo_obd");
        bundle.putString("diag_model", "0");
        bundle.putString("soft_p_id", obdType);
        intent.putExtra("soft_data", bundle);
        getActivity().startActivity(intent);
    }
    private void downloadSoft(String softid) {
        // Driver configurations go to the driver navigation and return before openSoft.
        if (ApplicationConfig.isDriver()) {
            SnNavigatorImpl.getInstance().openForDriver(getActivity());
            return;
        }
        new SnNavigatorImpl().openSoft(mActivity, softid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the download activity triggers a retry; any other result leaves
        // the user on this screen.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            checkAndOpen(obdType);
        }
    }
}
