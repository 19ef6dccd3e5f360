/*
 * Runs a battery test result screen that offers a PDF report and a shareable report link. Setting
 * batteryResult calls refreshReportState, which shows the PDF button and marks it as "open" when a
 * PDF for that result id already exists. It then reads the cached report url from preferences, and
 * either asks the subclass's requestReport for a new report or shows the share action. The click
 * handlers rely on isGeneratePDF and filePath, so a tap either generates a new file or previews
 * the one at filePath.
 */
package com.evtavo.baselib.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.config2.StringUtils2
import app.printer.codec.BatteryReportWriter
import com.renvenix.baselib.R
import com.renvenix.diagnose.pdf.PDF_Preview_Activity
import com.evtavo.baselib.base.BaseActivity
import com.renvenix.data.beans.BaseResult
import com.evtavo.baselib.bean.BatteryResult
import com.evratix.baseproject.model.widget.PreferencesManager
import com.evratix.baseproject.share.activity.SystemShareActivity
import com.evratix.common.config.ApplicationConfig
import com.evratix.common.utils.MLog
import com.evratix.common.utils.multilanguage.MultiLanguageService1
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Subclass layouts must contain tv_create_pdf, because it is looked up with !! from several
 * places.
 */
abstract class BaseResultActivity : BaseActivity() {
    var isGeneratePDF: Boolean = false

    var mReportUrl: String? = null

    var url: String? = null

    /**
     * Only a non-null value triggers a refresh, so setting null leaves the screen as it was.
     */
    var batteryResult: BatteryResult? = null
        set(value) {
            field = value
            value?.let {
                refreshReportState()
            }
        }
    val EASY_REPORT_URL = "easy_url_"
    val REPORT_LAN = "report_lan"
    var filePath = ""
    val mReportPathRoot: String =
        ApplicationConfig.context.getExternalFilesDir("ThinkEasyReportPDF")?.path + "/"

    private fun generatePDF(result: BatteryResult) {
        val destFile = File(mReportPathRoot)
        if (!destFile.exists()) destFile.mkdir()
        // The name is built from the result id, so id 42 gives mReportPathRoot +
        // "42_easy_report.pdf". An old file with that name is deleted first.
        filePath = mReportPathRoot + result.id + "_easy_report.pdf"
        val pdfFile = File(filePath)
        if (pdfFile.exists()) pdfFile.delete()

        lifecycleScope.launch {
            flow {
                emit(
                    BatteryReportWriter().generatePdf(
                        this@BaseResultActivity,
                        pdfFile.absolutePath,
                        result
                    )
                )
            }.collectLatest {
                // The button changes to OPEN_PDF only when generatePdf returns true. On false,
                // isGeneratePDF stays false, so the next tap tries to generate again.
                isGeneratePDF = it
                if (isGeneratePDF) findViewById<TextView>(R.id.tv_create_pdf)!!.setText(R.string.OPEN_PDF)
            }
        }
    }

    /**
     * 获取电池状态
     */
    fun getBatteryStateText(state: String): String {
        // State codes "0" to "4" map to five fixed texts, and any other code gets the sixth.
        return when (state) {
            "0" -> {
                resources.getString(R.string.tip_battery_state1)
            }

            "1" -> {
                resources.getString(R.string.tip_battery_state2)
            }

            "2" -> {
                resources.getString(R.string.tip_battery_state3)
            }

            "3" -> {
                resources.getString(R.string.tip_battery_state4)
            }

            "4" -> {
                resources.getString(R.string.tip_battery_state5)
            }

            else -> {
                resources.getString(R.string.tip_battery_state6)
            }
        }
    }

    abstract suspend fun requestReport(batteryResult: BatteryResult): Flow<BaseResult<String>>

    fun hasGeneratedPdf(batteryResult: BatteryResult): Boolean {
        val destFile = File(mReportPathRoot)
        if (!destFile.exists()) return false
        // Setting filePath here is a side effect that the preview click later reads. If the
        // directory is missing, the method returns early and leaves filePath unchanged.
        filePath = mReportPathRoot + batteryResult.id + "_easy_report.pdf"
        val pdfFile = File(filePath)
        return pdfFile.exists()
    }

    fun refreshReportState() {
        batteryResult?.let { batteryResult ->
            MLog.e("Result Set " + batteryResult.id)
            findViewById<TextView>(R.id.tv_create_pdf)!!.visibility = View.VISIBLE
            if (hasGeneratedPdf(batteryResult)) {
                isGeneratePDF = true
                findViewById<TextView>(R.id.tv_create_pdf)!!.setText(R.string.OPEN_PDF)
            }
            val url = PreferencesManager.getInstance(ApplicationConfig.context)
                .get(EASY_REPORT_URL + batteryResult.id)
            val currentReportLan =
                PreferencesManager.getInstance(ApplicationConfig.context).get(REPORT_LAN)
            val curLanguage: String = MultiLanguageService1.INSTANCE.currentLanguage
            this.url = url
            // The cached report url is only reused when it was made in the current language
            if (url.isNullOrEmpty() || currentReportLan != curLanguage) {
                // A result without an id is not posted, and the method still returns before the
                // share action is shown.
                batteryResult.id?.also { postReport(batteryResult) }
                return
            }
            setRightVisible(true)
        }
    }

    fun postReport(batteryResult: BatteryResult) {
        // The loading dialog opens here, and nothing in this method closes it. collect() only runs
        // the flow that requestReport returns.
        showLoadingDialogWithTip(getString(R.string.loading))
        lifecycleScope.launch {
            requestReport(batteryResult).collect()
        }
    }

    fun shareReport() {
        val url = this.url
        // The url and report_tag 1 are passed on only when the url is non-empty.
        if (!StringUtils2.isEmpty(url) && !StringUtils2.isEmpty(url)) {
            startActivity(
                Intent(
                    this,
                    SystemShareActivity::class.java
                ).putExtra("url", url)
                    .putExtra(
                        "report_tag",
                        1
                    )
            )
        }
    }

    override fun getRightDrawableRes(): Int {
        return com.renvenix.x431.diag.R.drawable.share_white
    }

    override fun initViews() {
        setRightVisible(false)
        bindClick(findViewById<TextView>(R.id.tv_create_pdf)) {
            if (!isGeneratePDF) {
                batteryResult?.also {
                    generatePDF(it)
                } ?: MLog.e("batteryResult is null")
            } else {
                // When a PDF is flagged but its file is gone, the tap does nothing.
                if (File(filePath).exists()) PDF_Preview_Activity.newInstance(
                    this,
                    filePath,
                    "Report"
                ) //预览PDF文件
            }
        }
        bindClick(findViewById<TextView>(R.id.tv_toolbar_right)) {
            shareReport()
        }
    }
}
