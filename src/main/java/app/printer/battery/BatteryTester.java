/*
 * Drives a battery tester over a PrinterLink. Each command method sends its payload through
 * writeAsync with a command id and this object's Handler, whose messages carry reply text in obj.
 * The handler appends each fragment to a shared response string, which sendCommand clears, and
 * passes the text to the registered ResultListener once its length matches the length byte it
 * carries. The parse and calc methods turn a complete hex reply into voltage, current, resistance
 * and percentage strings packed in a BatteryResult. The static ccaMode flag, set and cleared by
 * the CCA start and stop commands, changes how voltages are scaled.
 */
package app.printer.battery;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evtavo.baselib.bean.BatteryResult;
import com.evratix.common.utils.MLog;

import app.bluetooth.PrinterLink;
import app.printer.codec.ByteUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BatteryTester extends CommandSender {
 private String response;
 private long lastSendTime = 0;
 // 测试指令
 public static final String EMPTY = "";
 public static final int CMD_BATTERY_TEST = 100;
 public static final int CMD_DATA_REQUEST = 101;
 public static final int CMD_STOP_TEST  = 102;
 public static final int CMD_SET_TYPE = 103;
 public static final int CMD_START_CCA = 104;
 public static final int CMD_SET_CAPACITY = 105;
 public static final int CMD_STOP_CCA = 106;

 public static final int MSG_RESULT = 1000;
 /**
  * Static, so it is shared by every BatteryTester; parseVoltage reads it to decide whether to
  * scale readings down.
  */
 public static boolean ccaMode;

 /**
  * Checks the hex byte at characters 14 to 16 of the reply; input shorter than 16 characters
  * throws StringIndexOutOfBoundsException.
  */
 public boolean isSuccessByHead(String data){
     String substring = data.substring(14, 16);
     MLog.d("sam:","checkCmdData:substring:" + substring);
     return "00".equals(substring);
 }
    /**
     * Checks the second-to-last hex byte, the one just before the final two characters; a reply
     * ending in "0055" gives "00" and so returns true.
     */
    public boolean isSuccessByTail(String data){
        String substring = data.substring(data.length()-4,data.length()-2);
        MLog.d("sam:","checkCmdData:substring:" + substring);
        return "00".equals(substring);
    }


    /**
     * Messages whose what is MSG_RESULT go straight to the listener. Any other message appends its
     * obj to response and is delivered only once the accumulated text is complete. Characters 6 to
     * 8 hold a hex length, and the text counts as complete at length*2 + 4 characters. Partial
     * replies stay buffered until the next fragment arrives or sendCommand resets the buffer.
     */
    @SuppressLint("HandlerLeak")
private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == BatteryTester.MSG_RESULT) {

            listener.onResult(msg.what, String.valueOf(msg.obj));
        } else {
            response += msg.obj;
            if (listener == null) {

            } else {

                if (!TextUtils.isEmpty(response)) {


                    // The startsWith(EMPTY) test passes for any string, so only the length checks
                    // gate delivery. For example, characters 6 to 8 reading "05" give len 5, so
                    // the reply is passed on at exactly 14 characters; a buffer that grows past
                    // that is never delivered.
                    if(response.startsWith(EMPTY) && response.length() >= 8) {
                        int len = Integer.parseInt(response.substring(6,8),16);
                        if(response.length() == (len * 2) + 4)  {
                            MLog.d("sam:", "handleMessage:收到完整指令：" + response);
                            listener.onResult(msg.what, response);
                        }
                    }
                }
            }
        }

    }
};

    /**
     * Sends an empty payload tagged CMD_DATA_REQUEST; like every command, it clears the reply
     * buffer first.
     */
    public boolean sendDataRequest() {

        return sendCommand(new byte[]{}, CMD_DATA_REQUEST);
    }
    /**
     * Writes synchronously and bypasses the handler path, so neither response nor lastSendTime is
     * reset.
     */
    public boolean sendBytes(byte[] msg){
        if(!api.isConnected())
            return false;
        return api.writeData(msg, 0, msg.length);

    }

/**
 * Clears the reply buffer before sending so fragments from an earlier command cannot combine with
 * the new reply. Returns false without writing when the link is down, and passes the current time
 * to writeAsync as its last argument.
 */
