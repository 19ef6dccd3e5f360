/*
 * Declares the account and software calls a remote backend offers: login and registration from a
 * parameter map, sending a verification code, resetting a password, and fetching registered
 * products and available diagnostic software. Each call returns an RxJava Observable that carries
 * the server's answer.
 */
package com.renvenix.data.api2;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.LoginBean;
import com.renvenix.data.beans.RegisterBena;
import com.renvenix.diagnose.module.diagnose.model.RegisteredProductsResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface RemoteApi {
    Observable<BaseResult<LoginBean>> login(Map<String, String> map);

    Observable<BaseResult<RegisterBena>> register(Map<String, String> map);

    /**
     * isCheck is a plain flag; the implementation below sends it as the string "1" when true and
     * "2" when false.
     */
    Observable<BaseResult<Object>> sendVerifyCode(String reqInfo, boolean isCheck);

    Observable<BaseResult<Object>> resetPassword(String req, String verifyCode, String pass);

    Observable<RegisteredProductsResponse> getRegisteredProducts();

    Observable<LatestDiagSoftsResponse> getLatestDiagSofts(String type, String minAndroidVer, String appbit);

    Observable<BaseResult<List<X431PadDtoSoft>>> getPadSoftList(String softPackageId, String type, String minAndroidVer);
}
