/*
 * Keeps boolean flags by string key in one shared, lazily created instance. getInstance builds the
 * instance on its first call, and setFlag replaces any earlier value stored under the same key.
 */
package com.renvenix.physics.bluetooth;

import java.util.HashMap;
import java.util.Map;

/**
 * 按键保存布尔标记的单例存储。
 */
public class DeviceFlagStore {
    private static DeviceFlagStore instance;
    private Map<String, Boolean> flags = new HashMap<>();

    public static DeviceFlagStore getInstance() {
        if (instance == null) {
            instance = new DeviceFlagStore();
        }
        return instance;
    }

    /**
     * 设置标记。
     */
    public void setFlag(String key, boolean value) {
        flags.put(key, value);
    }

    /**
     * 获取标记值，未设置时返回 false。
     */
    public boolean getFlag(String key) {
        Boolean value = flags.get(key);
        return value != null ? value : false;
    }
}
