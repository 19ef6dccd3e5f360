/*
 * Binds the comment screen's toolbar and its centre, left and right text views from the fragment's
 * layout into the fragment's fields. On unbind it nulls all four.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.fenrerix.video.R;

public class MessageCommentFragment_ViewBinding implements Unbinder {
  private MessageCommentFragment fragment;

  @UiThread
  public MessageCommentFragment_ViewBinding(MessageCommentFragment target, View source) {
    this.fragment = target;

    // Each lookup fails if the id is absent from the layout or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'mTvToolBarCenter'", TextView.class);
    target.mTvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mTvToolBarLeft'", TextView.class);
    target.mTvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolBarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCommentFragment target = this.fragment;
    // Unbinding twice throws, since the first call nulled the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mToolbar = null;
    target.mTvToolBarCenter = null;
    target.mTvToolBarLeft = null;
    target.mTvToolBarRight = null;
  }
}
