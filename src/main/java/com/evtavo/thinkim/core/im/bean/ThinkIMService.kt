package com.evtavo.thinkim.core.im.bean

/** The customer-service agent that joined the user's service dialog. */
data class ThinkIMService(val dialog_id: Int, val user_id: String?, val user_name: String?)
