/*
 * Binds each annotated view of MainFragment from the inflated layout and clears those bindings
 * again. The constructor looks views up by id, some from the imported resource class and some from
 * other resource packages. unbind sets the same fields to null, so the fragment holds no views
 * once its view is gone.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.google.android.material.appbar.AppBarLayout;
import com.zenmeno.core.R;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.baseproject.widget.UserAvatarView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment fragment;

  /**
   * A required view missing from source makes the ButterKnife lookup throw with the field name in
   * the message; the typed lookups also throw when the view is of another class.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.fragment = target;

    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.v_status_bar_placeholder, "field 'mStatusBarPlaceholder'");
    target.appbar = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tsvToolbar = Utils.findRequiredViewAsType(source, R.id.tsv_toolbar, "field 'tsvToolbar'", TabSelectView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivPublishWeibo = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.iv_publish_weibo, "field 'ivPublishWeibo'", ImageView.class);
    target.ivSearchWeibo = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.iv_search_weibo, "field 'ivSearchWeibo'", ImageView.class);
    target.ivMainHeadIcon = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.iv_main_head_icon, "field 'ivMainHeadIcon'", UserAvatarView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    target.rlHeadIcon = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.rl_head_icon, "field 'rlHeadIcon'", RelativeLayout.class);
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.ll = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.ll, "field 'll'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.rl, "field 'rl'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.fragment_find_viewpager_title, "field 'mTvTitle'", TextView.class);
    target.mBtnSendPost = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.btn_send_post, "field 'mBtnSendPost'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment fragment = this.fragment;
    // A second unbind finds fragment null and throws, so each binding can be cleared only once.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // fragment reachable.
    this.fragment = null;

    fragment.mStatusBarPlaceholder = null;
    fragment.appbar = null;
    fragment.tsvToolbar = null;
    fragment.mToolbar = null;
    fragment.ivPublishWeibo = null;
    fragment.ivSearchWeibo = null;
    fragment.ivMainHeadIcon = null;
    fragment.tvTopName = null;
    fragment.tvTopHint = null;
    fragment.rlHeadIcon = null;
    fragment.status_bar = null;
    fragment.ll = null;
    fragment.rl = null;
    fragment.mTvTitle = null;
    fragment.mBtnSendPost = null;
  }
}
