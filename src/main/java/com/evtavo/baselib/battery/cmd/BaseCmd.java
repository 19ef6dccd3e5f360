package com.evtavo.baselib.battery.cmd;

import com.evtavo.baselib.battery.api.TCBleAPI;
import com.evtavo.baselib.bean.BatteryResult;
import com.evtavo.baselib.ble.BleApi;

import app.printer.battery.BatteryTester;

/** The tester's commands under their first names: the frames and parsing of BatteryTester. */
public class BaseCmd extends BatteryTester {
    public interface OnBleDataChangeListener extends ResultListener {
    }

    public BaseCmd(BleApi api) {
        super((TCBleAPI) api);
    }

    public void setOnBleDataChangeListener(OnBleDataChangeListener listener) {
        setListener(listener);
    }

    /** A write (set standard / capacity) answered with success. */
    public boolean handleWriteResult(String data) {
        return isSuccessByTail(data);
    }

    /** A test result frame that reports success. */
    public boolean checkResponse(String data) {
        return isSuccessByHead(data);
    }

    public BatteryResult buildResult(String rated, String data) {
        return parseBatteryData(rated, data);
    }

    public boolean sendStandard(int standard, int value) {
        return setBatteryCapacity(standard, value);
    }

    /** Asks for the next voltage reading (answered as CMD_START_CCA). */
    public boolean nextCommand() {
        return sendCommand("".getBytes(), CMD_START_CCA);
    }

    /** Ripple in mV of a voltage spread in V. */
    public String calculateRipple(double spread) {
        return formatPower(spread);
    }
}
