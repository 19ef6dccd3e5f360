package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface CommonClient {

    @GET("api/v2/bootstrappers")
    Observable<SystemConfigBean> getBootstrappersInfo();
}
