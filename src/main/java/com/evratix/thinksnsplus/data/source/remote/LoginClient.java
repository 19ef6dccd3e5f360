/*
 * Declares a Retrofit login call that posts the credentials, a verification code and two app
 * identifiers as a form body, and emits the parsed AuthBean.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AuthBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginClient {

    @FormUrlEncoded
    @POST("api/v2/auth/login_new")
    Observable<AuthBean> loginV2(@Field("login") String email,
                                 @Field("password") String password,
                                 @Field("verifiable_code") String code,
                                 @Field("app_from") String appfrom,
                                 @Field("app_name") String appname);


}
