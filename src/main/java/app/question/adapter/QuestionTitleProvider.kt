/*
 * Renders a question title row from a QuestionTitleNode, and tapping the row expands or collapses
 * that node's children.
 */
package app.question.adapter

import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.us.thinkcarpro.R.id as ProRes
import com.evratix.thinksnsplus.data.beans.question.QuestionTitleNode

class QuestionTitleProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_question_title

    override val itemViewType: Int
        get() = 0

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Fails with a ClassCastException if this provider receives a node that is not a
        // QuestionTitleNode.
        helper.setText(ProRes.tv_value, (item as QuestionTitleNode).title)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // If no adapter is attached yet, the tap does nothing.
        getAdapter()?.expandOrCollapse(position)
    }
}
