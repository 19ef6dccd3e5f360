/*
 * Fills a request parameter map with the fields every API call shares and, when an action is
 * given, adds a language code and a signature. The first overload reads the user id and token from
 * PreferenceHelper, while the second takes them as arguments and otherwise runs the same steps.
 */
package com.renvenix.utils;

import com.renvenix.diagnose.Common.LocaleUtil;
import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.common.utils.StringUtils;
import com.evratix.thinksnsplus.base.AppApplication;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ApiParams {
    public static final String APP_ID = "11220";

    static Date initTime = new Date();

    /**
     * The map passed in is filled in place and returned, and a null map is replaced by a new
     * HashMap. action must not be null, because trim() is called on it.
     */
    public static Map<String, String> addCommonParams(String action, Map<String, String> params) {
        if(params == null) {
            params = new HashMap<>();
        }
        if (!"".equals(action.trim())){
            params.put("action", action);
        }

        String user_id = PreferenceHelper.getInstance(AppApplication.getContext()).getString("user_id");
        String token = PreferenceHelper.getInstance(AppApplication.getContext()).getString("token","");

        if(!StringUtils.isEmpty(user_id)) {
            params.put("user_id", user_id);
        }
        params.put("app_id", APP_ID);
        params.put("ver", "5.3.0");
        if (!"".equals(action.trim())){
            params.put("lan", LocaleUtil.getLanguageCode());
            // lan is put before signing so that it is in the map ParamSigner.sign receives. A
            // blank or whitespace-only action leaves out action, lan and sign.
            params.put("sign", ParamSigner.sign(token, params));
        }

        return  params;
    }

    public static Map<String, String> addCommonParams(String action, String userId,String token,Map<String, String> params) {
        if(params == null) {
            params = new HashMap<>();
        }
        if (!"".equals(action.trim())){
            params.put("action", action);
        }
        if(!StringUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        params.put("app_id", APP_ID);
        params.put("ver", "5.3.0");
        if (!"".equals(action.trim())){
            params.put("lan", LocaleUtil.getLanguageCode());
            params.put("sign", ParamSigner.sign(token, params));
        }

        return  params;
    }

}
