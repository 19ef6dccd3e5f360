/*
 * Download button built from an inflated layout holding a background progress bar, a text progress
 * bar drawn over a shadow progress bar, and a plain text view, and it switches which of them show.
 * updateState picks a look from a numeric state code, setProgress pushes one value to the text and
 * shadow bars and hides the text view, and setText hides all three bars and shows only the text
 * view. Both constructors run initView first, since every other method uses the children it looks
 * up.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

public class TCarDownloadButton extends FrameLayout {
    private ProgressBar bgProgressBar;
    private TTextProgressBar textProgressBar;
    private TextView textView;
    private ProgressBar shadowProgressBar;
    private int progress = 0;

    public TCarDownloadButton(Context context) {
        super(context);
        initView(context);
    }

    public TCarDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tcar_progress_btn_bar, this);
        textProgressBar = findViewById(R.id.text_progressbar);
        bgProgressBar = findViewById(R.id.bg_progress);
        textView = findViewById(R.id.d_text);
        shadowProgressBar = findViewById(R.id.text_progressbar_shadow);
    }


    /**
     * Codes 0, 4 and 5 show full bars without the background and each set their own label; 1 and 3
     * empty both bars and keep whatever label is already there; only 2 uses the progress argument,
     * together with a resume label.
     */
    public void updateState(int type, int progress) {
        switch (type) {
            case 0:
                bgProgressBar.setVisibility(View.INVISIBLE);
                textProgressBar.setVisibility(View.VISIBLE);
                // The shadow bar is zeroed first and then set to the final value in every case, so
                // with code 2 and progress 40 it ends at 40, matching the text bar.
                shadowProgressBar.setProgress(0);
                textProgressBar.setProgress(100);
                shadowProgressBar.setProgress(100);
                textProgressBar.setDownloadText("下载");
                break;
            // Codes 1 and 3 produce the same look: background visible and both bars at 0.
            case 1:
                bgProgressBar.setVisibility(View.VISIBLE);
                textProgressBar.setVisibility(View.VISIBLE);
                shadowProgressBar.setProgress(0);
                textProgressBar.setProgress(0);
                shadowProgressBar.setProgress(0);
                break;
            case 2:
                bgProgressBar.setVisibility(View.VISIBLE);
                textProgressBar.setVisibility(View.VISIBLE);
                shadowProgressBar.setProgress(0);
                textProgressBar.setProgress(progress);
                shadowProgressBar.setProgress(progress);
                textProgressBar.setDownloadText("继续");
                break;
            case 4:
                bgProgressBar.setVisibility(View.INVISIBLE);
                textProgressBar.setVisibility(View.VISIBLE);
                shadowProgressBar.setProgress(0);
                textProgressBar.setProgress(100);
                shadowProgressBar.setProgress(100);
                textProgressBar.setDownloadText("续费");
                break;
            case 5:
                bgProgressBar.setVisibility(View.INVISIBLE);
                textProgressBar.setVisibility(View.VISIBLE);
                shadowProgressBar.setProgress(0);
                textProgressBar.setProgress(100);
                shadowProgressBar.setProgress(100);
                textProgressBar.setDownloadText("升级");
                break;
            case 3:
                bgProgressBar.setVisibility(View.VISIBLE);
                textProgressBar.setVisibility(View.VISIBLE);
                shadowProgressBar.setProgress(0);
                textProgressBar.setProgress(0);
                shadowProgressBar.setProgress(0);
                break;
            // Unknown codes leave every child exactly as it was.
            default:
                break;
        }
    }

    /**
     * Text and shadow bars always receive the same value, and the text view is removed from layout
     * so only the bars take up the space.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        textProgressBar.setVisibility(View.INVISIBLE);
        shadowProgressBar.setProgress(View.INVISIBLE);
        bgProgressBar.setProgress(View.INVISIBLE);
        textProgressBar.setProgress(progress);
        shadowProgressBar.setProgress(progress);
        textView.setVisibility(View.GONE);
    }

    /**
     * Passed straight to the text progress bar, which decides how the white progress is drawn.
     */
    public void setShowWhiteProgress(boolean isShow) {
        textProgressBar.setShowWhiteProgress(isShow);
    }

    /**
     * Reverses setProgress: the bars are gone from layout and only the message shows until another
     * call brings the bars back.
     */
    public void setText(String res) {
        textProgressBar.setVisibility(View.GONE);
        shadowProgressBar.setVisibility(View.GONE);
        bgProgressBar.setVisibility(View.GONE);
        textView.setText(res);
        textView.setVisibility(View.VISIBLE);
    }
}
