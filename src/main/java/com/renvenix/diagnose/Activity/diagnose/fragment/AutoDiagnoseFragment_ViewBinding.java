/*
 * Binds AutoDiagnoseFragment's view fields to the views in an inflated layout and wires the OK
 * button's click to the fragment's OnClick. The constructor looks up each required view by its id
 * and assigns it to the target field, failing if a view is absent or of the wrong type. unbind
 * reverses this: it clears every field and the click listener, and it may run only once.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.diagnose.Activity.diagnose.view.ObservableScrollView;
import com.renvenix.diagnose.widget.CarInfoVINView;
import com.renvenix.x431.diag.R;

public class AutoDiagnoseFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which marks the bindings as cleared.
   */
  private AutoDiagnoseFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View okView;

  @UiThread
  public AutoDiagnoseFragment_ViewBinding(final AutoDiagnoseFragment target, View source) {
    this.target = target;

    // The string passed with each lookup is used only to describe the field in the error raised
    // when the id is missing from the layout.
    target.tv_vin_show = Utils.findRequiredViewAsType(source, R.id.ll_st_vininfo, "field 'tv_vin_show'", LinearLayout.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_nianfen, "field 'mTvYear'", CarInfoVINView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'mTvModel'", CarInfoVINView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_chexiao, "field 'mTvBrand'", CarInfoVINView.class);
    // The OK view is looked up once as a plain View, so it can both be cast into the field and
    // carry the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOK' and method 'OnClick'");
    target.mTvOK = Utils.castView(view, R.id.tv_ok, "field 'mTvOK'", TextView.class);
    okView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the fragment's
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'mTvRenew'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvAutoSearch = Utils.findRequiredViewAsType(source, R.id.tv_reselect, "field 'mTvAutoSearch'", TextView.class);
    target.mTvEnter = Utils.findRequiredViewAsType(source, R.id.tv_rebinding, "field 'mTvEnter'", TextView.class);
    target.tvInputVin = Utils.findRequiredViewAsType(source, R.id.et_input_vin, "field 'tvInputVin'", AppCompatAutoCompleteTextView.class);
    target.rlSoftware = Utils.findRequiredViewAsType(source, R.id.rl_software, "field 'rlSoftware'", RecyclerView.class);
    // This one is bound as a plain View with no type cast, so any view type at this id is
    // accepted.
    target.llSoftware = Utils.findRequiredView(source, R.id.ll_software, "field 'llSoftware'");
    target.tvDownAll = Utils.findRequiredViewAsType(source, R.id.tv_down_all, "field 'tvDownAll'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.llAuto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'llAuto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoDiagnoseFragment target = this.target;
    // A second unbind fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so that any later unbind call hits the check above.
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
    target.tvDownAll = null;
    target.mScrollView = null;
    target.mIvClear = null;
    target.llInput = null;
    target.llAuto = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    okView.setOnClickListener(null);
    okView = null;
  }
}
