package com.renvenix.socket.connection;

import static org.junit.Assert.assertTrue;

import org.apache.mina.core.service.IoAcceptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketServerTest {

    @Test
    public void aBindThatFailedIsTriedAgain() throws Exception {
        SocketServer server = new SocketServer();
        // another program holds the port: the first bind fails
        ServerSocket other = new ServerSocket(9090);
        server.bind();
        other.close();

        server.bind();
        Field acceptor = SocketServer.class.getDeclaredField("acceptor");
        acceptor.setAccessible(true);
        try (Socket client = new Socket("127.0.0.1", 9090)) {
            assertTrue(client.isConnected());
        } finally {
            ((IoAcceptor) acceptor.get(server)).dispose();
        }
    }
}
