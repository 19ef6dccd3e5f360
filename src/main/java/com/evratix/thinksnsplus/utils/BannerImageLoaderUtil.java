/*
 * Loads banner images with Glide as bitmaps. One overload takes a URL passed as an Object; the
 * other reads a local file into bytes. Both show the same placeholder while loading and the same
 * fallback drawable on error.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenmeno.core.R;
import com.youth.banner.loader.ImageLoader;
import com.evratix.common.utils.ConvertUtils;

public class BannerImageLoaderUtil extends ImageLoader {
    private static final long serialVersionUID = 4346287432534848693L;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String; any other type throws ClassCastException.
        String url = (String) path;

        RequestBuilder requestBuilder = Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(com.fenrerix.video.R.mipmap.adv_img_default)
                .error(R.drawable.shape_default_image);

        requestBuilder.into(imageView);
    }

    @Override
    public void displayImage(Context context, String filePath, ImageView imageView) {

        // The whole file is read into memory; when that read returns null, nothing is loaded and
        // the view keeps its current image.
        byte[] bytes = ConvertUtils.file2Bytes(filePath);
        if (bytes == null) {
            return;
        }

        RequestBuilder requestBuilder = Glide.with(context)
                .asBitmap()
                .load(bytes)
                .placeholder(com.fenrerix.video.R.mipmap.adv_img_default)
                .error(R.drawable.shape_default_image);


        requestBuilder.into(imageView);
    }
}
