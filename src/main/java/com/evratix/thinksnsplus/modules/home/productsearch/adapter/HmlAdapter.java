/*
 * Binds each CarIcon into a row of shop_hml_item for a nested list inside one search section. The
 * row shows a price label chosen by expiry, purchase, free and price state, and the name with the
 * search keyword highlighted. It also shows a first-letter badge whose text color and image cycle
 * through five styles by row position, and a version and size line. Taps on the price label and on
 * the whole row share one listener, which records a statistics click event and then opens the
 * software detail route.
 */
package com.evratix.thinksnsplus.modules.home.productsearch.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.zenmeno.core.R;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.CommonUtil;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.base.BaseApplication;

import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import app.di.component.SearchKeywords;

import java.util.ArrayList;

public class HmlAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {
    public int[] iconBackgrounds = {R.drawable.shape_car_icon_red, R.drawable.shape_car_icon_org, R.drawable.shape_car_icon_blue};
    /**
     * Activity passed to the constructor; getColor resolves colors through it, so every
     * transparent price background depends on it.
     */
    private Context context;

    public HmlAdapter(Activity context) {
        super(R.layout.shop_hml_item, new ArrayList<>());
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, final CarIcon item) {

        // Every price branch below shows the price with the text and background of its state.
        if (item.isExpired()) {
            //已过期
            helper.setGone(R.id.price, false);
            // Expired items stay visible: a free one shows the free label on a transparent
            // background, a paid one shows the renew label on a grey rounded background.
            if (item.getIsFree() == 1) {
                //免费
                helper.setBackgroundColor(R.id.price,getColor(R.color.transparent));
                helper.setText(R.id.price, R.string.free);
            } else {
                helper.setBackgroundResource(R.id.price, R.drawable.shape_button_corner_grey_4_bg);
                helper.setText(R.id.price, R.string.soft_renew);
            }
        } else if (!StringUtils2.isEmpty(item.getIsPurchased()) && item.getIsPurchased().equals("1")) {
            //已购买
            helper.setGone(R.id.price, false);
            // Purchased means getIsPurchased equals the string "1". A free purchased item shows
            // the free label, a paid one shows the open label on the grey background.
            if (item.getIsFree() == 1) {
                //免费
                helper.setBackgroundColor(R.id.price,getColor(R.color.transparent));
                helper.setText(R.id.price, R.string.free);
            } else {
                helper.setBackgroundResource(R.id.price, R.drawable.shape_button_corner_grey_4_bg);
                helper.setText(R.id.price, R.string.soft_open);
            }
        } else {

            // Clears any grey background that a recycled view kept from an expired or purchased
            // row before the not-purchased cases are drawn.
            helper.setBackgroundColor(R.id.price,getColor(R.color.transparent));
            //未购买
            if (StringUtils2.isEmpty(item.getPrice())) {
                // With no price, the label falls back to the open text on the grey background, the
                // same look as a purchased paid item.
                helper.setBackgroundResource(R.id.price, R.drawable.shape_button_corner_grey_4_bg);
                helper.setText(R.id.price, BaseApplication.getContext().getString(R.string.soft_open));
                helper.setGone(R.id.price, false);
            } else {
                SpannableStringUtil.setUpMoneyText((TextView) helper.getView(R.id.price), item.getPrice());
                helper.setGone(R.id.price, false);
            }
        }


        String charSequence = SearchKeywords.keyword;
        if (!TextUtils.isEmpty(charSequence)) {
            helper.setText(R.id.name, CommonUtil.getSpannable(BaseApplication.getContext(), item.getName(), charSequence, R.color.themeColor));
        } else {
            helper.setText(R.id.name ,item.getName());
        }
        // Only names longer than one character set the badge letter; a one-character name leaves
        // whatever text the recycled view last held.
        if (item.getName().length()>1 ) {
            helper.setText(R.id.icon_name, item.getName().substring(0, 1));
        }
        // Picks one of five badge styles from the row's layout position, so the styles repeat
        // every five rows. For example, position 7 gives 7 % 5 = 2, which selects the third color
        // and ic_hml_three.
        int pos = helper.getLayoutPosition() % 5;
        switch (pos) {

            case 0:
                helper.setTextColor(R.id.icon_name, Color.parseColor("#3296DF"));
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_hml_one);
                break;
            case 1:
                helper.setTextColor(R.id.icon_name, Color.parseColor("#E7800E"));
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_hml_two);
                break;
            case 2:
                helper.setTextColor(R.id.icon_name, Color.parseColor("#22219C"));
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_hml_three);
                break;
            case 3:
                helper.setTextColor(R.id.icon_name, Color.parseColor("#F2BD1D"));
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_hml_four);
                break;
            case 4:
                helper.setTextColor(R.id.icon_name, Color.parseColor("#B33033"));
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_hml_five);
                break;
        }

        helper.setText(R.id.version_code, item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));

        View.OnClickListener detailClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Records a click under "key_store_maintenance_software" with the item name
                    // and empty vin, error and status fields, then navigates.
                    MessageBean messageBean = new MessageBean();
                    messageBean.setName(item.getName());
                    messageBean.setVin("");
                    messageBean.setErrorMsg("");
                    messageBean.setStatus("");
                    StatisticsUtils.click("key_store_maintenance_software", messageBean);

                ARouter.getInstance().build("/soft/detail").withInt("flag", 1).withSerializable("car", item).navigation();
            }
        };
        helper.getView(R.id.price).setOnClickListener(detailClickListener);
        // The row container id comes from the com.us.evtavo R class, while the other ids here come
        // from com.zenmeno.core.R.
        helper.getView(com.us.evtavo.R.id.cl_item).setOnClickListener(detailClickListener);

    }

    public int getColor(int rid) {
        return context.getResources().getColor(rid);
    }
}
