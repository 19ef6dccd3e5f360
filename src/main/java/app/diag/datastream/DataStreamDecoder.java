/*
 * Turns raw OBD mode 01 parameter packets into labelled, formatted rows for display.
 * fillDataStream reads the PID from the first byte of a packet and passes the following data bytes
 * to the formatter for that PID. It then appends one or more DsBean rows, each holding a name from
 * a string resource, the formatted value and a unit, to the caller's list through addDsBean. The
 * formatters read each byte unsigned with HexUtils.toUnsigned, apply the PID's scale and offset,
 * and most of them render through one shared two-decimal DecimalFormat. Two caller flags choose
 * which oxygen-sensor labels are used for PIDs 16h–1Bh, 26h–2Bh and 36h–3Bh, and whether
 * second-bank fuel trims are shown for 06h–09h.
 */
package app.diag.datastream;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import com.renvenix.physics.utils.HexUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 数据流解码工具类
 * 将取证仪返回的16进制原始数据转换为文字描述字符串
 */
public class DataStreamDecoder {

    /**
     * Used only by fillDataStream, to resolve row names from string resources; it must be non-null
     * before that method runs, because every case calls getString on it.
     */
    private Context context;
    /**
     * Shared by every formatter that returns decimals: it always prints two fraction digits and at
     * least one integer digit, so 50 prints as 50.00 and 0.5 as 0.50. The decimal separator
     * follows the default locale.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public DataStreamDecoder(Context context) {
        this.context = context;
    }

    // ==================== PID 服务 0x01 系列 ====================

    /** 01 03h - 燃油系统状态 */
    public String getFuelSystemStatus(byte b) {
        // Only exact single-bit values match. Zero, or a byte with several bits set, keeps the
        // default "--", so 0x02 gives "CL" and 0x03 gives "--".
        int val = HexUtils.toUnsigned(b);
        String status = "--";
        switch (val) {
            case 0x01: status = "OL"; break;
            case 0x02: status = "CL"; break;
            case 0x04: status = "OL-Drive"; break;
            case 0x08: status = "OL-Fault"; break;
            case 0x10: status = "CL-Fault"; break;
            case 0x20: status = "OL B2"; break;
            case 0x40: status = "OL -Drive B2"; break;
            case 0x80: status = "OL -Fault B2"; break;
        }
        return status;
    }

    /** 01 04h - 发动机计算负荷 → (A*100)/255 (整数除法, %) */
    public String formatPercentInt(byte b) {
        // The multiply and divide run in int arithmetic before the result widens to float, so the
        // fraction is dropped. 0x80 gives 12800 / 255 = 50, printed "50.00", where formatPercent
        // prints "50.20" for the same byte.
        float value = HexUtils.toUnsigned(b) * 100 / 255;
        return decimalFormat.format(value);
    }

    /** 01 05h/0Fh - 温度 → A-40 (单位℃) */
    public String formatTemperatureByte(byte b) {
        // Returns a plain integer string with no decimal formatting, in the range -40 to 215. 0x5A
        // (90) gives "50" and 0x00 gives "-40".
        return String.valueOf(HexUtils.toUnsigned(b) - 40);
    }

    /** 01 06h/07h/08h/09h - 燃油校正 → (A-128)*100/128 (单位%) */
    public String formatTrimValue(byte b) {
        // A*100/128 - 100 equals (A-128)*100/128, which centres 0x80 on zero. 0x00 gives -100.00,
        // 0x80 gives 0.00 and 0xFF gives 99.22.
        float value = (float) (HexUtils.toUnsigned(b) * 100.0 / 128 - 100);
        return decimalFormat.format(value);
    }

    /** 01 0Ah - 压力 → A*3 (单位kPa) */
    public String formatPressure3(byte b) {
        // Integer string in the range 0 to 765; 0xFF gives "765".
        int value = HexUtils.toUnsigned(b) * 3;
        return String.valueOf(value);
    }

    /** 01 0Bh/0Dh - 原始值 → A */
    public String formatRawValue(byte b) {
        // Produces the same output as formatRawByte. The unit is chosen by the caller: kPa for 0Bh
        // and km/h for 0Dh.
        return String.valueOf(HexUtils.toUnsigned(b));
    }

