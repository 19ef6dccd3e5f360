/*
 * Binds the fragment's two TextView fields to views found by id in a given view tree, and unbind
 * sets them back to null.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public final class IntegrationDetailListFragment_ViewBinding implements Unbinder {
  private IntegrationDetailListFragment target;

  @UiThread
  public IntegrationDetailListFragment_ViewBinding(IntegrationDetailListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted field name is used in that error message.
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mTvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'mTvMineMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegrationDetailListFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRule = null;
    target.mTvMineMoney = null;
  }
}
