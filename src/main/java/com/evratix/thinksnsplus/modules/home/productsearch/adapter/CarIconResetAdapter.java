/*
 * Binds each CarIcon into a row of shop_reset_item. The row gets an icon found by the item's
 * lowercased soft package id among the app's mipmap resources, and a name with the current search
 * keyword highlighted. It also gets a price label chosen by expiry, purchase and free state, and a
 * click that opens the software detail route. The only shared state it reads is the static
 * SearchKeywords.keyword, so rows bound before and after a keyword change can highlight
 * differently.
 */
package com.evratix.thinksnsplus.modules.home.productsearch.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.us.evtavo.R;
import com.evratix.baseproject.utils.CommonUtil;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.base.BaseApplication;

import app.config2.StringUtils2;
import app.di.component.SearchKeywords;

import java.util.ArrayList;

public class CarIconResetAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {
    /**
     * Application package name, read once in the constructor and used to turn drawable names into
     * mipmap resource ids.
     */
    private String packageName;

    public CarIconResetAdapter(Activity context) {
        super(R.layout.shop_reset_item, new ArrayList<>());
        packageName = BaseApplication.getContext().getPackageName();
    }

    @Override
    public void convert(BaseViewHolder helper, final CarIcon item) {
        if (item == null) {
            return;
        }
        // A null soft package id throws a NullPointerException on the next line, because
        // toLowerCase is called on it directly.
        String softPackageId = item.getSoftPackageId();
        softPackageId = softPackageId.toLowerCase();
        int id = helper.itemView.getContext().getResources().getIdentifier(softPackageId, "mipmap", packageName);
        helper.setImageResource(R.id.icon, id + 1);
        String charSequence = SearchKeywords.keyword;
        // An empty or null keyword skips highlighting and shows the plain name.
        if (!TextUtils.isEmpty(charSequence)) {
            helper.setText(R.id.car_name, CommonUtil.getSpannable(BaseApplication.getContext(), item.getName(), charSequence, R.color.themeColor));
        } else {
            helper.setText(R.id.car_name, item.getName());
        }

        if (item.isExpired()) {
            //已过期
            helper.setGone(R.id.price, false);
            if (item.getIsFree() == 1) {
                //免费
                helper.setText(R.id.price, R.string.free);
            } else {
                helper.setBackgroundResource(R.id.price, R.drawable.shape_button_corner_grey_4_bg);
                helper.setText(R.id.price, R.string.soft_renew);
            }
        } else if (!StringUtils2.isEmpty(item.getIsPurchased()) && item.getIsPurchased().equals("1")) {
            //已购买
            if (item.getIsFree() == 1) {
                //免费
                helper.setText(R.id.price, R.string.free);
            } else {
                helper.setText(R.id.price, R.string.soft_open);
            }
        } else {
            //未购买
            if (StringUtils2.isEmpty(item.getPrice())) {
                helper.setGone(R.id.price, true);
            } else {
                SpannableStringUtil.setUpMoneyText((TextView) helper.getView(R.id.price), item.getPrice());
                helper.setGone(R.id.price, false);
            }
        }
        // This runs after every branch above, so the price view ends up gone for each item,
        // whatever text or background the branches gave it.
        helper.setGone(R.id.price, true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail route with flag 1 and passes the whole item as a Serializable
                // extra under "car".
                ARouter.getInstance().build("/soft/detail").withInt("flag", 1).withSerializable("car",item).navigation();
            }
        });

    }

}
