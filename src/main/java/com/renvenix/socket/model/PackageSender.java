/*
 * Queues outgoing PackageData and writes them to a MINA IoSession, with a shared instance
 * available from getInstance. sendPackage locks sendQueue and writes only the head of the queue.
 * Business 2 jumps to the head and is written at once. A heartbeat (business 1) goes out only on
 * an empty queue and is otherwise dropped. Other packages wait at the tail.
 */
package com.renvenix.socket.model;

import com.renvenix.socket.listener.ResultCallback;
import com.renvenix.socket.utils.Logger;

import org.apache.mina.core.session.IoSession;

public class PackageSender extends BasePackageSender {

	private static PackageSender instance;

	/**
	 * The listener is used only when the instance is first created; later calls ignore it until
	 * destroy clears the instance.
	 */
	public static PackageSender getInstance(ResultCallback listener) {
		if (instance == null) {
			synchronized (PackageSender.class) {
				if (instance == null) {
					instance = new PackageSender(listener);
				}
			}
		}
		return instance;
	}

	public PackageSender(ResultCallback listener) {
		super(listener);

		tag = "XMM";
		sendState = 0;
	}

	@Override
	public void sendPackage(IoSession session, PackageData packageData) {
		synchronized (sendQueue) {
			Logger.log(tag, "***发送之前，还剩余没发送的包的数量***:" + sendQueue.size());
			// 业务2的包放在队首并立即发送
			if (packageData.getBusinessID() == 2) {
				if (sendQueue.size() <= 0 || sendQueue.get(0).getData().getBusinessID() != 2)
					sendQueue.add(0, new PackageWorker(packageData));
				writePackage(session, sendQueue.get(0).getData());
				return;
			}

			// 心跳包只在队列为空时发送
			if (packageData.getBusinessID() == 1) {
				if (sendQueue.size() == 0) {
					Logger.log(tag, "发送列表为空 发送心跳包");
					sendQueue.add(0, new PackageWorker(packageData));
					writePackage(session, sendQueue.get(0).getData());
				}
				return;
			}
			sendQueue.add(new PackageWorker(packageData));
			if (sendQueue.size() == 1) {
				writePackage(session, sendQueue.get(0).getData());
			}
			return;
		}

	}

	@Override
	public void destroy() {
		super.destroy();
		instance = null;
	}
}
