/*
 * Fills six view fields of a CoverFragment from an already inflated root view, then clears them
 * again on unbind. The constructor does all the lookups at once. unbind may be called only once
 * per binding instance.
 */
package com.evratix.thinksnsplus.modules.shortvideo.cover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.modules.shortvideo.helper.VideoCoverView;
import com.fenrerix.shortvideo.view.VideoPreviewView;
import com.fenrerix.video.R;

public class CoverFragment_ViewBinding implements Unbinder {
  private CoverFragment target;

  @UiThread
  public CoverFragment_ViewBinding(CoverFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the root view or the view is not of
    // the requested class; the quoted field name is used in that error message.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoPreviewView.class);
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mToolbarRight'", TextView.class);
    target.mToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mToolbarLeft'", TextView.class);
    target.mToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'mToolbarCenter'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mToolBar'", RelativeLayout.class);
    target.mVideoCoverView = Utils.findRequiredViewAsType(source, R.id.vc_cover_container, "field 'mVideoCoverView'", VideoCoverView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the views bound above.
    target.mVideoView = null;
    target.mToolbarRight = null;
    target.mToolbarLeft = null;
    target.mToolbarCenter = null;
    target.mToolBar = null;
    target.mVideoCoverView = null;
  }
}