    /** 01 0Ch - 发动机转速 → (A*256+B)/4 (RPM) */
    public String formatRpm(byte high, byte low) {
        // The high byte comes first, and multiplying by 0.25 is the same as dividing by 4. Bytes
        // 0x1A, 0xF8 give 26*256+248 = 6904, then 1726.00.
        float value = (float) ((HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low)) * 0.25);
        return decimalFormat.format(value);
    }

    /** 01 0Eh - 点火提前角 → A/2-64 (度) */
    public String formatTimingAdvance(byte b) {
        // Each step is half a unit, offset by 64. 0x00 gives -64.00, 0x80 gives 0.00 and 0xFF
        // gives 63.50.
        float value = (float) (HexUtils.toUnsigned(b) * 0.5 - 64);
        return decimalFormat.format(value);
    }

    /** 01 10h - MAF空气流动 → (A*256+B)/100 (g/s) */
    public String formatAirFlow(byte high, byte low) {
        // Combines the two bytes big-endian and scales by 0.01. 0x01, 0x00 gives 256*0.01 = 2.56,
        // and 0xFFFF gives 655.35.
        float value = (float) ((HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low)) * 0.01);
        return decimalFormat.format(value);
    }

    /** 01 11h - 节气门位置 → (A*100)/255 (%) */
    public String formatPercent(byte b) {
        // The double literal 100.0 makes the division keep its fraction. 0x40 (64) gives
        // 25.098..., printed 25.10, and 0xFF gives 100.00.
        float value = (float) (HexUtils.toUnsigned(b) * 100.0 / 255);
        return decimalFormat.format(value);
    }

    /** 01 12h - 辅助输入状态 → 1:UPS 2:DNS 4:OFF 8:DIAG 其他:- */
    public String getDriveState(byte datas) {
        // Matches whole values only, so any other byte falls to "-", including a combination of
        // flags such as 3.
        int val = HexUtils.toUnsigned(datas);
        switch (val) {
            case 1:
                return "UPS";
            case 2:
                return "DNS";
            case 4:
                return "OFF";
            case 8:
                return "DIAG";
            default:
                return "-";
        }
    }

    /** 01 13h - O2传感器监测 → 哪些O2传感器存在 (单字节模式) */
    public String getO2SensorBanks(byte datas) {
        // Builds two strings in parallel: each set bit, from bit 0 up to bit 7, appends a bank
        // digit to bStr and a sensor digit to sStr. Bits 0–3 map to bank 1 sensors 1–4 and bits
        // 4–7 to bank 2 sensors 1–4, so 0x11 yields "B12-S11" and 0x00 yields "B-S".
        StringBuilder bStr = new StringBuilder();
        StringBuilder sStr = new StringBuilder();
        bStr.append("B");
        sStr.append("S");
        // The byte is promoted to int with sign extension, but masking with a single bit still
        // isolates just that bit. A negative byte such as 0x80 therefore tests correctly in the
        // last check.
        int val = datas & (byte) 0x01;
        if (val == 0x01) {
            bStr.append("1");
            sStr.append("1");
        }
        if ((datas & 0x02) == 0x02) {
            bStr.append("1");
            sStr.append("2");
        }
        if ((datas & 0x04) == 0x04) {
            bStr.append("1");
            sStr.append("3");
        }
        if ((datas & 0x08) == 0x08) {
            bStr.append("1");
            sStr.append("4");
        }
        if ((datas & 0x10) == 0x10) {
            bStr.append("2");
            sStr.append("1");
        }
        if ((datas & 0x20) == 0x20) {
            bStr.append("2");
            sStr.append("2");
        }
        if ((datas & 0x40) == 0x40) {
            bStr.append("2");
            sStr.append("3");
        }
        if ((datas & 0x80) == 0x80) {
            bStr.append("2");
            sStr.append("4");
        }
        return bStr.toString() + "-" + sStr.toString();
    }

    /** 01 1Dh - O2传感器监测(方式2) → 哪些O2传感器存在 */
    public String getO2SensorBanksAlt(byte datas) {
        // Uses the same two-string scheme as getO2SensorBanks with a different bit layout: bits
        // pair up as banks 1 to 4, each with sensors 1 and 2. 0x05 (bits 0 and 2) yields
        // "B12-S11", and 0xC0 yields "B44-S12".
        StringBuilder bStr = new StringBuilder();
        StringBuilder sStr = new StringBuilder();
        bStr.append("B");
        sStr.append("S");
        int val = datas & (byte) 0x01;
        if (val == 0x01) {
            bStr.append("1");
            sStr.append("1");
        }
        if ((datas & 0x02) == 0x02) {
            bStr.append("1");
            sStr.append("2");
        }
        if ((datas & 0x04) == 0x04) {
            bStr.append("2");
            sStr.append("1");
        }
        if ((datas & 0x08) == 0x08) {
            bStr.append("2");
            sStr.append("2");
        }
        if ((datas & 0x10) == 0x10) {
            bStr.append("3");
            sStr.append("1");
        }
        if ((datas & 0x20) == 0x20) {
            bStr.append("3");
            sStr.append("2");
        }
        if ((datas & 0x40) == 0x40) {
            bStr.append("4");
            sStr.append("1");
        }
        if ((datas & 0x80) == 0x80) {
            bStr.append("4");
            sStr.append("2");
        }
        return bStr.toString() + "-" + sStr.toString();
    }

    /** 01 14h~1Bh - 氧传感器电压 → A*0.005 (V) */
    public String formatVoltage(byte b) {
        // Each step is 0.005 V, so 0xC8 (200) gives 1.00 and 0x64 (100) gives 0.50.
        float value = (float) (HexUtils.toUnsigned(b) * 0.005);
        return decimalFormat.format(value);
    }

    /** 01 1Fh/21h - 发动机运转时间 / 行驶路程 → A*256+B */
    public String formatWord(byte high, byte low) {
        // Gives the same big-endian value as getWordValue but returns it through decimalFormat, so
        // 0x01, 0x2C (300) prints as "300.00" rather than "300". Every value up to 65535 is held
        // exactly in a float.
        float value = HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low);
        return decimalFormat.format(value);
    }

    /** 01 31h - 自清除以来行驶的路程 → A*256+B (km) */
    public String getWordValue(byte high, byte low) {
        // Integer string with no decimals in the range 0 to 65535; 0x01, 0x2C gives "300".
        return String.valueOf(HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low));
    }

    /** 01 22h - 燃油轨道压力(相对真空) → (A*256+B)*0.079 (kPa) */
    public String formatPressureScaled(byte high, byte low) {
        // 0x01, 0x00 gives 256*0.079 = 20.224, printed 20.22, and 0xFFFF gives about 5177.27.
        float value = (float) ((HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low)) * 0.079);
        return decimalFormat.format(value);
    }

    /** 01 23h - 燃油轨道压力(直接) → 10*(A*256+B) (kPa) */
    public String formatTimes10(byte high, byte low) {
        // Integer result of up to 655350, which fits an int; 0x01, 0x00 gives "2560".
        int value = (HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low)) * 10;
        return String.valueOf(value);
    }

    /** 01 24h~2Bh/34h~3Bh - 氧传感器当量比 → (A*256+B)*2/65535 */
    public String formatVoltage2V(byte high, byte low) {
        // Maps the full 16-bit range onto 0 to 2. 0x8000 gives 1.00003..., printed 1.00, and
        // 0xFFFF gives 2.00.
        float value = (float) ((HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low)) * 2.0 / 65535);
        return decimalFormat.format(value);
    }

    /** 01 24h~2Bh - 氧传感器电压 → (A*256+B)*8/65535 (V) */
    public String formatVoltage8V(byte high, byte low) {
        // Maps the 16-bit range onto 0 to 8. 0x8000 prints 4.00 and 0xFFFF prints 8.00.
        float value = (float) ((HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low)) * 8.0 / 65535);
        return decimalFormat.format(value);
    }

    /** 01 34h~3Bh - 氧传感器电流 → (A*256+B-32768)/256 (mA) */
    public String formatCurrent(byte high, byte bLow) {
        // The raw word is offset by 32768 so that 0x8000 reads as zero, then multiplied by
        // 0.00390625, which is 1/256. 0x81, 0x00 gives 1.00, 0x00, 0x00 gives -128.00 and 0xFF,
        // 0xFF gives 127.99.
        int a = HexUtils.toUnsigned(high);
        int b = HexUtils.toUnsigned(bLow);
        float value = (float) ((a * 256 + b - 32768) * 0.00390625);
        return decimalFormat.format(value);
    }

    /** 01 2Ch/2Eh/2Fh → (A*100)/255 (%) */
    public String formatPercentScaled(byte b) {
        // Uses the same formula as formatPercent, so 0x80 gives 50.20 and 0xFF gives 100.00.
        float value = (float) (HexUtils.toUnsigned(b) * 100.0 / 255);
        return decimalFormat.format(value);
    }

    /** 01 2Dh - EGR误差 → ((A-128)*100)/128 (%) */
    public String formatTrimPercent(byte b) {
        // Uses the same formula as formatTrimValue and formatFuelTrim, so 0x80 gives 0.00 and 0x00
        // gives -100.00.
        float value = (float) (HexUtils.toUnsigned(b) * 100.0 / 128 - 100);
        return decimalFormat.format(value);
    }

    /** 01 30h/33h - 原始字节值 → A */
    public String formatRawByte(byte datas) {
        // Integer string from 0 to 255, never negative, because the byte is read unsigned.
        return String.valueOf(HexUtils.toUnsigned(datas));
    }

    /** 01 32h - EVAP排放压力 → 有符号(A*256+B)/4 (Pa) */
    public String formatSignedWord(byte high, byte low) {
        // Both bytes are read unsigned first, so the sign has to be rebuilt from the high byte
        // below.
        int a = HexUtils.toUnsigned(high);
        int b = HexUtils.toUnsigned(low);
        int value;
        // Two's-complement reading: when bit 7 of the high byte is set, subtracting 65536 moves
        // the word into the range -32768 to -1.
        if (a < 0x80) {
            value = a * 256 + b;
        } else {
            value = a * 256 + b - 65536;
        }
        // Scales by 0.25. 0xFF, 0xFC is 65532 - 65536 = -4, giving -1.00, and 0x00, 0x08 gives
        // 2.00.
        float result = (float) (value * 0.25);
        return decimalFormat.format(result);
    }

    /** 01 3Ch~3Fh - 催化剂温度测量 → (A*256+B)*0.1-40 (℃) */
    public String formatTemperature(byte high, byte low) {
        // Tenths of a degree with a -40 offset. 0x01, 0x90 (400) gives 40 - 40 = 0.00, and 0x00,
        // 0x00 gives -40.00.
        float value = (float) ((HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low)) * 0.1 - 40);
        return decimalFormat.format(value);
    }

    /** 01 01h - DTC数量 */
    public String getDtcCount(byte datas) {
        // 0x7F = 0111 1111，清除最高位取DTC数量
        return String.valueOf(datas & 0x7F);
    }

    /** 01 01h - DTC/MIL状态 → MIL ON/OFF */
    public String getMilStatus(byte datas) {
        // Only bit 7 of the byte is tested. Every other bit is ignored.
        int num = datas & 0x80;
        // For example 0x83 gives "ON" and 0x03 gives "OFF", so the count held in the low bits
        // never changes the result.
        return num == 0x80 ? "ON" : "OFF";
    }

    /** 01 02h - 冻结帧DTC码 → P/C/B/U开头的故障码 */
    public String getDtcCode(byte high, byte low) {
        // The top two bits of the first byte pick the letter: below 0x40 is P, below 0x80 is C,
        // below 0xC0 is B, and anything else is U. Those bits are then removed, so the remaining
        // 14 bits print as four hex digits.
        String sRet = "";

        // 0x01, 0x33 takes this branch and gives "P0133"; the high byte is used unchanged because
        // its top two bits are already zero.
        if (HexUtils.toUnsigned(high) < 0x40) {
            // The code part is written as four uppercase hex digits with leading zeros.
            sRet = "P" + String.format("%04X", HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low));
        } else if (HexUtils.toUnsigned(high) < 0x80) {
            // The compound assignment narrows back to byte, so high ends up in 0x00–0x3F here;
            // 0x41, 0x23 gives "C0123".
            high -= 0x40;
            sRet = "C" + String.format("%04X", HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low));
        } else if (HexUtils.toUnsigned(high) < 0xC0) {
            // Here high is negative as a signed byte. Subtracting 0x80 and narrowing wraps it into
            // 0x00–0x3F, so 0x85 becomes 0x05 and 0x85, 0x10 gives "B0510".
            high -= 0x80;
            sRet = "B" + String.format("%04X", HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low));
        } else {
            // The same wrap-around applies here: 0xC1 becomes 0x01, so 0xC1, 0x00 gives "U0100".
            high -= 0xC0;
            sRet = "U" + String.format("%04X", HexUtils.toUnsigned(high) * 256 + HexUtils.toUnsigned(low));
        }

        return sRet;
    }

    /** 01 1Eh → ON/OFF */
    public String getOnOffStatus(byte data) {
        // Only bit 0 decides. 0x01 and 0x03 both give "ON", while 0x02 gives "OFF".
        int num = data & (byte) 0x01;
        return num == 0x01 ? "ON" : "OFF";
    }

    // ==================== 解码入口：根据 PID 功能号选择解码方法 ====================
    // datas[0] = PID(功能号), datas[1]/datas[2] = 数据字节, datas[3]/datas[4] = 扩展数据字节

    /**
     * 根据PID功能号解码数据包，并将名称、值、单位加入列表
     * @param datas 数据包字节数组 (datas[0]=PID, datas[1..4]=数据字节)
     * @param dsBeans 解码结果列表
     * @param has0x13 是否按 PID 13h 的氧传感器布局显示
     * @param has0x1d 是否按 PID 1Dh 的氧传感器布局显示
     */
    public void fillDataStream(byte[] datas, List<DsBean> dsBeans, boolean has0x13, boolean has0x1d) {
        // Packets shorter than two bytes add no rows. This guard covers only one data byte, so
        // callers must pass at least three bytes for PIDs that read datas[2], and five for those
        // that read datas[3] and datas[4].
        if (datas == null || datas.length < 2) return;
        // Only PIDs that have a case below add rows. Any other value, for example 0x20 or anything
        // above 0x3F, reaches default and leaves the list unchanged.
        int funcNum = HexUtils.toUnsigned(datas[0]);

        // Rows are appended in the order of the addDsBean calls, so within one PID the first row
        // listed always comes before its companion row.
        switch (funcNum) {
            case 0x01: {
                // Both rows come from the same byte: bits 0–6 give the count and bit 7 gives the
                // MIL state.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_01_dtc), getDtcCount(datas[1]), null);
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_01_mil), getMilStatus(datas[1]), null);
                break;
            }

            case 0x02: {
                // datas[2] is the second byte of the code, so this PID needs a three-byte packet.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_02), getDtcCode(datas[1], datas[2]), null);
                break;
            }

            case 0x03: {
                // The two bytes are decoded independently against the same status table, giving
                // one row each.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_03_fuelsysb1), getFuelSystemStatus(datas[1]), null);
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_03_fuelsysb2), getFuelSystemStatus(datas[2]), null);
                break;
            }

            case 0x04: {
                // Goes through the whole-number percent formatter, so the value shows .00.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_04), formatPercentInt(datas[1]), "%");
                break;
            }

            case 0x05: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_05), formatTemperatureByte(datas[1]), "degC");
                break;
            }

            case 0x06: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_06_bank1), formatTrimValue(datas[1]), "%");
                // The first byte is always shown. The second byte only becomes a row under the
                // has0x1d layout, and a value of 255 leaves that row out.
                if(has0x1d){
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_06_bank3), formatTrimValue(datas[2]), "%");
                    }
                }

                break;
            }
            case 0x07: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_07_bank1), formatTrimValue(datas[1]), "%");
                if(has0x1d){
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_07_bank3), formatTrimValue(datas[2]), "%");
                    }

                }

                break;
            }

            case 0x08: {
                // Follows the same pattern as 06h and 07h, with its own pair of labels.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_08_bank2), formatTrimValue(datas[1]), "%");
                if(has0x1d){
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_08_bank4), formatTrimValue(datas[2]), "%");
                    }
                }
                break;
            }

            case 0x09: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_09_bank2), formatTrimValue(datas[1]), "%");
                if(has0x1d){
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_09_bank4), formatTrimValue(datas[2]), "%");
                    }
                }

                break;
            }

            case 0x0A: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_0a), formatPressure3(datas[1]), "kPa");
                break;
            }

            case 0x0B: {
                // Reuses formatRawValue, so the reading is the unsigned byte itself, shown in kPa.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_0b), formatRawValue(datas[1]), "kPa");
                break;
            }

            case 0x0C: {
                // Two-byte PIDs such as this one pass datas[1] as the high byte and datas[2] as
                // the low byte.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_0c), formatRpm(datas[1], datas[2]), "RPM");
                break;
            }

            case 0x0D: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_0d), formatRawValue(datas[1]), "km/h");
                break;
            }

            case 0x0E: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_0e), formatTimingAdvance(datas[1]), "deg");
                break;
            }

            case 0x0F: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_0f), formatTemperatureByte(datas[1]), "degC");
                break;
            }

            case 0x10: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_10), formatAirFlow(datas[1], datas[2]), "g/s");
                break;
            }

            case 0x11: {
                // An unsigned percentage with fractions; 0xFF shows as 100.00.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_11), formatPercent(datas[1]), "%");
                break;
            }

            case 0x12: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_12), getDriveState(datas[1]), null);
                break;
            }

            case 0x13: {
                // Always decoded with the 13h bit layout, whatever has0x13 and has0x1d hold.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_13), getO2SensorBanks(datas[1]), null);
                break;
            }

            case 0x14: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_14), formatVoltage(datas[1]), "V");
                // The second byte is always shown here, with no 255 check, unlike 16h–1Bh below.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_14_stf), formatFuelTrim(datas[2]), "%");
                break;
            }
            case 0x15: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_15), formatVoltage(datas[1]), "v");
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_15_stf), formatFuelTrim(datas[2]), "%");
                break;
            }

            case 0x16: {
                // Labels depend on the layout flags: has0x13 and has0x1d each add their own rows
                // from the same bytes, so both flags true gives up to four rows and neither flag
                // gives none. Inside a branch the voltage row is always added, while the trim row
                // is skipped when datas[2] is 255.
                if(has0x13){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_16_b1s3), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_16_stfb1s3), formatFuelTrim(datas[2]), "%");
                    }
                }
                if(has0x1d){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_16_b2s1), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_16_stfb2s1), formatFuelTrim(datas[2]), "%");
                    }
                }

                break;
            }

            case 0x17: {
                if(has0x13){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_17_b1s4), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_17_stfb1s4), formatFuelTrim(datas[2]), "%");
                    }
                }
                if(has0x1d){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_17_b2s2), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_17_stfb2s2), formatFuelTrim(datas[2]), "%");
                    }
                }

                break;
            }

            case 0x18: {
                if(has0x13){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_18_b2s1), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_18_stfb2s1), formatFuelTrim(datas[2]), "%");
                    }
                }
                if(has0x1d){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_18_b3s1), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_18_stfb3s1), formatFuelTrim(datas[2]), "%");
                    }
                }

                break;
            }

            case 0x19: {
                if(has0x13){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_19_b2s2), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_19_stfb2s2), formatFuelTrim(datas[2]), "%");
                    }
                }
                if(has0x1d){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_19_b3s2), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_19_stfb3s2), formatFuelTrim(datas[2]), "%");
                    }
                }

                break;
            }

            case 0x1A: {
                if(has0x13){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1a_b2s3), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1a_stfb2s3), formatFuelTrim(datas[2]), "%");
                    }
                }
                if(has0x1d){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1a_b4s1), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1a_stfb4s1), formatFuelTrim(datas[2]), "%");
                    }
                }

                break;
            }

            case 0x1B: {
                if(has0x13){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1b_b2s4), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1b_stfb2s4), formatFuelTrim(datas[2]), "%");
                    }
                }
                if(has0x1d){
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1b_b4s2), formatVoltage(datas[1]), "v");
                    if (HexUtils.toUnsigned(datas[2]) != 255) {
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1b_stfb4s2), formatFuelTrim(datas[2]), "%");
                    }
                }

                break;
            }

            case 0x1C: {
                // getObdStandard returns an empty string for unmapped bytes, so the row still
                // appears, with a blank value.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1c), getObdStandard(datas[1]), null);
                break;
            }

            case 0x1D: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1d), getO2SensorBanksAlt(datas[1]), null);
                break;
            }

            case 0x1E: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1e), getOnOffStatus(datas[1]), null);
                break;
            }

            case 0x1F: {
                // Uses formatWord, so the count shows two decimals, for example 300.00 s.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_1f), formatWord(datas[1], datas[2]), "s");
                break;
            }

            case 0x21: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_21), formatWord(datas[1], datas[2]), "km");
                break;
            }

            case 0x22: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_22), formatPressureScaled(datas[1], datas[2]), "kPa");
                break;
            }

            case 0x23: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_23), formatTimes10(datas[1], datas[2]), "kPa");
                break;
            }

            case 0x24: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_24), formatVoltage2V(datas[1], datas[2]), null);
                // The second row reads datas[3] and datas[4], so this packet needs five bytes.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_24_osv), formatVoltage8V(datas[3], datas[4]), "V");
                break;
            }

            case 0x25: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_25), formatVoltage2V(datas[1], datas[2]), null);
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_25_osv), formatVoltage8V(datas[3], datas[4]), "V");
                break;
            }

            case 0x26: {
                // Within each layout branch, the ratio row is dropped only when both datas[1] and
                // datas[2] are 255; 0xFF, 0x00 is still shown. The voltage row built from datas[3]
                // and datas[4] is always added, and both branches run when both flags are set.
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_26_b1s3), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_26_osvb1s3), formatVoltage8V(datas[3], datas[4]), "V");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_26_b2s1), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_26_osvb2s1), formatVoltage8V(datas[3], datas[4]), "V");
                }

                break;
            }

            case 0x27: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_27_b1s4), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_27_osvb1s4), formatVoltage8V(datas[3], datas[4]), "V");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_27_b2s2), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_27_osvb2s2), formatVoltage8V(datas[3], datas[4]), "V");
                }

                break;
            }

            case 0x28: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_28_b2s1), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_28_osvb2s1), formatVoltage8V(datas[3], datas[4]), "V");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_28_b3s1), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_28_osvb3s1), formatVoltage8V(datas[3], datas[4]), "V");
                }

                break;
            }

            case 0x29: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_29_b2s2), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_29_osvb2s2), formatVoltage8V(datas[3], datas[4]), "V");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_29_b3s2), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_29_osvb3s2), formatVoltage8V(datas[3], datas[4]), "V");
                }

                break;
            }

            case 0x2A: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2a_b2s3), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2a_osvb2s3), formatVoltage8V(datas[3], datas[4]), "V");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2a_b4s1), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2a_osvb4s1), formatVoltage8V(datas[3], datas[4]), "V");
                }

                break;
            }

            case 0x2B: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2b_b2s4), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2b_osvb2s4), formatVoltage8V(datas[3], datas[4]), "V");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2b_b4s2), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2b_osvb4s2), formatVoltage8V(datas[3], datas[4]), "V");
                }

                break;
            }

            case 0x2C: {
                // 2Ch, 2Eh and 2Fh share formatPercentScaled, so 0x80 reads 50.20 in each.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2c), formatPercentScaled(datas[1]), "%");
                break;
            }

            case 0x2D: {
                // A signed percentage centred on 0x80, which reads 0.00, from -100.00 up to 99.22.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2d), formatTrimPercent(datas[1]), "%");
                break;
            }

            case 0x2E: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2e), formatPercentScaled(datas[1]), "%");
                break;
            }

            case 0x2F: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_2f), formatPercentScaled(datas[1]), "%");
                break;
            }

            case 0x30: {
                // A unitless raw count from 0 to 255.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_30), formatRawByte(datas[1]), null);
                break;
            }

            case 0x31: {
                // Goes through getWordValue, so this distance is an integer without decimals,
                // unlike 21h.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_31), getWordValue(datas[1], datas[2]), "km");
                break;
            }

            case 0x32: {
                // The signed decoder lets negative pressures appear; 0xFF, 0xFC shows -1.00 Pa.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_32), formatSignedWord(datas[1], datas[2]), "Pa");
                break;
            }

            case 0x33: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_33), formatRawByte(datas[1]), "kPa");
                break;
            }

            case 0x34: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_34), formatVoltage2V(datas[1], datas[2]), null);
                // The current row uses datas[3] and datas[4]; words below 0x8000 come out
                // negative.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_34_osc), formatCurrent(datas[3], datas[4]), "mA");
                break;
            }

            case 0x35: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_35), formatVoltage2V(datas[1], datas[2]), null);
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_35_osc), formatCurrent(datas[3], datas[4]), "mA");
                break;
            }

            case 0x36: {
                // Uses the same layout and 255 rules as 26h–2Bh, with a current row in place of
                // the voltage row.
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_36_b1s3), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_36_oscb1s3), formatCurrent(datas[3], datas[4]), "mA");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_36_b2s1), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_36_oscb2s1), formatCurrent(datas[3], datas[4]), "mA");
                }

                break;
            }

            case 0x37: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_37_b1s4), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_37_oscb1s4), formatCurrent(datas[3], datas[4]), "mA");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_37_b2s2), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_37_oscb2s2), formatCurrent(datas[3], datas[4]), "mA");
                }
                break;
            }

            case 0x38: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_38_b2s1), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_38_oscb2s1), formatCurrent(datas[3], datas[4]), "mA");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_38_b3s1), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_38_oscb3s1), formatCurrent(datas[3], datas[4]), "mA");
                }

                break;
            }

            case 0x39: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_39_b2s2), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_39_oscb2s2), formatCurrent(datas[3], datas[4]), "mA");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_39_b3s2), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_39_oscb3s2), formatCurrent(datas[3], datas[4]), "mA");
                }

                break;
            }

            case 0x3A: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3a_b2s3), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3a_oscb2s3), formatCurrent(datas[3], datas[4]), "mA");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3a_b4s1), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3a_oscb4s1), formatCurrent(datas[3], datas[4]), "mA");
                }

                break;
            }

            case 0x3B: {
                if(has0x13){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3b_b2s4), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3b_oscb2s4), formatCurrent(datas[3], datas[4]), "mA");
                }
                if(has0x1d){
                    if(HexUtils.toUnsigned(datas[1]) != 255 || HexUtils.toUnsigned(datas[2]) != 255){
                        addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3b_b4s2), formatVoltage2V(datas[1], datas[2]), null);
                    }
                    addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3b_oscb4s2), formatCurrent(datas[3], datas[4]), "mA");
                }

                break;
            }

            case 0x3C: {
                // 3Ch to 3Fh all use the tenths-of-a-degree decoder with a -40 offset.
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3c), formatTemperature(datas[1], datas[2]), "degC");
                break;
            }

            case 0x3D: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3d), formatTemperature(datas[1], datas[2]), "degC");
                break;
            }

            case 0x3E: {
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3e), formatTemperature(datas[1], datas[2]), "degC");
                break;
            }

            case 0x3F: {
                // Logs an error-level line each time PID 3Fh is decoded, before its row is added;
                // the message marks this PID as the end of a packet.
                MLog.e("DataStreamDecoder","每包结束---------pid:63");
                addDsBean(dsBeans, context.getString(R.string.blackbox_datastream_3f), formatTemperature(datas[1], datas[2]), "degC");
                break;
            }

            default:
                break;
        }

    }

    /** 01 1Ch - 车辆符合的OBD标准 */
    public String getObdStandard(byte datas) {
        String sRet = "";
        // Looks up the unsigned byte; bytes not listed, such as 0x00 or anything above 0x2B, leave
        // the empty string.
        switch (HexUtils.toUnsigned(datas)) {
            case 0x01:
                sRet = "OBD II";
                break;
            case 0x02:
                sRet = "OBD";
                break;
            case 0x03:
                sRet = "OBD and OBD II";
                break;
            case 0x04:
                sRet = "OBD I";
                break;
            case 0x05:
                sRet = "NO OBD";
                break;
            case 0x06:
                sRet = "EOBD";
                break;
            case 0x07:
                sRet = "EOBD and OBD II";
                break;
            case 0x08:
                sRet = "EOBD and OBD";
                break;
            case 0x09:
                sRet = "EOBD,OBD and OBD II";
                break;
            case 0x0A:
                sRet = "JOBD";
                break;
            case 0x0B:
                sRet = "JOBD and OBD II";
                break;
            case 0x0C:
                sRet = "JOBD and EOBD";
                break;
            case 0x0D:
                sRet = "JOBD , EOBD, and OBD II";
                break;
            case 0x0E:
                sRet = "OBD, EOBD and KOBD";
                break;
            case 0x0F:
                sRet = "OBD, OBD II, EOBD and KOBD";
                break;
            case 0x10:
            case 0x16:
            case 0x1B:
                // Three separate codes share this one reserved label.
                sRet = "SAE/ISO reserved";
                break;
            case 0x11:
                sRet = "EMD";
                break;
            case 0x12:
                sRet = "EMD+";
                break;
            case 0x13:
                sRet = "HD OBD-C";
                break;
            case 0x14:
                sRet = "HD OBD";
                break;
            case 0x15:
                sRet = "WWH OBD";
                break;
            case 0x17:
                sRet = "HD EOBD-I";
                break;
            case 0x18:
                sRet = "HD EOBD-I N";
                break;
            case 0x19:
                sRet = "HD EOBD-II";
                break;
            case 0x1A:
                sRet = "HD EOBD-II N";
                break;
            case 0x1C:
                sRet = "OBDBr-1";
                break;
            case 0x1D:
                sRet = "OBDBr-2";
                break;
            case 0x1E:
                sRet = "KOBD";
                break;
            case 0x1F:
                sRet = "IOBD I";
                break;
            case 0x20:
                sRet = "IOBD II";
                break;
            case 0x21:
                sRet = "HD EOBD-VI";
                break;
            case 0x22:
                sRet = "OBD, OBD II and HD OBD";
                break;
            case 0x23:
                sRet = "OBDBr-3";
                break;
            case 0x24:
                sRet = "MC EOBD-I";
                break;
            case 0x25:
                sRet = "MC EOBD-II";
                break;
            case 0x26:
                sRet = "MC COBD-I";
                break;
            case 0x27:
                sRet = "MC TOBD-I";
                break;
            case 0x28:
                sRet = "MC JOBD-I";
                break;
            case 0x29:
                sRet = "CN-OBD-6";
                break;
            case 0x2A:
                sRet = "OBDBr-D";
                break;
            case 0x2B:
                sRet = "ISO/SAE reserved";
                break;
        }
        // Never returns null; an unmapped byte yields "".
        return sRet;
    }

    /** 01 14h~1Bh - 短期燃油校正 → (A-128)*100/128 (%) */
    public String formatFuelTrim(byte value) {
        // Uses the same formula as formatTrimValue: 0x80 gives 0.00, 0x00 gives -100.00 and 0xFF
        // gives 99.22.
        float f2 = (float) (HexUtils.toUnsigned(value) * 100.0 / 128 - 100);
        return decimalFormat.format(f2);
    }

    private void addDsBean(List<DsBean> dsBeans, String name, String value, String unit) {
        // Creates a new bean for each row and appends it, so dsBeans must be a mutable list. unit
        // is null for unitless rows such as MIL state, DTC codes or equivalence ratios.
        DsBean dsBean = new DsBean();
        dsBean.setName(name);
        dsBean.setValue(value);
        dsBean.setUnit(unit);
        dsBeans.add(dsBean);
    }
}
