/*
 * On success, stores the item list under "data" with request code 60009 in the controller's
 * arguments, without starting a request itself. On error, sends a single 0xFF byte.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.os.Bundle;

import java.util.ArrayList;

class ListDataCallback implements DiagnoseActivity.ResultCallback {
    private final DialogActions owner;
    private final ArrayList items;

    ListDataCallback(DialogActions dialogActions, ArrayList s) {
        owner = dialogActions;
        items = s;
    }

    @Override
    public void onResult(Object o) {
        Bundle args = new Bundle();
        args.putSerializable("data", items);
        args.putInt("RequestCode", 60009);
        owner.diaActivity.controller.setArguments(args);
    }

    @Override
    public void onError(Object o) {
        owner.diaActivity.sendData("93",
                new byte[]{-1});
    }
}
