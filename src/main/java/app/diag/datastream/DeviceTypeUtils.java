/*
 * Classifies the connected diagnostic interface from stored preferences: the serial under
 * "serialNo", an integer type under "is_sn_type" and a "new_product" flag, all written together by
 * saveDeviceInfo. Each check reads the preferences again on every call, so nothing is cached and
 * results follow the last saved device at once. The name and model lookups combine the finer
 * checks in a fixed priority order, and applyBleMode turns a serial prefix into a Bluetooth mode
 * on the shared ConnectionManager.
 */
package app.diag.datastream;

import android.text.TextUtils;

import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.config.ApplicationConfig;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;

public class DeviceTypeUtils {

    /**
     * Prefixes are matched with String.startsWith against the whole stored serial, so 98914 also
     * matches any serial that begins with 9891407.
     */
    public static final String snPrefix98914 = "98914";

    public static final String snPrefix98915 = "98915";

    /**
     * 98926(ThinkDriver)
     */
    public static final String snPrefix98926 = "98926";

    public static final String snPrefix98942 = "98942";

    public static final String snPrefix98843 = "98843";

    public static final String snPrefix98886 = "98886";

    public static final String snPrefix9891407 = "9891407";

    public static final String snPrefix97289 = "97289";

    /**
     * 97986-===ThinkDiag
     */
    public static final String snPrefix97986 = "97986";

    /**
     * Returns 0 when no type has been stored, so a device never saved through saveDeviceInfo
     * counts as type 0 in every type check.
     */
    public static int getSnType() {
        return PreferenceHelper.getInstance(ApplicationConfig.context).getInt("is_sn_type", 0);
    }

    public static boolean isNewProduct() {
        // True only when the stored flag is exactly 1; a missing flag reads as 0.
        return PreferenceHelper.getInstance(ApplicationConfig.context).getInt("new_product", 0) == 1;
    }

    /**
     * 判断sn类型是否为1
     */
    public static boolean isType1Device() {
        return getSnType() == 1;
    }

    /**
     * 判断sn类型是否为7
     */
    public static boolean isType7Device() {
        return getSnType() == 7;
    }

    /**
     * 判断sn类型为0且当前sn为ThinkDiag
     */
    public static boolean isType0WithValidSn() {
        // With the default type 0 this reduces to the serial check, so a device with no saved type
        // passes if its serial matches.
        return getSnType() == 0 && isCurrentSnValid();
    }

    /**
     * 判断sn类型是否为2或7
     */
    public static boolean isType2OrType7() {
        return getSnType() == 2 || isType7Device();
    }

    /**
     * 判断是不是二代激活
     */
    public static boolean isType7OrNewProduct() {
        // Type 7 is enough even when new_product is 0, and the flag alone is enough for any type.
        return getSnType() == 7 || isNewProduct();
    }

    /**
     * 判断sn是否以97986开头或sn类型为2
     */
    public static boolean isSn97986OrType2() {
        String sn = PreferenceHelper.getInstance(ApplicationConfig.context).getString("serialNo");
        // An empty or missing serial returns false here even when the stored type is 2, unlike
        // isType2OrType7.
        if (TextUtils.isEmpty(sn)) {
            return false;
        }

        return sn.startsWith(snPrefix97986) || getSnType() == 2;
    }

    /** HML interfaces (serial 98886...): their vehicle licences come from the HML licence service. */
    public static boolean isHardwareDevice() {
        String sn = PreferenceHelper.getInstance(ApplicationConfig.context).getString("serialNo");
        // An empty serial still returns false, because it cannot start with the prefix.
        return sn != null && sn.startsWith(snPrefix98886);
    }

    /**
     * 判断sn类型是否为3
     */
    public static boolean isType3Device() {
        return getSnType() == 3;
    }

    /**
     * 判断sn类型是否为4
     */
    public static boolean isType4Device() {
        return getSnType() == 4;
    }

    /**
     * 判断sn类型是否为5
     */
    public static boolean isType5Device() {
        return getSnType() == 5;
    }

