/*
 * Renders one kind of post row in a provider-based list adapter. PostCardBinder first binds the
 * fields shared by all posts, passing along the callback and view model. The provider then loads a
 * rounded preview image that opens report_url in CustomWEBActivity when tapped. Last, it shows or
 * hides a forwarded-text line depending on whether the post has a forward.
 */
package app.post.provider

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import app.community.ui.post.adapter.binder.PostCardBinder

class ReportProvider(  val callback : (PostsBean) -> Unit,
                       val mViewModel: BaseCommentViewModel) : BaseItemProvider<PostsBean>() {
    /**
     * The adapter sends a row to the provider whose itemViewType equals that item's type, so 4
     * must stay distinct from other providers such as ShareProvider's 5.
     */
    override val itemViewType: Int get() {
       return 4
    }

    override val layoutId: Int get() {
        return R.layout.adapter_report_provider
    }



    override fun convert(helper: BaseViewHolder, item: PostsBean) {

        PostCardBinder().bindPostItem(context, item, helper,callback, mViewModel)
        val imageView = helper.getView<ImageView>(R.id.iv_content)

        // The default image serves as both placeholder and error image, so a missing or failing
        // preview_url still shows it. RoundedCorners takes its radius in pixels.
        Glide.with(context).load(item.preview_url)
                .placeholder(R.mipmap.ic_report_default)
                .error(R.mipmap.ic_report_default)
                .transform(RoundedCorners(16))
                .into(imageView)

        // The listener is set again on every bind, so a recycled view opens the current item's
        // URL.
        imageView.setOnClickListener {
            CustomWEBActivity.startWeb(context, item.report_url)
        }

        if (item.forward != null) {
            // "@author:content", with the "@author:" prefix colored
            var can="@${item.forward.user.name}:${item.forward.content}"
            var ss= SpannableStringBuilder(can)
            // The colored span runs from 0 to the prefix length. For name "Ann", "@Ann:" has
            // length 5, so characters 0–4 are colored. EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge uncolored.
            ss.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_1E53D9)), 0, "@${item.forward.user.name}:".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tv_report_content, ss)
            // A recycled row may come from a post without forward: the text and the layout's 8dp
            // padding are shown again.
            val padding = ConvertUtils.dp2px(context, 8f)
            helper.getView<LinearLayout>(R.id.ll_report).setPadding(padding, padding, padding, padding)
            helper.setGone(R.id.tv_report_content, false)
        } else {
            // The padding is zeroed and the text hidden so that a recycled row from a forwarded
            // post doesn't keep them.
            helper.getView<LinearLayout>(R.id.ll_report)
                    .setPadding(0, 0, 0, 0)
            helper.setGone(R.id.tv_report_content, true)
        }

    }

}
