/*
 * Handles a dialog's dismiss button by sending reply 0 for tempType whatever prefixEnabled is,
 * then setting the dialog's mShowing flag so it closes normally.
 */
package app.diagnose.manager;

import android.content.DialogInterface;

import java.lang.reflect.Field;

public class DismissClickListener implements DialogInterface.OnClickListener {
    private final DiagnoseDataListener dataListener;
    private final String tempType;

    public DismissClickListener(DiagnoseDataListener dataListener, String tempType) {
        this.dataListener = dataListener;
        this.tempType = tempType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
                dataListener.business.sendCmdMessage(tempType, "0", 3);

            // 通过反射修改 dialog.mShowing，控制对话框是否随按钮点击关闭
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            // 将mShowing变量设为true，对话框按正常流程关闭
            field.set(dialog, true);
        } catch (Exception e) {
            // The reply is sent before the reflective lookup, so a missing field only affects
            // closing and is just logged.
            e.printStackTrace();
        }
    }
}
