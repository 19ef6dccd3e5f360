/*
 * Placeholder shown in place of empty content, switching between a spinning ProgressBar and an
 * image with an optional message line. setErrorType picks the state and fills the image and
 * message through setErrorImag and setErrorMessage, while the mNeedTextTip flag is read by every
 * later decision on the message's visibility. The constructor starts in the "nothing" state by
 * calling setErrorType(0).
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evratix.baseproject.R;

/**
 * Stands in for a list or page that has nothing to show: a loading wheel (type 2), the network
 * error picture and message (type 1), or the "nothing here" picture (other types). A click
 * retries only when setNeedClickLoadState(true).
 */
public class EmptyView extends LinearLayout {
    /**
     * Any other type value, 0 included, gives the nothing picture with no message.
     */
    public static final int STATE_NETWORK_ERROR = 1;
    public static final int STATE_LOADING = 2;

    private final ImageView mIvError;
    private final TextView mTvError;
    private final ProgressBar mProgress;
    private boolean mNeedTextTip = true;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mIvError = new ImageView(context);
        mTvError = new TextView(context);
        mTvError.setGravity(Gravity.CENTER);
        addView(mProgress, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mIvError, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mTvError, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setErrorType(0);
    }

    public void setErrorType(int type) {
        boolean loading = type == STATE_LOADING;
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mIvError.setVisibility(loading ? GONE : VISIBLE);
        // Type 1 loads the network-error picture and message, and any other non-loading type loads
        // the nothing picture and clears the message; while loading, both are left as they were,
        // only hidden.
        if (type == STATE_NETWORK_ERROR) {
            setErrorImag(R.mipmap.img_default_internet);
            setErrorMessage(getContext().getString(R.string.err_net_not_work));
        } else if (!loading) {
            setErrorImag(R.mipmap.img_default_nothing);
            setErrorMessage("");
        }
        // Recomputed here because the loading branch never calls setErrorMessage, so an older
        // message must still be hidden while the wheel shows.
        mTvError.setVisibility(!loading && mNeedTextTip && mTvError.length() > 0 ? VISIBLE : GONE);
    }

    public void setErrorImag(int resId) {
        mIvError.setImageResource(resId);
    }

    public void setErrorMessage(String message) {
        mTvError.setText(message);
        // Null and empty text both hide the line, as does a disabled text tip.
        mTvError.setVisibility(mNeedTextTip && message != null && !message.isEmpty() ? VISIBLE : GONE);
    }

    public void setNeedTextTip(boolean needTextTip) {
        mNeedTextTip = needTextTip;
        // Turning the tip back on shows nothing by itself; the message comes back on the next
        // setErrorMessage or setErrorType call.
        if (!needTextTip) {
            mTvError.setVisibility(GONE);
        }
    }

    /**
     * With false the view is also disabled, so touches do not reach a click listener, even one set
     * later.
     */
    public void setNeedClickLoadState(boolean needClick) {
        setClickable(needClick);
        setEnabled(needClick);
    }
}
