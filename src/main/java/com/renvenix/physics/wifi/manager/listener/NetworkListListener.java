/*
 * Receives the full access-point list after scan, network-state or signal events.
 */
package com.renvenix.physics.wifi.manager.listener;

import com.renvenix.physics.wifi.accesspoint.AccessPoint;

import java.util.List;

public interface NetworkListListener {
	void onNetworksUpdated(List<AccessPoint> networks);
}
