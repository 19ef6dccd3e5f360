/*
 * Binds QuestionNode items to the item_question_normal layout under view type 1. convert writes
 * the question's title into tv_question_title. onClick launches NotificationDetailActivityNew with
 * the question's id.
 */
package app.question.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.thinksnsplus.data.beans.question.QuestionNode
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationDetailActivityNew

/** A question row of the more-FAQ list: its title; a tap opens its answer. */
class QuestionNodeProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_question_normal

    /**
     * The adapter routes nodes to providers by this value, so no other provider in the same
     * adapter may use 1.
     */
    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException if a node of another class is routed to view type 1.
        helper.setText(R.id.tv_question_title, (item as QuestionNode).question.title)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Besides the id, this passes the screen's defaultType and true. context is the one the
        // adapter gives this provider.
        NotificationDetailActivityNew.launch(context, (data as QuestionNode).question.id,
            NotificationDetailActivityNew.defaultType, true)
    }
}
