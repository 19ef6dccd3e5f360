package com.renvenix.physics.pairing;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.renvenix.physics.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * This helper class provides reflection operations on bluetooth connection
 * functions.
 */
public class PairUtils {
	/**
	 * Invokes reflection call to start pairing procedure.
	 */
	public static boolean createBond(Class cl, BluetoothDevice device)
			throws Exception {
		// getMethod finds only public methods, inherited ones included, so cl needs a public
		// no-argument createBond or NoSuchMethodException reaches the caller.
		Method method = cl.getMethod("createBond");
		// The reflected result is cast to Boolean and then unboxed for the return, so a null
		// result would throw NullPointerException.
		return (Boolean) method.invoke(device);
	}

	/**
	 * Invokes reflection call to un-pair a device.
	 */
	public static boolean removeBond(Class cl, BluetoothDevice device)
			throws Exception {
		Method method = cl.getMethod("removeBond");
		return (Boolean) method.invoke(device);
	}

	/**
	 * Invokes reflection call to set PIN code. Always returns true, also when
	 * the call fails.
	 */
	public static boolean setPin(Class cl, BluetoothDevice device, String pinStr)
			throws Exception {
		try {
			// getDeclaredMethod searches only cl itself, not its superclasses, so cl must be the
			// class that declares setPin(byte[]).
			Method setPin = cl.getDeclaredMethod("setPin", new Class[] { byte[].class });
			// getBytes() uses the platform default charset to encode the PIN text.
			Boolean result = (Boolean) setPin.invoke(device, new Object[] { pinStr.getBytes() });
			return true;		
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Invokes reflection call to cancel pairing user input.
	 */
	public static boolean cancelPairingUserInput() throws Exception {
		// This needs a public no-argument BluetoothDevice constructor; without one the exception
		// goes to the caller.
		Object obj = BluetoothDevice.class.getConstructor().newInstance();
        
		Method method = BluetoothDevice.class
				.getMethod("cancelPairingUserInput");
		return (Boolean) method.invoke(obj);
	}

	/**
	 * Invokes reflection call to cancel pairing process.
	 */
	public static boolean cancelBondProcess(Class cl, BluetoothDevice device)
			throws Exception {
		Method method = cl.getMethod("cancelBondProcess");
		return (Boolean) method.invoke(device);
	}

	/**
	 * Walks the public methods and fields of the given class; nothing is
	 * printed or returned.
	 * 
	 * @param clazz
	 *            class to inspect
	 */
	public static void dumpMembers(Class clazz) {
		try {
			Method[] methods = clazz.getMethods();
			for (int i = 0; i < methods.length; i++) {
			}

			Field[] fields = clazz.getFields();
			for (int i = 0; i < fields.length; i++) {
			}

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the default PIN on the device. Up to API 15 it also starts bonding
	 * and cancels the user input; later releases confirm the pairing instead.
	 */
	public static void pair(BluetoothDevice device) {
		// Releases up to API 15 take this path; every later release takes the confirmation path.
		if (Build.VERSION.SDK_INT <= 15) {
			try {
				// The PIN is set before bonding starts, so it is already in place when the pairing
				// request comes in.
				setPin(device.getClass(), device, "0000");
				createBond(device.getClass(), device);
				// Any exception in these three steps ends the rest of them, and it is only
				// printed.
				device.getClass().getMethod("cancelPairingUserInput").invoke(device);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				PairUtils.setPin(device.getClass(), device, "0000");
				LogUtils.log("PairUtils", "Success to add the PIN.");
				try {
					// setPairingConfirmation is looked up at runtime; if that fails, it is logged
					// here and the PIN step already done stays in effect.
					device.getClass().getMethod("setPairingConfirmation", boolean.class)
							.invoke(device, true);
					LogUtils.log("PairUtils", "Success to setPairingConfirmation.");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
