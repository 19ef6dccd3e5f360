package com.evratix.thinksnsplus.data.beans.question

/** A group of questions of the more-FAQ list. */
data class QuestionExpandBean(val id: Int, val title: String?, val list: List<QuestionBean>?)
