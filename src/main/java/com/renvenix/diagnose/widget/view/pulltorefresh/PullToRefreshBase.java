package com.renvenix.diagnose.widget.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view holding a refreshable view T. Reaching its start or end (as the mode allows) tells the listener
 * once; the next time waits until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH}

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private OnRefreshListener<T> listener;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    /** The view reached its start (fromEnd false) or end: refresh when the mode allows it. */
    protected final void onEdgeReached(boolean fromEnd) {
        boolean allowed = mode == Mode.BOTH || mode == (fromEnd ? Mode.PULL_FROM_END : Mode.PULL_FROM_START);
        if (allowed && !refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh(this);
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }
}
