/*
 * Reads a recorded black box data set from the vehicle link and saves it. When the device is
 * connected, a button click submits collectBlackboxData to a background scheduler. That worker
 * reads frames one by one, reports progress through UploadHandler to the thread that created the
 * fragment, and fills the shared AppConfig fields cachedStringB and dsBeanLists. On success it
 * stores one database record, posts event type 64 with result true and opens the data stream
 * selection screen. Every other path posts event type 64 with result false.
 */
package com.renvenix.diagnose.activity.blackbox.upload;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamSelectActivity;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;

import com.renvenix.framework.cache.PreferenceHelper;
import app.config2.AppConfig;
import com.renvenix.diagnose.module.dao.BlackBoxDataManager;
import app.diag.datastream.AppInitializer;
import app.diag.datastream.BluetoothProtocol;
import app.diag.datastream.DiagConnectManager;
import app.diag.datastream.TaskScheduler;
import app.diag.datastream.VehicleCommands;
import app.core.link.ConnectionManager;
import physics.link.BaseConnection;
import app.core.link.data.AnalysisData;
import com.renvenix.physics.utils.HexUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BlackboxUploadFragment extends TSFragment {
	@BindView(R.id.btn_upload_retrieve) public Button btn_upload_retrieve;
	@BindView(R.id.upload_Progressbar)
	public TCarProgressBar system_Progressbar;
	/**
	 * Created along with the fragment, so handleMessage runs on the looper of the thread that
	 * built it; the worker touches views only through these messages.
	 */
	private UploadHandler handler =new UploadHandler(this);
	public static class UploadHandler extends Handler {
		/**
		 * Weak, so queued messages do not keep a closed fragment alive; messages that arrive after
		 * it is collected are dropped.
		 */
		private final WeakReference<BlackboxUploadFragment> activityRef;

		public UploadHandler(BlackboxUploadFragment activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			BlackboxUploadFragment activity = activityRef.get();
			if (activity != null) {
				activity.handleUploadMessage(msg);
			}
		}
	}
	/**
	 * Entry point for the background task that onClick submits.
	 */
	private void runUploadTask(){
		collectBlackboxData();
	}
	public static BlackboxUploadFragment newInstance(Bundle bundle){
		BlackboxUploadFragment fragment = new BlackboxUploadFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public String setCenterTitle() {
		return getString(com.fenrerix.video.R.string.black_box_upload_title);
	}

	@Override
	public void setPresenter(Object presenter) {

	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public int getBodyLayoutId() {
		return R.layout.fragment_blackbox_upload;
	}
	/**
	 * what 0 hides the retrieve button once a valid header is read. what 1 carries a float
	 * percentage that is truncated, so 66.67 shows as 66. Views are null-checked because unbind
	 * clears them when the view is gone.
	 */
	private void handleUploadMessage(Message msg) {
		switch (msg.what) {
			case 0:
				if(btn_upload_retrieve!=null){
					btn_upload_retrieve.setVisibility(View.GONE);
				}
				break;
			case 1:
				float progress = (float) msg.obj;
				if(system_Progressbar!=null){
					system_Progressbar.setProgress((int) progress);
				}
				break;
		}
	}
	/**
	 * The event is always flagged successful, so listeners must read the boolean under "result" in
	 * the bundle for the real outcome.
	 */
	private void postEvent(int eventType,Bundle bundle){
		MLog.e("kpz", "black box upload 将事件发送给监听者:"+eventType+",result:"+bundle.get("result"));
		CommonEvent event =new CommonEvent();
		event.setEventType(eventType);
		event.setSuccessful(true);
		event.setData(bundle);
		EventBus.getDefault().post(event);
	}
	/**
	 * Needs a connection from ConnectionManager. The first response must pass isRecordStart, and
	 * its parsed header must have more than seven fields; otherwise nothing more is read and
	 * failure is posted.
	 */
	private void collectBlackboxData(){
		BaseConnection connection= ConnectionManager.getInstance().getConnection();
		StringBuilder builder=new StringBuilder();
		// Cleared up front so a failed run leaves no hex text from an earlier upload.
		AppConfig.cachedStringB="";
		AnalysisData result=VehicleCommands.readModeResponse(connection,"03");
		if(result!=null&& BluetoothProtocol.getInstance().isRecordStart(result)) {
			// The hex of every frame, minus its first byte, is accumulated, starting with the
			// header frame itself.
			builder.append(HexUtils.toHexString( BluetoothProtocol.getInstance()
					.dropFirstByte(result.getData())));
			String[] BlackboxHead=BluetoothProtocol.getInstance()
					.analyzeRecordHeader(result);
			MLog.e("kpz","BlackboxHead.length:"+BlackboxHead.length);
			if(BlackboxHead.length>7){
				handler.sendEmptyMessage(0);
				// Header fields used: index 6 goes to the parser as dataFrameMap, index 2 is the
				// data length, index 4 is the VIN and index 7 holds the flag bytes.
				int dataFrameMap = HexUtils.hexToInt(BlackboxHead[6]);
				int DatapackageLenght =HexUtils.hexToInt(BlackboxHead[2]);
				byte[] bytes3 = HexUtils.hexToBytes(BlackboxHead[7]);
				String vin = BlackboxHead[4];
				// flag bits of the header's eighth field
				boolean has0x13 = (bytes3[2] & 0x20)>>5 ==1;
				// has0x13 is bit 5 of flag byte 2 and has0x1d is bit 3 of flag byte 3, so field 7
				// must decode to at least four bytes. For example, a flag byte 2 of 0x20 sets
				// has0x13, and 0x1F leaves it false.
				boolean has0x1d = (bytes3[3] & 0b00001000)>>3 ==1;
				MLog.e("kpz","记录头显示 数据包长度:"+DatapackageLenght+",支持数据流pid个数:"+dataFrameMap+",has0x13:"+has0x13+",has0x1d:"+has0x1d+",VIN:"+vin);
				// A zero length skips reading and falls through to the failure event.
				if(DatapackageLenght!=0){
					// One read per 4096 units of length, plus two; for a length of 10000 that is
					// 10000/4096 = 2, so at most 4 reads.
					int loopNum=DatapackageLenght/4096+2;
					MLog.e("kpz","需要循环获取内容次数:"+loopNum);
					// The shared list is reused across runs and emptied here, so groups from an
					// earlier upload never mix in.
					if(AppConfig.dsBeanLists ==null){
						AppConfig.dsBeanLists =new ArrayList<List<DsBean>>();
					}else{
						AppConfig.dsBeanLists.clear();
					}
					for(int j=0;j<loopNum;j++){
						   // Progress is sent before each read; with 4 reads it reports 25, 50, 75
						   // and 100.
						   float progress=100.0f*(j+1)/loopNum;
						MLog.e("kpz","progress:"+progress);
						Message msg=new Message();
						msg.what=1;
						msg.obj=progress;
						handler.sendMessage(msg);
							// A null response skips this pass without ending the loop, and it
							// still counts toward loopNum.
							AnalysisData analysisData=VehicleCommands.readModeResponse(connection,"03");
							if(analysisData!=null){
								builder.append(HexUtils.toHexString( BluetoothProtocol.getInstance()
										.dropFirstByte(analysisData
												.getData())));
								// The end frame is appended to the hex text but never parsed, and
								// it stops the loop early.
								if(BluetoothProtocol.getInstance().isRecordEnd(analysisData)){
									MLog.e("kpz","检测到结束符:"+j);
									break;
								}

								// A parse failure in one frame is logged and skipped so later
								// frames still load; the loop index j is passed to the parser with
								// each frame.
								try {
									if(AppInitializer.getAppContext() !=null){
										List<List<DsBean>> dsBeanLists = BluetoothProtocol.getInstance().parseBlackBoxPacketsWithTime(analysisData, AppInitializer.getAppContext(), dataFrameMap, has0x13, has0x1d, j);
										MLog.e("kpz","每包数据包含"+dsBeanLists.size()+"组数据");
										AppConfig.dsBeanLists.addAll(dsBeanLists);
									}

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
					}
					// Success needs at least one parsed group; if no frame yields a group, control
					// falls through to the failure event.
					if(AppConfig.dsBeanLists.size()>0){
						AppConfig.cachedStringB = builder.toString();
						// A zero shared timestamp is loaded from the start_blackbox_time
						// preference, defaulting to 0, and becomes the record's time key.
						if(AppConfig.lastUpdateTime==0){
							AppConfig.lastUpdateTime=PreferenceHelper.getInstance(AppInitializer.getAppContext()).getLong("start_blackbox_time",0);
						}
						try {
							MLog.e("kpz","开始保存数据至数据库");
							BlackBoxDataBean bean=new BlackBoxDataBean();
							bean.setDsLists(AppConfig.dsBeanLists);
							bean.setData(builder.toString());
							bean.setVin(vin);
							bean.setExpend1(String.valueOf(AppApplication.getMyUserId()));
							bean.setTime(AppConfig.lastUpdateTime+"");
							PreferenceHelper.getInstance(AppInitializer.getAppContext()).putString("blackbox_current_status","0");
							boolean isSame=true;
							// Without an app context nothing is queried or inserted, yet the
							// success event and screen change below still happen.
							if(AppInitializer.getAppContext()!=null){
								// store the record only if none with the same time exists yet
								for (BlackBoxDataBean dataBean : BlackBoxDataManager.getInstance(AppInitializer.getAppContext()).queryFrom(null)) {
									if(dataBean.getTime().equals(AppConfig.lastUpdateTime+"")){
										isSame=false;
										break;
									}
								}

								if(isSame){
									BlackBoxDataManager.getInstance(AppInitializer.getAppContext()).insert(bean);
								}
								MLog.e("kpz","数据保存到数据库");
							}
						} catch (Exception e) {
							e.printStackTrace();
							MLog.e("kpz","保存数据库失败:"+e.toString());
						}
						Bundle bundle =new Bundle();
						bundle.putBoolean("result",true);
						postEvent(64,bundle);
						// getActivity is null once the fragment is detached; in that case only the
						// event is posted.
						if(getActivity()!=null){
							getActivity().startActivity(new Intent(getActivity(),BlackBoxDatastreamSelectActivity.class));
							getActivity().finish();
						}
						// Returning here keeps the failure event below from also being posted.
						return;
					}
				}

			}
		}

		Bundle bundle =new Bundle();
		bundle.putBoolean("result",false);
		postEvent(64,bundle);
	}
	@OnClick({R.id.btn_upload_retrieve})
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_upload_retrieve) {
			// When not connected, no upload starts; the call only hands the "blackbox" type to
			// DiagConnectManager.
			if(DiagnoseConstants.driviceConnStatus) {
				system_Progressbar.setVisibility(View.VISIBLE);
				// Submitted under this class's name so the vehicle reads run off the click thread.
				TaskScheduler.getInstance(getClass().getName()).submit(()->runUploadTask());
			}else {
				DiagConnectManager.getInstance(getActivity()).setDiagType("blackbox");
			}
		}
	}
};
