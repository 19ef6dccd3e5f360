package app.dao;

import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;

/**
 * The diagnosis cloud's configuration on this device (service addresses), kept in the settings
 * where the cloud services read it (BaseService.getConfigValue).
 */
public class ConfigStore {
    private static ConfigStore instance;
    private final PreferenceHelper settings;

    private ConfigStore(Context context) {
        settings = PreferenceHelper.getInstance(context);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    /** The service address stored under key ("" when there is none). */
    public String getUrl(String key) throws HttpException {
        return settings.getString(key, "");
    }

    /** Forgets the stored value of key, so that it is looked up anew. */
    public void remove(String key) throws HttpException {
        settings.remove(key);
    }
}
