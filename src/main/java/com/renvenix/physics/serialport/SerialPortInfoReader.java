/*
 * Runs as a background thread that reads the serial port and collects two consecutive frames
 * starting 0x55 0xAA in a shared receive buffer. Once their combined declared length has arrived,
 * it splits the payload into zero-terminated text fields. It stores the first 12 characters of
 * field 0, plus fields 1 and 8, in preferences, then interrupts itself to end the read loop.
 * saveDeviceInfo writes those three values, joined by underscores, to a text file and holds empty
 * strings until a parse has succeeded. The frame counters are static, so all instances share them
 * and each constructor resets them.
 */
package com.renvenix.physics.serialport;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class SerialPortInfoReader extends Thread {

	/**
	 * Static counters shared by every reader; the constructor and each discarded or out-of-range
	 * frame reset all three together.
	 */
	public static int frameCount = 0;// 为保证读到一个帧中的数据才解析，分开组帧解析，组帧计数
	public static int writeIndex = 0; // 接收缓冲区的写入位置
	public static final String displayVersion = Build.DISPLAY;;

	/**
	 * Each slot adds header byte 5 plus 7; only slots 0 and 1 enter the completion check, and a
	 * ninth frame header forces a reset.
	 */
	public static int[] frameLengths = new int[8]; // 用于存储每帧的总长度

	private String serialPortNo = "";
	private String serialPortId = "";
	private String downloadbinVersion =""; 
	private String extraInfo = "";
	private InputStream inputStream;
	private OutputStream outputStream;
	private Context context;
	public String getSerialPortNo() {
		return serialPortNo;
	}

	public void setSerialPortNo(String serialPortNo) {
		this.serialPortNo = serialPortNo;
	}

	public String getSerialPortId() {
		return serialPortId;
	}

	public void setSerialPortId(String serialPortId) {
		this.serialPortId = serialPortId;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

	public void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

	public SerialPortInfoReader(SerialPort serialPort,Context context) {
		this.inputStream = serialPort.getInputStream();
		this.outputStream = serialPort.getOutputStream();
		this.context=context;
		resetFrameState();
	}

	@Override
	public void run() {
		super.run();
		// The flag is checked only between reads, so the self-interrupt in handleReceived ends the
		// loop after the current chunk is handled; an IOException or a null stream also ends it.
		while (!isInterrupted()) {//判断线程是否被中断
			int count = 0;
			try {
				byte[] buffer = new byte[1024];
				for (int i = 0; i < 256; i++) {
					buffer[i] = 0x00;
				}
				if (inputStream == null) {
					return;
				}
				// Reads up to 1024 bytes; only a positive count is passed on.
				count = inputStream.read(buffer);
				if (count > 0) {
					handleReceived(buffer, count);
				}
			} catch (IOException e) {
				e.printStackTrace();
				break;
			} 
		}

	}

	// 十六进制字符串转二进制
	public byte[] hexStringToBytes(String hexString) {
		// Spaces are removed first and each pair of digits becomes one byte, e.g. "1A" gives high
		// 1 and low 10, so 26; an even digit count is expected.
		hexString = hexString.replace(" ", "");
		byte[] baKeyword = new byte[hexString.length() / 2];
		for (int i = 0; i < hexString.length(); i++) {
			int high = 0;
			int low = 0;
			int temp = hexString.substring(i, i + 1).getBytes()[0];
			if (temp > 0x60) {
				high = temp - 0x61;
				high += 10;
			} else if (temp > 0x40) {
				high = temp - 65;
				high += 10;
			} else {
				high = temp - 0x30;
			}
			// Pre-incrementing i moves to the pair's second digit, so the loop's own i++ starts
			// the next pair and i / 2 is the output index, e.g. i = 3 writes byte 1.
			temp = hexString.substring(++i, i + 1).getBytes()[0];
			if (temp > 0x60) {
				low = temp - 0x61;
				low += 10;
			} else if (temp > 0x40) {
				low = temp - 65;
				low += 10;
			} else {
				low = temp - 0x30;
			}
			baKeyword[i / 2] = (byte) (high * 16 + low);
		}
		return baKeyword;
	}

	/**
	 * Collects bytes from index up to a zero byte or the end of data, casting each byte to a char.
	 */
	public String readString(byte[] data, int index) {
		int length = 0;
		StringBuffer sb = new StringBuffer();
		for (int i = index; i < data.length; i++) {
			if (data[i] == '\0') {
				break;
			}
			sb.append((char) data[i]);
			length++;
		}
		return sb.substring(0, length);
	}

	/**
	 * Counts bytes up to the zero terminator, adding 11 for each 0x55 AA F8 F0 marker, then adds 3
	 * to skip past it. The marker bytes are compared as signed byte values.
	 */
	public int getRecordLength(byte[] data, int index) { // 获取一条记录的长度
		int length = 0;
		for (int i = index; i < data.length; i++) {
			if (data[i] == '\0') {
				break;
			}
			if ((data[i] == 0x55) && (i + 3 < data.length) && (data[i + 1] == (byte) 0xAA)
					&& (data[i + 2] == (byte) 0xF8) && (data[i + 3] == (byte) 0xF0)) {
				// The index is not moved past the marker, so its next three bytes add 1 each and a
				// marker counts 14 in all; "AB" then a zero gives 2 + 3 = 5.
				length = length + 11;
			} else {
				length++;
			}
		}
		length = length + 3;
		return length;
	}

	/**
	 * Holds the result of the latest parse and is replaced as a whole.
	 */
	private ArrayList<String> parsedFields = new ArrayList<String>();

	// 解析串口板上报信息，返回各个数据域的字符串
	public ArrayList<String> parseFields(byte[] data) {
		ArrayList<String> list = new ArrayList<String>();
		// Fields start after an 11-byte header; each step advances at least 3, so even a run of
		// empty fields ends the loop, e.g. "AB" at 11 puts the next field at 16.
		for (int i = 11; i < data.length;) {
			list.add(readString(data, i));
			i += getRecordLength(data, i);
		}
		return list;
	}

	/**
	 * Starts with 0x55 and grows across reads until both frames are complete.
	 */
	byte[] receiveBuffer = new byte[1024];

	private static void resetFrameState() {
		writeIndex = 0;
		frameCount = 0;
		// Cleared because frame lengths are accumulated with +=.
		Arrays.fill(frameLengths, 0);
	}

	protected void handleReceived(byte[] buffer, int size) {
		int i;
		StringBuffer hexBuffer = new StringBuffer();
		// 将收到的数据转换为字节表示的十六进制字符串以字符串的形式存在hexBuffer中
		for (int k = 0; k < size; k++) {
			i = (buffer[k] >> 4) & 0x0f;
			hexBuffer.append("0123456789ABCDEF".substring(i, i + 1));
			i = buffer[k] & 0x0f;
			hexBuffer.append("0123456789ABCDEF".substring(i, i + 1));
			hexBuffer.append("");

			// Wraps back to a fresh frame before the buffer would overflow.
			if (writeIndex < 0 || writeIndex >= receiveBuffer.length) {
				resetFrameState();
			}
			receiveBuffer[writeIndex++] = buffer[k];
			// Until a 0x55 sits at position 0, the index steps back, so leading bytes are
			// overwritten and dropped.
			if (receiveBuffer[0] != 0x55) {
				writeIndex--;
			}
		}
		// 判断收到的帧头
		if (size > 5 && buffer[0] == (byte) 0x55 && buffer[1] == (byte) 0xAA) {
			if (frameCount < 0 || frameCount >= frameLengths.length) {
				resetFrameState();
				return;
			}
			frameLengths[frameCount] = frameLengths[frameCount] + (buffer[5] & 0xFF)
					+ 7;// 当收到一条数据时累加该数据总长度
			frameCount++;// 为了保证读到一个帧中的数据才解析，分开组帧解析，组帧计数
		}

		// 判断是否已收到两帧
		if (frameCount >= 2
				&& (writeIndex == (frameLengths[0] + frameLengths[1]))) { // 这个“if"语句用于判断一帧数据是否接收完全
			hexBuffer.setLength(0);
			String strMessage = new StringBuffer().toString();
			for (int k = 0; k < writeIndex; k++) {
				i = (receiveBuffer[k] >> 4) & 0x0f;
				hexBuffer.append("0123456789ABCDEF".substring(i, i + 1));
				i = receiveBuffer[k] & 0x0f;
				hexBuffer.append("0123456789ABCDEF".substring(i, i + 1));
				hexBuffer.append("");
			}
			strMessage = hexBuffer.toString();
			// The buffer is converted to hex and back to bytes before parsing, so the fields are
			// read from every byte stored so far.
			parsedFields = parseFields(HexUtils.hexToBytes(strMessage));
			// Discards the message if field 0 has fewer than 12 chars or fewer than 9 fields were parsed.
			if (parsedFields.size() < 9 || parsedFields.get(0).length() < 12) {
				resetFrameState();
				return;
			}
			serialPortId = parsedFields.get(0).substring(0, 12);
			PreferenceHelper.getInstance(context).putString("serialPortID", serialPortId.trim());
			serialPortNo = parsedFields.get(1); // 串口板套件号
			PreferenceHelper.getInstance(context).putString("serialPortNO", serialPortNo.trim());
			downloadbinVersion = parsedFields.get(8); // 串口板升级包版本
			PreferenceHelper.getInstance(context).putString("downloadbinVersion", downloadbinVersion.trim());
			// Stops the read loop once the values are stored.
			interrupt();
		}
	}

	@SuppressWarnings("deprecation")
	public void saveDeviceInfo() {
		LogUtils.error("SerialPortNoThread", "保存读取的串口信息" + serialPortId + "  "
				+ serialPortNo + " " + downloadbinVersion);
		// Both the folder and the file sit under external storage, and the folder is created first
		// if missing.
		String filename = Environment.getExternalStorageDirectory()
				+ "/renvenix/DeviceInfo.txt";
		String message = serialPortId + "_" + serialPortNo + "_"
				+ downloadbinVersion; // 包含串口板ID、套件号和升级包版本的字符串
		String fileDP = Environment.getExternalStorageDirectory() + "/renvenix";
		LogUtils.error("SerialPortNoThread   ", "fileDP  " + fileDP);
		File dp = new File(fileDP);
		if (!dp.exists()) {
			dp.mkdirs();
		}
		File file = new File(filename);
		// 如果信息文件不存在，创建文件
		if (!file.exists()) {
			try {
				file.createNewFile();
				FileOutputStream outputStream = new FileOutputStream(file);
				outputStream.write(message.getBytes());
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// 否则向文件中写入信息
		else {
			FileOutputStream outputStream;
			try {
				outputStream = new FileOutputStream(file);
				outputStream.write(message.getBytes());
				outputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
}
