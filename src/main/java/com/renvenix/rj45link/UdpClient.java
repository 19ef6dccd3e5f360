/*
 * Sends a UDP datagram to one host or to the broadcast address, or listens on a local port, and
 * returns the first reply's bytes. Each public call runs its socket work on a new thread and joins
 * it at once, so the caller blocks until a reply arrives or the retries run out. The result comes
 * back through the response field, and each reply's sender address and port go into static fields
 * shared by every instance.
 */
package com.renvenix.rj45link;

import android.text.TextUtils;
import android.util.Log;

import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

public class UdpClient {
	private byte[] response;
	/**
	 * Static, so the latest reply seen by any instance overwrites it.
	 */
	private static String remoteIp;
	private static int remotePort=0;
	/**
	 * Number of timed waits before giving up; with timeOut 500 ms, a silent peer costs about one
	 * second.
	 */
	private static final int retryLimit = 2;
	private Thread worker = null;
	/**
	 * True only when the latest call got a reply.
	 */
	private boolean received = false;
	
	static String setRemoteIp(String ip)
	{
		remoteIp = ip;
		return remoteIp;
	}
	
	public String getRemoteIp()
	{
		return remoteIp;
	}
	
	public int getRemotePort()
	{
		return remotePort;
	}
	
	/**
	 * An empty ip makes sendUdp target 255.255.255.255.
	 */
	public byte[] broadcastUdp(final int timeOut, final int port,
			final byte[] pduData) {
		return sendUdp(timeOut, port, pduData, "");
	}

	public byte[] sendUdp(final int timeOut, final int port,
			final byte[] pduData, final String ip) {

		worker = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Local buffer that shadows the response field; replies longer than 1024 bytes
					// are cut.
					byte[] response = new byte[1024];
					DatagramSocket dSocket = new DatagramSocket();
					InetSocketAddress iaddress = null;
					if (!TextUtils.isEmpty(ip)) {
						iaddress = new InetSocketAddress(
								InetAddress.getByName(ip), port);
					} else {
						iaddress = new InetSocketAddress(
								InetAddress.getByName("255.255.255.255"), port);
					}

					DatagramPacket dp_send = new DatagramPacket(pduData,
							pduData.length, iaddress);
					DatagramPacket dp_receive = new DatagramPacket(response,
							1024);
					// Timeout in milliseconds; 0 makes receive wait forever.
					dSocket.setSoTimeout(timeOut);
					int tries = 0;
					boolean receivedResponse = false;
					while ((receivedResponse == false)
							&& (tries < retryLimit)) {
						// The request is sent again before each wait, so a peer may get it twice.
						dSocket.send(dp_send);
						try {
							dSocket.receive(dp_receive);
							Log.e("Marlow",
									"dp_receive ip:"
											+ dp_receive.getAddress()
													.getHostAddress());
							Log.e("Marlow",
									"dp_receive port:" + dp_receive.getPort());
							setRemoteIp(dp_receive.getAddress().getHostAddress());
							remotePort = dp_receive.getPort();
							receivedResponse = true;
						} catch (InterruptedIOException e) {
							// A timeout arrives as SocketTimeoutException, a subclass of
							// InterruptedIOException; other I/O errors leave through the outer
							// catch.
							tries += 1;
							Log.e("Marlow",
									"Time out," + (retryLimit - tries)
											+ " more tries...");
						}
					}
					if (receivedResponse) {
						// Copies only the received length, so a 12-byte reply yields a 12-byte
						// array.
						UdpClient.this.response = Arrays.copyOfRange(
								dp_receive.getData(), 0, dp_receive.getLength());
						// Restores the packet's length, which receive shrinks to each datagram's
						// size.
						dp_receive.setLength(1024);
						received = true;
					} else {
						Log.d("Marlow", "No response -- give up.");
						UdpClient.this.response = new byte[0];
						received = false;
					}

					dSocket.close();

				} catch (Exception e) {
					// Any failure, such as an unknown host, returns an empty array instead of
					// throwing.
					UdpClient.this.response = new byte[0];
					received = false;
				}
			}
		});

		// join makes the call synchronous and blocks the calling thread.
		worker.start();
		try {
			worker.join();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Binds the given local port and waits for an incoming datagram without sending anything, for
	 * up to two waits of timeOut each.
	 */
	public byte[] receiveUdp(final int timeOut, final int port) {
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] response = new byte[1024];
					// If the port is already bound, the exception leads to an empty result.
					DatagramSocket dSocket = new DatagramSocket(port);
					DatagramPacket dp_receive = new DatagramPacket(response,
							1024);
					dSocket.setSoTimeout(timeOut);
					int tries = 0;
					boolean receivedResponse = false;
					while ((receivedResponse == false)
							&& (tries < retryLimit)) {
						try {
							dSocket.receive(dp_receive);
							Log.e("ReceiveUDPData",
									"dp_receive ip:"
											+ dp_receive.getAddress()
													.getHostAddress());
							Log.e("ReceiveUDPData",
									"dp_receive port:" + dp_receive.getPort());
							setRemoteIp(dp_receive.getAddress().getHostAddress());
							remotePort = dp_receive.getPort();
							receivedResponse = true;
						} catch (InterruptedIOException e) {
							tries += 1;
							Log.e("ReceiveUDPData",
									"Time out," + (retryLimit - tries)
											+ " more tries...");
						}
					}
					if (receivedResponse) {
						UdpClient.this.response = Arrays.copyOfRange(
								dp_receive.getData(), 0, dp_receive.getLength());
						dp_receive.setLength(1024);
						received = true;
					} else {
						Log.d("ReceiveUDPData", "No response -- give up.");
						UdpClient.this.response = new byte[0];
						received = false;
					}
					dSocket.close();
				} catch (Exception e) {
					e.printStackTrace();
					UdpClient.this.response = new byte[0];
					received = false;
				}
			}
		});
		worker.start();
		try {
			worker.join();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
}
