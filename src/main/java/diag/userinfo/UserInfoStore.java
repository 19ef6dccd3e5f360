/*
 * Process-wide store of user names in preferences obtained from MMKVUtilsBase under USERINFO_NAME,
 * written by saveUser and read by getString.
 */
package diag.userinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evratix.common.utils.MMKVUtilsBase;

public class UserInfoStore {
    private static UserInfoStore instance;
    private Context context;
    private SharedPreferences prefs = null;

    public UserInfoStore(Context context, boolean isLoad) {
        this.context = context;
        this.prefs = MMKVUtilsBase.getMvSharedPreferences("USERINFO_NAME", Context.MODE_PRIVATE);
        if (isLoad) {
            commit2(15);
        }
    }

    /**
     * The isLoad flag matters only on the first call, when it makes the constructor commit an
     * empty edit.
     */
    public static UserInfoStore getInstance(Context context, boolean isLoad) {
        if (instance == null) {
            synchronized (UserInfoStore.class) {
                if (instance == null) {
                    instance = new UserInfoStore(context, isLoad);
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void commit2(int forceReload) {
        prefs.edit().commit();
    }

    /**
     * Keys the name by user ID, so saveUser("42", face, "Ann") makes getString("42") return "Ann";
     * an empty or null name writes nothing.
     */
    public void saveUser(String userid, String face, String username) {
        if (!TextUtils.isEmpty(username)) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(userid, username);
            edit.commit();
        }
    }
}
