/*
 * Checks that MinaSocketServer can start its acceptor again after a first start failed because the
 * port was taken. A plain ServerSocket holds the port during the first start and is then closed. A
 * second start must then accept a client connection on that port.
 */
package app.socket;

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
public class MinaSocketServerTest {

    @Test
    public void anAcceptorThatFailedToBindIsStartedAgain() throws Exception {
        MinaSocketServer server = new MinaSocketServer();
        // another program holds the port: the first start fails
        ServerSocket other = new ServerSocket(server.port);
        // This start fails, since the port is held; the test goes on without an exception.
        server.startAcceptor();
        other.close();

        // The port is free now, so this second start must bind.
        server.startAcceptor();
        // The acceptor field is private. It is read by reflection only to dispose of it
        // afterwards, which frees the port for later tests.
        Field acceptor = MinaSocketServer.class.getDeclaredField("acceptor");
        acceptor.setAccessible(true);
        try (Socket client = new Socket("127.0.0.1", server.port)) {
            assertTrue(client.isConnected());
        } finally {
            ((IoAcceptor) acceptor.get(server)).dispose();
        }
    }
}
