/*
 * Reads recorded black-box data from a connected device, splits it into time-contiguous segments,
 * stores each segment, then opens the data stream selection screen. A click on the retrieve
 * button, or the Bluetooth connect-success broadcast caught by connectReceiver, starts
 * checkDeviceReady on a TaskScheduler worker. checkDeviceReady queries the module state, may
 * switch mode, and then calls readBlackBoxData. The worker posts progress through progressHandler
 * instead of touching views itself. Parsed groups go into the shared static AppConfig.dsBeanLists
 * and the raw hex into AppConfig.cachedStringB. The receiver is registered in initData and
 * unregistered in onDestroy.
 */
package com.renvenix.diagnose.activity.blackbox.segmentationsync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.evratix.common.utils.MLog;

import app.config2.AppConfig;
import com.renvenix.diagnose.module.dao.BlackBoxDataManager;
import com.renvenix.diagnose.utils.BluetoothLauncher;
import app.diag.datastream.VehicleCommands;
import app.diag.datastream.TaskScheduler;
import app.diag.datastream.BluetoothProtocol;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import app.core.link.data.AnalysisData;
import com.renvenix.physics.utils.HexUtils;
import physics.link.BaseConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * 触发回传
 */
public class SegmentationsSyncFragment extends TSFragment {
    @BindView(R.id.btn_upload_retrieve)
    public Button btn_upload_retrieve;
    @BindView(R.id.upload_Progressbar)
    public TCarProgressBar system_Progressbar;
    /**
     * Segments built by the last save in readBlackBoxData; the list is created on first use and
     * cleared at the start of each later save.
     */
    private List<List<List<DsBean>>> segmentLists;
    /**
     * Receives messages from the worker thread: what 0 hides the retrieve button when a download
     * starts, and what 1 carries a Float percentage in obj.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //获取开始
                    btn_upload_retrieve.setVisibility(View.GONE);
                    break;
                case 1:
                    float progress = (float) msg.obj;
                    // The Float is unboxed and then truncated, so 33.33 shows as 33.
                    system_Progressbar.setProgress((int) progress);
                    break;
            }
        }
    };
    /**
     * Resumes the flow after the Bluetooth screen reports success: it sets the shared connection
     * flag, shows the progress bar and runs the device check off the main thread.
     */
    private final BroadcastReceiver connectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            MLog.e("ykw", "action====" + action);
            if (action != null && action.equals("device_bluetooth_connect_success")) {
                MLog.e("ykw", "蓝牙连接成功====");
                DiagnoseConstants.driviceConnStatus = true;
                system_Progressbar.setVisibility(View.VISIBLE);
                TaskScheduler.getInstance(getClass().getName()).submit(()->{checkDevice();});
            }
        }
        // Delegates to the enclosing fragment so the lambda above can reach checkDeviceReady from
        // inside the receiver's anonymous class.
        private void checkDevice(){
            SegmentationsSyncFragment.this.checkDeviceReady();
        }
    };

    /**
     * Entry point for the button path; it does the same work as the receiver path.
     */
    private void prepareRetrieve() {
        checkDeviceReady();
    }

    public static SegmentationsSyncFragment newInstance(Bundle bundle) {
        SegmentationsSyncFragment segmentationsSyncFragment = new SegmentationsSyncFragment();
        segmentationsSyncFragment.setArguments(bundle);
        return segmentationsSyncFragment;
    }

    @Override
    public void setPresenter(Object presenter) {

    }
    /**
     * 准备开始
     */

    private void checkDeviceReady() {
        // Reads the module state with argument "00" and goes on only if the reply has at least two
        // fields and the second is "00". If the first field is already "05", it reads at once;
        // otherwise it requests mode "05" and reads only if that reply's second field is also
        // "00". Any other reply ends the method with no further action.
        BaseConnection iPhysics = ConnectionManager.getInstance().getConnection();
        //黑盒子模块状态
        String[] header = VehicleCommands.readModeData(iPhysics, "00");
        if (header != null) {
            if (header.length > 1) {
                if (header[1].equals("00")) {
                    if (!header[0].equals("05")) {
                        header = VehicleCommands.readModeData(iPhysics, "05");
                        if (header != null) {
                            if (header.length > 1) {
                                if (header[1].equals("00")) {
                                    try {
                                        // The two-second wait separates the mode request from the
                                        // first read.
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    readBlackBoxData(iPhysics);
                                }
                            }
                        }
                    } else {
                        readBlackBoxData(iPhysics);
                    }
                }
            }
        }
    }

    private void registerConnectReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("device_bluetooth_connect_success");
        // Registers on the host activity, so onDestroy must also unregister through getActivity().
        getActivity().registerReceiver(connectReceiver, intentFilter);
    }

    /**
     * 读取数据
     */

    private void readBlackBoxData(BaseConnection iPhysics) {
        // The info read with "02" must return at least two fields with a second field of "00";
        // otherwise nothing is read.
        String[] header = VehicleCommands.readModeInfo(iPhysics, "02");
        if (header != null && header.length > 1 && header[1].equals("00")) {
            StringBuilder sBuilder = new StringBuilder();
            // Cleared before reading so that a run which stops early leaves no hex from an earlier
            // download.
            AppConfig.cachedStringB = "";
            //Frame to start black box data transmission
            AnalysisData blackBoxHead = VehicleCommands.readModeResponse(iPhysics, "03");
            //准备数据传输
            if (blackBoxHead != null && BluetoothProtocol.getInstance().isRecordStart(blackBoxHead)) {
                // The header frame's data, minus its first byte, starts the hex dump; every later
                // frame is appended the same way.
                sBuilder.append(HexUtils.toHexString(BluetoothProtocol.getInstance().dropFirstByte(blackBoxHead.getData())));

                // The header fields used below are index 2 for the packet count, 4 for the VIN, 6
                // for the PID count and 7 for the feature bytes as hex, so at least eight fields
                // are required.
                String[] BlackboxHead = BluetoothProtocol.getInstance().analyzeRecordHeader(blackBoxHead);
                MLog.e("ykw", "BlackboxHead.length:" + BlackboxHead.length);

                if (BlackboxHead.length > 7) {
                    // The retrieve button is hidden only once a usable header has arrived.
                    progressHandler.sendEmptyMessage(0);
                    int pidNumber = HexUtils.hexToInt(BlackboxHead[6]);
                    int packetNumber = HexUtils.hexToInt(BlackboxHead[2]);

                    byte[] features = HexUtils.hexToBytes(BlackboxHead[7]);
                    String vin = BlackboxHead[4];
                    boolean has_0x13_serial = false;
                    boolean has_0x1D_time = false;
                    //feature byte 2, bit 5: 0x13 serial number supported
                    if ((features[2] & 0x20) >> 5 == 1) {
                        has_0x13_serial = true;
                    } else {
                        has_0x13_serial = false;
                    }
                    //feature byte 3, bit 3: service 0x1D current time supported
                    if (((features[3] & 0x08) >> 3) == 1) {
                        has_0x1D_time = true;
                    } else {
                        has_0x1D_time = false;
                    }
                    MLog.e("ykw", "记录头显示 数据包长度:" + packetNumber + ",支持数据流pid个数:" + pidNumber + ",has0x13:" + has_0x13_serial + ",has0x1d:" + has_0x1D_time + ",VIN:" + vin);

                    // A zero packet count ends the run without reading frames or leaving the
                    // screen.
                    if (packetNumber != 0) {
                        // Reads enough frames for the count plus two more unless an end frame
                        // stops the loop early. For example, packetNumber 10000 gives 10000 / 4096
                        // = 2, plus 2, so 4 reads.
                        int cycles = packetNumber / 4096 + 2;
                        MLog.e("ykw", "需要循环获取内容次数:" + cycles);
                        // The shared list is reused across runs, so old groups are dropped first.
                        if (AppConfig.dsBeanLists == null) {
                            AppConfig.dsBeanLists = new ArrayList<>();
                        } else {
                            AppConfig.dsBeanLists.clear();
                        }
                        for (int i = 0; i < cycles; i++) {

                            // Progress is reported before each read: with 4 cycles it steps
                            // through 25, 50, 75 and 100.
                            float progress = ((i + 1) * 100.0f / cycles);
                            MLog.e("ykw", "progress:" + progress);

                            Message message = new Message();
                            message.what = 1;
                            message.obj = progress;
                            progressHandler.sendMessage(message);

                            // A null frame is skipped but still uses up one of the cycles.
                            AnalysisData recordContent = VehicleCommands.readModeResponse(iPhysics, "03");
                            if (recordContent != null) {
                                sBuilder.append(HexUtils.toHexString(BluetoothProtocol.getInstance().dropFirstByte(recordContent.getData())));
                                //记录回传结束符
                                if (BluetoothProtocol.getInstance().isRecordEnd(recordContent)) {
                                    // The end frame's hex has already been appended, but the frame
                                    // is not parsed into groups.
                                    MLog.e("ykw", "检测到结束符:" + i);
                                    break;
                                }
                                // A frame that fails to parse is logged and skipped, while its hex
                                // stays in the dump. The parser receives the frame index i along
                                // with the PID count and feature flags.
                                try {
                                    //组package
                                    List<List<DsBean>> contentList = BluetoothProtocol.getInstance().parseBlackBoxPackets(recordContent, getActivity(), pidNumber, has_0x13_serial, has_0x1D_time, i);
                                    MLog.e("ykw", "每包数据包含" + contentList.size() + "组数据");
                                    AppConfig.dsBeanLists.addAll(contentList);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        MLog.e("ykw", "----------------->Constants.blackboxListDsBeans:" + AppConfig.dsBeanLists.size());
                        // Saving and navigation happen only if at least one group was parsed;
                        // otherwise the screen stays open.
                        if (AppConfig.dsBeanLists.size() > 0) {
                            //同时记录一个缓存数据
                            AppConfig.cachedStringB = sBuilder.toString();
                            // Loaded from preferences only while the shared value is still 0; the
                            // same value is stamped on every segment saved below.
                            if (AppConfig.lastUpdateTime == 0) {
                                AppConfig.lastUpdateTime = PreferenceHelper.getInstance(getActivity()).getInt("start_blackbox_time", 0);
                            }
                            try {
                                MLog.e("ykw", "开始保存数据至数据库");
                                //插入黑匣子数据

                                List<List<DsBean>> contentList = new ArrayList<>();
                                List<List<DsBean>> currentFrame = new ArrayList<>();
                                if (segmentLists == null) {
                                    segmentLists = new ArrayList<>();
                                } else {
                                    segmentLists.clear();
                                }
                                // Groups are split where the first-entry times of consecutive
                                // groups differ by more than 90 in either direction. Each group
                                // joins the current frame before the check, so the group after a
                                // gap closes the segment before it. For example, times 0, 30, 200,
                                // 230 give the segments [0, 30, 200] and [230].
                                for (int i = 0; i < AppConfig.dsBeanLists.size(); i++) {
                                    //相邻两组数据时间间隔超过90或到达末尾时分段存进数据库
                                    MLog.e("ykw", "----------------i:" + i);
                                    // The first group is added on its own because it has no
                                    // predecessor; a null or empty first group is left out.
                                    if (i == 0 && AppConfig.dsBeanLists.get(0) != null && AppConfig.dsBeanLists.get(0).size() > 0) {
                                        currentFrame.add(AppConfig.dsBeanLists.get(0));
                                    }
                                    if (i > 0) {
                                        List<DsBean> dsBeans1 = AppConfig.dsBeanLists.get(i);
                                        List<DsBean> dsBeans2 = AppConfig.dsBeanLists.get(i - 1);
                                        // A group is kept only when both it and its predecessor
                                        // have entries, since both first entries supply the times.
                                        if (dsBeans1 != null && dsBeans2 != null && dsBeans1.size() > 0 && dsBeans2.size() > 0) {
                                            long laseTime = dsBeans2.get(0).getTime();
                                            long currentTime = dsBeans1.get(0).getTime();
                                            long difference = currentTime - laseTime;
                                            MLog.e("ykw", "记录包之前的时间间隔  :" + difference + ",i:" + i + ",size:" + (AppConfig.dsBeanLists.size() - 1));
                                            currentFrame.add(AppConfig.dsBeanLists.get(i));
                                            // Reaching the last index also closes the segment, so
                                            // the tail is normally saved inside the loop.
                                            if (difference > 90 || difference < -90 || i == AppConfig.dsBeanLists.size() - 1) {
                                                contentList.clear();
                                                contentList.addAll(currentFrame);
                                                //每一组
                                                segmentLists.add(contentList);
                                                BlackBoxDataBean blackBoxDataBean1 = new BlackBoxDataBean();
                                                blackBoxDataBean1.setDsLists(contentList);
                                                blackBoxDataBean1.setVin(vin);
                                                blackBoxDataBean1.setTime(String.valueOf(AppConfig.lastUpdateTime));
                                                BlackBoxDataManager.getInstance(getActivity()).insert(blackBoxDataBean1);
                                                currentFrame.clear();

                                                MLog.e("ykw", "分段黑匣子数据 contentList size:" + contentList.size());
                                            }

                                        }
                                    }
                                }
                                // Saves whatever the loop did not close, such as a single group or
                                // a tail whose last pair had an empty group, copying the frame
                                // into a new list first.
                                if (!currentFrame.isEmpty()) {
                                    List<List<DsBean>> lastSegment = new ArrayList<>(currentFrame);
                                    segmentLists.add(lastSegment);
                                    BlackBoxDataBean blackBoxDataBean2 = new BlackBoxDataBean();
                                    blackBoxDataBean2.setDsLists(lastSegment);
                                    blackBoxDataBean2.setVin(vin);
                                    blackBoxDataBean2.setTime(String.valueOf(AppConfig.lastUpdateTime));
                                    BlackBoxDataManager.getInstance(getActivity()).insert(blackBoxDataBean2);
                                    currentFrame.clear();
                                }
                                // Set only after all inserts succeed; an exception above skips
                                // this line but not the navigation below.
                                PreferenceHelper.getInstance(getActivity()).putString("blackbox_current_status", "0");
                                MLog.e("ykw", "数据保存到数据库" + segmentLists.size());
                            } catch (Exception e) {
                                e.printStackTrace();
                                MLog.e("ykw", "保存数据库失败:" + e.toString());
                            }
                            // The activity can be gone by the time the worker finishes, so
                            // navigation is guarded; otherwise the selection screen opens and this
                            // screen closes.
                            if (getActivity() != null) {
                                getActivity().startActivity(new Intent(getActivity(), BlackBoxDatastreamSelectActivity.class));
                                //关闭界面
                                getActivity().finish();
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registers the receiver when data setup starts; onDestroy removes it.
        registerConnectReceiver();
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.black_box_upload_title);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_blackbox_upload;
    }

    @OnClick({R.id.btn_upload_retrieve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upload_retrieve: {
                // When connected, the progress bar is shown and the read runs on a worker. When
                // not, the Bluetooth screen opens, and the connect broadcast later starts the same
                // check through connectReceiver.
                if (DiagnoseConstants.driviceConnStatus) {
                    system_Progressbar.setVisibility(View.VISIBLE);
                    TaskScheduler.getInstance(getClass().getName()).submit(()->prepareRetrieve());
                } else {
                    BluetoothLauncher.startBluetoothActivity(getActivity());
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Unregisters from the same activity used in registerConnectReceiver.
            getActivity().unregisterReceiver(connectReceiver);
        }
    }
}
