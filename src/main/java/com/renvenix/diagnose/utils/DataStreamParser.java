/*
 * Decodes raw data-stream packets into display rows and appends them to a list of
 * CarConsInfomationBean supplied by the caller. parseDataStream reads the first byte as the PID
 * and the next one or two bytes as its value, then turns them into a string with one of the format
 * helpers. For temperature, pressure and speed, it can also pass that string through the imperial
 * conversion table before formatting it again. parseFuelData combines two packets into a pair of
 * consumption rows. The add helpers differ only in which bean fields they fill, and most numbers
 * are formatted with the shared "0.00" pattern.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnosemodule.utils.MeasureConversionBean;
import com.renvenix.diagnosemodule.utils.MeasureObject;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.x431.diag.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 接收到广播数据处理类
 */
public class DataStreamParser {

    private Context context;
    /**
     * Holds the imperial conversion entries, looked up by the lower-case keys "degc", "kpa" and
     * "km/h".
     */
    private HashMap<String, MeasureObject> measureMap;
    /**
     * Always two fraction digits with at least one integer digit, e.g. 5 becomes "5.00" and 0.847
     * becomes "0.85"; DecimalFormat rounds half-even by default.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Defaults to true, so temperatures, both pressures and speed are converted and labelled °F,
     * psi or mph; when it is false, the metric strings are used as they are.
     */
    boolean useImperialUnits = true;

    public DataStreamParser(Context context) {
        this.context = context;
        measureMap = MeasureConversionBean.getImperialMap();
    }

