package com.evtavo.baselib.net

import com.evratix.common.dagger.module.HttpClientModule
import com.renvenix.data.beans.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The battery tester's report server: a test result goes up, the reply's data is the report's share URL. */
object ThinkEasyModule {
    interface ThinkEasyClient {
        // No address for this call is in the tree: the path is named after the method.
        @FormUrlEncoded
        @POST("uploadReport")
        suspend fun uploadReport(@Field("id") id: Long?, @Field("type") type: String,
            @Field("startVoltageState") startVoltageState: String, @Field("startVoltage") startVoltage: String,
            @Field("startTime") startTime: String, @Field("testTime") testTime: String): BaseResult<String>
    }

    fun uploadReport(id: Long?, type: String, startVoltageState: String, startVoltage: String, startTime: String,
                     testTime: String): Flow<BaseResult<String>> = flow {
        emit(HttpClientModule.getRetrofit().create(ThinkEasyClient::class.java)
            .uploadReport(id, type, startVoltageState, startVoltage, startTime, testTime))
    }
}
