/*
 * Binds TopicDetailFragment's header, toolbar, joined-user and dig-avatar views from an inflated
 * layout. Clicks on the back, share, more, follow and send-post views are routed to the fragment's
 * onViewClicked. The constructor fills the fragment's fields and installs the listeners; unbind,
 * which may run only once, clears both so the views stop referring to the fragment.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.CombinationButton;

/**
 * Implements ButterKnife's Unbinder for TopicDetailFragment; one instance serves one bind and one
 * unbind.
 */
public class TopicDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  private TopicDetailFragment target;

  /**
   * Kept only so unbind can remove the listeners it installed.
   */
  private View backClickView;
  private View shareClickView;
  private View moreClickView;
  private View followClickView;
  private View sendPostClickView;

  /**
   * Each required lookup throws IllegalStateException naming the field if the view is absent or
   * has another type, so the layout must contain every id below.
   */
  @UiThread
  public TopicDetailFragment_ViewBinding(final TopicDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mIvTopicBg = Utils.findRequiredViewAsType(source, R.id.iv_topic_bg, "field 'mIvTopicBg'", ImageView.class);
    target.mIvTopicBgShadow = Utils.findRequiredViewAsType(source, R.id.iv_background_cover_top_hint, "field 'mIvTopicBgShadow'", ImageView.class);
    target.mTvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'mTvTopicName'", TextView.class);
    target.mTvTopTopicName = Utils.findRequiredViewAsType(source, R.id.tv_top_topic_name, "field 'mTvTopTopicName'", TextView.class);
    target.mTvTopicCreator = Utils.findRequiredViewAsType(source, R.id.tv_topic_creator, "field 'mTvTopicCreator'", TextView.class);
    // This id comes from another package's R class, as does the toolbar id below.
    target.mIvRefresh = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    // Clickable views are looked up first and cast second, so the error text names both the field
    // and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops clicks that arrive before the previous click's re-enable post
    // has run, so a double tap reaches onViewClicked once. All five listeners call the same
    // method, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCircleTitleLayout = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.toolbar, "field 'mCircleTitleLayout'", Toolbar.class);
    target.mTvTopicDec = Utils.findRequiredViewAsType(source, R.id.tv_topic_dec, "field 'mTvTopicDec'", TextView.class);
    target.mTvTopicDecNoBg = Utils.findRequiredViewAsType(source, R.id.tv_topic_dec_nobg, "field 'mTvTopicDecNoBg'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // Bound as a CheckBox, unlike the other clickable views, which are ImageViews.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onViewClicked'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", CheckBox.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_post, "field 'mBtnSendPost' and method 'onViewClicked'");
    target.mBtnSendPost = Utils.castView(view, R.id.btn_send_post, "field 'mBtnSendPost'", ImageView.class);
    sendPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLlTopicJoinUser = Utils.findRequiredViewAsType(source, R.id.ll_topic_join_user, "field 'mLlTopicJoinUser'", LinearLayout.class);
    target.mTvTopicJoinUser = Utils.findRequiredViewAsType(source, R.id.tv_topic_join_user, "field 'mTvTopicJoinUser'", CombinationButton.class);
    target.mRvTopicJoinUser = Utils.findRequiredViewAsType(source, R.id.rv_topic_join_user, "field 'mRvTopicJoinUser'", RecyclerView.class);
    target.llDigHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_dig_head_container, "field 'llDigHeadContainer'", LinearLayout.class);
    // The five dig avatars are bound from 5 down to 1; the order has no effect, since each is
    // assigned to its own field.
    target.ivDigHead5 = Utils.findRequiredViewAsType(source, R.id.iv_dig_head5, "field 'ivDigHead5'", ImageView.class);
    target.ivDigHead4 = Utils.findRequiredViewAsType(source, R.id.iv_dig_head4, "field 'ivDigHead4'", ImageView.class);
    target.ivDigHead3 = Utils.findRequiredViewAsType(source, R.id.iv_dig_head3, "field 'ivDigHead3'", ImageView.class);
    target.ivDigHead2 = Utils.findRequiredViewAsType(source, R.id.iv_dig_head2, "field 'ivDigHead2'", ImageView.class);
    target.ivDigHead1 = Utils.findRequiredViewAsType(source, R.id.iv_dig_head1, "field 'ivDigHead1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second unbind fail fast with IllegalStateException.
    TopicDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment does not keep these views after unbind.
    target.mIvTopicBg = null;
    target.mIvTopicBgShadow = null;
    target.mTvTopicName = null;
    target.mTvTopTopicName = null;
    target.mTvTopicCreator = null;
    target.mIvRefresh = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mCircleTitleLayout = null;
    target.mTvTopicDec = null;
    target.mTvTopicDecNoBg = null;
    target.mTvCount = null;
    target.mIvFollow = null;
    target.mBtnSendPost = null;
    target.mAppBarLayout = null;
    target.mLlTopicJoinUser = null;
    target.mTvTopicJoinUser = null;
    target.mRvTopicJoinUser = null;
    target.llDigHeadContainer = null;
    target.ivDigHead5 = null;
    target.ivDigHead4 = null;
    target.ivDigHead3 = null;
    target.ivDigHead2 = null;
    target.ivDigHead1 = null;

    // The anonymous listeners hold the fragment, so detaching them stops the views from holding
    // it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    sendPostClickView.setOnClickListener(null);
    sendPostClickView = null;
  }
}
