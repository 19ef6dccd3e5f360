/*
 * Reads a serial port on its own thread, collects one reply into receiveBuffer and, once two
 * frames beginning 55 AA have fully arrived, splits the bytes into zero-terminated strings to pick
 * out a port ID, a port number and a version string. run blocks on reads and passes each chunk to
 * onBytesReceived. The byte count and declared frame sizes live in static fields shared by every
 * instance. After parsing, the three values go to preferences and the thread interrupts itself.
 * saveDeviceInfo writes whatever the fields hold when it is called.
 */
package app.serialport;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.renvenix.physics.serialport.SerialPort;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.utils.HexUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SerialPortReader extends Thread {
    private InputStream inputStream;
    private OutputStream outputStream;
    private Context context;
    public static final String DISPLAY_VERSION = Build.DISPLAY;
    public static int receivedCount = 0;//成功接收的长度 前两帧
    public static int[] frameLengths = new int[8];
    public static int frameCount = 0;//帧数
    /**
     * Holds the reply from its first 0x55 byte onward; bytes arriving after 1024 are stored are
     * skipped.
     */
    public byte[] receiveBuffer = new byte[1024];
    private String portNo = "";
    private String portId = "";
    private String binVersion = "";
    private String serialNo= "";
    private ArrayList<String> parsedFrames = new ArrayList<>();

    public SerialPortReader(SerialPort serialPort, Context context) {
        inputStream = serialPort.getInputStream();
        outputStream = serialPort.getOutputStream();
        this.context = context;
        // the counters are shared by all readers: a new reader starts from an empty buffer
        receivedCount = 0;
        frameCount = 0;
        frameLengths = new int[8];
    }

    // 读取ascii数据
    public String readCString(final byte[] data, final int start) {
        // Copies bytes from start up to the first zero byte or the array end, casting each byte
        // straight to a char; a start at or past the end gives an empty string, and bytes 41 42 00
        // 43 from 0 give "AB".
        int offset = 0;
        int length = 0;
        StringBuffer stringBuffer = new StringBuffer();
        if (start < data.length) {
            for (offset = start; offset < data.length; ++offset) {
                if (data[offset] == 0) {
                    break;
                }
                stringBuffer.append((char) data[offset]);
                ++length;
            }
        }
        return stringBuffer.substring(0, length);
    }

    public void saveDeviceInfo() {
        MLog.e("SerialPortNoThread", "" + this.portId + "  " + this.portNo + " " + this.binVersion);
        String fileF = Environment.getExternalStorageDirectory() + "/acmediag/DeviceInfo.txt";
        // Fields are joined with underscores, so ID1, 7 and V2 become "ID1_7_V2", and an existing
        // file is overwritten; I/O errors are only printed, so the caller sees no failure.
        String message = this.portId + "_" + this.portNo + "_" + this.binVersion;
        String fileDP = Environment.getExternalStorageDirectory() + "/acmediag";
        MLog.e("SerialPortNoThread   ", "fileDP  " + fileDP);
        File file = new File(fileDP);
        //判断文件夹是否存在，不存在则创建
        if (!file.exists()) {
            //创建文件夹
            file.mkdirs();
        }
        file = new File(fileF);
        //判断文件是否存在，不存在则创建文件
        if (!file.exists()) {
            try {
                //创建文件
                file.createNewFile();
                FileOutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(file);
                    //写入相关数据信息
                    outStream.write(message.getBytes());
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            //如果存在则直接覆盖写入
            try {
                FileOutputStream outStream = new FileOutputStream(file);
                //写入相关数据信息
                outStream.write(message.getBytes());
                outStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public int frameLength(final byte[] data, final int i) {
        // Gives the step from the string at i to the next one: each byte up to the first zero
        // counts 1, a byte that starts 55 AA F8 F0 counts 11 while the scan still moves by one,
        // and 3 is added, so "ABC" then zero gives 3 + 3 = 6 and the step is never below 3.
        int length = 0;
        for (int j = i; j < data.length; ++j) {
            if (data[j] == 0) {
                break;
            }
            if (j + 3 >= data.length || data[j] != 0x55 || data[j + 1] != (byte) 0xaa ||data[j + 2] != (byte) 0xf8 || data[j + 3] != (byte) 0xf0) {
                ++length;
            } else {
                length += 11;
            }
        }
        return length + 3;
    }

    public ArrayList<String> splitFrames(final byte[] data) {
        ArrayList<String> frames = new ArrayList<>();
        int length = data.length;
        int frameLength;
        // The first 11 bytes are skipped; because each step is at least 3, the loop always ends
        // once i passes the array length.
        for (int i = 11; i < length; i += frameLength) {
            String frame;
            frame =  readCString(data, i);
            frames.add(frame);
            frameLength = frameLength(data, i);
        }
        return frames;
    }

    public String getPortId() {
        return this.portId;
    }

    public String getPortNo() {
        return this.portNo;
    }

    public OutputStream getOutputStream() {
        return this.outputStream;
    }

    public void onBytesReceived(final byte[] content, final int length) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; ++i) {
            // Masking with 15 drops the sign bits that shifting a negative byte brings in, so 0xAA
            // becomes "AA".
            int v = (content[i] >> 4) & 15;
            stringBuffer.append("0123456789ABCDEF".substring(v, v + 1));
            v = (content[i] &
                15) ;
            stringBuffer.append("0123456789ABCDEF".substring(v, v + 1));
            stringBuffer.append("");
            if (receivedCount < 0 || receivedCount >= this.receiveBuffer.length) {
                continue;
            }
            byte[] buff = this.receiveBuffer;
            v = receivedCount;
            receivedCount = v + 1;
            buff[v] = content[i];
            // 首字节不是0x55时丢弃刚收到的字节
            if (this.receiveBuffer[0] != 0x55) {
                // Undoing the increment lets the next byte overwrite slot 0, so storing only
                // begins once a 0x55 sits at the start.
                --this.receivedCount;
            }
        }

        // 连续2个55aa帧数据
        if (length > 5 && frameCount >= 0 && frameCount < frameLengths.length
                && content[0] == 0x55 && content[1] == -86) {
            // A chunk that itself starts 55 AA (-86 is 0xAA as a signed byte) declares a frame of
            // its byte 5 plus 7, so 0x20 gives 32 + 7 = 39; only eight such chunks are counted.
            frameLengths[frameCount] += (content[5] & 0xff) + 7;
            ++frameCount;
        }

        // The count only grows, so a chunk that carries it past the two declared sizes, say 39 +
        // 20 = 59, never matches later.
        if (frameCount >= 2 &&
            receivedCount == frameLengths[0] + frameLengths[1]) {
            stringBuffer.setLength(0);
            for (int n = 0; n < receivedCount; ++n) {
                int v = (receiveBuffer[n] >> 4) &
                    15;
                stringBuffer.append("0123456789ABCDEF".substring(v, v + 1));
                v = (receiveBuffer[n] &
                    15);
                stringBuffer.append("0123456789ABCDEF".substring(v, v + 1));
                stringBuffer.append("");
            }
            String data = stringBuffer.toString();
            parsedFrames = splitFrames(HexUtils.hexToBytes(data));
            // The first string needs at least 12 characters; a list shorter than nine throws at
            // index 8 after the ID and number are already stored.
            portId = parsedFrames.get(0).substring(0, 12);
            PreferenceHelper.getInstance(context).putString("serialPortID", portId.trim());
            portNo = parsedFrames.get(1);
            PreferenceHelper.getInstance(context).putString("serialPortNO", portNo.trim());
            binVersion = parsedFrames.get(8);
            PreferenceHelper.getInstance(context).putString("downloadbinVersion", binVersion.trim());
            // When reached from run, this sets the flag that ends run's loop after the current
            // chunk.
            interrupt();
        }
    }

    public void setPortId(String serialportID) {
        this.portId = serialportID;
    }

    public void setPortNo(String serialportNO) {
        this.portNo = serialportNO;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * 16进制转byte[]
     */
    public byte[] hexToBytes(String hexString) {
        // Codes above 96 are read as lowercase letters, above 64 as uppercase, else as digits, so
        // "1F" gives 1 * 16 + (70 - 65 + 10) = 31; an odd length throws on the last half pair.
        hexString = hexString.replace(" ", ""); //去空格
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; 2 * i < hexString.length(); i++) {
            int value = 0;
            int tempVar;
            tempVar = (int) hexString.substring(2 * i, 2 * i + 1).getBytes()[0];
            if (tempVar > 96) { //小写字母
                tempVar -= 97;
                tempVar += 10;
            } else if (tempVar > 64) {  //大写字母
                tempVar -= 65;
                tempVar += 10;
            } else {  //数字
                tempVar -= 48;
            }
            value += tempVar * 16;
            tempVar = (int) hexString.substring(2 * i + 1, 2 * i + 2).getBytes()[0];
            if (tempVar > 96) {
                tempVar -= 97;
                tempVar += 10;
            } else if (tempVar > 64) {
                tempVar -= 65;
                tempVar += 10;
            } else {
                tempVar -= 48;
            }
            value += tempVar;
            bytes[i] = (byte) value;
        }
        return bytes;
    }

    @Override
    public void run() {
        super.run();
        // The loop ends when interrupted, on an IOException or when the stream is null; reads of
        // zero bytes are ignored.
        while (!isInterrupted()) {
            try {
                byte[] buffer = new byte[1024];
                for (int i = 0; i < 256; i++) {
                    buffer[i] = 0;
                }
                if (inputStream == null) return;
                int size = inputStream.read(buffer);
                if (size > 0) {
                    onBytesReceived(buffer, size);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
