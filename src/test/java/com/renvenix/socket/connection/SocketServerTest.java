/*
 * Runs two tests of the socket layer over real loopback sockets. The first holds port 9090 with a
 * plain ServerSocket so the server's first bind fails, frees the port, binds again and connects a
 * client. The second sends a large message and then a short one through BroadcastClient. It checks
 * that the peer reads both as separate lines, in order.
 */
package com.renvenix.socket.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.socket.listener.CommandCodes;

import org.apache.mina.core.service.IoAcceptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketServerTest {

    @Test
    public void aBindThatFailedIsTriedAgain() throws Exception {
        SocketServer server = new SocketServer();
        // another program holds the port: the first bind fails
        ServerSocket other = new ServerSocket(9090);
        // The test requires this call to return without throwing, even though the port is taken.
        server.bind();
        other.close();

        server.bind();
        // The acceptor field is private, so reflection is how the test reaches it. Disposing it
        // releases port 9090 whether or not the connect succeeds.
        Field acceptor = SocketServer.class.getDeclaredField("acceptor");
        acceptor.setAccessible(true);
        try (Socket client = new Socket("127.0.0.1", 9090)) {
            assertTrue(client.isConnected());
        } finally {
            ((IoAcceptor) acceptor.get(server)).dispose();
        }
    }

    @Test
    public void aMessageSentWhileTheLastIsStillBeingWrittenArrivesToo() throws Exception {
        // Port 0 lets the system pick a free port, which the client then reads from
        // `getLocalPort`.
        try (ServerSocket server = new ServerSocket(0)) {
            BroadcastClient client = new BroadcastClient();
            client.setListener(new CommandCodes() {
                public void sendCommand(String arg) { }
                public void onCommand(int code, Object arg) { }
                public String getCommandName(int type) { return type == 33 ? "8000" : "bye"; }
            });
            client.connectTo("127.0.0.1", server.getLocalPort(), 1);
            try (Socket peer = server.accept()) {
                while (client.session == null) Thread.sleep(10);
                // 8 << 20 = 8,388,608 'a' characters, one byte each in UTF-8. That is more than
                // the socket buffers hold, so the first write is still in progress when the second
                // message is sent.
                char[] first = new char[8 << 20]; // more than the socket buffers hold: still being written
                Arrays.fill(first, 'a');
                client.sendMessage(new String(first));
                client.sendMessage("second");

                // A five-second read timeout makes a lost message fail the test instead of hanging
                // it.
                peer.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
                // Each message must end with a line break for `readLine` to split them. A
                // full-length first line shows that the second message did not cut into it.
                assertEquals(first.length, in.readLine().length());
                assertEquals("second", in.readLine());
            } finally {
                // Disconnecting in finally stops the client's connection even when an assertion
                // fails.
                client.disconnect();
            }
        }
    }
}
