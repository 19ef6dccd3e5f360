package com.evratix.thinksnsplus.modules.home.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.BadgeView;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  private View systemNotifyView;

  private View atMessageView;

  private View criticalView;

  private View likedView;

  private View customerNotificationView;

  @UiThread
  public MessageCenterFragment_ViewBinding(final MessageCenterFragment target, View source) {
    this.target = target;

    View view;
    target.tvHeaderNotificationTip = Utils.findRequiredViewAsType(source, R.id.tv_header_notification_tip, "field 'tvHeaderNotificationTip'", BadgeView.class);
    target.tvCustomerTip = Utils.findRequiredViewAsType(source, R.id.tv_customer_tip, "field 'tvCustomerTip'", BadgeView.class);
    target.tvHeaderAtTip = Utils.findRequiredViewAsType(source, R.id.tv_header_at_tip, "field 'tvHeaderAtTip'", BadgeView.class);
    target.tvHeaderCommentTip = Utils.findRequiredViewAsType(source, R.id.tv_header_comment_tip, "field 'tvHeaderCommentTip'", BadgeView.class);
    target.tvHeaderLikeTip = Utils.findRequiredViewAsType(source, R.id.tv_header_like_tip, "field 'tvHeaderLikeTip'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.rl_system_notify, "method 'onViewClicked'");
    systemNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_at_message, "method 'onViewClicked'");
    atMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_critical, "method 'onViewClicked'");
    criticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_liked, "method 'onViewClicked'");
    likedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_notification, "method 'onViewClicked'");
    customerNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderNotificationTip = null;
    target.tvCustomerTip = null;
    target.tvHeaderAtTip = null;
    target.tvHeaderCommentTip = null;
    target.tvHeaderLikeTip = null;

    systemNotifyView.setOnClickListener(null);
    systemNotifyView = null;
    atMessageView.setOnClickListener(null);
    atMessageView = null;
    criticalView.setOnClickListener(null);
    criticalView = null;
    likedView.setOnClickListener(null);
    likedView = null;
    customerNotificationView.setOnClickListener(null);
    customerNotificationView = null;
  }
}
