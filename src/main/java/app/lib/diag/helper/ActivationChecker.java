package app.lib.diag.helper;

import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;

/**
 * Whether a device still has to be activated: the activation kept in the settings is the serial
 * number followed by "true" once that device is activated.
 */
public class ActivationChecker {

    public static boolean needsActivation(Context context, String serialNo) {
        String activation = PreferenceHelper.getInstance(context).getString("device_serialnum_activation");
        return !(serialNo + "true").equals(activation);
    }
}
