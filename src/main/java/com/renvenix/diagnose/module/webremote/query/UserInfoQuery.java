/*
 * Sends a SOAP call named getUserInfoBySerialNo carrying one serialNo property and parses the
 * reply into a UserInfoResultResponse. The service address comes from configuration, with a
 * built-in default used when that value is empty.
 */
package com.renvenix.diagnose.module.webremote.query;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.base.SafeSoapObject;
import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.SoapTransport;
import com.renvenix.x431pro.module.mine.model.UserInfoResultResponse;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * 查询用户信息
 */
public class UserInfoQuery extends BaseService {
    public UserInfoQuery(Context context) {
        super(context);
    }

    /**
     * 通过SN查询用户信息。
     * 请求参数：String类型
     * 响应参数：UserInfoResultResponse
     */
    public UserInfoResultResponse queryUserInfo(String serialNo) throws HttpException {
        String sysUserUrl = getConfigValue(ConfigKeys.SYS_USER_SERVICE_URL);
        if (TextUtils.isEmpty(sysUserUrl)) {
            sysUserUrl = "https://api.example/services/sysUserService?wsdl";
        }
        SafeSoapObject rpc = createSoapObject("getUserInfoBySerialNo");
        rpc.addProperty("serialNo", serialNo);
        try {
            SoapTransport transport = createRequest(sysUserUrl);
            SoapSerializationEnvelope env = buildSoapEnvelope(buildHeader(rpc), rpc);
            transport.call("", env);
            if (env != null) {
                return parseSoapResponseWithKeys(UserInfoResultResponse.class, env);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
