/*
 * Registers a pad product by sending its serial number, vendor code and password to the SOAP
 * operation registerProductForPad. The endpoint comes from configuration, or a fixed address when
 * none is set. The result is returned as a CommonResponse.
 */
package app.diagnose.registration;

import android.content.Context;

import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.common.utils.MLog;

import app.core.common.settings.UrlConstants;
import app.config2.StringUtils2;
import app.license.base.BaseCloudService;
import app.license.base.SoapRequest;

public class PadProductRegistrar extends BaseCloudService
{

    /**
     * pad产品注册
     */
    public PadProductRegistrar(Context context)
    {
        super(context);
    }

	/**
     * 产品SN 和 PIN注册
     * 
     * @param serialNo
     * @param venderCode
     * @param password
     * @return
     * @throws HttpException
     */
    public CommonResponse registerProduct(String serialNo, String venderCode, String password) throws HttpException
    {
        String url = getConfigValue(UrlConstants.productRegisterKey);
        
        //如果为空则采用写死的地址
        if (StringUtils2.isEmpty (url))
        {
            url = "https://products.example/services/productService?wsdl";
        }
        // The log line includes the URL, serial number and vendor code, but not the password.
        MLog.e("ProductRegister","registerProductForPad url :"+url +",serialNo:"+serialNo+",venderCode:"+venderCode);
        SoapRequest msg = createSoapRequest("registerProductForPad");
        msg.addProperty("serialNo", serialNo);
        msg.addProperty("venderCode", venderCode);
        msg.addProperty("password", password);
        // All properties are added before the message reaches buildSoapHeader and callSoap, and an
        // HttpException from the call is not caught here.
        CommonResponse response = callSoap(url, msg, buildSoapHeader(msg));
        return response;
    }

}
