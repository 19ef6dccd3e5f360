/*
 * Supplies MINA's keep-alive filter with heartbeat messages. Outgoing requests come from a
 * heartbeat package that is built once, when the factory is created. Incoming frames, already
 * decoded to byte[], are parsed as WlanPacket to pick out the peer's heartbeat reply.
 */
package com.renvenix.socket.model;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

import com.renvenix.socket.utils.ByteUtils;
import com.renvenix.socket.utils.Logger;

public class KeepAliveFactory implements KeepAliveMessageFactory {

    private static final String TAG = "KeepAlivePackageFactory";
    private PackageData heartbeatPackage;
    private HeartbeatBuilder heartbeatBuilder;// 此包作为 保持连接的package

    public KeepAliveFactory() {
        super();
        heartbeatBuilder = new HeartbeatBuilder();
        heartbeatPackage = heartbeatBuilder.buildHeartbeatPackage();
    }

    /**********************************
     * KeepAliveMessageFactory
     ******************************************/

    @Override
    public boolean isRequest(IoSession session, Object message) {
        Logger.debug(TAG, "【isRequest】:" + message.toString());
        // The message must be a byte[] as produced by ByteArrayDecoder; parse returns null for
        // frames shorter than 13 bytes or whose length field does not match.
        WlanPacket packet = WlanPacket.parse((byte[]) message);
        if (packet == null) {
            return false;
        }
        if (packet.getVersion() == 128) {// 如果是接收包
            Logger.debug(TAG, "返回业务ID：" + packet.getBusinessId() + " - 0x80 = " + (packet.getBusinessId() - 128));
            // Only business id 128 (CMD_0 plus the 128 response flag) counts as keep-alive; any
            // other id with version 128 is passed on as an ordinary message.
            if (packet.getBusinessId() - 128 == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            Logger.debug(TAG, "返回版本号异常：" + packet.getVersion());
        }
        return false;

    }

    @Override
    public boolean isResponse(IoSession session, Object message) {
        return false;//当session收到心跳响应 何时将session的size减少？
    }

    @Override
    public Object getRequest(IoSession session) {
        try {
            Logger.debug(TAG, "~~~~~~>发出心跳包" + new String(heartbeatPackage.getData(), "utf-8") + ByteUtils.toHexString(heartbeatPackage.getData()));
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        return heartbeatPackage.getData();
    }

    @Override
    public Object getResponse(IoSession session, Object request) {
        // Returning null means the keep-alive filter writes no reply to a message that isRequest
        // accepted.
        return null;
    }

}
