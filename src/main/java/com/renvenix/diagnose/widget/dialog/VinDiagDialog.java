/*
 * A full-screen dialog whose layout and buttons depend on flag. Flags 0 and 1 show a remaining VIN
 * count with a go button; any other value shows the db6 layout with an underlined link.
 * setupLayout picks the layout and wires the clicks, and the constructor then stretches the window
 * to the display and makes its background transparent. Confirming actions call the ConfirmCallback
 * and dismiss. For flag 2, the "DB6isfirst" preference is set to true when the dialog is closed or
 * the link is used with a callback present.
 */
package com.renvenix.diagnose.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;
import com.evratix.common.config.ApplicationConfig;

public class VinDiagDialog extends Dialog {
    private ConfirmCallback callback;

    public interface ConfirmCallback {
        void onConfirm();
    }

    public VinDiagDialog(final Context context, final int flag, ConfirmCallback callback) {
        super(context, R.style.daig);
        setupLayout(flag, context);

        Window win = getWindow();
        // The click listeners read callback when clicked, so assigning it after setupLayout still
        // reaches them.
        this.callback = callback;
        if (win != null) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = win.getAttributes();
            // The window is sized to the full display in pixels and centered; onCreate sets
            // MATCH_PARENT again.
            lp.width = dm.widthPixels;
            lp.height = dm.heightPixels;
            lp.gravity = Gravity.CENTER;
            win.setAttributes(lp);
            win.getDecorView().getBackground().setAlpha(0);
        }
    }

    private void setupLayout(int flag, Context context) {
        String vinNum = "";
        if (flag == 0) {
            setContentView(R.layout.driver_home_vin_diag_layout);
            // With no used list, the full free_num is shown. Otherwise, for example, free_num 5
            // and a list of 2 give "VIN*3".
            if (ApplicationConfig.driverVinInfo.getList() == null) {
                vinNum = "VIN*" + ApplicationConfig.driverVinInfo.getFree_num();
            } else {
                vinNum = "VIN*" + (ApplicationConfig.driverVinInfo.getFree_num() - ApplicationConfig.driverVinInfo.getList().size());
            }
        } else if (flag == 1) {
            setContentView(R.layout.driver_vin_diag_layout);
            if (ApplicationConfig.driverVinInfo.getList() == null) {
                vinNum = "VIN*" + ApplicationConfig.driverVinInfo.getFree_num();
            } else {
                // This branch subtracts one more, so the same numbers give "VIN*2".
                vinNum = "VIN*" + (ApplicationConfig.driverVinInfo.getFree_num() - ApplicationConfig.driverVinInfo.getList().size() - 1);
            }
        } else {
            setContentView(R.layout.db6_diag_layout);
            final TextView tvGoBuy = (TextView) findViewById(R.id.tv_go_buy);
            String record = context.getString(R.string.db6_go_buy);
            int len = record.length();
            SpannableString spanString = new SpannableString(record);
            UnderlineSpan span = new UnderlineSpan();
            // The last nine characters of the string resource are underlined and coloured, so the
            // string must be at least nine characters long.
            spanString.setSpan(span, len - 9, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#C64F4B")), len - 9, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvGoBuy.append(spanString);
            tvGoBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback the click does nothing and the dialog stays open.
                    if (callback != null) {
                        if (flag == 2) {
                            PreferenceHelper.getInstance(context).putBoolean("DB6isfirst", true);
                        }
                        callback.onConfirm();
                        dismiss();
                    }
                }
            });

        }
        // Only the VIN layouts have the count view and the go button.
        if (flag != 2) {
            ((TextView) findViewById(R.id.tv_vin_num)).setText(vinNum);
            findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onConfirm();
                        dismiss();
                    }
                }
            });
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with flag 1 also triggers the callback, unlike flag 0, where close only
                // dismisses.
                if (flag == 2) {
                    PreferenceHelper.getInstance(context).putBoolean("DB6isfirst", true);
                } else if (flag == 1) {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // -1 is MATCH_PARENT for both width and height.
        getWindow().setLayout(-1, -1);
    }

    @Override
    public void show() {
        super.show();
    }
}
