/*
 * Looks up three views of a HeadPortraitViewFragment inside the given root view by id and stores
 * them in the fragment's fields. unbind clears those fields again and can succeed only once per
 * binding.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class HeadPortraitViewFragment_ViewBinding implements Unbinder {
  private HeadPortraitViewFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view is not of the stated
   * class. The quoted field name identifies which lookup failed.
   */
  @UiThread
  public HeadPortraitViewFragment_ViewBinding(HeadPortraitViewFragment target, View source) {
    this.target = target;

    target.mIvPortraitPreview = Utils.findRequiredViewAsType(source, R.id.iv_portrait_preview, "field 'mIvPortraitPreview'", ImageView.class);
    target.mBtnChangePortrait = Utils.findRequiredViewAsType(source, R.id.btn_change_portrait, "field 'mBtnChangePortrait'", Button.class);
    // The cancel button's id comes from the com.zenmeno.core resources, not this module's R.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadPortraitViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPortraitPreview = null;
    target.mBtnChangePortrait = null;
    target.mBtnCancel = null;
  }
}
