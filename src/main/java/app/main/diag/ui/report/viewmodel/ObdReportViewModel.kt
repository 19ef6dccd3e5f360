package app.main.diag.ui.report.viewmodel

import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.google.gson.JsonObject
import com.renvenix.data.beans.OBD900ReportListBean
import com.renvenix.data.beans.OBD900RespBean
import app.di.component.BaseSubscriber
import app.di.component.Obd900Api
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * The OBD reader screen's reports: the user's report list page by page, deleting one, and
 * uploading a packet the reader sent, which the server turns into a report page.
 */
class ObdReportViewModel : BaseViewModel() {
    /** A page of reports; null when the request failed. */
    private val reportList = EventLiveData<OBD900ReportListBean?>()

    /** The address of the page of the uploaded report, or "error". */
    private val reportUrl = EventLiveData<String>()

    fun reportListLiveData() = reportList

    fun reportUrlLiveData() = reportUrl

    /** [type] is the report type code (11 OBD900, 12 ELM); 10 reports a page. */
    fun loadReports(page: Int, type: String) {
        Obd900Api.fetchReportList(type, page.toString(), "10")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<OBD900ReportListBean>() {
                override fun onSubscribe(d: Disposable) {
                    addSubscrebe(d)
                }

                override fun onSuccess(data: OBD900ReportListBean) {
                    reportList.value = data
                }

                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    reportList.value = null
                }
            })
    }

    fun deleteReport(id: String) {
        Obd900Api.deleteReport(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<OBD900ReportListBean>() {
                override fun onSubscribe(d: Disposable) {
                    addSubscrebe(d)
                }

                override fun onSuccess(data: OBD900ReportListBean) {
                }
            })
    }

    /** Uploads one complete packet of the OBD900 reader (hex, 7E ... 7F) as a report of type 11. */
    fun sendData(hex: String) {
        val body = JsonObject()
        body.addProperty("data", hex)
        body.addProperty("sub_report_type", "11")
        body.addProperty("language", Locale.getDefault().language)
        Obd900Api.uploadReport(body.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<OBD900RespBean>() {
                override fun onSubscribe(d: Disposable) {
                    addSubscrebe(d)
                }

                override fun onSuccess(data: OBD900RespBean) {
                    reportUrl.value = data.data?.report_url ?: "error"
                }

                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    reportUrl.value = "error"
                }
            })
    }
}
