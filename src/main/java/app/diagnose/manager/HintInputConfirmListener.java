/*
 * Sends a dialog's input text, or its hint when nothing was typed, as the reply for tempType. If
 * both are empty, it shows a toast and keeps the dialog open by clearing its mShowing flag.
 */
package app.diagnose.manager;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.diagnosemodule.R;

import java.lang.reflect.Field;

public class HintInputConfirmListener implements DialogInterface.OnClickListener {
    private final DiagnoseDataListener dataListener;
    private final ClearEditText inputEdit;
    private final String tempType;

    public HintInputConfirmListener(DiagnoseDataListener dataListener, ClearEditText inputEdit,
                                    String tempType) {
        this.dataListener = dataListener;
        this.inputEdit = inputEdit;
        this.tempType = tempType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String text = inputEdit.getText().toString();

        if (TextUtils.isEmpty(text)) { // 如果输入框什么都没弄，则取为提示语句
            text = inputEdit.getHint().toString();
        }
        // 通过反射修改 dialog.mShowing，控制对话框是否随按钮点击关闭
        Field field;
        try {
            field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            // This is only true when both the input and the hint are empty, so a non-empty hint is
            // always sent rather than blocking the dialog.
            if (text.equals("")) { // 如果两个内容都为空的话...
                Toast.makeText(dataListener.business.getHostActivity(),
                        R.string.dialog_input_no_null, Toast.LENGTH_SHORT).show();
                // 将mShowing变量设为false，表示对话框未关闭
                field.set(dialog, false);
            } else {
                // The prefix is added after the emptiness check, so a leading 1 never turns empty
                // input into a valid reply; for example, hint 10 is sent as 110.
                if (dataListener.prefixEnabled) {
                    text = "1" + text;
                }
                dataListener.business.sendCmdMessage(tempType, text, 3);
                // 将mShowing变量设为true，对话框按正常流程关闭
                field.set(dialog, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
