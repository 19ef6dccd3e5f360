/*
 * Looks up the fragment's album-list RecyclerView in a root view, stores it on the fragment at
 * construction, and clears that reference again on unbind.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class PhotoAlbumListFragment_ViewBinding implements Unbinder {
  private PhotoAlbumListFragment target;

  @UiThread
  public PhotoAlbumListFragment_ViewBinding(PhotoAlbumListFragment target, View source) {
    this.target = target;

    // Fails here if the view with this id is missing or is not a RecyclerView.
    target.mRvPhotoAlbumList = Utils.findRequiredViewAsType(source, R.id.rv_photo_album_list, "field 'mRvPhotoAlbumList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumListFragment target = this.target;
    // The target is nulled below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPhotoAlbumList = null;
  }
}
