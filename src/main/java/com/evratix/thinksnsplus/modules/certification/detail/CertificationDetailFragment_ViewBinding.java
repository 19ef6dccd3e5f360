/*
 * Binds the views of a CertificationDetailFragment's layout to its fields and clears them again.
 * The constructor looks up each view id in source and stores the view on the target fragment;
 * unbind nulls the same fields and drops the target, and can run only once per binding.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class CertificationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings are
   * already gone.
   */
  private CertificationDetailFragment target;

  @UiThread public CertificationDetailFragment_ViewBinding(CertificationDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent
    // from source or the view is not of the given class, naming the field in its message, so a
    // layout change that drops or retypes one of these views fails as soon as the binding is made.
    target.mTvStatusHint =
        Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'mTvStatusHint'",
            TextView.class);
    // This id comes from com.zenmeno.core.R, not the app's own R, so the view must carry that
    // library's id to be found.
    target.mTvName = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.tv_name, "field 'mTvName'",
        TextView.class);
    target.mTvIdCard =
        Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    target.mTvIdPhone =
        Utils.findRequiredViewAsType(source, R.id.tv_id_phone, "field 'mTvIdPhone'", TextView.class);
    target.mLlPersonage =
        Utils.findRequiredViewAsType(source, R.id.ll_personage, "field 'mLlPersonage'",
            LinearLayout.class);
    target.mTvCompanyAddress =
        Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'",
            TextView.class);
    target.mTvCompanyName =
        Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'",
            TextView.class);
    target.mTvCompanyPrincipal =
        Utils.findRequiredViewAsType(source, R.id.tv_company_principal, "field 'mTvCompanyPrincipal'",
            TextView.class);
    target.mTvCompanyPrincipalIdCard =
        Utils.findRequiredViewAsType(source, R.id.tv_company_principal_id_card, "field 'mTvCompanyPrincipalIdCard'",
            TextView.class);
    target.mTvCompanyPrincipalPhone =
        Utils.findRequiredViewAsType(source, R.id.tv_company_principal_phone, "field 'mTvCompanyPrincipalPhone'",
            TextView.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'",
        LinearLayout.class);
    target.mTvDescription =
        Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mIvPicOne =
        Utils.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'mIvPicOne'", ImageView.class);
    target.mIvPicTwo =
        Utils.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'mIvPicTwo'", ImageView.class);
  }

  @CallSuper @Override public void unbind() {
    CertificationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws at the check above.
    this.target = null;

    // Each field bound in the constructor is set back to null here; a field added there needs a
    // matching line in this list.
    target.mTvStatusHint = null;
    target.mTvName = null;
    target.mTvIdCard = null;
    target.mTvIdPhone = null;
    target.mLlPersonage = null;
    target.mTvCompanyAddress = null;
    target.mTvCompanyName = null;
    target.mTvCompanyPrincipal = null;
    target.mTvCompanyPrincipalIdCard = null;
    target.mTvCompanyPrincipalPhone = null;
    target.mLlCompany = null;
    target.mTvDescription = null;
    target.mIvPicOne = null;
    target.mIvPicTwo = null;
  }
}
