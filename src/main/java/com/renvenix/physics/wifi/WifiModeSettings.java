/*
 * Holds a device, a connector and a mode, and creates a fresh handler on every configure call:
 * ResponseVerifier when the mode equals VERIFY_MODE, WifiStationModeHandler for any other value.
 * Both configure overloads take the same branch; the one with WifiNetworkInfo passes it on to the
 * handler's connect. The two-argument constructor uses WifiModes.DEFAULT_MODE.
 */
package com.renvenix.physics.wifi;

import com.renvenix.physics.WifiModes;
import com.renvenix.physics.connector.Connector;
import com.renvenix.physics.device.CommandSender;

/**
 * Setting the device WiFi mode, an initial WiFi module
 * 
 */
public class WifiModeSettings
{
    private static final String logTag = "DPUWiFiModeSettings";
    private Connector connector;
    private CommandSender device;
    /**
     * Compared only against VERIFY_MODE, so every other value selects the station handler.
     */
    private int mode;

    public WifiModeSettings(CommandSender device, Connector connector)
    {
        this(device, connector, WifiModes.DEFAULT_MODE);
    }

    public WifiModeSettings(CommandSender device, Connector connector, int mode)
    {
        this.connector = connector;
        this.device = device;
        this.mode = mode;
    }

    public void configure(WifiNetworkInfo info)
    {
        if (mode == WifiModes.VERIFY_MODE)
        {
            ResponseVerifier responseHandler = new ResponseVerifier();
            responseHandler.connect(device, connector, info);
        }
        else
        {
            // A new handler per call means no handler state carries over between configure calls.
            WifiStationModeHandler moduleHandler = new WifiStationModeHandler();
            moduleHandler.connect(device, connector, info);
        }
    }

    public void configure()
    {
        if (mode == WifiModes.VERIFY_MODE)
        {
            ResponseVerifier responseHandler = new ResponseVerifier();
            responseHandler.connect(device, connector);
        }
        else
        {
            WifiStationModeHandler moduleHandler = new WifiStationModeHandler();
            moduleHandler.connect(device, connector);
        }
    }

}
