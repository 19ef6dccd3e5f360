/*
 * Shows a reports screen with two tabs that switch between an online report fragment and a local
 * report fragment, both placed in the R.id.fm container. initData wires both tab labels to onClick
 * and opens the online tab. Each switch hides whichever child fragments exist, restyles the labels
 * and then shows the chosen child, or creates and adds it the first time, so hidden children keep
 * their state.
 */
package app.diagnose.report

import android.view.View

import com.zenmeno.core.R as CoreRes
import com.us.evtavo.R
import com.us.thinkcarpro.R.id as ProRes
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportFragment as DiagnoseReportForNetFragment
import com.fenrerix.video.R as VideoRes

/**
 * Each access looks the view up again through requireView(), which throws if the fragment's view
 * has not been created or has been destroyed.
 */
private val DiagnoseReportFragment.tv_net_report: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_net_report)!!
private val DiagnoseReportFragment.tv_pdf_report: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_pdf_report)!!

class DiagnoseReportFragment : TSFragment<IBasePresenter>(), View.OnClickListener {


    /**
     * Both stay null until their tab is first opened, so each child is created at most once per
     * instance of this fragment.
     */
    private var netReportFragment: DiagnoseReportForNetFragment? = null
    private var pdfReportFragment: LocalReportFragment? = null

    // type 0 shows the online report tab, any other value the local report tab
    fun showReportTab(type: Int) {
        // Throws if the fragment is not attached, because fragmentManager is then null.
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        // Hiding both children first ensures only the chosen one is visible after the commit.
        netReportFragment?.let {
            fragmentTransaction.hide(it)
        }
        pdfReportFragment?.let {
            fragmentTransaction.hide(it)
        }
        if (type == 0) {
            tv_net_report.setTextColor(getColor(CoreRes.color.white))
            tv_net_report.setBackgroundResource(VideoRes.drawable.bg_positive_btn)
            tv_pdf_report.setTextColor(getColor(VideoRes.color.color_292929))
            tv_pdf_report.setBackgroundResource(VideoRes.color.transparent)
            netReportFragment?.let {
                fragmentTransaction.show(it)
            } ?: kotlin.run {
                netReportFragment = DiagnoseReportForNetFragment()
                netReportFragment?.let { fragmentTransaction.add(R.id.fm, it) }
            }
        } else {
            tv_pdf_report.setTextColor(getColor(CoreRes.color.white))
            tv_pdf_report.setBackgroundResource(VideoRes.drawable.bg_positive_btn)
            tv_net_report.setTextColor(getColor(VideoRes.color.color_292929))
            tv_net_report.setBackgroundResource(VideoRes.color.transparent)
            pdfReportFragment?.let {
                fragmentTransaction.show(it)
            } ?: kotlin.run {
                pdfReportFragment = LocalReportFragment()
                pdfReportFragment?.let { fragmentTransaction.add(R.id.fm, it) }
            }
        }
        // The hide, show and add steps only take effect once this commit runs.
        fragmentTransaction.commit()
    }

    override fun setPresenter(presenter: IBasePresenter?) {

    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_diagnose_repoort
    }

    override fun setCenterTitle(): String {
        return getString(VideoRes.string.reports)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()
        tv_net_report.setOnClickListener(this)
        tv_pdf_report.setOnClickListener(this)
        // The online tab is selected by default.
        showReportTab(0)
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            ProRes.tv_net_report -> {
                showReportTab(0)
            }
            ProRes.tv_pdf_report -> {
                showReportTab(1)
            }
        }
    }
}
