/*
 * Binds views in a CertificationInputFragment's layout to the fragment's fields and clears them
 * again. The constructor looks up each view under source by its ID and assigns it to the matching
 * field with the expected type. Unbind drops the target and sets every bound field to null, and it
 * can succeed only once per binding.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeno.core.R;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.InfoInputEditText;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

public class CertificationInputFragment_ViewBinding implements Unbinder {

    private CertificationInputFragment target;

    /**
     * Every lookup is required: findRequiredViewAsType throws if the ID is absent under source or
     * the view has a different type, and the error uses the quoted field description. This must
     * run on the UI thread.
     */
    @UiThread
    public CertificationInputFragment_ViewBinding(CertificationInputFragment target, View source) {
        this.target = target;

        // The IDs come from two R classes, com.zenmeno.core.R and com.us.evtavo.R. Each ID must
        // exist in the R class it is read from.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", InfoInputEditText.class);
        target.mTvIdCard = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_id_card, "field 'mTvIdCard'", InfoInputEditText.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_phone, "field 'mTvPhone'", InfoInputEditText.class);
        target.mLlCompanyPersonage = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.ll_company_personage, "field 'mLlCompanyPersonage'", LinearLayout.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_company_name, "field 'mTvCompanyName'", InfoInputEditText.class);
        target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_company_address, "field 'mTvCompanyAddress'", InfoInputEditText.class);
        target.mTvCompanyPrincipal = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_company_principal, "field 'mTvCompanyPrincipal'", InfoInputEditText.class);
        target.mTvCompanyPrincipalIdCard = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_company_principal_id_card, "field 'mTvCompanyPrincipalIdCard'", InfoInputEditText.class);
        target.mTvCompanyPrincipalPhone = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_company_principal_phone, "field 'mTvCompanyPrincipalPhone'", InfoInputEditText.class);
        target.mLlCompany = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.edit_input_description, "field 'mTvDescription'", UserInfoInroduceInputView.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
        target.mBtToSend = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.bt_to_send, "field 'mBtToSend'", LoadingButton.class);
    }

    /**
     * Subclasses that override unbind must call super, as the CallSuper annotation marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        CertificationInputFragment target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so afterwards neither the binding nor the
        // fragment's bound fields hold any references to the views.
        this.target = null;

        target.mTvName = null;
        target.mTvIdCard = null;
        target.mTvPhone = null;
        target.mLlCompanyPersonage = null;
        target.mTvCompanyName = null;
        target.mTvCompanyAddress = null;
        target.mTvCompanyPrincipal = null;
        target.mTvCompanyPrincipalIdCard = null;
        target.mTvCompanyPrincipalPhone = null;
        target.mLlCompany = null;
        target.mTvDescription = null;
        target.mTvErrorTip = null;
        target.mBtToSend = null;
    }
}
