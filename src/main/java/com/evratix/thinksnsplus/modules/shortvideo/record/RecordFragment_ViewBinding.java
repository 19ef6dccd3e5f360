/*
 * Wires nine views of the recording screen into a RecordFragment's fields, and later clears them.
 * The constructor looks up each view by id under the given root view, checks its type, and stores
 * it on the fragment. unbind drops both its own reference and every view field, so the fragment no
 * longer holds the views. The constructor runs first, and unbind can succeed only once per
 * instance.
 */
package com.evratix.thinksnsplus.modules.shortvideo.record;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.shortvideo.view.AspectFrameLayout;
import com.fenrerix.shortvideo.view.AsyncRecyclerview;
import com.fenrerix.shortvideo.view.ProgressView;
import com.fenrerix.shortvideo.view.ShutterButton;
import com.fenrerix.video.R;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted field name goes into that error. A layout without layout_aspect
    // therefore fails here, before any later field is assigned.
    target.mLayoutAspect = Utils.findRequiredViewAsType(source, R.id.layout_aspect, "field 'mLayoutAspect'", AspectFrameLayout.class);
    target.mBtnTake = Utils.findRequiredViewAsType(source, R.id.btn_take, "field 'mBtnTake'", ShutterButton.class);
    target.mEffectList = Utils.findRequiredViewAsType(source, R.id.effect_list, "field 'mEffectList'", AsyncRecyclerview.class);
    target.mTymTest = Utils.findRequiredViewAsType(source, R.id.tym_test, "field 'mTymTest'", ProgressView.class);
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mToolbarRight'", TextView.class);
    target.mToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mToolbarLeft'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared right after the check, so any later unbind call fails fast instead
    // of clearing the fields again.
    this.target = null;

    // Each field is set to null, so the fragment stops referencing the views once they are
    // unbound.
    target.mLayoutAspect = null;
    target.mBtnTake = null;
    target.mEffectList = null;
    target.mTymTest = null;
    target.mTvCountdown = null;
    target.mToolbarRight = null;
    target.mToolbarLeft = null;
    target.mIvLeft = null;
    target.mIvRight = null;
  }
}
