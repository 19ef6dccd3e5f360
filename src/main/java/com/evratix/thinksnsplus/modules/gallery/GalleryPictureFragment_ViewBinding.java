/*
 * Wires views from a gallery picture fragment's layout into the fragment's fields, and sends
 * clicks on three of those views to the fragment's onViewClicked. The constructor finds each view
 * under the given source root and casts it to its expected type. It also keeps the three clickable
 * views, so that unbind can later detach their listeners and null the fragment's view fields.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenmeno.core.R;

public class GalleryPictureFragment_ViewBinding implements Unbinder {
  private GalleryPictureFragment target;

  /**
   * Kept so that unbind can clear the listener on the pay view; the vip and gif control fields
   * below serve the same purpose.
   */
  private View toPayView;

  private View toVipView;

  private View gifControlView;

  /**
   * Each lookup throws, naming the field, if its id is missing under source or the view has
   * another type, so the layout must contain all ten ids.
   */
  @UiThread
  public GalleryPictureFragment_ViewBinding(final GalleryPictureFragment target, View source) {
    this.target = target;

    target.mFlImageContaienr = Utils.findRequiredViewAsType(source, R.id.fl_image_contaienr, "field 'mFlImageContaienr'", FrameLayout.class);
    target.mFlGalleryPhoto = Utils.findRequiredViewAsType(source, R.id.fl_gallery_photo, "field 'mFlGalleryPhoto'", FrameLayout.class);
    target.mIvOriginPager = Utils.findRequiredViewAsType(source, R.id.iv_orin_pager, "field 'mIvOriginPager'", ImageView.class);
    target.mIvPager = Utils.findRequiredViewAsType(source, R.id.iv_pager, "field 'mIvPager'", ImageView.class);
    target.mPbProgressImage = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgressImage'", ImageView.class);
    target.mTvOriginPhoto = Utils.findRequiredViewAsType(source, R.id.tv_origin_photo, "field 'mTvOriginPhoto'", TextView.class);
    View view;
    // Found untyped first because this one view both fills a field and gets a click handler; the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onViewClicked'");
    target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    toPayView = view;
    // A debouncing listener, so a rapid second tap does not reach onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_vip, "field 'mTvToVip' and method 'onViewClicked'");
    target.mTvToVip = Utils.castView(view, R.id.tv_to_vip, "field 'mTvToVip'", TextView.class);
    toVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlToll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'mLlToll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gif_control, "field 'mIvGifControl' and method 'onViewClicked'");
    target.mIvGifControl = Utils.castView(view, R.id.iv_gif_control, "field 'mIvGifControl'", ImageView.class);
    gifControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryPictureFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlImageContaienr = null;
    target.mFlGalleryPhoto = null;
    target.mIvOriginPager = null;
    target.mIvPager = null;
    target.mPbProgressImage = null;
    target.mTvOriginPhoto = null;
    target.mTvToPay = null;
    target.mTvToVip = null;
    target.mLlToll = null;
    target.mIvGifControl = null;

    // Removing the listeners drops their captured reference to the fragment, since each anonymous
    // listener holds target.
    toPayView.setOnClickListener(null);
    toPayView = null;
    toVipView.setOnClickListener(null);
    toVipView = null;
    gifControlView.setOnClickListener(null);
    gifControlView = null;
  }
}
