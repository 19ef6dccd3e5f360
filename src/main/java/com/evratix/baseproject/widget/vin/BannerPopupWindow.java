/*
 * Shows a bottom-anchored image popup over an Activity and reports taps on the image to a listener
 * supplied by the caller. The constructor captures the activity's window and builds the whole
 * popup through initLayout, so an instance is ready for show() as soon as it exists. show() works
 * as a toggle, and on each real display it stores the current time under "last_banner_time" in
 * shared preferences. The iv_ignore view closes the popup, and the image sends click type 1.
 */
package com.evratix.baseproject.widget.vin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.R;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;

public class BannerPopupWindow extends PopupWindow implements View.OnClickListener {

    public Activity mActivity;
    public View mContentView;
    private Window window;
    private String img_url;

    private BannerClickLinstener mLinstener;
    private Bitmap mBitmap;

    /**
     * imgurl decides whether anything is loaded: when it is null no image is loaded even if a
     * bitmap is passed; otherwise a non-null bitmap is used in place of the URL.
     */
    public BannerPopupWindow(Activity activity, String imgurl, Bitmap bitmap, BannerClickLinstener mlinstener) {
        this.mActivity = activity;
        this.img_url = imgurl;
        mLinstener = mlinstener;
        mBitmap = bitmap;
        window = activity.getWindow();
        initLayout();
    }

    /**
     * The host implements this to react to banner taps; the only value this class sends is 1, for
     * a tap on the image.
     */
    public interface BannerClickLinstener {
        void onBannerClickLinstener(int clicktype);
    }

    private void initLayout() {
        this.mContentView = LayoutInflater.from(this.mActivity).inflate(R.layout.main_banner_popwindow, null);
        mContentView.findViewById(R.id.iv_ignore).setOnClickListener(this);
        ImageView mImageView = (ImageView) mContentView.findViewById(R.id.iv_advert);
        if (img_url != null) {
            DeviceUtils.getScreenWidth(mActivity);
            DeviceUtils.getHeight(mActivity);
            if (mBitmap != null) {
                Glide.with(mActivity).asBitmap().load(mBitmap).into(mImageView);
            } else {
                Glide.with(mActivity).load(img_url).into(mImageView);
            }
        }
        mImageView.setOnClickListener(this);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));// Transparent
        setFocusable(true);
        setTouchable(true);
        // Touches outside the popup do not close it, so iv_ignore is the on-screen way to dismiss
        // it.
        setOutsideTouchable(false);
        setAnimationStyle(R.style.SlidingAnimation);// Set PopupWindow the
        // push and pop animation
        setContentView(this.mContentView);
        update();
    }

    private void setWindowAlpha(float alpha) {
        if (this.mActivity != null) {
            WindowManager.LayoutParams params = this.mActivity.getWindow().getAttributes();
            params.alpha = alpha;
            params.verticalMargin = 100.0f;
            this.mActivity.getWindow().setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Both views share this handler, so a quick repeat tap is dropped before either branch
        // runs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_ignore) {
            if (isShowing()) {
                dismiss();
            }
        } else if (i == R.id.iv_advert) {
            if (mLinstener != null) {
                mLinstener.onBannerClickLinstener(1);// 接口回调
            }
        }
    }

    public void show() {
        // Calling show() on a visible popup hides it instead and returns before the timestamp is
        // written.
        if (isShowing()) {
            dismiss();
            return;
        }
        showAtLocation(window.getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
        // This is written only after showAtLocation, so the stored time marks the latest actual
        // display; reopening later overwrites the earlier value.
        SharePreferenceUtils.saveLong(mActivity,"last_banner_time",System.currentTimeMillis());
    }
}
