/*
 * Builds the shared request parameter map: action, the user id when present, app id and version.
 * When action is not blank it also adds the language and a signature computed with a token.
 * buildParams takes user and token from its caller, while buildParamsWithSession reads them from
 * preferences. A non-null map is filled in place and returned; null gets a new HashMap.
 */
package app.lorvilix;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.StringUtils;

import com.renvenix.framework.cache.PreferenceHelper;
import app.config2.SignUtils;
import app.printer2.lang.LanguageUtils2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * Set once when the class loads.
     */
    public static Date createTime = new Date();

    public static Map<String, String> buildParams(String action, String userId, String token, Map<String, String> params) {
        if (params == null) params = new HashMap<String, String>();
        // action.trim() throws on a null action. A blank action leaves out action, lan and sign,
        // so only the user id, app id and version are set.
        if (!"".equals(action.trim()))
            params.put("action", action);

        if (!StringUtils.isEmpty(userId))
            params.put("user_id", userId);
        params.put("app_id", APP_ID);
        params.put("ver", "5.3.0");

        if (!"".equals(action.trim())) {
            params.put("lan", LanguageUtils2.getLanguage());
            // The signer gets the map after lan is added and before sign is added, so any entries
            // the caller supplied are passed in too.
            String sign = SignUtils.signWithToken(token, params);
            params.put("sign", sign);
        }
        return params;
    }

    public static Map<String, String> buildParamsWithSession(String action, Map<String, String> params) {
        if (params == null) params = new HashMap<String, String>();
        if (!"".equals(action.trim()))
            params.put("action", action);

        String uId = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("user_id");
        // The token falls back to an empty string when it is missing. The user id has no default
        // and is simply skipped when empty.
        String m_token = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("token", "");

        if (!StringUtils.isEmpty(uId))
            params.put("user_id", uId);
        params.put("app_id", APP_ID);
        params.put("ver", "5.3.0");

        if (!"".equals(action.trim())) {
            params.put("lan", LanguageUtils2.getLanguage());
            String sign = SignUtils.signWithToken(m_token, params);
            params.put("sign", sign);
        }
        return params;
    }
}
