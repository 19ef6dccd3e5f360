package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The configuration the diagnosis service hands over while a diagnosis runs (a JSON object), kept
 * in the diagnosis settings (where the Bluetooth name also is) so that a remote peer can be given
 * it, and the flag that the user has confirmed leaving a function.
 */
public class ConfigStore {
    public static boolean exitConfirmed;
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("diagnose_config", Context.MODE_PRIVATE);
    }

    public static void saveConfig(String config) {
        preferences.edit().putString("service_config", config).apply();
    }

    /** The configuration of the running diagnosis, or "" when none was handed over. */
    public static String getDiagnosingConfig() {
        return preferences == null ? "" : preferences.getString("service_config", "");
    }

    /** The configuration when no diagnosis runs: only the Bluetooth name of the device. */
    public static String getIdleConfig() {
        JSONObject config = new JSONObject();
        try {
            config.put("bluetooth_name", getBluetoothName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config.toString();
    }

    /** The data stream flag of the running diagnosis' configuration (0 when it has none). */
    public static int getDataStreamConfig() {
        try {
            return new JSONObject(getDiagnosingConfig()).optInt("datastream", 0);
        } catch (JSONException e) {
            return 0;
        }
    }

    public static String getBluetoothName() {
        return preferences == null ? "" : preferences.getString("bluetooth_name", "");
    }

    public static void reset() {
        exitConfirmed = false;
        if (preferences != null) {
            preferences.edit().remove("service_config").apply();
        }
    }

    public static void reset(Context context) {
        init(context);
        reset();
    }
}
