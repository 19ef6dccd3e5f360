package com.evratix.thinksnsplus.utils;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.evratix.baseproject.R;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.evratix.baseproject.config.ApiConfig;

import java.util.Locale;

/** Image helpers of the community screens: user head pictures and gif detection. */
public class ImageUtils {

    /** Loads the user's avatar round into the view and shows the certification badge when the user has one. */
    public static void loadCircleUserHeadPic(UserInfoBean user, UserAvatarView view) {
        String url = user == null || user.getAvatar() == null ? null : user.getAvatar().getUrl();
        Glide.with(view.getContext()).load(url).transform(new CircleCrop())
                .placeholder(R.drawable.shape_default_image_circle).error(R.drawable.shape_default_image_circle)
                .into(view.getIvAvatar());
        String badge = user == null || user.getVerified() == null ? null : user.getVerified().getIcon();
        if (TextUtils.isEmpty(badge)) {
            view.getIvVerify().setVisibility(android.view.View.GONE);
        } else {
            view.getIvVerify().setVisibility(android.view.View.VISIBLE);
            Glide.with(view.getContext()).load(badge).into(view.getIvVerify());
        }
    }

    /** The url of the image resized by the image server to w x h at the given quality (w, h, q query parameters). */
    public static String imagePathConvertV2(String url, int w, int h, int quality) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + w + "&h=" + h + "&q=" + quality;
    }

    /** Whether the url names a gif file (query string ignored). */
    public static boolean isGif(String url) {
        if (url == null) {
            return false;
        }
        int q = url.indexOf('?');
        return (q < 0 ? url : url.substring(0, q)).toLowerCase(Locale.US).endsWith(".gif");
    }

    /** Whether the mime type is a gif's. */
    public static boolean imageIsGif(String mimeType) {
        return mimeType != null && mimeType.toLowerCase(Locale.US).contains("gif");
    }

    /** Width of the image area of a feed or a photo page: the screen less the list's side margins (10 dp each). */
    public static int getmImageContainerWith() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels - Math.round(20 * dm.density);
    }

    /** Gap between two images of a grid (2 dp). */
    public static int getmDiverwith() {
        return Math.round(2 * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Highest an image is shown: four thirds of the image area's width. */
    public static int getmImageMaxHeight() {
        return getmImageContainerWith() * 4 / 3;
    }

    /** An image more than three times as high as it is wide is a long image (shown cut, with a tag). */
    public static boolean isLongImage(int height, float width) {
        return width > 0 && height / width > 3;
    }

    /**
     * The url of a stored image (by storage id) resized by the server to w x h at quality part, with the
     * user's token so that a bought image can be read; canLook false asks the locked image (w and h 0).
     */
    public static GlideUrl imagePathConvertV2(boolean canLook, int storageId, int w, int h, int part, String token) {
        String url = imagePathConvertV2(ApiConfig.PERSONAL_IMG_PATH_V2 + storageId, w, h, part);
        return new GlideUrl(canLook && token != null ? url + "&token=" + token : url);
    }
}
