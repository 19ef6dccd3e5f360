package app.cache.store;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.SharePreferenceUtils;

/** Objects kept under a key in the app's preferences; null when nothing is stored. */
public class ObjectStore {
    public static Object get(String key) {
        return SharePreferenceUtils.getObject(BaseApplication.getContext(), key);
    }
}