    public static boolean isThinkDiagSn(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return false;
        }
        // For types 2 and 7 any non-empty serial passes, whatever its prefix. Example: sn "12345"
        // returns true with type 7 but false with type 0.
        return sn.startsWith(snPrefix97986) || isType2OrType7();
    }

    /**
     * 判断当前连接的设备是否为 think diag
     * true为think diag
     */
    public static boolean isCurrentSnThinkDiag() {
        String sn = PreferenceHelper.getInstance(ApplicationConfig.context).getString("serialNo");
        return isThinkDiagSn(sn);
    }

    /**
     * 判断当前设备是否为 think diag
     */
    public static boolean isCurrentSnValid() {
        return isCurrentSnThinkDiag();
    }

    /**
     * 根据sn得到设备对应的名字的前缀如ThinkDiag XXXX
     */
    public static String getDeviceNamePrefix(String sn) {
        // Empty input returns an empty prefix before any stored-device check runs.
        if (TextUtils.isEmpty(sn)) {
            return "";
        }
        String prefix = "";
        // The first two checks read the stored serial, not the argument; only the last branch uses
        // sn. Branch order sets priority, so a device passing both of the first two checks gets
        // the first prefix.
        if (isThinkDriver()) {
            prefix = "ThinkDriver ";
        } else if (isThinkMini()) {
            prefix = "ThinkMini ";
        } else if (isThinkDiagSn(sn)) {
            prefix = "ThinkDiag" + " ";
        }
        return prefix;
    }

    public static String getDeviceModelName(String sn) {
        // The first matching check wins. Example: a stored serial starting 97986 with type 4 fails
        // the first two checks, then passes isThinkDiagSn, so the type 4 name is never reached.
        // With serial 98914 and type 4 every earlier check fails and the type 4 name is returned.
        if (isThinkDriver()) {
            return "THINK DRIVER";
        }
        if (isType0Mini() || isType1Device()) {
            return "THINKDIAG MINI";
        }
        if (isThinkDiagSn(sn)) {
            return "THINKDIAG";
        }
        if (isType4Device()) {
            return "THINKSAFE";
        }
        if (isType3Device()) {
            return "BD6";
        }
        return "";
    }

    /**
     * 是否为thinkdriver
     */
    public static boolean isThinkDriver() {
        String sn = PreferenceHelper.getInstance(ApplicationConfig.context).getString("serialNo");
        if (TextUtils.isEmpty(sn)) {
            return false;
        }
        // Either the prefix or type 6 qualifies, but type 5 overrides both. Example: serial 98926…
        // with type 5 is false; any non-empty serial with type 6 is true.
        return (sn.startsWith(snPrefix98926) || getSnType() == 6) && !isType5Device();
    }

    /**
     * ThinkDriver且sn类型为0或6
     */
    public static boolean isThinkDriverType() {
        // Example: serial 98926… with type 2 passes isThinkDriver but is rejected here, because
        // only types 0 and 6 are allowed.
        return isThinkDriver() && (getSnType() == 0 || getSnType() == 6) && !isType5Device();
    }

    /**
     * 是否为 98886
     */
    public static boolean isSnPrefix98886() {
        String sn = PreferenceHelper.getInstance(ApplicationConfig.context).getString("serialNo");
        if (TextUtils.isEmpty(sn)) {
            return false;
        }
        return sn.startsWith(snPrefix98886);
    }

    /**
     * 判断是不是ThinkMini
     */
    public static boolean isThinkMini() {
        String sn = PreferenceHelper.getInstance(ApplicationConfig.context).getString("serialNo");
        if (TextUtils.isEmpty(sn)) {
            return false;
        }

        // && binds tighter than ||, so the type 6 exclusion applies only to the 98914/98915 prefix
        // test, while types 1, 3, 4, 5, 9 and 11 qualify on their own for any non-empty serial.
        // Example: serial 98915… with type 6 is false, and serial 12345 with type 9 is true.
        return (sn.startsWith(snPrefix98914) || sn.startsWith(snPrefix98915)) && getSnType() != 6 ||
                isType5Device() || getSnType() == 9 || getSnType() == 11 || isType1Device()
                || isType3Device() || isType4Device();

    }

    /**
     * sn类型为0的ThinkMini
     */
    public static boolean isType0Mini() {
        // With type 0 every type-based alternative in isThinkMini is false, so only the serial
        // prefix route can make this true.
        return isThinkMini() && getSnType() == 0;
    }

    /**
     * 90002 或者 96075
     */
    public static boolean isSn90002Or96075(String sn) {
        return sn.startsWith("90002") || sn.startsWith("96075");
    }

    /**
     * 保存设备信息
     */
    public static void saveDeviceInfo(DeviceListBean bean) {
        // Writes every key that the checks above read, so the classification follows this bean
        // from the next call on. is_bluetooth is true only when the bean's flag is exactly 1.
        PreferenceHelper.getInstance(ApplicationConfig.context).putString("serialNo", bean.getDevice_sn());
        PreferenceHelper.getInstance(ApplicationConfig.context).putString("device_name", bean.getDevice_name());
        PreferenceHelper.getInstance(ApplicationConfig.context).putBoolean("is_bluetooth", bean.getIs_new_blue() == 1);
        PreferenceHelper.getInstance(ApplicationConfig.context).putInt("is_sn_type", bean.getSn_type());
        PreferenceHelper.getInstance(ApplicationConfig.context).putString("real_sn", bean.getReal_device_sn());
        PreferenceHelper.getInstance(ApplicationConfig.context).putInt("new_product", bean.getNew_product());
    }

    /**
     * 根据序列号和连接方式设置接头的蓝牙模式
     *
     * @param serialNo 设备序列号
     * @param isBle    是否为BLE连接
     */
    public static void applyBleMode(String serialNo, boolean isBle) {
        boolean isOldBle;
        // Only serials with prefix 98926, 98914 or 98915 depend on the link kind: a BLE link turns
        // old mode off and a non-BLE link turns it on. Every other serial always gets old mode
        // off, whatever isBle is.
        if (serialNo.startsWith(snPrefix98926) || isSn98914Or98915(serialNo)) {
            isOldBle = !isBle;
            ConnectionManager.getInstance().setOldBleMode(isOldBle, "");
        } else {
            //默认新款
            ConnectionManager.getInstance().setOldBleMode(false, "");
        }
    }

    public static boolean isSn98914Or98915(String serialNo) {
        return serialNo.startsWith(snPrefix98914) || serialNo.startsWith(snPrefix98915);
    }

}
