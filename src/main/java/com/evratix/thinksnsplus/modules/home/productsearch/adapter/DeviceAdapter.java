/*
 * Binds DeviceInfo search results into rows of the soft_device_item layout. Each row shows the
 * name styled by CommonUtil.getSpannable using the shared static SearchKeywords.keyword and the
 * theme color, along with the description, the price and an icon. convert hands each row to
 * bindDeviceInfo, which reads the icon's width and height from its URL query, turns them into a
 * target width for a fixed height, and loads the image with Glide. Tapping a row opens
 * ShopSoftListActivity with flag 4 and the row's item.
 */
package com.evratix.thinksnsplus.modules.home.productsearch.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.data.beans.DeviceInfo;
import com.renvenix.diagnose.activity.shop.ShopSoftListActivity;
import com.us.evtavo.R;
import com.evratix.baseproject.impl.imageloader.glide.transformation.GlideStokeTransform;
import com.evratix.baseproject.utils.CommonUtil;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import app.di.component.SearchKeywords;

import java.util.ArrayList;

public class DeviceAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder>{

    /**
     * Starts with an empty list; rows appear only once data is given to the adapter.
     */
    public DeviceAdapter() {
        super(R.layout.soft_device_item,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfo item) {
        bindDeviceInfo(helper,item);

    }

    /**
     * Protected so subclasses can reuse the row binding; a null item skips every field but still
     * gets the click listener.
     */
    protected void bindDeviceInfo(BaseViewHolder holder, DeviceInfo item){
        if (item!=null){
            // Read at bind time, so a row shows whatever keyword was current when it was last
            // bound.
            String keyword = SearchKeywords.keyword;
            Spannable spannable = CommonUtil.getSpannable(AppApplication.getContext(), item.getSoft_name(), keyword, com.fenrerix.video.R.color.themeColor);
            holder.setText(R.id.shop_name, spannable);

            holder.setText(R.id.shop_detail,item.getDesc());
            SpannableStringUtil.setUpMoneyText((TextView) holder.getView(R.id.pice),item.getPay_price());
            // Fixed target height in pixels for the icon; the width is derived from it below.
            int maxW = getContext().getResources().getDimensionPixelSize(com.fenrerix.video.R.dimen.dp_120);
            int w = 0;
            int h = 0;
            // Despite the name, this ends up holding a width in pixels, not a ratio.
            int widthToHeightRatio = 0;
            // the icon url carries its size as the first two query parameters
            String[] split = item.getIcon_url().split("\\?");
            if (split != null) {
                // The first query parameter must be the width and the second the height, each as
                // name=integer. Only the part after '=' is parsed, and a missing or non-integer
                // value leaves the width at 0.
                try {
                    String[] split1 = split[1].split("&");
                    String[] w1 = split1[0].split("=");
                    w = Integer.parseInt(w1[1]);
                    String[] h1 = split1[1].split("=");
                    h = Integer.parseInt(h1[1]);
                } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                    w = 0;
                    h = 0;
                }
                // Keeps the icon's aspect at height maxW. For example, a 200x100 icon with maxW
                // 360 gives (200*360)/100 = 720. Multiplying before dividing keeps integer
                // precision, and a zero height is never divided by.
                if (w != 0 && h != 0) {
                    widthToHeightRatio = (w * maxW) / h;
                }
            }else {
                widthToHeightRatio = 0;
            }
            // The builder keeps the last disk cache strategy set, so ALL applies here rather than
            // DATA.
            Glide.with(getContext())
                    .load(item.getIcon_url())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .transform(new GlideStokeTransform(getContext(),1,Color.LTGRAY))
                    .override(widthToHeightRatio,maxW)
                    .centerCrop()
                    .placeholder(com.zenmeno.core.R.drawable.shape_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(com.zenmeno.core.R.drawable.shape_default_image)
                    .into(new GlideDrawableImageViewTarget((ImageView) holder.getView(R.id.icon_bg),0));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener captures this bind's item and replaces any earlier
                // listener on a recycled view, so a tap passes the row's current item.
                getContext().startActivity(new Intent(getContext(), ShopSoftListActivity.class).putExtra("flag", 4).putExtra("data", item));
            }
        });
    }
}
