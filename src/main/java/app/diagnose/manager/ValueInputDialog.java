/*
 * Turns the actions of a VIN-style input dialog into reply commands for tempType, closing the
 * dialog first in each case.
 */
package app.diagnose.manager;

import android.content.Context;

import com.renvenix.diagnose.widget.dialog.VinInputDialog;

public class ValueInputDialog extends VinInputDialog {
    private final DiagnoseDataListener dataListener;
    private final String tempType;
    private final String uiType;

    public ValueInputDialog(DiagnoseDataListener dataListener, Context context, String title,
                            String msg, int dataType, String tempType, String uiType) {
        super(context, title, msg, dataType);
        this.dataListener =dataListener;
        this.tempType = tempType;
        this.uiType = uiType;
    }

    @Override
    public void onCancelled() {
        dismissDialog();
        String text = "0";
        if (dataListener.prefixEnabled) {
            text = "0" + text;
        }
        // Cancel replies as ConfirmClickListener does: uiType 220 gives -1, otherwise 0, or 00
        // with prefixEnabled.
        text = uiType.equals("220") ? "-1" : text;
        dataListener.business.sendCmdMessage(tempType, text, 3);
    }

    @Override
    public void onVinConfirmed(String inputValue) {
        dismissDialog();
        // Confirmed input gets a leading 1 when prefixEnabled is set, so ABC becomes 1ABC.
        String text = dataListener.prefixEnabled ? "1" + inputValue : inputValue;
        dataListener.business.sendCmdMessage(tempType, text, 3);
    }

    @Override
    public void onScanClicked() {
        // Scan only closes the dialog and sends no reply.
        dismissDialog();
    }

}
