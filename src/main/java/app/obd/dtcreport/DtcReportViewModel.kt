/*
 * Builds a fault-code report from a list of data streams plus the held VIN, serialises it to JSON
 * with Gson and uploads it. The upload runs on the RxJava IO scheduler, and the response is
 * handled on the Android main thread. The report URL from the response is then pushed to
 * reportResult for observers. Callers must set vin before calling reportDtc, because it is copied
 * into the request at that moment.
 */
package app.obd.dtcreport

import com.renvenix.data.beans.OBD900RespBean
import com.renvenix.data.beans.Obd900DtcBean
import com.google.gson.Gson
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.baseproject.bluetooth.elm.DataStream
import com.evratix.common.utils.MLog
import app.di.component.BaseSubscriber
import app.di.component.Obd900Api
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Locale

class DtcReportViewModel : BaseViewModel() {


    val reportResult: EventLiveData<String> = EventLiveData()

    /**
     * Read only when reportDtc builds the request, so a later change affects only later uploads.
     */
    var vin = ""
    fun reportDtc(data: List<DataStream>?) {
        val bean = Obd900DtcBean()
        // A null or empty list sends no request, so reportResult does not change.
        if (!data.isNullOrEmpty()) {
            bean.data_streams = data
            bean.vin = vin
            bean.sub_report_type = "12"
            bean.data_type = "3"
            // Uses the device's default locale language code, such as "en".
            bean.language = Locale.getDefault().language;
            MLog.e("weq", Gson().toJson(bean))
            Obd900Api.uploadReport(Gson().toJson(bean!!))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<OBD900RespBean>() {
                    override fun onSuccess(data: OBD900RespBean) {

                        // Runs on the main thread because of observeOn, so assigning value
                        // directly is allowed here.
                        reportResult.value = data.data?.report_url
                    }
                })
        }
    }


}
