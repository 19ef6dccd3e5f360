/*
 * Detects a network by scanning the device's network interfaces.
 */
package com.renvenix.diagnose.Common;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class CommonConfig {
    /** True while a network interface other than loopback is up. */
    public boolean isNetworkAvailable() {
        try {
            // getNetworkInterfaces can return null. Collections.list then throws a
            // NullPointerException, which is caught as no network.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && !ni.isLoopback()) return true;
            }
        } catch (SocketException | NullPointerException e) {
            return false;
        }
        return false;
    }
}
