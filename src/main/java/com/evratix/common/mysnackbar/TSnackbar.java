package com.evratix.common.mysnackbar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A message bar shown at the top of the screen's content. Duration 0 hides it after a short
 * time (event {@link Callback#DISMISS_EVENT_TIMEOUT}), a negative one keeps it until dismiss().
 */
public class TSnackbar {
    private static final int SHORT_MS = 2000;

    private final ViewGroup mParent;
    private final TextView mView;
    private final int mDuration;
    private Callback mCallback;
    private final Runnable mTimeout = () -> dismiss(Callback.DISMISS_EVENT_TIMEOUT);

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        mParent = parent;
        mDuration = duration;
        Context context = parent.getContext();
        mView = new TextView(context);
        mView.setId(com.google.android.material.R.id.snackbar_text);
        mView.setText(text);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mView.setPadding(pad, pad, pad, pad);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    public static TSnackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The nearest FrameLayout up to the window's content, or the top view group. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof ViewGroup) {
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    public TSnackbar setTextColor(int color) {
        mView.setTextColor(color);
        return this;
    }

    public TSnackbar setBackgroundColor(int color) {
        mView.setBackgroundColor(color);
        return this;
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        mView.setBackgroundColor(prompt.backgroundColor);
        return this;
    }

    public TSnackbar setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    /** Puts an (animated) loading icon on the left or right of the text. */
    public TSnackbar addIconProgressLoading(int resId, boolean left, boolean right) {
        Drawable drawable = ContextCompat.getDrawable(mView.getContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mView.setCompoundDrawables(left ? drawable : null, null, right ? drawable : null, null);
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }
        return this;
    }

    public TSnackbar setIconLeft(int resId, float size) {
        Drawable drawable = ContextCompat.getDrawable(mView.getContext(), resId);
        if (drawable != null) {
            int px = (int) (size * mView.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, px, px);
            mView.setCompoundDrawables(drawable, null, null, null);
        }
        return this;
    }

    public TSnackbar setIconPadding(int padding) {
        mView.setCompoundDrawablePadding(padding);
        return this;
    }

    public void show() {
        if (mParent == null || mView.getParent() != null) {
            return;
        }
        mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (mDuration >= 0) {
            mView.postDelayed(mTimeout, SHORT_MS);
        }
    }

    public boolean isShown() {
        return mView.getParent() != null;
    }

    public void dismiss() {
        dismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    private void dismiss(int event) {
        mView.removeCallbacks(mTimeout);
        if (mView.getParent() == null) {
            return;
        }
        mParent.removeView(mView);
        if (mCallback != null) {
            mCallback.onDismissed(this, event);
        }
    }

    public static abstract class Callback {
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;

        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }
}