    // 数据流PID
    public void parseDataStream(byte[] packagedata, ArrayList<CarConsInfomationBean> dataList) {
        // Byte 0 is read unsigned as the PID; each case then reads byte 1 and sometimes byte 2, so
        // the array must hold two or three bytes, or an ArrayIndexOutOfBoundsException is thrown.
        // A PID not listed adds no row.
        int cmdId = HexUtils.toUnsigned(packagedata[0]);
        switch (cmdId) {
            case 0x01: // 故障灯亮/故障码数量
                // Both rows come from the same byte, with bit 7 giving the lamp state and bits 0
                // to 6 the code count, e.g. 0x83 gives "ON" and "3". The distinct pids 0x101 and
                // 0x102 keep these two rows apart, unlike the two fuel rows below, which share pid
                // 0x03.
                addMilItem(dataList, 0x101, context.getString(R.string.blackbox_datastream_01_mil), formatOnOff(packagedata[1]), null, null);
                addMilItem(dataList, 0x102, context.getString(R.string.blackbox_datastream_01_dtc), null, formatDtcCount(packagedata[1]), null);
                break;
            case 0x03: // 燃油供给系统状态
                // Bank 1 status comes from byte 1 and bank 2 from byte 2, each in its own row.
                addFuelItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_03_fuelsysb1), formatFuelStatus(packagedata[1]), null, null);
                addFuelItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_03_fuelsysb2), null, formatFuelStatus(packagedata[2]), null);

                break;
            case 0x05: // 冷却液温度
                if (useImperialUnits) {
                    // formatTemperature has already applied the -40 offset, and its "0.00" string
                    // is handed to the imperial entry, whose result is formatted again with two
                    // decimals.
                    double tempF = measureMap.get("degC".toLowerCase()).toValue(formatTemperature(packagedata[1]));
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_05), decimalFormat.format(tempF), "\u00b0F");
                } else {
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_05), formatTemperature(packagedata[1]), "\u00baC");
                }
                break;
            case 0x0B: // 进气歧管绝对压力
                if (useImperialUnits) {
                    double pressureCycle = measureMap.get("kpa").toValue(formatUnsigned(packagedata[1]));
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_0b), decimalFormat.format(pressureCycle), "psi");
                } else {
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_0b), formatUnsigned(packagedata[1]), "kPa");
                }
                break;
            case 0x0C: // 发动机转速
                addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_0c), formatRpm(packagedata[1], packagedata[2]), "RPM");
                break;
            case 0x0D: // 车速
                if (useImperialUnits) {
                    double speed = measureMap.get("km/h").toValue(formatUnsigned(packagedata[1]));
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_0d), decimalFormat.format(speed), "mph");
                } else {
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_0d), formatUnsigned(packagedata[1]), "km/h");
                }
                break;
            case 0x0F: // 进气温度
                if (useImperialUnits) {
                    double airTemperature = measureMap.get("degC".toLowerCase()).toValue(formatTemperature(packagedata[1]));
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_0f), decimalFormat.format(airTemperature), "\u00b0F");
                } else {
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_0f), formatTemperature(packagedata[1]), "\u00b0C");
                }
                break;
            case 0x10: // MAF空气流量
                addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_10), formatGramsPerSecond(packagedata[1], packagedata[2]), "g/s");
                break;
            case 0x11: // 节气门位置
                addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_11), formatPercent(packagedata[1]), "%");
                break;
            case 0x14: // 传感器电压
                addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_14), formatVoltage(packagedata[1]), "V");
                break;
            case 0x1F: // 起动后运行时间
                // Raw 16-bit count of seconds, from 0 to 65535.
                addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_1f), formatRawWord(packagedata[1], packagedata[2]), "s");
                break;
            case 0x23: // 燃油轨道相对压力
                if (useImperialUnits) {
                    // formatPressure yields kPa in steps of 10, which the imperial entry then
                    // converts for display in psi.
                    double barometric = measureMap.get("kpa").toValue(formatPressure(packagedata[1], packagedata[2]));
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_23), decimalFormat.format(barometric), "psi");
                } else {
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_23), formatPressure(packagedata[1], packagedata[2]), "kPa");
                }
                break;
            case 0x42: // 控制器电压
                addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_42), formatVoltageMilli(packagedata[1], packagedata[2]), "V");
                break;
            case 0x43: // 绝对负荷值
                addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_43), formatPercentWord(packagedata[1], packagedata[2]), "%");
                break;
            case 0x5C: // 发动机油温
                if (useImperialUnits) {
                    double openTemp = measureMap.get("degC".toLowerCase()).toValue(formatTemperature(packagedata[1]));
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_5c), decimalFormat.format(openTemp), "\u00b0F");
                } else {
                    addItem(dataList, cmdId, context.getString(R.string.blackbox_datastream_5c), formatTemperature(packagedata[1]), "\u00b0C");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 解析油耗数据
     *
     * @param packagedataKm 油耗/公里值
     * @param packagedataH  数值/小时
     * @param dataList
     */
    public void parseFuelData(byte[] packagedataKm, byte[] packagedataH, ArrayList<CarConsInfomationBean> dataList) {
        // The hour packet's bytes 1 and 2 give a rounded double, which is shown as the per-hour
        // value and also divided by byte 1 of the km packet to give the per-km value. The per-hour
        // value goes through String.valueOf, not the "0.00" pattern, so 1.0 shows as "1.0". Each
        // row's pid is byte 0 of its packet passed as a signed byte, so a value of 0x80 or above
        // becomes a negative pid.
        double fuelvalueH = formatDistance(packagedataH[1], packagedataH[2]);
        addFuelConsItem(dataList, packagedataKm[0],
                context.getString(R.string.blackbox_datastream_fuel), formatPercentOf(packagedataKm[1], fuelvalueH), null, null);
        addFuelConsItem(dataList, packagedataH[0],
                context.getString(R.string.blackbox_datastream_fuel), null, String.valueOf(fuelvalueH), null);
    }

    /**
     * Fills the value and unit for plain numeric PIDs; the three helpers below set only the
     * non-null status, count or consumption fields, and their callers always pass a null unit.
     */
    private void addItem(ArrayList<CarConsInfomationBean> dataList, int pid, String name, String value, String unit) {
        CarConsInfomationBean carConsInfomationBean = new CarConsInfomationBean();
        carConsInfomationBean.setPid(pid);
        carConsInfomationBean.setCarconsName(name);
        carConsInfomationBean.setCarData(value);
        carConsInfomationBean.setDataUnit(unit);
        dataList.add(carConsInfomationBean);
    }

    private void addFuelItem(ArrayList<CarConsInfomationBean> dataList, int pid, String name, String value1, String value2, String unit) {
        CarConsInfomationBean carConsInfomationBean = new CarConsInfomationBean();
        carConsInfomationBean.setPid(pid);
        carConsInfomationBean.setCarconsName(name);
        if (value1 != null) {
            carConsInfomationBean.setFuelStatus1(value1);
        }
        if (value2 != null) {
            carConsInfomationBean.setFuelStatus2(value2);
        }
        carConsInfomationBean.setDataUnit(unit);
        dataList.add(carConsInfomationBean);
    }

    private void addMilItem(ArrayList<CarConsInfomationBean> dataList, int pid, String name, String value1, String value2, String unit) {
        CarConsInfomationBean carConsInfomationBean = new CarConsInfomationBean();
        carConsInfomationBean.setPid(pid);
        carConsInfomationBean.setCarconsName(name);
        if (value1 != null) {
            carConsInfomationBean.setMILStatus(value1);
        }
        if (value2 != null) {
            carConsInfomationBean.setFaultcodeNum(value2);
        }
        carConsInfomationBean.setDataUnit(unit);
        dataList.add(carConsInfomationBean);
    }

    private void addFuelConsItem(ArrayList<CarConsInfomationBean> dataList, int pid, String name, String value1, String value2, String unit) {
        CarConsInfomationBean carConsInfomationBean = new CarConsInfomationBean();
        carConsInfomationBean.setPid(pid);
        carConsInfomationBean.setCarconsName(name);
        if (value1 != null) {
            carConsInfomationBean.setFuelConsforkm(value1);
        }
        if (value2 != null) {
            carConsInfomationBean.setFuelConsforh(value2);
        }
        carConsInfomationBean.setDataUnit(unit);
        dataList.add(carConsInfomationBean);
    }

    /**
     * 冷却液温度|进气温度 = (A - 40),温度单位℃
     *
     * @param data
     * @return
     */
    public String formatTemperature(byte data) {
        // Unsigned byte minus 40, giving a range of -40 to 215 °C, e.g. 0x5A (90) gives "50.00".
        int packageData = HexUtils.toUnsigned(data) - 40;
        return decimalFormat.format(packageData);
    }

    /**
     * 发动机转速单位：rpm
     * = ((A*256) + B)/4
     *
     * @param data1
     * @param data2
     * @return
     */
    public String formatRpm(byte data1, byte data2) {
        // e.g. bytes 0x1A and 0xF8 give (26*256 + 248) * 0.25 = 1726, shown as "1726.00"; the
        // maximum, 0xFFFF, gives "16383.75".
        float packageData = (float) (((HexUtils.toUnsigned(data1) * 256) + HexUtils.toUnsigned(data2)) * 0.25);
        return decimalFormat.format(packageData);
    }

    /**
     * =(A)
     *
     * @param data
     * @return
     */
    public String formatUnsigned(byte data) {
        // Plain unsigned byte from 0 to 255, used for the kPa and km/h values.
        int packageData = HexUtils.toUnsigned(data);
        return decimalFormat.format(packageData);
    }

    /**
     * 控制模块电压| 公式：数据 = [（A*256）+B]/1000(V)
     *
     * @param data1
     * @param data2
     * @return 单位v
     */
    public String formatVoltageMilli(byte data1, byte data2) {
        // Converts a millivolt count to volts, e.g. 0x30 and 0xD4 give 12500 * 0.001 = "12.50".
        float packageData = (float) (((HexUtils.toUnsigned(data1) * 256) + HexUtils.toUnsigned(data2)) * 0.001);
        return decimalFormat.format(packageData);
    }

    /**
     * MAF 空气流量 = (((A*256) + B))/100 g/s
     *
     * @param data1
     * @param data2
     * @return
     */
    public String formatGramsPerSecond(byte data1, byte data2) {
        // e.g. 0x01 and 0xF4 give 500 * 0.01 = "5.00".
        float packageData = (float) (((HexUtils.toUnsigned(data1) * 256) + HexUtils.toUnsigned(data2)) * 0.01);
        return decimalFormat.format(packageData);
    }

    /**
     * 传感器电压 0.005 * A (V)
     *
     * @param data
     * @return
     */
    public String formatVoltage(byte data) {
        // 5 mV per count, so the range is 0 to 1.275 V, e.g. 200 gives "1.00".
        float packageData = (float) (0.005 * HexUtils.toUnsigned(data));
        return decimalFormat.format(packageData);
    }

    /**
     * 压力值：10*((256*A) + B) (kPa)
     *
     * @param data1
     * @param data2
     * @return
     */
    public String formatPressure(byte data1, byte data2) {
        // e.g. 0x01 and 0x2C give 300 * 10 = "3000.00" kPa.
        float packageData = (float) ((HexUtils.toUnsigned(data1) * 256) + HexUtils.toUnsigned(data2)) * 10;
        return decimalFormat.format(packageData);
    }

    /**
     * = (100/255) * A (%)
     *
     * @param data
     * @return
     */
    public String formatPercent(byte data) {
        // Scales 0 to 255 onto 0 to 100, e.g. 128 gives 50.196, shown as "50.20".
        float packageData = (float) (100.0 * HexUtils.toUnsigned(data) / 255);
        return decimalFormat.format(packageData);
    }

    /**
     * MIL故障指示灯状态
     *
     * @param data
     * @return
     */
    public String formatOnOff(byte data) {
        // Only bit 7 is tested; the mask still works on the sign-extended byte because 0x80 keeps
        // just that bit.
        if ((data & 0x80) == 0x80) {
            return "ON";
        } else {
            return "OFF";
        }
    }

    /**
     * 故障码数量
     *
     * @param data
     * @return
     */
    public String formatDtcCount(byte data) {
        // Masking with 0x7F drops the lamp bit and leaves 0 to 127, free of the sign extension a
        // plain byte would carry.
        return String.valueOf(data & 0x7F);
    }

    /**
     * 发动机起动后运行时间
     * = A * 256 + B
     *
     * @param data1
     * @param data2
     * @return
     */
    public String formatRawWord(byte data1, byte data2) {
        // A float holds every 16-bit value exactly, e.g. 0x0E and 0x10 give 3600, shown as
        // "3600.00".
        float packageData = (float) ((HexUtils.toUnsigned(data1) * 256) + HexUtils.toUnsigned(data2));
        return decimalFormat.format(packageData);
    }

    /**
     * = （100 * 里程）/ A
     *
     * @param data
     * @param distance 里程
     * @return
     */
    public String formatPercentOf(byte data, double distance) {
        // Divides by the unsigned byte, e.g. a distance of 0.85 with byte 10 gives 100 * 0.85 / 10
        // = "8.50".
        float packageData = (float) (100.0 * distance / HexUtils.toUnsigned(data));
        return decimalFormat.format(packageData);
    }

    /**
     * 里程 = （A * 256 + B）* 0.01 * 0.331
     *
     * @param data1
     * @param data2
     * @return
     */
    public double formatDistance(byte data1, byte data2) {
        // e.g. 0x01 and 0x00 give 256 * 0.01 * 0.331 = 0.84736, which the BigDecimal step rounds
        // half-even to 0.85; the float's exact binary value is what gets rounded.
        float packageData = (float) (((HexUtils.toUnsigned(data1) * 256) + HexUtils.toUnsigned(data2)) * 0.01 * 0.331);
        return new BigDecimal(packageData).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    /**
     * 绝对负荷值 = (100/255) * (A * 256 + B) %
     *
     * @param data1
     * @param data2
     * @return
     */
    public String formatPercentWord(byte data1, byte data2) {
        // The arithmetic stays in int until the assignment, so the division by 255 truncates, e.g.
        // 0x00 and 0x80 give 12800 / 255 = 50, shown as "50.00"; the maximum is 25700.
        float packageData = ((HexUtils.toUnsigned(data1) * 256) + HexUtils.toUnsigned(data2)) * 100 / 255;
        return decimalFormat.format(packageData);
    }

    /**
     * 燃油供给系统状态
     *
     * @param data1
     * @return
     */
    public String formatFuelStatus(byte data1) {
        // Only the eight single-bit values map to a label; zero or any mix of bits, e.g. 3, leaves
        // "--".
        String packageData = "--";
        int formatData = HexUtils.toUnsigned(data1);
        if (formatData == 1) {
            packageData = "OL";
        } else if (formatData == 2) {
            packageData = "CL";
        } else if (formatData == 4) {
            packageData = "OL-Drive";
        } else if (formatData == 8) {
            packageData = "OL-Fault";
        } else if (formatData == 16) {
            packageData = "CL-Fault";
        } else if (formatData == 32) {
            packageData = "OL B2";
        } else if (formatData == 64) {
            packageData = "OL -Drive B2";
        } else if (formatData == 128) {
            packageData = "OL -Fault B2";
        }
        return packageData;
    }
}
