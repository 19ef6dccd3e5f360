/*
 * Shows the ppw_for_sn_tpms_reigster_success layout through BasePopWindow, which takes its layout
 * from getLayoutId. initView wires the OK button to close the popup.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;

import com.zenmeno.core.R;
import com.evratix.baseproject.widget.popwindow.BasePopWindow;
import com.evratix.baseproject.widget.popwindow.UserExpiredPopupWindow;

public class RegisterSnTpmsSuccessPopupWindow extends BasePopWindow {


    private UserExpiredPopupWindow.OnSureListener onSureListener;

    public RegisterSnTpmsSuccessPopupWindow(Activity context) {
        super(context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The id comes from the imported com.zenmeno.core.R, while the layout comes from
        // com.us.evtavo.R.
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        // This name is written out in full because the import already binds R to the core package.
        return com.us.evtavo.R.layout.ppw_for_sn_tpms_reigster_success;
    }


}
