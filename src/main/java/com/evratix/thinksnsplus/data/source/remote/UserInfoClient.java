package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.CustomerBean;
import com.evratix.thinksnsplus.data.beans.DailyTopicInfo;
import com.evratix.thinksnsplus.data.beans.ShareCodeBean;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.util.List;
import java.util.Map;

import com.renvenix.data.beans.BaseResult;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface UserInfoClient {
    /** Whether a user name is taken (code 10001) or free. */
    @GET("api/v2/userNameCheck")
    Observable<BaseResult<Object>> getCheckUserName(@Query("user_name") String userName);

    @GET("api/v2/user")
    Observable<UserInfoBean> getCurrentLoginUserInfo();

    @GET("api/v2/user/getCertificationInfo")
    Observable<UserCertificationInfo> getCertificationInfo();

    @GET("api/v2/user/getShareCode")
    Observable<ShareCodeBean> getShareCode();

    @GET("api/v2/user/getNewFansCount")
    Observable<Integer> getNewFansCount();

    @POST("api/v2/user/cleanNewFans")
    Observable<Object> cleanNewFans();

    @GET("api/v2/user/getDailyTopic")
    Observable<DailyTopicInfo> getDailyTopic();

    /** The permissions of the signed-in user (path named after the method). */
    @GET("api/v2/user/getCurrentLoginUserPermissions")
    rx.Observable<List<String>> getCurrentLoginUserPermissions();

    @GET("api/v2/user/getCustomerInfo")
    rx.Observable<BaseResult<CustomerBean>> getCustomerInfo();

    /** The tags of one user (path named after the method). */
    @GET("api/v2/user/getUserTags")
    rx.Observable<List<UserTagBean>> getUserTags(@Query("user_id") long userId);

    /** Users by id or name, comma separated (path named after the method). */
    @GET("api/v2/user/getUserInfo")
    rx.Observable<List<UserInfoBean>> getUserInfo(@Query("user") String userKeys);

    /** The users the signed-in user has blocked, from the offset on (path named after the method). */
    @GET("api/v2/user/getUserBlackList")
    Observable<List<UserInfoBean>> getUserBlackList(@Query("offset") long offset);

    @POST("api/v2/user/black/{user_id}")
    Observable<Object> addUserToBlackList(@Path("user_id") long userId);

    @DELETE("api/v2/user/black/{user_id}")
    Observable<Object> removeUserFromBlackList(@Path("user_id") long userId);

    /** The recorded click statistics (content_json), to the buried-point service LaunchClient's worker version posts to. */
    @FormUrlEncoded
    @POST("http://system.vendor.example/api/buried-point")
    Observable<BaseResult<Object>> setNewAppStatistical(@FieldMap Map<String, String> map);
}
