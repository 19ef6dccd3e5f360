package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * A device name of getDeviceName; no caller reads a field of it yet.
 */
public class DeviceNameBean implements Serializable {
}
