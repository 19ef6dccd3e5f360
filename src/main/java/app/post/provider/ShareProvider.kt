/*
 * Renders post rows of view type 5. It binds the fields shared by all posts through
 * PostCardBinder, then binds the forwarded post into the same view holder.
 */
package app.post.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import app.community.ui.post.adapter.binder.PostCardBinder

class ShareProvider( val callback : (PostsBean) -> Unit,
                     val mViewModel: BaseCommentViewModel) : BaseItemProvider<PostsBean>() {
    /**
     * Must differ from the other providers' types, such as ReportProvider's 4.
     */
    override val itemViewType: Int get() {
        return 5
    }

    override val layoutId: Int get() {
        return R.layout.adapter_share_provider
    }


    override fun convert(helper: BaseViewHolder, item: PostsBean) {
        PostCardBinder().bindPostItem(context, item, helper,callback, mViewModel)
        // This runs after the shared binding on the same holder, using a new PostCardBinder
        // instance.
        PostCardBinder().bindForwardPost(context, item,helper)

    }

}
