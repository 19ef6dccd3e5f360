/*
 * Binds and unbinds flash-test devices on a cloud endpoint by posting the user ID and serial
 * number. The URL comes from configuration, with a fixed fallback address. Binding returns the
 * parsed response to the caller, while unbinding reduces the reply to a success flag.
 */
package com.renvenix.diagnose.module.cloud.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.cloud.model.CloudBaseResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.physics.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** 闪测设备云端服务实现类 */
public class FlashDeviceService extends BaseService {
    public FlashDeviceService(Context context) {
        super(context);
    }

    /**
     * 通过SN绑定设备
     *
     * @param deviceSN
     *            设备SN
     * */
    public CloudBaseResponse bindFlashDevice(String userId, String deviceSN, String code) throws HttpException {
        // TextUtils.isEmpty treats a null and an empty configured URL alike, and either one falls
        // back to the fixed address below.
        String url = getConfigValue("binding_flash_device_by_sn");
        LogUtils.log("flash_dev", "绑定闪测设备，配置是否下发 url:" + url);

        if (TextUtils.isEmpty(url)) {
            url = "http://test.cloud.example/Home/OverseaApi/bindingDevice/";
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("cc_user_id", userId);
        requestParams.put("serial_number", deviceSN);
        requestParams.put("verify_code", code);

        LogUtils.log("flash_dev", "Flash SN绑定的参数:" + requestParams.toString());
        // An HttpException from the post is not caught here and reaches the caller.
        String json = CloudHttpClient.post(url, requestParams);
        LogUtils.log("flash_dev", "Flash 通过SN绑定的返回json:" + json);
        // An empty or null body yields null rather than a response object, so callers must check
        // for null.
        if (!TextUtils.isEmpty(json)) {
            return parseJson(json, CloudBaseResponse.class);
        }
        return null;
    }

    /**
     * 解绑闪测设备
     */
    public boolean unbindFlashDevice(String userId, String deviceSN) throws HttpException {
        String url = getConfigValue("unbinding_flash_device");
        LogUtils.log("flash_dev", "解绑闪测设备 配置是否下发 url:" + url);

        if (TextUtils.isEmpty(url))
            url = "http://test.cloud.example/Home/OverseaApi/delbingDevice/";

        RequestParams requestParams = new RequestParams();
        requestParams.put("cc_user_id", userId);
        requestParams.put("serial_number", deviceSN);

        LogUtils.log("flash_dev", "解绑的参数:" + requestParams.toString());
        String json = CloudHttpClient.post(url, requestParams);
        LogUtils.log("flash_dev", "解绑返回json:" + json);
        // Success is reported only when the body parses as JSON and its integer field code equals
        // 0; a missing or non-integer code or malformed JSON raises JSONException and ends as
        // false.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                int code = object.getInt("code");
                if (code == 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
}
