/*
 * Looks up the required status-bar placeholder view in a fragment's inflated layout and stores it
 * on the fragment. On unbind it clears that field so the view is no longer held after teardown.
 */
package com.evratix.thinksnsplus.modules.home.message.container;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenmeno.core.R;

public class MessageContainerFragment_ViewBinding implements Unbinder {
  private MessageContainerFragment fragment;

  @UiThread
  public MessageContainerFragment_ViewBinding(MessageContainerFragment target, View source) {
    this.fragment = target;

    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.v_status_bar_placeholder, "field 'mStatusBarPlaceholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageContainerFragment target = this.fragment;
    // A second unbind throws, because the first call already nulled the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mStatusBarPlaceholder = null;
  }
}
