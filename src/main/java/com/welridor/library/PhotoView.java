package com.welridor.library;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view for a photo: it shows the image fitted in the view, and once enabled (enable()) two fingers zoom it
 * (pinch) and rotate it (RotationGestureDetector), both around the fingers' center point.
 */
public class PhotoView extends ImageView implements RotationListener {
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private RotationGestureDetector rotateDetector;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Turns the zoom and rotate gestures on.
     */
    public void enable() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                takeMatrix();
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        rotateDetector = new RotationGestureDetector(this);
    }

    @Override
    public void onRotate(float degrees, float focusX, float focusY) {
        takeMatrix();
        matrix.postRotate(degrees, focusX, focusY);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The first gesture starts from the fitted placement the image is shown in.
     */
    private void takeMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }
}
