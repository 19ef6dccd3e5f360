/*
 * Glide-based image loader for the shop home banner. Each item is an advertisement whose first
 * image is loaded into a plain ImageView. Tapping the image records statistics and opens the
 * advertised URL in a web screen.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvenix.data.beans.AdBean;
import com.zenmeno.core.R;
import com.youth.banner.loader.ImageLoader;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import com.renvenix.framework.cache.PreferenceHelper;
import app.lorvilix.CenteredBitmapDrawable;

public class ShopMainBannerLoader extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        final AdBean.Advertising ad = (AdBean.Advertising) path;
        // Returns early, leaving the view unchanged, when the ad is null, has no images, or its
        // first image URL is empty.
        if (ad == null || ad.getImg().size() <= 0 || TextUtils.isEmpty(ad.getImg().get(0))) {
            return;
        }
        String img = ad.getImg().get(0);

        RequestBuilder<? extends Drawable> mBuilder;
        // GIF URLs are requested with asGif so they animate, and other URLs load as ordinary
        // drawables.
        if (ImageUtils.isGif(img)) {
            mBuilder = Glide.with(context)
                    .asGif()
                    .load(img);
        } else {
            mBuilder = Glide.with(context).load(img);
        }
        // A centered default picture shows while loading and a shape drawable shows on failure.
        // ALL keeps both the original and the transformed images in the disk cache.
        mBuilder.placeholder(new CenteredBitmapDrawable(imageView.getResources(), com.fenrerix.video.R.mipmap.adv_img_default))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(com.zenmeno.core.R.drawable.shape_default_image)
                .into(imageView);

        // The listener captures this ad, so each banner page opens its own URL.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计店铺首页banner图的点击量
                StatisticsUtils.click("key_shop_ad");


                String url = ad.getUrl();
                MessageBean messageBean=new MessageBean();
                messageBean.setName(url);
                messageBean.setStatus("");
                messageBean.setErrorMsg("");
                messageBean.setVin("");
                // This second event carries the target URL in the name field and leaves the other
                // fields empty.
                StatisticsUtils.click("key_store_advert",messageBean);
                String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
                // The serial number saved in preferences and the ad's route type are passed along
                // with the URL.
                CustomWEBActivity.launchWithSerial(imageView.getContext(), url,serialNo,ad.getRoute_type());//跳转至banner指定的界面
            }
        });
    }

    /**
     * Plain string paths are ignored, so only advertisement objects get drawn.
     */
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {

    }


}
