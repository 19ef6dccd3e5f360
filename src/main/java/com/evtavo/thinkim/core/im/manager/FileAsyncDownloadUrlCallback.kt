/*
 * Runs once an uploaded file's remote URL is known. It rewrites the message content into a tagged
 * text that carries the URL, copies that text into the extra map and the file body, and then sends
 * the message through the manager.
 */
package com.evtavo.thinkim.core.im.manager

import com.google.gson.internal.LinkedTreeMap
import app.im.ui.data.model.message.ChatMessage
import app.im.core.chat.data.model.MessageTypeFile
import app.im.core.chat.data.model.MessageTypeImage
import app.im.core.chat.data.model.MessageTypeVideo
import app.im.core.chat.data.model.MessageTypeVoice

class FileAsyncDownloadUrlCallback(private val message: ChatMessage, private val manager: ThinkChatManager) : (String, String) -> Unit {
    override fun invoke(url: String, name: String) {
        // Types other than image, voice, file and video keep their existing content.
        when (message.type) {
            MessageTypeImage -> {
                message.content = "img[$url]"
            }

            MessageTypeVoice -> {
                message.content =
                    "voice($url)[length:${message.fileBody?.duration}]"
            }
            MessageTypeFile -> {
                val file = message.fileBody?.file
                // The size is 0 when no local file is attached.
                message.content =
                    "file($url)[$name][size:${file?.length() ?: 0}]"
            }
            MessageTypeVideo -> {
                val file = message.fileBody?.file
                message.content =
                    "mp4($url)[$name][size:${file?.length() ?: 0}]"
            }
        }
        val msgDetail = message.extra
        // Only these two map types get the content key; any other extra is left unchanged.
        if (msgDetail is LinkedTreeMap<*, *>) {
            (msgDetail as LinkedTreeMap<String, Any?>)["content"] = message.content
        } else if (msgDetail is HashMap<*, *>) {
            (msgDetail as HashMap<String, Any?>)["content"] = (message.content)
        }
        message.fileBody?.run {
            // The file body's url takes the full tagged content, not the bare URL.
            this.url = message.content
            this.finish()
        }

        sendMessage(
            manager,
            message
        )
    }
}
