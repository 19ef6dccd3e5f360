/*
 * Shows a user's photos as a three-column grid of square cells and opens a full-screen preview
 * when one is tapped. The constructor computes the cell size once from the screen width minus
 * twice margin_10. convert then sizes each cell, marks GIF and long images, and loads the file
 * with Glide. It also subscribes a one-second throttled click on the cell container. On a click,
 * openImagePreview turns every non-null item into an ImageBean with payment, size and on-screen
 * position data, then starts ImagePreviewActivity at the tapped position.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jakewharton.rxbinding4.view.RxView;
import com.us.evtavo.R;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.Toll;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.modules.gallery.preview.ImagePreviewActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public class PersonalPhotoAdapter extends CommonAdapter<DynamicDetailBeanV2.ImagesBean> {
    public static final int DEFAULT_WIDTH = 280;
    public static final int DEFAULT_HEIGHT = 360;
    private final int horizontalPadding;
    public int itemSize;
    public int availableWidth;
    private int statusBarHeight;

    public PersonalPhotoAdapter(Context context, List<DynamicDetailBeanV2.ImagesBean> datas) {
        super(context, R.layout.item_personal_photos, datas);
        // For example, margin_10 resolving to 30 px gives a padding of 60.
        horizontalPadding = context.getResources().getDimensionPixelSize(com.fenrerix.video.R.dimen.margin_10) * 2;
        availableWidth = DeviceUtils.getScreenWidth(context) - horizontalPadding;
        // With a 1080 px screen and 60 px padding this is 1020 / 3 = 340. Integer division drops
        // any remainder, so 1000 / 3 gives 333.
        itemSize = (availableWidth) / 3;
        // Read once here and later subtracted from window y so preview coordinates are measured
        // from below the status bar.
        statusBarHeight = DeviceUtils.getStatuBarHeight(context);
    }

    @Override
    public void convert(com.evratix.baseproject.recyclerview.base.ViewHolder holder, DynamicDetailBeanV2.ImagesBean imagesBean, int position) {

        FilterImageView imageView = holder.getView(R.id.iv_personal_img);
        android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Width and height both take itemSize, so every cell is square.
        int width = itemSize;
        params.width = width;
        params.height = width;

        imageView.setLayoutParams(params);
        boolean isImageGif = ImageUtils.imageIsGif(imagesBean.getImgMimeType());
        imageView.setIshowGifTag(isImageGif);
        // Only GIF cells are registered with the holder through addGifView.
        if (isImageGif) {
            holder.addGifView(imageView);
        }
        imageView.showLongImageTag(imagesBean.hasLongImage());

        // override decodes at the cell's pixel size. When two diskCacheStrategy calls are chained,
        // Glide keeps the later one, ALL.
        Glide.with(mContext)
                .load(imagesBean.getFilename()).override(params.width, params.height)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .placeholder(com.zenmeno.core.R.drawable.shape_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new DrawableImageViewTarget(imageView));
        // throttleFirst passes the first click in each one-second window and drops the rest, which
        // stops a double tap from opening two previews.
        RxView.clicks(holder.getView(R.id.ll_img_container))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onItemClicked(position, imageView, aVoid));
    }

    private void onItemClicked(final int position, final FilterImageView imageView, Unit aVoid) {
        openImagePreview(position, imageView);
    }

    private void openImagePreview(int position, ImageView imageView) {
        // With no data there is nothing to preview, so no activity starts.
        if (mDatas == null || mDatas.isEmpty()) {
            return;
        }
        List<ImageBean> imageInfoBean = new ArrayList<>();
        List<AnimationRectBean> mItemRect = new ArrayList<>();
        // Null entries are skipped, so the preview list can be shorter than mDatas.
        for (int i = 0; i < mDatas.size(); i++) {
            DynamicDetailBeanV2.ImagesBean data = mDatas.get(i);
            if (data != null) {
                ImageBean imageBean = new ImageBean();

                // Copies the item's payment state so the preview can tell paid from unpaid images.
                Toll toll = new Toll();
                toll.setPaid(data.isPaid());
                toll.setToll_money(data.getAmount());
                toll.setToll_type_string(data.getType());
                toll.setPaid_node(data.getPaid_node());
                imageBean.setToll(toll);

                imageBean.setListCacheUrl(data.getGlideUrl());
                imageBean.setDynamicPosition(position);
                imageBean.setFeed_id(data.getFeed_id());
                imageBean.setWidth(data.getWidth());
                imageBean.setHeight(data.getHeight());
                // The id goes through its decimal string, so an id outside int range throws
                // NumberFormatException.
                imageBean.setStorage_id(Integer.parseInt(String.valueOf(data.getId())));
                imageBean.setImgMimeType(data.getImgMimeType());
                // The clicked view's position is used for every entry. For example, window y 400
                // with a 72 px status bar stores 328.
                final int[] location = new int[2];
                imageView.getLocationInWindow(location);
                imageBean.imageViewX = location[0];
                imageBean.imageViewY = location[1] - statusBarHeight;
                // The full-size URL is the personal image path with the storage id appended.
                imageBean.setImgUrl(ApiConfig.PERSONAL_IMG_PATH_V2 + imageBean.getStorage_id());
                imageInfoBean.add(imageBean);
                mItemRect.add(AnimationRectBean.buildFromImageView(imageView));
            }
        }

        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so this cast holds for the list built above.
        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfoBean);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        // overridePendingTransition(0, 0) turns off the default activity animation, and the cast
        // needs getContext() to be an Activity or it throws ClassCastException.
        getContext().startActivity(intent);
        ((Activity) getContext()).overridePendingTransition(0, 0);
    }

    public OnImageClickListener imageClickListener;

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }


    public interface OnImageClickListener {
        public void onImageClick(ViewHolder holder, DynamicDetailBeanV2.ImagesBean imageBean, int position, ImageView imageView);
    }
}
