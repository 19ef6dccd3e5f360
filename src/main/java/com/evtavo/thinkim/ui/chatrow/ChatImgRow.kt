/*
 * Shows an image message bubble. It picks the sender or receiver layout from the sender flag and
 * looks up the image view once after inflation. On each refresh it loads the message body's image
 * into that view.
 */
package com.evtavo.thinkim.ui.chatrow

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import app.im.ui.util.ImageUtils
import app.im.ui.widget.image.ImageLoader
import com.evtavo.thinkim.R
import com.evratix.common.utils.FileUtils

@SuppressLint("ViewConstructor")
class ChatImgRow(
    context: Context,
    isSender: Boolean
) : BaseChatRow(context, isSender) {

    private lateinit var image: ImageView

    @SuppressLint("InflateParams")
    override fun inflateLayout() {
        inflate?.inflate(
            if (sender == true) R.layout.item_chat_img_sender_layout else R.layout.item_chat_img_receiver_layout,
            this
        )
    }

    override fun initContentViews() {
        image = findViewById(R.id.image)
    }

    override fun refreshView() {
        loadImage(image)
    }

    private fun loadImage(imageView: ImageView) {
        message?.body?.let {
            // Uses the local file only when its path is non-empty and the file exists on disk;
            // otherwise it uses the body's remote URL.
            val compress = if (it.localPath.isNotEmpty() && FileUtils.isFileExists(it.localPath)) {
                it.localPath
            } else {
                it.remoteUrl
            }
            // The bounds are always read from the local path, even when the remote URL is
            // displayed, and their width and height are passed to the loader as the target size.
            val bounds = ImageUtils.read(it.localPath)
            ImageLoader.display(imageView.context, imageView, compress, bounds.outWidth, bounds.outHeight)
        }
    }
}
