/*
 * Keeps one shared sender that queues outgoing packages and decides by business ID whether a
 * package jumps the queue, waits or is dropped. Login packages go to the front and are sent at
 * once. Heartbeats are sent only when the queue is empty. Other packages are appended, and each is
 * sent here only if it is the only entry.
 */
package app.diag.packet;

import com.renvenix.socket.model.PackageData;
import com.renvenix.socket.model.PackageWorker;
import com.evratix.common.utils.MLog;

import org.apache.mina.core.session.IoSession;

import socket.callback.ConnectionCallback;

public class PacketSender extends BasePacketSender {

    private static PacketSender instance;

    public PacketSender(ConnectionCallback connectionCallback) {
        super(connectionCallback);
        tag = "XMM";
        sendIndex = 0;
    }

    /**
     * The callback is used only when the instance is created; later calls return the existing
     * sender and ignore their argument. destroy clears the instance so the next call builds a new
     * one.
     */
    public static PacketSender getInstance(ConnectionCallback connectionCallback) {
        if (instance == null) {
            synchronized (PacketSender.class) {
                if (instance == null) {
                    instance = new PacketSender(connectionCallback);
                }
            }
        }
        return instance;
    }

    @Override
    public void queueAndSend(IoSession session, PackageData pkgData) {
        synchronized (packageQueue) {
            MLog.d(tag, "***发送之前，还剩余没发送的包的数量***:" + packageQueue.size());
            // If the front entry is already a login, the new one is not added, and the queued
            // login is sent again.
            if (pkgData.getBusinessID() == 2) {
                // 登录包插到队首，队首已是登录包时不重复加入
                if (packageQueue.size() <= 0) {
                    packageQueue.add(0, new PackageWorker(pkgData));
                } else {
                    PackageWorker pkg = packageQueue.get(0);
                    if (pkg.getData().getBusinessID() != 2) {
                        packageQueue.add(0, new PackageWorker(pkgData));
                    }
                }
                sendPackage(session, packageQueue.get(0).getData());
            } else if (pkgData.getBusinessID() == 1) {
                // A heartbeat that arrives while packages are queued is neither queued nor sent.
                if (packageQueue.size() == 0) {
                    MLog.d(tag, "发送列表为空 发送心跳包");
                    packageQueue.add(0, new PackageWorker(pkgData));
                    sendPackage(session, packageQueue.get(0).getData());
                }
            } else {
                packageQueue.add(new PackageWorker(pkgData));
                // Entries behind the front are not sent from this method.
                if (packageQueue.size() == 1) {
                    sendPackage(session, packageQueue.get(0).getData());
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        instance = null;
    }

}
