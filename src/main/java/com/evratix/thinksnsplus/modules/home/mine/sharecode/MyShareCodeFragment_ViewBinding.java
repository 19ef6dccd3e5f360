/*
 * Binds the fragment's five view fields to views in the inflated layout when constructed and
 * clears them again on unbind.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.LoadingButton;

public class MyShareCodeFragment_ViewBinding implements Unbinder {
  private MyShareCodeFragment target;

  @UiThread
  public MyShareCodeFragment_ViewBinding(MyShareCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout changes surface here.
    target.tvSharecode = Utils.findRequiredViewAsType(source, R.id.tv_sharecode, "field 'tvSharecode'", TextView.class);
    target.tvLookRule = Utils.findRequiredViewAsType(source, R.id.tv_look_rule, "field 'tvLookRule'", TextView.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", LoadingButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareCodeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    // Nulling the fields stops the fragment from holding the old views after unbind.
    target.tvSharecode = null;
    target.tvLookRule = null;
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.btnShare = null;
  }
}
