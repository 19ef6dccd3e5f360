/*
 * Maps an input dialog's buttons to command 76: No sends 00, and Yes sends ff followed by the
 * input, so 1234 becomes ff1234.
 */
package app.diagnose.manager;

import android.content.Context;

import app.dialog.InputDialog;

public class SimpleInputDialog extends InputDialog {
    private final DiagnoseDataListener dataListener;

    public SimpleInputDialog(DiagnoseDataListener dataListener, Context context, String title, String msg,
                             int ctrLength, int changeType, int addSplitSum, String split) {
        // All display and formatting arguments go straight to InputDialog; only the listener is
        // kept here, for sending.
        super(context, title, msg, ctrLength, changeType, addSplitSum, split);
        this.dataListener =dataListener;
    }

    @Override
    public void noOnClick(String input) {
        dataListener.business.sendCmdMessage("76", "00", 3);
    }

    @Override
    public void yesOnClick(String input) {
        dataListener.business.sendCmdMessage("76", "ff" + input, 3);
    }
}
