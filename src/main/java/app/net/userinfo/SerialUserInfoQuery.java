/*
 * Queries user information for a device serial number through a SOAP call named
 * getUserInfoBySerialNo, sending the serial as the "serialNo" property and parsing the reply into
 * UserInfoResultResponse.
 */
package app.net.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431pro.module.mine.model.UserInfoResultResponse;

import app.core.common.settings.UrlConstants;
import app.license.base.BaseCloudService;
import app.license.base.SoapRequest;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 根据序列号查询用户信息
 */
public class SerialUserInfoQuery extends BaseCloudService {

    public SerialUserInfoQuery(Context context){
        super(context);
    }

    /**
     * Any exception during the call or the parsing is printed and swallowed, so a null result
     * means either failure or nothing parsed.
     */
    public UserInfoResultResponse queryUserInfo(String serialNo) throws HttpException {
        UserInfoResultResponse resultResponse = null;

        // Uses the configured service URL, falling back to the built-in endpoint when the setting
        // is null or empty.
        String url=getConfigValue(UrlConstants.SYS_USER_SERVICE);
        if(TextUtils.isEmpty(url)){
            url="https://service.example/services/sysUserService?wsdl";
        }
        SoapRequest request = createSoapRequest("getUserInfoBySerialNo");
        request.addProperty("serialNo", serialNo);
        try {
            HttpTransportSE ht = newRequest(url);
            SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(request), request);
            // Called with an empty SOAP action; the reply is read back from the same envelope.
            ht.call("", envelope);

            if (null != envelope) {
                resultResponse = parseSoapList(UserInfoResultResponse.class, envelope);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return resultResponse;
    }
}
