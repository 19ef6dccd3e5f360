/*
 * Bridges a USB bulk device and the SocketClient: bytes read from the device's bulk IN endpoint go
 * to the socket, and bytes arriving from the socket are written to the bulk OUT endpoint.
 * connect() picks the device by vendor and product ID, then connectDevice() claims an interface
 * holding a bulk endpoint pair on a pool thread and reports the outcome as EventHandler messages.
 * The handler installs the socket callback and starts the read loop on CONNECTED, counts and shows
 * traffic in four bound TextViews, and passes outgoing bytes to writeData. initialize() and
 * bindLogViews() must run before connect(), because context and the views are used without null
 * checks. In virtual mode no device is opened and a fixed nine-byte frame is posted as if it had
 * been read.
 */
package app.diagnose.connect;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.printer2.ToastUtils2;
import app.core.link.ConnectionManager;
import app.diag.datastream.AppUtils;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import com.renvenix.socket.SocketClient;
import socket.callback.ByteDataCallback;
import com.renvenix.physics.utils.HexUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * USB读写单例类
 */
public class UsbBulkChannel {
	private static String TAG = "haizhi";
	
	/**
	 * USB管理器
	 */
	private UsbManager usbManager;
	private UsbDevice device;
	private HashMap<String,UsbDevice> deviceMap;
	private UsbInterface usbInterface;
	private UsbDeviceConnection connection;
	private UsbEndpoint readEndpoint;	//读端点
	private UsbEndpoint writeEndpoint;	//写端点
	private Context context;
	private byte[] buffer;

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates this
	 * object, so the first getInstance() call must come from a thread that has a looper.
	 */
	private EventHandler handler = new EventHandler();
	/**
	 * Largest number of bytes a single bulk read can return, since the whole buffer is offered to
	 * bulkTransfer.
	 */
	private final int bufferSize = 5120;
	/**
	 * Set true only by the handler on CONNECTED; writeData drops data while this is false.
	 */
	private boolean connected = false;	//与USB时候已经连接
	/**
	 * Keeps the read loop running; prepare, disconnect and the single virtual frame clear it.
	 */
	private boolean reading = false;
	private boolean virtualMode = false;		//启用虚拟模式，不真实连接USB，可以用于不插入USB设备时调试页面
	
	private static UsbBulkChannel instance;

	private PendingIntent permissionIntent;
	/**
	 * Filled by initialize as the package name plus ".USB_PERMISSION"; it is both the action the
	 * permission PendingIntent broadcasts and one the receiver filters on.
	 */
	private String permissionAction = "";
	/**
	 * Created once by prepare; it runs the connect task and the read loop, which blocks inside
	 * bulkTransfer.
	 */
	private ExecutorService executor;	//线程池，用于读写，连接USB时阻塞读写
	private ByteDataCallback dataCallback;
	
	private TextView readLogView;
	private TextView writeLogView;
	private TextView userWriteLogView;
	private TextView techReadLogView;
	
	/**
	 * Bytes delivered through the socket client are posted to the handler as DATA_TO_WRITE, so they are
	 * forwarded to the USB device on the handler's thread rather than on the caller's.
	 */
	public UsbBulkChannel() {
		dataCallback =  new ByteDataCallback() {
			@Override
			public void onBytesReceived(byte[] datas) {
				MLog.e(TAG, "---远程收到-----"+ datas.length);
				Message msg = new Message();
				msg.what = EventHandler.DATA_TO_WRITE;
				msg.obj = datas;
				handler.sendMessage(msg);
			}
		};
	}
	
