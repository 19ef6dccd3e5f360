/*
 * An immutable question record; id and type are non-null, while the text fields may be null.
 */
package com.evratix.thinksnsplus.data.beans.question

data class QuestionBean(val id: Int, val type: Int, val title: String?, val content: String?, val link: String?)
