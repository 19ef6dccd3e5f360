package com.renvenix.diagnose.activity.community

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.common.utils.ToastUtils
import com.renvenix.diagnose.activity.member.MemberViewModel
import com.us.evtavo.R

/**
 * Reports a community user (ReportDialog's "report"): the reason the reporter writes is sent with the
 * dialog's type and the user's id (extras "type", "other_id") through MemberViewModel.sendReport.
 * Nothing in the tree names the values of nominal, reason_type and content_type: they go as 0.
 * ReportReasonActivity opens it for a post, comment or user (extras "type", "id", and the reason picked, "text")
 * and closes with it once the report is sent (RESULT_OK).
 */
class CommunityReportActivity : BaseToolBarActivity<MemberViewModel>(R.layout.activity_community_report) {

    override fun init() {
        intent.getStringExtra("text")?.let { findViewById<EditText>(R.id.et_report_describe)!!.setText(it) }
        findViewById<View>(R.id.tv_report_send)!!.setOnClickListener {
            val describe = findViewById<EditText>(R.id.et_report_describe)!!.text.toString()
            if (describe.isBlank()) {
                ToastUtils.showToast(this, R.string.report_reason_hint)
            } else {
                mViewModel.sendReport(intent.getIntExtra("type", 2), intent.getIntExtra("other_id", intent.getIntExtra("id", 0)), 0, 0, 0, describe)
            }
        }
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.isSuc.observe(this, Observer {
            ToastUtils.showToast(this, R.string.report_success)
            setResult(android.app.Activity.RESULT_OK)
            finish()
        })
    }

    override fun setTitle(): String = getString(R.string.report)
}
