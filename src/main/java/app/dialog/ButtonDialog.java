/*
 * Builds a non-cancelable dialog with one button per BasicButtonBean, stacked in the bottom
 * container in list order. Each button's view id is its list index. A click, whether real or
 * simulated through clickByTitle, reports that index as text to the DiagnoseView callback with the
 * fixed arguments "70" and 3, then dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.x431.diag.R;
import diagnose.ui.callback.DiagnoseView;

import java.util.ArrayList;

public class ButtonDialog extends BaseDialog implements View.OnClickListener {

    private ArrayList<BasicButtonBean> buttons;
    private Context context;

    /**
     * 按钮布局
     */
    private LinearLayout buttonContainer;

    private DiagnoseView callback = null;


    public ButtonDialog(Context context) {
        super(context);
    }

    /**
     * Finds the first button whose title matches, ignoring case, and fires onClick with a bare
     * View that carries that index as its id. For titles "OK" and "Cancel", clickByTitle("cancel")
     * sends "1". Returns false for null or empty input or when nothing matches.
     */
    public boolean clickByTitle(String strBtn) {
        if (TextUtils.isEmpty(strBtn)) {
            return false;
        } else {
            for (int i = 0; i < buttons.size(); i++) {
                if (strBtn.equalsIgnoreCase(buttons.get(i).getTitle())) {
                    View v = new View(context);
                    v.setId(i);
                    onClick(v);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public View createContentView() {
        return null;
    }

    public ButtonDialog(Context context, String title, String message, ArrayList<BasicButtonBean> buttonList) {
        super(context);
        this.context = context;
        setTitle(title);
        setMessage(message);
        setCancelable(false);
        buttons = buttonList;
        int btnCnt = buttonList.size();
        buttonContainer = (LinearLayout) findViewById(R.id.linearlayout_bottom_btn_cus);
        findViewById(R.id.line).setVisibility(View.GONE);
        for (int index = 0; index < btnCnt; index++) {
            View customButton = LayoutInflater.from(context).inflate(R.layout.item_button_dialog_custom_btn, null);
            TextView textView = (TextView) customButton.findViewById(R.id.tv_title);
            // Using the index as the id lets onClick recover which bean was tapped.
            textView.setId(index);
            textView.setSingleLine(true);
            textView.setText("" + buttonList.get(index).getTitle());
            textView.setOnClickListener(this);
            buttonContainer.addView(customButton);
        }


    }

    public void setCallback(DiagnoseView callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        String id = "" + v.getId();
        // Without a callback, the click still dismisses the dialog.
        if (callback != null) {
            callback.startSession("70", id, 3);
        }
        dismiss();
    }

}
