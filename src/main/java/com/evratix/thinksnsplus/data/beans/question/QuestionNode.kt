package com.evratix.thinksnsplus.data.beans.question

import com.chad.library.adapter.base.entity.node.BaseNode

/** A question row under its category in the more-FAQ list. */
class QuestionNode(val question: QuestionBean) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
