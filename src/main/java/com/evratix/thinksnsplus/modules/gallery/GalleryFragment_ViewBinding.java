/*
 * Binds the two views of a GalleryFragment, the photo ViewPager and the MagicIndicator, from its
 * root view and clears them again on unbind.
 */
package com.evratix.thinksnsplus.modules.gallery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeno.core.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the source tree or the view is not of the
    // given class; the string names the field in that message.
    target.mVpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'mVpPhotos'", ViewPager.class);
    target.mMiIndicator = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment target = this.target;
    // Unbinding a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no references to the destroyed view tree.
    target.mVpPhotos = null;
    target.mMiIndicator = null;
  }
}
