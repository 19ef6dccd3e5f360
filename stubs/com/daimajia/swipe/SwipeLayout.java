// Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe; the served 1.2.0 links against
// android.support): the last child (surface) is dragged left to show the first child (bottom view) at the right
// edge; released past half it opens, else it closes. LayDown keeps the bottom view in place, PullOut pulls it in.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's SwipeListener also declares onStartOpen, onStartClose, onUpdate and onHandRelease;
 * this stub has only onOpen and onClose.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        LayDown, PullOut
    }

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean open;
    private boolean dragging;
    private float downX, downY, downOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads XML attributes such as show_mode and drag_edge here; this stub ignores
     * them and always drags from the right edge.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        setOffset(getOffset());
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void open(boolean smooth) {
        settle(true, smooth);
    }

    public void close(boolean smooth) {
        settle(false, smooth);
    }

    public void close() {
        close(true);
    }

    public boolean isOpen() {
        return open;
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int range() {
        View bottom = bottom();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private float getOffset() {
        return getChildCount() == 0 ? 0 : surface().getTranslationX();
    }

    private void setOffset(float offset) {
        if (getChildCount() == 0) return;
        offset = Math.max(-range(), Math.min(0, offset));
        surface().setTranslationX(offset);
        View bottom = bottom();
        if (bottom != null) bottom.setTranslationX(showMode == ShowMode.PullOut ? range() + offset : 0);
    }

    private void settle(boolean toOpen, boolean smooth) {
        float target = toOpen ? -range() : 0;
        if (smooth && getChildCount() > 0) {
            surface().animate().translationX(target).setDuration(200).setUpdateListener(a -> setOffset(surface().getTranslationX())).start();
        } else {
            setOffset(target);
        }
        // Listeners fire at once, before a smooth slide ends, while the library reports onOpen and
        // onClose when the drag settles.
        if (open != toOpen) {
            open = toOpen;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (toOpen) l.onOpen(this);
                else l.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View b = bottom();
        if (b != null) b.layout(getWidth() - b.getMeasuredWidth(), 0, getWidth(), getHeight());
        setOffset(open ? -range() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downOffset = getOffset();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = ev.getX() - downX, dy = ev.getY() - downY;
            dragging = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
            if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) onInterceptTouchEvent(ev);
                if (dragging) setOffset(downOffset + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row opens only once the drag is past half the bottom width, with no regard
                // to fling speed, which the library also weighs.
                if (dragging) settle(getOffset() < -range() / 2f, true);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
