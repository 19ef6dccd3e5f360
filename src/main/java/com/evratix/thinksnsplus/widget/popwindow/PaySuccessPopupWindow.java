/*
 * Shows a popup with the pay-success layout at the centre of the given activity's screen. The
 * constructor keeps the activity and runs init, which inflates the content, sizes it to wrap its
 * content and sets how it can be dismissed. show then places it.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.us.evtavo.R;

public class PaySuccessPopupWindow extends PopupWindow {
    private Activity mActivity;

    public PaySuccessPopupWindow(Activity context) {
        super(context);
        mActivity = context;
        init();
    }

    private void init() {
        // The null root means the layout is inflated without parent layout params, so the popup's
        // own width and height settings decide its size.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.ppw_for_pay_success, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup. Making it
        // transparent keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void show() {
        // The popup is centred with zero x and y offsets.
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
