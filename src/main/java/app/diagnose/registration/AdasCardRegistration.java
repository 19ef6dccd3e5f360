/*
 * Registers an ADAS card by posting the stored user id, a fixed flag, the card password, the
 * serial number and a signature to a configured or built-in endpoint. The reply is parsed into a
 * BaseResponse. An empty reply or an HTTP failure gives null.
 */
package app.diagnose.registration;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

import app.printer2.SignUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.common.settings.UrlConstants;
import app.license.base.BaseCloudService;

/**
 * 卡片注册
 */

public class AdasCardRegistration extends BaseCloudService {

    private static final String registerUrl = "http://api.example/rest/syscode/adasCardReg.json";
    private static final String keyUrl = "http://api.example/rest/syscode/getAdasKeyBySn.json";
    private static final String actionName = "ADASAction";

    public AdasCardRegistration(Context context) {
        super(context);
    }

    public BaseResponse registerAdasCard(String sn, String password) throws HttpException {

        // A configured URL takes priority, and an empty config value falls back to the built-in
        // registration address.
        String url = getConfigValue(UrlKeys.registerUrlKey);
        if (url.isEmpty()) {
            url = registerUrl;
        }

        RequestParams params = new RequestParams();
        // The user id here and the token used for the signature are both read from stored
        // preferences.
        params.put("cc", PreferenceHelper.getInstance(context).getString("user_id"));
        params.put("flag", "1");
        params.put("cardPasw", password);
        params.put("serialNo", sn);
        // The signed text joins the password, the flag value 1, the serial number and the token in
        // that order; for example, password p, serial s and token t sign "p1st". Changing the flag
        // or any of these params means changing this string to match.
        params.put("sign", SignUtils.sign(password + "1" + sn + PreferenceHelper.getInstance(context).getString("token")));
        BaseResponse response = null;
        try {
            String responseString = httpClient.post(url, params);

            if (!TextUtils.isEmpty(responseString)) {
                response = fromJson(responseString, BaseResponse.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return response;
    }


    /**
     * Configuration keys for this feature; registerUrlKey selects the registration endpoint used
     * above.
     */
    public class UrlKeys extends UrlConstants {
        public static final String registerUrlKey = "adas_register_url";
        public static final String getDataUrlKey = "adas_get_data_url";
    }
}
