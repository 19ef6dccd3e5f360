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
import com.evratix.baseproject.widget.dragview.DraggingButton;

/**
 * Binds AutoDiagnoseFragment's views from the given root view and clears them again on unbind.
 */
public class AutoDiagnoseFragment_ViewBinding implements Unbinder {
  private AutoDiagnoseFragment target;

  /**
   * Kept so unbind can remove the click listener set on the OK view.
   */
  private View okView;

  @UiThread
  public AutoDiagnoseFragment_ViewBinding(final AutoDiagnoseFragment target, View source) {
    this.target = target;

    target.tv_vin_show = Utils.findRequiredViewAsType(source, R.id.tv_vin_show, "field 'tv_vin_show'", LinearLayout.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_year, "field 'mTvYear'", CarInfoVINView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_model, "field 'mTvModel'", CarInfoVINView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_make, "field 'mTvBrand'", CarInfoVINView.class);
    View view = Utils.findRequiredView(source, R.id.read_vin_info_obd_test, "field 'mTvOK' and method 'OnClick'");
    target.mTvOK = Utils.castView(view, R.id.read_vin_info_obd_test, "field 'mTvOK'", TextView.class);
    okView = view;
    // The debouncing listener drops clicks that arrive too close together, so OnClick does not
    // fire twice on a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvRenew = Utils.findRequiredViewAsType(source, R.id.check_vin_renew_now, "field 'mTvRenew'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.car_info_vin_purchase_tips, "field 'mTvTips'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvAutoSearch = Utils.findRequiredViewAsType(source, R.id.btn_auto_search, "field 'mTvAutoSearch'", TextView.class);
    target.mTvEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'mTvEnter'", TextView.class);
    target.tvInputVin = Utils.findRequiredViewAsType(source, R.id.input_vin, "field 'tvInputVin'", AppCompatAutoCompleteTextView.class);
    target.rlSoftware = Utils.findRequiredViewAsType(source, R.id.rl_software, "field 'rlSoftware'", RecyclerView.class);
    target.llSoftware = Utils.findRequiredView(source, R.id.ll_software, "field 'llSoftware'");
    target.tvDownAll = Utils.findRequiredViewAsType(source, R.id.tv_down_all, "field 'tvDownAll'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.llAuto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'llAuto'", LinearLayout.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'searchBtn'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.ibtn_toolbar_left, "field 'backBtn'", ImageButton.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    target.ll_tip_one = Utils.findRequiredViewAsType(source, R.id.ll_tip_one, "field 'll_tip_one'", LinearLayout.class);
    target.ll_tip_two = Utils.findRequiredViewAsType(source, R.id.ll_tip_two, "field 'll_tip_two'", LinearLayout.class);
    target.ll_tip_three = Utils.findRequiredViewAsType(source, R.id.ll_tip_three, "field 'll_tip_three'", LinearLayout.class);
    target.tvNextOne = Utils.findRequiredViewAsType(source, R.id.tv_next_one, "field 'tvNextOne'", LinearLayout.class);
    target.tvNextTwo = Utils.findRequiredViewAsType(source, R.id.tv_next_two, "field 'tvNextTwo'", LinearLayout.class);
    target.tvNextClose = Utils.findRequiredViewAsType(source, R.id.tv_next_close, "field 'tvNextClose'", LinearLayout.class);
    target.cbTip = Utils.findRequiredViewAsType(source, R.id.cb_tip, "field 'cbTip'", CheckBox.class);
    target.cbTipTwo = Utils.findRequiredViewAsType(source, R.id.cb_tip_two, "field 'cbTipTwo'", CheckBox.class);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.mIvAutoQuestion = Utils.findRequiredViewAsType(source, R.id.iv_auto_question, "field 'mIvAutoQuestion'", DraggingButton.class);
    target.mTvHisOne = Utils.findRequiredViewAsType(source, R.id.tv_history_one, "field 'mTvHisOne'", TextView.class);
    target.mTvHisTwo = Utils.findRequiredViewAsType(source, R.id.tv_history_two, "field 'mTvHisTwo'", TextView.class);
    target.mDelOne = Utils.findRequiredViewAsType(source, R.id.iv_del_one, "field 'mDelOne'", ImageView.class);
    target.mDelTwo = Utils.findRequiredViewAsType(source, R.id.iv_del_two, "field 'mDelTwo'", ImageView.class);
    target.llHisOne = Utils.findRequiredViewAsType(source, R.id.ll_history_one, "field 'llHisOne'", LinearLayout.class);
    target.llHisTwo = Utils.findRequiredViewAsType(source, R.id.ll_history_two, "field 'llHisTwo'", LinearLayout.class);
    target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'mTvStep1'", TextView.class);
    target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'mTvStep2'", TextView.class);
    target.mllCbTwo = Utils.findRequiredViewAsType(source, R.id.ll_cb_two, "field 'mllCbTwo'", LinearLayout.class);
  }

  /**
   * Drops every view reference so the fragment does not hold its view tree after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    AutoDiagnoseFragment target = this.target;
    // Unbinding twice is an error rather than a no-op, because target has already been nulled.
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
    target.tvDownAll = null;
    target.mScrollView = null;
    target.mIvClear = null;
    target.llInput = null;
    target.llAuto = null;
    target.vStatusBar = null;
    target.searchBtn = null;
    target.backBtn = null;
    target.llCarInfo = null;
    target.ll_tip_one = null;
    target.ll_tip_two = null;
    target.ll_tip_three = null;
    target.tvNextOne = null;
    target.tvNextTwo = null;
    target.tvNextClose = null;
    target.cbTip = null;
    target.cbTipTwo = null;
    target.rlTip = null;
    target.mIvAutoQuestion = null;
    target.mTvHisOne = null;
    target.mTvHisTwo = null;
    target.mDelOne = null;
    target.mDelTwo = null;
    target.llHisOne = null;
    target.llHisTwo = null;
    target.mTvStep1 = null;
    target.mTvStep2 = null;
    target.mllCbTwo = null;

    // The listener captures target, so it is removed to let the fragment be released.
    okView.setOnClickListener(null);
    okView = null;
  }
}
