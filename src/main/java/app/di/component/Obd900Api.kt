/*
 * Turns JSON strings and plain string arguments into calls on a Retrofit service and returns the
 * responses as RxJava Observables. Every call builds its own service proxy from the shared
 * Retrofit instance. Only fetchAppBin sets schedulers here.
 */
package app.di.component

import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.CodeInfo
import com.renvenix.data.beans.OBD900Client
import com.renvenix.data.beans.OBD900ReportListBean
import com.renvenix.data.beans.OBD900RespBean
import com.renvenix.data.beans.Obd900AppBinBean
import com.evratix.common.dagger.module.HttpClientModule
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

object Obd900Api {
    /**
     * A new proxy is created on every call; none is cached in this object.
     */
    private fun getObd900Client(): OBD900Client =
        HttpClientModule.getRetrofit().create(OBD900Client::class.java)

    /**
     * The explicit utf-8 charset in the media type makes the string encode as UTF-8.
     */
    fun getRequestBody(json: String) = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

    fun fetchElmDtc(json:String): Observable<BaseResult<List<CodeInfo>>> = getObd900Client().getElmDtc(getRequestBody(json))

    fun uploadReport(json:String): Observable<OBD900RespBean> = getObd900Client().uploadReportForObd900(getRequestBody(json))

    /**
     * Page and limit go through as strings, unparsed and unchecked.
     */
    fun fetchReportList(reportType:String,page:String,limit:String): Observable<OBD900ReportListBean> = getObd900Client().getOBD900ReportList(reportType,page,limit)

    fun deleteReport(id:String): Observable<OBD900ReportListBean> = getObd900Client().delOBD900ReportList(id)

    // Subscribes on the library's background scheduler and delivers results on the main thread.
    fun fetchAppBin(json:String): Observable<Obd900AppBinBean> = getObd900Client().getAppBin(getRequestBody(json)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
}
