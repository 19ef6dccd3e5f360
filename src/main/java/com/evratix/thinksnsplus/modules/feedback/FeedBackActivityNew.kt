/*
 * Collects a problem type, a description and a contact, submits them through FeedBackViewModel,
 * and lists the user's past feedback with replies. init wires the type choice and the history
 * list, then requests history. setObserver fills the list and, after a successful send, clears the
 * description and requests history again. Submit is refused until a type is picked and the trimmed
 * description is non-empty.
 */
package com.evratix.thinksnsplus.modules.feedback

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.data.beans.FeedbackHistoryBean

/**
 * The help screen's feedback: a problem type, a description and a contact are sent (FeedBackViewModel);
 * the user's earlier feedback is listed below with the replies.
 */
class FeedBackActivityNew : BaseToolBarActivity<FeedBackViewModel>(
    R.layout.activity_feedback_new, intArrayOf(R.id.tv_feedback_submit)
) {
    private lateinit var rgType: RadioGroup
    private lateinit var etDescription: EditText
    private lateinit var etContact: EditText
    private lateinit var rvHistory: RecyclerView
    /**
     * Each row shows the description, with the reply on a second line only when a reply exists.
     */
    private val historyAdapter = object : BaseQuickAdapter<FeedbackHistoryBean, BaseViewHolder>(R.layout.item_question_normal) {
        override fun convert(holder: BaseViewHolder, item: FeedbackHistoryBean) {
            holder.setText(R.id.tv_question_title, item.description + (item.reply?.let { "\n$it" } ?: ""))
        }
    }

    override fun setTitle(): String = getString(R.string.feedback)

    override fun inflateId() {
        super.inflateId()
        rgType = findViewById(R.id.rg_feedback_type)!!
        etDescription = findViewById(R.id.et_feedback_description)!!
        etContact = findViewById(R.id.et_feedback_contact)!!
        rvHistory = findViewById(R.id.rv_feedback_history)!!
    }

    override fun init() {
        // The type is the checked button's position among the group's children plus one, so the
        // first option gives 1 and the third gives 3. feedbackType stays null until a button is
        // checked.
        rgType.setOnCheckedChangeListener { group, checkedId ->
            mViewModel.feedbackType = group.indexOfChild(group.findViewById(checkedId)) + 1
        }
        rvHistory.layoutManager = LinearLayoutManager(this)
        rvHistory.adapter = historyAdapter
        mViewModel.getFeedbackHistories()
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.feedbackHistoriesLiveData.observe(this, Observer { historyAdapter.setList(it) })
        mViewModel.feedbackSubmitLiveData.observe(this, Observer { sent ->
            if (sent) {
                showSnackSuccessMessage(getString(R.string.continue_feedback_success))
                // Only the description is cleared; the chosen type and the contact stay as they
                // were.
                etDescription.setText("")
                mViewModel.getFeedbackHistories()
            } else {
                showSnackErrorMessage(getString(R.string.continue_feedback_failure))
            }
        })
    }

    override fun onClick(v: View) {
        // Base click handling runs first, and only the submit id is handled here.
        super.onClick(v)
        if (v.id == R.id.tv_feedback_submit) {
            val description = etDescription.text.toString().trim()
            when {
                // The type is checked before the description, so when both are missing only the
                // pick-type message appears.
                mViewModel.feedbackType == null -> showSnackErrorMessage(getString(R.string.feedback_pick_type))
                description.isEmpty() -> showSnackErrorMessage(getString(R.string.more_feedback_info))
                else -> mViewModel.submitFeedback(description, etContact.text.toString().trim())
            }
        }
    }
}
