/*
 * Drives an OBD adapter over a Bluetooth serial link: it connects with automatic retries, sends an
 * AT setup script one command per reply, and then parses each text reply according to the mode
 * held in writeState. Replies come in through the BluetoothServiceManager callback into initMsg.
 * While setup runs, each reply first triggers the next setup command. After that, writeState
 * chooses fault codes, VIN, voltage polling or live PID values. Parsed results go to every
 * registered ReadCallback, and link changes go to the single ConnectCallback. The one instance
 * comes from getInstance, and initBluDevice must run before any method that touches the service
 * manager.
 */
package com.evratix.baseproject.bluetooth.elm;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.evratix.baseproject.bluetooth.BleBroadcastReceiver;
import com.evratix.baseproject.bluetooth.BluetoothServiceManager;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class ELMBluetoothController {
    /**
     * Connection states that connectState compares with the manager's reported state. STATE_LOST
     * and STATE_FAILED are produced here rather than by the manager.
     */
    public static final int STATE_NONE = 0;

    public static final int STATE_LISTEN = 1;

    public static final int STATE_CONNECTING = 2;

    public static final int STATE_CONNECTED = 3;

    public static final int STATE_LOST = 4;

    public static final int STATE_FAILED = 5;

    private static final String TAG = "BluetoothController";

    /**
     * Null until initBluDevice runs; writeData and connectDevice check for this, the other methods
     * do not.
     */
    private BluetoothServiceManager mBluzConnectorDevice;

    private boolean isRead = false;

    /**
     * Created on the first setReadCallback, so every loop over it first checks for null.
     */
    private Set<ReadCallback> mCallbacks;

    /**
     * Chooses how initMsg handles the next reply: 1 parses fault codes, 3 follows a clear and
     * starts voltage polling, 4 parses the VIN, 5 keeps polling voltage, and any other value
     * parses live PID data.
     */
    public int writeState;

    /**
     * 初始化命令
     */
    public String[] initializeCommands = {
            "ATL0",
            "ATE1",
            "ATH1",
            "ATAT1",
            "ATSTFF",
            "ATI",
            "ATDP",
            "ATSP0",
            "0100",
            "0100"
    };

    /**
     * Receives every raw state from the manager, plus STATE_LOST and STATE_FAILED from this class.
     */
    public interface ConnectCallback{

        void connectState(int state);

    }


    public interface ReadCallback {

        void readVin(String vin);

        void connectionLost();

        void readDataFault(List<String> list);

        void readDataStream(DataStream dataStream);

        /**
         * Called with true when DataStreamUtils reports PID setup done, and with false once the
         * setup retries in initCommands run out.
         */
        void readInit(boolean type);
    }


    private ConnectCallback connectCallback;


    /**
     * Private so the only instance is the one made in Instance.
     */
    private ELMBluetoothController() {

    }


    /**
     * Replaces any earlier manager and wires its callbacks into this controller; the reconnect and
     * setup logic below both depend on it.
     */
    public void initBluDevice(Context context) {
        mBluzConnectorDevice = new BluetoothServiceManager(context, new BluetoothServiceManager.BluetoothCallback() {

            @Override
            public void connectionLost() {
                Log.e(TAG, "connectionLost: " );
                // Reported both as a state to the connect listener and as connectionLost to each
                // read listener.
                if (connectCallback!=null) {
                    connectCallback.connectState(STATE_LOST);
                }
                if (mCallbacks!=null){
                    for (ReadCallback callback: mCallbacks){
                        callback.connectionLost();
                    }
                }
            }

            @Override
            public void connectState(int stateBluetooth) {
                Log.e(TAG, "connectState: "+stateBluetooth );
                // The raw state is forwarded before acting on it, so listeners see STATE_CONNECTED
                // before the setup script starts.
                if (connectCallback!=null) {
                    connectCallback.connectState(stateBluetooth);
                }
                switch (stateBluetooth) {
                    // A fresh link resets retries and setup state, then sends ATZ; the reply to
                    // ATZ is what starts initCommands through initMsg.
                    case STATE_CONNECTED: {
                        tryconnect = false;
                        initializedPidCount = 0;
                        clearInit();
                        writeData("ATZ");
                        break;
                    }
                    case STATE_LISTEN: {
                        // While tryconnect is on, each drop back to LISTEN or NONE starts another
                        // connect. connectDevice makes attempt one, and the counter reaches 3 on
                        // the third retry, which is still sent before STATE_FAILED is reported.
                        if (tryconnect) {
                            mBluzConnectorDevice.connect(currentdevice);
                            connectcount++;
                            if (connectcount >= 3) {
                                tryconnect = false;
                                if (connectCallback!=null){
                                    connectCallback.connectState(STATE_FAILED);
                                }
                            }
                        }
                        break;
                    }
                    case STATE_NONE: {
                        // Same retry rule as STATE_LISTEN.
                        if (tryconnect) {
                            mBluzConnectorDevice.connect(currentdevice);
                            connectcount++;
                            if (connectcount >= 3) {
                                tryconnect = false;
                                if (connectCallback!=null) {
                                    connectCallback.connectState(STATE_FAILED);
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }


            @Override
            public void write(boolean success) {
                Log.e(TAG, "write: "+success );
            }

            @Override
            public void read(String msg) {
                // Every text reply goes through initMsg; byte replies below are not handled.
                initMsg(msg);
            }

            @Override
            public void read(byte[] msg) {

            }
        });
    }

    /**
     * The static initializer builds the instance once, when the holder class is first loaded.
     */
    public static class Instance {
        public static ELMBluetoothController instance;

        static {
            instance = new ELMBluetoothController();
        }

        private Instance() {
        }
    }



    public static ELMBluetoothController getInstance() {
        return Instance.instance;
    }

    /**
     * Commands are dropped silently unless the link is connected and the text is non-empty; a null
     * command throws inside the try and is swallowed too.
     */
    public void writeData(String data) {

        if (mBluzConnectorDevice == null) return;
        if (mBluzConnectorDevice.getState() != STATE_CONNECTED) {
            return;
        }
        try {
            if (data.length() > 0) {
                // The carriage return ends the command for the adapter, so callers pass bare
                // commands such as "0100".
                data += "\r";
                Log.e(TAG, "sendEcuMessage: "+data );
                byte[] bytes = data.getBytes();
                mBluzConnectorDevice.write(bytes);
            }
        } catch (Exception e) {
            //ignore
        }
    }


    /**
     * Requires initBluDevice. The returned receiver is also kept, and the callback is handed each
     * BluetoothDevice it reports.
     */
    public BleBroadcastReceiver registerBroadcastReceiver(Context context, Function1<BluetoothDevice, Unit> callable) {
        receiver = mBluzConnectorDevice.registerBroadcastReceiver(context);
        receiver.setCallback(callable);
        return receiver;
    }


    public void scan() {

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one; the scan starts after one second.
        new Handler().postDelayed(() -> {
            mBluzConnectorDevice.scanBluetooth();
        }, 1000);
    }


    public boolean cancel() {
        return mBluzConnectorDevice.cancelScanBluetooth();
    }

    public boolean isCancel() {
        // True when the manager's startBluetooth flag is false.
        return !mBluzConnectorDevice.startBluetooth;
    }

    public void stop() {
        mBluzConnectorDevice.stop();
    }

    /**
     * Handles a message read from the adapter
     *
     * @param msg
     */
    public void initMsg(String msg) {

        // Carriage returns are shown escaped so a multi-line reply logs on one line.
        Log.e(TAG, "read: "+msg.replace("\r","\\r") );
        // During setup each reply only advances the script; the same reply still falls through to
        // the writeState branch below, where writeState is 0 after clearInit.
        if (!initialized){
            initCommands(msg);
        }
        if (writeState == 1) {
            getFaultInfo(msg);
        } else if (writeState == 3) {//fault codes cleared, poll the voltage next
            // The reply to "04" is not inspected; it only switches to voltage polling.
            readATRV();
            writeState = 5;
        } else if (writeState == 4) {//parse the VIN
            decodeVin(msg);
        } else if (writeState == 5) {
            //keep sending the ATRV command
            readATRV();
        }else{
            // writeState 0 and 2, or any value not tested above, lands here.
            analysPIDS(msg);
        }
    }

    /**
     * Keeps only the ECU reply in the text, cuts it from the "41" mode-01 marker, and splits it
     * into a PID and up to five data bytes for DataStreamUtils.
     */
    private void analysPIDS(String dataRecieved) {
        StringBuilder data = new StringBuilder();
        String[] lines = dataRecieved.split("\r");
        for (String line : lines) {
            String[] tmpLine = line.split(" ");

            // A three-character first token is a CAN header; among those only lines headed 7E8 are
            // kept, while headerless lines are always kept.
            if (!TextUtils.isEmpty(tmpLine[0]) && tmpLine[0].length() == 3) {
                if (!"7E8".equals(tmpLine[0]))
                    continue;

                data.append(line);
            } else {
                data.append(line);
            }
        }

        // Removes spaces, the prompt and echoed commands, so the header and the data run together.
        String dataFinish = clearMsg(data.toString());

        // Replies with letters outside uppercase hex, such as NO DATA, fail this test and take the
        // else branch, which passes -1 to DataStreamUtils.
        if (dataFinish != null && dataFinish.matches("^[0-9A-F]+$")) {
            //Match the data numbers and letters
            String dataReal = dataFinish.trim();
            // With headers, "7E8 04 41 0C 1A F8" cleans to "7E804410C1AF8"; "41" is found at index
            // 5, leaving "410C1AF8".
            int startIndex = dataReal.indexOf("41");
            if (startIndex != -1) {
                String dataTmp = dataReal.substring(startIndex, dataReal.length());
                if (!dataTmp.substring(0, 2).equals("41")) {
                    return;
                }
                String pid = dataTmp.substring(2, 4);
                int pidNumb = Integer.parseInt(pid, 16);

                // Example: "410C1AF8" gives pid 0x0C = 12, a = 0x1A = 26 and b = 0xF8 = 248. c, d
                // and e stay 0 because the length, 8, is not above 8.
                int a = Integer.parseInt(dataTmp.substring(4, 6), 16);
                //the following data bytes are 0 when the response is too short
                int b = dataTmp.length() > 6 ? Integer.parseInt(dataTmp.substring(6, 8), 16) : 0;
                int c = dataTmp.length() > 8 ? Integer.parseInt(dataTmp.substring(8, 10), 16) : 0;
                int d = dataTmp.length() > 10 ? Integer.parseInt(dataTmp.substring(10, 12), 16) : 0;
                int e = dataTmp.length() > 12 ? Integer.parseInt(dataTmp.substring(12, 14), 16) : 0;

                // DataStreamUtils turns the PID and its bytes into a titled value; an empty title
                // means it has no entry for that PID.
                DataStream dataStream = DataStreamUtils.getInstance().calculate(pidNumb, a, b, c, d, e);

                // Stored in request form, so PID 0x0C becomes "010C".
                dataStream.setPid("01" + dataTmp.substring(2, 4));

                //report the value once the data stream has started
                if (mCallbacks != null && DataStreamUtils.getInstance().getCommandIndex() > 0 && !TextUtils.isEmpty(dataStream.getTitle())) {
                    for (ReadCallback callback : mCallbacks) {
                        callback.readDataStream(dataStream);
                    }
                }

                // The result is also read by the five-second check scheduled in initCommands.
                initializedPid = DataStreamUtils.getInstance().sendMcuCommand(pidNumb, dataTmp, dataRecieved);

                if (initializedPid) {
                    if (mCallbacks != null) {
                        for (ReadCallback callback : mCallbacks) {
                            callback.readInit(true);
                        }
                    }
                }
            } else {
                // A reply with no "41" marker is passed on as -1, the same as an unreadable one.
                DataStreamUtils.getInstance().sendMcuCommand(-1, "", "");
            }
        } else {
            DataStreamUtils.getInstance().sendMcuCommand(-1, "", "");
        }
    }

    /**
     * Resets the reply mode and the setup script and clears DataStreamUtils data; initializedPid
     * and initializedPidCount are left alone.
     */
    private void clearInit(){
        writeState = 0;
        initializedIndex = 0;
        initialized = false;

        DataStreamUtils.getInstance().clearData();
    }

    /**
     * Rebuilds a 17-character VIN from a multi-frame mode 09 PID 02 reply: one first frame marked
     * 10 14 49 02, then frames numbered 21 and 22.
     */
    private void decodeVin(String data) {
        // Monitor the readings obtained
        MessageBean messageBean = new MessageBean();
        messageBean.setName("decodeVin");
        messageBean.setStatus(data.replace("\r","\\r"));
        StatisticsUtils.click("key_elm_read_vin", messageBean);

        Log.e(TAG, "decodeVin: vin = "+data );
        String hexVin;
        StringBuilder sb;
        String tmpVinStr;
        String[] vinLines;
        int vinStartIndex = 0, vinState = 0;
        sb = new StringBuilder();
        vinLines = data.split("\r", 0);
        for (String line : vinLines) {
            line = clearMsg(line);
            if (line.toUpperCase().contains("10144902")) {
                if (vinState == 0) {
                    // The marker's offset in the first frame is the header width, so later lines
                    // read their frame number at that same offset.
                    vinStartIndex = line.indexOf("10144902");
                    if (vinStartIndex != -1) {
                        line = line.substring(vinStartIndex + "10144902".length());

                        // Drops the data item count byte that follows 49 02.
                        if (line.indexOf("01") == 0) {
                            line = line.substring(2);
                        }
                        // The first frame carries 3 VIN bytes and frames 21 and 22 carry 7 each,
                        // which makes 17; convertHexToString also removes padding bytes.
                        hexVin = convertHexToString(line);
                        line = sb.append(hexVin).toString();
                        sb = new StringBuilder(line);
                        vinState++;
                    }
                }
            } else if (line.length() > vinStartIndex + 2 && line.toUpperCase().substring(vinStartIndex, vinStartIndex + 2).equals("21")) {
                // vinState makes each frame count only after the one before it; a later 22 frame
                // does not advance the state.
                if (vinState == 1) {
                    tmpVinStr = line.substring(vinStartIndex + 2);
                    hexVin = convertHexToString(tmpVinStr);
                    line = sb.append(hexVin).toString();
                    vinState++;
                }
            } else if (line.length() > vinStartIndex + 2 && line.toUpperCase().substring(vinStartIndex, vinStartIndex + 2).equals("22")) {
                if (vinState == 2) {
                    tmpVinStr = line.substring(vinStartIndex + 2);
                    hexVin = convertHexToString(tmpVinStr);
                    line = sb.append(hexVin).toString();
                }
            }
        }

        if (mCallbacks!=null){
            for (ReadCallback callback: mCallbacks) {
                // Anything other than exactly 17 characters is reported to each listener as an
                // empty VIN.
                if (sb.length() == 17){
                    if (callback!=null){
                        callback.readVin(sb.toString());
                    }
                }else{
                    if (callback!=null){
                        callback.readVin("");
                    }
                }
            }
        }
        //then poll the voltage
        readATRV();
        // Set after readATRV only schedules the write, so the voltage reply is handled in mode 5.
        writeState = 5;
    }

    /**
     * Sends one command from initializeCommands for each reply. After all 10 are sent, the next
     * reply marks setup done and schedules a check five seconds later on the main thread.
     */
    private void initCommands(String msg) {
        MessageBean messageBean = new MessageBean();
        messageBean.setName("decodeVin");
        messageBean.setStatus(msg.replace("\r","\\r"));
        StatisticsUtils.click("key_elm_read_init", messageBean);

        if (initializeCommands.length > initializedIndex) {
            writeData(initializeCommands[initializedIndex]);
            initializedIndex++;
        } else {
            initialized = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // If no PID setup was confirmed, the script restarts from ATZ; with the count at 0
                // or 1 it retries, and at 2 every listener gets readInit(false). STATE_CONNECTED
                // resets the count.
                if (!initializedPid) {
                    if (initializedPidCount < 2) {
                        clearInit();
                        writeData("ATZ");
                        initializedPidCount++;
                    }else{
                        if (mCallbacks!=null) {
                            for (ReadCallback callback: mCallbacks) {
                                callback.readInit(false);
                            }
                        }
                    }
                }
            }, 5000);

        }
    }

    /**
     * Indexed by the top two bits of a code's first hex digit: 00 P, 01 C, 10 B, 11 U.
     */
    private char[] dtcLetters = {'P', 'C', 'B', 'U'};
    /**
     * One list reused for every fault read; it is cleared before each parse and the same object is
     * handed to listeners.
     */
    private List<String> dtcList;
    private boolean initialized = false;
    private boolean initializedPid = false;
    private int initializedPidCount = 0;

    /**
     * Finds the mode 03 "43" or mode 07 "47" reply, joins the code bytes from each frame and turns
     * each four hex digits into a code such as P0133.
     */
    private void getFaultInfo(String msg) {
        // Monitor the readings obtained
        MessageBean messageBean = new MessageBean();
        messageBean.setName("getFaultInfo");
        messageBean.setStatus(msg.replace("\r","\\r"));
        StatisticsUtils.click("key_elm_read_fault_code", messageBean);

        int start = msg.indexOf("43");
        //Obtain the first one43information
        if (dtcList == null) dtcList = new ArrayList<>();
        if (start == -1) {
            //otherwise look for a 47 response
            start = msg.indexOf("47");
        }
        // With no 43 or 47 in the reply, listeners get the list as it stands, which still holds
        // the codes from the last parse.
        if (start == -1) {
            //no fault code response: report the current list
            if (mCallbacks != null) {
                for (ReadCallback callback : mCallbacks) {
                    callback.readDataFault(dtcList);
                }
            }
            return;
        }

        String hexTmpDtc = "";
        String lastStr = "";
        StringBuilder sbValues = new StringBuilder();
        String[] lines = msg.split("\r", 0);
        dtcList.clear();

        // Set when any line has a three-character header; if none do, the reply is parsed again
        // below without header handling.
        boolean rns = false;

        for (String line : lines) {
            String[] tmpLine = line.split(" ");
            // A line where one token repeats four or more times in a row is treated as padding and
            // skipped.
            int same_empty = 0;
            for (String token : tmpLine) {
                //count consecutive repeats of the same token; four or more mark the line as padding
                if (token.equals(lastStr)) {
                    same_empty++;
                } else {
                    lastStr = token;
                    if (same_empty >= 4) {
                        //keep the count once the line is known to be padding
                    } else {
                        same_empty = 0;
                    }
                }
                Log.e(TAG, "getFaultInfo: "+token );
            }

            if (same_empty < 4) {
                String tmp = clearMsg(line);
                int start_43 = tmp.indexOf("43");
                if (start_43 == -1) {
                    start_43 = tmp.indexOf("47");
                }
                //a three character first token is a header, the response spans several frames
                if (tmpLine[0].length() == 3) {
                    rns = true;
                }
                if (start_43 != -1) {
                    //skip the response code and the byte after it
                    if (tmp.length() >= start_43 + 4) {
                        // With headers on, a count byte follows the response code, so four
                        // characters are skipped (all of "43 00", no code stored). The headerless
                        // pass below skips only two.
                        tmp = tmp.substring(start_43 + 4);
                    }

                    // A length that is a multiple of 4 holds whole codes. Otherwise the last byte
                    // is held back and put in front of the next line, so a code split across
                    // frames is joined.
                    int len = tmp.length();
                    // whole codes, append directly
                    if (len % 4 == 0) {
                        sbValues.append(tmp);
                        hexTmpDtc = "";
                        // otherwise keep the last byte for the next line
                    } else if (tmp.length() > 2) {
                        sbValues.append(tmp.substring(0, tmp.length() - 2));
                        // The held byte is taken from the raw line's last token, which is the same
                        // byte as the last two cleaned characters.
                        hexTmpDtc = tmpLine[tmpLine.length - 1];
                    } else {
                        hexTmpDtc = "";
                    }
                } else {
                    if (tmpLine[0].length() == 3) {
                        // Cuts the three-character header plus the two-character frame number, for
                        // example "7E821..." becomes the data after "21".
                        tmp = tmp.substring(5);//Delete redundant bytes
                    }
                    tmp = hexTmpDtc + tmp;
                    int len = tmp.length();
                    //The remaining length
                    int index = len % 4;
                    if (index != 0) {
                        //keep the last byte for the next line
                        sbValues.append(tmp.substring(0, tmp.length() - 2));
                        hexTmpDtc = tmpLine[tmpLine.length - 1];
                    } else {
                        sbValues.append(tmp);
                        hexTmpDtc = "";
                    }
                }
            }
            lastStr = "";
        }
        // The headerless pass starts from an empty buffer and skips only the two characters of the
        // response code.
        if (!rns) {
            sbValues = new StringBuilder();
            dtcList.clear();
            lines = msg.split("\r");
            for (String line : lines) {
                String[] tmpLine = line.split(" ");
                lastStr = "";
                int same_empty = 0;
                for (String token : tmpLine) {
                    if (token.equals(lastStr)) {
                        same_empty++;
                    } else {
                        lastStr = token;
                        if (same_empty >= 4) {
                        } else {
                            same_empty = 0;
                        }
                    }
                    Log.e(TAG, "getFaultInfo: "+token );
                }
                //skip padding lines
                if (same_empty < 4) {
                    String tmp = clearMsg(line);
                    start = tmp.indexOf("43");
                    if (start == -1) {
                        start = tmp.indexOf("47");
                    }
                    if (start != -1) {
                        //skip the response code
                        if (tmp.length() > start + 2) {
                            tmp = tmp.substring(start + 2);
                        }

                        int len = tmp.length();
                        // whole codes, append directly
                        if (len % 4 == 0) {
                            sbValues.append(tmp);
                            hexTmpDtc = "";
                            // otherwise keep the last byte for the next line
                        } else if (len >= 2) {
                            sbValues.append(tmp.substring(0, tmp.length() - 2));
                            hexTmpDtc = tmpLine[tmpLine.length - 1];
                        } else {
                            hexTmpDtc = "";
                        }
                    } else {
                        tmp = hexTmpDtc + tmp;
                        int len = tmp.length();
                        //The remaining length
                        int index = len % 4;
                        if (index != 0) {
                            //keep the last byte for the next line
                            sbValues.append(tmp.substring(0, tmp.length() - 2));
                            hexTmpDtc = tmpLine[tmpLine.length - 1];
                        } else {
                            sbValues.append(tmp);
                            hexTmpDtc = "";
                        }
                    }
                }
            }
        }

        msg = sbValues.toString();
        // Cleaned again, since the held bytes taken from raw tokens may carry extra characters.
        msg = clearMsg(msg);

        int i = 0;
        String dtcStr;
        //each code takes four hex digits, the first one holds the letter and the first digit
        while (i < msg.length()) {
            // Example: "C123" gives first digit 12 (0b1100); the letter index is 12 & 0b1100 / 4 =
            // 3, so 'U', and the digit is 12 & 0b0011 = 0, giving U0123.
            int temp = Integer.parseInt(String.valueOf(msg.charAt(i)), 16);
            int indexTemp = (temp & 0b1100) / 4;
            StringBuilder tmpDtc = new StringBuilder();
            tmpDtc.append(String.valueOf(dtcLetters[indexTemp])).append(temp & 0b0011);
            // A leftover shorter than four digits ends the loop, and P0000 padding is not listed.
            if (msg.length() >= i + 4) {
                tmpDtc.append(msg.substring(i + 1, i + 4));
                dtcStr = tmpDtc.toString();
                if (!"P0000".equals(dtcStr))
                    dtcList.add(dtcStr);
            } else {
                break;
            }
            i += 4;
        }

        if (mCallbacks != null) {
            for (ReadCallback callback : mCallbacks) {
                callback.readDataFault(dtcList);
            }
        }

    }

    public void closeRead() {
        // Only clears isRead; no reads stop here.
        isRead = false;
    }

    public void setReadCallback(ReadCallback callback) {
        // Callbacks live in a set: adding the same one twice has no effect. The reader thread walks
        // it while screens add theirs on the main thread, so it is a copy-on-write set.
        if (mCallbacks == null)
            mCallbacks = new java.util.concurrent.CopyOnWriteArraySet<>();
        mCallbacks.add(callback);
    }


    /**
     * Removing a callback that was never added, or before any was added, does nothing.
     */
    public void removeCallback(ReadCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    public void removeAll() {
        if (mCallbacks != null) {
            mCallbacks.clear();
        }
    }


    /**
     * Only one connect listener is kept; a new one replaces the last, and null turns reports off.
     */
    public void setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    public void disconnectDevice() {
        // Same call as stop; reconnect retries stop only through connectState once tryconnect is
        // false.
        mBluzConnectorDevice.stop();
    }

    /**
     * Removes "null" text, all whitespace, the ">" prompt, SEARCHING... and echoed commands, which
     * ATE1 turns on. The dots in SEARCHING... are regex wildcards, and whitespace goes first so
     * that phrase is still joined.
     */
    private String clearMsg(String tmpmsg) {
        tmpmsg = tmpmsg
                .replace("null", "")
                .replaceAll("\\s", "")
                .replaceAll(">", "")
                .replaceAll("SEARCHING...", "")
                .replaceAll("ATZ", "")
                .replaceAll("ATI", "")
                .replaceAll("atz", "")
                .replaceAll("ati", "")
                .replaceAll("ATDP", "")
                .replaceAll("atdp", "")
                .replaceAll("ATRV", "")
                .replaceAll("atrv", "");
        return tmpmsg;
    }

    /**
     * On from connectDevice until a connect succeeds or three retries have been made.
     */
    private boolean tryconnect;

    private int connectcount;

    private BluetoothDevice currentdevice;

    private BleBroadcastReceiver receiver;

    /**
     * cancel() runs before the null check, so initBluDevice must already have run. Each call
     * starts a new retry cycle with the count at zero.
     */
    public void connectDevice(BluetoothDevice device) {
        cancel();
        currentdevice = device;
        connectcount = 0;
        tryconnect = true;
        if (mBluzConnectorDevice != null) {
            mBluzConnectorDevice.connect(device);
        }
    }

    private int initializedIndex;

    /**
     * Reads the hex two digits at a time and keeps only ASCII digits and letters, so "3141" gives
     * "1A"; a trailing odd digit is ignored.
     */
    public String convertHexToString(String hex) {
        StringBuilder sb = new StringBuilder();  //Convert each two digits of the hexadecimal number to decimal, and then convert it to ASCII code
        for (int i = 0; i < hex.length() - 1; i += 2) {    //grab the hex in pairs
            String output = hex.substring(i, (i + 2));     //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            if ((decimal > 0x2F && decimal < 0x3A) || (decimal > 0x40 && decimal < 0x5B) || (decimal > 0x60 && decimal < 0x7B)) {
                sb.append((char) decimal);  //convert the decimal to character
            }
        }
        return sb.toString();
    }


    public void unregister(Context context, BroadcastReceiver btReceiver) {
        // Passes the receiver to the manager; requires initBluDevice.
        mBluzConnectorDevice.unregister(context, btReceiver);
    }

    //============================================Read and write commands start============================================

    /**
     * Read the current trouble code
     */
    public void getFaultCod() {
        // The mode is set at once but "03" is sent one second later on the main thread, so any
        // reply in between is also parsed as fault data.
        writeState = 1;
        new Handler(Looper.getMainLooper()).postDelayed(() -> writeData("03"), 1000);
    }

    /**
     * Read current data flow
     */
    public void getDataStream() {
        // Writes no command here; it resets DataStreamUtils, starts its stream and points replies
        // at analysPIDS.
        DataStreamUtils.getInstance().clear();
        DataStreamUtils.getInstance().starDataStream();
        writeState = 0;
    }

    /**
     * Clear the stored trouble codes
     */
    public void getClearFaultCod() {
        // The mode is set before the write, so the reply to "04" is handled as a clear.
        writeState = 3;
        writeData("04");
    }

    public void getCarVin() {
        // Requests mode 09 PID 02; the reply goes to decodeVin.
        writeState = 4;
        writeData("0902");
    }


    public void readATRV() {
        // Sends ATRV after 600 ms on the main thread. In mode 5 each reply calls this again, so
        // polling goes on until writeState changes.
        new Handler(Looper.getMainLooper()).postDelayed(() -> getInstance().writeData("ATRV"), 600);
    }


    //============================================Read and write commands end============================================


    //=================================================Data stream================================================
    public List<String> getCommands() {
        // The PID list comes from DataStreamUtils and is not kept here.
        return DataStreamUtils.getInstance().getCommands();
    }

    public void setSelectCommands(List<String> selectList) {
        // The selection is passed to DataStreamUtils, which keeps it.
        DataStreamUtils.getInstance().setSelectCommands(selectList);
    }
}
