/*
 * Decodes OBD mode 01 response bytes into CarConsInfomationBean rows that are appended to a
 * caller-owned list. In each response, byte 0 is the PID and the following bytes are its payload.
 * appendMode01Entries switches on the PID and passes payload bytes to small decoders. Each decoder
 * applies a fixed scale or offset and returns text through the shared "0.00" formatter. When
 * imperialUnits is set, the metric text goes through a MeasureObject from unitMap and is formatted
 * again with an imperial unit label. appendFuelEntries combines two separate responses into
 * fuel-consumption rows.
 */
package app.diag.datastream;

import android.content.Context;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.diagnosemodule.utils.MeasureConversionBean;
import com.renvenix.diagnosemodule.utils.MeasureObject;
import com.renvenix.x431.diag.R;

import com.renvenix.physics.utils.HexUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ObdPidDecoder {
    /**
     * The formatter always prints two decimals and uses the device's default locale, so the
     * decimal separator follows that locale.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * The imperial conversion map is keyed by lowercase metric unit names, which is why the
     * lookups below lowercase "degC" and use "kpa" and "km/h".
     */
    private HashMap<String, MeasureObject> unitMap;
    /**
     * This is public and read on every appendMode01Entries call, so changing it after construction
     * affects later decodes.
     */
    public boolean imperialUnits = true;
    private Context context;

    public ObdPidDecoder(Context context) {
        this.context = context;
        unitMap = MeasureConversionBean.getImperialMap();
        // the unit the user chose ("Measuresion": 0 kilometres, else miles), as the acceleration timer reads it
        imperialUnits = PreferenceHelper.getInstance(context).getInt("Measuresion", 1) != 0;
    }

    /**
     * A null mil or dtc leaves that bean field untouched, so each status row carries only the
     * value it was given.
     */
    private void addStatusEntry(ArrayList<CarConsInfomationBean> dsBeans, int pidId, String title, String mil, String dtc, String unit) {
        CarConsInfomationBean sb = new CarConsInfomationBean();
        sb.setPid(pidId);
        sb.setCarconsName(title);
        if (null != mil) {
            sb.setMILStatus(mil);
        }
        if (null != dtc) {
            sb.setFaultcodeNum(dtc);
        }
        sb.setDataUnit(unit);
        dsBeans.add(sb);
    }

    private void addDataEntry(ArrayList<CarConsInfomationBean> dsBeans, int pidId, String title, String value, String unit) {
        CarConsInfomationBean sb = new CarConsInfomationBean();
        sb.setPid(pidId);
        sb.setCarconsName(title);
        sb.setCarData(value);
        sb.setDataUnit(unit);
        dsBeans.add(sb);
    }

    private void addFuelConsEntry(ArrayList<CarConsInfomationBean> dsBeans, int pidId, String title, String l100km, String lkm, String unit) {
        CarConsInfomationBean sb = new CarConsInfomationBean();
        sb.setPid(pidId);
        sb.setCarconsName(title);
        if (null != l100km) {
            sb.setFuelConsforkm(l100km);
        }
        if (null != lkm) {
            sb.setFuelConsforh(lkm);
        }
        sb.setDataUnit(unit);
        dsBeans.add(sb);
    }

    private void addFuelStatusEntry(ArrayList<CarConsInfomationBean> dsBeans, int pidId, String title, String status1, String status2, String unit) {
        CarConsInfomationBean sb = new CarConsInfomationBean();
        sb.setPid(pidId);
        sb.setCarconsName(title);
        if (null != status1) {
            sb.setFuelStatus1(status1);
        }
        if (null != status2) {
            sb.setFuelStatus2(status2);
        }
        sb.setDataUnit(unit);
        dsBeans.add(sb);
    }

    /**
     * Computes (A*256+B)*0.01. For example 0x01,0x2C is 300, which becomes "3.00".
     */
    public String decodeHundredths(byte b0, byte b1) {
        float value = (float) ((HexUtils.toUnsignedInt(b0) * 256 + HexUtils.toUnsignedInt(b1)) * 0.01);
        return decimalFormat.format(value);
    }

    public String decodePercentWord(byte b0, byte b1) {
        // The whole expression is int arithmetic and truncates before widening to float. For
        // example 0x00,0x80 gives 128*100/255 = 50, which becomes "50.00" rather than 50.20.
        float value = (HexUtils.toUnsignedInt(b0) * 256 + HexUtils.toUnsignedInt(b1)) * 100 / 255;
        return decimalFormat.format(value);
    }

    public String decodeUnsignedByte(byte b0) {
        int value = HexUtils.toUnsignedInt(b0);
        return decimalFormat.format(value);
    }

    /**
     * Keeps only the low seven bits and formats them without decimals. For example 0x83 becomes
     * "3".
     */
    public String decodeLow7Bits(byte b0) {
        int value = (b0 & 0x7F);
        return String.valueOf(value);
    }

    /**
     * Only the PIDs in the cases below add rows; any other PID adds nothing. The caller must
     * supply as many payload bytes as the matched case reads, one or two after the PID.
     */
    public void appendMode01Entries(byte[] data, ArrayList<CarConsInfomationBean> dsBeans) {
        int pid = HexUtils.toUnsignedInt(data[0]);
        switch (pid) {
            case 0x01:
                // One status byte yields two rows. The ids 0x101 and 0x102 keep the lamp row and
                // the count row apart, since both come from PID 0x01.
                addStatusEntry(dsBeans, 0x101, context.getString(R.string.blackbox_datastream_01_mil), decodeMilStatus(data[1]), null, null);
                addStatusEntry(dsBeans, 0x102, context.getString(R.string.blackbox_datastream_01_dtc), null, decodeLow7Bits(data[1]), null);
                break;
            case 0x03:
                // Both rows share pid 0x03; payload bytes 1 and 2 are decoded the same way into
                // separate status fields.
                addFuelStatusEntry(dsBeans, 0x03, context.getString(R.string.blackbox_datastream_03_fuelsysb1), decodeFuelSystemStatus(data[1]), null, null);
                addFuelStatusEntry(dsBeans, 0x03, context.getString(R.string.blackbox_datastream_03_fuelsysb2), null, decodeFuelSystemStatus(data[2]), null);
                break;
            case 0x05:
                if (imperialUnits) {
                    MeasureObject measureObject = unitMap.get("degC".toLowerCase());
                    // The metric text from decodeTemperature is handed to the converter, and the
                    // converted number is reformatted to two decimals with the °F label.
                    double decimal = measureObject.toValue(decodeTemperature(data[1]));
                    addDataEntry(dsBeans, 0x05, context.getString(R.string.blackbox_datastream_05), decimalFormat.format(decimal), "°F");
                } else {
                    addDataEntry(dsBeans, 0x05, context.getString(R.string.blackbox_datastream_05), decodeTemperature(data[1]), "°C");
                }
                break;
            case 0x0B:
                if (imperialUnits) {
                    MeasureObject measureObject = unitMap.get("kpa".toLowerCase());
                    double decimal = measureObject.toValue(decodeUnsignedByte(data[1]));
                    addDataEntry(dsBeans, 0x0B, context.getString(R.string.blackbox_datastream_0b), decimalFormat.format(decimal), "psi");
                } else {
                    addDataEntry(dsBeans, 0x0B, context.getString(R.string.blackbox_datastream_0b), decodeUnsignedByte(data[1]), "kPa");
                }

                break;
            case 0x0C:
                addDataEntry(dsBeans, 0x0C, context.getString(R.string.blackbox_datastream_0c), decodeRpm(data[1], data[2]), "RPM");
                break;
            case 0x0D:
                if (imperialUnits) {
                    MeasureObject measureObject = unitMap.get("km/h".toLowerCase());
                    double decimal = measureObject.toValue(decodeUnsignedByte(data[1]));
                    addDataEntry(dsBeans, 0x0D, context.getString(R.string.blackbox_datastream_0d), decimalFormat.format(decimal), "mph");
                } else {
                    addDataEntry(dsBeans, 0x0D, context.getString(R.string.blackbox_datastream_0d), decodeUnsignedByte(data[1]), "km/h");
                }
                break;
            case 0x0F:
                if (imperialUnits) {
                    MeasureObject measureObject = unitMap.get("degC".toLowerCase());
                    double decimal = measureObject.toValue(decodeTemperature(data[1]));
                    addDataEntry(dsBeans, 0x0F, context.getString(R.string.blackbox_datastream_0f), decimalFormat.format(decimal), "°F");
                } else {
                    addDataEntry(dsBeans, 0x0F, context.getString(R.string.blackbox_datastream_0f), decodeTemperature(data[1]), "°C");
                }

                break;
            case 0x10:
                addDataEntry(dsBeans, 0x10, context.getString(R.string.blackbox_datastream_10), decodeHundredths(data[1], data[2]), "g/s");
                break;
            case 0x11:
                addDataEntry(dsBeans, 0x11, context.getString(R.string.blackbox_datastream_11), decodePercentByte(data[1]), "%");
                break;
            case 0x14:
                addDataEntry(dsBeans, 0x14, context.getString(R.string.blackbox_datastream_14), decodeVoltageByte(data[1]), "V");
                break;
            case 0x1F:
                addDataEntry(dsBeans, 0x1F, context.getString(R.string.blackbox_datastream_1f), decodeUnsignedWord(data[1], data[2]), "s");
                break;
            case 0x23:
                if (imperialUnits) {
                    MeasureObject measureObject = unitMap.get("kpa".toLowerCase());
                    double decimal = measureObject.toValue(decodeTimesTen(data[1], data[2]));
                    addDataEntry(dsBeans, 0x23, context.getString(R.string.blackbox_datastream_23), decimalFormat.format(decimal), "psi");
                } else {
                    addDataEntry(dsBeans, 0x23, context.getString(R.string.blackbox_datastream_23), decodeTimesTen(data[1], data[2]), "kPa");
                }
                break;
            case 0x42:
                addDataEntry(dsBeans, 0x42, context.getString(R.string.blackbox_datastream_42), decodeMilliVolt(data[1], data[2]), "V");
                break;
            case 0x43:
                addDataEntry(dsBeans, 0x43, context.getString(R.string.blackbox_datastream_43), decodePercentWord(data[1], data[2]), "%");
                break;
            // 0x5c is the same value as 0x5C; only the letter case differs from the other cases.
            case 0x5c:
                if (imperialUnits) {
                    MeasureObject measureObject = unitMap.get("degC".toLowerCase());
                    double decimal = measureObject.toValue(decodeTemperature(data[1]));
                    addDataEntry(dsBeans, 0x5c, context.getString(R.string.blackbox_datastream_5c), decimalFormat.format(decimal), "°F");
                } else {
                    addDataEntry(dsBeans, 0x5c, context.getString(R.string.blackbox_datastream_5c), decodeTemperature(data[1]), "°C");
                }

                break;
        }

    }

    public String decodeUnsignedWord(byte b0, byte b1) {
        // The range is 0 to 65535, computed without scaling.
        float value = HexUtils.toUnsignedInt(b0) * 256 + HexUtils.toUnsignedInt(b1);
        return decimalFormat.format(value);
    }

    public String decodeRpm(byte b0, byte b1) {
        // Computes (A*256+B)/4. For example 0x1A,0xF8 is 6904, which becomes "1726.00".
        float value = (float) ((HexUtils.toUnsignedInt(b0) * 256 + HexUtils.toUnsignedInt(b1)) * 0.25);
        return decimalFormat.format(value);
    }

    /**
     * data0x0d supplies the speed byte and data0x10 the flow word, matching the 0x0D and 0x10
     * cases above. The row pids come from each array's first byte.
     */
    public void appendFuelEntries(byte[] data0x0d, byte[] data0x10, ArrayList<CarConsInfomationBean> dsBeans) {
        double fuelPerHr = decodeScaledDouble(data0x10[1], data0x10[2]);
        addFuelConsEntry(dsBeans, data0x0d[0], context.getString(R.string.blackbox_datastream_fuel), calcFuelPer100km(data0x0d[1], fuelPerHr), null, null);
        // String.valueOf is used here instead of decimalFormat, so this row always uses '.' and
        // prints as few digits as the double needs, such as "3.31".
        addFuelConsEntry(dsBeans, data0x10[0], context.getString(R.string.blackbox_datastream_fuel), null, String.valueOf(fuelPerHr), null);
    }

    public double decodeScaledDouble(byte b0, byte b1) {
        // This is (A*256+B)/100*0.331, rounded to two decimals like decimalFormat. For example,
        // 1000 gives 10*0.331 = 3.31.
        float value = (float) ((HexUtils.toUnsignedInt(b0) * 256 + HexUtils.toUnsignedInt(b1)) * 0.01 * 0.331);
        // new BigDecimal(float) takes the exact binary value of the float, so HALF_EVEN rounding
        // starts from that value rather than from the short decimal.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public String calcFuelPer100km(byte b0, double fuelPerHr) {
        // Divides by the raw speed byte. For example 3.31 with speed 60 gives 5.516…, which
        // becomes "5.52". A speed byte of 0 makes the float division infinite, which the formatter
        // prints as the infinity sign.
        float value = (float) (fuelPerHr * 100 / HexUtils.toUnsignedInt(b0));
        return decimalFormat.format(value);
    }

    public String decodeTimesTen(byte b0, byte b1) {
        // Uses int arithmetic with a maximum of 65535*10 = 655350. For example 0x00,0x64 becomes
        // "1000.00".
        float value = ((HexUtils.toUnsignedInt(b0) * 256) + HexUtils.toUnsignedInt(b1)) * 10;
        return decimalFormat.format(value);
    }

    public String decodeFuelSystemStatus(byte b0) {
        int value = HexUtils.toUnsignedInt(b0);
        // Only exact single-bit values are named. Zero, or any byte with more than one bit set,
        // falls through to "--".
        String status;
        if (value == 0x01) {
            status = "OL";
        } else if (value == 0x02) {
            status = "CL";
        } else if (value == 0x04) {
            status = "OL-Drive";
        } else if (value == 0x08) {
            status = "OL-Fault";
        } else if (value == 0x10) {
            status = "CL-Fault";
        } else if (value == 0x20) {
            status = "OL B2";
        } else if (value == 0x40) {
            status = "OL -Drive B2";
        } else if (value == 0x80) {
            status = "OL -Fault B2";
        } else {
            status = "--";
        }
        return status;
    }

    public String decodeMilliVolt(byte b0, byte b1) {
        // Computes (A*256+B)/1000. For example 0x2E,0xE0 is 12000, which becomes "12.00".
        float value = (float) ((HexUtils.toUnsignedInt(b0) * 256 + HexUtils.toUnsignedInt(b1)) * 0.001);
        return decimalFormat.format(value);
    }

    public String decodeVoltageByte(byte b0) {
        // Each step is 0.005, so the range is 0 to 1.275. For example 0xC8 becomes "1.00".
        float value = (float) (HexUtils.toUnsignedInt(b0) * 0.005);
        return decimalFormat.format(value);
    }

    public String decodeTemperature(byte b0) {
        // Subtracts a 40-degree offset, giving -40 to 215. For example 0x7B becomes "83.00" and
        // 0x00 becomes "-40.00".
        int value = HexUtils.toUnsignedInt(b0) - 40;
        return decimalFormat.format(value);
    }

    public String decodePercentByte(byte b0) {
        // Uses floating division, unlike decodePercentWord. For example 0x80 becomes "50.20" and
        // 0xFF becomes "100.00".
        float value = (float) (HexUtils.toUnsignedInt(b0) * 100.0 / 255.0);
        return decimalFormat.format(value);
    }


    public String decodeMilStatus(byte b0) {
        // The high bit is the lamp; the low seven bits are the DTC count read by decodeLow7Bits.
        int value = b0 & 0x80;
        // Any byte with bit 7 set returns "ON" whatever its count bits hold; for example 0x83 is
        // "ON".
        String status = "OFF";
        if (value == 0x80) {
            status = "ON";
        }
        return status;
    }
}
