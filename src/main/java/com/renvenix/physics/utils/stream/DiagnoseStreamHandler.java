/*
 * Builds one of two stream readers when constructed, chosen by the device's remote-diagnose flag:
 * RemoteDiagnoseReader in remote mode, Builder otherwise. run() hands control to that reader on
 * whatever thread executes this Runnable. stop() and cancel2() forward to the same reader, so only
 * one of the two is ever used per instance.
 */
package com.renvenix.physics.utils.stream;

import com.renvenix.physics.device.CommandSender;
import com.renvenix.physics.utils.LogUtils;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 
 * 处理与诊断设备之间的数据流，按模式交给本地或远程诊断处理
 *
 */
public class DiagnoseStreamHandler implements Runnable
{
	private static final String logTag = "";
	private InputStream inputStream;
	private OutputStream outputStream;
	private CommandSender device;
	private RemoteDiagnoseReader remoteHandler;
	
	private Builder localHandler;
	
	
	public DiagnoseStreamHandler(CommandSender device,InputStream inputStream,OutputStream outputStream) 
	{
		this.inputStream = inputStream;
		this.outputStream = outputStream;
		this.device = device;
		remoteHandler = null;
		localHandler = null;
		// With a null device neither reader is built, so run returns at once and stop and cancel2
		// notify nothing.
		if(this.device != null)
		{
			if (this.device.getIsRemoteClientDiagnoseMode())
			{
				remoteHandler = new RemoteDiagnoseReader(this.device,inputStream, this.outputStream);
			}
			else
			{
				localHandler = new Builder(this.device, inputStream, this.outputStream);
			}
		}
	}
	
	
	public void stop()
	{
		if(localHandler != null)
		{
			localHandler.stop();
		}
		else if(remoteHandler != null)
		{
			remoteHandler.onStop();
		}
	}
	
	public void run() 
	{
		if(this.device == null)
		{
			return;
		}else if(localHandler != null)
		{
			localHandler.process();
		}else if(remoteHandler != null)
		{
			remoteHandler.processStream();
		}
		
	}
	
	public void cancel2() 
	{
		try
		{
			if (LogUtils.isDebug)
			{
				LogUtils.log(logTag, "cancel()");
			}
			// The streams are closed before the reader is notified; an exception from any step is
			// caught below and skips the steps after it.
			this.inputStream.close();
			this.outputStream.close();
			if(localHandler != null)
			{
				localHandler.cancel();
			}else if(remoteHandler != null)
			{
				remoteHandler.onCancel();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
