package com.evratix.baseproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog in the middle of a screen (TSFragment.showCenterLoading).
 */
public class CenterLoadingDialog extends Dialog {
    private final TextView mText;

    public CenterLoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        mText = new TextView(context);
        content.addView(mText);
        setContentView(content);
    }

    /** Shows the dialog with the text; outsideCancel lets a touch outside close it. */
    public void showStateIng(String text, boolean outsideCancel) {
        mText.setText(text);
        setCanceledOnTouchOutside(outsideCancel);
        setCancelable(outsideCancel);
        show();
    }
}