	/**
	 * 查找端点
	 * @param usbInterface
	 * @return
	 */
	private boolean findEndpoints(UsbInterface usbInterface){
		// Bulk OUT endpoints become the write endpoint and every other bulk endpoint the read
		// endpoint, a later match overwriting an earlier one. The fields are not cleared here, so
		// values left by an earlier interface also count toward the result.
		boolean find = false;
		for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
			UsbEndpoint tmpEndpoint = usbInterface.getEndpoint(i);
			if (tmpEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
				if (tmpEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
					//out：写端点
					writeEndpoint = tmpEndpoint;
				} else {
					//in：读端点
					readEndpoint = tmpEndpoint;
				}
			}
		}
		if(writeEndpoint != null && readEndpoint != null){
			find = true;
		}
		return find;
	}
	
	/**
	 * The inner check keeps two threads that both saw null from each building an instance.
	 */
	public static UsbBulkChannel getInstance(){
		if(instance == null){
			synchronized (UsbBulkChannel.class) {
				if(instance == null){
					instance = new UsbBulkChannel();
				}
			}
		}
		return instance;
	}

	//------------------------------process function---------------------------------------
	/**
	 * 虚拟模式：创建模拟的测试数据
	 * @return
	 */
	private byte[] buildCommand(){
		// A new array is returned on each call, so the message that carries it owns its own copy.
		byte[] byteInput = { 0x55,(byte)0xAA, (byte)0xF8, (byte)0xF0, (byte)0x00, (byte)0x03,(byte)0xFF,(byte)0x23,(byte)0xF6};

		return byteInput;
	}
	
	/**
	 * The receiver is registered again on each call; the buffer is reallocated after disconnect
	 * set it to null, and the pool is built only once.
	 */
	private void prepare(){
		//注册广播接收器
		registerReceiver();
		
		if(buffer == null){
			buffer = new byte[bufferSize];
		}
		reading = false;
		connected = false;
		
		if(executor == null){
			executor = Executors.newFixedThreadPool(5);
		}
	}
	
	/**
	 * Resets all four bound views to their start text.
	 */
	private void showIdleHints(){
		writeLogView.setText("开始写入USB数据");
		readLogView.setText("开始读取USB数据");
		userWriteLogView.setText("开始写入USB数据");
		techReadLogView.setText("开始读取USB数据");
	}
	
	private void startReadLoop(){
		if(executor == null){
			return;
		}
		
		// Set before the task is submitted so the loop's first check passes. In virtual mode one
		// frame is posted and the loop ends; otherwise each pass blocks in readBulkData until data
		// arrives or the transfer fails, so clearing the flag takes effect only after that call
		// returns.
		reading = true;
		//开始虚拟一个读取数据的线程，只能调用一次，不然下次另外的线程不会终止，导致有两个线程同时写数据
		executor.execute(new Runnable() {
			@Override
			public void run() {
				while(reading){
					if(virtualMode){
						/**
						 * 模拟测试数据的时候，启动一个发送测试数据
						 */
						queueTestFrame();
						reading = false;
					}else{
						readBulkData();
					}
				}
			}
		});
	}
	
	/**
	 * 初始化USB连接
	 * 初始化完成后连接设备
	 */
	private void connectDevice(){
		prepare();

		executor.execute(new Runnable() {
			@Override
			public void run() {
				boolean find = false;
				// The outer loop stops at the first interface that is claimed, because find
				// becomes true only there.
				for (int i = 0; i < device.getInterfaceCount() && find == false; i++) {
					usbInterface = device.getInterface(i);
					if (usbInterface != null) {
						if (findEndpoints(usbInterface)) {
							Log.i(TAG, "----获取输入输出端口成功-----");
							
							// Up to four tries. Without permission each try asks for it and sleeps
							// 200 ms, so the user has about 800 ms to grant it. Once permission is
							// present, every outcome ends the loop.
							for(int k=0; k<4; k++){
								Log.i("haizhi", "---开始连接设备------");
								if (usbManager.hasPermission(device)) {
									UsbDeviceConnection conn = usbManager.openDevice(device);
									if(conn == null){
										handler.obtainMessage(EventHandler.CONNECT_FAILED).sendToTarget();
										break;
									}else if (conn.claimInterface(usbInterface, true)) {
										// The connection is kept only after the interface is
										// claimed with force set to true.
										connection = conn;
										handler.obtainMessage(EventHandler.CONNECTED).sendToTarget();
										find = true;
										break;
									} else {
										Log.e(TAG, "connection.close()");
										handler.obtainMessage(EventHandler.CONNECT_FAILED).sendToTarget();
										// A connection whose claim failed is closed rather than
										// kept.
										conn.close();
										break;
									}
								} else {
									Log.e(TAG, "无权限，正在获取权限...");
									//没有权限时请求授权，稍后重试
									usbManager.requestPermission(device, permissionIntent);
									try {
										Thread.sleep(200);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
				
				// Only the case where no interface gave both bulk endpoints is reported here.
				if (writeEndpoint == null || readEndpoint == null) {
					Log.e(TAG, "获取输入输出端口失败");
					handler.obtainMessage(EventHandler.CONNECT_FAILED).sendToTarget();
				}
			}
		});
	}
	
	
	/**
	 * 从USB中读取数据，读取后交给处理器
	 */
	private void readBulkData(){
		try{
			// Locking on the read endpoint means one read at a time uses the shared buffer.
			synchronized(readEndpoint){
				if(connection == null || readEndpoint == null){
					return;
				}
				int inMax = buffer.length;	//in取决于USB返回数据的最大值
				// A timeout of 0 makes bulkTransfer wait with no limit.
				int timeOut = 0;
				int err = connection.bulkTransfer(readEndpoint, buffer, inMax, timeOut);
				// bulkTransfer returns the byte count, or a negative value on failure. If 12 bytes
				// arrive, a 12-byte copy is posted as DATA_READ; the copy is needed because the
				// next read reuses buffer.
				if (err > 0) {
					Log.i(TAG, "收到USB发送的字节数量~ ："+err);
					byte[] data = new byte[err];
					System.arraycopy(buffer, 0, data, 0, err);	//保存获取到的原数据
					Log.i(TAG, "*** ***:"+HexUtils.toHexString(data));
					
					Message msg = new Message();
					msg.what = EventHandler.DATA_READ;
					msg.obj = data;
					handler.sendMessage(msg);
				}else{
					//没有收到数据
					Log.e(TAG, "没有收到USB发送的字节");
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 虚拟模式：发送一帧模拟数据
	 */
	private void queueTestFrame() {
		// Posted as DATA_READ, so the handler forwards the frame to the socket exactly like device
		// input.
		byte[] dataPack = buildCommand();
		Message msg = new Message();
		msg.what = EventHandler.DATA_READ;
		msg.obj = dataPack;
		handler.sendMessage(msg);
	}
	
	
	/**
	 * 接收USB广播以及USB操作广播
	 */
	private void registerReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);	//USB连接广播
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);	//USB断开广播
		filter.addAction(permissionAction);	//USB获得授权广播
		context.registerReceiver(usbReceiver, filter);
		
		MLog.e(TAG, "-registerBroadcastReceiver-----");
	}

	private final BroadcastReceiver usbReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			MLog.e("haizhi", "usb action:"+action);
			// The grant result is only logged; the connect task learns of a grant by polling
			// hasPermission.
			if (intent.getAction().equals(permissionAction)) {
				boolean ret = intent.getExtras().getBoolean(UsbManager.EXTRA_PERMISSION_GRANTED);
				Log.e(TAG, "---:"+ret);
			}else if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
				MLog.e("haizhi", "usb TTACHED:"+action);
			}else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
				MLog.e("haizhi", "usb DETACHED:"+action);
				// DETACHED is posted before disconnect runs, so the handler still shows the unplug
				// dialog and resets counters.
				handler.obtainMessage(EventHandler.DETACHED).sendToTarget();
				disconnect();
			}
		}
	};
	
	/**
	 * 发送USB的操作命令
	 */
	private void writeData(final byte[] data){
		// Data is silently dropped before CONNECTED has been handled.
		if(!connected || connection == null){
			return;
		}
		
		// Each write gets its own thread with a 100 ms timeout; the lock on the write endpoint
		// keeps writes from overlapping.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					synchronized(writeEndpoint){
						int wlen = connection.bulkTransfer(writeEndpoint, data, data.length, 100);
						if(wlen > 0){
							Log.e(TAG, "写入字节---："+wlen);
							Message msg = new Message();
							// Code 293 is handled by the case of the same number, which adds the
							// result text to the write log.
							msg.what = 293;
							msg.obj = "写入USB "+wlen+"字节成功";
							handler.sendMessage(msg);
						}else{
							Log.e(TAG, "写入失败："+wlen);
							Message msg = new Message();
							msg.what = 293;
							msg.obj = "写入USB失败:"+wlen;
							handler.sendMessage(msg);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	
	/**
	 * 处理USB连接及数据收发消息的处理器
	 */
	public class EventHandler extends Handler {
		/**
		 * USB连接成功；
		 * USB连接失败；
		 * 没有找到USB设备；
		 * 找到了USB设备；
		 * USB连接已断开。
		 */
		public static final int CONNECTED = 0, CONNECT_FAILED = 1, NOT_FOUND = 2, FOUND = 3, DETACHED = 5;//与USB连接相关操作结果
		public static final int DISMISS_DIALOG = 13;
		/**
		 * DATA_READ carries bytes from the device to the socket; DATA_TO_WRITE carries bytes from
		 * the socket to the device.
		 */
		public static final int DATA_READ = 0x1020, DATA_TO_WRITE =0x1021;	// 收到和待写入的数据
		
		/**
		 * Number the log lines; both are reset on CONNECTED and DETACHED, so the first frame after
		 * a reset shows as 1.
		 */
		private int writeCount = 0;
		private int readCount = 0;
		
		public MessageDialog dialog = null;
		
		private EventHandler() {
		}

		/**
		 * Any loading indicator and any open dialog are dismissed first, so only one message
		 * dialog is shown.
		 */
		public void showMessageDialog(String strMsg) {
			LoadingDialog3.dismissLoading(context);
			
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}
			
			dialog = new MessageDialog(context);
			dialog.showWithButtonText(context.getString(R.string.remote_dialog_title), strMsg, context.getString(R.string.btn_confirm));
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FOUND:
				//找到USB设备
				Log.e("haizhi", "找到设备");
				break;
			case NOT_FOUND:
				//没有找到USB设备
				Log.e(TAG, "没有找到设备");
				connected = false;
				showMessageDialog("没有找到设备");
				break;
			case DISMISS_DIALOG:
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				break;
			case CONNECTED:
				//USB连接成功
				MLog.e(TAG, "已经和USB建立连接 ，可以收发数据了");
				showMessageDialog("已经和技师建立连接");
				//设置远程数据回调
				SocketClient.getInstance().setCallback(dataCallback);
				// Messages from the callback installed just above are handled on this same thread
				// after this case returns, so writeData already sees connected as true.
				connected = true;
				writeCount = 0;
				readCount = 0;
				showIdleHints();
				startReadLoop();
				break;
			case CONNECT_FAILED:
				//USB连接失败
				MLog.e("haizhi", "无法与该USB创建连接");
				connected = false;
				showMessageDialog("无法与该USB创建连接");
				break;
			case DETACHED:
				//USB已经拔出
				showMessageDialog("USB设备已经拔出");
				showIdleHints();
				// Clears the socket client state and the counters so the next session starts numbering
				// from 1.
				SocketClient.getInstance().reset();
				writeCount = 0;
				readCount = 0;
				break;
			// 写入USB的结果
			case 293:
				showWriteLog(msg.obj.toString(),true);
				break;
			case DATA_READ:
				//收到USB发送的数据
				readCount ++;
				// The counter rises first, so the first frame after connecting is shown as 读取1.
				SocketClient.getInstance().write((byte[])msg.obj);
				showReadLog("读取"+readCount+":"+HexUtils.toHexString((byte[])msg.obj));
				break;
			case DATA_TO_WRITE:
				MLog.e("haizhi", "开始写入USB--------");
				writeCount ++;
				// This log line replaces the view text, while the write result from case 293 is
				// added on top of it.
				showWriteLog("写入"+writeCount+":"+HexUtils.toHexString((byte[])msg.obj),false);
				// In virtual mode the bytes are echoed to the socket as if the device had answered
				// with the same frame.
				if(virtualMode == true){
					SocketClient.getInstance().write((byte[])msg.obj);
					readCount ++;
					showReadLog("读取"+readCount+":"+HexUtils.toHexString((byte[])msg.obj));
				}else{
					writeData((byte[])msg.obj);
				}
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	}

	//---------------------------------Bulk usb tools---------------------------------
	public void initialize(Context ctx){
		context = ctx;
		// Building the action from the package name keeps it unique to this app.
		permissionAction = context.getPackageName();
		permissionAction += ".USB_PERMISSION";
	}
	
	public void bindLogViews(TextView read, TextView write, TextView user, TextView tech){
		readLogView = read;
		writeLogView = write;
		userWriteLogView = user;
		techReadLogView = tech;
		
		// A scrolling movement method lets each view scroll through text longer than its height.
		readLogView.setMovementMethod(ScrollingMovementMethod.getInstance());
		writeLogView.setMovementMethod(ScrollingMovementMethod.getInstance());
		userWriteLogView.setMovementMethod(ScrollingMovementMethod.getInstance());
		techReadLogView.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	
	public void showReadLog(String msg){
		readLogView.setText(msg);
		techReadLogView.setText(msg);
	}
	public void showWriteLog(String msg, boolean appendMode){
		if(appendMode){
			// The new line goes above the old text, newest first: old "A" plus new "B" gives
			// "B\nA". The user view gets the same text, built from writeLogView.
			msg += "\n"+writeLogView.getText().toString();
		}
		writeLogView.setText(msg);
		userWriteLogView.setText(msg);
	}
	
	/**
	 * 释放USB连接
	 */
	public void disconnect() {
		/*关闭一个设备的连接不会终止读线程，所以我们需要自己显式的关闭*/
		MLog.e(TAG, "------close--------");
		try{
			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, as on a first call; the catch absorbs it.
			context.unregisterReceiver(usbReceiver);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// prepare allocates a fresh buffer on the next connect.
		buffer = null;
		reading = false;
		
		if (connection != null) {
			// The interface is released before the connection closes; closing also ends a read
			// blocked in bulkTransfer.
			connection.releaseInterface(usbInterface);
			connection.close();
			connection = null;
			writeEndpoint = null;
			readEndpoint = null;
		}
	}


	
	
	/**
	 * 连接USB设备；虚拟模式下不真实连接USB设备
	 */
	public void connect(){
		// Connecting is refused while a diagnosis runs, with a toast in its place.
		if(AppUtils.isDiagnosing()){
			ToastUtils2.show(context, R.string.terminate_diag, Gravity.CENTER);
			return;
		}
		//------------------------------
		ConnectionManager.getInstance().closeConnection();
		DiagnoseConstants.driviceConnStatus = false;
		
		// Virtual mode skips the device search and goes straight to the CONNECTED handling.
		if(virtualMode){
			prepare();
			handler.obtainMessage(EventHandler.CONNECTED).sendToTarget();
			return;
		}
		
		// Releases any previous session's receiver and connection before prepare registers the
		// receiver again.
		disconnect();
		
		// FLAG_MUTABLE lets the system add the grant extras to the broadcast. The intent is
		// explicit, as newer Android versions require for mutable PendingIntents.
		permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(permissionAction).setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
		usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		deviceMap = usbManager.getDeviceList();
		Collection devices = deviceMap.values();
		
		for (Object obj : devices) {
			if(obj == null)
			{
				continue;
			}
			
			// Two vendor and product ID pairs are accepted; the first match in the map's iteration
			// order is used.
			if (((UsbDevice)obj).getVendorId() == 0x0483 && ((UsbDevice)obj).getProductId() == 0x5740) {
				device = (UsbDevice)obj;
				Log.e("haizhi", "找到USB设备:"+((UsbDevice)obj).getDeviceName());
				break;
			} else if (((UsbDevice)obj).getVendorId() == 0x0483 && ((UsbDevice)obj).getProductId() == 0x6666) {
				device = (UsbDevice)obj;
				Log.e("haizhi", "找到USB设备:"+((UsbDevice)obj).getDeviceName());
				break;
			}
		}
		
		// device keeps its earlier value when nothing matches; FOUND is only logged, and
		// connectDevice does the claiming.
		if(device == null)
		{
			handler.obtainMessage(EventHandler.NOT_FOUND).sendToTarget();
		}
		else
		{
			handler.obtainMessage(EventHandler.FOUND).sendToTarget();
			connectDevice();
		}
		
	}
}
