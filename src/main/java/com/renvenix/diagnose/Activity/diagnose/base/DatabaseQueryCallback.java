/*
 * When the result arrives, turns the title/value beans into a brace-wrapped condition string. It
 * hands that string, with the database and table names, to the controller under request code
 * 60003, then requests the page for the same code. An error instead sends a single 0xFF byte.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.os.Bundle;

import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean;

import java.util.ArrayList;

class DatabaseQueryCallback implements DiagnoseActivity.ResultCallback {
    private final DialogActions owner;
    private final ArrayList items;
    private final String dbName;
    private final String tableName;

    DatabaseQueryCallback(DialogActions dialogActions, ArrayList s, String databaseName, String version) {
        owner = dialogActions;
        items = s;
        dbName = databaseName;
        tableName = version;
    }

    @Override
    public void onResult(Object o) {
        // For titles Model and Door with values "=X1" and "5", the result is {Model:X1,Door:5}; an
        // empty list gives {}.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (int i = 0; i < items.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(((BasicQueryWebSiteBean) items.get(i)).getTitle());
            sb.append(":");
            sb.append(((BasicQueryWebSiteBean) items.get(i)).getValue().replace("=",""));
        }
        sb.append("}");

        Bundle args = new Bundle();
        args.putInt("RequestCode", 60003);
        args.putString("db_name", dbName);
        args.putString("tab_name", tableName);
        args.putString("condition", sb.toString());
        // Arguments are set before the request and page calls that follow.
        owner.diaActivity.controller.setArguments(args);
        owner.diaActivity.controller.request(60003);
        owner.diaActivity.requestPage(60003);

    }

    @Override
    public void onError(Object o) {
        owner.diaActivity.sendData("93",
                new byte[]{-1});
    }
}
