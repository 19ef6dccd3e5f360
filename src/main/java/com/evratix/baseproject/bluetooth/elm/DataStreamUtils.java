/*
 * Decodes reply bytes of mode 01 diagnostic PIDs into DataStream objects that carry a localized
 * title, a value and a unit, and chooses which PID request ELMBluetoothController writes next. One
 * shared instance holds the polling state: the discovered command list, the select and notify
 * lists set by callers, the round-robin commandIndex and the init flag. starDataStream writes
 * "0100" when nothing is selected. sendMcuCommand passes each bitmask reply, whose block id is a
 * multiple of 32, to getSupportedPid, which keeps listed PIDs and requests the next block until
 * that block's last bit is clear. For other replies, sendMcuCommand writes the next notify or
 * select command.
 */
package com.evratix.baseproject.bluetooth.elm;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.evratix.baseproject.R;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the default public one exists. The lists, commandIndex and init
 * are shared only among callers that reach the object through getInstance.
 */
public class DataStreamUtils {

    private static final String TAG = "DataStreamUtils";

    /**
     * Created on the first getInstance call and reused afterwards, so the lists, commandIndex and
     * init persist until clear, clearData or the setters change them.
     */
    private static DataStreamUtils instance;
    /**
     * Offsets within one block of 32 PIDs: bit position i of a bitmask reply maps to PID PIDS[i] +
     * id, so in block 32 position 0 is PID 33. Only the last entry, 32, is divisible by 32, and
     * getSupportedPid uses that to spot the bit that asks for the next block.
     */
    private static final int[] PIDS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32};
    // 支持的pid ,用于判断条件，如果获取到支持的pid里面没有的，就忽略
    private static final String supportedPid = " 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22, 23, 24, 25, 26, 27, 31, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50," +
    "51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75," +
            "76, 77, 78, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 97, 98, 99, 100, 124, 142, 166,";
    /**
     * 标识是否已经轮询了可用的PID
     */
    public boolean init = false;

    /**
     * Request strings such as "0104", collected by getSupportedPid for each set bit whose PID
     * matches supportedPid. It is created and emptied only when block 0 is parsed, so later blocks
     * append to it. clearData empties it, and getCommands hands out this same list.
     */
    private List<String> commands;
    /**
     * Commands chosen by the caller through setSelectCommands. starDataStream and sendMcuCommand
     * cycle through it with commandIndex, but sendMcuCommand does so only when notifyCommands is
     * null or empty. The stored reference is the caller's list, so clearData empties that list
     * too.
     */
    private List<String> selectCommands;
    /**
     * 往设备中发送的数据流命令
     */
    private List<String> notifyCommands;
    /**
     * 发送命令的指针，当一条命令发送完发送下一条，重头开始
     */
    private int commandIndex;

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static DataStreamUtils getInstance() {
        if (instance == null) instance = new DataStreamUtils();
        return instance;
    }

    private String[] pidSupport = {""};

    /**
     * Reads from the global ApplicationConfig.context rather than from a passed Context. calculate
     * uses it for the sub-value titles, so that context must be set before any multi-value PID is
     * decoded.
     */
    private String getString(int id) {
        return ApplicationConfig.context.getResources().getString(id);
    }

    /**
     * Builds one DataStream for PID id from up to five reply bytes. mData2 is the first data byte,
     * logged as A, mData3 is the second, and mData4 to mData6 follow; most PIDs read only one or
     * two of them. Scalar PIDs set the unit plus iValue, dValue or both. Multi-value PIDs set
     * state 1 and add one DataStreamBean per reading. Bytes are expected in 0 to 255, and nothing
     * here checks that.
     */
    public DataStream calculate(int id, int mData2, int mData3, int mData4, int mData5, int mData6) {
        // Looked up on every call, also through the global context. An id with no case in
        // getDescription yields an empty string.
        String description = getDescription(ApplicationConfig.context, id);
        // A new object is built per call, and nothing is cached between decodes.
        DataStream ecuStatus = new DataStream();
        ecuStatus.setId(id);
        // Logs every decode at error level, showing only the first two bytes.
        Log.e(TAG, "calculateEcuValues: PID = " + id + " A = " + mData2 + " B = " + mData3);
        // Case labels are decimal PID numbers. An id with no case here leaves the result with only
        // its id set.
        switch (id) {
            // Integer percentage: mData2 * 100 is computed in int, divided as float, then
            // truncated. So 128 gives 12800 / 255 = 50.19, and 50 is stored.
            case 4:

                ecuStatus.setTitle(description);
                ecuStatus.setiValue((int) (mData2 * 100 / 255f));
                ecuStatus.setUnit("%");
                break;
            // Offset of 40 below zero, so 90 gives 50. The unit here is the single ℃ character,
            // unlike the "°C" string used by the other temperature cases.
            case 5:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 - 40);
                ecuStatus.setUnit("℃");
                break;
            // Trim centred on 128: 0 gives -100, 128 gives 0 and 255 gives 99.22. Cases 6 to 9 all
            // use this formula, which matches the range getValueRange returns for them.
            case 6:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 100 / 128f) - 100);
                ecuStatus.setUnit("%");
                break;
            case 7:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 100 / 128f) - 100);
                ecuStatus.setUnit("%");
                break;
            case 8:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 100 / 128f) - 100);
                ecuStatus.setUnit("%");
                break;
            case 9:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 100 / 128f) - 100);
                ecuStatus.setUnit("%");
                break;
            // Three kPa per count, kept as an integer: 100 gives 300, and 255 gives the maximum of
            // 765.
            case 10:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2 * 3);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("kPa");
                break;
            // The raw byte is the value in kPa, stored in iValue with dValue zeroed.
            case 11:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("kPa");
                break;
            // Two-byte value in quarter steps: A = 26, B = 248 gives (6656 + 248) / 4.0 = 1726.0.
            // The sum is computed in int before the double division.
            case 12:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 4.0);
                ecuStatus.setUnit("rpm");
                break;
            // The raw byte is the speed, stored in iValue with dValue zeroed.
            case 13:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("km/h");
                break;
            // Half-degree steps offset by 64: 128 gives 0, 0 gives -64 and 255 gives 63.5.
            case 14:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 / 2.0 - 64);
                ecuStatus.setUnit("°");
                break;
            // Same -40 offset as PID 5, so 65 gives 25.
            case 15:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 - 40);
                ecuStatus.setUnit("°C");
                break;
            // Hundredths from two bytes: A = 1, B = 44 gives 300 / 100 = 3.0 g/s.
            case 16:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256f + mData3) / 100f);
                ecuStatus.setUnit("g/s");
                break;
            // Full-scale percentage without truncation: 255 gives 100.0 and 51 gives 20.0.
            case 17:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            // First of the two-reading cases 20 to 27, which all decode alike. The voltage comes
            // from byte A in steps of 1/200 V, and the trim comes from byte B centred on 128. A =
            // 180, B = 128 gives 0.9 V and 0 %.
            case 20:
                ecuStatus.setTitle(description);

                // Sub-value titles come from resources through getString, not from getDescription.
                DataStreamBean dataStreamBeanLongValueVoltage = new DataStreamBean();
                dataStreamBeanLongValueVoltage.setUnit("V");
                dataStreamBeanLongValueVoltage.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanLongValueVoltage.setValue((float) (mData2 / 200f));

                // Same trim formula as PID 6, applied to byte B instead of A.
                DataStreamBean dataStreamBeanLongValueFuel1 = new DataStreamBean();
                dataStreamBeanLongValueFuel1.setUnit("%");
                dataStreamBeanLongValueFuel1.setTitle(getString(R.string.short_term));
                dataStreamBeanLongValueFuel1.setValue(mData3 * 100f / 128f - 100);

                // Every case that fills the value list sets state 1, and no scalar case calls
                // setState.
                ecuStatus.setState(1);
                ecuStatus.addListValue(dataStreamBeanLongValueVoltage);
                ecuStatus.addListValue(dataStreamBeanLongValueFuel1);

                break;
            // Repeats the decoding of PID 20, and so do 22 to 27; only the description differs.
            case 21:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanLongValueVoltage21 = new DataStreamBean();
                dataStreamBeanLongValueVoltage21.setUnit("V");
                dataStreamBeanLongValueVoltage21.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanLongValueVoltage21.setValue((float) (mData2 / 200f));

                DataStreamBean dataStreamBeanLongValueFuel121 = new DataStreamBean();
                dataStreamBeanLongValueFuel121.setUnit("%");
                dataStreamBeanLongValueFuel121.setTitle(getString(R.string.short_term));
                dataStreamBeanLongValueFuel121.setValue(mData3 * 100f / 128f - 100);

                ecuStatus.setState(1);
                ecuStatus.addListValue(dataStreamBeanLongValueVoltage21);
                ecuStatus.addListValue(dataStreamBeanLongValueFuel121);
                break;
            case 22:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanLongValueVoltage22 = new DataStreamBean();
                dataStreamBeanLongValueVoltage22.setUnit("V");
                dataStreamBeanLongValueVoltage22.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanLongValueVoltage22.setValue((float) (mData2 / 200f));

                DataStreamBean dataStreamBeanLongValueFuel122 = new DataStreamBean();
                dataStreamBeanLongValueFuel122.setUnit("%");
                dataStreamBeanLongValueFuel122.setTitle(getString(R.string.short_term));
                dataStreamBeanLongValueFuel122.setValue(mData3 * 100f / 128f - 100);

                ecuStatus.setState(1);
                ecuStatus.addListValue(dataStreamBeanLongValueVoltage22);
                ecuStatus.addListValue(dataStreamBeanLongValueFuel122);
                break;
            case 23:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanLongValueVoltage23 = new DataStreamBean();
                dataStreamBeanLongValueVoltage23.setUnit("V");
                dataStreamBeanLongValueVoltage23.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanLongValueVoltage23.setValue((float) (mData2 / 200f));

                DataStreamBean dataStreamBeanLongValueFuel123 = new DataStreamBean();
                dataStreamBeanLongValueFuel123.setUnit("%");
                dataStreamBeanLongValueFuel123.setTitle(getString(R.string.short_term));
                dataStreamBeanLongValueFuel123.setValue(mData3 * 100f / 128f - 100);

                ecuStatus.setState(1);
                ecuStatus.addListValue(dataStreamBeanLongValueVoltage23);
                ecuStatus.addListValue(dataStreamBeanLongValueFuel123);

                break;
            case 24:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanLongValueVoltage34 = new DataStreamBean();
                dataStreamBeanLongValueVoltage34.setUnit("V");
                dataStreamBeanLongValueVoltage34.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanLongValueVoltage34.setValue((float) (mData2 / 200f));

                DataStreamBean dataStreamBeanLongValueFuel134 = new DataStreamBean();
                dataStreamBeanLongValueFuel134.setUnit("%");
                dataStreamBeanLongValueFuel134.setTitle(getString(R.string.short_term));
                dataStreamBeanLongValueFuel134.setValue(mData3 * 100f / 128f - 100);

                ecuStatus.addListValue(dataStreamBeanLongValueVoltage34);
                ecuStatus.addListValue(dataStreamBeanLongValueFuel134);
                ecuStatus.setState(1);
                break;
            case 25:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanLongValueVoltage25 = new DataStreamBean();
                dataStreamBeanLongValueVoltage25.setUnit("V");
                dataStreamBeanLongValueVoltage25.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanLongValueVoltage25.setValue((float) (mData2 / 200f));

                DataStreamBean dataStreamBeanLongValueFuel125 = new DataStreamBean();
                dataStreamBeanLongValueFuel125.setUnit("%");
                dataStreamBeanLongValueFuel125.setTitle(getString(R.string.short_term));
                dataStreamBeanLongValueFuel125.setValue(mData3 * 100f / 128f - 100);

                ecuStatus.setState(1);
                ecuStatus.addListValue(dataStreamBeanLongValueVoltage25);
                ecuStatus.addListValue(dataStreamBeanLongValueFuel125);

                break;
            case 26:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanLongValueVoltage26 = new DataStreamBean();
                dataStreamBeanLongValueVoltage26.setUnit("V");
                dataStreamBeanLongValueVoltage26.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanLongValueVoltage26.setValue((float) (mData2 / 200f));

                DataStreamBean dataStreamBeanLongValueFuel126 = new DataStreamBean();
                dataStreamBeanLongValueFuel126.setUnit("%");
                dataStreamBeanLongValueFuel126.setTitle(getString(R.string.short_term));
                dataStreamBeanLongValueFuel126.setValue(mData3 * 100f / 128f - 100);

                ecuStatus.setState(1);
                ecuStatus.addListValue(dataStreamBeanLongValueVoltage26);
                ecuStatus.addListValue(dataStreamBeanLongValueFuel126);
                break;
            case 27:
                ecuStatus.setTitle(description);
                DataStreamBean dataStreamBeanLongValueVoltage27 = new DataStreamBean();
                dataStreamBeanLongValueVoltage27.setUnit("V");
                dataStreamBeanLongValueVoltage27.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanLongValueVoltage27.setValue((float) (mData2 / 200f));

                DataStreamBean dataStreamBeanLongValueFuel127 = new DataStreamBean();
                dataStreamBeanLongValueFuel127.setUnit("%");
                dataStreamBeanLongValueFuel127.setTitle(getString(R.string.short_term));
                dataStreamBeanLongValueFuel127.setValue(mData3 * 100f / 128f - 100);

                ecuStatus.setState(1);
                ecuStatus.addListValue(dataStreamBeanLongValueVoltage27);
                ecuStatus.addListValue(dataStreamBeanLongValueFuel127);
                break;
            // Seconds from two bytes: A = 1, B = 0 gives 256.
            case 31:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2 * 256 + mData3);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("s");
                break;
            // Kilometres as a plain 16-bit count, up to 65535.
            case 33:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2 * 256 + mData3);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("km");
                break;
            // A = 3, B = 232 gives 1000 counts, and 1000 times 0.079 = 79.0 kPa.
            case 34:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) * 0.079);
                ecuStatus.setUnit("kPa");
                break;
            // Ten kPa per count in int: 1000 counts give 10000, and 65535 gives 655350, the top of
            // its range.
            case 35:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue((mData2 * 256 + mData3) * 10);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("kPa");
                break;
            // Cases 36 to 43 share this four-byte decoding. The ratio comes from A and B in steps
            // of 1/32768, and the voltage comes from C and D in steps of 1/8192. A,B = 128,0 gives
            // a ratio of 1.0, and C,D = 32,0 gives 1.0 V.
            case 36:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueVoltage36 = new DataStreamBean();
                dataStreamBeanValueVoltage36.setUnit("V");
                dataStreamBeanValueVoltage36.setTitle(getString(R.string.dashborad_valtage));
                // The largest input, C,D = 0xFF,0xFF, gives 65535 / 8192, just under 8.0 V.
                dataStreamBeanValueVoltage36.setValue((mData4 * 256 + mData5) * 0.00012207031f);

                DataStreamBean dataStreamBeanValueFuel36 = new DataStreamBean();
                dataStreamBeanValueFuel36.setUnit("%");
                dataStreamBeanValueFuel36.setTitle(getString(R.string.air_fuel));
                // The largest input, 65535, gives just under 2.0.
                dataStreamBeanValueFuel36.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                ecuStatus.addListValue(dataStreamBeanValueVoltage36);
                ecuStatus.addListValue(dataStreamBeanValueFuel36);

                ecuStatus.setState(1);
                break;
            case 37:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueVoltage37 = new DataStreamBean();
                dataStreamBeanValueVoltage37.setUnit("V");
                dataStreamBeanValueVoltage37.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanValueVoltage37.setValue((mData4 * 256 + mData5) * 0.00012207031f);

                DataStreamBean dataStreamBeanValueFuel37 = new DataStreamBean();
                dataStreamBeanValueFuel37.setUnit("%");
                dataStreamBeanValueFuel37.setTitle(getString(R.string.air_fuel));
                dataStreamBeanValueFuel37.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                ecuStatus.addListValue(dataStreamBeanValueVoltage37);
                ecuStatus.addListValue(dataStreamBeanValueFuel37);

                ecuStatus.setState(1);
                break;
            case 38:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueVoltage38 = new DataStreamBean();
                dataStreamBeanValueVoltage38.setUnit("V");
                dataStreamBeanValueVoltage38.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanValueVoltage38.setValue((mData4 * 256 + mData5) * 0.00012207031f);

                DataStreamBean dataStreamBeanValueFuel38 = new DataStreamBean();
                dataStreamBeanValueFuel38.setUnit("%");
                dataStreamBeanValueFuel38.setTitle(getString(R.string.air_fuel));
                dataStreamBeanValueFuel38.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                ecuStatus.addListValue(dataStreamBeanValueVoltage38);
                ecuStatus.addListValue(dataStreamBeanValueFuel38);

                ecuStatus.setState(1);
                break;
            case 39:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueVoltage39 = new DataStreamBean();
                dataStreamBeanValueVoltage39.setUnit("V");
                dataStreamBeanValueVoltage39.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanValueVoltage39.setValue((mData4 * 256 + mData5) * 0.00012207031f);

                DataStreamBean dataStreamBeanValueFuel39 = new DataStreamBean();
                dataStreamBeanValueFuel39.setUnit("%");
                dataStreamBeanValueFuel39.setTitle(getString(R.string.air_fuel));
                dataStreamBeanValueFuel39.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                ecuStatus.addListValue(dataStreamBeanValueVoltage39);
                ecuStatus.addListValue(dataStreamBeanValueFuel39);

                ecuStatus.setState(1);
                break;
            case 40:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueVoltage40 = new DataStreamBean();
                dataStreamBeanValueVoltage40.setUnit("V");
                dataStreamBeanValueVoltage40.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanValueVoltage40.setValue((mData4 * 256 + mData5) * 0.00012207031f);

                DataStreamBean dataStreamBeanValueFuel40 = new DataStreamBean();
                dataStreamBeanValueFuel40.setUnit("%");
                dataStreamBeanValueFuel40.setTitle(getString(R.string.air_fuel));
                dataStreamBeanValueFuel40.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                ecuStatus.addListValue(dataStreamBeanValueVoltage40);
                ecuStatus.addListValue(dataStreamBeanValueFuel40);

                ecuStatus.setState(1);
                break;
            case 41:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueVoltage41 = new DataStreamBean();
                dataStreamBeanValueVoltage41.setUnit("V");
                dataStreamBeanValueVoltage41.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanValueVoltage41.setValue((mData4 * 256 + mData5) * 0.00012207031f);

                DataStreamBean dataStreamBeanValueFuel41 = new DataStreamBean();
                dataStreamBeanValueFuel41.setUnit("%");
                dataStreamBeanValueFuel41.setTitle(getString(R.string.air_fuel));
                dataStreamBeanValueFuel41.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                ecuStatus.addListValue(dataStreamBeanValueVoltage41);
                ecuStatus.addListValue(dataStreamBeanValueFuel41);

                ecuStatus.setState(1);
                break;
            case 42:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueVoltage42 = new DataStreamBean();
                dataStreamBeanValueVoltage42.setUnit("V");
                dataStreamBeanValueVoltage42.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanValueVoltage42.setValue((mData4 * 256 + mData5) * 0.00012207031f);

                DataStreamBean dataStreamBeanValueFuel42 = new DataStreamBean();
                dataStreamBeanValueFuel42.setUnit("%");
                dataStreamBeanValueFuel42.setTitle(getString(R.string.air_fuel));
                dataStreamBeanValueFuel42.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                ecuStatus.addListValue(dataStreamBeanValueVoltage42);
                ecuStatus.addListValue(dataStreamBeanValueFuel42);

                ecuStatus.setState(1);
                break;
            case 43:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueVoltage43 = new DataStreamBean();
                dataStreamBeanValueVoltage43.setUnit("V");
                dataStreamBeanValueVoltage43.setTitle(getString(R.string.dashborad_valtage));
                dataStreamBeanValueVoltage43.setValue((mData4 * 256 + mData5) * 0.00012207031f);

                DataStreamBean dataStreamBeanValueFuel43 = new DataStreamBean();
                dataStreamBeanValueFuel43.setUnit("%");
                dataStreamBeanValueFuel43.setTitle(getString(R.string.air_fuel));
                dataStreamBeanValueFuel43.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                ecuStatus.addListValue(dataStreamBeanValueVoltage43);
                ecuStatus.addListValue(dataStreamBeanValueFuel43);

                ecuStatus.setState(1);
                break;
            // Same 0 to 100 percentage scaling as PID 17.
            case 44:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;

            // Signed error centred on 128, like the fuel trims: 0 gives -100 and 128 gives 0.
            case 45:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 128f - 100);
                ecuStatus.setUnit("%");
                break;
            // Cases 46 and 47 reuse the 0 to 100 percentage scaling of PID 17.
            case 46:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            case 47:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            // The raw byte is a count from 0 to 255, stored in iValue.
            case 48:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("count");
                break;
            // Two-byte kilometre count: A = 1, B = 0 gives 256.
            case 49:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2 * 256 + mData3);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("km");
                break;
            // The value is positive while A stays below 0x80. A = 0xFF, B = 0x9C becomes -100
            // after the short cast and gives -25.0 Pa.
            case 50:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                // Quarter-unit steps of the signed 16-bit value, so 400 gives 100.
                ecuStatus.setdValue(((short) (mData2 * 256 + mData3)) / 4f);
                ecuStatus.setUnit("Pa");
                break;
            // The raw byte is the pressure in kPa.
            case 51:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("kPa");
                break;
            // Cases 52 to 59 share this decoding. The ratio comes from A and B in steps of
            // 1/32768. The current comes from C and D in 1/256 mA steps offset by 128: C,D = 128,0
            // gives 0 mA, 129,0 gives 1 mA and 0,0 gives -128 mA.
            case 52:

                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanOVoltage52 = new DataStreamBean();
                dataStreamBeanOVoltage52.setUnit("ratio");
                dataStreamBeanOVoltage52.setTitle(getString(R.string.air_fuel));
                dataStreamBeanOVoltage52.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                DataStreamBean dataStreamBeanValueFuel52 = new DataStreamBean();
                dataStreamBeanValueFuel52.setUnit("mA");
                dataStreamBeanValueFuel52.setTitle(getString(R.string.description_current));
                // The float division runs before the cast, so the result spans -128 up to 127.996
                // for C,D = 0xFF,0xFF.
                dataStreamBeanValueFuel52.setValue((float)((mData4 * 256 + mData5) / 256f - 128));

                ecuStatus.addListValue(dataStreamBeanOVoltage52);
                ecuStatus.addListValue(dataStreamBeanValueFuel52);

                ecuStatus.setState(1);
                break;
            // Same decoding as PID 52, as are 54 to 59; only the description resource differs.
            case 53:

                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanOVoltage53 = new DataStreamBean();
                dataStreamBeanOVoltage53.setUnit("ratio");
                dataStreamBeanOVoltage53.setTitle(getString(R.string.air_fuel));
                dataStreamBeanOVoltage53.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                DataStreamBean dataStreamBeanValueFuel53 = new DataStreamBean();
                dataStreamBeanValueFuel53.setUnit("mA");
                dataStreamBeanValueFuel53.setTitle(getString(R.string.description_current));
                dataStreamBeanValueFuel53.setValue((float)((mData4 * 256 + mData5) / 256f - 128));

                ecuStatus.addListValue(dataStreamBeanOVoltage53);
                ecuStatus.addListValue(dataStreamBeanValueFuel53);
                ecuStatus.setState(1);
                break;
            case 54:

                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanOVoltage54 = new DataStreamBean();
                dataStreamBeanOVoltage54.setUnit("ratio");
                dataStreamBeanOVoltage54.setTitle(getString(R.string.air_fuel));
                dataStreamBeanOVoltage54.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                DataStreamBean dataStreamBeanValueFuel54 = new DataStreamBean();
                dataStreamBeanValueFuel54.setUnit("mA");
                dataStreamBeanValueFuel54.setTitle(getString(R.string.description_current));
                dataStreamBeanValueFuel54.setValue((float)((mData4 * 256 + mData5) / 256f - 128));

                ecuStatus.addListValue(dataStreamBeanOVoltage54);
                ecuStatus.addListValue(dataStreamBeanValueFuel54);

                ecuStatus.setState(1);
                break;
            case 55:

                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanOVoltage55 = new DataStreamBean();
                dataStreamBeanOVoltage55.setUnit("ratio");
                dataStreamBeanOVoltage55.setTitle(getString(R.string.air_fuel));
                dataStreamBeanOVoltage55.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                DataStreamBean dataStreamBeanValueFuel55 = new DataStreamBean();
                dataStreamBeanValueFuel55.setUnit("mA");
                dataStreamBeanValueFuel55.setTitle(getString(R.string.description_current));
                dataStreamBeanValueFuel55.setValue((float) ((mData4 * 256 + mData5) / 256f - 128));

                ecuStatus.addListValue(dataStreamBeanOVoltage55);
                ecuStatus.addListValue(dataStreamBeanValueFuel55);

                ecuStatus.setState(1);
                break;
            case 56:

                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanOVoltage56 = new DataStreamBean();
                dataStreamBeanOVoltage56.setUnit("ratio");
                dataStreamBeanOVoltage56.setTitle(getString(R.string.air_fuel));
                dataStreamBeanOVoltage56.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                DataStreamBean dataStreamBeanValueFuel56 = new DataStreamBean();
                dataStreamBeanValueFuel56.setUnit("mA");
                dataStreamBeanValueFuel56.setTitle(getString(R.string.description_current));
                dataStreamBeanValueFuel56.setValue((float)((mData4 * 256 + mData5) / 256f - 128));

                ecuStatus.addListValue(dataStreamBeanOVoltage56);
                ecuStatus.addListValue(dataStreamBeanValueFuel56);

                ecuStatus.setState(1);
                break;
            case 57:

                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanOVoltage57 = new DataStreamBean();
                dataStreamBeanOVoltage57.setUnit("ratio");
                dataStreamBeanOVoltage57.setTitle(getString(R.string.air_fuel));
                dataStreamBeanOVoltage57.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                DataStreamBean dataStreamBeanValueFuel57 = new DataStreamBean();
                dataStreamBeanValueFuel57.setUnit("mA");
                dataStreamBeanValueFuel57.setTitle(getString(R.string.description_current));
                dataStreamBeanValueFuel57.setValue((float)((mData4 * 256 + mData5) / 256f - 128));

                ecuStatus.addListValue(dataStreamBeanOVoltage57);
                ecuStatus.addListValue(dataStreamBeanValueFuel57);

                ecuStatus.setState(1);
                break;
            case 58:

                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanOVoltage58 = new DataStreamBean();
                dataStreamBeanOVoltage58.setUnit("ratio");
                dataStreamBeanOVoltage58.setTitle(getString(R.string.air_fuel));
                dataStreamBeanOVoltage58.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                DataStreamBean dataStreamBeanValueFuel58 = new DataStreamBean();
                dataStreamBeanValueFuel58.setUnit("mA");
                dataStreamBeanValueFuel58.setTitle(getString(R.string.description_current));
                dataStreamBeanValueFuel58.setValue((float) ((mData4 * 256 + mData5) / 256f - 128));

                ecuStatus.addListValue(dataStreamBeanOVoltage58);
                ecuStatus.addListValue(dataStreamBeanValueFuel58);

                ecuStatus.setState(1);
                break;
            case 59:

                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanOVoltage59 = new DataStreamBean();
                dataStreamBeanOVoltage59.setUnit("ratio");
                dataStreamBeanOVoltage59.setTitle(getString(R.string.air_fuel));
                dataStreamBeanOVoltage59.setValue((mData2 * 256 + mData3) * 0.000030517578f);

                DataStreamBean dataStreamBeanValueFuel59 = new DataStreamBean();
                dataStreamBeanValueFuel59.setUnit("mA");
                dataStreamBeanValueFuel59.setTitle(getString(R.string.description_current));
                dataStreamBeanValueFuel59.setValue((float)((mData4 * 256 + mData5) / 256f - 128));

                ecuStatus.addListValue(dataStreamBeanOVoltage59);
                ecuStatus.addListValue(dataStreamBeanValueFuel59);

                ecuStatus.setState(1);
                break;
            // Tenths of a degree offset by 40: A = 3, B = 232 gives 1000 / 10 - 40 = 60.0. Cases
            // 61 to 63 and 124 use the same formula.
            case 60:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 10f - 40);
                ecuStatus.setUnit("°C");
                break;
            case 61:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 10f - 40);
                ecuStatus.setUnit("°C");
                break;
            case 62:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 10f - 40);
                ecuStatus.setUnit("°C");
                break;
            case 63:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 10f - 40);
                ecuStatus.setUnit("°C");
                break;
            // Millivolt steps: A = 48, B = 57 gives 12345, so 12.345 V.
            case 66:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 1000f);
                ecuStatus.setUnit("V");
                break;
            // Two-byte percentage that can exceed 100: 255 counts give 100.0, and the maximum
            // 65535 gives 25700, the top of its range. The int product stays well inside int.
            case 67:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(((mData2 * 256 + mData3) * 100) / 255f);
                ecuStatus.setUnit("%");
                break;
            // Ratio in steps of 2/65536: A,B = 128,0 gives 32768 * 2 / 65536 = 1.0.
            case 68:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) * 2 / 65536f);
                ecuStatus.setUnit("ratio");
                break;
            // The factor is close to 100 / 255, so 255 gives roughly 100.0, like the PID 17
            // scaling.
            case 69:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 0.39215687f));
                ecuStatus.setUnit("%");
                break;
            // Same -40 offset as PID 5, with the "°C" unit string.
            case 70:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 - 40);
                ecuStatus.setUnit("°C");
                break;
            // Cases 71 to 76 all use the 0 to 100 percentage scaling of PID 17.
            case 71:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            case 72:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            case 73:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            case 74:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            case 75:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            case 76:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            // Minutes as a two-byte count in iValue. PID 78 decodes the same way.
            case 77:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue((mData2 * 256 + mData3));
                ecuStatus.setdValue((float) (0));
                ecuStatus.setUnit("minutes");

                break;
            case 78:
                ecuStatus.setTitle(description);

                ecuStatus.setiValue((mData2 * 256 + mData3));
                ecuStatus.setdValue((float) (0));
                ecuStatus.setUnit("minutes");

                break;
            // Truncated integer percentage as in PID 4, so 128 gives 50.
            case 82:
                ecuStatus.setTitle(description);

                ecuStatus.setiValue((int) (mData2 * 100 / 255f));
                ecuStatus.setdValue((float) (0));
                ecuStatus.setUnit("%");
                break;
            // Steps of 1/200 kPa: A,B = 0x27,0x10 gives 10000 / 200 = 50.0.
            case 83:
                ecuStatus.setTitle(description);

                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 200f);
                ecuStatus.setUnit("kPa");
                break;
            // The range runs from -32768 for A,B = 0x80,0x00 to 32767 for 0x7F,0xFF.
            case 84:
                ecuStatus.setTitle(description);

                ecuStatus.setiValue(0);
                // Signed 16-bit value shown as is.
                ecuStatus.setdValue((short) (mData2 * 256 + mData3));
                ecuStatus.setUnit("pa");
                break;
            // Cases 85 to 88 each add two trims, the first from A and the second from B, both
            // centred on 128 as in PID 6. A = 144 gives 112.5 - 100 = 12.5.
            case 85:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueFuel85 = new DataStreamBean();
                dataStreamBeanValueFuel85.setUnit("%");
                dataStreamBeanValueFuel85.setTitle(getString(R.string.bank_1));
                dataStreamBeanValueFuel85.setValue((float) (mData2 * 100 / 128f - 100));

                DataStreamBean dataStreamBeanOVoltage85 = new DataStreamBean();
                dataStreamBeanOVoltage85.setUnit("%");
                dataStreamBeanOVoltage85.setTitle(getString(R.string.bank_3));
                dataStreamBeanOVoltage85.setValue((float) (mData3 * 100 / 128f - 100));

                ecuStatus.addListValue(dataStreamBeanValueFuel85);
                ecuStatus.addListValue(dataStreamBeanOVoltage85);
                ecuStatus.setState(1);
                break;
            case 86:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueFuel86 = new DataStreamBean();
                dataStreamBeanValueFuel86.setUnit("%");
                dataStreamBeanValueFuel86.setTitle(getString(R.string.bank_1));
                dataStreamBeanValueFuel86.setValue((float) (mData2 * 100 / 128f - 100));

                DataStreamBean dataStreamBeanOVoltage86 = new DataStreamBean();
                dataStreamBeanOVoltage86.setUnit("%");
                dataStreamBeanOVoltage86.setTitle(getString(R.string.bank_3));
                dataStreamBeanOVoltage86.setValue((float) (mData3 * 100 / 128f - 100));

                ecuStatus.addListValue(dataStreamBeanValueFuel86);
                ecuStatus.addListValue(dataStreamBeanOVoltage86);
                ecuStatus.setState(1);
                break;
            case 87:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueFuel87 = new DataStreamBean();
                dataStreamBeanValueFuel87.setUnit("%");
                dataStreamBeanValueFuel87.setTitle(getString(R.string.bank_3));
                dataStreamBeanValueFuel87.setValue((float) (mData2 * 100 / 128f - 100));

                DataStreamBean dataStreamBeanOVoltage87 = new DataStreamBean();
                dataStreamBeanOVoltage87.setUnit("%");
                dataStreamBeanOVoltage87.setTitle(getString(R.string.bank_4));
                dataStreamBeanOVoltage87.setValue((float) (mData3 * 100 / 128f - 100));

                ecuStatus.addListValue(dataStreamBeanValueFuel87);
                ecuStatus.addListValue(dataStreamBeanOVoltage87);
                ecuStatus.setState(1);
                break;
            case 88:
                ecuStatus.setTitle(description);

                DataStreamBean dataStreamBeanValueFuel88 = new DataStreamBean();
                dataStreamBeanValueFuel88.setUnit("%");
                dataStreamBeanValueFuel88.setTitle(getString(R.string.bank_2));
                dataStreamBeanValueFuel88.setValue((float) (mData2 * 100 / 128f - 100));

                DataStreamBean dataStreamBeanOVoltage88 = new DataStreamBean();
                dataStreamBeanOVoltage88.setUnit("%");
                dataStreamBeanOVoltage88.setTitle(getString(R.string.bank_4));
                dataStreamBeanOVoltage88.setValue((float) (mData3 * 100 / 128f - 100));

                ecuStatus.addListValue(dataStreamBeanValueFuel88);
                ecuStatus.addListValue(dataStreamBeanOVoltage88);
                ecuStatus.setState(1);
                break;
            // Ten kPa per count in int, the same as PID 35.
            case 89:
                ecuStatus.setTitle(description);

                ecuStatus.setiValue((mData2 * 256 + mData3) * 10);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("kpa");
                break;
            // Cases 90 and 91 use the 0 to 100 percentage scaling of PID 17.
            case 90:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            case 91:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 * 100f / 255f);
                ecuStatus.setUnit("%");
                break;
            // Same -40 offset as PID 5.
            case 92:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue(mData2 - 40);
                ecuStatus.setUnit("°C");
                break;
            // Steps of 1/128 degree offset by 210: A,B = 0x69,0x00 gives 26880 / 128 - 210 = 0,
            // and 0,0 gives -210.
            case 93:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 128f - 210);
                ecuStatus.setUnit("°");
                break;
            // Steps of 1/20 L/h: A,B = 0,200 gives 10.0.
            case 94:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 20f);
                ecuStatus.setUnit("L/h");
                break;
            // Offset of 125 stored as an integer: 225 gives 100 and 0 gives -125. PID 98 decodes
            // the same way.
            case 97:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2 - 125);
                ecuStatus.setdValue((float) (0));
                ecuStatus.setUnit("%");
                break;
            case 98:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2 - 125);
                ecuStatus.setdValue((float) (0));
                ecuStatus.setUnit("%");
                break;
            // Two-byte count in Nm, from 0 to 65535.
            case 99:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2 * 256 + mData3);
                ecuStatus.setdValue((float) (0));
                ecuStatus.setUnit("Nm");
                break;
            // Five readings, one per data byte, each offset by 125, so a byte of 125 shows 0 % and
            // 225 shows 100 %. The beans are added as idle first, then points 1 to 4.
            case 100:
                ecuStatus.setTitle(description);
                // The offsets for the third, fourth and fifth bytes are taken first. A and B are
                // offset inline when their beans are set.
                int mData7 = mData4 - 125;
                int mData8 = mData5 - 125;
                int mData9 = mData6 - 125;

                DataStreamBean dataStreamBeanValuePoint1 = new DataStreamBean();
                dataStreamBeanValuePoint1.setUnit("%");
                dataStreamBeanValuePoint1.setTitle(getString(R.string.idle));
                dataStreamBeanValuePoint1.setValue(mData2 - 125);

                DataStreamBean dataStreamBeanValuePoint2 = new DataStreamBean();
                dataStreamBeanValuePoint2.setUnit("%");
                dataStreamBeanValuePoint2.setTitle(getString(R.string.engine_point_1));
                dataStreamBeanValuePoint2.setValue(mData3 - 125);

                DataStreamBean dataStreamBeanValuePoint3 = new DataStreamBean();
                dataStreamBeanValuePoint3.setUnit("%");
                dataStreamBeanValuePoint3.setTitle(getString(R.string.engine_point_2));
                dataStreamBeanValuePoint3.setValue(mData7);

                DataStreamBean dataStreamBeanValuePoint4 = new DataStreamBean();
                dataStreamBeanValuePoint4.setUnit("%");
                dataStreamBeanValuePoint4.setTitle(getString(R.string.engine_point_3));
                dataStreamBeanValuePoint4.setValue(mData8);

                DataStreamBean dataStreamBeanValuePoint5 = new DataStreamBean();
                dataStreamBeanValuePoint5.setUnit("%");
                dataStreamBeanValuePoint5.setTitle(getString(R.string.engine_point_4));
                dataStreamBeanValuePoint5.setValue(mData9);

                ecuStatus.addListValue(dataStreamBeanValuePoint1);
                ecuStatus.addListValue(dataStreamBeanValuePoint2);
                ecuStatus.addListValue(dataStreamBeanValuePoint3);
                ecuStatus.addListValue(dataStreamBeanValuePoint4);
                ecuStatus.addListValue(dataStreamBeanValuePoint5);
                ecuStatus.setState(1);

                break;
            // Same tenths-minus-40 decoding as PIDs 60 to 63.
            case 124:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(0);
                ecuStatus.setdValue((mData2 * 256 + mData3) / 10f - 40);
                ecuStatus.setUnit("°C");
                break;
            // Byte A offset by 125, as in PIDs 97 and 98.
            case 142:
                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2 - 125);
                ecuStatus.setdValue(0f);
                ecuStatus.setUnit("%");
                break;
            // Four bytes read big-endian into tenths of a kilometre.
            case 166:

                // Math.pow makes every product a double, so A = 255 does not hit the int overflow
                // that 255 * 16777216 would. A to D = 0,0,0x27,0x10 gives 10000 / 10 = 1000.0 km,
                // and all 0xFF gives 429496729.5.
                double value166 = (mData2 * (Math.pow(2, 24)) + mData3 * (Math.pow(2, 16)) + mData4 * (Math.pow
                        (2, 8)) + mData5) / 10.0;

                ecuStatus.setTitle(description);
                ecuStatus.setiValue(mData2 - 125);
                ecuStatus.setdValue(value166);
                ecuStatus.setUnit("km");
                break;

        }
        // For an unmatched id the returned object has only its id set; title, unit and values are
        // never assigned.
        return ecuStatus;

    }

    /**
     * Resets only the round-robin position, so the next send starts from the first notify or
     * select command. The lists and init are left alone.
     */
    public void clear() {
        commandIndex = 0;
    }

    /**
     * Forces a fresh PID scan: init becomes false and both lists are emptied in place, which also
     * empties any list handed in through setSelectCommands. commandIndex and notifyCommands are
     * not touched.
     */
    public void clearData() {
        init = false;
        if (this.commands != null) {
            this.commands.clear();
        }
        if (this.selectCommands != null) {
            this.selectCommands.clear();
        }
    }

    /**
     * Position of the next command to send. It can equal the list size until the next send wraps
     * it to 0.
     */
    public int getCommandIndex() {
        return commandIndex;
    }

    /**
     * Returns the live list, or null until block 0 has been parsed.
     */
    public List<String> getCommands() {
        return commands;
    }

    /**
     * Maps a PID number to its localized name using the given Context's resources. An id with no
     * case returns the empty string it starts with.
     */
    public String getDescription(Context context, int id) {
        String nowState = "";

        // Case labels are decimal and cover the same ids as calculate and as the numbers written
        // in supportedPid.
        switch (id) {
            case 4:
                // Calculated engine load value.
                // 发动机负荷
                nowState = context.getResources().getString(R.string.description_4);
                break;
            case 5:
                // Engine coolant temperature
                // 发动机冷却液温度
                nowState = context.getResources().getString(R.string.description_5);
                break;
            case 6:
                // Short term fuel % trim—Bank 1 %
                // 短期燃油/空气混合气--- 缸列1
                nowState = context.getResources().getString(R.string.description_6);
                break;
            case 7:
                // Long term fuel % trim—Bank 1 %
                // 长期燃油/空气混合气--- 缸列1
                nowState = context.getResources().getString(R.string.description_7);
                break;
            case 8:
                // Short term fuel % trim—Bank 2 %
                // 短期燃油/空气混合气--- 缸列2
                nowState = context.getResources().getString(R.string.description_8);
                break;
            case 9:
                // Long term fuel % trim—Bank 2 %
                // 长期燃油/空气混合气--- 缸列2
                nowState = context.getResources().getString(R.string.description_9);
                break;
            case 10:
                // Fuel pressure
                // 燃油压力
                nowState = context.getResources().getString(R.string.description_10);
                break;
            case 11:
                // Intake manifold absolute pressure
                // 进气歧管真空压力
                nowState = context.getResources().getString(R.string.description_11);
                break;
            case 12:
                // Engine RPM rpm
                // 发动机转速
                nowState = context.getResources().getString(R.string.description_12);
                break;
            case 13:
                // Vehicle speed km/h
                // 车速
                nowState = context.getResources().getString(R.string.description_13);
                break;
            case 14:
                // Timing advance Relative to #1 cylinder °
                // 点火提前角（正时提前）------1号气缸
                nowState = context.getResources().getString(R.string.description_14);
                break;
            case 15:
                // Intake air temperature °C
                // 进气温度
                nowState = context.getResources().getString(R.string.description_15);
                break;
            case 16:
                // Mass air flow g/s
                // 空气流量
                nowState = context.getResources().getString(R.string.description_16);
                break;
            case 17:
                // Absolute throttle position
                // 节气门绝对位置
                nowState = context.getResources().getString(R.string.description_17);
                break;
            case 20:
                // O2 sensor 1, VOLTAGE, %
                // 氧气传感器1， 电压， ％
                nowState = context.getResources().getString(R.string.description_20);
                break;
            case 21:
                // O2 sensor 2, voltage, %
                // 氧气传感器2, 电压， ％
                nowState = context.getResources().getString(R.string.description_21);
                break;
            case 22:
                // O2 sensor 3, voltage, %
                // 氧气传感器3, 电压， ％
                nowState = context.getResources().getString(R.string.description_22);
                break;
            case 23:
                // O2 sensor 4, voltage, %
                // 氧气传感器4, 电压， ％
                nowState = context.getResources().getString(R.string.description_23);
                break;
            case 24:
                // 0x18, O2 sensor 5, voltage, %
                // 氧气传感器5, 电压， ％
                nowState = context.getResources().getString(R.string.description_24);
                break;
            case 25:
                // O2 sensor 6, voltage, %
                // 氧气传感器6, 电压， ％
                nowState = context.getResources().getString(R.string.description_25);
                break;
            case 26:
                // O2 sensor 7, voltage, %
                // 氧气传感器7, 电压， ％
                nowState = context.getResources().getString(R.string.description_26);
                break;
            case 27:
                // O2 sensor 8, voltage, %
                // 氧气传感器8, 电压， ％
                nowState = context.getResources().getString(R.string.description_27);
                break;
            case 31:
                // Run time since engine start s
                // 发动机启动后运行时间
                nowState = context.getResources().getString(R.string.description_31);
                break;
            case 33:
                // Distance traveled with malfunction indicator lamp (MIL) on km
                // 故障灯点亮后的行驶距离
                nowState = context.getResources().getString(R.string.description_33);
                break;
            case 34:
                // Fuel rail pressure (relative to manifold vacuum) kPa
                // 燃油导轨压力（相对于歧管压力）
                nowState = context.getResources().getString(R.string.description_34);
                break;
            case 35:
                // Fuel rail gauge pressure (diesel, or gasoline direct injection) kPa
                // 燃油导轨压力（柴油机或汽油直喷）
                nowState = context.getResources().getString(R.string.description_35);
                break;
            case 36:
                // 0x24, O2 Sensor 1, Fuel air Equivalence Ratio Voltage V
                // 氧气传感器1， 电压， ％
                nowState = context.getResources().getString(R.string.description_36);
                break;
            case 37:
                // O2 Sensor 2, Fuel air Equivalence Ratio Voltage V
                // 氧气传感器2  燃烧空气当量比 电压
                nowState = context.getResources().getString(R.string.description_37);
                break;
            case 38:
                // O2 Sensor 3, Fuel air Equivalence Ratio Voltage V
                // 氧气传感器3  燃烧空气当量比 电压
                nowState = context.getResources().getString(R.string.description_38);
                break;
            case 39:
                // O2 Sensor 4, Fuel air Equivalence Ratio Voltage V
                // 氧气传感器4  燃烧空气当量比 电压
                nowState = context.getResources().getString(R.string.description_39);
                break;
            case 40:
                // O2 Sensor 5, Fuel air Equivalence Ratio Voltage V
                // 氧气传感器5  燃烧空气当量比 电压
                nowState = context.getResources().getString(R.string.description_40);
                break;
            case 41:
                // O2 Sensor 6, Fuel air Equivalence Ratio Voltage V
                // 氧气传感器6  燃烧空气当量比 电压
                nowState = context.getResources().getString(R.string.description_41);
                break;
            case 42:
                // O2 Sensor 7, Fuel air Equivalence Ratio Voltage V
                // 氧气传感器7  燃烧空气当量比 电压
                nowState = context.getResources().getString(R.string.description_42);
                break;
            case 43:
                // O2 Sensor 8, Fuel air Equivalence Ratio Voltage V
                // 氧气传感器8  燃烧空气当量比 电压
                nowState = context.getResources().getString(R.string.description_43);
                break;
            case 44:
                // Commanded EGR %
                // 请求废气再循环
                nowState = context.getResources().getString(R.string.description_44);
                break;
            case 45:
                // EGR Error %
                // 废气在循环
                nowState = context.getResources().getString(R.string.description_45);
                break;
            case 46:
                // Commanded evaporative purge %
                // 请求蒸发清除
                nowState = context.getResources().getString(R.string.description_46);
                break;
            case 47:
                // Fuel Level Input %
                // 输入燃油容量
                nowState = context.getResources().getString(R.string.description_47);
                break;
            case 48:
                // # of warm-ups since codes cleared count
                // 清空故障码后的预热数量
                nowState = context.getResources().getString(R.string.description_48);
                break;
            case 49:
                // Distance traveled since codes cleared km
                // 清空故障码后的行驶距离
                nowState = context.getResources().getString(R.string.description_49);
                break;
            case 50:
                // Evap. System Vapor Pressure Pa
                // 蒸发系统蒸汽压力
                nowState = context.getResources().getString(R.string.description_50);
                break;
            case 51:
                // Absolute Barometric Pressure kPa
                nowState = context.getResources().getString(R.string.description_51);
                break;
            case 52:
                // Short Term Secondary O2 Sensor Fuel-Air Trim, Bank 1 related Sensor 1，
                // 短期二次氧传感器燃污一空气平衡，缸列1相对于传感器1
                nowState = context.getResources().getString(R.string.description_52);
                break;
            case 53:
                // Short Term Secondary O2 Sensor Fuel-Air Trim, Bank 1 related Sensor 2
                // 短期二次O2传感器燃烧室空气平衡，缸列1相对于传感器2
                nowState = context.getResources().getString(R.string.description_53);
                break;
            case 54:
                // Short Term Secondary O2 Sensor Fuel-Air Trim, Bank 1 related Sensor 3
                // 短期二次O2传感器燃烧室空气平衡，缸列1相对于传感器3
                nowState = context.getResources().getString(R.string.description_54);
                break;
            case 55:
                // Short Term Secondary O2 Sensor Fuel-Air Trim, Bank 1 related Sensor 4
                // 短期二次O2传感器燃烧室空气平衡，缸列1相对于传感器4
                nowState = context.getResources().getString(R.string.description_55);
                break;
            case 56:
                // Short Term Secondary O2 Sensor Fuel-Air Trim, Bank 2 related Sensor 1
                // 短期二次O2传感器燃烧室空气平衡，缸列2相对于传感器1
                nowState = context.getResources().getString(R.string.description_56);
                break;
            case 57:
                // Short Term Secondary O2 Sensor Fuel-Air Trim, Bank 2 related Sensor 2
                // 短期二次O2传感器燃烧室空气平衡，缸列2相对于传感器2
                nowState = context.getResources().getString(R.string.description_57);
                break;
            case 58:
                // Short Term Secondary O2 Sensor Fuel-Air Trim, Bank 2 related Sensor 3
                // 短期二次O2传感器燃烧室空气平衡，缸列2相对于传感器3
                nowState = context.getResources().getString(R.string.description_58);
                break;
            case 59:
                // Short Term Secondary O2 Sensor Fuel-Air Trim, Bank 2 related Sensor 4
                // 短期二次O2传感器燃烧室空气平衡，缸列2相对于传感器4
                nowState = context.getResources().getString(R.string.description_59);
                break;
            case 60:
                // 0x3C Bank1 Sensor1 Catalytic Temperature °C
                // 缸列气缸一号, 传感器一号, 催化器温度
                nowState = context.getResources().getString(R.string.description_60);
                break;
            case 61:
                // 0x3D  Catalytic Temperature Bank2, Sensor1 °C
                // 催化器温度  缸列2    传感器1
                nowState = context.getResources().getString(R.string.description_61);
                break;
            case 62:
                // 0x3E  Catalytic Temperature Bank1, Sensor2 °C
                // 后催化器温度   缸列1    传感器2
                nowState = context.getResources().getString(R.string.description_62);
                break;
            case 63:
                // 0x3F  Catalytic Temperature Bank2, Sensor2 °C
                // 后催化器温度   缸列2    传感器2
                nowState = context.getResources().getString(R.string.description_63);
                break;
            case 66:
                // Control module voltage V
                // 控制模块电压
                nowState = context.getResources().getString(R.string.description_66);
                break;
            case 67:
                // Absolute load value %
                // 绝对负载值
                nowState = context.getResources().getString(R.string.description_67);
                break;
            case 68:
                // Command equivalence ratio
                // 指令等效比
                nowState = context.getResources().getString(R.string.description_68);
                break;
            case 69:
                // Relative throttle position %
                // 相对节气门位置
                nowState = context.getResources().getString(R.string.description_69);
                break;
            case 70:
                // Ambient air temperature °C
                // 环境空气温度
                nowState = context.getResources().getString(R.string.description_70);
                break;
            case 71:
                // Absolute throttle position B %
                // 绝对节气门位置B
                nowState = context.getResources().getString(R.string.description_71);
                break;
            case 72:
                // Absolute throttle position C %
                // 绝对节气门位置C
                nowState = context.getResources().getString(R.string.description_72);
                break;
            case 73:
                // Absolute throttle position D %
                // 绝对节气门位置D
                nowState = context.getResources().getString(R.string.description_73);
                break;
            case 74:
                // Absolute throttle position E %
                // 绝对节气门位置E
                nowState = context.getResources().getString(R.string.description_74);
                break;
            case 75:
                // Absolute throttle position F %
                // 绝对节气门位置F
                nowState = context.getResources().getString(R.string.description_75);
                break;
            case 76:
                // Commanded throttle actuator %
                // 指令节气门执行器
                nowState = context.getResources().getString(R.string.description_76);
                break;
            case 77:
                // Time run with MIL on minutes
                // 故障灯亮后的运行时间
                nowState = context.getResources().getString(R.string.description_77);
                break;
            case 78:
                // Time since trouble codes cleared minutes
                // 清空故障码后运行时间
                nowState = context.getResources().getString(R.string.description_78);
                break;
            case 82:
                // Ethanol fuel %
                // 乙醇燃油
                nowState = context.getResources().getString(R.string.description_82);
                break;
            case 83:
                // Absolute Evap system Vapor Pressure kPa
                // 绝对蒸发系统蒸汽压力
                nowState = context.getResources().getString(R.string.description_83);
                break;
            case 84:
                // 0X54 Evap system vapor pressure Pa
                // 蒸发系统蒸汽压力
                nowState = context.getResources().getString(R.string.description_84);
                break;
            case 85:
                // Short term secondary O2 sensor fuel-air trim—Bank 1 and 3 %
                // 短期二次氧传感器燃污一空气平衡--- 缸列1和
                nowState = context.getResources().getString(R.string.description_85);
                break;
            case 86:
                // Long term secondary O2 sensor fuel-air trim—Bank 1 and 3 %
                // 长期二次氧传感器燃污一空气平衡--- 缸列1和
                nowState = context.getResources().getString(R.string.description_86);
                break;
            case 87:
                // Short term secondary O2 sensor fuel-air trim—Bank 2 and 4 %
                // 短期二次氧传感器燃污一空气平衡--- 缸列2和
                nowState = context.getResources().getString(R.string.description_87);
                break;
            case 88:
                // Long term secondary O2 sensor fuel-air trim—Bank 2 and 4 %
                // O2 短期传感器燃污一空气平衡--- 缸列2和4
                nowState = context.getResources().getString(R.string.description_88);
                break;
            case 89:
                // Fuel rail absolute pressure kPa
                // 绝对燃油喷轨压力
                nowState = context.getResources().getString(R.string.description_89);
                break;
            case 90:
                // Relative accelerator pedal position %
                // 相对加速器踏板位置
                nowState = context.getResources().getString(R.string.description_90);
                break;
            case 91:
                // Hybrid battery pack remaining life %
                // 混合电池包剩余寿命
                nowState = context.getResources().getString(R.string.description_91);
                break;
            case 92:
                nowState = context.getResources().getString(R.string.description_92);
                break;
            case 93:
                // Fuel injector timing °
                // 喷油正时
                nowState = context.getResources().getString(R.string.description_93);
                break;
            case 94:
                // Fuel Rate L/h
                // 燃油消耗率
                nowState = context.getResources().getString(R.string.description_94);
                break;
            case 97:
                // Demanded engine—percent torque %
                // 要求的发动机—扭矩百分比
                nowState = context.getResources().getString(R.string.description_97);
                break;
            case 98:
                nowState = context.getResources().getString(R.string.description_98);
                break;
            case 99:
                nowState = context.getResources().getString(R.string.description_99);
                break;
            case 100:
                // Engine percent torque: idle and engine points 1 to 4
                nowState = context.getResources().getString(R.string.description_100);
                break;
            case 124:
                // 0x7C Catalytic Temperature Bank1, Sensor2 °C
                // 后催化器温度   缸列1    传感器2
                nowState = context.getResources().getString(R.string.description_124);
                break;
            case 142:
                // Turbo boost & vane control position
                // 涡轮增压值及气流方向控制位
                nowState = context.getResources().getString(R.string.description_142);
                break;
            case 166:
                // Odometer km
                // 里程表
                nowState = context.getResources().getString(R.string.description_166);
                break;
        }
        return nowState;
    }

    /**
     * Returns the stored reference, the same list that was passed to setSelectCommands.
     */
    public List<String> getSelectCommands() {
        return selectCommands;
    }

    /**
     * Parses one supported-PID bitmask reply for the block starting at id (0, 32, 64 and so on)
     * into 32 bit characters, with bit i standing for PID id + i + 1. Set bits for listed PIDs
     * become request strings in commands. A set last bit makes it write the request for the next
     * block at once. It returns the init flag, which it sets true only when no such request was
     * written.
     */
    public boolean getSupportedPid(int id, String data) {
        String oldData;
        // Drops the first four characters, which come before the mask. Data shorter than four
        // characters throws StringIndexOutOfBoundsException, and any non-hex character left over
        // makes the parsing below throw NumberFormatException.
        oldData = data.substring(4);
        int decimal;
        StringBuilder byData;
        // With more than four digits, the first four are parsed and padded to 16 bits, and the
        // rest are expanded by hexToBits. So "BE1FA813" is read as BE1F and then A813.
        if (oldData.length() > 4) {
            String temp = oldData.substring(0, 4);
            decimal = Integer.valueOf(temp, 16);
            byData = new StringBuilder(Integer.toBinaryString(decimal));
            // toBinaryString drops leading zeros, so 0x0E1F gives only 12 bits. Padding to 16
            // keeps bit 0 on PID id + 1.
            if (byData.length() != 16) {
                for (int i = byData.length(); i < 16; i++) {
                    byData.insert(0, "0");
                }
            }

            // When more than eight digits remain, only digits 4 to 8 are used and anything after
            // the eighth is ignored. With five to eight digits, the remaining ones are expanded at
            // four bits each.
            if (oldData.length() > 8) {
                byData.append(hexToBits(oldData.substring(4, 8)));
            } else {
                byData.append(hexToBits(oldData.substring(4)));
            }
        } else {
            // Four or fewer digits are parsed whole, and the padding below right-aligns them, so
            // "FFFF" marks PIDs id + 17 to id + 32. An empty remainder throws
            // NumberFormatException.
            decimal = Integer.valueOf(oldData, 16);
            byData = new StringBuilder(Integer.toBinaryString(decimal));
        }
        // Left-pads to 32 characters so the loop can index PIDS by position. A six-digit mask
        // gives 24 bits and gains eight leading zeros.
        if (byData.length() != 32) {
            for (int i = byData.length(); i < 32; i++) {
                byData.insert(0, "0");
            }
        }

        // Block 0 starts a fresh scan by creating or emptying commands. Other blocks append to it,
        // so block 0 must be parsed first or commands is still null.
        if (id == 0) {
            if (commands == null) commands = new ArrayList<>();
            commands.clear();
        }

        // Becomes true when this block asks for the next one.
        boolean send = false;
        // Example with id 0 and mask BE1FA813: bit 3 gives PID 4 and request "0104", which is
        // kept. Bit 0 gives PID 1, which is not in supportedPid, so it is skipped. Bit 31 gives
        // PID 32 and writes "0120".
        for (int i = 0; i < byData.length(); i++) {
            if (byData.charAt(i) == '1') {
                // The PID is written as two lowercase hex digits and uppercased where used. Id 160
                // with bit 5 gives PID 166, "01a6", which is sent as "01A6".
                String pidRequest = "01" + String.format("%02x", PIDS[i] + id);
                // True only for the last position. Because the loop walks in order, every other
                // bit of this block is handled before the next-block request is written.
                if (PIDS[i] % 32 == 0) {
                    // the next block of supported pids is requested from the device
                    ELMBluetoothController.getInstance().writeData(pidRequest.toUpperCase());
                    send = true;
                } else {
                    // Matches the number only with a space before it and a comma after it. That
                    // lets " 4," accept PID 4 without also matching PID 44, which needs its own "
                    // 44,".
                    if (supportedPid.contains(" " + (PIDS[i] + id) + ",")) {
                        commands.add(pidRequest.toUpperCase());
                    }
                }
            }
        }
        // With no next-block request the scan is complete, and commands stays as it is until the
        // next block-0 parse.
        if (!send) {
            init = true;
        }
        // When a next block was requested, init keeps its previous value, which is false after
        // clearData.
        return init;
    }

    /**
     * Expands hex to exactly four bits per digit: "0A" becomes 10, then "1010", then "00001010".
     * An empty string makes Integer.valueOf throw. getSupportedPid passes at most four digits, so
     * the parsed value always fits an int.
     */
    private static String hexToBits(String hex) {
        StringBuilder bits = new StringBuilder(Integer.toBinaryString(Integer.valueOf(hex, 16)));
        while (bits.length() < hex.length() * 4) {
            bits.insert(0, "0");
        }
        return bits.toString();
    }

    /**
     * Returns localized range text for a PID number. Ids with no case get an empty string; these
     * include the multi-value PIDs 20 to 27, 36 to 43, 52 to 59 and 100, and also PID 124.
     */
    public String getValueRange(Context context, int id) {
        Resources resources = context.getResources();
        // Labels mix decimal and hex for the same numbering as calculate: 0x11 is 17, 0xf is 15,
        // 0x1f is 31, 0x2c to 0x2f are 44 to 47, 0x3c to 0x3f are 60 to 63, 0x4d and 0x4e are 77
        // and 78, 0x8e is 142 and 0xa6 is 166.
        switch (id) {
            case 4:
            case 0x11:
                return resources.getString(R.string.value_range_0_100);
            case 5:
            case 0xf:
                return resources.getString(R.string.value_range_n40_215);
            case 6:
            case 7:
            case 8:
            case 9:
                return resources.getString(R.string.value_range_n100_99_2);
            case 10:
                return resources.getString(R.string.value_range_0_765);
            case 11:
            case 13:
                return resources.getString(R.string.value_range_0_255);
            case 12:
                return resources.getString(R.string.value_range_0_16383_75);
            case 14:
                return resources.getString(R.string.value_range_n64_63_5);
            case 16:
                return resources.getString(R.string.value_range_0_655_35);
            case 0x1f:
                return resources.getString(R.string.value_range_0_65535);
            case 0x21:
                return resources.getString(R.string.value_range_0_65535);
            case 0x22:
                return resources.getString(R.string.value_range_0_5177_265);
            case 0x23:
                return resources.getString(R.string.value_range_0_655350);
            case 0x2c:
                return resources.getString(R.string.value_range_0_100);
            case 0x2d:
            case 0x2e:
                return resources.getString(R.string.value_range_n100_99_2);
            case 0x2f:
                return resources.getString(R.string.value_range_0_100);
            case 48:
                return resources.getString(R.string.value_range_0_255);
            case 49:
                return resources.getString(R.string.value_range_0_65535);
            case 50:
                return resources.getString(R.string.value_range_n8192_8191_75);
            case 0x33:
                return resources.getString(R.string.value_range_0_255);
            case 0x3c:
            case 0x3d:
            case 0x3e:
            case 0x3f:
                return resources.getString(R.string.value_range_n40_6513_5);
            case 0x42:
                return resources.getString(R.string.value_range_0_65_535);
            case 0x43:
                return resources.getString(R.string.value_range_0_25700);
            case 0x44:
                return resources.getString(R.string.value_range_0_2);
            case 0x46:
                return resources.getString(R.string.value_range_n40_215);
            case 0x4d:
            case 0x4e:
                return resources.getString(R.string.value_range_0_65535);
            case 0x8e:
                return resources.getString(R.string.value_range_n125_130);
            case 0xa6:
                return resources.getString(R.string.value_range_0_429496729_5);
            case 0x45:
            case 0x47:
            case 72:
            case 0x49:
            case 0x4a:
            case 0x4b:
            case 0x4c:
            case 0x52:
            case 0x5a:
            case 0x5b:
                return resources.getString(R.string.value_range_0_100);
            case 0x53:
                return resources.getString(R.string.value_range_0_327_675);
            case 0x54:
                return resources.getString(R.string.value_range_n32768_32767);
            case 0x55:
            case 0x56:
            case 0x57:
            case 0x58:
                return resources.getString(R.string.value_range_n100_99_2);
            case 0x59:
                return resources.getString(R.string.value_range_0_655350);
            case 0x5c:
                return resources.getString(R.string.value_range_n40_210);
            case 0x5d:
                return resources.getString(R.string.value_range_n210_00_301_992);
            case 0x5e:
                return resources.getString(R.string.value_range_0_3212_75);
            case 0x61:
            case 0x62:
                return resources.getString(R.string.value_range_n125_130);
            case 99:
                return resources.getString(R.string.value_range_0_65535);
        }
        return "";
    }

    /**
     * Takes a block or PID number, the reply data and the request text. Bitmask replies go to
     * getSupportedPid and return its result. Any other id writes the next polling command and
     * returns false. That command comes from notifyCommands when it has entries and otherwise from
     * selectCommands, and both share commandIndex. The commands list filled by getSupportedPid is
     * never sent from here.
     */
    public boolean sendMcuCommand(int id, String data, String pid) {
        // 0 and every other multiple of 32 are supported-PID block ids, like the block that "0100"
        // and the next-block requests ask for.
        if (id % 32 == 0) {
            MessageBean messageBean1 = new MessageBean();
            messageBean1.setName("decodeVin");
            // Each carriage return becomes the two characters backslash and r in the recorded
            // status. The event is recorded under the name "decodeVin".
            messageBean1.setStatus(pid.replace("\r", "\\r"));
            StatisticsUtils.click("key_elm_read_data_stream", messageBean1);
            return getSupportedPid(id, data);
        }
        // notifyCommands takes priority whenever it is non-empty. A null or empty list falls back
        // to selectCommands.
        if (notifyCommands != null && notifyCommands.size() > 0) {
            // The index wraps before reading, not after it advances: with three commands and index
            // 3, it resets to 0, sends the first command and leaves index 1. The same check keeps
            // a shorter list from being read past its end after switching lists.
            if (notifyCommands.size() <= commandIndex) {
                commandIndex = 0;
            }
            Log.e(TAG, "sendMcuCommand: index = " + commandIndex + " notifyCommands pid = " + notifyCommands.get
                    (commandIndex));

            // The index advances after each write, so successive calls step through the list in
            // order.
            ELMBluetoothController.getInstance().writeData(notifyCommands.get(commandIndex));
            commandIndex++;

        } else if (this.selectCommands != null && this.selectCommands.size() > 0) {
            // Same wrap, send and advance cycle as for notifyCommands, using the same
            // commandIndex.
            if (this.selectCommands.size() <= commandIndex) {
                commandIndex = 0;
            }
            Log.e(TAG, "sendMcuCommand: index = " + commandIndex + " pid = " + this.selectCommands.get(commandIndex));
            ELMBluetoothController.getInstance().writeData(this.selectCommands.get(commandIndex));
            commandIndex++;
        }
        // Non-bitmask calls always return false, whether or not anything was written.
        return false;
    }

    /**
     * Stores the given list as notifyCommands without resetting commandIndex. The next
     * sendMcuCommand wraps the index if it is past the end of the new list.
     */
    public void setIndex(List<String> pids) {
        notifyCommands = pids;
    }

    /**
     * Stores the reference. starDataStream and sendMcuCommand read it, and clearData empties it in
     * place.
     */
    public void setSelectCommands(List<String> selectCommands) {
        this.selectCommands = selectCommands;
    }

    /**
     * Begins polling. With a non-empty selectCommands it writes the next selected command and
     * advances commandIndex; otherwise it writes "0100" to start the supported-PID scan.
     * notifyCommands is not consulted here.
     */
    public void starDataStream() {
        if (selectCommands != null && this.selectCommands.size() > 0) {
            // commandIndex wraps to 0 here as in sendMcuCommand.
            if (this.selectCommands.size() <= commandIndex) {
                commandIndex = 0;
            }
            ELMBluetoothController.getInstance().writeData(this.selectCommands.get(commandIndex));
            commandIndex++;
            return;
        }
        // The "01" prefix plus PID 00, the same form getSupportedPid builds, asks for block 0. A
        // reply passed to sendMcuCommand with id 0 then goes to getSupportedPid.
        ELMBluetoothController.getInstance().writeData("0100");
    }

}
