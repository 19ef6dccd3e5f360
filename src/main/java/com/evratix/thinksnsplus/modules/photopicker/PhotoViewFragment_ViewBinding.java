/*
 * Wires the fragment's photo pager, select checkbox, complete button and layout containers from
 * its inflated view into its fields, and sends complete-button clicks to the fragment's onClick.
 * The constructor finds each required view by id and casts it to the field's type. unbind then
 * clears those fields and the listener, and may run only once per binding.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class PhotoViewFragment_ViewBinding implements Unbinder {
  private PhotoViewFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after that field
   * is cleared.
   */
  private View btCompleteView;

  @UiThread
  public PhotoViewFragment_ViewBinding(final PhotoViewFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'mViewPager'", ViewPager.class);
    target.mRbSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rb_select_photo, "field 'mRbSelectPhoto'", CheckBox.class);
    // Fetched as a plain View so the same instance serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = Utils.castView(view, R.id.bt_complete, "field 'mBtComplete'", TextView.class);
    btCompleteView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still pending, so
    // rapid taps don't call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityPhotoView = Utils.findRequiredViewAsType(source, R.id.activity_photo_view, "field 'mActivityPhotoView'", LinearLayout.class);
    target.mRlBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRbSelectPhoto = null;
    target.mBtComplete = null;
    target.mActivityPhotoView = null;
    target.mRlBottomContainer = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
