/*
 * Progress bar made of a text progress bar layered over a shadow ProgressBar, both inflated from
 * one layout; each setProgress call keeps the two bars and the stored field in step.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.renvenix.x431.diag.R;

public class TCarProgressBar extends FrameLayout {
    private TTextProgressBar textProgressBar;
    private ProgressBar shadowProgressBar;
    private int progress = 0;

    public TCarProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public TCarProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tcar_progress_bar, this);
        textProgressBar = findViewById(R.id.text_progressbar);
        shadowProgressBar = findViewById(R.id.text_progressbar_shadow);
    }

    /**
     * Same integer goes to both bars, so the text bar and its shadow always match.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        textProgressBar.setProgress(progress);
        shadowProgressBar.setProgress(progress);
    }

    /**
     * The float reaches the text bar unchanged, but the shadow bar and field get it truncated, so
     * 42.7 gives 42.7 on the text bar and 42 on the shadow.
     */
    public void setProgress(float progress) {
        this.progress = (int) progress;
        textProgressBar.setProgress(progress);
        shadowProgressBar.setProgress((int) progress);
    }

    /**
     * Delegates to the text progress bar, which owns the white progress drawing.
     */
    public void setShowWhiteProgress(boolean isShow) {
        textProgressBar.setShowWhiteProgress(isShow);
    }

}
