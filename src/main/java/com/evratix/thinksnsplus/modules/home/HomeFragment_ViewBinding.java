/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required child
 * view in source and stores it in a field of the fragment. It also attaches debounced click
 * listeners to five bottom-bar containers, and all of them forward to the fragment's onClick. The
 * containers are kept in private fields so unbind can detach their listeners later. Construction
 * must run on the UI thread once the layout exists, and unbind may run only once.
 */
package com.evratix.thinksnsplus.modules.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.common.widget.NoPullViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this container's listener, because the fragment has no field
   * for it.
   */
  private View llCarMainView;

  private View llDiagnoseView;

  private View llFindView;

  private View llMineView;

  private View llMessageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The quoted string names the fragment member in that error message.
    target.mIvCarMain = Utils.findRequiredViewAsType(source, R.id.iv_car_main, "field 'mIvCarMain'", ImageView.class);
    target.mTvCarMain = Utils.findRequiredViewAsType(source, R.id.tv_car_main, "field 'mTvCarMain'", TextView.class);
    target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'", ImageView.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mVMessageTip = Utils.findRequiredView(source, R.id.v_message_tip, "field 'mVMessageTip'");
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mVMineTip = Utils.findRequiredView(source, R.id.v_mine_tip, "field 'mVMineTip'");
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", NoPullViewPager.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mIvDiagnose = Utils.findRequiredViewAsType(source, R.id.iv_diagnose, "field 'mIvDiagnose'", ImageView.class);
    target.mTvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'mTvDiagnose'", TextView.class);
    target.dividerCarMain = Utils.findRequiredView(source, R.id.divider_car_main, "field 'dividerCarMain'");
    target.dividerDiagnose = Utils.findRequiredView(source, R.id.divider_diagnose, "field 'dividerDiagnose'");
    target.dividerFind = Utils.findRequiredView(source, R.id.divider_find, "field 'dividerFind'");
    target.dividerMessage = Utils.findRequiredView(source, R.id.divider_message, "field 'dividerMessage'");
    target.divderMine = Utils.findRequiredView(source, R.id.divider_mine, "field 'divderMine'");
    // The ll_diagnose container is stored both in the fragment's dividerShop field and in
    // llDiagnoseView, so one lookup serves the field and the click handler.
    View view = Utils.findRequiredView(source, R.id.ll_diagnose, "field 'dividerShop' and method 'onClick'");
    target.dividerShop = view;
    llDiagnoseView = view;
    // The anonymous listener captures target. DebouncingOnClickListener ignores repeat clicks that
    // arrive before the main thread re-enables it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five containers share the fragment's single onClick, which gets the clicked view as
        // its only way to know which container was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_main, "method 'onClick'");
    llCarMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "method 'onClick'");
    llFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so a second call fails fast with
    // IllegalStateException instead of touching released views.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCarMain = null;
    target.mTvCarMain = null;
    target.mIvFind = null;
    target.mTvFind = null;
    target.mIvMessage = null;
    target.mVMessageTip = null;
    target.mTvMessage = null;
    target.mIvMine = null;
    target.mVMineTip = null;
    target.mTvMine = null;
    target.mVpHome = null;
    target.mLlBottomContainer = null;
    target.mIvDiagnose = null;
    target.mTvDiagnose = null;
    target.dividerCarMain = null;
    target.dividerDiagnose = null;
    target.dividerFind = null;
    target.dividerMessage = null;
    target.divderMine = null;
    target.dividerShop = null;

    // Each anonymous listener holds target, so leaving them attached would keep the fragment
    // reachable from these views.
    llDiagnoseView.setOnClickListener(null);
    llDiagnoseView = null;
    llCarMainView.setOnClickListener(null);
    llCarMainView = null;
    llFindView.setOnClickListener(null);
    llFindView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
