package com.evratix.thinksnsplus.data.beans.question

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/** A category row of the more-FAQ list; its questions show below it while it is expanded. */
class QuestionTitleNode(val title: String?, override val childNode: MutableList<BaseNode>?) : BaseExpandNode()
