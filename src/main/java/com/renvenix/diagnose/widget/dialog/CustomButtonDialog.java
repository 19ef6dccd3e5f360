/*
 * Dialog whose bottom row is built at runtime from a list of button beans, one text view per bean,
 * each given its list index as view id. Any click, real or simulated by clickByTitle, forwards
 * that index as a string to the DiagnoseController if one was set, then dismisses the dialog.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 自定义多个按钮的弹框
 */
public class CustomButtonDialog extends BaseDialog implements View.OnClickListener{
    private ArrayList<BasicButtonBean> buttons;
    private LinearLayout buttonContainer;
    private DiagnoseController controller = null;
    private Context context;

    public CustomButtonDialog(Context context) {
        super(context);
    }

    /**
     * Not cancelable, so only a click closes it. The String is cast so that the CharSequence
     * overload of setMessage is chosen.
     */
    public CustomButtonDialog(Context context, String title, String message, ArrayList<BasicButtonBean> buttons){
        super(context);
        this.context = context;
        this.setTitleText(title);
        this.setMessage((CharSequence) message);
        this.setCancelable(false);
        this.buttons = buttons;
        int size = buttons.size();
        buttonContainer = (LinearLayout) findViewById(R.id.linearlayout_bottom_btn_cus);
        findViewById(R.id.line).setVisibility(View.GONE);
        for (int i=0;i<size;i++){
            View buttonView = LayoutInflater.from(context).inflate(R.layout.item_button_dialog_custom_btn, null);
            TextView tvButton = (TextView) buttonView.findViewById(R.id.tv_title);
            // The index doubles as the id that onClick reads back: the third bean gets id 2 and
            // sends "2".
            tvButton.setId(i);
            tvButton.setSingleLine(true);
            tvButton.setText(buttons.get(i).getTitle()+"");
            tvButton.setOnClickListener(this);
            buttonContainer.addView(buttonView);
        }
    }

    @Override
    public View getContentView() {
        return null;
    }

    public void setController(DiagnoseController controller){
        this.controller = controller;
    }
    /**
     * Overrides BaseDialog.onClick, so clicks on the three base buttons, which also use this
     * dialog as listener, arrive here instead of in the per-button handlers.
     */
    @Override
    public void onClick(View v) {
        int titleId = v.getId();
        String selectId = titleId+"";
        if (controller != null){
            controller.startSession("70", selectId, 3);
        }
        dismiss();
    }

    /**
     * Matches titles case-insensitively, and the first match is clicked through a view carrying
     * its index. Returns false for an empty title or when nothing matches. Needs the four-argument
     * constructor, which sets buttons and context.
     */
    public boolean clickByTitle(String title){
        if (!TextUtils.isEmpty(title)){
            for (int j=0;j<buttons.size();j++) {
                if (title.equalsIgnoreCase(buttons.get(j).getTitle())) {
                    View fakeView = new View(context);
                    fakeView.setId(j);
                    onClick(fakeView);
                    return true;
                }
            }
        }
        return false;
    }
}
