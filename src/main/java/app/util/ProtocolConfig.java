package app.util;

import app.core.link.ConnectionManager;

/**
 * Which frame protocol the link to the interface speaks; CreatorFactory picks the analyzer by it.
 */
public class ProtocolConfig {

    /** The extended (pro) protocol: no interface this app connects to announces it. */
    public static boolean isExtendedSupported() {
        return false;
    }

    /** The interface works in the old (classic) Bluetooth mode. */
    public static boolean isCompatMode() {
        return ConnectionManager.getInstance().isCompatMode();
    }
}
