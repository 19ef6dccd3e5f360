/*
 * Loads locally stored diagnosis reports off the main thread, merges them into one list sorted
 * newest first, shows them in a RecyclerView and deletes a chosen report after the user confirms.
 * initData starts loadLocalReports, which turns comma-separated PDF file names into beans, then
 * collectReports adds the report-directory files found by scanReportFiles and sorts everything
 * with DateDescComparator. showReports builds the adapter and registers this fragment as its
 * delete listener, so delete leads to confirmDeleteReport. The load subscription is kept in
 * loadDisposable so onDestroyView can dispose it.
 */
package app.diagnose.report

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.FileUtils2
import app.config2.PathUtils
import app.diag.datastream.DeviceTypeUtils
import app.diag.soft.SoftDataManager
import com.renvenix.framework.cache.PreferenceHelper as PreferencesManager
import com.us.evtavo.R
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.bean.DeviceListBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mysnackbar.Prompt
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean
import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Date

/**
 * Each of these lookups calls findViewById on requireView() at every access, so they only work
 * between view creation and onDestroyView.
 */
private val LocalReportFragment.empty: android.view.View get() = requireView().findViewById<android.view.View>(R.id.empty)!!
private val LocalReportFragment.refreshlayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshlayout)!!
private val LocalReportFragment.swipe_target: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.swipe_target)!!

class LocalReportFragment :TSFragment<IBasePresenter>(), DiagnoseReportAdapter.DeleteListener{

    private lateinit var diagnoseReportForLocalAdapter: DiagnoseReportAdapter

    /**
     * Holds the load subscription so onDestroyView can stop a late result from reaching a view
     * that is gone.
     */
    private var loadDisposable: Disposable? = null

    override fun initData() {
        super.initData()
        loadLocalReports()
    }

    override fun getBodyLayoutId(): Int {
       return R.layout.fragment_diagnose_report_for_local
    }

    override fun needCenterLoadingDialog(): Boolean {
        return true;
    }

    override fun showToolbar(): Boolean {
      return false;
    }


