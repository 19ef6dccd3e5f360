/*
 * Shows a full-screen guide overlay with an animated image on a tinted background, closed by its
 * tv_iknow text. The constructor builds everything through initLayout, which starts the animation
 * before the popup is ever displayed. show() then toggles the overlay at the bottom of the
 * activity's root view.
 */
package com.evratix.baseproject.widget.vin;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.baseproject.R;

public class GuiderPopupWindow extends PopupWindow {

    public Activity mActivity;
    public View mContentView;
    private Window window;

    public GuiderPopupWindow(Activity activity) {
        this.mActivity = activity;
        window = activity.getWindow();
        initLayout();
    }

    private void initLayout() {
        this.mContentView = LayoutInflater.from(this.mActivity).inflate(R.layout.main_guide_popwindow, null);
        ImageView mIvImage = (ImageView) mContentView.findViewById(R.id.image);
        TextView mTvIknow = (TextView) mContentView.findViewById(R.id.tv_iknow);
        // Apart from the show() toggle, this is the only way this class closes the overlay,
        // because outside touches are turned off below.
        mTvIknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // home_guide must resolve to an animation drawable: the next statement casts it to
        // AnimationDrawable and starts it, and any other drawable type throws ClassCastException
        // there.
        mIvImage.setImageResource(R.drawable.home_guide);

        ((AnimationDrawable) mIvImage.getDrawable()).start();
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        int color = mActivity.getResources().getColor(R.color.guide_back_color);
        setBackgroundDrawable(new ColorDrawable(color));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.SlidingAnimation);// Set PopupWindow the
        // push and pop animation
        setContentView(this.mContentView);
        update();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void show() {
        // A second show() on a visible overlay closes it rather than showing it twice.
        if (isShowing()) {
            dismiss();
            return;
        }
        showAtLocation(window.getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);

    }
}
