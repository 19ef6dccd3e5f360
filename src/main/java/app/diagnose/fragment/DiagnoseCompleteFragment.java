/*
 * Reads a GB2312-encoded text file at a fixed path under the app root and shows each non-empty
 * line as a two-column "label: value" row in a table. readInfoFile returns the lines keyed 0 to
 * n-1 in file order, and initView walks those keys in order to build the rows. Back is routed to
 * onBackClick.
 */
package app.diagnose.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.renvenix.x431.diag.R;

import app.config2.PathUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

//report
public class DiagnoseCompleteFragment extends BaseDiagnoseFragment2 {
	private static final String DATA_DIR = "df_data/";
	private static final String INF_DATA_FILE_NAME = "InfData.txt";

	/**
	 * Built once when the class loads, as the root path followed by "df_data/InfData.txt".
	 */
	public static final String INF_DATA_PATH = PathUtils.getRootPath() + DATA_DIR  + INF_DATA_FILE_NAME;
	
	
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_flow_chart_data_show, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public String getFragmentTitle() {
		return getString(R.string.report_car_sys_information);
	}
	
	public boolean shouldShowHeader() {
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	private void initView() {
		// If the file is missing, a toast is shown and the map is empty, so the table is cleared
		// and left without rows.
		Map<Integer,String> resultMap = readInfoFile(INF_DATA_PATH);
		int len = resultMap.size();
		TableLayout tlMain = (TableLayout)getActivity().findViewById(R.id.main_area);
		tlMain.removeAllViews();
		tlMain.setStretchAllColumns(true);
		// The keys are consecutive from 0, so get(i) returns a line for every i below the map
		// size.
		for(int i = 0; i < len; i++) {
			TableRow tRow = new TableRow(context);
			// Each line should have a ':'; a line without one leaves tvInfo with one element, and
			// its value cell is left empty. Any text after a second ':' is dropped.
			String[]	tvInfo = resultMap.get(i).split(":");
			int tdLen = 2;//只添加两个TextView
			for(int j = 0; j < tdLen; j++) {
				TextView tv = new TextView(context);
				tv.setTextSize(26);
				if(j == 0) {
					tv.setTextColor(context.getResources().getColor(R.color.black));
					// The split removes the ':', so it is added back to the label cell.
					tv.setText(tvInfo[j] + ":");
				} else {
					tv.setTextColor(context.getResources().getColor(R.color.white));
					tv.setText(j < tvInfo.length ? tvInfo[j] : "");
				}
				tv.setBackgroundResource(R.drawable.table_flow_chart_bg);
				tRow.addView(tv);
			}
			TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT , 1.0f);
			tlMain.addView(tRow, layoutParams);
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			onBackClick();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	public Map<Integer,String> readInfoFile(String path) {
		Map<Integer,String> resultMap = new HashMap<Integer,String>();
		try {
			File file = new File(path);
			// isFile is false for a missing path, so the exists check adds nothing.
			if(file.isFile() && file.exists()) {
				InputStreamReader streamReader = null;
				BufferedReader bufferReader = null;
				streamReader = new InputStreamReader(new FileInputStream(file), "GB2312");
				bufferReader = new BufferedReader(streamReader);
				String lineTxt = null;
				int num = 0;
				// Empty lines are skipped without using up a number. For example, the lines
				// "VIN:123+x", "" and "Year:2010" give {0:"VIN:123", 1:"Year:2010"}.
				while((lineTxt = bufferReader.readLine()) != null) {
					if(!"".equals(lineTxt)) {
						// The '+' is escaped because split takes a regex; only the text before the
						// first '+' is kept.
						String[] temps = lineTxt.split("\\+");
						lineTxt = temps[0];
						resultMap.put(num, lineTxt);
						num++;
					}
				}
				streamReader.close();
				bufferReader.close();
			} else {
				Toast.makeText(getActivity(), "can not find file", Toast.LENGTH_SHORT).show();
			}
			
		} catch (Exception e) {
			// Any read or decoding error is only printed, and the lines read so far are still
			// returned.
			e.printStackTrace();
		}
		return resultMap;
	}
}
