/*
 * Supplies MINA's keep-alive filter with heartbeat bytes and recognises incoming heartbeats. The
 * heartbeat packet is built once in the constructor, and getRequest returns that packet's data
 * each time. isRequest parses each received message as a WlanPacket and accepts only version 128
 * frames with business ID 0x80. isResponse is always false and getResponse returns null.
 */
package app.diag.packet;

import com.renvenix.socket.model.PackageData;
import com.evratix.common.utils.MLog;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

import app.net.codec.ByteUtils;

public class KeepAliveFactory implements KeepAliveMessageFactory {

    private static final String TAG = "KeepAlivePackageFactory";

    private PackageData heartbeatPacket;
    private HeartbeatBuilder heartbeatBuilder;

    public KeepAliveFactory(){
        heartbeatBuilder = new HeartbeatBuilder();
        heartbeatPacket = heartbeatBuilder.buildPacket();
    }

    @Override
    public boolean isRequest(IoSession ioSession, Object o) {
        MLog.d(TAG,"【isRequest】:"+o.toString());

        // The cast expects a byte array, which is what PacketDecoder passes on; a frame that parse
        // rejects is never a heartbeat.
        WlanPacket wlanPacket = WlanPacket.parse((byte[])o);
        if(wlanPacket == null){
            return false;
        }

        if(wlanPacket.getVersion()==WlanPacket.DEFAULT_VERSION) {
            MLog.d(TAG,"返回业务ID："+wlanPacket.getBusinessId()+" - 0x80 = "+(wlanPacket.getBusinessId()-0x80));
            // Subtracting 0x80 maps a response ID back to its request ID, so only business ID 128
            // (RESPONSE_ID_0) matches; 129, for example, gives 1 and is not a heartbeat.
            if ((wlanPacket.getBusinessId()-0x80) == WlanPacket.REQUEST_ID_0) {		//心跳
                return true;
            }
        }else{
            MLog.d(TAG,"返回版本号异常："+wlanPacket.getVersion());
        }

        return false;
    }

    @Override
    public boolean isResponse(IoSession ioSession, Object o) {
        return false;
    }

    @Override
    public Object getRequest(IoSession ioSession) {
        try {
            MLog.d(TAG,"~~~~~~>发出心跳包"+new String(heartbeatPacket.getData(),"utf-8")+ByteUtils.toHexText(heartbeatPacket.getData()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return heartbeatPacket.getData();
    }

    @Override
    public Object getResponse(IoSession ioSession, Object o) {
        return null;
    }
}
