// Stand-in for Glide 3's GlideDrawableImageViewTarget (Glide 4 is served and has no such class):
// the Glide 3 constructor (view, maxLoopCount) over Glide 4's DrawableImageViewTarget.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class GlideDrawableImageViewTarget extends DrawableImageViewTarget {

    /** maxLoopCount is Glide 3's GIF loop limit; Glide 4 sets that on the request instead. */
    public GlideDrawableImageViewTarget(ImageView view, int maxLoopCount) {
        super(view);
    }
}
