/*
 * Renders a post card with image attachments, choosing between one large image and a strip of up
 * to three thumbnails with a "+N" counter for extra images. convert runs the shared card binder,
 * loads URLs with Glide into the chosen views, and toggles which of the two layouts is visible.
 * Every image view's tap goes to showImagePreview, which packs all attachment URLs into ImageBean
 * objects and starts ImagePreviewActivity at the tapped index. Visibility is set again on each
 * bind because view holders are recycled between posts.
 */
package app.post.provider

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.modules.gallery.preview.ImagePreviewActivity
import app.community.ui.post.adapter.binder.PostCardBinder

class PostImageProvider(
    val callback: (PostsBean) -> Unit,
    val mViewModel: BaseCommentViewModel
) : BaseItemProvider<PostsBean>() {
    /**
     * The multi-type adapter routes items that report view type 1 to this provider.
     */
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.adapter_img_provider
    }

    /**
     * Builds the preview list from every attachment, not only the ones on screen, so i indexes
     * into post_file. The activity receives the list under IMAGE_INFO and the start position under
     * CURRENT_ITEM.
     */
    fun showImagePreview(item: PostsBean, i: Int) {

        val currentImageUrls = ArrayList<ImageBean>()

        item.post_file.forEach {
            val photoInfo = ImageBean()
            val locations = IntArray(2)
            photoInfo.imageViewX = locations[0]
            photoInfo.imageViewY =
                locations[1] - DeviceUtils.getStatuBarHeight(context)
            photoInfo.imgUrl = it.url
            photoInfo.storage_id = it.fileable_id
            currentImageUrls.add(photoInfo)
        }

        val mIntent = Intent(context, ImagePreviewActivity::class.java)
        val mBundle = Bundle()
        mBundle.putSerializable("IMAGE_INFO", currentImageUrls)
        mBundle.putInt("CURRENT_ITEM", i)
        mIntent.putExtras(mBundle)
        context.startActivity(mIntent)
    }

    override fun convert(helper: BaseViewHolder, item: PostsBean) {
        PostCardBinder().bindPostItem(context, item, helper, callback, mViewModel)
        val iv_content = helper.getView<ImageView>(R.id.iv_content)
        val iv_1 = helper.getView<ImageView>(R.id.iv_1)
        val iv_2 = helper.getView<ImageView>(R.id.iv_2)
        var iv_3 = helper.getView<ImageView>(R.id.iv_3)
        var tv_more_img = helper.getView<TextView>(R.id.tv_more_img)
        if (item.post_file != null) {
            // A single image fills iv_content, and the thumbnail strip ll_more_pic is hidden.
            if (item.post_file.size == 1) {
                Glide.with(context).load(item.post_file[0].url)
                    .placeholder(com.fenrerix.video.R.mipmap.ic_default_pic)
                    .error(com.fenrerix.video.R.mipmap.ic_default_pic)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(10)
                    ).into(iv_content)
                helper.setGone(R.id.iv_content, false)
                helper.setGone(R.id.ll_more_pic, true)

            } else if (item.post_file.size > 0) {

                // With two or more images, the first two always go to iv_1 and iv_2.
                Glide.with(context).load(item.post_file[0].url)
                    .placeholder(com.fenrerix.video.R.mipmap.ic_default_pic)
                    .error(com.fenrerix.video.R.mipmap.ic_default_pic)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(10)
                    ).into(iv_1);
                Glide.with(context).load(item.post_file[1].url)
                    .placeholder(com.fenrerix.video.R.mipmap.ic_default_pic)
                    .error(com.fenrerix.video.R.mipmap.ic_default_pic)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(10)
                    ).into(iv_2);
                // iv_3 is reset to invisible first, so a recycled holder that last showed three or
                // more images does not keep a stale third thumbnail. An invisible view still takes
                // up its layout space, unlike a gone one.
                helper.setVisible(R.id.iv_3, false)

                if (item.post_file.size == 3) {
                    Glide.with(context).load(item.post_file[2].url)
                        .placeholder(com.fenrerix.video.R.mipmap.ic_default_pic)
                        .error(com.fenrerix.video.R.mipmap.ic_default_pic)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(10)
                        ).into(iv_3)
                    helper.setVisible(R.id.iv_3, true)
                    helper.setGone(R.id.tv_more_img, true)

                } else if (item.post_file.size > 3) {
                    // With more than three images, the third thumbnail is shown with a counter for
                    // the rest; for example, 7 images gives "+4".
                    Glide.with(context).load(item.post_file[2].url)
                        .placeholder(com.fenrerix.video.R.mipmap.ic_default_pic)
                        .error(com.fenrerix.video.R.mipmap.ic_default_pic)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(10)
                        ).into(iv_3)
                    helper.setVisible(R.id.iv_3, true)
                    helper.setGone(R.id.tv_more_img, false)
                    tv_more_img.text = "+" + (item.post_file.size - 3)

                }else{
                    // With exactly two images, no counter is shown.
                    helper.setGone(R.id.tv_more_img, true)
                }

                helper.setGone(R.id.iv_content, true)
                helper.setGone(R.id.ll_more_pic, false)
            }

            iv_content.setOnClickListener { showImagePreview(item, 0) }
            iv_1.setOnClickListener { showImagePreview(item, 0) }
            iv_2.setOnClickListener { showImagePreview(item, 1) }
            iv_3.setOnClickListener { showImagePreview(item, 2) }
            // The counter opens the preview at index 2, the same as the third thumbnail. These
            // listeners are attached only when post_file is not null.
            tv_more_img.setOnClickListener { showImagePreview(item, 2) }
        }
            // A null or empty list hides both layouts. This runs after the block above, which sets
            // no visibility at all for an empty list.
            if (item.post_file==null||item.post_file.isEmpty()){
                helper.setGone(R.id.iv_content, true)
                helper.setGone(R.id.ll_more_pic, true)

            }





    }


}
