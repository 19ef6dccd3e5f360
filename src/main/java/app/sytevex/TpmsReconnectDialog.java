/*
 * Builds a dialog anchored to the bottom of the screen, full width and wrap-content high, with no
 * dim and a transparent background, showing one text message. Its layout and message view are set
 * up in the constructor, so both setters work right after construction. SyteVexManager uses it to
 * report reconnection.
 */
package app.sytevex;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvenix.x431.diag.R;

public class TpmsReconnectDialog extends Dialog {

    private TextView messageView;

    public TpmsReconnectDialog(@NonNull Context context) {
        super(context);
        initWindow();
    }

    private void initWindow() {
        getContext().setTheme(R.style.dialog_style);
        // The content view must be set before findViewById, or messageView would be null.
        setContentView(R.layout.sytevex_reconnect_dialog);

        messageView = (TextView) findViewById(R.id.tv_show_message);

        Window window = getWindow();
        // Without a window, the layout and text view are kept but the positioning and transparency
        // steps are skipped.
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A zero dimAmount leaves the screen behind the dialog undimmed.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        window.getDecorView().getBackground().setAlpha(0);
    }

    public void setMessageResId(int resId) {
        messageView.setText(resId);
    }

    public void setMessageText(String text) {
        messageView.setText(text);
    }
}