    /**
     * The callable runs on the io scheduler and its single sorted list reaches showReports on the
     * main thread. Each file name is split on commas, and fields 1, 5 and 6 are read by index, so
     * a name with too few fields throws inside the callable and the load ends in onError.
     */
    private fun loadLocalReports() {
        //加载所有pdf文件
        var list = mActivity.getExternalFilesDir("ReportPDF")!!.list()
        // Filled inside the callable and then passed to collectReports, which appends to this same
        // list, sorts it and returns it.
        var rxjavaList = ArrayList<DiagnoseReportBean>()
        //加载数据
        var rxJavaObserver = Observable.fromCallable {
            //设备sn号
            var serialNo = PreferencesManager.getInstance(mActivity).getString("serialNo")
            var deviceName = PreferencesManager.getInstance(mActivity).getString("device_name")
            //读取所有文件
            list.forEach { it ->
                var file = File(it)
                var reportName = file.name.split(",")
                //如果为demo则一致显示
                if ("DEMO" == reportName[1] || serialNo == reportName[5]) {
                    var diagnoseReport = DiagnoseReportBean()
                    // Type 6 marks these PDF entries; confirmDeleteReport uses it to delete the
                    // file through url instead of through the report directory.
                    diagnoseReport.report_type = 6;
                    diagnoseReport.url = mActivity.getExternalFilesDir("ReportPDF/")!!.path + file.absolutePath
                    // Field 6 holds seconds, so multiplying by 1000 gives milliseconds; appending
                    // "000" to the text gives the same value as a string, e.g. "1700" becomes
                    // 1700000.
                    diagnoseReport.createDate = Date(reportName[6].toLong() * 1000L)
                    diagnoseReport.created_at = reportName[6] + "000"
                    //品牌,车型
                    diagnoseReport.car_brand = reportName[1] + if (TextUtils.isEmpty(reportName[1])) {
                        ""
                    } else {
                        "," + reportName[2]
                    }
                    //回显车系
                    diagnoseReport.car_year = reportName[3]
                    //回显vin
                    diagnoseReport.vin = if (!TextUtils.isEmpty(reportName[4])) "VIN:" + reportName[4] else ""
                    //回显sn号
                    diagnoseReport.device_sn = serialNo
                    diagnoseReport.device_name = deviceName
                    diagnoseReport.color_type = getDeviceColorType()
                    rxjavaList.add(diagnoseReport)
                }

            }
            //本地的记录
            collectReports(rxjavaList, 1000, AppApplication.getMyUserId().toString())
        }
        // The callable's list is emitted once, then the observer's onComplete runs.
        rxJavaObserver.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<List<DiagnoseReportBean>> {
                override fun onSubscribe(d: Disposable) {
                    loadDisposable = d
                    showCenterLoading("")
                }
                override fun onNext(t: List<DiagnoseReportBean>) {
                    showReports(t!!);
                }
                override fun onError(e: Throwable) {
                    // Errors only hide the loading dialog, so the empty view is not shown in that
                    // case.
                    hideCenterLoading()
                }

                override fun onComplete() {
                    hideCenterLoading()
                }

            })

    }

    /**
     * Checks run in order and the first match wins: a valid current SN gives 1, driver or type-4
     * devices give 3, mini, type-1 or type-3 devices give 2, and anything else keeps the default
     * 1.
     */
    private fun getDeviceColorType(): Int {
        var colorType = 1
        if (DeviceTypeUtils.isCurrentSnValid()) {
            colorType = 1
        } else if (DeviceTypeUtils.isThinkDriver() || DeviceTypeUtils.isType4Device()) {
            colorType = 3
        } else if (DeviceTypeUtils.isThinkMini() || DeviceTypeUtils.isType1Device() || DeviceTypeUtils.isType3Device()) {
            colorType = 2
        }
        return colorType
    }


    //按创建时间降序排序
    internal class DateDescComparator : Comparator<DiagnoseReportBean> {
        /**
         * Comparing Report2 with Report1 reverses the natural Date order, so the report with the
         * later createDate sorts first.
         */
        override fun compare(Report1: DiagnoseReportBean, Report2: DiagnoseReportBean): Int {
            // Returns 0 for equal dates, so the sort keeps their original order.
            return Report2.createDate.compareTo(Report1.createDate)
        }
    }

    //通过sn号从设备列表中查找device_name
    private fun findDeviceName(sn: String): String {
          // Returns the device_name of the first device whose device_sn equals sn, or "" when the
          // list is null, empty or has no match.
          var devics= SoftDataManager.getInstance().deviceList
            if (devics!=null&& devics.size>0){
                for (deviceBea:DeviceListBean in devics){
                    if(deviceBea.device_sn.equals(sn)){
                        return   deviceBea.device_name;
                    }
                }
            }
           return "";
    }

    /**
     * Keeps only files whose last three name characters equal "431" or ".TC", ignoring case. A
     * missing directory gives a null listing and an empty result. A name shorter than three
     * characters makes substring throw.
     */
    private fun scanReportFiles(filePath: String, maxId: Int): MutableList<DiagnoseReportBean>? {
        var data = ArrayList<DiagnoseReportBean>()
        var fileListFile: Array<File>? = File(filePath).listFiles()
        var lastModified: Long
        var filePath4 = ""
        if (fileListFile != null && fileListFile.size > 0) {
            var fileName = ""
            fileListFile.forEach {
                fileName = it.name
                filePath4 = fileName.substring(fileName.length - 3, fileName.length)
                var calendar = Calendar.getInstance()
                lastModified = it.lastModified()
                calendar.setTimeInMillis(lastModified)
                if (filePath4.equals("431", true) ||
                    filePath4.equals(".TC", true)) {
                    var info = DiagnoseReportBean()
                    // The file name is stored in vin because confirmDeleteReport rebuilds the path
                    // from the report directory plus this field.
                    info.vin = it.name
                    // Both time fields come from the file's last-modified time in milliseconds,
                    // matching the millisecond form used for the PDF entries.
                    info.created_at = calendar.getTime().getTime().toString() + ""
                    info.createDate = calendar.getTime()
                    info.report_type = 5
                    // Every scanned entry gets the same maxId and id values taken from the
                    // argument.
                    info.maxId = maxId.toLong()
                    info.id = maxId
                    data.add(info)
                }
            }
        }
        return data;
    }

    /**
     * 收集诊断保存的报告文件path
     * @param maxId
     * @param userId
     */
    private fun collectReports(data: MutableList<DiagnoseReportBean>, maxId: Int,
                              userId: String): MutableList<DiagnoseReportBean> {
        var filePath = PathUtils.getReportDirectory()
        var reports = scanReportFiles(filePath, maxId)
        if (reports != null && reports.size > 0) {
            data.addAll(reports)
        }
        // Sorting runs on the combined list, so PDF entries and scanned files are interleaved by
        // createDate.
        Collections.sort(data, DateDescComparator())
        return data
    }

    private fun showReports(blackboxData: List<DiagnoseReportBean>?) {
        // A null or empty result only reveals the empty view and leaves the list and refresh
        // layout unchanged.
        if (blackboxData==null||blackboxData.size<1){
            empty.visibility=View.VISIBLE;
            return;
        }
        // The list is built once per load, with no paging or pull-to-refresh.
        refreshlayout.setEnableLoadMore(false)
        refreshlayout.setEnableRefresh(false)
        val linearLayoutManager = LinearLayoutManager(mActivity)
        swipe_target.setLayoutManager(linearLayoutManager)
        // A new adapter is built for each result. The lateinit field is only read in
        // confirmDeleteReport, which is reached through this adapter's delete callback.
        diagnoseReportForLocalAdapter = DiagnoseReportAdapter(mActivity, R.layout.item_diagnose_report_new, blackboxData)
        swipe_target.setAdapter(diagnoseReportForLocalAdapter)
        diagnoseReportForLocalAdapter.deleteListener=this
    }

    private fun confirmDeleteReport(diagnoseReportBean: DiagnoseReportBean, reportPositon: Int) {
        showDeleteTipPopupWindow(
            getString(com.fenrerix.video.R.string.delete_report),
            object : ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                override fun onItemClicked() {
                    // Reports of any other type fall through, so confirming does nothing for them.
                    if (diagnoseReportBean.report_type === 5) {
                        val filename = PathUtils.getReportDirectory() + "/" + diagnoseReportBean.vin
                        FileUtils2.deleteFile(filename)
                        // The row removed is the position the adapter passed to delete.
                        diagnoseReportForLocalAdapter.removeItem(reportPositon)
                        showSnackMessage(
                            getString(com.fenrerix.video.R.string.clean_success),
                            Prompt.SUCCESS
                        )
                    } else if (diagnoseReportBean.report_type === 6) {
                        var file = File(diagnoseReportBean.url)
                        file.delete()
                        diagnoseReportForLocalAdapter.removeItem(reportPositon)
                        showSnackMessage(
                            getString(com.fenrerix.video.R.string.clean_success),
                            Prompt.SUCCESS
                        )
                    }
                }
            }, true
        )
    }

    override fun onDestroyView() {
        // Disposing before super stops a pending load from calling showReports after the view is
        // destroyed, since requireView would then throw.
        loadDisposable?.dispose()
        super.onDestroyView()

    }

    /**
     * A null bean is ignored, so no confirmation popup appears.
     */
    override fun delete(diagnoseReportBean: DiagnoseReportBean?, position: Int) {
       if (diagnoseReportBean!=null){
           confirmDeleteReport(diagnoseReportBean,position);
       }
    }
}
