/*
 * Helpers for renewing car software. One shows a promotion popup when the current serial has car
 * icons, and the other converts CarIcon entries into X431PadDtoSoft items.
 */
package com.evratix.thinksnsplus.utils;

import android.app.Activity;
import android.content.Intent;

import com.renvenix.diagnose.activity.member.MemberActivity;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.thinksnsplus.widget.popwindow.PayPromotionPopupWindow;

import app.ui.nav.activity.ActivityStarter;
import com.renvenix.framework.cache.PreferenceHelper;
import app.diag.soft.SoftDataManager;

import java.util.ArrayList;
import java.util.List;

/** 2代车工具
 * 
 */
public  class Diag2RenewUtil {
    public static final int IS_HOME_SHOW = 0;
    public  static final int IS_CLICK_SOFT_SHOW = 1;

    /**
     * 当前序列号有车型软件时弹出续订提示，点击续订跳转会员页面
     */
    public static void showDiag2RenewDialog(Activity mActivity) {
        String mSnCode = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        // The returned list is used directly, so getCarIcons must not return null; an empty list
        // means no popup is shown.
        List<CarIcon> mCarIcon = SoftDataManager.getInstance().getCarIcons(mSnCode);
        if(mCarIcon.isEmpty()){
            return;
        }
        CarIcon firstIcon = mCarIcon.get(0);

        //创建pop
        PayPromotionPopupWindow payPromotionPopupWindow = new PayPromotionPopupWindow(mActivity);
        payPromotionPopupWindow.setOnClickListener(new PayPromotionPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int way) {
                // Choice 0 opens the member page, and any other value only dismisses the popup.
                if(0 == way) {
                    Intent intent = new Intent(mActivity, MemberActivity.class);
                    ActivityStarter.startActivity(intent);
                } else {
                    payPromotionPopupWindow.dismiss();
                }
            }
        });
        payPromotionPopupWindow.show();
    }
    /**
     * 簇列表转换成列表数据
     */
    public static List<X431PadDtoSoft> toConver(List<CarIcon> resetSoftAll) {
        List<X431PadDtoSoft> list = new ArrayList<>();
        // The output keeps the input order, with one item per icon.
        for (int i = 0; i < resetSoftAll.size(); i++) {
            CarIcon CarIcon = resetSoftAll.get(i);
            X431PadDtoSoft soft = new X431PadDtoSoft();
            soft.setSoftName(CarIcon.getName());
            soft.setSku(CarIcon.getSku());
            // The price string is parsed with Double.parseDouble, so a null or non-numeric price
            // throws and aborts the whole conversion; the same parsed value, for example 19.9 from
            // "19.9", also fills orPrice.
            soft.setPrice(Double.parseDouble(CarIcon.getPrice()));
            soft.setFileSize(CarIcon.getFileSize());
            soft.setSoftId(CarIcon.getSoftId());
            soft.setSoftPackageID(CarIcon.getSoftPackageId());
            soft.setVersionNo(CarIcon.getVersionNo());
            soft.icon = CarIcon.getIcon();
            soft.orPrice = Double.parseDouble(CarIcon.getPrice());
            list.add(soft);
        }
        return list;
    }
}