public boolean sendCommand(byte[] msg, int cmd) {

    response = EMPTY;
    lastSendTime = System.currentTimeMillis();
    return api.isConnected() && api.writeAsync(msg, 0, msg.length, cmd, handler, System.currentTimeMillis());
}

    public BatteryTester(PrinterLink api) {
        super(api);
    }

    public interface ResultListener {
        void onResult(int cmd, String data);
    }

    /**
     * Receives replies from the handler; it must be set through setListener before any MSG_RESULT
     * message arrives.
     */
    private ResultListener listener;

    /**
     *  电池信息
     */
    public BatteryResult parseBatteryData(String rated,String msgData){
        // msgData is a hex string read at fixed character offsets. The single character at 17 is
        // the state, then groups of four hex bytes starting at 18, 26 and 34 give voltage, current
        // and resistance. rated is passed through unchanged and also feeds the capacity
        // percentage.
        MLog.d("sam:", rated+"");
        // Locale.US symbols keep the decimal separator a period; the replace calls below guard the
        // same thing.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("#0.00",symbols);
        //状态
        String state = msgData.substring(17, 18);
        MLog.d("sam:", "getBatteryTestData:state:" + state);
        //电压 输出电压
        String dcjcVTem = msgData.substring(18, 20);
        String dcjcVTem2 = msgData.substring(20, 22);
        String dcjcVTem3 = msgData.substring(22, 24);
        String dcjcVTem4 = msgData.substring(24, 26);
        // Voltage bytes are weighted 10, 1, 0.1 and 0.01, so bytes 01 02 06 00 give 10 + 2 + 0.6 +
        // 0 = 12.6, formatted as "12.60".
        double dcjcV = parseVoltage(dcjcVTem,dcjcVTem2,dcjcVTem3,dcjcVTem4);
        String dcjcVCur = df.format(dcjcV).replace(",", ".");
        MLog.d("sam:", "getBatteryTestData:电压:" +dcjcVCur );

        //电流  输出电流
        String dcjcATem = msgData.substring(26, 28);
        String dcjcATem2 = msgData.substring(28, 30);
        String dcjcATem3 = msgData.substring(30, 32);
        String dcjcATem4 = msgData.substring(32, 34);
        // Current uses whole-number weights 1000, 100, 10 and 1, so bytes 00 04 00 00 read as
        // 400.00.
        double dcjcA = parseHexValue(dcjcATem,dcjcATem2,dcjcATem3,dcjcATem4);
        String dcjcACur = df.format(dcjcA).replace(",", ".");
        MLog.d("sam:", "getBatteryTestData:电流:" + dcjcACur);

        //电阻值  内阻值
        String dcjcCcaTem = msgData.substring(34, 36);
        String dcjcCcaTem2 = msgData.substring(36, 38);
        String dcjcCcaTem3 = msgData.substring(38, 40);
        String dcjcCcaTem4 = msgData.substring(40, 42);
        // Resistance reuses the voltage weighting, including the ccaMode scaling above 16.
        double dcjcCca = parseVoltage(dcjcCcaTem,dcjcCcaTem2,dcjcCcaTem3,dcjcCcaTem4);
        String dcjcCcaCur = df.format(dcjcCca).replace(",", ".");
        MLog.d("sam:", "getBatteryTestData:电阻:" + dcjcCcaCur);
        // The percentages are computed from the formatted strings, so they work with the
        // two-decimal values rather than the raw doubles.
        return new BatteryResult(state,dcjcVCur,rated,dcjcACur,dcjcCcaCur,calcVoltagePercent(dcjcVCur),calcCapacityPercent(rated,dcjcACur));
    }

    /*
     * 4个字节的计算方法
     * @param {~~} s1
     * @param {~~} s2
     * @param {~~} s3
     * @param {~~} s4
     */
    public double parseHexValue(String s1,String s2,String s3,String s4){
        // Each hex byte is multiplied by a decimal place weight: "01", "02", "03", "04" give 1000
        // + 200 + 30 + 4 = 1234. A byte above 09 spills into the next place, so "0A" in the last
        // slot adds 10.
        double point1 = Integer.parseInt(s1, 16) * 1000;
        double point2 = Integer.parseInt(s2, 16) * 100;
        double point3 = Integer.parseInt(s3, 16) * 10;
        double point4 = Integer.parseInt(s4, 16);
        return point1 + point2 + point3 +point4;
    }
    /*
     * 按 value*1000*0.12 计算，保留两位小数
     * @param {number} value
     * @return {string}
     */
    public String formatPower(double value){
        // Multiplies by 1000 and by 0.12, then rounds half up to two decimals, so 0.5 gives
        // "60.00". The pattern has no grouping, so only the decimal separator matters, and it is
        // forced to '.' after the symbols are replaced.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("0.00",symbols);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        //解决部分手机生成数据格式,.返回成了，
        DecimalFormatSymbols symbols1 = new DecimalFormatSymbols();
        symbols1.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols1);

        String format = decimalFormat.format(value*1000*0.12);
        return format;
    }

    /*
     * 容量剩余百分比：(电流/额定值)的平方，限制在0-100
     * @param {~~} rated
     * @param {~~} dcjcACur
     * @return {string}
     */
    public String calcCapacityPercent(String rated,String dcjcACur){
        // Squares current/rated and clamps the result to 0..1 before scaling to a percent. Rated
        // "500" with current "400" gives 0.8 squared = 0.64, returned as "64". A null rated
        // becomes "0", so any positive current divides to Infinity and clamps to "100".
        String ratedCapacity = rated == null?"0":rated;
        float gettingPoint = Float.parseFloat(dcjcACur) / Float.parseFloat(ratedCapacity);
        float squaredValue = gettingPoint * gettingPoint;
        float filterVal = squaredValue >= 1?1:squaredValue;
        float v = (filterVal < 0?0:filterVal) * 100;
        MLog.d("sam:",(int) Math.round(v) +"");
        return String.valueOf(Math.round(v));
    }
    // 电压剩余百分比：12.0V-12.6V 映射到 0-100
    public String calcVoltagePercent(String dcjcVCur){
        // Clamps the voltage to 12.0..12.6 and maps that range linearly onto 0..100. For 12.3,
        // (12.6 − 12.3) / 0.6 = 0.5, so the result is "50". Anything at or below 12.0, including a
        // null input read as "0", gives "0".
        String s = dcjcVCur == null?"0":dcjcVCur;
        float KequalsV = Float.parseFloat(s);
        double aHundred = 12.6 - (KequalsV < (float) 12?(float) 12:KequalsV >(float)12.6?(float)12.6:KequalsV);
        double xpoint6 = aHundred / 0.6;
        float gt0pointHuandred = (float) (1.0 - xpoint6);
        if (gt0pointHuandred >= 1) {
            gt0pointHuandred = 1;
        }
        float value = (gt0pointHuandred < 0?0:gt0pointHuandred) * 100;
        MLog.d("sam:",(int) Math.round(value)+"");
        return String.valueOf(Math.round(value));
    }
    /*
     * 4个字节的计算方法
     * @param {~~} s1
     * @param {~~} s2
     * @param {~~} s3
     * @param {~~} s4
     */
    public double parseVoltage(String s1,String s2,String s3,String s4){
        // Weights the four bytes by 10, 1, 0.1 and 0.01. With ccaMode on, a total above 16 is
        // divided by 1.73, so 20.76 comes back as 12.0; a total of 16 or below is returned
        // unchanged.
        double point1 = Integer.parseInt(s1, 16) * 10;
        double point2 = Integer.parseInt(s2, 16);
        double point3 = Integer.parseInt(s3, 16) / 10.0;
        double point4 = Integer.parseInt(s4, 16) / 100.0;
        double mls = point1 + point2 + point3 +point4;
        if (ccaMode && mls > 16) {
            return mls / 1.73;
        }
        return mls;
    }

   /*
    * 电池测试开始（CCA）
    */
  public boolean startCcaTest() {
       // Sets ccaMode before the command goes out, so replies parsed afterwards get the CCA
       // voltage scaling even if the send fails.
       ccaMode = true;

        return sendCommand("".getBytes(), CMD_START_CCA);
    }


    public boolean stopTest() {
        return sendCommand("".getBytes(), CMD_STOP_TEST);
    }

    public boolean startTest() {
        return sendCommand("".getBytes(), CMD_BATTERY_TEST);
    }
    /**
     * Builds a hex string in which the type and each of the four ByteUtils.digitAt values for
     * capacity is preceded by 0, so a one-character value becomes a byte such as 05.
     * ByteUtils.xorChecksum over characters 4 to 24 is appended, and hexToBytes turns the whole
     * string into the payload.
     */
    public boolean setBatteryCapacity(int type,int capacity) {
      String msg = "";
        msg += 0;
        msg += type;
        msg += 0;
        msg += ByteUtils.digitAt(capacity,4);
        msg += 0;
        msg += ByteUtils.digitAt(capacity,3);
        msg += 0;
        msg += ByteUtils.digitAt(capacity,2);
        msg += 0;
        msg += ByteUtils.digitAt(capacity,1);
        String xor = ByteUtils.xorChecksum(msg.substring(4, 24));
        msg+=xor;
        byte[] bytes = ByteUtils.hexToBytes(msg);
        MLog.d("sam:", "setBatteryCapacity:substring:" + msg);
        /**
         * 发送测试设置电池容量
         */
        return sendCommand(bytes, CMD_SET_CAPACITY);
    }


    public boolean stopCcaTest() {
        // Clears ccaMode even if the stop command cannot be sent.
        ccaMode = false;
        return sendCommand("".getBytes(), CMD_STOP_CCA);
    }


    /**
     * Types 1 to 4 append that digit and any other type appends nothing; a checksum over
     * characters 4 to 16 is then appended before the string is converted to bytes.
     */
    public boolean setBatteryType(int type) {
      String msg = "";
      if (type == 1){
          msg += 1;
      }else
      if (type == 2){
          msg += 2;
      }
      else
      if (type == 3){
          msg += 3;
      }else if (type == 4){
          msg += 4;
      }
        String substring = msg.substring(4, 16);
        String xor = ByteUtils.xorChecksum(substring);
        MLog.d("sam:", "setBatteryType:substring:" + substring+",xor:" + xor);
        msg += xor;

        byte[] bytes = ByteUtils.hexToBytes(msg);
        return sendCommand(bytes, CMD_SET_TYPE);
    }


    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
