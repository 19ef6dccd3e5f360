/*
 * Handles a dialog's confirm button by sending a reply for tempType, then setting the dialog's
 * mShowing flag so the dialog closes normally.
 */
package app.diagnose.manager;

import android.content.DialogInterface;

import java.lang.reflect.Field;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final DiagnoseDataListener dataListener;
    private final String uiType;
    private final String tempType;

    public ConfirmClickListener(DiagnoseDataListener dataListener, String uiType, String tempType) {
        this.dataListener = dataListener;
        this.uiType = uiType;
        this.tempType = tempType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
                String text = "0";
                if (dataListener.prefixEnabled) {
                    text = "0" + text;
                }
                // uiType 220 always replies -1, overriding the prefix; otherwise the reply is 0,
                // or 00 when prefixEnabled is set.
                text = uiType.equals("220") ? "-1" : text;
                dataListener.business.sendCmdMessage(tempType, text, 3);
            // 通过反射修改 dialog.mShowing，控制对话框是否随按钮点击关闭
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            // 将mShowing变量设为true，对话框按正常流程关闭
            field.set(dialog, true);
        } catch (Exception e) {
            // The command is sent before the field lookup, so a missing mShowing field only skips
            // the close handling and is just logged.
            e.printStackTrace();
        }
    }
}
