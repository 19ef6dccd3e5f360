/*
 * Builds a bottom share menu from an inflated layout, shows it in a new PopupWindow on each call,
 * and reports which of four rows was tapped through a listener. The constructor inflates the
 * layout once, wires the four rows to onClick and measures the layout's natural height. It also
 * stores the screen width, and the height minus any navigation bar, in static fields shared by
 * every instance. showSharePopupWindow dims the host window to 0.7 alpha, and the dismiss listener
 * sets it back to 1.0. Icons and the email row's visibility stay set across shows because the same
 * views are reused.
 */
package com.evratix.baseproject.widget.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;

import com.evratix.baseproject.R;
import com.evratix.common.utils.DeviceUtils;

public class SharePopupWindow implements View.OnClickListener {
    private static final String TAG = "SharePopupWindow";
    /**
     * Typed as Context but always the Activity passed to the constructor; window is that
     * activity's window and is used for the bar metrics, the popup anchor and the dimming.
     */
    private Context mActivity = null;
    private PopupWindow mPopupWindow = null;
    private WindowManager.LayoutParams layoutParams;

    /**
     * Values handed to the listener: the email row sends ShareWindownFlag_DELTEE (6003) and the
     * ll_share row sends ShareWindownFlag_SHARE (6004).
     */
    public static final int ShareWindownFlag_FaceBook = 6001;
    public static final int ShareWindownFlag_Twitter = 6002;
    public static final int ShareWindownFlag_DELTEE = 6003;
    public static final int ShareWindownFlag_SHARE = 6004;
    private ShareWindowOnItemClickListener mShareWindowOnItemClickListener;
    /**
     * The 200 is only a starting value; the constructor replaces it with the measured height of
     * the inflated layout.
     */
    private int mItemHeight = 200;
    private int margin;
    private Window window;
    //内容布局

    private final View rootView;
    private final LayoutInflater mInflater;
    /**
     * Static, so each new instance overwrites these values for all instances; -1 means no instance
     * has been constructed yet.
     */
    public static int mScreenWidth = -1;
    public static int mScreenHeight = -1;
    private ImageView iv_share_icon1;
    private ImageView iv_share_icon2;
    private ImageView iv_share_icon3;
    private LinearLayout ll_share_email;

    public SharePopupWindow(Activity activity) {
        mActivity = activity;
        window = activity.getWindow();
        // Pixel size used later as the y offset when showing, which lifts the menu that far above
        // the bottom edge.
        margin = mActivity.getResources().getDimensionPixelOffset(R.dimen.spacing_mid);

        mScreenWidth = DeviceUtils.getScreenWidth(mActivity);
        //计算container的高度，减去导航栏的高度
        mScreenHeight = DeviceUtils.getScreenHeight(mActivity) - mesureBarHeight();
        mInflater = LayoutInflater.from(mActivity);
        // Inflated without a parent, and this one view is reused as the content of every popup
        // this instance shows.
        rootView = mInflater.inflate(R.layout.bottom_share_menu, null);
        iv_share_icon1 = rootView.findViewById(R.id.iv_share_icon1);
        iv_share_icon2 = rootView.findViewById(R.id.iv_share_icon2);
        iv_share_icon3 = rootView.findViewById(R.id.iv_share_icon3);
        ll_share_email = rootView.findViewById(R.id.ll_share_email);
        rootView.findViewById(R.id.ll_share_facebook).setOnClickListener(this);
        rootView.findViewById(R.id.ll_share).setOnClickListener(this);
        rootView.findViewById(R.id.ll_share_Twitter).setOnClickListener(this);
        rootView.findViewById(R.id.ll_share_email).setOnClickListener(this);
        // Takes the height from the layout's own unconstrained measurement, since the view is not
        // yet shown at this point.
        mItemHeight = getViewWidhAndHeight(rootView)[1];
    }


