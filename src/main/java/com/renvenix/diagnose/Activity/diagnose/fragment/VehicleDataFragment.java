package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.VehicleDataAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.listener.DiagnoseDataListener;
import com.renvenix.diagnose.Activity.diagnose.model.VehicleData;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Shows the vehicle's identity, a car-name label and a live data-stream list. It also shows the
 * newest warning raised by the streamed values.
 */
public class VehicleDataFragment extends BaseDiagnoseFragment {

	private TextView vinText;
	private TextView makeText;
	private TextView yearText;
	private TextView serialNoText;
	private TextView carNameZhText;  //中文名称
	private TextView carNameEnText;  //英文名称
	private TextView questionText;
	private ImageView playSoundIcon;
	private VehicleDataAdapter adapter;

	private View rootView;
	private ListView listView;
	private CarIconManager iconHelper;
	private ArrayList<BasicJLDatastreamBean> dataList;
	private String dataType;
	private boolean keyPressed = false;



	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_vehicles_datastream, container, false);
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			dataList = (ArrayList<BasicJLDatastreamBean>) bundle.getSerializable("InputData");
			dataType = bundle.getString("DataType");

			// Warnings are computed before the views exist. updateWarningText runs after initViews
			// so they can be shown.
			warnings = mergeWarnings(prevWarnings,getWarningCodes(dataList));
        }
		// Registers this fragment so onDataUpdate receives later stream data.
		getDiagnoseSession().setDataListener((DiagnoseDataListener) this);
		initVehicleData();
		initViews();
		updateWarningText();

	}

	/**
	 * 初始化页面View
	 */
	private void initViews() {
		setTitle2(R.string.vehicle_data);
		vinText = (TextView)rootView.findViewById(R.id.tv_vehicle_vin_content);
		makeText = (TextView) rootView.findViewById(R.id.tv_vehicle_make_content);
		yearText = (TextView) rootView.findViewById(R.id.tv_vehicle_year_content);
		serialNoText = (TextView) rootView.findViewById(R.id.tv_vehicle_sn_content);
		carNameZhText = (TextView) rootView.findViewById(R.id.tv_car_name_zh);
		carNameEnText = (TextView) rootView.findViewById(R.id.tv_car_name_en);
		questionText = (TextView) rootView.findViewById(R.id.tv_show_question_text);
		playSoundIcon = (ImageView) rootView.findViewById(R.id.iv_play_question_sound);
		listView = (ListView) rootView.findViewById(R.id.lv_vehicle_data);

		DiagCarInfo carInfo = DiagnoseSession.getInstance().getDiagCarInfo();
		iconHelper = CarIconManager.getInstance(context);

		vinText.setText(carInfo.getVin());
		makeText.setText(carInfo.getCar_series());
		yearText.setText(carInfo.getYear());
		serialNoText.setText(carInfo.getSerialNo());
        CarIcon icon = iconHelper.getCarIcon(carInfo.getPackageId());
        // The Chinese name is used only when the UI language is Chinese and a Chinese name exists.
        // Otherwise the English label is shown.
        if (FormatUtils.isZhLanguage() && !StringUtils.isEmpty(icon.zhShowName)) {
			carNameZhText.setText(icon.zhShowName);
			carNameEnText.setVisibility(View.GONE);
			carNameZhText.setVisibility(View.VISIBLE);
		}else{
            carNameEnText.setVisibility(View.VISIBLE);
            carNameZhText.setVisibility(View.GONE);
            // Sizes are chosen from the upper-cased name. A name with "(" is split before it onto
            // two lines, e.g. "ABC (XYZ)" becomes "ABC " and "(XYZ)".
            String engName=icon.getName().toUpperCase(Locale.getDefault());
            if (engName.contains("(")){
                String first=engName.substring(0,engName.indexOf("("));
                String second=engName.substring(engName.indexOf("("),engName.length());
                String all=first+"\r\n"+second;
                carNameEnText.setText(all);
                // The longer half sets the size: over 11 chars gives 17, over 9 gives 19,
                // otherwise 20.
                if (first.length()>11||second.length()>11){
                    carNameEnText.setTextSize(17);
                }
                else{
                    if (first.length()>9||second.length()>9){
                        carNameEnText.setTextSize(19);
                    }else{
                        carNameEnText.setTextSize(20);
                    }
                }

            }else{
                if (engName.contains("-")||engName.contains("_")){
                    if (engName.length()>11){
                        carNameEnText.setTextSize(17);
                    }else{
                        if (engName.length()>9){
                            carNameEnText.setTextSize(19);
                        }else{
                            carNameEnText.setTextSize(22);
                        }
                    }
                }else{
                    // Names without "-", "_" or "(" get one more step. For example, 15 chars gives
                    // 16, 12 gives 17, 10 gives 19 and 9 gives 22.
                    if (engName.length()>14){
                        carNameEnText.setTextSize(16);
                    }else{
                        if (engName.length()>11){
                            carNameEnText.setTextSize(17);
                        }else{
                            if (engName.length()>9){
                                carNameEnText.setTextSize(19);
                            }else{
                                carNameEnText.setTextSize(22);
                            }
                        }
                    }
                }
            }
            // This sets the label text on every English-name path.
            carNameEnText.setText(icon.getName());
		}
		// vehicleDataList is a field, so it is already set up when this runs.
		adapter = new VehicleDataAdapter(dataList, vehicleDataList, context, dataType);
			listView.setAdapter(adapter);
	}


	/**
	 * 返回数据流
	 */
	@Override
	public void onDataUpdate(String data, ArrayList<BasicJLDatastreamBean> dataStreamList) {

		dataType = data;
		this.dataList = dataStreamList;

		// prevWarnings keeps every warning still active, and warnings gets only the ones raised by
		// this update. So a warning that stays active is not shown again as new.
		warnings=mergeWarnings(prevWarnings,getWarningCodes(dataList));
		updateWarningText();

		// Tells the device whether a key was pressed since the last update: 0 if pressed, 1 if
		// not. The flag is cleared so each press is reported only once.
		byte screenState = (byte) (keyPressed ? 0 : 1);
		keyPressed = false;

		getDiagnoseSession().sendCommand(
				"82",
				new byte[] {
						(byte) 0x00,
						(byte) 0x00,
						(byte) 0x01,
						screenState
				}
		);

		// The adapter gets the new list on every update.
		adapter.setDataStreamList(dataList);
		if(!getWarningCodes(dataList).isEmpty()){
			Log.d("wxt",""+getWarningCodes(dataList).toString());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		keyPressed = true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resuming always reports the no-key state, 1.
		getDiagnoseSession().sendCommand(
				"82",
				new byte[] {
						0x00,
						0x00,
						0x01,
						0x01
				}
		);
	}


	/**
	 * 车辆数据结果集
	 */
	private LinkedList<VehicleData> vehicleDataList = new LinkedList<VehicleData>();




	//包含所有预警的数据流
	ArrayList<Integer> prevWarnings = new ArrayList<Integer>();
	//本次新增的预警
	ArrayList<Integer> warnings=new ArrayList<Integer>();

	/**
	 * 获取显示在界面上的预警内容
	 */
	private String getWarningText(int warningCode, int type)
	{
		int ResId = 0;
		switch (warningCode) {
			case 0:
				if(type==1)ResId = R.string.vehicle_warning_speech_0;
				else ResId = R.string.vehicle_warning_text_0;
				break;
			case 1:
				if(type==1)ResId = R.string.vehicle_warning_speech_1;
				else ResId = R.string.vehicle_warning_text_1;
				break;
			case 2:
				if(type==1)ResId = R.string.vehicle_warning_speech_2;
				else ResId = R.string.vehicle_warning_text_2;
				break;
			case 3:
				if(type==1)ResId = R.string.vehicle_warning_speech_3;
				else ResId = R.string.vehicle_warning_text_3;
				break;
			case 4:
				if(type==1)ResId = R.string.vehicle_warning_speech_4;
				else ResId = R.string.vehicle_warning_text_4;
				break;
			case 5:
				if(type==1)ResId = R.string.vehicle_warning_speech_5;
				else ResId = R.string.vehicle_warning_text_5;
				break;
			case 6:
				if(type==1)ResId = R.string.vehicle_warning_speech_6;
				else ResId = R.string.vehicle_warning_text_6;
				break;
			case 7:
				if(type==1)ResId = R.string.vehicle_warning_speech_7;
				else ResId = R.string.vehicle_warning_text_7;
				break;
			case 8:
				if(type==1)ResId = R.string.vehicle_warning_speech_8;
				else ResId = R.string.vehicle_warning_text_8;
				break;
			case 9:
				if(type==1)ResId = R.string.vehicle_warning_speech_9;
				else ResId = R.string.vehicle_warning_text_9;
				break;
			case 10:
				if(type==1)ResId = R.string.vehicle_warning_speech_10;
				else ResId = R.string.vehicle_warning_text_10;
				break;
			case 11:
				if(type==1)ResId = R.string.vehicle_warning_speech_11;
				else ResId = R.string.vehicle_warning_text_11;
				break;
			default:
				return "";
		}
		return getString(ResId);
	}




	//更新预警显示
	private void updateWarningText()
	{

		if(!warnings.isEmpty()) {
			for (int i = 0; i < warnings.size(); i++) {
				// Skips until initViews has bound the views.
				if ((playSoundIcon == null) || (questionText == null))continue;
				playSoundIcon.setVisibility(View.VISIBLE);
				questionText.setVisibility(View.VISIBLE);
				questionText.setText(getWarningText(warnings.get(i), 2));
			}
		}
	}



	/*
	根据发生预警的数据流ID得到预警序号
	 */
	private
	ArrayList<Integer> getWarningCodes(ArrayList<BasicJLDatastreamBean> dataList)
	{
		ArrayList<Integer> warnings = new ArrayList<Integer>();

		Integer code;
		Boolean volWarning;
		Boolean cltWarning = false;
		Boolean iatWarning = false;
		for(BasicJLDatastreamBean bean : dataList) {
			volWarning = bean.isVolWarning();
			if(volWarning) {
				switch(bean.getDsID()) {
					case 6: code = 0; break;
					case 17: code = 1; break;
					case 38:
					case 39:
					case 40:
					case 41:
					case 42:
					// A continue here skips to the next bean, so the shared code is not added
					// twice.
					case 43: if(!warnings.contains(3)) {
						code = 3; break;
					} else continue;
					case 51:
					case 52:
					case 53:
					case 54:
					case 25:
					case 26:
					case 27: if(!warnings.contains(2)) {
						code = 2; break;
					} else continue;
					case 44: code = 4; break;
					case 77:
					case 78:
					case 94: if(!warnings.contains(5)) {
						code = 5; break;
					} else continue;
					case 95:
					case 96:
					case 97:
					case 98: if(!warnings.contains(6)) {
						code = 6; break;
					} else continue;
					case 131: code = 7; break;
					// Which code a 132 stream gets depends on both the intake and coolant flags
					// being set.
					case 132: if(iatWarning && cltWarning) {
						code = 8; break;
					} else {
						code = 9;
						break;
					}
					case 184:
					case 185:
					case 186:
					case 187:
					case 188:
					// Falls back to 11 when 10 does not apply. A continue skips the bean once the
					// chosen code is already present.
					case 189: if(iatWarning && cltWarning && !warnings.contains(10)) {
						code = 10; break;
					} else if(!warnings.contains(11)) {
						code = 11; break;
					} else continue;
					// IDs not listed here raise no warning, even when the flag is set.
					default: continue;
				}
				warnings.add(code);
			}
		}

		return warnings;
	}

	//合并两个预警数据流
	public
	ArrayList<Integer> mergeWarnings(ArrayList<Integer> warnings1, ArrayList<Integer> warnings2) {
		ArrayList<Integer> newWarnings = new ArrayList<Integer>();
		//如果警告2已经为空了，需要将警告1清空
		if(warnings2 == null || warnings2.size() == 0) {
			if(warnings1 != null && warnings1.size() != 0) {
				warnings1.clear();
			}
			return newWarnings;
		}

		if(warnings1.size() == 0) {
			for (int i = 0; i < warnings2.size(); i++) {
				warnings1.add(warnings2.get(i));
				newWarnings.add(warnings2.get(i));
			}
		} else {
			// Stale codes are collected before the add loop, so codes added in this call are never
			// treated as stale.
			ArrayList<Integer> warningsToRemove = new ArrayList<Integer>();
			for(int i=0; i<warnings1.size(); i++) {
				if(!warnings2.contains(warnings1.get(i)))
					warningsToRemove.add(warnings1.get(i));
			}
			for (int i = 0; i < warnings2.size(); i++) {
				if (!warnings1.contains(warnings2.get(i))) {
					warnings1.add(warnings2.get(i));
					newWarnings.add(warnings2.get(i));
				}
			}
			for(int i=0; i<warningsToRemove.size(); i++) {
				// The list holds Integer objects, so this removes by value, not by index.
				warnings1.remove(warningsToRemove.get(i));
			}

		}

		return newWarnings;
	}
}
