/*
 * Shows the account-deletion result screen as a vertical list of numbered tips. inflateId binds
 * the list view, then init loads the adapter data and attaches a linear layout manager and the
 * adapter. init reads the lateinit field, so it depends on inflateId having run first. Each row's
 * title is prefixed with its one-based position in the adapter data.
 */
package com.evratix.thinksnsplus.modules.settings.account

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.data.beans.DeleteAccountTipBean

class DeleteAccountResultActivity : BaseToolBarActivity<DeleteAccountViewModel>(com.us.evtavo.R.layout.activity_delete_account_result) {

    /**
     * Assigned in inflateId, so reading it before that call throws because the property is
     * lateinit.
     */
    private lateinit var tipsRecyclerView: RecyclerView
    private val tipAdapter: DeleteAccountTipAdapter by lazy { DeleteAccountTipAdapter() }
    override fun setTitle(): String {
        return getString(com.fenrerix.video.R.string.delete_account)
    }

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun initData() {
        val tipBeanList = mutableListOf<DeleteAccountTipBean>()
        val title: String = getString(com.fenrerix.video.R.string.delete_account_tip_title)
        val content: String = getString(com.fenrerix.video.R.string.delete_account_tip_content)
        tipBeanList.add(DeleteAccountTipBean(title, content))
        // Only one bean is added, so the list shows a single tip, numbered "1、" by the adapter.
        tipAdapter.setList(tipBeanList)
    }

    override fun inflateId() {
        super.inflateId()
        tipsRecyclerView = findViewById(com.us.evtavo.R.id.rv_tips)!!
    }

    override fun init() {
        initData()
        tipsRecyclerView.layoutManager = LinearLayoutManager(this)
        tipsRecyclerView.adapter = tipAdapter
    }

    class DeleteAccountTipAdapter :
            BaseQuickAdapter<DeleteAccountTipBean, DeleteAccountTipAdapter.ItemViewHolder>(
                    com.us.evtavo.R.layout.item_delete_account_tip) {
        override fun convert(holder: ItemViewHolder, item: DeleteAccountTipBean) {
            // getItemPosition finds the item's index in the adapter data, so the first tip at
            // index 0 gets the prefix "1、" before its title.
            holder.setText(com.zenmeno.core.R.id.tv_title, "${getItemPosition(item) + 1}、" + item.title)
            holder.setText(com.zenmeno.core.R.id.tv_content, item.content.toString())
        }

        class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        }

    }
}
