package app.chat.holder

import android.view.View
import chat.ui.listener.OnItemClickListener2
import app.im.ui.adapter.BaseMessageHolder
import app.im.ui.data.model.message.ChatMessage
import app.ui.util.FileSizeUtils
import com.evtavo.thinkim.ui.activity.FileActivity

class FileMessageHolder(
    itemView: View,
    itemClickListener: OnItemClickListener2<ChatMessage>?
) : BaseMessageHolder(itemView, itemClickListener) {

    override fun bind(message: ChatMessage?) {
        super.bind(message)
    }

    override fun onClick(message: ChatMessage?) {
        super.onClick(message)
        // A tap on a file row opens FileActivity, passing the size already formatted for display;
        // a message with no file attachment opens nothing.
        message?.file?.let {
            FileActivity.start(this.context, it.fileUrl, it.fileName,it.fileType, FileSizeUtils.formatByteSize(it.fileSize))
        }
        message?.let {
            // The listener receives the whole message and may be null, in which case the click
            // does nothing further.
            itemClickListener?.onItemClick(message)

        }
    }
}
