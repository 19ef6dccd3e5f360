/*
 * Runs a main-thread Handler loop. startScroll posts roll, which shows the next text and posts
 * itself again every 100 ms. stopScroll clears the flag and removes the pending post. The flag
 * also ends a run that is already under way.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-character cell that rolls through a list of texts, one after another, while a VIN is
 * being read; the screen stops it and puts the read character in its place.
 */
public class UpDownTextview extends TextView {
    private static final long ROLL_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> textList = new ArrayList<>();
    private int index;
    private boolean scrolling;

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || textList.isEmpty()) {
                return;
            }
            // Wraps around: with three texts the index goes 0, 1, 2, 0.
            index = (index + 1) % textList.size();
            setText(textList.get(index));
            handler.postDelayed(this, ROLL_INTERVAL_MS);
        }
    };

    public UpDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(ArrayList<String> list) {
        // A null list becomes empty, and roll then ends itself on its next run.
        textList = list == null ? new ArrayList<String>() : list;
        index = 0;
        if (!textList.isEmpty()) {
            setText(textList.get(0));
        }
    }

    public void startScroll() {
        // The guard keeps a second call from starting a second loop, which would roll twice as
        // fast.
        if (!scrolling) {
            scrolling = true;
            handler.postDelayed(roll, ROLL_INTERVAL_MS);
        }
    }

    public void stopScroll() {
        scrolling = false;
        handler.removeCallbacks(roll);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop when the view leaves the window, so no post stays pending for it.
        stopScroll();
        super.onDetachedFromWindow();
    }
}
