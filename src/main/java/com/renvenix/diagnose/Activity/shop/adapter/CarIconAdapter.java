/*
 * Binds X431PadDtoSoft items into pay_order_car_list_item rows. Software items (shopType 0) get a
 * text or background icon, a version and size line and a price, and other items get a Glide-loaded
 * picture and a quantity. After that branch, demo mode and the all-soft-pay flag overwrite parts
 * of what it set, so the order of the later blocks decides what a row shows. The static helpers
 * format prices to two decimals, with or without a dollar sign.
 */
package com.renvenix.diagnose.activity.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.us.evtavo.R;
import com.evratix.baseproject.utils.SpannableStringUtil;

import app.config2.DiagnoseUtils;
import app.diag.datastream.DeviceTypeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CarIconAdapter extends BaseQuickAdapter<X431PadDtoSoft, BaseViewHolder> {
    public CarIconAdapter() {
        super(R.layout.pay_order_car_list_item, new ArrayList<>());
    }
    /**
     * 格式化价格
     */
    public static String formatPriceWithSymbol(double price) {
        // "#0" keeps at least one integer digit and ".00" forces two decimals, so 0.5 becomes
        // "$0.50".
        DecimalFormat df = new DecimalFormat("$#0.00");
        return df.format(price);
    }

    public static String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(price);
    }

    @Override
    public void convert(final BaseViewHolder helper, final X431PadDtoSoft item) {
        if (item.shopType == 0) {
            helper.setGone(R.id.icon_name, false);
            helper.setGone(R.id.icon_img, true);
            // For RESET packages the icon is a mipmap whose name is the package ID lowercased with
            // "_sf" removed, so "RESET_OIL_SF" looks up "reset_oil". Any exception while setting
            // it is printed and ignored.
            if (item.getSoftPackageID().startsWith("RESET")) {
                helper.setText(R.id.icon_name,"");
                int i = this.getContext().getResources().getIdentifier(item.getSoftPackageID().toLowerCase().replaceAll("_sf", ""), "mipmap", getContext().getPackageName());
                try {
                    helper.setBackgroundResource(R.id.icon_name, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The first character of the software name is drawn as white-to-translucent
                // gradient text on the red car icon, so the name must not be empty.
                CharSequence content = SpannableStringUtil.getLinearGradientFontText(item.getSoftName().substring(0, 1), this.getContext().getColor(com.zenmeno.core.R.color.white), this.getContext().getColor(com.fenrerix.video.R.color.color_80ffffff));
                helper.setText(R.id.icon_name, content);
                helper.setBackgroundResource(R.id.icon_name, com.fenrerix.video.R.mipmap.car_icon_red);
            }
            // Demo mode replaces whichever icon the branches above chose with a "T" on the red
            // background.
            if (DeviceTypeUtils.isDemoMode()) {
                helper.setText(R.id.icon_name, "T");
                helper.setBackgroundResource(R.id.icon_name, com.fenrerix.video.R.mipmap.car_icon_red);
            }

            helper.setText(R.id.version_code, DeviceTypeUtils.isDemoMode() ? "" : item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));

            // The price is passed without the symbol, together with the two size arguments that
            // setUpMoneyText expects.
            SpannableStringUtil.setUpMoneyText(helper.getView(com.us.thinkcarpro.R.id.price), formatPrice(item.getPrice()), 12, 17);
        } else {
            // 非软件商品：显示图片和数量
            helper.setGone(R.id.free_time, true);
            helper.setVisible(R.id.icon_name, false);
            helper.setGone(R.id.icon_img, false);
            helper.setText(R.id.version_code, "x" + item.shopnum);
            Glide.with(this.getContext()).load(item.icon).into((ImageView) helper.getView(R.id.icon_img));
        }
        // Visibility is set in both directions because recycled rows keep the state of their
        // earlier item.
        if (DeviceTypeUtils.isDemoMode()) {
            helper.setVisible(com.us.thinkcarpro.R.id.price,false);
        } else {
            helper.setVisible(com.us.thinkcarpro.R.id.price,true);
        }


        // Runs after both branches, so for all-soft-pay it overrides the version line with the
        // one-year text and shows the fixed all-soft-pay image even for software items.
        if (DeviceTypeUtils.isAllSoftPay()) {
            helper.setText(R.id.version_code, com.fenrerix.video.R.string.one_year);
            helper.setGone(R.id.icon_img, false);
            helper.setVisible(R.id.icon_name, false);
            helper.setImageResource(R.id.icon_img, com.fenrerix.video.R.mipmap.all_soft_pay);
        }
        helper.setText(R.id.name, item.getSoftName());

        // The selection box is hidden for every row.
        helper.setGone(R.id.seleteBox, true);
    }


}
