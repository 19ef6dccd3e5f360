/*
 * Contract for a server built on Apache MINA sessions: start and stop it, and ask whether it runs,
 * which port it is bound to and whether a client is connected. It also receives callbacks for
 * opened sessions, status changes and received PackageData.
 */
package com.renvenix.socket.listener;

import com.renvenix.socket.model.PackageData;

import org.apache.mina.core.session.IoSession;

public interface SessionListener {
    /**
     * 创建JAVA服务端连接
     */
    void startServer();

    /**
     * socket连接打开
     */
    void onSessionOpened(IoSession session);

    /**
     * 连接状态回调
     */
    void onSessionStatus(IoSession session, int status);

    /**
     * 接收到数据包
     */
    void onPackageReceived(IoSession session, PackageData pkg);

    /**
     * 关闭java服务器连接
     */
    void stopServer();

    /**
     * client 是否运行成功
     */
    boolean isRunning();

    /**
     * 获取服务器绑定的端口
     */
    int getPort();

    /**
     * 检测是否有client连接
     */
    boolean isConnected();
}
