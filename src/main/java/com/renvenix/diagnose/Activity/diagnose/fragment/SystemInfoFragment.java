/*
 * Reads a vehicle system information text file and shows it as a two-column table of labels and
 * values. After the activity is created, populateTable asks readInfoFile for the file's lines.
 * readInfoFile decodes the file as GB2312, skips blank lines, and keeps the text before the first
 * "+". populateTable then splits each kept line at ":" into a label cell and a value cell. The
 * back key is routed to onLeftClick instead of the default handling.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.x431.diag.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Module Function: 车辆系统信息文件解析展示
 */
public class SystemInfoFragment extends BaseDiagnoseFragment{
    
    private static final String dataFileName = "InfData.txt";
    private static final String dataDir = "df_data/";
    /**
     * The full path is the cache root directory, then the df_data/ folder, then the file name,
     * joined as plain strings.
     */
    public static final String dataFilePath = com.renvenix.framework.cache.Constants.ROOT_DIR + dataDir + dataFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout
                .layout_flow_chart_data_show, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // populateTable finds the table through the activity, so it runs here, after the
        // fragment's views have been created.
        populateTable();
    }
    
    public String getTitle() {
        return getString(R.string.report_car_sys_information);
    }


    private void populateTable() {
        Map<Integer, String> linesMap = readInfoFile(dataFilePath);
        // readInfoFile numbers its keys 0 to size-1 with no gaps, so get(i) below always finds a
        // line.
        int length = linesMap.size();
        TableLayout tableInfoShow = (TableLayout) getActivity().findViewById(R.id.main_area);
        // Clears any rows left from an earlier call, so filling the table again does not add
        // duplicate rows.
        tableInfoShow.removeAllViews();
        tableInfoShow.setStretchAllColumns(true);
        for (int i = 0; i < length; i++) {
            TableRow tableRow = new TableRow(context);
            String line = linesMap.get(i);
            // For "VIN:ABC:1" this gives ["VIN","ABC","1"], shown as "VIN:" and "ABC", and
            // anything after the second colon is dropped. For "abc:" the trailing empty part is
            // removed, which leaves ["abc"].
            String[] splStr = line.split(":");
            for (int j = 0; j < 2; j++) {
                TextView etxView = new TextView(context);
                etxView.setTextSize(26);
                // A line with no colon shows the whole line plus ":" as the label and an empty
                // value.
                etxView.setText(j == 0 ? splStr[j] + ":" : (splStr.length > j ? splStr[j] : ""));
                if (j == 0) {
                    etxView.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    etxView.setTextColor(context.getResources().getColor(R.color.white));
                }
                etxView.setBackgroundResource(R.drawable.table_flow_chart_bg);
                tableRow.addView(etxView);
            }
            tableInfoShow.addView(tableRow, new TableLayout.LayoutParams
                    (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLeftClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据文件地址获取文件内容
     * @param path 文件地址
     * @return 非空行（取"+"之前的部分）按行号存放的映射
     */
    public Map<Integer, String> readInfoFile(String path) {
        Map<Integer, String> linesMap = new HashMap<Integer, String>();
        try {
            FileInputStream inStream;
            File file = new File(path);
            // If the file is missing, a toast is shown and the empty map is returned, so the table
            // ends up with no rows.
            if (file.isFile() && file.exists()) {
                inStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(inStream, "GB2312");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line = null;
                int i = 0;
                while ((line = reader.readLine()) != null) {
                    // Blank lines do not use up an index, which keeps the keys contiguous.
                    if (!"".equals(line)) {
                        // Only the text before the first "+" is kept, so "ECU:V1+extra" becomes
                        // "ECU:V1".
                        String[] splStr = line.split("\\+");
                        linesMap.put(i, splStr[0]);
                        i++;
                    }
                }
                inputStreamReader.close();
                reader.close();
            } else {
                Toast.makeText(getActivity(), "can not find file", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linesMap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean shouldInterceptBack(){
        return true;
    }

}
