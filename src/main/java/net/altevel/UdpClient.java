/*
 * Sends and receives single UDP datagrams, running each exchange on its own thread while the
 * calling thread waits on join, so every public call blocks until the exchange ends. Both paths
 * try up to MAX_TRIES receives under a socket timeout. On a reply they copy its bytes into the
 * instance's data field and set success; otherwise they store an empty array and false. The sender
 * address of the latest reply is kept in static fields shared by all instances and read back
 * through getIp and getPort.
 */
package net.altevel;

import android.text.TextUtils;
import android.util.Log;

import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

public class UdpClient {

	/**
	 * Written by whichever instance last received a reply, so getIp on any instance returns that
	 * value, and null before any reply.
	 */
	private static String ip;
	private static int port;
    private Thread worker= null;
    /**
     * Result of the latest exchange; join makes the worker's write visible to the caller that
     * returns it.
     */
    private byte[] data;
    private boolean success = false;
    /**
     * Number of timeouts allowed before giving up; with a 500 ms timeout the wait lasts up to
     * about 1000 ms.
     */
    private static final int MAX_TRIES = 2;
    
    public static String  setIp(String pip)
    {
    	ip=pip;
    	return ip;
    }
    public static int  setPort(int pport)
    {
    	port=pport;
    	return port;
    }
    public static byte[] setData(UdpClient udpClient, byte[] newdata)
    {
    	udpClient.data=newdata;
    	return udpClient.data;
    }
    /**
     * The worker's Runnable calls this with UdpClient.this to set success on the owning instance.
     */
    public static boolean setSuccess(UdpClient udpClient, boolean newsuccess)
    {
    	udpClient.success=newsuccess;
    	return udpClient.success;
    }
     
    public String  getIp()
    {
    	return ip;
    }
    public int  getPort()
    {
    	return port;  
    }

    // Runs on a worker thread and blocks until it finishes; returns an empty array on failure.
    public byte[] receiveUdp(final int timeout, final int portListened){
        worker =new Thread(new Runnable(){
			@Override
			public void run() {
				try {	
					// A datagram longer than 1024 bytes is cut to the buffer size, so at most 1024
					// bytes come back.
					byte[] dpBuffer = new byte[1024];
					// If portListened is already in use, binding fails and the outer catch returns
					// an empty array.
					DatagramSocket socket = new DatagramSocket(portListened);
					DatagramPacket dp = new DatagramPacket(dpBuffer, dpBuffer.length);
					int tries = 0;
			        boolean receivedResponse = false;
					// Each receive waits at most timeout ms; a value of 0 waits without limit, so
					// no try is ever counted.
					socket.setSoTimeout(timeout);
					while (!receivedResponse && (tries < MAX_TRIES)){
						try {
							socket.receive(dp);
							Log.e("ReceiveUDPData","dp_receive ip:" +dp.getAddress().getHostAddress());
							Log.e("ReceiveUDPData","dp_receive port:" +dp.getPort());
							UdpClient.setIp(dp.getAddress().getHostAddress());
							UdpClient.setPort(dp.getPort());
					        receivedResponse = true;
					    }catch(InterruptedIOException e){
					       tries++;
					       Log.e("ReceiveUDPData","Time out,"  + (MAX_TRIES - tries) + " more tries...");
					    }
					}
					if (receivedResponse){
						 //datagram packet received
					    data=Arrays.copyOfRange(dp.getData(),0,dp.getLength());
					    dp.setLength(dpBuffer.length);
					    setSuccess(UdpClient.this,true);
					 }
					 else{   //no response after all tries
					    Log.d("ReceiveUDPData","No response -- give up.");
				        data=new byte[0];
					    setSuccess(UdpClient.this,false);
					 }		
					 socket.close();
				}catch(Exception e){
					e.printStackTrace();
			        data=new byte[0];
					setSuccess(UdpClient.this,false);
				} 
			}
        });
        worker.start();	
        // The caller waits here for the worker, so the method returns the data that the worker
        // set.
        try {
			worker.join();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
    }
        
    public  byte[] sendUdp(final int timeout,final int portSent, final byte[] sendbuf ){
    	// Passing an empty target makes sendUdpTo broadcast.
    	return sendUdpTo(timeout, portSent, sendbuf, "");
    }    
    // Sends to targetIP, or broadcasts when it is empty, then waits for a reply.
    public  byte[] sendUdpTo(final int timeout,final int portSent, final byte[] sendbuf, final String targetIP){
    	worker =new Thread(new Runnable(){
			@Override
			public void run() {
				try{
					byte[] dpBuffer = new byte[1024];
					// The unbound socket gets an ephemeral local port, and a reply is received
					// only if it is sent back to that port.
					DatagramSocket socket = new DatagramSocket();
					InetSocketAddress bcastAddress = null;
					if (!TextUtils.isEmpty(targetIP)) {
						bcastAddress = new InetSocketAddress(InetAddress.getByName(targetIP), portSent);
					} else {
						// The limited broadcast address reaches hosts on the local network segment
						// only.
						bcastAddress = new InetSocketAddress(InetAddress.getByName("255.255.255.255"), portSent);
					}
					DatagramPacket dp_send = new DatagramPacket(sendbuf, sendbuf.length,bcastAddress);
					DatagramPacket dp = new DatagramPacket(dpBuffer, dpBuffer.length);
					int tries = 0;
			        boolean receivedResponse = false;
					socket.setSoTimeout(timeout);
					// The request is sent again on every try, so with MAX_TRIES of 2 it goes out
					// at most twice.
					while(!receivedResponse && (tries < MAX_TRIES)){	
						socket.send(dp_send);
						try {
							socket.receive(dp);
							Log.e("Sanda","dp_receive ip:" +dp.getAddress().getHostAddress());
							Log.e("Sanda","dp_receive port:" +dp.getPort());
							// After a broadcast, this records which host answered, so the caller
							// can then address that host directly.
							UdpClient.setIp(dp.getAddress().getHostAddress());
							UdpClient.setPort(dp.getPort());
					        receivedResponse = true;
					    }catch(InterruptedIOException e){
					       tries++;
					       Log.e("Sanda","Time out,"  + (MAX_TRIES - tries) + " more tries...");
					    }
					}				
					if (receivedResponse){
						 //datagram packet received
					    data=Arrays.copyOfRange(dp.getData(),0,dp.getLength());
					    dp.setLength(dpBuffer.length);
					    setSuccess(UdpClient.this,true);
					 }
					 else{   //no response after all tries
						Log.d("Sanda","No response -- give up.");
					    data=new byte[0];
					    setSuccess(UdpClient.this,false);
					 }
					 socket.close(); 
				}catch(Exception e){
			        data=new byte[0];
			        setSuccess(UdpClient.this,false);
				}
			}
        });
    	worker.start();	
    	try {
			worker.join();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
