package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AuthBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface RegisterClient {
    /** Registers an account by e-mail with the code sent there (path named after the method). */
    @FormUrlEncoded
    @POST("api/v2/user/registerByEmail")
    rx.Observable<AuthBean> registerByEmail(@Field("email") String email, @Field("password") String password,
                                            @Field("verifiable_code") String verifyCode, @Field("name") String name,
                                            @Field("user_type") int userType, @Field("sex") int sex);

    /** Sends a registration code to an e-mail address that has no account yet (path named after the method). */
    @FormUrlEncoded
    @POST("api/v2/user/getNonMemberVerifyCodeByEmail")
    rx.Observable<Object> getNonMemberVerifyCodeByEmail(@Field("email") String email);
}
