/*
 * Lets the user choose between the EOBD2 and HD_OBD software packages, then makes sure the chosen
 * one is installed before diagnosis starts. A click first stores the package in
 * currentSoftPackageId and then calls checkSoftwarePackage. That method looks the package up for
 * the stored serial number and picks one outcome: download it, prompt for an upgrade, or query
 * upgrades in the background and open diagnosis. When the download activity returns (request 100,
 * RESULT_OK), the check runs again for the stored package. openDiagnose also reads the field, so
 * it must be set before any check.
 */
package com.renvenix.diagnose.activity.sn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.EaseDeviceUtils;
import com.fenrerix.video.R;

import app.devicelist.DiagLauncher;
import app.diag.datastream.DeviceTypeUtils;
import app.diagnose.software.SoftwareListManager;
import app.dialog.MessageDialog;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.File;
import java.util.List;

public class HMLOBDFragment extends TSFragment {


    /**
     * Holds the package chosen by the last click. It starts as EOBD2 and is what openDiagnose and
     * the post-download recheck use.
     */
    private String currentSoftPackageId = "EOBD2";

    private void checkSoftwarePackage(final String mSoftPackageId) {

        // A detached fragment has no activity for preferences or navigation, so it does nothing.
        if (getActivity() == null) {
            return;
        }
        // The serial number stored in preferences is the key for the icon, version and
        // upgrade-flag lookups below.
        String sn = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        CarIcon mCarIcon = CarIconManager.getInstance(getActivity()).getCarIcon(sn, mSoftPackageId);
        // A record whose vehicle path is missing on disk is downloaded again. A null record falls
        // to the else branch, where the null check also sends it to download.
        if (mCarIcon != null && !new File(mCarIcon.getVehiclePath()).exists()) {
            startDownloadActivity(mSoftPackageId);
        } else {
            List<CarVersion> carVersions = CarIconManager.getInstance(getActivity()).getCarVersions(sn, mSoftPackageId);
            if (carVersions != null && carVersions.size() > 0 && mCarIcon != null && mCarIcon.getIsDownload()) {
                // The flag key joins prefix, serial and package ID, so serial "123" with "EOBD2"
                // reads "tcar_software_has_upgrade123EOBD2".
                if (PreferenceHelper.getInstance(getActivity()).getBoolean("tcar_software_has_upgrade" + sn + mSoftPackageId, false)) {
                    showUpgradeDialog(mSoftPackageId);
                } else {
                    if (EaseDeviceUtils.hasInternet(getActivity())) {
                        // The upgrade query is only started when a connection exists. Diagnosis
                        // still opens right after it without waiting.
                        SoftwareListManager.getInstance(getActivity()).queryUpgrade(sn, mSoftPackageId, true);
                    }

                    // Calls from clicks and from onActivityResult pass currentSoftPackageId
                    // itself, so they always open diagnosis. Only a different ID goes to
                    // startSoftwareUpgrade.
                    if (mSoftPackageId.equals(currentSoftPackageId)) {
                        openDiagnose();
                    } else {
                        startSoftwareUpgrade(mSoftPackageId);
                    }
                }

            } else {
                startDownloadActivity(mSoftPackageId);
            }
        }

    }

    private void startDownloadActivity(String softId) {
        Intent mIntent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
        mIntent.putExtra("softPackageID", softId);
        // Request code 100 is the value onActivityResult checks before rechecking.
        startActivityForResult(mIntent, 100);
    }

    /**
     * Confirming the upgrade starts the download screen again for that package. The clicked view
     * is unused.
     */
    private void onUpgradeConfirmed(String mSoftPackagID, View v) {
        startDownloadActivity(mSoftPackagID);
    }

    /**
     * Cancelling opens diagnosis with the installed version.
     */
    private void onUpgradeCancelled(View v) {
        openDiagnose();
    }

    public static HMLOBDFragment newInstance(Bundle args) {
        HMLOBDFragment fragment = new HMLOBDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showUpgradeDialog(String mId) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setAlphaOnClickListener(R.string.confirm, true, v -> onUpgradeConfirmed(mId, v));
        dialog.setBetaOnClickListener(R.string.cancel_img, true, this::onUpgradeCancelled);
        dialog.setMessage(getString(R.string.software_has_upgrade));
        dialog.show();
    }

    private void startSoftwareUpgrade(String softPackId) {
        // ThinkDriver devices go through the launcher helper's driver diagnosis. Other devices
        // select the package on a new DiagLauncher using the inherited mActivity.
        if (DeviceTypeUtils.isThinkDriver()) {
            DiagLauncher.getHelper().openDriverDiagnose(getActivity());
        } else {
            DiagLauncher diagLauncher = new DiagLauncher();
            diagLauncher.selectSoft(mActivity, softPackId);
        }
    }

    /**
     * Starts DiagnoseActivity with a "soft_data" bundle that carries a fixed diagnose ID, model
     * "0" and the currently stored package ID.
     */
    private void openDiagnose() {
        Intent intent = new Intent(getActivity(), DiagnoseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("diagnose_id", "evtavo_obd");
        bundle.putString("diag_model", "0");
        bundle.putString("soft_p_id", currentSoftPackageId);
        intent.putExtra("soft_data", bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.device_activi);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_white;
    }

    @Override
    public boolean showToolBarDivider() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.select_hml_obd;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View rootView) {


    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void initData() {


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful download triggers the recheck. A cancelled or failed result leaves the
        // screen as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            checkSoftwarePackage(currentSoftPackageId);
        }
    }

    @OnClick({com.us.evtavo.R.id.tv_obd, com.us.evtavo.R.id.tv_hml_obd})
    public void onViewClicked(View view) {
        // Each case stores the package before checking, because later steps read the field rather
        // than the argument.
        switch (view.getId()) {
            case com.us.evtavo.R.id.tv_obd:
                currentSoftPackageId = "EOBD2";
                checkSoftwarePackage("EOBD2");
                break;
            case com.us.evtavo.R.id.tv_hml_obd:
                currentSoftPackageId = "HD_OBD";
                checkSoftwarePackage("HD_OBD");
                break;
        }
    }
}
