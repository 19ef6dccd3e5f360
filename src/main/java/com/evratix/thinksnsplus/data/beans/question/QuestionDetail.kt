package com.evratix.thinksnsplus.data.beans.question

data class QuestionDetail(val id: Int, val title: String?, val content: String?)
