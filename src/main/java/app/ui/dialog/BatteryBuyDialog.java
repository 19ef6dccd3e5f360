/*
 * Dialog with a close icon and a positive button. Close dismisses it, and the positive button uses
 * ARouter to open the web activity route with a product URL and an empty title, leaving the dialog
 * still shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenix.baselib.R;

public class BatteryBuyDialog extends Dialog implements View.OnClickListener {


    public TextView titleView, subtitleView;


    public BatteryBuyDialog(Context context) {
        super(context, R.style.daig);
        // The content view must be set before the click targets can be found by id.
        initViews();

        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            m.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            // Sized to the full display here; onCreate, which runs later when the dialog is first
            // shown, resets the layout to full width and content height.
            params.width = dm.widthPixels;
            params.height = dm.heightPixels;
            window.setAttributes(params);
            // Alpha 0 hides the window's default background, so only the inflated layout draws.
            window.getDecorView().getBackground().setAlpha(0);
            setCanceledOnTouchOutside(true);
            params.gravity = Gravity.BOTTOM;
        }
    }



    private void initViews() {
        setContentView(R.layout.dialog_battery_buy);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_positive).setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.btn_positive) {
            ARouter.getInstance().build("/soft/CustomWEBActivity")
                    .withString("web_url", "https://store.example/product/57/t1")
                    .withString("web_title", "")
                    .navigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        getWindow().setLayout(-1, -2);
        getWindow().getDecorView().getBackground().setAlpha(0);
    }
}
