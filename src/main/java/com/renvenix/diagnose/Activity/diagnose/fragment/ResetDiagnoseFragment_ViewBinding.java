/*
 * Binds the views of the fragment's layout to fields of ResetDiagnoseFragment and wires the OK
 * view to its OnClick handler, and unbind undoes both. The constructor has to run once against the
 * inflated root view before the fragment reads these fields. unbind can be called only once, and
 * afterwards every bound field is null.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.diagnose.widget.CarInfoVINView;
import com.renvenix.x431.diag.R;

public class ResetDiagnoseFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ResetDiagnoseFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own field has
   * been cleared.
   */
  private View okView;

  @UiThread
  public ResetDiagnoseFragment_ViewBinding(final ResetDiagnoseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout change fails here at bind time rather than later as a null field.
    target.tv_vin_show = Utils.findRequiredViewAsType(source, R.id.ll_st_vininfo, "field 'tv_vin_show'", LinearLayout.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_nianfen, "field 'mTvYear'", CarInfoVINView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'mTvModel'", CarInfoVINView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_chexiao, "field 'mTvBrand'", CarInfoVINView.class);
    // Looked up as a plain View first because the same view is used for both the typed field and
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOK' and method 'OnClick'");
    target.mTvOK = Utils.castView(view, R.id.tv_ok, "field 'mTvOK'", TextView.class);
    okView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'mTvRenew'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvAutoSearch = Utils.findRequiredViewAsType(source, R.id.tv_reselect, "field 'mTvAutoSearch'", TextView.class);
    target.mTvEnter = Utils.findRequiredViewAsType(source, R.id.tv_rebinding, "field 'mTvEnter'", TextView.class);
    target.tvInputVin = Utils.findRequiredViewAsType(source, R.id.et_input_vin, "field 'tvInputVin'", AppCompatAutoCompleteTextView.class);
    target.rlSoftware = Utils.findRequiredViewAsType(source, R.id.rl_software, "field 'rlSoftware'", RecyclerView.class);
    // Bound without a type argument, so any view class at this id is accepted.
    target.llSoftware = Utils.findRequiredView(source, R.id.ll_software, "field 'llSoftware'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.llAuto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'llAuto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDiagnoseFragment target = this.target;
    // A second call fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vin_show = null;
    target.mTvYear = null;
    target.mTvModel = null;
    target.mTvBrand = null;
    target.mTvOK = null;
    target.mTvRenew = null;
    target.mTvTips = null;
    target.mTvTip = null;
    target.mTvAutoSearch = null;
    target.mTvEnter = null;
    target.tvInputVin = null;
    target.rlSoftware = null;
    target.llSoftware = null;
    target.mScrollView = null;
    target.mIvClear = null;
    target.llInput = null;
    target.llAuto = null;

    // Removing the listener stops a late click from calling OnClick on a fragment whose views have
    // already been set to null.
    okView.setOnClickListener(null);
    okView = null;
  }
}
