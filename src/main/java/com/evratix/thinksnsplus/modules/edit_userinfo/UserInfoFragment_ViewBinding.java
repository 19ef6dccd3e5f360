/*
 * Binds UserInfoFragment's profile-editing views from an inflated layout and routes taps on five
 * containers to the fragment's single onClick. The constructor looks up each required view and
 * stores it in a fragment field. For the clickable containers it also keeps its own reference and
 * attaches a debounced listener. unbind clears the fragment fields and detaches those listeners
 * through the kept references, and a second call throws.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.wcy.overscroll.OverScrollLayout;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private UserInfoFragment target;

  /**
   * Each clickable container is kept here so unbind can remove its listener; the change-head, sex
   * and tag containers have no fragment field, so these fields are the binding's only references
   * to them.
   */
  private View cityContainer;

  private View addressContainer;

  private View changeHeadContainer;

  private View sexContainer;

  private View tagContainer;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // The container is found once as a plain View and then cast for the fragment field, so the
    // same instance gets both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_city_container, "field 'mLlCityContainer' and method 'onClick'");
    target.mLlCityContainer = Utils.castView(view, R.id.ll_city_container, "field 'mLlCityContainer'", LinearLayout.class);
    cityContainer = view;
    // The debounced listener drops a tap that follows another too closely; all five containers
    // forward to the same onClick, which receives the tapped view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtUserIntroduce = Utils.findRequiredViewAsType(source, R.id.et_user_introduce, "field 'mEtUserIntroduce'", UserInfoInroduceInputView.class);
    // This id comes from the com.zenmeno.core resources, not the app's R, so the layout must
    // include that library's overscroll view.
    target.mDvViewGroup = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.overscroll, "field 'mDvViewGroup'", OverScrollLayout.class);
    target.mFlTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'mFlTags'", TagFlowLayout.class);
    target.mTvTagHint = Utils.findRequiredViewAsType(source, R.id.tv_tag_hint, "field 'mTvTagHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_container, "field 'mllAddressContainer' and method 'onClick'");
    target.mllAddressContainer = Utils.castView(view, R.id.ll_address_container, "field 'mllAddressContainer'", LinearLayout.class);
    addressContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the listener is bound here; the fragment keeps no field for this container.
    view = Utils.findRequiredView(source, R.id.rl_change_head_container, "method 'onClick'");
    changeHeadContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex_container, "method 'onClick'");
    sexContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag_container, "method 'onClick'");
    tagContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and cleared before anything else, so any later call fails the null check
    // below.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mEtUserName = null;
    target.mTvSex = null;
    target.mTvCity = null;
    target.mLlCityContainer = null;
    target.mEtUserIntroduce = null;
    target.mDvViewGroup = null;
    target.mFlTags = null;
    target.mTvTagHint = null;
    target.mllAddressContainer = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    cityContainer.setOnClickListener(null);
    cityContainer = null;
    addressContainer.setOnClickListener(null);
    addressContainer = null;
    changeHeadContainer.setOnClickListener(null);
    changeHeadContainer = null;
    sexContainer.setOnClickListener(null);
    sexContainer = null;
    tagContainer.setOnClickListener(null);
    tagContainer = null;
  }
}
