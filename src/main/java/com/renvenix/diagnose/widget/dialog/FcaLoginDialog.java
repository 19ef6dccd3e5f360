/*
 * Collects FCA login details for one of two regions, or for none, and reshapes a single layout to
 * match. The region field holds a code: 0 means no region, 1 the AutoAuth branch and 2 the Europe
 * branch. It starts from the stored "FCA_region" preference, and each show...Region method both
 * sets it and toggles the views, fields and footer for that branch. Callers supply the links with
 * setUrls and the saved credentials with setAccounts, which re-applies the current region so its
 * fields are filled. After input, validateLogin checks the entries, and getAccount, getPassword
 * and getRegion return them.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.utils.NetworkUtils;
import com.renvenix.diagnose.widget.BaseDropDownEditText;
import com.renvenix.diagnose.widget.ListDropDownEditText;
import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * Fca授权输入信息对话框
 */
public class FcaLoginDialog extends BaseDialog {

    /**
     * Given a list and a listener only when the stored region is 0.
     */
    private ListDropDownEditText regionSpinner;// 地区选择控件
    private TextView mailToView, registerView, passwordView, tipView, helpView;
    private View rootView;
    private ClearEditText accountEdit, passwordEdit;
    /**
     * The credentials and links for each region are kept apart. They are copied into registUrl,
     * passwordUrl and the edit boxes when a region is shown, so switching regions never mixes the
     * two accounts.
     */
    private String passwordUrl, registUrl, autoAuthAccount, autoAuthPassword, europeAccount, europePassword, serialNumber, guidePdfName, mailAddress;
    private String autoAuthRegistUrl, autoAuthPasswordUrl, europeRegistUrl, europePasswordUrl;
    /**
     * Region code: 0 none, 1 AutoAuth, 2 Europe. This order differs from the order of the
     * drop-down positions.
     */
    private int region;
    private final String autoAuthGuidePdf = "AutoAuth_Guide_WebPortal.pdf";
    private final String europeGuidePdf = "europe-fca.pdf";
    private ImageView mailIcon;
    private Context context;
    private ArrayList<String> regionList;// 地区列表