    /**
     * Passes UNSPECIFIED specs in both directions, so the view reports the size it wants with no
     * limit, and returns {width, height}; this replaces any measured size the view had before.
     */
    public static int[] getViewWidhAndHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }


    @SuppressLint("NewApi")
    private int mesureBarHeight() {
        Resources resources = mActivity.getResources();
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        int height = 0;
        if (resourceId > 0) {
            boolean hasNavigationBar = resources.getBoolean(resourceId);
            if (hasNavigationBar) {
                DisplayMetrics outMetrics = resources.getDisplayMetrics();
                DisplayMetrics realMetrics;
                int heightPixels = outMetrics.heightPixels;
                boolean canMove = true;
                // Below API 17 getRealMetrics is not available, so canMove stays true and the bar
                // height is used whenever the config reports a bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    realMetrics = new DisplayMetrics();
                    window.getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
                    canMove = (heightPixels == realMetrics.heightPixels);
                }
                if (canMove) {
                    int resourceId2 = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    height = resources.getDimensionPixelSize(resourceId2);
                    if (resourceId2 <= 0) {
                        height = 0;
                    }
                }
            }
        }
        return height;
    }


    /**
     * Does nothing if the popup was never shown or is already hidden; a real dismiss fires the
     * listener that restores the window alpha.
     */
    public void closePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_share_facebook) {
            if (mShareWindowOnItemClickListener != null) {
                mShareWindowOnItemClickListener.OnShareWindowItemClick(ShareWindownFlag_FaceBook);
            }
            closePopupWindow();
        } else if (v.getId() == R.id.ll_share_Twitter) {
            if (mShareWindowOnItemClickListener != null) {
                mShareWindowOnItemClickListener.OnShareWindowItemClick(ShareWindownFlag_Twitter);
            }
            closePopupWindow();
        } else if (v.getId() == R.id.ll_share_email) {
            if (mShareWindowOnItemClickListener != null) {
                mShareWindowOnItemClickListener.OnShareWindowItemClick(ShareWindownFlag_DELTEE);
            }
            closePopupWindow();
        } else if (v.getId() == R.id.ll_share) {
            if (mShareWindowOnItemClickListener != null) {
                mShareWindowOnItemClickListener.OnShareWindowItemClick(ShareWindownFlag_SHARE);
            }
            closePopupWindow();
        }
    }

    //分享事件处理回调接口
    public interface ShareWindowOnItemClickListener {

        /*** @param itemId 被点击项的标识，见 ShareWindownFlag_* */
        void OnShareWindowItemClick(int itemId);
    }


    /**
     * The image stays on the reused view, so it persists across later shows.
     */
    public void setImgaeIcon1(@DrawableRes int resId) {
        if (iv_share_icon1 != null) {
            iv_share_icon1.setImageResource(resId);
        }
    }


    public void setImgaeIcon2(@DrawableRes int resId) {
        if (iv_share_icon2 != null) {
            iv_share_icon2.setImageResource(resId);
        }
    }


    public void setImgaeIcon3(@DrawableRes int resId) {
        if (iv_share_icon3 != null) {
            iv_share_icon3.setImageResource(resId);
        }
    }

    public void setShareWindowOnItemClickListener(ShareWindowOnItemClickListener shareWindowOnItemClickListener) {
        this.mShareWindowOnItemClickListener = shareWindowOnItemClickListener;
    }


    /**
     * Takes a View visibility constant and applies it to the email row, which is the row that
     * sends ShareWindownFlag_DELTEE.
     */
    public void setThreeVisibility(int visibility) {
        if (ll_share_email != null) {
            ll_share_email.setVisibility(visibility);
        }
    }

    /*** 弹出popwindow */
    public void showSharePopupWindow() {

        // An open popup is dismissed before it is replaced; one that is not showing is simply
        // replaced by the new instance.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }

        mPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent non-null background, together with outside touchable, lets a tap outside
        // the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置弹出窗体可点击
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setAnimationStyle(R.style.SlidingAnimation);
        mPopupWindow.update();

        View decorView = window.getDecorView();
        View rootviwe = decorView.getRootView();
        // With BOTTOM gravity, a y offset of margin places the menu margin pixels above the bottom
        // of the screen.
        mPopupWindow.showAtLocation(rootviwe, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, margin);

        // The same attributes object is kept in a field so the dismiss listener can restore alpha
        // on it.
        layoutParams = window.getAttributes();
        layoutParams.alpha = 0.7f;
        window.setAttributes(layoutParams);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1.0f;
                window.setAttributes(layoutParams);
            }
        });
    }


}
