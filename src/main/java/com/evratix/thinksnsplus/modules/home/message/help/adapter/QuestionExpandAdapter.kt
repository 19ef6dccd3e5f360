/*
 * Shows questions as an expandable node list, with title nodes drawn as full-width rows and
 * question nodes as ordinary rows, and supports load-more paging. Each row's view type is chosen
 * from the class of its node, so the two providers registered at construction render the matching
 * rows.
 */
package com.evratix.thinksnsplus.modules.home.message.help.adapter

import app.question.adapter.QuestionNodeProvider
import app.question.adapter.QuestionTitleProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evratix.thinksnsplus.data.beans.question.QuestionNode
import com.evratix.thinksnsplus.data.beans.question.QuestionTitleNode

class QuestionExpandAdapter : BaseNodeAdapter(), LoadMoreModule {
    init {
        addFullSpanNodeProvider(QuestionTitleProvider())
        addNodeProvider(QuestionNodeProvider())
    }

    /**
     * Returns 0 for a title node and 1 for a question node; these numbers must match the item
     * types the two providers report. Any other node class gets -1, which no provider here
     * handles.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is QuestionTitleNode -> 0
            is QuestionNode -> 1
            else -> -1
        }
    }
}
