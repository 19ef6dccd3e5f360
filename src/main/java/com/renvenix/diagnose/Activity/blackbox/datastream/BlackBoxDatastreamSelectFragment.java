/*
 * Lets the user pick which data streams to view from the groups left in AppConfig.dsBeanLists, and
 * hands the picks to the show screen through the static selectedStreams. initData copies the
 * groups and builds the checklist from the first group only. It then wipes the shared AppConfig
 * inputs, so the next visit starts empty. Confirm rebuilds selectedStreams with one filtered list
 * per group and opens BlackBoxDatastreamShowActivity, whose fragment reads that list; onDestroy
 * clears it. The title bar's right button uploads the cached record, and the event bus handler
 * opens the share screen with the returned record id.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.config2.AppConfig;
import app.config2.StringUtils2;
import app.datastream.select.DsSelectAdapter;
import app.diag.datastream.DataUploader;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.us.thinkcarpro.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.share.activity.SystemShareActivity;
import com.evratix.common.utils.MLog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BlackBoxDatastreamSelectFragment extends TSFragment {
    @BindView(R.id.btn_blackbox_select)
    public Button btn_blackbox_select;

    /**
     * Record id and time copied from AppConfig in initData before resetSelectionState nulls them;
     * setRightClick uploads with them and does nothing while the id is empty.
     */
    private String reportRecordId;
    private long reportTime;



    /**
     * Tracks the select-all toggle so the button alternates between selectAll and clearSelection;
     * confirm does not reset it.
     */
    private boolean allSelected=false;//是否已全部选中
    @BindView(R.id.rv_datastream_select)
    public RecyclerView rv_datastream_select;
    /**
     * Outer list has one entry per group, in groups order, each holding only the checked streams;
     * read by BlackboxDatastreamShowFragment.initData and cleared here in onDestroy.
     */
    public static List<List<DsBean>> selectedStreams;

    /**
     * Holds references to the inner lists of AppConfig.dsBeanLists, so they survive the clear in
     * resetSelectionState.
     */
    private List<List<DsBean>> groups;//所有类型的数据流，用于显示
    private List<DsBean> currentDatastreams;//当前显示的数据流
    private DsSelectAdapter adapter;

    @OnClick({com.us.evtavo.R.id.btn_blackbox_confrim,R.id.btn_blackbox_select})
    public void OnClick(View view) {
        switch (view.getId()) {
            //选择数据流，跳转到数据流展示页面
            case com.us.evtavo.R.id.btn_blackbox_confrim:
                if (groups != null && adapter != null) {
                    if (selectedStreams == null) {//放在选中页面的唯一List，进行数据流选择
                        selectedStreams = new ArrayList<>();
                    } else {
                        selectedStreams.clear();
                    }

                    // Names are checked against the adapter, which shows the first group, but are
                    // matched by name in every group below.
                    List<String> selectNames = adapter.getCheckedNames();//get checked datastream names
                    MLog.e("blackbox","selectNames size:"+selectNames.size());
                    if (selectNames.size() == 0) {//如果一个也没选中，提示至少选择一个，直接返回
                        ToastUtils2.showToast(getActivity(), getString(com.fenrerix.video.R.string.common_unselect_any));
                        return;
                    }

                    // For each group, walks the checked names in order and keeps the first bean
                    // with that name; e.g. checked [B, A] over a group [A, B, C] gives [B, A]. A
                    // name missing from a group is skipped, so an inner list may be shorter than
                    // the checked count, and a group with two beans of one name contributes only
                    // the first.
                    for (List<DsBean> item : groups) {//从item中取出选中的数据流
                        List<DsBean> selectedPaths = new ArrayList<>();
                        for (int i = 0; i < selectNames.size(); i++) {
                            for (DsBean bean : item) {
                                if (selectNames.get(i).equals(bean.getName())) {
                                    selectedPaths.add(bean);
                                    break;
                                }
                            }
                        }
                        // Added even when empty, so selectedStreams keeps one entry per group and
                        // the show screen's slider index lines up with the group order.
                        selectedStreams.add(selectedPaths);
                    }
                }

                // When groups or the adapter is null this still opens the show screen, even though
                // selectedStreams was never filled here.
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), BlackBoxDatastreamShowActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.btn_blackbox_select:
                // With no groups there is no adapter and the click is ignored; otherwise
                // allSelected and the button label flip together.
                if (adapter == null) {
                    break;
                }
                if (!allSelected){
                    allSelected = true;
                    adapter.selectAll();
                    btn_blackbox_select.setText(com.fenrerix.video.R.string.common_unselect);
                } else {
                    allSelected = false;
                    adapter.clearSelection();
                    btn_blackbox_select.setText(com.fenrerix.video.R.string.btn_selectall);
                }


                break;
        }
    }




    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.fragment_blackbox_datastream_select;
    }

    public static BlackBoxDatastreamSelectFragment newInstance(Bundle bundle) {
        BlackBoxDatastreamSelectFragment fragment = new BlackBoxDatastreamSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (groups != null) {
            groups.clear();
        } else {
            groups = new ArrayList<>();
        }

        // Must run before resetSelectionState, which clears and nulls this list and the record id
        // and time read next.
        if (AppConfig.dsBeanLists != null) {
            groups.addAll(AppConfig.dsBeanLists);
        }
        reportRecordId= AppConfig.cachedStringB;
        reportTime=AppConfig.lastUpdateTime;

        rv_datastream_select.setHasFixedSize(true);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        rv_datastream_select.setLayoutManager(lm);

        // The adapter lists the streams of the first group only. With no groups it stays null, and
        // the select-all and confirm buttons then skip it.
        if (groups != null && groups.size() > 0) {
            currentDatastreams = groups.get(0);//显示第一个figure数据流
            //更新display
            adapter = new DsSelectAdapter(getActivity(), com.us.evtavo.R.layout.item_blackbox_data_select, currentDatastreams);

            rv_datastream_select.setAdapter(adapter);
        }
        resetSelectionState();
    }
    /**
     * Clears the shared inputs from the previous query (stream lists, record id, timestamp) and
     * zeroes the stored start time, so each batch of data is taken once per visit.
     */
    private void resetSelectionState() {
        //进去选择界面，清空previous的数据流查询结果, 数据流列表，recordID和时间戳
        if (AppConfig.dsBeanLists != null) {
            AppConfig.dsBeanLists.clear();
            AppConfig.dsBeanLists = null;
        }
        if (AppConfig.cachedStringB != null) {
            AppConfig.cachedStringB = null;
        }
        AppConfig.lastUpdateTime = 0;

        PreferenceHelper.getInstance(getActivity()).putInt("start_blackbox_time", 0);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The show screen copied the inner lists into its own list in initData, so clearing here
        // leaves its display intact.
        if (selectedStreams != null) {
            selectedStreams.clear();
            selectedStreams = null;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void receiveEvent(CommonEvent event) {
        if (event == null || !event.isSuccessful()) {
            return;
        }
        MLog.e("blackbox", "datastream select fragment eventbus 监听:"+ event.getEventType());
        // Only this event type is handled; it hides the loading dialog shown by setRightClick and
        // reads the outcome from the bundle's is_result and record_id keys.
        if (event.getEventType() == 65) {
            hideCenterLoading();
            Bundle bundle = (Bundle) event.getData();
            if (bundle != null) {
                boolean isResultOK = bundle.getBoolean("is_result");
                if (isResultOK) {
                    String id = bundle.getString("record_id");
                    // The share address embeds the returned record id and report type 4, the same
                    // type passed as an extra to the share screen.
                    String url = "http://report.example/Home/Index/shareReport/diagnose_record_id/" + id + "/report_type/4";

                    MLog.e("blackbox", "上传成功返回 recordid ：" + id + ",url:" + url);

                    getActivity().startActivity(new Intent(getActivity(), SystemShareActivity.class)
                            .putExtra("url", url).putExtra("report_type", 4));

                } else {
                    // A failed result shows an error message; a null bundle only hides the dialog.
                    showSnackErrorMessage(getString(com.fenrerix.video.R.string.share_fail));
                }
            }
        }

    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Uploads only when initData found a record id; the tool serial number comes from
        // preferences under serialNo.
        if (!StringUtils2.isEmpty(reportRecordId)) {
            String blackboxTool = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
            showCenterLoading(getString(com.fenrerix.video.R.string.share_ing));
            DataUploader.getInstance(getActivity()).upload(blackboxTool,reportTime,reportRecordId);
        }
    }


    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void showCenterLoading(String info) {
        // The message shows only when the base has created mCenterLoadingDialog; otherwise the
        // call does nothing.
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(info, true);
        }
    }
    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.fragment_title_datastreamselect);
    }
    @Override
    public int setRightImg() {
        return com.fenrerix.video.R.mipmap.blackbox_fenxiang;
    }
}
