package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the soft IDs the diagnosis read from the vehicle for the device and vehicle software
 * package; type 96 adds the suffix the IDs share (setSoftIdText).
 */
public class SoftIdDialog extends Dialog {
    private final TextView textView;
    private final String ids;

    public SoftIdDialog(Context context, String serialNo, String softPackageId, List<String> softIds) {
        super(context);
        setTitle(softPackageId + " " + serialNo);
        ids = android.text.TextUtils.join("\n", softIds);
        textView = new TextView(context);
        textView.setPadding(32, 32, 32, 32);
        textView.setText(ids);
        setContentView(textView);
    }

    public void setSoftIdText(String suffix) {
        textView.setText(ids + "\n" + suffix);
    }
}
