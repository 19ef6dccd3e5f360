/*
 * Turns a list of query fields into a condition string when the host reports success. It passes
 * that string, with the database and table names, to the host activity under request code 60003.
 * The host activity is reached through the listener's business object. On error the only action is
 * sending command 93 with one 0xff byte.
 */
package app.diagnose.manager;

import android.os.Bundle;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean;

import java.util.ArrayList;

public class ConditionQueryCallback implements DiagnoseActivity.ResultCallback {
    private final DiagnoseDataListener dataListener;
    private final ArrayList listData;
    private final String dbName;
    private final String tabName;

    public ConditionQueryCallback(DiagnoseDataListener dataListener, ArrayList listData, String dbName, String tabName) {
        this.dataListener =dataListener;
        this.listData = listData;
        this.dbName = dbName;
        this.tabName = tabName;
    }

    @Override
    public void onSuccess2(Object result) {
        // Builds {title:value,...} with every '=' stripped from the values. For example, items (A,
        // =1) and (B, 2) give {A:1,B:2}, and an empty list gives {}. Each element must be a
        // BasicQueryWebSiteBean with a non-null value.
        StringBuilder condition = new StringBuilder("{");
        for (int i = 0; i < listData.size(); i++) {
            if (i != 0) {
                condition.append(",");
            }
            condition.append(((BasicQueryWebSiteBean) listData.get(i))
                    .getTitle());
            condition.append(":");
            condition.append(((BasicQueryWebSiteBean) listData.get(i)).getValue()
                    .replace("=", ""));
        }
        condition.append("}");

        Bundle extras = new Bundle();
        extras.putInt("RequestCode",
                60003);
        extras.putString("db_name", dbName);
        extras.putString("tab_name", tabName);
        extras.putString("condition", condition.toString());
        DiagnoseActivity activity = dataListener.business.getHostActivity();
        activity.dispatchBundle(extras);
        activity.startRequest(60003);
        dataListener.business.startActivityForRequest(60003);
    }

    @Override
    public void onError(Object result) {
        dataListener.business.sendCommand("93", new byte[]{(byte) 0xff});
    }
}
