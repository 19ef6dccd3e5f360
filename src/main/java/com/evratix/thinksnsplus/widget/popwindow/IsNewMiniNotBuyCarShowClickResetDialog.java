package com.evratix.thinksnsplus.widget.popwindow;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.us.evtavo.R;

/**
 * Shown to a new Mini (type 1 device) that has bought no car software when it taps a reset /
 * maintenance entry: those functions come with a purchased car software. Its one button closes it.
 */
public class IsNewMiniNotBuyCarShowClickResetDialog extends BottomPopupView {

    public IsNewMiniNotBuyCarShowClickResetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_not_buy_car_reset;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_not_buy_car_ok).setOnClickListener(v -> dismiss());
    }
}
