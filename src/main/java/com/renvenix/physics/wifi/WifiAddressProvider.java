/*
 * Supplies a socket address on request through its single method.
 */
package com.renvenix.physics.wifi;

import java.net.SocketAddress;

public interface WifiAddressProvider
{
	SocketAddress getAddress();
}
