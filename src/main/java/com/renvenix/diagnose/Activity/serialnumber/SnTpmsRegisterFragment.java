/*
 * Lets the user register a TPMS serial with an 8-character verify code. onViewClicked checks both
 * fields and posts a form with the user id and, when one is cached, a main-unit serial. A loading
 * dialog shows until the request completes. On code 0 it opens a success popup, stores the serial
 * under "SyteVexSerialNo" and asks SoftDataManager to reload its list, and a WeakFragmentHandler
 * closes the popup and the host activity 3 seconds later. Any other code is turned into a
 * user-facing message by showErrorByCode.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.diag.soft.SoftDataManager;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.beans.BaseResult;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.diagnose.model.ProductDTO;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.SoftKeyboardUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.widget.popwindow.RegisterSnTpmsSuccessPopupWindow;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SnTpmsRegisterFragment extends TSFragment {

    /**
     * Filled in initView by the Dagger component, so it is null until initView has run.
     */
    @Inject
    RemoteRepository snRepository;

    @BindView(R.id.bt_sure)
    LoadingButton btSure;

    @BindView(R.id.et_vertify_code)
    DeleteEditText etVertifyCode;

    @BindView(R.id.et_sn)
    DeleteEditText etSn;

    /**
     * Server result codes matched in showErrorByCode, where each picks its own message string.
     */
    private final int codeUnauthorized = 401;
    private final int codeProductNotFound405 = 405;
    private final int codeServerError = 500;
    private final int codeNoSalesRecord = 650;
    private final int codeAlreadyRegistered = 651;
    private final int codeStatus652 = 652;
    private final int codeVerifyCodeError = 655;
    private final int codeVendorCodeIncorrect = 656;
    private final int codeProductNotExists658 = 658;
    private final int codeRegisteredByOthers = 659;
    private final int codeConfigNull = 660;
    private final int codeSerialIncorrect = 10001;

    /**
     * Set only in showSuccessPopup, which is why dismissAndFinish null-checks it.
     */
    private RegisterSnTpmsSuccessPopupWindow successPopup;

    @BindView(R.id.sv_root)
    NestedScrollView sv_root;


    public SnTpmsRegisterFragment() {
    }

    /**
     * The bundle becomes the fragment's arguments; the host activity passes its intent extras.
     */
    public static SnTpmsRegisterFragment newInstance(Bundle bundle) {
        SnTpmsRegisterFragment snManagerFragment = new SnTpmsRegisterFragment();
        snManagerFragment.setArguments(bundle);
        return snManagerFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.device_activi);
    }

    @Override
    protected int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_back_white;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.sn_register_tpms_fragment;
    }

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        // Injection happens here, before the button can be pressed, so onViewClicked can rely on
        // snRepository.
        DaggerSnRegisterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build().injectTpmsRegister(this);

        // Gives the verify-code field the same typeface as the serial field.
        etVertifyCode.setTypeface(etSn.getTypeface());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked(View view) {
        // The checks run in order, and the first failure shows its message and returns without a
        // request. They test for an empty serial, then a code that is empty or not exactly 8
        // characters, then a serial whose length is not 12. Example: serial "12345" with code
        // "ABCD1234" passes the first two checks and stops at the third.
        String serialNo = etSn.getText().toString();

        String code = etVertifyCode.getText().toString();

        if(TextUtils.isEmpty(serialNo)){
            showSnackErrorMessage(mActivity.getString(com.fenrerix.video.R.string.connector_fill_in_serialno));
            return;
        }

        if(TextUtils.isEmpty(code)||code.length()!=8){
            showSnackErrorMessage(mActivity.getString(com.fenrerix.video.R.string.connector_fill_in_vercode));
            return;
        }

        if(serialNo.length()!=12){
            showSnackErrorMessage(mActivity.getString(com.fenrerix.video.R.string.connector_serialno_wrong));
            return;
        }

        StatisticsUtils.click("key_home_activate_device");

        SoftKeyboardUtils.hide(getActivity());

        showCenterLoading(com.fenrerix.video.R.string.loading);

        String mainUnitSn = "";
        // Reads the product list cached under "sns" plus the current auth bean's cc value; the
        // unchecked cast assumes it holds ProductDTO objects.
        List<ProductDTO> productList = (List<ProductDTO>) SharePreferenceUtils.getObject(getContext(), "sns" + AppApplication.getAuthBean().getCc());

        if (productList != null && !productList.isEmpty()) {
            for (ProductDTO productBean : productList) {
                // only the first main unit whose serial starts with 97986 is sent along
                if(productBean.getSerialNo().startsWith("97986")) {
                    mainUnitSn = productBean.getSerialNo();
                    break;
                }
            }
        }

        String ccId = PreferenceHelper.getInstance(getContext()).getString("user_id");

        HashMap<String, String> formToJsonMap = new HashMap<>();
        formToJsonMap.put("cc_user_id",ccId);
        formToJsonMap.put("pressure_serial_number", serialNo);
        // When no cached serial matched, the key is left out rather than sent empty.
        if(!TextUtils.isEmpty(mainUnitSn)) {
            formToJsonMap.put("diagnose_serial_number", mainUnitSn);
        }
        formToJsonMap.put("verify_code", code);
        // Both coordinates are always sent as "0".
        formToJsonMap.put("lat", "0");
        formToJsonMap.put("lon", "0");

        // The request runs on the io scheduler and its callbacks on the main thread, so the view
        // updates below need no further thread switch.
        Subscription subscription = snRepository.postFormData(formToJsonMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResult<Object>>() {

                    // Set by onSuccess so onCompleted can tell a completed stream that never
                    // delivered a result, in which case the generic failure message is shown.
                    private boolean resultReceived = false;

                    @Override
                    protected void onSuccess(BaseResult<Object> newGunBaseResult) {
                        resultReceived = true;
                        // Only code 0 counts as success. SnDeviceAdapter preselects the
                        // "SyteVexSerialNo" stored here in its TPMS list.
                        if (newGunBaseResult.getCode() == 0) {
                            showSuccessPopup();
                            // serialNo is the value read at click time, not the field's current
                            // text.
                            PreferenceHelper.getInstance(mActivity).putString("SyteVexSerialNo", serialNo);
                            SoftDataManager.getInstance().loadSnListAndNotify();
                        } else {
                            // The failure string passed here is non-empty. In showErrorByCode a
                            // 401 or an unlisted code therefore shows it as is, while 405 shows
                            // activate_joint_fail instead.
                            showErrorByCode(newGunBaseResult.getCode(), getString(com.fenrerix.video.R.string.register_sn_tpsm_failed));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Loading is hidden here once the stream completes, whether or not the
                        // result was a success.
                        hideCenterLoading();
                        if (!resultReceived) {
                            showSnackErrorMessage(getString(com.fenrerix.video.R.string.register_sn_tpsm_failed));
                        }
                    }
                }
                );
        // Handed to the base fragment's addSubscrebe rather than kept in a field here.
        addSubscrebe(subscription);
    }

    public void showSuccessPopup()
    {
        successPopup = new RegisterSnTpmsSuccessPopupWindow(getActivity());

        successPopup.show();

        // the empty post reaches handleMessage, which closes the page
        new WeakFragmentHandler(this).postDelayed(null, 3000L);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Dismisses the popup if one was shown, and finishes the host activity unless it is already
     * finishing.
     */
    public void dismissAndFinish(){
        if(successPopup!=null){
            successPopup.dismiss();
        }

        if(!mActivity.isFinishing()){
            mActivity.finish();
        }
    }

    /**
     * Holds the fragment only weakly, so the 3-second delayed message does not keep it alive.
     * Built with no Looper argument, it runs on the Looper of the thread that created it. When the
     * fragment has been collected or has no activity, the message does nothing.
     */
    private static class WeakFragmentHandler extends Handler {

        private WeakReference<SnTpmsRegisterFragment> fragmentRef;

        public WeakFragmentHandler(SnTpmsRegisterFragment fragment) {
            fragmentRef = new WeakReference<SnTpmsRegisterFragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            SnTpmsRegisterFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.getActivity() != null) {
                fragment.dismissAndFinish();
            }
        }
    }

    /**
     * Replaces message with a code-specific string and shows it. Only 401 and unlisted codes keep
     * a non-empty message as given, falling back to a stock string when it is empty. Code 405 does
     * the reverse, showing activate_joint_fail when a message was supplied and
     * connector_product_notexists when not.
     */
    private void showErrorByCode(int code, String message) {
        switch (code) {
            case codeUnauthorized:
                message = StringUtils2.isEmpty(message)?getString(com.fenrerix.video.R.string.cy_error_code_tips_401):message;
                break;
            case codeProductNotFound405:
                message = !StringUtils2.isEmpty(message)?getString(com.fenrerix.video.R.string.activate_joint_fail):getString(com.fenrerix.video.R.string.connector_product_notexists);
                break;
            case codeServerError:
                message = getString(com.fenrerix.video.R.string.server_error);
                break;
            case codeNoSalesRecord:
                message = getString(com.fenrerix.video.R.string.connector_no_sales_record);
                break;
            case codeAlreadyRegistered:
                message = getString(com.fenrerix.video.R.string.connector_registered);
                break;
            case codeVerifyCodeError:
                // A wrong verify code also clears that field and moves focus to it so the user can
                // retype.
                etVertifyCode.setText("");
                etVertifyCode.requestFocus();
                message = getString(com.fenrerix.video.R.string.connector_vercode_error);
                break;
            case codeVendorCodeIncorrect:
                message = getString(com.fenrerix.video.R.string.vendercode_incorrect);
                break;
            case codeProductNotExists658:
                message = getString(com.fenrerix.video.R.string.connector_product_notexists);
                break;
            case codeRegisteredByOthers:
                message = getString(com.fenrerix.video.R.string.connector_registered_by_others);
                break;
            case codeConfigNull:
                message = getString(com.fenrerix.video.R.string.connector_config_null);
                break;
            case codeSerialIncorrect:
                message = getString(com.fenrerix.video.R.string.serial_incorrect);
                break;
            default:
                message = StringUtils2.isEmpty(message)?getString(com.fenrerix.video.R.string.activate_joint_fail):message;
                break;
        }
        showSnackErrorMessage(message);
    }

}
