/*
 * Swaps between the page content and a single TextView message. Each show method goes through
 * showState, which hides every other child while a message is up and shows them again when the
 * message is null. The message view is made in the constructor and added in onFinishInflate. The
 * empty and error texts are stored ahead of time and read when shown.
 */
package com.renvenix.diagnose.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a page's content and shows, in its place, a loading, empty or error message; the error
 * message retries through the listener when tapped.
 */
public class LoadingLayout extends FrameLayout {
    private final TextView stateView;
    private String emptyText = "";
    private String errorText = "";
    private OnClickListener retryListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation, so the inflated children come first and the message, as the last
        // child, draws above them.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void setErrorText(String text) {
        errorText = text;
    }

    public void setOnRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showContent() {
        showState(null, null);
    }

    public void showEmpty() {
        showState(emptyText, null);
    }

    public void showError() {
        showState(errorText, retryListener);
    }

    /**
     * The text comes with each call rather than from a stored field; a null text shows the content
     * instead, since showState treats null as no message.
     */
    public void showLoading(String text) {
        showState(text, null);
    }

    /** Shows the message over hidden content, or the content alone when message is null. */
    private void showState(String message, OnClickListener onClick) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                // Every child except stateView follows the message: visible when it is null, gone
                // otherwise, so showContent brings all content children back.
                child.setVisibility(message == null ? VISIBLE : GONE);
            }
        }
        stateView.setText(message);
        // Only showError passes a listener; the other states pass null, which drops a retry
        // listener left from an earlier error.
        stateView.setOnClickListener(onClick);
        stateView.setVisibility(message == null ? GONE : VISIBLE);
    }
}
