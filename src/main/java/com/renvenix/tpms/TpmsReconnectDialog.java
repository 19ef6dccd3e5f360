/*
 * Shows one line of reconnect text in a full-width strip at the bottom of the screen, without
 * dimming the content behind it; SyteVexManager creates it, sets its text and shows it.
 */
package com.renvenix.tpms;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

public class TpmsReconnectDialog extends Dialog {
    private TextView messageView;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public TpmsReconnectDialog(@NonNull Context context) {
        super(context);
        setupWindow();
    }

    /**
     * 设置窗口
     */
    private void setupWindow() {
        // The theme is applied before setContentView, and the layout must contain tv_show_message
        // because both setMessage overloads write to it.
        getContext().setTheme(R.style.dialog_style);
        setContentView(R.layout.sytevex_reconnect_dialog);

        messageView = (TextView) findViewById(R.id.tv_show_message);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity, zero padding and offset, match-parent width and zero dimAmount,
            // together with a transparent decor background, produce an undimmed strip along the
            // bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0f;
            window.setAttributes(lp);
            // getBackground is called without a null check, so this relies on the theme giving the
            // decor view a background.
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    /**
     * 设置要显示的内容
     *
     * @param msg 要显示的内容ID
     */
    public void setMessage(int msg) {
        messageView.setText(msg);
    }

    /**
     * 设置要显示的内容
     *
     * @param msg 要显示的内容
     */
    public void setMessage(String msg) {
        messageView.setText(msg);
    }
}
