/*
 * Binds the expert search fragment's seven view fields to views under an inflated layout, and
 * clears them on unbind. The constructor fills each field through a required, typed lookup, and
 * unbind nulls the same fields. A repeated unbind throws.
 */
package com.evratix.thinksnsplus.modules.q_a.reward.expert_search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.google.android.material.appbar.AppBarLayout;
import com.us.evtavo.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class ExpertSearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; null means the bindings are already cleared.
   */
  private ExpertSearchFragment fragment;

  /**
   * Run on the UI thread with the inflated root; a missing or wrongly typed view throws, naming
   * the field.
   */
  @UiThread
  public ExpertSearchFragment_ViewBinding(ExpertSearchFragment target, View source) {
    this.fragment = target;

    target.mFragmentInfoSearchBack = Utils.findRequiredViewAsType(source, R.id.fragment_search_back, "field 'mFragmentInfoSearchBack'", ImageView.class);
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    target.mFragmentInfoSearchCancel = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancel'", TextView.class);
    target.mTvRecommendHint = Utils.findRequiredViewAsType(source, R.id.tv_recommend_hint, "field 'mTvRecommendHint'", TextView.class);
    target.mFragmentInfoSearchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_container, "field 'mFragmentInfoSearchContainer'", RelativeLayout.class);
    // The toolbar container is looked up as the material AppBarLayout, so a view of any other
    // class under this id fails the binding.
    target.mToolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'mToolbarContainer'", AppBarLayout.class);
    // This id comes from the com.fenrerix.video R class, not the app's own, so the layout must include
    // a view declaring it.
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertSearchFragment target = this.fragment;
    // Fails on a second call, since the first call nulls the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Drops the view references so the fragment holds none of the old layout after unbind.
    target.mFragmentInfoSearchBack = null;
    target.mFragmentInfoSearchEdittext = null;
    target.mFragmentInfoSearchCancel = null;
    target.mTvRecommendHint = null;
    target.mFragmentInfoSearchContainer = null;
    target.mToolbarContainer = null;
    target.mTvToolbarLeft = null;
  }
}
