/*
 * Shows a confirmation prompt with an optional title, a message and two text buttons, pinned to
 * the bottom of the screen over a transparent window background. The constructor fills the views,
 * then sizes the window, and stores the listener last. onClick dismisses the dialog and then
 * forwards the tap to that listener as onAllow or cancel. onCreate runs when the dialog is first
 * shown, so its full-width, wrap-content layout replaces the full-screen height set in the
 * constructor.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

/**
 * This class is just a dialog which shows a confirmation
 * with allow and cancel buttons
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null or replaced after construction; onClick checks it on every tap.
     */
    public ConfirmListener listener;

    public interface ConfirmListener {
        void onAllow();

        void cancel();
    }

    public ConfirmDialog(Context context, ConfirmListener listener, String title, String content, String allow, String cancel) {
        super(context, R.style.daig);
        setupViews(title, content, allow, cancel);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            // Sizes the window to the display's pixel dimensions; onCreate later overrides the
            // height to WRAP_CONTENT.
            params.width = dm.widthPixels;
            params.height = dm.heightPixels;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            if (window.getDecorView().getBackground()!=null){
                window.getDecorView().getBackground().setAlpha(0);
            }
        }
        this.listener = listener;
    }

    private void setupViews(String title, String content, String allow, String cancel) {
        setContentView(R.layout.login_diag_layout);
        TextView titleT = (TextView) findViewById(R.id.title);
        TextView contentT = (TextView) findViewById(R.id.tv_content);
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing title hides
        // the title view with GONE and frees its space.
        if (!TextUtils.isEmpty(title)) {
            titleT.setText(title);
            titleT.setVisibility(View.VISIBLE);
        } else {
            titleT.setVisibility(View.GONE);
        }
        contentT.setText(content);
        TextView allowT = (TextView) findViewById(R.id.btn_allow);
        allowT.setOnClickListener(this);
        allowT.setText(allow);
        TextView cancelT = (TextView) findViewById(R.id.btn_cancel);
        cancelT.setOnClickListener(this);
        cancelT.setText(cancel);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_allow) {
            // The dialog is dismissed before the callback runs, so the callback sees this dialog
            // already closing. Taps on views other than the two buttons do nothing.
            dismiss();
            if (listener != null) {
                listener.onAllow();
            }
        } else if (id == R.id.btn_cancel) {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().getBackground().setAlpha(0);
    }


}
