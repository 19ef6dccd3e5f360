/*
 * The immutable title and content of one question; either may be null.
 */
package com.evratix.thinksnsplus.data.beans.question

data class QuestionDetail(val title: String?, val content: String?)
