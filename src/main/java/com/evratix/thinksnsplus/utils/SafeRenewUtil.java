/*
 * Shows a renewal reminder dialog for the diagnostic software tied to the stored serial number.
 * Confirming the dialog opens the payment screen with that software as a purchase item. Only the
 * first car icon found for the serial number is used. The isFrom constant picks the rule: the home
 * path shows the dialog on fixed countdown days, once per day, and the software-click path shows
 * it when the software has expired.
 */
package com.evratix.thinksnsplus.utils;

import android.app.Activity;
import android.content.Intent;

import com.renvenix.diagnose.activity.shop.NewPayActivity;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.common.utils.MLog;

import app.config2.DateUtils;
import app.dialog.DiagDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import app.diag.soft.SoftDataManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/********************************************************************
 *  content : 续费提醒弹窗工具类
 ********************************************************************/
public class SafeRenewUtil {

    public static final int IS_HOME_SHOW = 0;
    public static final int IS_CLICK_SOFT_SHOW = 1;


    public static void showSafeRenewDialog(final Activity mActivity, int isFrom) {
        String serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        List<CarIcon> list = SoftDataManager.getInstance().queryCarIconsBySn(serialNo);
        // No software for this serial number means there is nothing to remind about, and
        // list.get(0) would fail.
        if (list.isEmpty()) {
            return;
        }
        CarIcon icon = list.get(0);
        String serverTime = icon.getServerTime();
        String freeUseEndTime = icon.getFreeUseEndTime();
        // This is the number of free days left, measured from the server's current time to the
        // free-use end. It drives both the countdown check and the day count shown in the dialog.
        int daysBetween = DateUtils.daysBetween(serverTime, freeUseEndTime);
        MLog.e("weq", "serverTime=" + serverTime + "----freeUseEndTime" + freeUseEndTime + "----remainingDays" + daysBetween);

        // This is the last countdown day already shown, or -1 if none has been stored yet.
        int showDay = PreferenceHelper.getInstance(mActivity).getInt("SAFE_NEED_SHOW_RENEW_DIALOG",-1);
        if (isFrom == IS_HOME_SHOW) {
            // The dialog fires only at 30, 15, 7, 5, 3 or 1 days left, and only when that day
            // differs from the stored one. For example, 7 days with 15 stored shows it and stores
            // 7, so a later call at 7 days is skipped.
            if (daysBetween ==30 &&showDay!=30 || daysBetween ==15&&showDay!=15||daysBetween == 7&&showDay!=7||daysBetween ==5&&showDay!=5||daysBetween ==3&&showDay!=3||daysBetween ==1&&showDay!=1 ) {
                DiagDialog diagDialog = new DiagDialog(mActivity, 3,daysBetween, () -> {
                    if (mActivity != null) {
                        Intent intent = new Intent(mActivity, NewPayActivity.class);
                        // Only the first icon is passed, as a one-item list.
                        intent.putExtra("listdata", (Serializable) toConver(list.subList(0, 1)));
                        intent.putExtras(intent);
                        mActivity.startActivityForResult(intent, 1000);
                    }
                });
                diagDialog.show();
                PreferenceHelper.getInstance(mActivity).putInt("SAFE_NEED_SHOW_RENEW_DIALOG",daysBetween);
            }
        } else if (isFrom == IS_CLICK_SOFT_SHOW) {
            // This path ignores the countdown days and the stored day, so it shows on every call
            // while the software is expired.
            if (icon.isExpired()){
                DiagDialog diagDialog = new DiagDialog(mActivity, 3,daysBetween, () -> {
                    if (mActivity != null) {
                        Intent intent = new Intent(mActivity, NewPayActivity.class);
                        intent.putExtra("listdata", (Serializable) toConver(list.subList(0, 1)));
                        intent.putExtras(intent);
                        mActivity.startActivityForResult(intent, 1000);
                    }
                });
                diagDialog.show();
            }
        }
    }

    /**
     * Copies each icon's purchase fields into a payment object, in input order. The price is
     * parsed as a double and used for both price and orPrice, so a null or non-numeric price
     * throws.
     */
    public static List<X431PadDtoSoft> toConver(List<CarIcon> resetSoftAll) {
        List<X431PadDtoSoft> X431PadDtoSofts = new ArrayList<>();
        for (int i = 0; i < resetSoftAll.size(); i++) {
            CarIcon carIcon = resetSoftAll.get(i);
            X431PadDtoSoft padDtoSoft = new X431PadDtoSoft();
            padDtoSoft.setSku(carIcon.getSku());
            padDtoSoft.setSoftName(carIcon.getName());
            padDtoSoft.setPrice(Double.parseDouble(carIcon.getPrice()));
            padDtoSoft.setFileSize(carIcon.getFileSize());
            padDtoSoft.setSoftId(carIcon.getSoftId());
            padDtoSoft.setSoftPackageID(carIcon.getSoftPackageId());
            padDtoSoft.setSku(carIcon.getSku());
            padDtoSoft.setVersionNo(carIcon.getVersionNo());
            padDtoSoft.icon = carIcon.getIcon();
            padDtoSoft.orPrice = Double.parseDouble(carIcon.getPrice());
            X431PadDtoSofts.add(padDtoSoft);
        }
        return X431PadDtoSofts;
    }
}
