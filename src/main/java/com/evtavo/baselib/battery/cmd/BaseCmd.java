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

    /** Asks for the next voltage reading (answered as CMD_START_CCA). */
    public boolean nextCommand() {
        return sendCommand("".getBytes(), CMD_START_CCA);
    }
}
