package com.evtavo.thinkim.core.im.bean

/** A chat user as the IM store keeps it. */
class ThinkIMUser(id: String, val name: String?, val avatar: String?, val isVip: Boolean = false) {
    val uid: String = id
}