    public FcaLoginDialog(Context context) {
        super(context);
        this.context = context;
        serialNumber = "";
        // The default of 0 means no region is stored, which makes the drop-down appear below.
        region = PreferenceHelper.getInstance(this.context).getInt("FCA_region", 0);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_fca_login_dialog, null);
        accountEdit = (ClearEditText) rootView.findViewById(R.id.edit_fca_account);
        passwordEdit = (ClearEditText) rootView.findViewById(R.id.edit_fca_password);
        registerView = (TextView) rootView.findViewById(R.id.tv_fca_regist);
        passwordView = (TextView) rootView.findViewById(R.id.tv_fca_password);
        mailIcon = (ImageView) rootView.findViewById(R.id.btn_mail_to);
        tipView = (TextView) rootView.findViewById(R.id.tv_fca_message_tip);
        helpView = (TextView) rootView.findViewById(R.id.btn_fca_help);
        mailToView = (TextView) rootView.findViewById(R.id.tv_mail_to_message);
        setTitle(R.string.fca_login_title);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        registerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // registUrl is read at click time, so it follows whichever region was shown last.
                openUrl(registUrl);
            }
        });

        passwordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(passwordUrl);
            }
        });

        // setFlags replaces the whole flag set with only the underline flag, so anti-aliasing is
        // turned back on afterwards for each link.
        registerView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerView.getPaint().setAntiAlias(true);
        passwordView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        passwordView.getPaint().setAntiAlias(true);
        helpView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helpView.getPaint().setAntiAlias(true);

        regionSpinner = ((ListDropDownEditText) rootView.findViewById(R.id.edit_select_region));
        // The list order is America, Europe, Other, so drop-down positions 0, 1 and 2 map to
        // region codes 1, 2 and 0. That mapping is handled in the switch below rather than by
        // applyRegion.
        if (region == 0) {
            regionList = new ArrayList<>();
            regionList.add(this.context.getString(R.string.region_america));
            regionList.add(this.context.getString(R.string.diagnose_europe_title));
            regionList.add(this.context.getString(R.string.other_name));
            regionSpinner.setView(this.regionSpinner);
            regionSpinner.setList(regionList);
            regionSpinner.setVisibility(View.VISIBLE);
            regionSpinner.setSelectItemCallBack(new BaseDropDownEditText.ItemSelectListener() {
                @Override
                public void onItemSelected(int postion, String data) {

                    switch (postion) {
                        case 0:
                            showAutoAuthRegion();
                            break;
                        case 1:
                            showEuropeRegion();
                            break;
                        case 2:
                            showNoRegion();
                            break;
                    }
                }
            });
        }


        // Runs here to set up the views before any credentials exist, and runs again from
        // setAccounts.
        applyRegion();
    }

    /**
     * Maps a region code to its view setup; codes other than 0, 1 and 2 leave the views as
     * inflated.
     */
    private void applyRegion() {
        switch (region) {
            case 0:
                showNoRegion();
                break;
            case 1:
                showAutoAuthRegion();
                break;
            case 2:
                showEuropeRegion();
                break;
        }
    }

    private void showAutoAuthRegion() {
        guidePdfName = autoAuthGuidePdf;
        region = 1;
        registUrl = autoAuthRegistUrl;
        passwordUrl = autoAuthPasswordUrl;

        accountEdit.setText(autoAuthAccount);
        passwordEdit.setText(autoAuthPassword);
        // The AutoAuth branch hides the footer, shows the serial number as the tip, and shows the
        // subtitle and registration links.
        setFooterVisible(false);
        tipView.setVisibility(View.VISIBLE);
        // serialNumber is "" until setAccounts runs, so before then the tip reads just "SN:".
        tipView.setText("SN:" + serialNumber);
        rootView.findViewById(R.id.view_sub_title).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.image_autoauth_icon).setVisibility(View.GONE);
        rootView.findViewById(R.id.view_registration).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.view_mail_to).setVisibility(View.GONE);
        accountEdit.setVisibility(View.VISIBLE);
        passwordEdit.setVisibility(View.VISIBLE);
    }

    private void showEuropeRegion() {
        guidePdfName = europeGuidePdf;
        region = 2;

        registUrl = europeRegistUrl;
        passwordUrl = europePasswordUrl;

        accountEdit.setText(europeAccount);
        passwordEdit.setText(europePassword);
        // Europe keeps the footer, shows a fixed tip text and hides the subtitle and registration
        // links.
        setFooterVisible(true);
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(R.string.fca_login_message_tip);
        rootView.findViewById(R.id.view_sub_title).setVisibility(View.GONE);
        rootView.findViewById(R.id.image_autoauth_icon).setVisibility(View.GONE);
        rootView.findViewById(R.id.view_registration).setVisibility(View.GONE);
        rootView.findViewById(R.id.view_mail_to).setVisibility(View.GONE);
        accountEdit.setVisibility(View.VISIBLE);
        passwordEdit.setVisibility(View.VISIBLE);
    }

    private void showNoRegion() {
        region = 0;
        guidePdfName = "";

        setFooterVisible(true);
        tipView.setVisibility(View.GONE);
        rootView.findViewById(R.id.view_sub_title).setVisibility(View.GONE);
        rootView.findViewById(R.id.image_autoauth_icon).setVisibility(View.GONE);
        rootView.findViewById(R.id.view_registration).setVisibility(View.GONE);
        rootView.findViewById(R.id.view_mail_to).setVisibility(View.GONE);
        // INVISIBLE keeps the account box's space in the layout, while GONE removes the password
        // box.
        accountEdit.setVisibility(View.INVISIBLE);
        passwordEdit.setVisibility(View.GONE);
    }

    private void openUrl(String url) {
        // Without a network the click does nothing and no message is shown.
        if (!NetworkUtils.isNetworkAvailable(context)) {

            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    private boolean validateRegion() {
        // getSelectItemPostion returns -1 while nothing is picked. Choosing "Other" sets region 0
        // but leaves a position selected, so that case passes.
        if (region == 0 && regionSpinner.getSelectItemPostion() == -1) {
            ToastUtils2.showToast(context, context.getString(R.string.not_empty, context.getString(R.string.region).replace(":", "")));
            return false;
        }
        return true;
    }

    /**
     * 功能说明：设置url 参数说明 autoAuthUrl(string)： Autoauth url urls[0]：注册地址urls[1]：忘记密码地址 europeUrl(string)：
     * europe url urls[0]：注册地址urls[1]：忘记密码地址
     */
    public void setUrls(String[] autoAuthUrl, String[] europeUrl) {
        // Each array must hold at least two entries: index 0 is the registration link and index 1
        // the forgotten-password link.
        autoAuthRegistUrl = autoAuthUrl[0];
        autoAuthPasswordUrl = autoAuthUrl[1];
        europeRegistUrl = europeUrl[0];
        europePasswordUrl = europeUrl[1];
    }

    public void setAccounts(String autoAuthAccount, String autoAuthPassword, String serialNumber, String europeAccount, String europePassword,
                            String address) {
        this.autoAuthAccount = autoAuthAccount;
        this.autoAuthPassword = autoAuthPassword;
        this.europeAccount = europeAccount;
        this.europePassword = europePassword;
        this.serialNumber = serialNumber;
        this.mailAddress = address;
        // The address is put into the mail hint text through a format resource.
        mailToView.setText(context.getString(R.string.fca_email_to_msg, address));
        // Re-applying the current region writes the new credentials into the edit boxes. If the
        // user already picked a region, that choice is kept because region holds it.
        applyRegion();
    }

    public boolean validateLogin() {
        if (validateRegion()) {
            // With no region, no account or password is needed, and the login is accepted as soon
            // as the region check passes.
            if (getRegion() == 0) {
                return true;
            }
            // The account is checked before the password, so only the first empty field is
            // reported.
            if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                ToastUtils2.showToast(context, R.string.login_input_username);
                return false;
            }
            if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                ToastUtils2.showToast(context, R.string.login_input_password);
                return false;
            }
            return true;
        }
        return false;
    }


    public String getAccount() {
        return accountEdit.getText().toString();
    }

    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    public int getRegion() {
        return region;
    }

    @Override
    public View getContentView() {
        return rootView;
    }
}
