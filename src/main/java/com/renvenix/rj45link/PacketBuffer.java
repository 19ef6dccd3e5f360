/*
 * Holds one byte array for a packet, set by constructor or setter.
 */
package com.renvenix.rj45link;

public class PacketBuffer {
	private byte[] data = null;

	public PacketBuffer()
	{
		
	}
	
	public PacketBuffer(byte[] data) {
		setData(data);
	}

	public byte[] getData() {
		return data;
	}
	
	public void setData(byte[] data) {
		this.data = data;
	}

}
