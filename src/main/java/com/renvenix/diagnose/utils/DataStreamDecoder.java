/*
 * Turns one raw data-stream frame into display rows. parseDataStream reads the first byte as a
 * parameter ID and takes row labels from Android string resources through the stored Context. It
 * decodes the following bytes with the public format helpers and appends DsBean rows (name, value,
 * unit) to the caller's list. Some IDs yield one row and others two to four, and the isB1/isB2
 * flags choose which of the doubled rows appear. The helpers do not use the Context; apart from
 * the shared two-decimal DecimalFormat they keep no state, so each can be called on its own.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * An instance holds no per-frame state, so one decoder can parse many frames in a row. Because the
 * formatter field is shared, calls should come from one thread at a time.
 */
public class DataStreamDecoder {
    /**
     * Used only for getString lookups of row labels in parseDataStream; none of the format helpers
     * read it.
     */
    private Context context;
    /**
     * Pattern "0.00" always prints at least one integer digit and exactly two decimals, with no
     * grouping, rounding half-even: 99.21875f gives "99.22", 0f gives "0.00" and 65535f gives
     * "65535.00". It uses the default locale's symbols, so the decimal separator may be a comma.
     * DecimalFormat is not synchronized, so this single instance must not be used by concurrent
     * calls.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Stores the Context as given with no check. It must be non-null by the time parseDataStream
     * reaches a known ID, because every such case calls getString on it.
     */
    public DataStreamDecoder(Context context) {
        this.context=context;
    }

