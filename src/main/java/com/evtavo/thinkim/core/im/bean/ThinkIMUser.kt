package com.evtavo.thinkim.core.im.bean

/** A chat user as the IM store keeps it. */
class ThinkIMUser(id: String, var name: String?, var avatar: String?, var isVip: Boolean = false) {
    val uid: String = id
}
