/*
 * An EditText that shows a right-hand icon only while it holds text, and reports a release near
 * its right edge to a caller-supplied Handler as a message carrying the view's tag. A TextWatcher
 * re-checks the icon after each text change. The override of setCompoundDrawables remembers the
 * last non-null right drawable, so updateClearIcon can hide it and restore it later. The
 * single-argument constructor also sets a small text size and creates the stroke paint that onDraw
 * uses to draw an underline.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

import com.renvenix.x431.diag.R;

public class CanRemoveEdit extends EditText {

    private Drawable clearDrawable;
    /**
     * Message code (the what field) sent to the handler when the right-edge zone is tapped;
     * receivers match on this value.
     */
    private final int defaultCode = 123123;
    private Handler clickHandler;
    private Paint linePaint;

    public CanRemoveEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }

    public CanRemoveEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextWatcher();
    }

    public CanRemoveEdit(Context context) {
        super(context);
        setupTextWatcher();
        // The dimension is read as whole pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textsize_small_S));
        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets the icon state from the starting text first, then keeps it in step with every later
     * change.
     */
    private void setupTextWatcher() {
        updateClearIcon();
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Optional; with no handler, a tap in the icon zone is still cancelled but nobody is told.
     */
    public void setHandler(Handler handler) {
        clickHandler = handler;
    }

    /**
     * Empty text clears all four compound drawables, including any left, top or bottom ones.
     * Otherwise only the remembered clearDrawable is shown on the right; if none was ever
     * remembered it is null and nothing shows.
     */
    public void updateClearIcon() {
        if (this.getText().toString().length() == 0) {
            this.setCompoundDrawables(null, null, null, null);
        } else {
            this.setCompoundDrawables(null, null, clearDrawable, null);
        }
    }

    private Rect bounds;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, no hit zone is checked until a non-null right drawable is set again.
        clearDrawable = null;
        bounds = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The underline paint is only created by the single-argument constructor
        if (linePaint != null) {
            canvas.drawLine(getResources().getDimension(R.dimen.dp_6), getHeight() - getResources().getDimension(R.dimen.dp_5), getWidth() - getResources().getDimension(R.dimen.dp_6), getHeight() - getResources().getDimension(R.dimen.dp_5), linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is tested, and only once an icon is remembered; other actions pass
        // straight to EditText.
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            bounds = clearDrawable.getBounds();
            int x = (int) event.getX();
            // Compares the view-relative X against the view's own width, so the hit zone sits at
            // the right edge wherever the view is placed. The zone is three icon
            // widths wide, e.g. 120 px for a 40 px icon.
            if (x > this.getWidth() - bounds.width() * 3) {
                if (clickHandler != null) {
                    Message message = clickHandler.obtainMessage(defaultCode, getTag());
                    clickHandler.sendMessage(message);
                }
                // Rewriting the release as a cancel makes EditText's own handling treat the
                // gesture as aborted rather than as a tap at that spot.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null right drawable, as updateClearIcon passes when hiding the icon, leaves the
        // remembered icon in place so it can be shown again.
        if (right != null) {
            clearDrawable = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
