// Stand-in for a plug-in ELM327 OBD adapter ("OBDII") in the car of the vehicle file (Vehicle): a device, not
// rebuilt. It answers each command line as the adapter would over its serial link: AT commands their OK or
// identity (ATZ/ATI, ATDP, ATRV), mode 01 PIDs the encoded bytes of the file's values (0100 the PIDs the file
// gives), 03 the stored codes, 04 clears them, 09 02 the VIN; CAN 11-bit frames (7E8) once ATH1 turns headers
// on, the echo while ATE1 holds, and the ">" prompt after each reply.
package vehicle;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ElmAdapter {
    public static final String ADDRESS = "00:1D:A5:68:98:8B";
    public static final String NAME = "OBDII";
    private static final String IDENTITY = "ELM327 v1.5";

    private final Vehicle vehicle;
    private boolean echo = true;
    private boolean headers;

    private ElmAdapter(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /** The adapter plugged into the vehicle of the file; null without the setting. */
    public static ElmAdapter inVehicle() {
        Vehicle vehicle = Vehicle.get();
        return vehicle == null ? null : new ElmAdapter(vehicle);
    }

    /** The adapter as the phone's radio sees it. */
    public BluetoothDevice device() {
        return Vehicle.device(ADDRESS, NAME);
    }

    /** The adapter's whole reply to one command line (its echo, the answer, the prompt). */
    public synchronized String answer(String line) {
        String command = line.replace("\r", "").replace(" ", "").toUpperCase(Locale.US);
        String body = command.startsWith("AT") ? at(command) : obd(command);
        return (echo ? line.replace("\r", "") + "\r" : "") + body + "\r\r>";
    }

    private String at(String command) {
        switch (command) {
            case "ATZ":
                echo = true;
                headers = false;
                return "\r\r" + IDENTITY;
            case "ATI":
                return IDENTITY;
            case "ATE0":
            case "ATE1":
                echo = command.endsWith("1");
                return "OK";
            case "ATH0":
            case "ATH1":
                headers = command.endsWith("1");
                return "OK";
            case "ATDP":
                return "AUTO, ISO 15765-4 (CAN 11/500)";
            case "ATRV":
                Double volts = vehicle.number("battery.voltage");
                return volts == null ? "?" : String.format(Locale.US, "%.1fV", volts);
            default:
                return "OK";
        }
    }

    private String obd(String command) {
        List<Integer> payload = new ArrayList<>();
        if (command.equals("03")) {
            List<String> codes = vehicle.storedCodes();
            payload.add(0x43);
            payload.add(codes.size());
            for (String code : codes) {
                int bytes = Vehicle.codeBytes(code);
                payload.add(bytes >> 8);
                payload.add(bytes & 0xFF);
            }
        } else if (command.equals("04")) {
            vehicle.clearCodes();
            payload.add(0x44);
        } else if (command.equals("0902")) {
            payload.add(0x49);
            payload.add(0x02);
            payload.add(0x01);
            for (char c : vehicle.text("vin").toCharArray()) {
                payload.add((int) c);
            }
        } else if (command.length() == 4 && command.startsWith("01")) {
            int pid = Integer.parseInt(command.substring(2), 16);
            int[] bytes = pid == 0 ? supported() : encode(vehicle, pid);
            if (bytes == null) {
                return "NO DATA";
            }
            payload.add(0x41);
            payload.add(pid);
            for (int b : bytes) {
                payload.add(b);
            }
        } else {
            return "?";
        }
        return frames(payload);
    }

    /** 0100: bit 31 - (pid - 1) set for each PID 01..1F that the file gives. */
    private int[] supported() {
        long bits = 0;
        for (int pid = 1; pid < 0x20; pid++) {
            if (encode(vehicle, pid) != null) {
                bits |= 1L << (32 - pid);
            }
        }
        return new int[]{(int) (bits >> 24) & 0xFF, (int) (bits >> 16) & 0xFF, (int) (bits >> 8) & 0xFF, (int) bits & 0xFF};
    }

    /** The reply as the adapter prints it: with headers, one ISO-TP frame a line (single, or first + consecutive). */
    private String frames(List<Integer> payload) {
        if (!headers) {
            return hex(payload);
        }
        if (payload.size() <= 7) {
            return "7E8 " + hex(List.of(payload.size())) + " " + hex(payload);
        }
        StringBuilder out = new StringBuilder("7E8 10 ").append(hex(List.of(payload.size())))
                .append(' ').append(hex(payload.subList(0, 6)));
        int index = 1;
        for (int i = 6; i < payload.size(); i += 7, index++) {
            out.append("\r7E8 ").append(hex(List.of(0x20 | (index & 0x0F)))).append(' ')
                    .append(hex(payload.subList(i, Math.min(i + 7, payload.size()))));
        }
        return out.toString();
    }

    private static String hex(List<Integer> bytes) {
        StringBuilder out = new StringBuilder();
        for (int b : bytes) {
            out.append(out.length() > 0 ? " " : "").append(String.format("%02X", b & 0xFF));
        }
        return out.toString();
    }

    /**
     * A mode 01 PID's data bytes (SAE J1979) from the file's values, or null when the file does not give it:
     * 01 MIL and code count, 04 load, 05 coolant, 0C engine speed, 0D vehicle speed, 10 air flow, 11 throttle,
     * 1F run time, 42 battery voltage, 43 absolute load.
     */
    static int[] encode(Vehicle vehicle, int pid) {
        if (pid == 0x01) {
            return new int[]{(vehicle.milOn() ? 0x80 : 0) | Math.min(vehicle.storedCodes().size(), 0x7F), 0, 0, 0};
        }
        String key;
        double scale;
        int offset = 0;
        int size = 1;
        switch (pid) {
            case 0x04: key = "load"; scale = 2.55; break;
            case 0x05: key = "coolant.temperature"; scale = 1; offset = 40; break;
            case 0x0C: key = "engine.speed"; scale = 4; size = 2; break;
            case 0x0D: key = "vehicle.speed"; scale = 1; break;
            case 0x10: key = "air.flow"; scale = 100; size = 2; break;
            case 0x11: key = "throttle"; scale = 2.55; break;
            case 0x1F: key = "run.time"; scale = 1; size = 2; break;
            case 0x42: key = "battery.voltage"; scale = 1000; size = 2; break;
            case 0x43: key = "load"; scale = 2.55; size = 2; break;
            default: return null;
        }
        Double value = vehicle.number(key);
        if (value == null) {
            return null;
        }
        long raw = Math.max(0, Math.min(size == 1 ? 0xFF : 0xFFFF, Math.round(value * scale) + offset));
        return size == 1 ? new int[]{(int) raw} : new int[]{(int) (raw >> 8), (int) (raw & 0xFF)};
    }
}
