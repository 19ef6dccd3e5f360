/*
 * Renders a post card whose attachment is a document. The shared card binder fills the common post
 * fields, and the file row shows the post title. Tapping the row opens PdfActivity with the first
 * attachment's URL in the "path" extra. The callback and view model are only passed on to the
 * binder.
 */
package app.post.provider

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.thinksnsplus.community.PdfActivity
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import app.community.ui.post.adapter.binder.PostCardBinder

class PostFileProvider(
    val callback: (PostsBean) -> Unit,
    val mViewModel: BaseCommentViewModel
) : BaseItemProvider<PostsBean>() {
    /**
     * The multi-type adapter routes items that report view type 3 to this provider.
     */
    override val itemViewType: Int get() {
       return 3
    }

    override val layoutId: Int get() {
        return R.layout.adapter_file_provider
    }


    override fun convert(helper: BaseViewHolder, item: PostsBean) {

        PostCardBinder().bindPostItem(context, item, helper, callback, mViewModel)
        // The title is written only when at least one attachment exists; otherwise the recycled
        // view keeps the text it already had.
        if (item.post_file != null && item.post_file.isNotEmpty()) {
            helper.setText(R.id.tv_file_name,item.title)
        }

        helper.getView<View>(R.id.ll_file).setOnClickListener {
            // The check runs again at tap time, so a post without attachments makes the row do
            // nothing rather than index into an empty list.
            if (item.post_file != null && item.post_file.isNotEmpty()) {
                context.startActivity(Intent(context, PdfActivity::class.java).putExtra(
                    "path",
                    item.post_file[0].url
                ))
            }
        }

    }

}
