/*
 * Shows AdBean.Product entries as soft_device_list_item rows with name, description, discount
 * price and the first product image in a light-gray stroked frame. Tapping the row or the price
 * opens the product's URL in CustomWEBActivity, or a fixed shop page when the product has no URL.
 * Each bind stores the row's context in a field, and the click listener reads it back through
 * contextOf when the click happens.
 */
package com.renvenix.diagnose.activity.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.data.beans.AdBean;
import com.us.evtavo.R;
import com.evratix.baseproject.impl.imageloader.glide.transformation.GlideStokeTransform;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import java.util.ArrayList;

public class DeviceAdapter extends BaseQuickAdapter<AdBean.Product, BaseViewHolder> {
    /**
     * Overwritten on every convert call, so it holds the context of the row bound most recently.
     * It is null until the first bind.
     */
    private Context itemContext;

    public DeviceAdapter() {
        super(R.layout.soft_device_list_item, new ArrayList<>());

    }

    @Override
    public void convert(final BaseViewHolder helper, final AdBean.Product item) {
        itemContext = helper.itemView.getContext();
        if (item != null) {
            helper.setText(R.id.shop_name, item.getName());
            helper.setText(R.id.shop_detail, item.getDescribe());
            // The discount price is converted with toString, so it must be non-null for any
            // product bound here.
            SpannableStringUtil.setUpMoneyText(helper.getView(R.id.pice), item.getDiscount_price().toString());
            ImageView itemImg = helper.getView(R.id.icon_bg);
            // No image is loaded when the list is null or empty, so a recycled ImageView is cleared
            // and shows the default image.
            if (item.getProduct_img() != null && item.getProduct_img().size() > 0) {
                // Only the first image is used. The placeholder and the error image are the same
                // default shape, so a failed load looks the same as an empty slot.
                Glide.with(itemContext).
                        load(item.getProduct_img().get(0)).
                        diskCacheStrategy(DiskCacheStrategy.DATA).
                        dontAnimate().
                        transform(new GlideStokeTransform(itemContext, 1, Color.LTGRAY)).
                        centerCrop().
                        placeholder(com.zenmeno.core.R.drawable.shape_default_image).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        error(com.zenmeno.core.R.drawable.shape_default_image).
                        into(itemImg);
            } else {
                Glide.with(itemContext).clear(itemImg);
                itemImg.setImageResource(com.zenmeno.core.R.drawable.shape_default_image);
            }
        }
        // A new listener is made on each bind so that it captures this row's item. The same
        // instance is shared by the whole row and the price view.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productUrl;
                // A null item, or a null or empty URL, falls back to the shop home page.
                if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                    productUrl = item.getUrl();
                } else {
                    productUrl = "https://www.shop.example/";
                }
                CustomWEBActivity.startWeb(contextOf(DeviceAdapter.this), productUrl, "");
            }
        };
        helper.itemView.setOnClickListener(onClickListener);
        helper.getView(R.id.pice).setOnClickListener(onClickListener);
    }

    /**
     * Static accessor that the anonymous listener uses to reach the stored context. It returns
     * whatever context the latest convert stored.
     */
    public static Context contextOf(DeviceAdapter deviceAdapter) {
        return deviceAdapter.itemContext;
    }
}
