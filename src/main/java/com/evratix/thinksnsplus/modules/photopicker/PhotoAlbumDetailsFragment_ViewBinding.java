/*
 * Wires a photo-album details fragment to its layout. The constructor looks up four views by id
 * and stores them in the fragment's fields. It also routes clicks on the preview text and the
 * complete button to the fragment's single onClick. unbind() reverses this by clearing the fields
 * and both click listeners, and it works once per binding.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class PhotoAlbumDetailsFragment_ViewBinding implements Unbinder {
  private PhotoAlbumDetailsFragment target;

  private View viewTvPreview;

  private View viewBtComplete;

  @UiThread
  public PhotoAlbumDetailsFragment_ViewBinding(final PhotoAlbumDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from source, so a layout missing any of
    // these views fails at bind time.
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mRvAlbumDetails = Utils.findRequiredViewAsType(source, R.id.rv_album_details, "field 'mRvAlbumDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onClick'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    viewTvPreview = view;
    // Both listeners call the same onClick, so the fragment must tell the two views apart by v's
    // id; the debouncing listener drops a repeat click that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = Utils.castView(view, R.id.bt_complete, "field 'mBtComplete'", TextView.class);
    viewBtComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumDetailsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBottomContainer = null;
    target.mRvAlbumDetails = null;
    target.mTvPreview = null;
    target.mBtComplete = null;

    viewTvPreview.setOnClickListener(null);
    viewTvPreview = null;
    viewBtComplete.setOnClickListener(null);
    viewBtComplete = null;
  }
}
