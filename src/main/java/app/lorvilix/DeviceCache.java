/*
 * Keeps a per-account list of devices in shared preferences under the key "sns" plus the account,
 * and tracks the chosen device through the "serialNo" and "real_sn" preference strings. addDevice
 * appends to that list and makes the new device current, while selectDevice reconciles the current
 * serial with what is stored.
 */
package app.lorvilix;

import android.content.Context;

import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.renvenix.framework.cache.PreferenceHelper;

public class DeviceCache {
    /**
     * No duplicate check is made, so adding the same device twice stores it twice; the added
     * device always becomes the current serialNo.
     */
    public static void addDevice(Context context, String account, DeviceListBean listBean) {
        List<DeviceListBean> list = (List<DeviceListBean>) SharePreferenceUtils.getObject(context, "sns" + account);
        if (list != null && list.size() > 0) {
            list.add(listBean);
        } else {
            list = new ArrayList<>();
            list.add(listBean);
        }
        PreferenceHelper.getInstance(context).putString("serialNo", listBean.getDevice_sn());
        SharePreferenceUtils.saveObject(context, "sns" + account, list);
    }

    /**
     * Returns false only when no list is stored for the account. With no current serial, the first
     * stored device is chosen; a serial found in the list gets its real serial saved; a serial not
     * in the list is reset to "" while real_sn keeps its old value, and true is still returned.
     */
    public static boolean selectDevice(Context context, String account) {
        List<DeviceListBean> list = (List<DeviceListBean>) SharePreferenceUtils.getObject(context, "sns" + account);
        if (list != null && list.size() > 0) {
            boolean select = true;
            String sn = PreferenceHelper.getInstance(context).getString("serialNo", "");
            if (!StringUtils.isEmpty(sn)) {
                for (int i = 0; i < list.size(); i++) {
                    if (sn.equals(list.get(i).getDevice_sn())) {
                        select = false;
                        //添加默认设备序列号
                        PreferenceHelper.getInstance(context).putString("real_sn", list.get(i).getReal_device_sn());
                        break;
                    }
                }
                if (select) {
                    PreferenceHelper.getInstance(context).putString("serialNo", "");
                }
                return true;
            }
            PreferenceHelper.getInstance(context).putString("serialNo", list.get(0).getDevice_sn());
            PreferenceHelper.getInstance(context).putString("real_sn", list.get(0).getReal_device_sn());
            return true;
        }
        return false;
    }
}
