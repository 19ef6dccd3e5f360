/*
 * Reads raw bytes from the stream in chunks of up to 4096 and feeds them to a FrameParser. Each
 * complete frame the parser returns has its data turned into a hex string and passed to
 * device.setCommand. The loop ends only when read reports end of stream or an IOException is
 * thrown. onStop and onCancel do nothing, so they have no effect on a running processStream.
 */
package com.renvenix.physics.utils.stream;

import com.renvenix.physics.device.CommandSender;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.physics.utils.frame.CommandFrame;
import com.renvenix.physics.utils.frame.FrameParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 
 * 处理远程诊断助手模式数据
 *
 */
public class RemoteDiagnoseReader
{
	private static final String logTag = "";
	private InputStream inputStream;
	private OutputStream outputStream;
	private CommandSender device; 
	public RemoteDiagnoseReader(CommandSender device,InputStream inputStream,OutputStream outputStream)
	{
		this.inputStream = inputStream;
		this.outputStream = outputStream;
		this.device = device;
	}
	
	public void processStream()
	{
		int count = 0;
		byte[] buffer = new byte[4096];	
		FrameParser commandReader = new FrameParser();
		try
		{
			while(true)
			{
				// Blocks until bytes arrive and returns -1 at end of stream.
				count = inputStream.read(buffer);				
				if (LogUtils.isDebug)
				{
					LogUtils.log(logTag, "remoteClientDiagnoseModeProcess ReadByteDataStream.run(). buffer count = "
							+ count);
					LogUtils.log(logTag, "remoteClientDiagnoseModeProcess ReadByteDataStream.run(). buffer="
							+ HexUtils.toHexString(buffer, 0, count));
				}
				
				if (count > 0)
				{
					commandReader.append(buffer, 0, count);
					
					CommandFrame packet = null;
					// Drains every frame the parser can return before reading again; for example,
					// a read that holds two complete frames produces two setCommand calls.
					while((packet = commandReader.nextFrame()) != null)
					{
						String result = HexUtils.bytesToHexString(packet.getData());
						if (LogUtils.isDebug)
						{
							LogUtils.log(logTag, "remoteClientDiagnoseModeProcess  result = " + result);
						}
						this.device.setCommand(result);
					}
				}
				else if (count != 0)
				{
					// end of stream
					break;
				}
			}
		}
		catch (IOException e)
		{
			// The exception is only printed, and processStream then returns.
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing, so stopping leaves processStream reading until its stream ends or fails.
	 */
	public void onStop()
	{
	   
	}

	public void onCancel()
	{
	   
	}
}
