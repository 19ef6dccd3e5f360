/*
 * Bottom popup that asks the user to accept the registration agreements and shows the four
 * document titles as tappable links. onCreate formats the notice text, then hands it to
 * SpannableText together with the four titles and four URLs. A tapped link comes back through
 * onClickText, which opens its URL in CustomWEBActivity. The agree button only notifies
 * OnAgreeClick and leaves the popup open. The close icon dismisses it.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenmeno.core.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.evratix.baseproject.config.ApiConfig;
import com.renvenix.framework.utils.language.LanguageUtils;
import com.evratix.common.utils.spannabletext.ITextListener;
import com.evratix.common.utils.spannabletext.SpannableText;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import org.jetbrains.annotations.NotNull;

public class RegisterAgreementDialog extends BottomPopupView implements ITextListener {

    private OnAgreeClick onAgreeClick;

    private Context context;

    public RegisterAgreementDialog(@NonNull @NotNull Context context, OnAgreeClick onAgreeClick) {
        super(context);
        this.onAgreeClick = onAgreeClick;
        this.context = context;
    }


    /**
     * Layout used as the popup body. It must contain iv_close, tv_privacy_policy and btn_agree,
     * which onCreate looks up.
     */
    @Override
    public int getImplLayoutId() {
        return com.us.evtavo.R.layout.dialog_register_agreement;
    }


    @Override
    public void onClickText(String url) {
        CustomWEBActivity.startWeb(context, url);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        View ivClose = findViewById(R.id.iv_close);
        TextView tvPrivacyPolicy = findViewById(com.us.thinkcarpro.R.id.tv_privacy_policy);
        Button btnAgree = findViewById(com.us.evtavo.R.id.btn_agree);

        String userAgreement = context.getString(com.fenrerix.video.R.string.user_agreement);
        String serviceAgreement = context.getString(com.fenrerix.video.R.string.service_agreement);
        String privacyClause = context.getString(com.fenrerix.video.R.string.privacy_clause);
        String conventionTitle = context.getString(com.fenrerix.video.R.string.convention_title);


        // The text is set before SpannableText is built because setParam reads it back from the
        // view. The titles are passed in the same order as the URLs below, so each title pairs
        // with its own link.
        tvPrivacyPolicy.setText(context.getString(com.fenrerix.video.R.string.regist_privacy, userAgreement, serviceAgreement, privacyClause, conventionTitle));

        SpannableText spannableText = new SpannableText(context, this);
        spannableText.setParam(tvPrivacyPolicy.getText().toString(),
                userAgreement,
                serviceAgreement,
                privacyClause,
                conventionTitle,
                ApiConfig.H5ApiConfig.USER_AGREEMENT,
                ApiConfig.H5ApiConfig.SERVICE_AGREEMENT,
                ApiConfig.H5ApiConfig.PRIVACY_POLICY,
                "https://vendor.example/agreement/app/" + LanguageUtils.getLanguage() + "/am1.html");
        spannableText.setTextView(tvPrivacyPolicy);


        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAgreeClick != null) {
                    onAgreeClick.onClick();
                }
            }
        });

    }

    public interface OnAgreeClick {
        void onClick();
    }
}
