/*
 * Answers a multi-field input dialog with command 79. Cancel sends one zero byte. Confirm packs
 * every field into one buffer, encoded with the charset chosen for the default locale's country.
 */
package app.diagnose.manager;

import android.content.Context;

import com.renvenix.diagnose.Common.EncodingUtils;
import app.dialog.MultiInputDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

public class ListSendTask extends MultiInputDialog {
    private final DiagnoseDataListener dataListener;

    public ListSendTask(DiagnoseDataListener dataListener, Context context,
                        String title, ArrayList Lstdata) {
        super(context, title, Lstdata);
        this.dataListener =dataListener;
    }

    @Override
    public void onCancelInput(ArrayList<String> listRetdata) {
        byte[] data = {(byte) 0};
        dataListener.business.sendCommand("79", data);
    }

    @Override
    public void onConfirmInput(ArrayList<String> listRetdata) {
        int per_sum = listRetdata.size();
        String charsetName = EncodingUtils.getEncoding(Locale.getDefault().getCountry());
        int per_len = 0;
        int extra = 0;
        for (int i = 0; i < per_sum; i++) {
            try {
                // The first pass sizes the item section as each item's encoded length plus one
                // terminator byte; a failed encoding still counts its terminator.
                extra += listRetdata.get(i).getBytes(charsetName).length + 1;
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                extra++;
            }
        }
        byte[] data = new byte[4 + extra]; // header: flag, item count, total length (2 bytes)
        data[per_len++] = (byte) 0x01;
        // Count and length keep only their low 8 and 16 bits, and the length is stored big-endian.
        data[per_len++] = (byte) (per_sum & 0xff);
        data[per_len++] = (byte) ((extra >> 8) & 0xff);
        data[per_len++] = (byte) ((extra) & 0xff);
        for (int i = 0; i < per_sum; i++) {
            byte[] db;
            int this_per_len = 0;
            try {
                if (listRetdata.get(i) != null) {
                    db = listRetdata.get(i).getBytes(charsetName);
                    this_per_len = db.length;
                    System.arraycopy(db, 0, data, per_len, this_per_len);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Every item ends with a zero byte, and a failed encoding writes just that byte. For
            // example, items AB and C in a single-byte charset give 01 02 00 05 41 42 00 43 00.
            data[per_len + this_per_len] = (byte) 0;
            per_len += this_per_len + 1;
        }
        dataListener.business.sendCommand("79", data);
    }

}
