/*
 * Stacks two ImageViews in a FrameLayout: the avatar filling the whole view and cropped to cover
 * it, and a verification badge pinned to the bottom right corner that starts hidden. Callers load
 * images and show the badge through the two getters, while onSizeChanged keeps the badge sized to
 * the view.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A user's round head picture with the certification badge at its bottom right corner
 * (hidden while the user has none).
 */
public class UserAvatarView extends FrameLayout {
    private final ImageView mIvAvatar;
    private final ImageView mIvVerify;

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvAvatar = new ImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvVerify = new ImageView(context);
        mIvVerify.setVisibility(GONE);
        addView(mIvVerify, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LayoutParams lp = (LayoutParams) mIvVerify.getLayoutParams();
        // The badge is a square a third of the shorter side: a 90x120 view gets a 30x30 badge.
        lp.width = lp.height = Math.min(w, h) / 3;
        mIvVerify.setLayoutParams(lp);
    }

    public ImageView getIvAvatar() {
        return mIvAvatar;
    }

    public ImageView getIvVerify() {
        return mIvVerify;
    }
}
