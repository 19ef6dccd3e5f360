/*
 * Shows post images through Glide and opens a full-screen preview when one is tapped. Each tap
 * builds a new list of ImageBean entries from every item in the adapter's data, not just the
 * tapped one. It passes that list and the tapped index to ImagePreviewActivity in a Bundle, under
 * the keys IMAGE_INFO and CURRENT_ITEM.
 */
package com.evratix.thinksnsplus.community.adapter

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.data.beans.community.PostFileBean
import com.evratix.thinksnsplus.modules.gallery.preview.ImagePreviewActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImageAdapter(data: MutableList<PostFileBean>) :
    BaseQuickAdapter<PostFileBean, BaseViewHolder>(R.layout.item_image, data) {

    override fun convert(holder: BaseViewHolder, item: PostFileBean) {
        val img = holder.getView<ImageView>(R.id.iv_image)
        // The default picture shows while loading and on failure; each image is center-cropped and
        // then given rounded corners of radius 10 pixels.
        Glide.with(context).load(item.url)
            .placeholder(com.fenrerix.video.R.mipmap.ic_default_pic)
            .error(com.fenrerix.video.R.mipmap.ic_default_pic)
            .transform(CenterCrop(), RoundedCorners(10))
            .into(img)
        img.setOnClickListener {
            // The position is looked up in the data list when the click happens, not when the row
            // is bound.
            openImagePreview(getItemPosition(item))
        }
    }

    //查看大图
    private fun openImagePreview(imgPosition: Int) {
        val mImageInfo = ArrayList<ImageBean>()
        // Each item gets exactly one ImageBean, in order, so the preview list matches adapter
        // positions and imgPosition selects the tapped image.
        for (info in data) {
            val imageBean = ImageBean()
            val locations = IntArray(2)
            imageBean.imageViewX =  locations[0]
            // Y is shifted up by the status bar height.
            imageBean.imageViewY =  (locations[1] - DeviceUtils.getStatuBarHeight(context))
            imageBean.imgUrl =  info.url
            imageBean.storage_id =  info.fileable_id
            mImageInfo.add(imageBean)
        }
        val intent = Intent(context, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        // The whole ArrayList goes into the extras as a single Serializable value.
        bundle.putSerializable(
            "IMAGE_INFO", mImageInfo
        )
        bundle.putInt("CURRENT_ITEM", imgPosition)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

}
