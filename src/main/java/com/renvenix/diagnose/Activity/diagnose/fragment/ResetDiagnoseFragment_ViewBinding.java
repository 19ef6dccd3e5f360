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
import com.evratix.baseproject.widget.dragview.DraggingButton;

/**
 * Binds the views of ResetDiagnoseFragment to its fields and wires the OK click. One instance
 * serves one bind/unbind cycle, since unbind clears the target reference.
 */
public class ResetDiagnoseFragment_ViewBinding implements Unbinder {
  private ResetDiagnoseFragment target;

  private View okView;

  @UiThread
  public ResetDiagnoseFragment_ViewBinding(final ResetDiagnoseFragment target, View source) {
    this.target = target;

    target.tv_vin_show = Utils.findRequiredViewAsType(source, R.id.tv_vin_show, "field 'tv_vin_show'", LinearLayout.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_year, "field 'mTvYear'", CarInfoVINView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_model, "field 'mTvModel'", CarInfoVINView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_make, "field 'mTvBrand'", CarInfoVINView.class);
    // One lookup serves both the mTvOK field and the click handler, so the view is found once and
    // then cast, instead of being searched for twice.
    View view = Utils.findRequiredView(source, R.id.read_vin_info_obd_test, "field 'mTvOK' and method 'OnClick'");
    target.mTvOK = Utils.castView(view, R.id.read_vin_info_obd_test, "field 'mTvOK'", TextView.class);
    // Keep the clickable view so unbind can detach its listener. The listener's anonymous class
    // captures target, and leaving it attached would hold the fragment after unbind.
    okView = view;
    // The debouncing listener drops rapid repeat taps, so OnClick is not fired twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvRenew = Utils.findRequiredViewAsType(source, R.id.check_vin_renew_now, "field 'mTvRenew'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.car_info_vin_purchase_tips, "field 'mTvTips'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvAutoSearch = Utils.findRequiredViewAsType(source, R.id.btn_auto_search, "field 'mTvAutoSearch'", TextView.class);
    target.mTvEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'mTvEnter'", TextView.class);
    target.tvInputVin = Utils.findRequiredViewAsType(source, R.id.input_vin, "field 'tvInputVin'", AppCompatAutoCompleteTextView.class);
    target.rlSoftware = Utils.findRequiredViewAsType(source, R.id.rl_software, "field 'rlSoftware'", RecyclerView.class);
    // Bound as a plain View because the field needs no particular widget type; the same goes for
    // vStatusBar.
    target.llSoftware = Utils.findRequiredView(source, R.id.ll_software, "field 'llSoftware'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.llAuto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'llAuto'", LinearLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'searchBtn'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.ibtn_toolbar_left, "field 'backBtn'", ImageButton.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    target.ll_tip_one = Utils.findRequiredViewAsType(source, R.id.ll_tip_one, "field 'll_tip_one'", LinearLayout.class);
    target.ll_tip_two = Utils.findRequiredViewAsType(source, R.id.ll_tip_two, "field 'll_tip_two'", LinearLayout.class);
    target.ll_tip_three = Utils.findRequiredViewAsType(source, R.id.ll_tip_three, "field 'll_tip_three'", LinearLayout.class);
    target.tvNextOne = Utils.findRequiredViewAsType(source, R.id.tv_next_one, "field 'tvNextOne'", LinearLayout.class);
    target.tvNextTwo = Utils.findRequiredViewAsType(source, R.id.tv_next_two, "field 'tvNextTwo'", LinearLayout.class);
    target.tvNextClose = Utils.findRequiredViewAsType(source, R.id.tv_next_close, "field 'tvNextClose'", LinearLayout.class);
    target.cbTip = Utils.findRequiredViewAsType(source, R.id.cb_tip, "field 'cbTip'", CheckBox.class);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.mIvAutoQuestion = Utils.findRequiredViewAsType(source, R.id.iv_auto_question, "field 'mIvAutoQuestion'", DraggingButton.class);
    target.mTvHisOne = Utils.findRequiredViewAsType(source, R.id.tv_history_one, "field 'mTvHisOne'", TextView.class);
    target.mTvHisTwo = Utils.findRequiredViewAsType(source, R.id.tv_history_two, "field 'mTvHisTwo'", TextView.class);
    target.mDelOne = Utils.findRequiredViewAsType(source, R.id.iv_del_one, "field 'mDelOne'", ImageView.class);
    target.mDelTwo = Utils.findRequiredViewAsType(source, R.id.iv_del_two, "field 'mDelTwo'", ImageView.class);
    target.llHisOne = Utils.findRequiredViewAsType(source, R.id.ll_history_one, "field 'llHisOne'", LinearLayout.class);
    target.llHisTwo = Utils.findRequiredViewAsType(source, R.id.ll_history_two, "field 'llHisTwo'", LinearLayout.class);
    target.cbTipTwo = Utils.findRequiredViewAsType(source, R.id.cb_tip_two, "field 'cbTipTwo'", CheckBox.class);
    target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'mTvStep1'", TextView.class);
    target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'mTvStep2'", TextView.class);
    target.mllCbTwo = Utils.findRequiredViewAsType(source, R.id.ll_cb_two, "field 'mllCbTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    ResetDiagnoseFragment target = this.target;
    // A second unbind throws instead of doing nothing. Callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so this binding no longer refers to the fragment,
    // whatever happens next.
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
    target.searchBtn = null;
    target.backBtn = null;
    target.vStatusBar = null;
    target.llCarInfo = null;
    target.ll_tip_one = null;
    target.ll_tip_two = null;
    target.ll_tip_three = null;
    target.tvNextOne = null;
    target.tvNextTwo = null;
    target.tvNextClose = null;
    target.cbTip = null;
    target.rlTip = null;
    target.mIvAutoQuestion = null;
    target.mTvHisOne = null;
    target.mTvHisTwo = null;
    target.mDelOne = null;
    target.mDelTwo = null;
    target.llHisOne = null;
    target.llHisTwo = null;
    target.cbTipTwo = null;
    target.mTvStep1 = null;
    target.mTvStep2 = null;
    target.mllCbTwo = null;

    // Detach the click listener last. Otherwise the view would keep calling OnClick on a fragment
    // whose view fields are now null.
    okView.setOnClickListener(null);
    okView = null;
  }
}
