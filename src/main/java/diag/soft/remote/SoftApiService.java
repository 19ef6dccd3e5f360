package diag.soft.remote;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.model.CarIconCloudData;

import okhttp3.RequestBody;

import q.c.a.c.g0;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SoftApiService {
    @POST("https://portal-one.example/api//api/feedbackInfo/addDiagFeedbackInfo")
    g0<BaseResponse> addDiagFeedbackInfo(@Body RequestBody requestBody);

    @POST("https://portal-two.example/api/api/dataSync/getNewAppSoftList")
    g0<CarIconCloudData> getNewAppSoftList(@Body RequestBody requestBody);
}
