package com.evtavo.thinkim.core.im.chat

import java.io.File

/** The file of a chat message: its server url, the local file and its size. */
class FileBody(val remoteUrl: String, var file: File? = null, var fileSize: Int = 0) {
    private var kind: String? = null
    private var text: String? = null

    /** What a conversation row shows for the message: its text, or "[kind]" for a file. */
    fun describe(): String = text ?: "[$kind]"

    companion object {
        private val MEDIA = Regex("^(\\w+)\\[(.*)]$")

        /** A content of the form kind[url] (as "praise[4]") names a file; anything else is text. */
        fun parse(content: String): FileBody {
            val match = MEDIA.matchEntire(content) ?: return FileBody("").apply { text = content }
            return FileBody(match.groupValues[2]).apply { kind = match.groupValues[1] }
        }
    }
}
