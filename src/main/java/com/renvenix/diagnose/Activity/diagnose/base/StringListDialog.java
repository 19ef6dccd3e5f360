/*
 * Packs a confirmed list of strings into one byte packet sent under "79", while cancel sends the
 * single byte 0x00. Strings are encoded with the charset EncodingUtils returns for the default
 * locale's country. A first pass sizes the body, and a second pass copies the bytes in.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Context;

import com.renvenix.diagnose.Common.EncodingUtils;
import com.renvenix.diagnose.widget.dialog.InputStringListDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

class StringListDialog extends InputStringListDialog {
    private final DialogActions owner;

    StringListDialog(DialogActions dialogActions, Context context, String size, ArrayList stringMsg) {
        super(context, size, stringMsg);
        owner = dialogActions;
    }

    @Override
    public void onConfirm(ArrayList<String> stringArray) {
        int sz = stringArray.size();
        int len = 0;
        String encoding = EncodingUtils.getEncoding(Locale.getDefault().getCountry());
        for (int i = 0; i < sz; i++) {
            try {
                // Each string counts its encoded length plus one terminator byte; a null or
                // unencodable string counts one byte.
                len += (stringArray.get(i) != null ? stringArray.get(i).getBytes(encoding).length + 1 : 1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                len++;
            }
        }
        // The header is 0x01, the low byte of the count, then the body length big-endian in two
        // bytes; only the low 16 bits of len are sent.
        byte data[] = new byte[4 + len];
        data[0] = (byte) 0x01;
        data[1] = (byte) (sz & 0xFF);
        data[2] = (byte) ((len >> 8) & 0xFF);
        data[3] = (byte) ((len) & 0xFF);
        int index = 4;
        int dataLen = 0;
        // For ["AB", null] with a one-byte-per-letter charset, len is 3 + 1 = 4 and the packet is
        // 01 02 00 04, the two bytes of AB, 00, 00.
        for (int i = 0; i < sz; i++) {
            if (stringArray.get(i) != null) {
                try {
                    byte stringBytes[] = stringArray.get(i).getBytes(encoding);
                    dataLen = stringBytes.length;
                    System.arraycopy(stringBytes, 0, data, index, dataLen);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // This matches the first pass, which counted one byte for this string, so
                    // index stays in step with len.
                    dataLen = 0;
                }
            } else {
                dataLen = 0;
            }
            // Each entry ends with a 0 byte, including empty ones.
            data[index + dataLen] = 0;
            index += dataLen + 1;
        }
        owner.diaActivity.sendData("79", data);
    }

    @Override
    public void onCancel(ArrayList<String> inputList) {
        byte data[] = new byte[1];
        data[0] = (byte) 0x00;
        owner.diaActivity.sendData("79", data);
    }
}
