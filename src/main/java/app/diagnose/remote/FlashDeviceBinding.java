/*
 * Binds and unbinds a device by serial number through HTTP POST calls on the base service's
 * httpManager. Each method takes its endpoint from the base class config lookup and falls back to
 * a fixed URL when that lookup is empty. It then posts form parameters and logs both the request
 * and the raw reply. Binding returns the parsed CloudBaseResponse; unbinding returns true only
 * when the reply is JSON whose code field is 0.
 */
package app.diagnose.remote;

import android.content.Context;
import android.text.TextUtils;

import app.license.base.BaseCloudService;

import com.renvenix.diagnose.module.cloud.model.CloudBaseResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.evratix.common.utils.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FlashDeviceBinding extends BaseCloudService {


    public FlashDeviceBinding(Context mContext) {
        super(mContext);
    }


    /**
     * Returns null when the reply is empty, otherwise the result of fromJson on the body; an
     * HttpException from the post reaches the caller unchanged.
     */
    public CloudBaseResponse bindFlashDeviceBySn(String cc_user_id, String serial_number, String verify_code) throws HttpException {
        String main_url = getConfigValue("binding_flash_device_by_sn");
        MLog.e("haizhi", "绑定闪测设备，配置是否下发 url:" + main_url);
        // A missing or empty config value selects the fixed endpoint, so the call never posts to
        // an empty URL.
        if (TextUtils.isEmpty(main_url)) {
            main_url = "https://test-server.example/Home/OverseaApi/bindingDevice/";
        }

        CloudBaseResponse cloudBaseResponse = null;

        RequestParams params = new RequestParams();
        params.put("cc_user_id", cc_user_id);
        params.put("serial_number", serial_number);
        params.put("verify_code", verify_code);
        MLog.e("haizhi", "Flash SN绑定的参数:" + params.toString());
        String result = httpManager.post(main_url, params);
        MLog.e("haizhi", "Flash 通过SN绑定的返回json:" + result);
        if (!TextUtils.isEmpty(result)) {
            cloudBaseResponse = fromJson(result, CloudBaseResponse.class);
        }
        return cloudBaseResponse;
    }



    public boolean unbindFlashDeviceBySn(String cc_user_id, String serial_number) throws HttpException {
        String main_url = getConfigValue("unbinding_flash_device");
        MLog.e("haizhi", "解绑闪测设备 配置是否下发 url:" + main_url);
        if (TextUtils.isEmpty(main_url)) {
            main_url = "https://test-server.example/Home/OverseaApi/delbingDevice/";
        }
        boolean isSuccess = false;

        RequestParams params = new RequestParams();
        params.put("cc_user_id", cc_user_id);
        params.put("serial_number", serial_number);
        MLog.e("haizhi", "解绑的参数:" + params.toString());
        String result = httpManager.post(main_url, params);
        MLog.e("haizhi", "解绑返回json:" + result);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getInt throws JSONException when code is absent or not numeric; the catch then
                // leaves isSuccess false, as does any nonzero code or an empty reply.
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    isSuccess = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

}
