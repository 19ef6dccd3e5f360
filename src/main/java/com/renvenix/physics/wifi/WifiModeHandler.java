/*
 * Connects a device through a connector; one form also takes WifiNetworkInfo describing the target
 * network.
 */
package com.renvenix.physics.wifi;

import com.renvenix.physics.connector.Connector;
import com.renvenix.physics.device.CommandSender;

public interface WifiModeHandler
{
	void connect(CommandSender device, Connector instance, WifiNetworkInfo info);

	void connect(CommandSender device, Connector instance);
}
