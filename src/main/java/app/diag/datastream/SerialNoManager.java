/*
 * Answers whether a serial number appears in the stored blacklist string, using an exact,
 * case-sensitive match.
 */
package app.diag.datastream;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.cache.PreferenceHelper;

/**
 * The serial numbers the server has blacklisted, kept comma-separated in the settings.
 */
public class SerialNoManager {

    public static boolean isInBlackList(Context context, String serialNo) {
        String list = PreferenceHelper.getInstance(context).getString("serialno_black_list");
        if (TextUtils.isEmpty(serialNo) || TextUtils.isEmpty(list)) {
            return false;
        }
        // Entries are trimmed, so with the list "A1, B2" the serial "B2" matches. An empty serial
        // or list gives false.
        for (String item : list.split(",")) {
            if (serialNo.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }
}
