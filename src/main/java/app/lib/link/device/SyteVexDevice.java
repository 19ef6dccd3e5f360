package app.lib.link.device;

import physics.link.BaseConnection;

/**
 * A link to a SyteVex TPMS gun; it reports the serial number of the gun it is connected to.
 */
public interface SyteVexDevice extends BaseConnection {

    String getSerialNo();
}
