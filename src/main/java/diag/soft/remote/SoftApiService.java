/*
 * Declares two Retrofit POST endpoints whose relative paths resolve against the client's base URL.
 * Each takes a prebuilt request body and returns an RxJava Observable of the parsed reply.
 */
package diag.soft.remote;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.model.CarIconCloudData;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SoftApiService {
    @POST("api/feedbackInfo/addDiagFeedbackInfo")
    Observable<BaseResponse> addDiagFeedbackInfo(@Body RequestBody requestBody);

    @POST("api/dataSync/getNewAppSoftList")
    Observable<CarIconCloudData> getNewAppSoftList(@Body RequestBody requestBody);
}
