/*
 * Puts a clear icon in the right compound-drawable slot and catches taps on that slot. Icon
 * visibility is worked out again in onFocusChanged and onTextChanged as focused and non-empty.
 * setClearIconVisible keeps the other three compound drawables as they are. A tap that clears
 * calls setText(""), which runs onTextChanged and so hides the icon again.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An edit field with a clear icon at its right end, shown while the field has focus and text.
 * A tap on the icon empties the field and tells the OnClearListener.
 */
public class ClearEditText extends EditText {
    private final Drawable clearDrawable;
    private OnClearListener onClearListener;

    public interface OnClearListener {
        void onClear();
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /** clearIconRes: the clear icon; 0 takes the field's right drawable, else the system's clear icon. */
    protected ClearEditText(Context context, AttributeSet attrs, int defStyleAttr, int clearIconRes) {
        super(context, attrs, defStyleAttr);
        // Read before any visibility change, so a right drawable set on the field in XML becomes
        // the clear icon.
        Drawable right = getCompoundDrawables()[2];
        clearDrawable = clearIconRes != 0 ? context.getResources().getDrawable(clearIconRes)
                : right != null ? right
                : context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws with the drawable's own bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Starts hidden, even when the icon came from the field's XML right drawable.
        setClearIconVisible(false);
    }

    public void setOnClearLister(OnClearListener listener) {
        onClearListener = listener;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the EditText constructor, before clearDrawable is set.
        if (clearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone lies between the right drawable area's left edge (width minus
        // totalPaddingRight) and width minus paddingRight. Example: width 300, paddingRight 10 and
        // totalPaddingRight 40 clear on an up with x between 260 and 290. Only the up is tested;
        // the down still reaches EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            if (onClearListener != null) {
                onClearListener.onClear();
            }
            // The consumed up is not passed on to EditText.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
