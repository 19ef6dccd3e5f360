package com.evratix.thinksnsplus.modules.home.message.help.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.thinksnsplus.data.beans.question.QuestionBean

/** One row per question of the help screen's and the search's lists: its title (the search loads more pages). */
class QuestionNormalAdapter : BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_question_normal),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: QuestionBean) {
        holder.setText(R.id.tv_question_title, item.title)
    }
}
