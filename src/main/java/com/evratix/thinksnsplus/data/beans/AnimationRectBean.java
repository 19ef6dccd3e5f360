package com.evratix.thinksnsplus.data.beans;

import android.graphics.Rect;
import android.widget.ImageView;

import java.io.Serializable;

/** Where a thumbnail stood on the screen (its rect in window coordinates), for the preview's open animation. */
public class AnimationRectBean implements Serializable {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public static AnimationRectBean buildFromImageView(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationInWindow(location);
        Rect rect = new Rect(location[0], location[1], location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
        AnimationRectBean bean = new AnimationRectBean();
        bean.left = rect.left;
        bean.top = rect.top;
        bean.right = rect.right;
        bean.bottom = rect.bottom;
        return bean;
    }
}