    /**
     * Byte 0 is the ID and bytes 1 to 4 are data. Each case either sets name/value/unit for the
     * single addItem after the switch, or returns early to skip it. Extra rows added inside a case
     * are appended first, so they come before that final row. isB2 affects IDs 0x06-0x09; both
     * flags affect 0x16-0x1B, 0x26-0x2B and 0x36-0x3B; every other ID ignores them. The list is
     * never cleared, so repeated calls keep adding rows.
     */
    public void parseDataStream(byte[] dsData, List<DsBean> datas, boolean isB1, boolean isB2){
        // A null frame yields no rows and no exception.
        if(dsData==null) return;
        // A frame with only an ID byte also yields nothing, since every case reads at least
        // dsData[1]. Cases that read dsData[2] expect a frame of at least three bytes, and the
        // cases that read dsData[3] and dsData[4] expect five.
        if(dsData.length<2) return;
        // Read unsigned, so an ID byte of 0x80-0xFF becomes 128-255 rather than a negative number
        // and goes to the default branch.
        int pid = HexUtils.toUnsignedInt(dsData[0]);
        // name, value and unit hold the last row of the frame; they are used only by the addItem
        // call after the switch.
        String name = "";
        String value = "";
        // Stays null for rows with no unit, such as the trouble code, status texts and the
        // compliance text.
        String unit = null;
        switch (pid){
            case 0x01:
                // A single byte feeds two rows: its low seven bits give a count, and bit 7 gives
                // an ON/OFF state.
                addItem(datas, context.getString(R.string.blackbox_datastream_01_dtc), formatMilCount(dsData[1]), null);

                // The DTC count row above is appended first, so this ON/OFF row, added after the
                // switch, lands second.
                name = context.getString(R.string.blackbox_datastream_01_mil);
                value = formatOnOff(dsData[1]);
                break;
            case 0x02:
                name = context.getString(R.string.blackbox_datastream_02);
                // Bytes 1 and 2 form one trouble code such as "P0005"; formatDtcCode explains how
                // the top two bits of byte 1 pick the letter.
                value = formatDtcCode(dsData[1], dsData[2]);
                break;
            case 0x03:
                // Bytes 1 and 2 each carry their own status code and are decoded on their own,
                // giving two rows with no unit; both are always added.
                addItem(datas, context.getString(R.string.blackbox_datastream_03_fuelsysb1), formatFuelSystemStatus(dsData[1]), null);

                name = context.getString(R.string.blackbox_datastream_03_fuelsysb2);
                value = formatFuelSystemStatus(dsData[2]);
                break;
            case 0x04:
                name = context.getString(R.string.blackbox_datastream_04);
                // Uses the integer-division helper, so the percentage is whole before formatting:
                // byte 0x80 gives 12800/255 = 50, shown as "50.00".
                value = formatPercent255(dsData[1]);
                unit="%";
                break;
            case 0x05:
                name = context.getString(R.string.blackbox_datastream_05);
                // Offset by -40: byte 0x5A (90) shows 50 degC, byte 0x00 shows -40, and the result
                // has no decimals.
                value = formatTemperature(dsData[1]);
                unit="degC";
                break;
            case 0x06:
                // The first row is always added. The second row is added only when isB2 is set and
                // byte 2 is not 0xFF; otherwise the early return skips the final addItem. isB1
                // plays no part here.
                addItem(datas, context.getString(R.string.blackbox_datastream_06_bank1), formatFuelTrim(dsData[1]), "%");
                // 0xFF in byte 2 marks an absent second value. The comparison runs after
                // toUnsignedInt because the signed byte would read as -1 and never equal 0xFF.
                if(isB2 && HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                    name = context.getString(R.string.blackbox_datastream_06_bank3);
                    value = formatFuelTrim(dsData[2]);
                    unit="%";
                }else{
                    return;
                }
                break;
            case 0x07:
                // Same two-row rule as 0x06: the first row always appears, and the second only
                // with isB2 and a byte 2 other than 0xFF.
                addItem(datas, context.getString(R.string.blackbox_datastream_07_bank1), formatFuelTrim(dsData[1]), "%");
                if(isB2 && HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                    name = context.getString(R.string.blackbox_datastream_07_bank3);
                    value = formatFuelTrim(dsData[2]);
                    unit="%";
                }else{
                    return;
                }
                break;
            case 0x08:
                // Same rule as 0x06, with its own pair of labels.
                addItem(datas, context.getString(R.string.blackbox_datastream_08_bank2), formatFuelTrim(dsData[1]), "%");
                if(isB2 && HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                    name = context.getString(R.string.blackbox_datastream_08_bank4);
                    value = formatFuelTrim(dsData[2]);
                    unit="%";
                }else{
                    return;
                }
                break;
            case 0x09:
                // Same rule as 0x06, with its own pair of labels.
                addItem(datas, context.getString(R.string.blackbox_datastream_09_bank2), formatFuelTrim(dsData[1]), "%");
                if(isB2 && HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                    name = context.getString(R.string.blackbox_datastream_09_bank4);
                    value = formatFuelTrim(dsData[2]);
                    unit="%";
                }else{
                    return;
                }
                break;
            case 0x0A:
                name = context.getString(R.string.blackbox_datastream_0a);
                // Byte times three as an integer: 0x64 (100) gives "300", with no decimals.
                value = formatScaledBy3(dsData[1]);
                unit="kPa";
                break;
            case 0x0B:
                name = context.getString(R.string.blackbox_datastream_0b);
                // Raw unsigned byte with no scaling, so the range is 0-255.
                value = formatRaw(dsData[1]);
                unit="kPa";
                break;
            case 0x0C:
                name = context.getString(R.string.blackbox_datastream_0c);
                // Two-byte value in quarter units, high byte first: 0x0B,0xB8 = 3000 gives
                // "750.00".
                value = formatQuarterWord(dsData[1], dsData[2]);
                unit="RPM";
                break;
            case 0x0D:
                name = context.getString(R.string.blackbox_datastream_0d);
                // Raw unsigned byte: 0x3C gives "60".
                value = formatRaw(dsData[1]);
                unit="km/h";
                break;
            case 0x0E:
                name = context.getString(R.string.blackbox_datastream_0e);
                // Half steps with a -64 offset: 0x80 gives "0.00", 0x00 gives "-64.00" and 0xFF
                // gives "63.50".
                value = formatHalfScaleOffset(dsData[1]);
                unit="deg";
                break;
            case 0x0F:
                name = context.getString(R.string.blackbox_datastream_0f);
                // Same -40 offset as 0x05.
                value = formatTemperature(dsData[1]);
                unit="degC";
                break;
            case 0x10:
                name = context.getString(R.string.blackbox_datastream_10);
                // Hundredths: 0x01,0xF4 = 500 gives "5.00".
                value = formatHundredths(dsData[1], dsData[2]);
                unit="g/s";
                break;
            case 0x11:
                name = context.getString(R.string.blackbox_datastream_11);
                // Unlike 0x04, floating division keeps the fraction here: 0x80 gives 50.196, shown
                // as "50.20".
                value = formatPercentage(dsData[1]);
                unit="%";
                break;
            case 0x12:
                name = context.getString(R.string.blackbox_datastream_12);
                // Only the exact values 1, 2, 4 and 8 map to text; any other byte, including
                // combined bits, shows "-".
                value = formatSwitchState(dsData[1]);
                break;
            case 0x13:
                name = context.getString(R.string.blackbox_datastream_13);
                // The byte is a bit mask of sensor positions; each set bit adds one bank digit and
                // one sensor digit (see formatO2SensorLocation).
                value = formatO2SensorLocation(dsData[1]);
                break;
            case 0x14:
                // Gives a voltage row from byte 1 and a trim row from byte 2, and both are always
                // added. No 0xFF check applies here, so a byte 2 of 0xFF is shown as "99.22".
                addItem(datas, context.getString(R.string.blackbox_datastream_14), formatVoltage(dsData[1]), "V");
                name = context.getString(R.string.blackbox_datastream_14_stf);
                value = formatTrimPercent(dsData[2]);
                unit="%";
                break;
            case 0x15:
                // Same layout as 0x14 with its own labels; both rows are always added.
                addItem(datas, context.getString(R.string.blackbox_datastream_15), formatVoltage(dsData[1]), "v");
                name = context.getString(R.string.blackbox_datastream_15_stf);
                value = formatTrimPercent(dsData[2]);
                unit="%";
                break;
            case 0x16:
                // With isB1, adds the first voltage row from byte 1 and, unless byte 2 is 0xFF,
                // its trim row from byte 2.
                if(isB1){
                    addItem(datas, context.getString(R.string.blackbox_datastream_16_b1s3), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_16_stfb1s3), formatTrimPercent(dsData[2]), "%");
                    }
                }
                // With isB2 the same two bytes are shown again under a second label set. The
                // voltage row is always added, and the trim row only goes through the final
                // addItem when byte 2 is not 0xFF. Without isB2 the method returns after the isB1
                // rows, so with both flags off this ID adds nothing, and with both on it can add
                // four rows.
                if(isB2){
                    addItem(datas, context.getString(R.string.blackbox_datastream_16_b2s1), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        name = context.getString(R.string.blackbox_datastream_16_stfb2s1);
                        value = formatTrimPercent(dsData[2]);
                        unit="%";
                    }else{
                        return;
                    }
                }else{
                    return;
                }
                break;
            case 0x17:
                // Same isB1/isB2 structure and 0xFF rule as 0x16, with its own labels.
                if(isB1){
                    addItem(datas, context.getString(R.string.blackbox_datastream_17_b1s4), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_17_stfb1s4), formatTrimPercent(dsData[2]), "%");
                    }
                }
                if(isB2){
                    addItem(datas, context.getString(R.string.blackbox_datastream_17_b2s2), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        name = context.getString(R.string.blackbox_datastream_17_stfb2s2);
                        value = formatTrimPercent(dsData[2]);
                        unit="%";
                    }else{
                        return;
                    }
                }else{
                    return;
                }
                break;
            case 0x18:
                // Same structure as 0x16; byte 1 feeds both voltage rows and byte 2 feeds both
                // trim rows.
                if(isB1){
                    addItem(datas, context.getString(R.string.blackbox_datastream_18_b2s1), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_18_stfb2s1), formatTrimPercent(dsData[2]), "%");
                    }
                }
                if(isB2){
                    addItem(datas, context.getString(R.string.blackbox_datastream_18_b3s1), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        name = context.getString(R.string.blackbox_datastream_18_stfb3s1);
                        value = formatTrimPercent(dsData[2]);
                        unit="%";
                    }else{
                        return;
                    }
                }else{
                    return;
                }
                break;
            case 0x19:
                // Same structure as 0x16, with its own labels.
                if(isB1){
                    addItem(datas, context.getString(R.string.blackbox_datastream_19_b2s2), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_19_stfb2s2), formatTrimPercent(dsData[2]), "%");
                    }
                }
                if(isB2){
                    addItem(datas, context.getString(R.string.blackbox_datastream_19_b3s2), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        name = context.getString(R.string.blackbox_datastream_19_stfb3s2);
                        value = formatTrimPercent(dsData[2]);
                        unit="%";
                    }else{
                        return;
                    }
                }else{
                    return;
                }
                break;

            case 0x1A:
                // Same structure as 0x16, with its own labels.
                if(isB1){
                    addItem(datas, context.getString(R.string.blackbox_datastream_1a_b2s3), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_1a_stfb2s3), formatTrimPercent(dsData[2]), "%");
                    }
                }
                if(isB2){
                    addItem(datas, context.getString(R.string.blackbox_datastream_1a_b4s1), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        name = context.getString(R.string.blackbox_datastream_1a_stfb4s1);
                        value = formatTrimPercent(dsData[2]);
                        unit="%";
                    }else{
                        return;
                    }
                }else{
                    return;
                }
                break;
            case 0x1B:
                // Same structure as 0x16, with its own labels.
                if(isB1){
                    addItem(datas, context.getString(R.string.blackbox_datastream_1b_b2s4), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_1b_stfb2s4), formatTrimPercent(dsData[2]), "%");
                    }
                }
                if(isB2){
                    addItem(datas, context.getString(R.string.blackbox_datastream_1b_b4s2), formatVoltage(dsData[1]), "v");
                    if(HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        name = context.getString(R.string.blackbox_datastream_1b_stfb4s2);
                        value = formatTrimPercent(dsData[2]);
                        unit="%";
                    }else{
                        return;
                    }
                }else{
                    return;
                }
                break;
            case 0x1c:
                name = context.getString(R.string.blackbox_datastream_1c);
                // Maps the compliance code to text. An unmapped code gives an empty value string,
                // but the row is still added.
                value = formatObdStandard(dsData[1]);
                break;
            case 0x1d:
                name = context.getString(R.string.blackbox_datastream_1d);
                // Bit mask of sensors decoded by formatO2SensorPair, whose bank/sensor layout
                // differs from that of 0x13.
                value = formatO2SensorPair(dsData[1]);
                break;
            case 0x1E:
                name = context.getString(R.string.blackbox_datastream_1e);
                // Only bit 0 of the byte decides ON or OFF.
                value = formatOnOffState(dsData[1]);
                break;

            case 0x1F:
                name = context.getString(R.string.blackbox_datastream_1f);
                // Plain 16-bit count formatted with two decimals: 0x01,0x2C gives "300.00".
                value = formatWord(dsData[1], dsData[2]);
                unit="s";
                break;

            case 0x21:
                name = context.getString(R.string.blackbox_datastream_21);
                // Uses formatWord rather than formatWordValue, so this distance keeps the ".00"
                // suffix, unlike ID 0x31.
                value = formatWord(dsData[1], dsData[2]);
                unit="km";
                break;

            case 0x22:
                name = context.getString(R.string.blackbox_datastream_22);
                // 16-bit value times 0.079: 0x03,0xE8 = 1000 gives "79.00".
                value = formatScaled079(dsData[1], dsData[2]);
                unit="kPa";
                break;
            case 0x23:
                name = context.getString(R.string.blackbox_datastream_23);
                // 16-bit value times ten as an integer string: 0x00,0x64 gives "1000".
                value = formatWordTimes10(dsData[1], dsData[2]);
                unit="kPa";
                break;
            case 0x24:
                // Bytes 1-2 give a unitless ratio row and bytes 3-4 give a voltage row; the ratio
                // row is added first. Both rows are always added here.
                addItem(datas, context.getString(R.string.blackbox_datastream_24), formatWordRatio2(dsData[1], dsData[2]), null);
                name = context.getString(R.string.blackbox_datastream_24_osv);
                value = formatWordRatio8(dsData[3], dsData[4]);
                unit="V";
                break;
            case 0x25:
                // Same five-byte, two-row layout as 0x24.
                addItem(datas, context.getString(R.string.blackbox_datastream_25), formatWordRatio2(dsData[1], dsData[2]), null);
                name = context.getString(R.string.blackbox_datastream_25_osv);
                value = formatWordRatio8(dsData[3], dsData[4]);
                unit="V";
                break;
            case 0x26:
                // In each flag branch the ratio row is skipped only when bytes 1 and 2 are both
                // 0xFF, while the voltage row from bytes 3-4 is always added.
                if(isB1){
                    // Because the two checks are joined with OR, a single 0xFF byte still counts
                    // as data: 0xFF,0x00 is shown as "1.99".
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_26_b1s3), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_26_osvb1s3), formatWordRatio8(dsData[3], dsData[4]), "V");
                }
                // As in 0x16, the isB2 rows come last. When isB2 is false the method returns with
                // only the isB1 rows added, or none if isB1 is also false.
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_26_b2s1), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_26_osvb2s1);
                    value = formatWordRatio8(dsData[3], dsData[4]);
                    unit="V";
                }else{
                    return;
                }
                break;

            case 0x27:
                // Same flag and 0xFF rules as 0x26, with its own labels.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_27_b1s4), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_27_osvb1s4), formatWordRatio8(dsData[3], dsData[4]), "V");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_27_b2s2), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_27_osvb2s2);
                    value = formatWordRatio8(dsData[3], dsData[4]);
                    unit="V";
                }else{
                    return;
                }
                break;
            case 0x28:
                // Same flag and 0xFF rules as 0x26.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_28_b2s1), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_28_osvb2s1), formatWordRatio8(dsData[3], dsData[4]), "V");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_28_b3s1), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_28_osvb3s1);
                    value = formatWordRatio8(dsData[3], dsData[4]);
                    unit="V";
                }else{
                    return;
                }
                break;

            case 0x29:
                // Same flag and 0xFF rules as 0x26.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_29_b2s2), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_29_osvb2s2), formatWordRatio8(dsData[3], dsData[4]), "V");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_29_b3s2), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_29_osvb3s2);
                    value = formatWordRatio8(dsData[3], dsData[4]);
                    unit="V";
                }else{
                    return;
                }
                break;
            case 0x2A:
                // Same flag and 0xFF rules as 0x26.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_2a_b2s3), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_2a_osvb2s3), formatWordRatio8(dsData[3], dsData[4]), "V");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_2a_b4s1), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_2a_osvb4s1);
                    value = formatWordRatio8(dsData[3], dsData[4]);
                    unit="V";
                }else{
                    return;
                }
                break;

            case 0x2B:
                // Same flag and 0xFF rules as 0x26.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_2b_b2s4), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_2b_osvb2s4), formatWordRatio8(dsData[3], dsData[4]), "V");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_2b_b4s2), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_2b_osvb4s2);
                    value = formatWordRatio8(dsData[3], dsData[4]);
                    unit="V";
                }else{
                    return;
                }
                break;

            case 0x2C:
                name = context.getString(R.string.blackbox_datastream_2c);
                // Percentage over 255 with the fraction kept: 0xFF gives "100.00".
                value = formatPercentByte(dsData[1]);
                unit="%";
                break;

            case 0x2D:
                name = context.getString(R.string.blackbox_datastream_2d);
                // Signed around 128: 0x80 gives "0.00" and 0x00 gives "-100.00".
                value = formatSignedPercent(dsData[1]);
                unit="%";
                break;

            case 0x2E:
                name = context.getString(R.string.blackbox_datastream_2e);
                // Same percentage scale as 0x2C.
                value = formatPercentByte(dsData[1]);
                unit="%";
                break;

            case 0x2F:
                name = context.getString(R.string.blackbox_datastream_2f);
                // Same percentage scale as 0x2C.
                value = formatPercentByte(dsData[1]);
                unit="%";
                break;

            case 0x30:
                name = context.getString(R.string.blackbox_datastream_30);
                // Plain count with no unit: 0x0A gives "10".
                value = formatUnsigned(dsData[1]);
                break;

            case 0x31:
                name = context.getString(R.string.blackbox_datastream_31);
                // Integer distance with no decimals: 0x01,0x00 gives "256".
                value = formatWordValue(dsData[1], dsData[2]);
                unit="km";
                break;

            case 0x32:
                name = context.getString(R.string.blackbox_datastream_32);
                // Signed 16-bit value in quarter units: 0xFF,0xFC is -4, shown as "-1.00" Pa.
                value = formatSignedQuarterWord(dsData[1], dsData[2]);
                unit="Pa";
                break;

            case 0x33:
                name = context.getString(R.string.blackbox_datastream_33);
                // Raw unsigned byte in kPa.
                value = formatUnsigned(dsData[1]);
                unit="kPa";
                break;

            case 0x34:
                // Ratio row from bytes 1-2 followed by a current row from bytes 3-4, so this ID
                // reads five bytes; both rows are always added.
                addItem(datas, context.getString(R.string.blackbox_datastream_34), formatWordRatio2(dsData[1], dsData[2]), null);
                name = context.getString(R.string.blackbox_datastream_34_osc);
                value = formatSignedWordCentered(dsData[3], dsData[4]);
                unit="mA";
                break;

            case 0x35:
                // Same five-byte, two-row layout as 0x34.
                addItem(datas, context.getString(R.string.blackbox_datastream_35), formatWordRatio2(dsData[1], dsData[2]), null);
                name = context.getString(R.string.blackbox_datastream_35_osc);
                value = formatSignedWordCentered(dsData[3], dsData[4]);
                unit="mA";
                break;

            case 0x36:
                // Same flag and 0xFF rules as 0x26, with a current row from
                // formatSignedWordCentered in place of the voltage row.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_36_b1s3), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_36_oscb1s3), formatSignedWordCentered(dsData[3], dsData[4]), "mA");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_36_b2s1), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_36_oscb2s1);
                    value = formatSignedWordCentered(dsData[3], dsData[4]);
                    unit="mA";
                }else{
                    return;
                }
                break;

            case 0x37:
                // Same flag and 0xFF rules as 0x36, with its own labels.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_37_b1s4), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_37_oscb1s4), formatSignedWordCentered(dsData[3], dsData[4]), "mA");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_37_b2s2), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_37_oscb2s2);
                    value = formatSignedWordCentered(dsData[3], dsData[4]);
                    unit="mA";
                }else{
                    return;
                }
                break;

            case 0x38:
                // Same flag and 0xFF rules as 0x36.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_38_b2s1), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_38_oscb2s1), formatSignedWordCentered(dsData[3], dsData[4]), "mA");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_38_b3s1), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_38_oscb3s1);
                    value = formatSignedWordCentered(dsData[3], dsData[4]);
                    unit="mA";
                }else{
                    return;
                }
                break;

            case 0x39:
                // Same flag and 0xFF rules as 0x36.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_39_b2s2), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_39_oscb2s2), formatSignedWordCentered(dsData[3], dsData[4]), "mA");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_39_b3s2), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_39_oscb3s2);
                    value = formatSignedWordCentered(dsData[3], dsData[4]);
                    unit="mA";
                }else{
                    return;
                }
                break;

            case 0x3A:
                // Same flag and 0xFF rules as 0x36.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_3a_b2s3), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_3a_oscb2s3), formatSignedWordCentered(dsData[3], dsData[4]), "mA");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_3a_b4s1), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_3a_oscb4s1);
                    value = formatSignedWordCentered(dsData[3], dsData[4]);
                    unit="mA";
                }else{
                    return;
                }
                break;

            case 0x3B:
                // Same flag and 0xFF rules as 0x36.
                if(isB1){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_3b_b2s4), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    addItem(datas, context.getString(R.string.blackbox_datastream_3b_oscb2s4), formatSignedWordCentered(dsData[3], dsData[4]), "mA");
                }
                if(isB2){
                    if(HexUtils.toUnsignedInt(dsData[1])!=0xFF || HexUtils.toUnsignedInt(dsData[2])!=0xFF){
                        addItem(datas, context.getString(R.string.blackbox_datastream_3b_b4s2), formatWordRatio2(dsData[1], dsData[2]), null);
                    }
                    name = context.getString(R.string.blackbox_datastream_3b_oscb4s2);
                    value = formatSignedWordCentered(dsData[3], dsData[4]);
                    unit="mA";
                }else{
                    return;
                }
                break;

            case 0x3C:
                name = context.getString(R.string.blackbox_datastream_3c);
                // Tenths with a -40 offset: 0x01,0x90 = 400 gives "0.00" degC.
                value = formatWordTempC(dsData[1], dsData[2]);
                unit="degC";
                break;

            case 0x3D:
                name = context.getString(R.string.blackbox_datastream_3d);
                // Same scaling as 0x3C.
                value = formatWordTempC(dsData[1], dsData[2]);
                unit="degC";
                break;

            case 0x3E:
                name = context.getString(R.string.blackbox_datastream_3e);
                // Same scaling as 0x3C.
                value = formatWordTempC(dsData[1], dsData[2]);
                unit="degC";
                break;

            case 0x3F:
                // Logs a fixed message tagged "DataStream" each time ID 0x3F is decoded, then
                // decodes the bytes the same way as 0x3C-0x3E.
                LogUtils.log("DataStream","\u6bcf\u5305\u7ed3\u675f---------pid:63");
                name = context.getString(R.string.blackbox_datastream_3f);
                value = formatWordTempC(dsData[1], dsData[2]);
                unit="degC";
                break;
            default:
                // IDs without a case add no rows, for example 0x00, 0x20 or anything above 0x3F.
                return;
        }
        // Appends the row built by the case; cases that returned early never reach this line.
        addItem(datas, name, value, unit);
    }
    /**
     * Builds one DsBean from the three parts and appends it to the caller's list, which must
     * therefore accept add. units may be null for rows with no unit.
     */
    private void addItem(List<DsBean> datas, String details, String value, String units) {
        DsBean dsBean = new DsBean();
        dsBean.setName(details);
        dsBean.setValue(value);
        dsBean.setUnit(units);
        datas.add(dsBean);
    }
    /** Number of stored DTCs (bits 0-6) */
    public String formatMilCount(byte dsByte) {
        // Masks off bit 7 so that only bits 0-6 count: 0x85 gives "5", and the range is 0-127.
        int mil = dsByte & 0x7F;
        return String.valueOf(mil);
    }

    /** MIL state from bit 7 */
    public String formatOnOff(byte dsByte) {
        // Only bit 7 is read. For example, 0x85 gives "ON", while 0x05 gives "OFF".
        int mil = dsByte & 0x80;
        if(mil==0x80){
            return "ON";
        }else{
            return "OFF";
        }
    }

    /** DTC code from two bytes */
    public  String formatDtcCode(byte b0, byte b1) {
        // The top two bits of A choose the letter: below 0x40 gives P, below 0x80 gives C, below
        // 0xC0 gives B, and the rest give U. The remaining 14 bits are printed as four uppercase
        // hex digits with leading zeros. For example, A=0x41, B=0x23 gives (1*256+0x23)=0x123, so
        // the result is "C0123". A=0x00, B=0x05 gives "P0005".
        int mil = HexUtils.toUnsignedInt(b0);
        int c = HexUtils.toUnsignedInt(b1);
        if (mil < 0x40) {
            return "P" + String.format("%04X", mil*256+c);
        } else if (mil < 0x80) {
            return "C" + String.format("%04X", (mil-0x40)*256+c);
        } else if (mil < 0xC0) {
            return "B" + String.format("%04X", (mil-0x80)*256+c);
        } else {
            return "U" + String.format("%04X", (mil-0xC0)*256+c);
        }
    }


    /** Fuel system status */
    public String formatFuelSystemStatus(byte dsByte) {
        // Only the single-bit values 1, 2, 4, 8, 16, 32, 64 and 128 map to text. A value of 0, 3
        // or any byte with more than one bit set gives "--".
        int mil = HexUtils.toUnsignedInt(dsByte);
        if (mil == 1) {
            return "OL";
        } else if (mil == 2) {
            return "CL";
        } else if (mil == 4) {
            return "OL-Drive";
        } else if (mil == 8) {
            return "OL-Fault";
        } else if (mil == 16) {
            return "CL-Fault";
        } else if (mil == 32) {
            return "OL B2";
        } else if (mil == 64) {
            return "OL -Drive B2";
        } else if (mil == 128) {
            return "OL -Fault B2";
        } else {
            return "--";
        }
    }

    /** percentage (integer division) */
    public String formatPercent255(byte b) {
        int mil = HexUtils.toUnsignedInt(b);
        // mil*100/255 runs in int arithmetic, so the fraction is dropped before widening to float:
        // 0x80 gives 50, printed "50.00", and 0xFF gives "100.00".
        float percentage = mil*100/255;
        return decimalFormat.format(percentage);
    }

    /** Temperature, offset by -40 */
    public String formatTemperature(byte b) {
        int mil = HexUtils.toUnsignedInt(b);
        // Returns an integer string with no decimals, in the range -40 to 215.
        return String.valueOf(mil - 40);
    }

    /** Fuel trim: A*100/128 - 100 */
    public String formatFuelTrim(byte b) {
        float mil = HexUtils.toUnsignedInt(b);
        // Computed in double and narrowed to float: 0x80 (128) gives "0.00", 0x00 gives "-100.00"
        // and 0xFF gives 99.21875, shown as "99.22".
        float fl = (float) (mil * 100.0 / 128.0 - 100.0);
        return decimalFormat.format(fl);
    }

    /** ×3 Multiplied by 3 */
    public String formatScaledBy3(byte b) {
        int mil = HexUtils.toUnsignedInt(b);
        // The range is 0-765, printed without decimals.
        return String.valueOf(mil * 3);
    }

    /** Unsigned byte value */
    public String formatRaw(byte b) {
        int mil = HexUtils.toUnsignedInt(b);
        // No scaling is applied; the result matches formatUnsigned.
        return String.valueOf(mil);
    }

    /** (A B) ×0.25 16-bit value multiplied by 0.25 */
    public String formatQuarterWord(byte b1, byte b2) {
        // The first byte is the high byte. The range is 0 to 16383.75; 0xFF,0xFF gives "16383.75".
        float mil = HexUtils.toUnsignedInt(b1) * 256 + HexUtils.toUnsignedInt(b2);
        float fl=(float) (mil * 0.25);
        return decimalFormat.format(fl);
    }

    /** A ÷2 - 64 */
    public String formatHalfScaleOffset(byte b1) {
        float mil = HexUtils.toUnsignedInt(b1);
        // The range runs from -64.00 to 63.50 in half steps.
        float fl= (float) (mil * 0.5 - 64.0);
        return decimalFormat.format(fl);
    }

    /** (A B) ×0.01 16-bit value multiplied by 0.01 */
    public  String formatHundredths(byte b0, byte b1) {
        // High byte first; the range is 0 to 655.35.
        float mil = HexUtils.toUnsignedInt(b0) * 256 + HexUtils.toUnsignedInt(b1);
        float  fl= (float) (mil * 0.01);
        return decimalFormat.format(fl);
    }


    /** Percentage ×100/255 */
    public String formatPercentage(byte b) {
        int mil = HexUtils.toUnsignedInt(b);
        // 0x80 gives 128*100/255 = 50.196, shown as "50.20". The double division keeps the
        // fraction, and 0xFF gives "100.00".
        float fl= (float) (mil * 100.0 / 255.0);
        return decimalFormat.format(fl);
    }



    /** Switch state code to text */
    public  String formatSwitchState(byte b) {
        String result = null;
        int mil = HexUtils.toUnsignedInt(b);
        // Exact matches only, so a byte with two flags set, such as 3, falls through to "-".
        if (mil == 1 ) {
            result="UPS";
        }
        else if(mil == 2){
            result ="DNS" ;
        }
        else  if (mil == 4 ) {
            result =  "OFF";
        }
        else if(mil == 8){
            result =  "DIAG";
        }
        else{
            result =  "-";
        }
        return result;
    }



    /** O₂ sensor combination (bank/location) */
    public  String formatO2SensorLocation(byte b) {
        // Each block below checks one bit, from bit 0 (B1S1) to bit 7 (B2S4). When all bits are
        // set the result is "B11112222-S12341234". When none is set the result is "B-S".
        int mil = b & 1;
        // Two builders collect bank digits and sensor digits in the same bit order, so the n-th
        // digits of each pair up: 0x11 (bits 0 and 4) gives "B12-S11".
        StringBuilder sb = new StringBuilder(8);
        sb.append("B");
        StringBuilder sb1 = new StringBuilder(8);
        sb1.append("S");

        if(mil==1){
            sb.append("1");
            sb1.append("1");
        }
        // b is a signed byte, yet shifting and masking with 1 still reads the intended bit. For
        // bit 7, a negative byte shifts to -1, whose low bit is 1.
        if(((b >> 1) & 1) == 1){
            sb.append("1");
            sb1.append("2");
        }
        if(((b >> 2) & 1) == 1){
            sb.append("1");
            sb1.append("3");
        }
        if(((b >> 3) & 1) == 1){
            sb.append("1");
            sb1.append("4");
        }
        if(((b >> 4) & 1) == 1){
            sb.append("2");
            sb1.append("1");
        }
        if(((b >> 5) & 1) == 1){
            sb.append("2");
            sb1.append("2");
        }
        if(((b >> 6) & 1) == 1){
            sb.append("2");
            sb1.append("3");
        }
        if(((b >> 7) & 1) == 1){
            sb.append("2");
            sb1.append("4");
        }
        return sb.toString()+"-"+sb1.toString();
    }


    /** Voltage ×0.005 */
    public String formatVoltage(byte b) {
        int mil = HexUtils.toUnsignedInt(b);
        // 5 mV steps: 0xC8 (200) gives "1.00" and 0x64 (100) gives "0.50".
        float fl= (float) (mil * 0.005);
        return decimalFormat.format(fl);
    }

    /** Short-term fuel trim percentage */
    public String formatTrimPercent(byte b) {
        int mil = HexUtils.toUnsignedInt(b);
        // Same formula as formatFuelTrim: 0x80 gives "0.00", 0x00 gives "-100.00" and 0xFF gives
        // "99.22".
        float fl= (float) (mil * 100.0 / 128.0 - 100.0);
        return decimalFormat.format(fl);
    }

    /** OBD compliance level (vehicle OBD category) */
    public String formatObdStandard(byte b) {
        int mil = HexUtils.toUnsignedInt(b);
        // Codes 0x01-0x2B each map to a fixed label, and several of them map to a reserved text.
        // 0x00 and anything above 0x2B fall out of the switch.
        switch (mil){

            case 0x01:
                return "OBD II";
            case 0x02:
                return "OBD";
            case 0x03:
                return "OBD and OBD II";
            case 0x04:
                return "OBD I";
            case 0x05:
                return "NO OBD";
            case 0x06:
                return "EOBD";
            case 0x07:
                return "EOBD and OBD II";
            case 0x08:
                return "EOBD and OBD";
            case 0x09:
                return "EOBD,OBD and OBD II";
            case 0x0A:
                return "JOBD";
            case 0x0B:
                return "JOBD and OBD II";
            case 0x0C:
                return "JOBD and EOBD";
            case 0x0D:
                return "JOBD , EOBD, and OBD II";
            case 0x0E:
                return "OBD, EOBD and KOBD";
            case 0x0F:
                return "OBD, OBD II, EOBD and KOBD";
            case 0x10:
                return "SAE/ISO reserved";
            case 0x11:
                return "EMD";
            case 0x12:
                return "EMD+";
            case 0x13:
                return "HD OBD-C";
            case 0x14:
                return "HD OBD";
            case 0x15:
                return "WWH OBD";
            case 0x16:
                return "SAE/ISO reserved";
            case 0x17:
                return "HD EOBD-I";
            case 0x18:
                return "HD EOBD-I N";
            case 0x19:
                return "HD EOBD-II";
            case 0x1A:
                return "HD EOBD-II N";
            case 0x1B:
                return "SAE/ISO reserved";
            case 0x1C:
                return "OBDBr-1";
            case 0x1D:
                return "OBDBr-2";
            case 0x1E:
                return "KOBD";
            case 0x1F:
                return "IOBD I";
            case 0x20:
                return "IOBD II";
            case 0x21:
                return "HD EOBD-VI";
            case 0x22:
                return "OBD, OBD II and HD OBD";
            case 0x23:
                return "OBDBr-3";
            case 0x24:
                return "MC EOBD-I";
            case 0x25:
                return "MC EOBD-II";
            case 0x26:
                return "MC COBD-I";
            case 0x27:
                return "MC TOBD-I";
            case 0x28:
                return "MC JOBD-I";
            case 0x29:
                return "CN-OBD-6";
            case 0x2A:
                return "OBDBr-D";
            case 0x2B:
                return "ISO/SAE reserved";
        }

        // The fallback is an empty string, not the "-" or "--" used by the other lookup helpers,
        // so the row shows a blank value.
        return "";
    }



    /** O₂ sensor combination */
    public  String formatO2SensorPair(byte b) {
        // As in formatO2SensorLocation, each block tests one bit, from bit 0 (B1S1) to bit 7
        // (B4S2). When all bits are set the result is "B11223344-S12121212". When none is set the
        // result is "B-S".
        int mil = b & 1;
        // Same two-builder method as formatO2SensorLocation, but the bits pair two sensors per
        // bank across four banks: 0x05 (bits 0 and 2) gives "B12-S11", and 0xC0 gives "B44-S12".
        StringBuilder sb = new StringBuilder(8);
        sb.append("B");
        StringBuilder sb1 = new StringBuilder(8);
        sb1.append("S");
        if(mil==1){
            sb.append("1");
            sb1.append("1");
        }
        if(((b >> 1) & 1) == 1){
            sb.append("1");
            sb1.append("2");
        }
        if(((b >> 2) & 1) == 1){
            sb.append("2");
            sb1.append("1");
        }
        if(((b >> 3) & 1) == 1){
            sb.append("2");
            sb1.append("2");
        }
        if(((b >> 4) & 1) == 1){
            sb.append("3");
            sb1.append("1");
        }
        if(((b >> 5) & 1) == 1){
            sb.append("3");
            sb1.append("2");
        }
        if(((b >> 6) & 1) == 1){
            sb.append("4");
            sb1.append("1");
        }
        if(((b >> 7) & 1) == 1){
            sb.append("4");
            sb1.append("2");
        }
        return sb.toString()+"-"+sb1.toString();
    }


    /** Bit switch (bit0=on/off) */
    public String formatOnOffState(byte b) {
        // Masks bit 0 only: 0x03 gives "ON" and 0x02 gives "OFF".
        byte bit = (byte) (b & 1);
        if(bit==1){
            return "ON";
        }else{
            return "OFF";
        }
    }

    /** A × 256 + B */
    public String formatWord(byte b1, byte b2) {
        // A float holds every value up to 65535 exactly, so the output is the integer with ".00"
        // added by the format: 300 gives "300.00".
        float mil = HexUtils.toUnsignedInt(b1) * 256 + HexUtils.toUnsignedInt(b2);
        return decimalFormat.format(mil);
    }

    /** (A B) ×0.079 16-bit value multiplied by 0.079 */
    public String formatScaled079(byte b1, byte b2) {
        float mil = HexUtils.toUnsignedInt(b1) * 256 + HexUtils.toUnsignedInt(b2);
        // 0x03,0xE8 (1000) gives "79.00"; the maximum of 0xFFFF gives about 5177.27.
        float fl= (float) (mil * 0.079);
        return decimalFormat.format(fl);
    }

    /** 16-bit numerical value × 10 (kPa) */
    public String formatWordTimes10(byte b1, byte b2) {
        int mil = HexUtils.toUnsignedInt(b1) * 256 + HexUtils.toUnsignedInt(b2);
        // Integer arithmetic throughout; the range is 0-655350, printed without decimals.
        return String.valueOf( mil * 10);
    }

    /** 16-bit value scaled to a range of 0-2 */
    public  String formatWordRatio2(byte b0, byte b1) {
        float mil = HexUtils.toUnsignedInt(b0) * 256 + HexUtils.toUnsignedInt(b1);
        // Divides by 65535, so 0xFFFF maps to exactly "2.00" and 0x8000 to about 1.00002, printed
        // "1.00". 0x0000 gives "0.00".
        float fl= (float) (mil* 2.0 /65535);
        return  decimalFormat.format(fl);
    }

    /** Equivalent to a range of 0-8V */
    public String formatWordRatio8(byte b2,byte b3) {
        float mil = HexUtils.toUnsignedInt(b2) * 256 + HexUtils.toUnsignedInt(b3);
        // 0xFFFF maps to "8.00", and 0x2000 (8192) gives about 1.00002, printed "1.00".
        float fl= (float) (mil* 8.0 /65535);
        return  decimalFormat.format(fl);
    }

    /** Percentage ×100/255 */
    public String formatPercentByte(byte b) {
        float mil = HexUtils.toUnsignedInt(b);
        // Same result as formatPercentage: 0x80 gives "50.20" and 0xFF gives "100.00".
        float fl= (float) (mil*100.0/255.0);
        return  decimalFormat.format(fl);
    }

    /** A*100/128 - 100; Signed range */
    public String formatSignedPercent(byte b) {
        float mil = HexUtils.toUnsignedInt(b);
        // Same formula as formatFuelTrim and formatTrimPercent: 0x80 gives "0.00".
        float fl= (float) (mil * 100.0 / 128.0 - 100.0);
        return  decimalFormat.format(fl);
    }

    /** Unsigned integer */
    public String formatUnsigned(byte b) {
        int mil = HexUtils.toUnsignedInt(b);
        // Returns the byte as an integer string, 0-255, with no decimals.
        return String.valueOf(mil);
    }

    /** A × 256 + B */
    public String formatWordValue(byte b1, byte b2) {
        int m1 = HexUtils.toUnsignedInt(b1);
        int m2 = HexUtils.toUnsignedInt(b2);
        // Returns an integer string, unlike formatWord: 0x01,0x00 gives "256" rather than
        // "256.00".
        int mil = m1 * 256 + m2;
        return String.valueOf(mil);
    }

    /** Signed 16-bit value ×0.25 */
    public String formatSignedQuarterWord(byte b1,byte b2) {
        int m1 = HexUtils.toUnsignedInt(b1);
        int m2 = HexUtils.toUnsignedInt(b2);
        int mil;
        // Reads the pair as two's complement: a high byte of 128 or more means the value is
        // negative, so 65536 is subtracted. 0x80,0x00 gives -32768, shown as "-8192.00", and
        // 0x00,0x04 gives "1.00".
        if (m1 < 128) {
            mil = m1*256+m2;
        } else {
            mil = m1*256+m2 - 65536;
        }
        float fl= (float) (mil*0.25);
        return  decimalFormat.format(fl);
    }

    /** (A × 256 + B - 32768) × 0.00390625 */
    public String formatSignedWordCentered(byte b0, byte b1) {
        int mil = HexUtils.toUnsignedInt(b0)*256+HexUtils.toUnsignedInt(b1);
        // Centered on 0x8000 in steps of 1/256: 0x80,0x00 gives "0.00", 0x81,0x00 gives "1.00" and
        // 0x7F,0x00 gives "-1.00". The range runs from -128 up to just under 128.
        float fl= (float) ((mil- 32768) * 0.00390625);
        return  decimalFormat.format(fl);
    }

    /**   (A B) ×0.1 – 40 A multiplied by 256, B 16-bit value multiplied by 0.1, then subtracted by 40°C  */
    public String formatWordTempC(byte b0, byte b1) {
        int mil = HexUtils.toUnsignedInt(b0)*256+HexUtils.toUnsignedInt(b1);
        // 0x01,0x90 (400) gives "0.00" and 0x0F,0xA0 (4000) gives "360.00"; the range is -40.00 to
        // 6513.50.
        float fl= (float) (mil*0.1-40.0);
        return  decimalFormat.format(fl);
    }

}
