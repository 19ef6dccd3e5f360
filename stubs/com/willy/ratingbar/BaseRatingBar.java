// Stand-in for SimpleRatingBar (com.willy.ratingbar), not served by the registry: a row of five stars that
// shows and keeps a rating (whole stars, 0..5), set in code or by touching a star.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    /**
     * Fixed at five stars here, while the library takes the count from srb_numStars or
     * setNumStars.
     */
    private static final int NUM_STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        value = Math.max(0, Math.min(NUM_STARS, value));
        if (value == rating) return;
        rating = value;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        paint.setTextSize(Math.min(w, h));
        for (int i = 0; i < NUM_STARS; i++) {
            paint.setColor(i < Math.round(rating) ? Color.rgb(255, 180, 0) : Color.LTGRAY);
            // Drawn as a text glyph in two fixed colours, while the library draws its filled and
            // empty star drawables.
            canvas.drawText("\u2605", getPaddingLeft() + w * (i + 0.5f), getPaddingTop() + h * 0.85f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable() && listener == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN) {
            float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
            // Only whole stars, the ceiling of the touched slot, while the library steps the
            // rating by srb_stepSize, which allows half stars.
            if (w > 0) setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / w), true);
        }
        return true;
    }
}
