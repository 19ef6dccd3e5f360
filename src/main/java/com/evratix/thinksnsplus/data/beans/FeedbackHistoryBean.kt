/*
 * Read-only data class for one feedback entry; only type and created_at are non-null.
 */
package com.evratix.thinksnsplus.data.beans

data class FeedbackHistoryBean(
    val contact: String?,
    val reply: String?,
    val description: String?,
    val photos: List<String>?,
    val type: Int,
    val created_at: Long
)
