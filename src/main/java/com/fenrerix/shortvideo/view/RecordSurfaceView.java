/*
 * SurfaceView that turns raw touches into single taps, double taps and directional swipes for its
 * listeners, and briefly shows a pulsing focus ring at the touch point. A release that moved less
 * than touchSlop on both axes is a tap: the first tap waits singleTapDelay ms and becomes a single
 * tap unless a second tap arrives first and turns it into a double tap. Releases that moved
 * farther go to handleSwipe, which picks a direction by the dominant axis. Tap callbacks get the
 * release point; swipe-up and swipe-down report which half of the view the gesture started in.
 */
package com.fenrerix.shortvideo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrerix.shortvideo.utils.CameraUtils;
import com.fenrerix.video.R;

import java.util.List;

public class RecordSurfaceView extends SurfaceView
        implements SurfaceHolder.Callback {
    private static final String TAG = "RecordSurfaceView";
    /**
     * 聚焦事件 小圆圈 动画
     */
    private ValueAnimator focusAnimator;
    /**
     * 聚焦事件 小圆圈 imageView
     */
    private ImageView focusView;
    /**
     * 监听触摸事件类和单双击事件类
     */
    private OnSwipeListener swipeListener;
    private OnTapListener tapListener;
    /**
     * 按压、移动判定阈值
     */
    private static final float touchSlop = 15;
    /**
     * 初始化按下点坐标（一次点击事件）
     */
    private float downX = .0f;
    private float downY = .0f;
    /**
     * 抬起时的坐标
     */
    private float upX = .0f;
    private float upY = .0f;

    /**
     * 双击事件对应的延迟时间
     */
    private static final int singleTapDelay = 200;
    /**
     * 长按判定的延迟时间
     */
    private static final int longPressDelay = 100;
    /**
     * inTap, guarded by lock, is true only while handleTap runs; the swipe branch skips when it is
     * set.
     */
    private final Object lock = new Object();
    private boolean inTap = false;
    private boolean touchEnabled = true;
    private boolean pressing = false;
    private boolean pendingTap = false;

    /**
     * Unless a move, cancel or up removes it first, this clears pressing longPressDelay ms after
     * the down.
     */
    private Runnable pressTimeout = new Runnable() {

        @Override
        public void run() {
            if (pressing) {
                pressing = false;
            }
        }
    };
    /**
     * 延时内没有第二次点击，则视为单击
     */
    private Runnable tapRunnable = new Runnable() {
        @Override
        public void run() {
            // pendingTap is still true only if no second tap came within singleTapDelay; the
            // coordinates are those of the first release.
            if (pendingTap) {
                pendingTap = false;
                if (tapListener != null) {
                    tapListener.onSingleTap(upX, upY);
                }
            }
        }
    };

    public RecordSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // used by layout
    public RecordSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // used by code
    public RecordSurfaceView(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is compared unmasked; returning true for every event keeps the whole gesture
        // coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                // 检测长按
                pressing = true;
                /**
                 * 如果延时内没有抬起事件，即是触发长按压事件
                 */
                postDelayed(pressTimeout, longPressDelay);
                // 支持自动对焦时显示对焦框
                if (CameraUtils.getCamera() != null) {

                    // Camera parameters are read on every down; the ring appears only when the
                    // camera from CameraUtils is non-null and auto focus is among its supported
                    // modes.
                    Camera.Parameters params = CameraUtils.getCamera().getParameters();
                    List<String> supportedFocusModes = params.getSupportedFocusModes();
                    if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        showFocusIndicator();
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // 强制取消长按和点击、抬起动作
                //防止在移动事件里面 考虑非移动动作
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    pressing = false;
                    removeCallbacks(pressTimeout);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // 强制取消长按和点击、抬起动作
                pressing = false;
                removeCallbacks(pressTimeout);
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                // 强制取消长按和点击、抬起动作
                pressing = false;
                removeCallbacks(pressTimeout);

                // Both axes must be strictly under 15 pixels: a release 10 right and 14 down is a
                // tap, while 15 on either axis goes to the swipe branch.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    // 防止长按动作、移动动作和点击动作一起使用
                    synchronized (lock) {
                        inTap = true;
                    }
                    handleTap();
                    synchronized (lock) {
                        inTap = false;
                    }
                } else {
                    synchronized (lock) {
                        if (! inTap) {
                            handleSwipe(event);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 处理单击与双击
     */
    private void handleTap() {
        // The first tap posts tapRunnable for 200 ms; a second tap inside that window fires
        // onDoubleTap with the second release point and removes the pending runnable, so no single
        // tap is reported.
        if (pendingTap) {
            if (tapListener != null) {
                tapListener.onDoubleTap(upX, upY);
            }
            pendingTap = false;
            removeCallbacks(tapRunnable);
        } else {
            pendingTap = true;
            postDelayed(tapRunnable, singleTapDelay);
        }
    }

    private void handleSwipe(MotionEvent event) {

        // An axis dominates only when it exceeds 1.5 times the other: a release 120 left and 40
        // down is a left swipe (120 > 60), while 50 and 40 fits neither test and fires nothing.
        // Negative y is upward on screen, and the boolean is true when the down point was in the
        // left half.
        if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY) * 1.5) {
            if (event.getX() - downX < 0) {
                if (swipeListener != null) {
                    swipeListener.onSwipeLeft();
                }
            } else {
                if (swipeListener != null) {
                    swipeListener.onSwipeRight();
                }
            }
        } else if (Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX) * 1.5) {
            if (event.getY() - downY < 0) {
                if (swipeListener != null) {
                    if (downX < getWidth() / 2) {
                        swipeListener.onSwipeUp(true);
                    } else {
                        swipeListener.onSwipeUp(false);
                    }
                }
            } else {
                if (swipeListener != null) {
                    if (downX < getWidth() / 2) {
                        swipeListener.onSwipeDown(true);
                    } else {
                        swipeListener.onSwipeDown(false);

                    }
                }
            }
        }
    }

    private void showFocusIndicator() {
        // Only one ring at a time: focusAnimator stays non-null until the animation ends, so downs
        // during those 500 ms show nothing new.
        if (focusAnimator == null) {
            focusView = new ImageView(getContext());
            focusView.setImageResource(R.mipmap.ico_video_focusing);
            focusView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Measuring with unspecified specs gives the image's natural size, used to centre it
            // on the down point.
            focusView.measure(0, 0);
            focusView.setX(downX - focusView.getMeasuredWidth() / 2);
            focusView.setY(downY - focusView.getMeasuredHeight() / 2);

            // Requires a ViewGroup parent, which hosts the ring.
            final ViewGroup parent = (ViewGroup) this.getParent();
            parent.addView(focusView);
            focusAnimator = ValueAnimator.ofFloat(0, 1).setDuration(500);
            focusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (focusView == null) {
                        return;
                    }
                    float v = (float) animation.getAnimatedValue();
                    // Scale rises from 1 to 1.5 over the first half and falls back to 1: at 0.25
                    // and at 0.75 the scale is 1.25.
                    if (v <= .5f) {
                        focusView.setScaleX(1 + v);
                        focusView.setScaleY(1 + v);
                    } else {
                        focusView.setScaleX(2 - v);
                        focusView.setScaleY(2 - v);
                    }
                }
            });
            focusAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    if (focusView != null) {
                        // Clearing focusAnimator lets the next down create a fresh ring.
                        parent.removeView(focusView);
                        focusAnimator = null;
                    }
                }
            });
            focusAnimator.start();
        }
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    private void init() {
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * 单击、双击监听回调接口
     */
    public interface OnTapListener {
        void onSingleTap(float x, float y);

        void onDoubleTap(float x, float y);
    }

    /**
     * 滑动监听回调接口
     */
    public interface OnSwipeListener {
        void onSwipeLeft();

        void onSwipeRight();

        void onSwipeUp(boolean isStart);

        void onSwipeDown(boolean isStart);
    }

}
