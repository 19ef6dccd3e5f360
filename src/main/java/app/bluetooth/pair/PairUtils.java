/*
 * Drives Bluetooth pairing by calling BluetoothDevice methods by name through reflection instead
 * of directly. pairDevice is the entry point: it picks a call sequence by platform level and uses
 * setPin and createBond from this class. removeBond, cancelBondProcess and cancelPairingUserInput
 * are standalone helpers. The helpers that take a Class look the method up on that class and
 * invoke it on the given device, so callers normally pass device.getClass(). No state is kept
 * between calls.
 */
package app.bluetooth.pair;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.evratix.common.utils.MLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 主要功能：蓝牙配对工具
 */
public class PairUtils {

    private static final String TAG = "PairUtils";

    /**
     * 与设备配对
     */
    public static void pairDevice(BluetoothDevice btDevice) {

        // On API level 15 and below, the PIN is set, a bond is requested, then the pairing prompt
        // is dismissed; all three share one try, so an exception at any step skips the steps after
        // it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            try {

                setPin(btDevice.getClass(), btDevice, "0000"); // 设置配对PIN码
                createBond(btDevice.getClass(), btDevice);
                btDevice.getClass().getMethod("cancelPairingUserInput").invoke(btDevice); // 关闭配对中的提示框
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // On newer levels no bond request is issued here: only the PIN and a positive pairing
            // confirmation are supplied. The confirmation sits in its own try, so its failure is
            // printed separately from the PIN step.
            try {

                setPin(btDevice.getClass(), btDevice, "0000"); // 设置配对PIN码
                MLog.d(TAG, "Success to add the PIN.");

                try {

                    Method cancelPairUserInput = btDevice.getClass().getMethod("setPairingConfirmation", boolean.class); // 确认配对
                    cancelPairUserInput.invoke(btDevice, true);
                    MLog.d(TAG, "Success to setPairingConfirmation.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * 与设备解除配对
     */
    static public boolean removeBond(Class btClass, BluetoothDevice btDevice)
            throws Exception {
        // getMethod finds only public methods, inherited ones included; any lookup or invocation
        // exception propagates to the caller, and the result is the Boolean returned by the device
        // method.
        Method removeBondMethod = btClass.getMethod("removeBond");
        Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
        return returnValue.booleanValue();
    }

    static public boolean createBond(Class btClass, BluetoothDevice btDevice)
            throws Exception {
        Method createBondMethod = btClass.getMethod("createBond");
        Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
        return returnValue.booleanValue();
    }

    static public boolean setPin(Class btClass, BluetoothDevice btDevice,
                                 String pin) throws Exception {
        try {
            // getDeclaredMethod finds setPin(byte[]) only if btClass itself declares it, not a
            // superclass; the PIN string is turned into bytes with the platform default charset.
            Method setPinMethod = btClass.getDeclaredMethod("setPin",
                    new Class[]{byte[].class});
            Boolean returnValue = (Boolean) setPinMethod.invoke(btDevice,
                    new Object[]{pin.getBytes()});
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // cancel the pair user input of system
    static public boolean cancelPairingUserInput() throws Exception {
        BluetoothDevice device = BluetoothDevice.class.getConstructor().newInstance();
        Method createBondMethod = BluetoothDevice.class
                .getMethod("cancelPairingUserInput");
        Boolean returnValue = (Boolean) createBondMethod.invoke(device);
        return returnValue.booleanValue();
    }

    // cancel the bonding process
    static public boolean cancelBondProcess(Class btClass,
                                            BluetoothDevice device) throws Exception {

        // Same pattern as removeBond and createBond: exceptions from the lookup or from the device
        // method propagate to the caller.
        Method createBondMethod = btClass.getMethod("cancelBondProcess");
        Boolean returnValue = (Boolean) createBondMethod.invoke(device);
        return returnValue.booleanValue();
    }

    /**
     * 遍历类的Method和Field，不做任何输出
     */
    public static void logReflectiveMembers(Class bluetoothDeviceClass) {
        try {
            Method[] bluetoothDeviceMethods = bluetoothDeviceClass
                    .getMethods();
            for (int i = 0; i < bluetoothDeviceMethods.length; i++) {
            }

            Field[] bluetoothDeviceFields = bluetoothDeviceClass
                    .getFields();
            for (int i = 0; i < bluetoothDeviceFields.length; i++) {
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
