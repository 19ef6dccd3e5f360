package com.renvenix.socket.model;

/**
 * Base of the package builders: a builder sets the business id with setCommand, puts its payload
 * in dataLength/dataBuffer and calls encode(), which wraps it in a wlan frame with the next sequence.
 */
public class BasePackage {
    protected int dataLength;
    protected byte[] dataBuffer;
    protected String country;
    private final WlanPacket packet = new WlanPacket();

    public void setCommand(int businessId) {
        packet.setBusinessId(businessId);
    }

    public byte[] encode() {
        packet.payload = dataBuffer;
        packet.incrementSequence();
        return packet.toBytes();
    }
}
