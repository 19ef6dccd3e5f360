/*
 * Activates a device from its serial number and an eight-character verification code. The confirm
 * button first validates both fields locally. It then sends them, along with fixed client fields,
 * to the remote login call and handles the reply on the main thread. A zero result code stores the
 * product, starts a firmware update check, sets the activated flag, reloads the serial list and
 * shows a dialog. Any other code is mapped to a localized message. RemoteRepository is injected in
 * initView, so requests depend on the view having been set up.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.app.Activity;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.diag.soft.SoftDataManager;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.diagnose.Common.FirmwareUpdater;
import app.config2.StringUtils2;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.LoginBean;
import com.renvenix.diagnose.module.diagnose.model.ProductDTO;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.utils.KeyboardAdjuster;
import com.renvenix.utils.ProductSerialStore;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.renvenix.framework.utils.language.LanguageUtils;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.SoftKeyboardUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import java.util.HashMap;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SnRegisterFragment extends TSFragment {
    @BindView(R.id.et_sn)
    DeleteEditText etSn;

    @BindView(R.id.et_vertify_code)
    DeleteEditText etVertifyCode;

    @BindView(R.id.bt_sure)
    LoadingButton btSure;

    @BindView(R.id.sv_root)
    NestedScrollView sv_root;

    /**
     * Result codes the server reply may carry, matched to messages in showErrorForCode.
     * errorCodeOther and errorCodeUnknown have no case there, so they fall to its default branch.
     */
    private final int errorCodeUnauthorized = 401;
    private final int errorCodeProductNotFound = 405;
    private final int errorCodeServer = 500;
    private final int errorCodeNoSalesRecord = 650;
    private final int errorCodeAlreadyRegistered = 651;
    private final int errorCodeOther = 652;
    private final int errorCodeVerifyCode = 655;
    private final int errorCodeVenderCode = 656;
    private final int errorCodeProductMissing = 658;
    private final int errorCodeRegisteredByOthers = 659;
    private final int errorCodeConfigNull = 660;
    private final int errorCodeUnknown = 851;
    /**
     * Filled by the Dagger component in initView and null until then, while onViewClicked
     * dereferences it.
     */
    @Inject
    RemoteRepository remoteRepository;

    public static SnRegisterFragment newInstance(Bundle bundle) {
        SnRegisterFragment fragment = new SnRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.sn_register_fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Injection has to happen before any confirm click, because the request path calls
        // remoteRepository.
        DaggerSnRegisterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .inject(this);
        etVertifyCode.setTypeface(etSn.getTypeface());
        etVertifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // hide the keyboard once the full 8-digit code is entered
                if (s.length() == 8) {
                    DeviceUtils.hideSoftKeyboard(getContext(), etVertifyCode);
                }
            }
        });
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
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.device_activi);
    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked(View view) {
        String sn = etSn.getText().toString();
        String vertify = etVertifyCode.getText().toString();
        String message = "";
        boolean canlogin = true;
        // The checks run in order, and only the first failure is reported: empty serial, then a
        // code that is empty or not exactly 8 characters, then a serial that is not 12 characters
        // or fails isValidSerialNo, then a serial ApplicationConfig does not support. For example,
        // serial "12345" with a valid code fails the length check and shows
        // connector_serialno_wrong.
        if (TextUtils.isEmpty(sn)) {
            canlogin = false;
            message = mActivity.getString(com.fenrerix.video.R.string.connector_fill_in_serialno);
        } else if (TextUtils.isEmpty(vertify) || vertify.length() != 8) {
            canlogin = false;
            message = mActivity.getString(com.fenrerix.video.R.string.connector_fill_in_vercode);
        } else if (sn.length() != 12 || !StringUtils2.isValidSerialNo(sn)) {
            canlogin = false;
            message = mActivity.getString(com.fenrerix.video.R.string.connector_serialno_wrong);
        } else if (!ApplicationConfig.isSupportSn(sn)) {
            canlogin = false;
            message = mActivity.getString(com.fenrerix.video.R.string.connector_serialno_wrong);
        }

        if (canlogin) {    // 激活
            StatisticsUtils.click("key_home_activate_device");
            SoftKeyboardUtils.hide(getActivity());
            // The loading overlay shown here is hidden in onCompleted below.
            showCenterLoading(com.fenrerix.video.R.string.loading);
            // Most request fields are fixed values, and cc and token are added only when an
            // account is signed in.
            HashMap<String, String> map = new HashMap<>();
            map.put("serialNo", sn);
            // The verification code goes to the server under the key "password".
            map.put("password", vertify);
            map.put("venderCode", "86X");
            map.put("lat", "0");
            map.put("lon", "0");
            if (AppApplication.getAuthBean() != null) {
                map.put("cc", AppApplication.getAuthBean().getCc());
                map.put("token", AppApplication.getAuthBean().getGoloToken());
            }
            map.put("client_type", "1");
            map.put("device_type", "3");
            map.put("app_name", "EvtaVo_Pro");
            // The call runs on the io scheduler and its reply is handled on the main thread, with
            // the subscription tied to the fragment's lifecycle through bindToLifecycleRx1.
            remoteRepository.login(map)
                    .subscribeOn(Schedulers.io())
                    .compose(this.<BaseResult<LoginBean>>bindToLifecycleRx1())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResult<LoginBean>>() {
                        @Override
                        protected void onSuccess(BaseResult<LoginBean> response) {
                            // A null response produces no message and no storage.
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    SoftKeyboardUtils.hide(getActivity());
                                    ProductDTO productDTO = new ProductDTO();
                                    productDTO.setSerialNo(sn);
                                    productDTO.setRegTime(TimeUtils.millis2String(System.currentTimeMillis()));
                                    // The first five characters of the serial pick the product
                                    // type: "98914" gives TD_MINI and anything else gives
                                    // EASYDIAG4. substring cannot fail here, because validation
                                    // required exactly 12 characters.
                                    String pdtType = sn.substring(0, 5).equals("98914") ? "TD_MINI" : "EASYDIAG4";
                                    productDTO.setPdtType(pdtType);
                                    productDTO.setRegTime(TimeUtils.millis2String(System.currentTimeMillis()));
                                    // The product is stored under the current account's cc when a user is signed in;
                                    // either way its serial becomes the current one.
                                    AuthBean currentAuth = AppApplication.getAuthBean();
                                    if (currentAuth != null) {
                                        ProductSerialStore.saveProduct(mActivity, currentAuth.getCc(), productDTO);
                                    } else {
                                        PreferenceHelper.getInstance(mActivity).putString("serialNo", sn);
                                    }

                                    new FirmwareUpdater().checkUpdate(sn, true);
                                    // Passing true makes the dialog's handled buttons set
                                    // RESULT_OK and finish the host activity.
                                    showRegisterDialog(true, "");
                                    AppApplication.deviceActivated = true;
                                    SoftDataManager.getInstance().loadSnListAndNotify();
                                } else {
                                    // A non-zero code goes to showErrorForCode together with the
                                    // server message, which some cases keep and others replace.
                                    MessageBean messageBean = new MessageBean();
                                    messageBean.setStatus(String.valueOf(response.getCode()));
                                    messageBean.setErrorMsg(response.getMsg());
                                    StatisticsUtils.click("key_register_failed");
                                    showErrorForCode(response.getCode(), response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            hideCenterLoading();
                        }

                        @Override
                        protected void onFailure(final String message, int code) {
                            super.onFailure(message, code);
                            MessageBean messageBean = new MessageBean();
                            messageBean.setStatus(String.valueOf(code));
                            messageBean.setErrorMsg(message);
                            StatisticsUtils.click("key_register_failed");
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            super.onException(throwable);
                            showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
                        }
                    });
        } else {
            showSnackErrorMessage(message);
        }
    }

    /**
     * Turns a server code into the snack message. Code 401 and the default branch keep the server
     * message when it is not empty. Code 405 shows product-not-found when the server message is
     * empty and the generic activation failure otherwise. All other listed codes always use a
     * fixed local string. For example, 652 with message "X" shows "X", while 655 first clears and
     * refocuses the code field.
     */
    private void showErrorForCode(int code, String message) {
        switch (code) {
            case errorCodeUnauthorized:
                message = StringUtils2.isEmpty(message) ? getString(com.fenrerix.video.R.string.cy_error_code_tips_401) : message;
                break;
            case errorCodeProductNotFound:
                message = StringUtils2.isEmpty(message) ? getString(com.fenrerix.video.R.string.connector_product_notexists) : getString(com.fenrerix.video.R.string.activate_joint_fail);
                break;
            case errorCodeServer:
                message = getString(com.fenrerix.video.R.string.server_error);
                break;
            case errorCodeNoSalesRecord:
                message = getString(com.fenrerix.video.R.string.connector_no_sales_record);
                break;
            case errorCodeAlreadyRegistered:
                message = getString(com.fenrerix.video.R.string.connector_registered);
                break;
            case errorCodeVerifyCode:
                etVertifyCode.setText("");
                etVertifyCode.requestFocus();
                message = getString(com.fenrerix.video.R.string.connector_vercode_error);
                break;
            case errorCodeVenderCode:
                message = getString(com.fenrerix.video.R.string.vendercode_incorrect);
                break;
            case errorCodeProductMissing:
                message = getString(com.fenrerix.video.R.string.connector_product_notexists);
                break;
            case errorCodeRegisteredByOthers:
                message = getString(com.fenrerix.video.R.string.connector_registered_by_others);
                break;
            case errorCodeConfigNull:
                message = getString(com.fenrerix.video.R.string.connector_config_null);
                break;
            default:
                message = StringUtils2.isEmpty(message) ? getString(com.fenrerix.video.R.string.activate_joint_fail) : message;
        }
        showSnackErrorMessage(message);
    }

    /**
     * Only button indexes 1 and 3 are handled. With activate true, both set RESULT_OK and finish
     * the host activity; with activate false, index 1 does nothing. Index 1 also clears the
     * account's first-login flag and loads the cars for the serial stored under "serialNo". Index
     * 3 records a click and opens the installation guide, adding the email parameter only when the
     * user has one. It opens no page when there is no account or user object.
     */
    public void showRegisterDialog(final boolean activate, String msg) {
        SnRegsterDialog dialog = new SnRegsterDialog(mActivity, 2, new SnRegsterDialog.OnSnRegisterListener() {

            @Override
            public void onSnRegister(int index) {
                if (index == 1) {
                    if (activate) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        if (AppApplication.getAuthBean() != null) {
                            SharePreferenceUtils.saveBoolean(AppApplication.getContext(), "user_first_login" + AppApplication.getAuthBean().getCc(), false);
                        }
                        // Reads the serial back from preferences rather than from the input field.
                        SoftDataManager.getInstance().loadAllCars(PreferenceHelper.getInstance(AppApplication.getContext()).getString("serialNo"));
                    }
                } else if (index == 3) {
                    StatisticsUtils.click("key_installation_guide");
                    if (activate) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                    AuthBean authBean = AppApplication.getAuthBean();
                    if (authBean != null) {
                        UserInfoBean userInfoBean = authBean.getUser();
                        if (userInfoBean != null) {
                            String email = userInfoBean.getEmail();
                            if (email != null) {
                                CustomWEBActivity.startWeb(getActivity(), new String[]{ApiConfig.H5ApiConfig.HOW_TO_INSTALL + LanguageUtils.getLanguage() + "&email=" + email + "&em=ThinkAll"});
                            } else {
                                CustomWEBActivity.startWeb(getActivity(), new String[]{ApiConfig.H5ApiConfig.HOW_TO_INSTALL + LanguageUtils.getLanguage() + "&em=ThinkAll"});
                            }
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks KeyboardAdjuster, attached to the host activity, to stop when this fragment is
        // destroyed.
        KeyboardAdjuster.attach(getActivity()).stop();
    }
}
