package com.evratix.thinksnsplus.data.beans.question

/** A group of questions of the more-FAQ list: its category title and questions. */
class QuestionExpandBean(val title: String?, val list: List<QuestionBean>?)
