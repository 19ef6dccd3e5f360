/*
 * Shows a bottom dialog with a transparent background that offers two connection choices and
 * reports the pick to a ConnectMethodListener: 1 for the manual view and 2 for the auto view. The
 * constructor inflates the layout and wires both clicks before it stores the listener. This works
 * because the click handlers read the listener field when tapped, not when they are wired. A click
 * only reports the choice and leaves the dialog open. The constructor first sizes the window to
 * the full display, then onCreate, which runs on the first show, resets it to full width and
 * content height.
 */
package com.renvenix.diagnose.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

public class ConnectionMethodDialog extends Dialog {
    private TextView manualConnectView;
    private TextView autoConnectView;
    /**
     * Public and read at click time, so assigning a new listener later redirects both choices, and
     * a null listener makes clicks do nothing.
     */
    public ConnectMethodListener listener;

    public ConnectionMethodDialog(Context context, ConnectMethodListener listener) {
        super(context, R.style.daig);
        initViews();
        Window w = getWindow();
        if (w != null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = dm.widthPixels;
            lp.height = dm.heightPixels;
            w.setAttributes(lp);
            w.getDecorView().getBackground().setAlpha(0);
            setCanceledOnTouchOutside(true);
            lp.gravity = Gravity.BOTTOM;
        }
        this.listener = listener;
    }

    private void initViews() {
        setContentView(R.layout.connection_method_layout);
        manualConnectView = (TextView) findViewById(R.id.tv_manually_connect);
        autoConnectView = (TextView) findViewById(R.id.tv_auto_connect);
        manualConnectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onConnectMethodSelected(1);
                }
            }
        });
        autoConnectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onConnectMethodSelected(2);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the constructor's sizing, so the shown dialog uses this content-based
        // height rather than the display height set earlier.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface ConnectMethodListener {
        public void onConnectMethodSelected(int method);
    }
}
