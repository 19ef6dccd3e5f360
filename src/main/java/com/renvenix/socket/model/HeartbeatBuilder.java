package com.renvenix.socket.model;

/** Builds the heartbeat package that keeps the socket session alive. */
public class HeartbeatBuilder extends BasePackage {
    public PackageData buildHeartbeatPackage() {
        setCommand(1);
        PackageData packageData = new PackageData();
        packageData.setBusinessID(1);
        dataLength = 1;
        dataBuffer = new byte[]{(byte) 0x08};
        packageData.setData(encode());
        return packageData;
    }
}
