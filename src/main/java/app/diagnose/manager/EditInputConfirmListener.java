/*
 * Sends the text typed into an EditText as the reply for tempType when a dialog button is pressed,
 * then lets the dialog close.
 */
package app.diagnose.manager;

import android.content.DialogInterface;
import android.widget.EditText;

import java.lang.reflect.Field;

public class EditInputConfirmListener implements DialogInterface.OnClickListener {
    private final DiagnoseDataListener dataListener;
    private final EditText inputEdit;
    private final String tempType;

    public EditInputConfirmListener(DiagnoseDataListener dataListener, EditText inputEdit, String tempType) {
        this.dataListener = dataListener;
        this.inputEdit = inputEdit;
        this.tempType = tempType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String text = inputEdit.getText().toString();
        // 通过反射修改 dialog.mShowing，控制对话框是否随按钮点击关闭
        Field field;
        try {
            // The field lookup comes before sending, so if it fails nothing is sent and the
            // exception is only logged.
            field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            // With prefixEnabled the text gets a leading 1, so 42 becomes 142; empty input is
            // still sent, giving just 1.
            if (dataListener.prefixEnabled) {
                text = "1" + text;
            }
            dataListener.business.sendCmdMessage(tempType, text, 3);
            field.setAccessible(true);
            // 将mShowing变量设为true，对话框按正常流程关闭
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
