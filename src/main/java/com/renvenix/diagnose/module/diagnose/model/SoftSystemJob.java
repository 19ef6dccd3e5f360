/*
 * Uploads one slice of a diagnosed vehicle system's data, chosen by the type given at
 * construction. Type 2 sends the protocol settings and the enter, exit, version-entry and
 * clear-DTC command lists, and 3 sends the version readings. Type 4 sends the fault code read
 * menus, 5 the data stream submenus, and 6 the data stream items of each submenu. Each branch
 * copies fields from the BasicSystemInfo beans into the matching Post beans, serializes them with
 * Gson and calls ConfigUploadService.upload with sn, start time and the same type. All these jobs
 * share the group "sys" and are never retried.
 */
package com.renvenix.diagnose.module.diagnose.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnosemodule.bean.VinListData.BasicReadDSInfoBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicReadDTCInfoBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSystemInfo;
import com.renvenix.diagnosemodule.bean.VinListData.BasicVerInfo;
import com.renvenix.diagnosemodule.bean.VinListData.BasicVinListCmdBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicVinListDSBean;
import com.renvenix.diagnosemodule.bean.VinListData.PostCmdBean;
import com.renvenix.diagnosemodule.bean.VinListData.PostDataFlowSubInfo;
import com.renvenix.diagnosemodule.bean.VinListData.PostFlowInfo;
import com.renvenix.diagnosemodule.bean.VinListData.PostReadFalutCodeInfo;
import com.renvenix.diagnosemodule.bean.VinListData.PostSystemInfo;
import com.renvenix.diagnosemodule.bean.VinListData.PostVerInfo;
import com.google.gson.Gson;

import app.diag.datastream.AppInitializer;
import app.diagnose.registration.ConfigUploadService;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;
import java.util.List;

public class SoftSystemJob extends Job {
    public String sn;
    public String startTime;
    /**
     * Source bean for every branch; each list a branch reads must be non-null, because its size()
     * is called directly.
     */
    public BasicSystemInfo basicSystemInfo;
    /**
     * Selects the branch in onRun and is also sent as the upload type; a value outside 2 to 6 lets
     * the job finish without uploading anything.
     */
    public int type;

    public SoftSystemJob(String sn, String startTime, int type, BasicSystemInfo systemInfo) {
        // Priority 100, persisted and waiting for a network; the "sys" group makes the queue run
        // these jobs one at a time, so the slices of a system are not sent in parallel.
        super(new Params(100).persist().requireNetwork().groupBy("sys"));
        this.sn = sn;
        this.startTime = startTime;
        this.basicSystemInfo = systemInfo;
        this.type = type;
    }

    @Override
    public void onAdded() {
        // Called by the queue once the job has been added, so this log marks queuing, not sending.
        Log.v("xlc", "系统信息开始上传" + type);
    }

    @Override
    public void onRun() throws Throwable {
        // A new service instance is created on every run, bound to the application context.
        ConfigUploadService service = new ConfigUploadService(AppInitializer.getAppContext());

        Gson gson = new Gson();

        // type selects which part of the system info is uploaded
        switch (type) {
            case 2: {
                PostSystemInfo systemInfo = new PostSystemInfo();
                // System-level fields are copied one to one; values joined with "" become strings,
                // so a GGP type of 3 is sent as "3".
                systemInfo.setBaud_rate(basicSystemInfo.getBiteType());
                systemInfo.setCommunicae_pin(basicSystemInfo.getCommunicatePin());
                systemInfo.setFlow_ggp_type(basicSystemInfo.getReadDSGGPType() + "");
                //ggpType
                systemInfo.setGgp_type(basicSystemInfo.getGGPType() + "");
                systemInfo.setVersion_ggp_type(basicSystemInfo.getVerInfoGGPType() + "");
                systemInfo.setDtc_ggp_type(basicSystemInfo.getReadDTCGGPType() + "");
                systemInfo.setObd_type(basicSystemInfo.getConnecterType());
                systemInfo.setProtocol_type(basicSystemInfo.getProtocolType());
                systemInfo.setSystem_text_id(basicSystemInfo.getSystemID());
                systemInfo.setSystem_type(basicSystemInfo.getSysType());
                systemInfo.setSystem_name(basicSystemInfo.getSystemName());
                systemInfo.setSystem_uid(basicSystemInfo.getSystemUUID());
                systemInfo.setClean_dtc_calc_id(basicSystemInfo.getClearDTCArithID());
                // The four command lists are each empty, not null, when their source list is
                // empty.
                ArrayList<PostCmdBean> sys_enter_cmd = new ArrayList<PostCmdBean>();
                ArrayList<PostCmdBean> sys_out_cmd = new ArrayList<PostCmdBean>();
                ArrayList<PostCmdBean> ver_enter_cmd = new ArrayList<PostCmdBean>();
                ArrayList<PostCmdBean> clean_dtc_cmd = new ArrayList<PostCmdBean>();
                // Enter, exit and version-entry commands carry the algorithm id, attribute, data
                // and type of each BasicVinListCmdBean, in source order.
                for (int i = 0; i < basicSystemInfo.getArCMDEnterSys().size(); i++) {
                    BasicVinListCmdBean vinListCmdBean = basicSystemInfo.getArCMDEnterSys().get(i);
                    PostCmdBean postCmdBean = new PostCmdBean();
                    postCmdBean.setCalc_id(vinListCmdBean.getArithID());
                    postCmdBean.setProperty(vinListCmdBean.getCmdAtt());
                    postCmdBean.setData(vinListCmdBean.getCmdData());
                    postCmdBean.setType(vinListCmdBean.getCmdType());
                    sys_enter_cmd.add(postCmdBean);
                }
                for (int i = 0; i < basicSystemInfo.getArCMDExitSys().size(); i++) {
                    BasicVinListCmdBean vinListCmdBean = basicSystemInfo.getArCMDExitSys().get(i);
                    PostCmdBean postCmdBean = new PostCmdBean();
                    postCmdBean.setCalc_id(vinListCmdBean.getArithID());
                    postCmdBean.setProperty(vinListCmdBean.getCmdAtt());
                    postCmdBean.setData(vinListCmdBean.getCmdData());
                    postCmdBean.setType(vinListCmdBean.getCmdType());
                    sys_out_cmd.add(postCmdBean);
                }
                //ver_enter_cmd和arInitialVerInfo 是同一个
                for (int i = 0; i < basicSystemInfo.getArIniVerInfo().size(); i++) {
                    BasicVinListCmdBean vinListCmdBean = basicSystemInfo.getArIniVerInfo().get(i);
                    PostCmdBean postCmdBean = new PostCmdBean();
                    postCmdBean.setCalc_id(vinListCmdBean.getArithID());
                    postCmdBean.setProperty(vinListCmdBean.getCmdAtt());
                    postCmdBean.setData(vinListCmdBean.getCmdData());
                    postCmdBean.setType(vinListCmdBean.getCmdType());
                    ver_enter_cmd.add(postCmdBean);
                }
                // Clear-DTC commands are raw strings, so only data is set and the other
                // PostCmdBean fields stay unset.
                for (int i = 0; i < basicSystemInfo.getArCMDClearDTC().size(); i++) {
                    PostCmdBean postCmdBean = new PostCmdBean();
                    postCmdBean.setData(basicSystemInfo.getArCMDClearDTC().get(i));
                    clean_dtc_cmd.add(postCmdBean);
                }

                // The lists are attached only after all four are filled.
                systemInfo.setSys_enter_cmd(sys_enter_cmd);
                systemInfo.setSys_out_cmd(sys_out_cmd);
                systemInfo.setVer_enter_cmd(ver_enter_cmd);
                systemInfo.setClean_dtc_cmd(clean_dtc_cmd);


                // The whole system record, with its four command lists nested, goes out as one
                // JSON string.
                String data = gson.toJson(systemInfo);
                // Any exception from the upload ends the run, and the job is dropped because
                // shouldReRunOnThrowable returns CANCEL.
                BaseResponse baseResponse = service.upload(sn, startTime, 2, data);

                Log.v("xlc", "诊断系统信息--" + baseResponse.getCode() + data);
            }
            break;


            case 3: {
                PostVerInfo postVerInfo = new PostVerInfo();
                // Version slice: one entry per BasicVerInfo with its algorithm info, id, name,
                // type and current value.
                postVerInfo.setSystem_uid(basicSystemInfo.getSystemUUID());
                List<BasicVerInfo> verInfoArrayList = basicSystemInfo.getArrVersonInfo();
                // Entries keep the order of getArrVersonInfo.
                ArrayList<PostVerInfo.VersionInfoListBean> versionInfoListBeen = new ArrayList<PostVerInfo.VersionInfoListBean>();
                for (int i = 0; i < verInfoArrayList.size(); i++) {
                    BasicVerInfo verInfo = verInfoArrayList.get(i);
                    PostVerInfo.VersionInfoListBean postVerInfoBean = new PostVerInfo.VersionInfoListBean();
                    postVerInfoBean.setCalc(verInfo.getArithInfo());
                    postVerInfoBean.setId(verInfo.getId());
                    postVerInfoBean.setName(verInfo.getName());
                    postVerInfoBean.setType(verInfo.getVerInfotype());
                    postVerInfoBean.setValue(verInfo.getCurrentValue());
                    ArrayList<PostCmdBean> cmds = new ArrayList<PostCmdBean>();
                    // Each version's commands are plain strings, wrapped one per PostCmdBean with
                    // only data set; two strings give a cmd list of two beans.
                    for (int m = 0; m < verInfo.getArrCmd().size(); m++) {
                        String cmd = verInfo.getArrCmd().get(m);
                        PostCmdBean postCmdBean = new PostCmdBean();
                        postCmdBean.setData(cmd);
                        cmds.add(postCmdBean);
                    }
                    postVerInfoBean.setCmd(cmds);
                    versionInfoListBeen.add(postVerInfoBean);
                }
                postVerInfo.setVersion_info_list(versionInfoListBeen);
                String data = gson.toJson(postVerInfo);
                BaseResponse baseResponse = service.upload(sn, startTime, 3, data);
                Log.v("xlc", "版本信息---" + baseResponse.getCode() + data);

            }
            break;

            case 4: {
                PostReadFalutCodeInfo readFalutCodeInfo = new PostReadFalutCodeInfo();
                // Fault code slice: one entry per read-DTC menu with its algorithm id, menu id,
                // menu name and read type.
                readFalutCodeInfo.setSystem_uid(basicSystemInfo.getSystemUUID());
                List<BasicReadDTCInfoBean> readDSInfo = basicSystemInfo.getArrReadDTCInfo();
                ArrayList<PostReadFalutCodeInfo.ReadDtcInfoListBean> infoListBeen = new ArrayList<PostReadFalutCodeInfo.ReadDtcInfoListBean>();
                for (int i = 0; i < readDSInfo.size(); i++) {
                    BasicReadDTCInfoBean dtcInfoBean = readDSInfo.get(i);
                    PostReadFalutCodeInfo.ReadDtcInfoListBean readDtcInfoListBean = new PostReadFalutCodeInfo.ReadDtcInfoListBean();
                    readDtcInfoListBean.setCalc_id(dtcInfoBean.getArithID());
                    readDtcInfoListBean.setMenu_id(dtcInfoBean.getMenuID());
                    readDtcInfoListBean.setMenu_name(dtcInfoBean.getMenuName());
                    readDtcInfoListBean.setRead_dtc_type(dtcInfoBean.getDataType());
                    ArrayList<PostCmdBean> cmds = new ArrayList<PostCmdBean>();
                    // Read commands are strings too, so each becomes a data-only PostCmdBean.
                    for (int m = 0; m < dtcInfoBean.getArrCmd().size(); m++) {
                        String cmd = dtcInfoBean.getArrCmd().get(m);
                        PostCmdBean postCmdBean = new PostCmdBean();
                        postCmdBean.setData(cmd);
                        cmds.add(postCmdBean);
                    }
                    readDtcInfoListBean.setRead_dtc_cmd(cmds);
                    infoListBeen.add(readDtcInfoListBean);
                }
                readFalutCodeInfo.setRead_dtc_info_list(infoListBeen);
                String data = gson.toJson(readFalutCodeInfo);
                BaseResponse baseResponse = service.upload(sn, startTime, 4, data);

                Log.v("xlc", "故障码数据---" + baseResponse.getCode() + data);
            }
            break;

            case 5: {
                // Data stream submenu slice: one summary per submenu, without the stream items
                // themselves, which type 6 sends.
                PostDataFlowSubInfo flowSubInfo = new PostDataFlowSubInfo();
                flowSubInfo.setSystem_uid(basicSystemInfo.getSystemUUID());
                List<BasicReadDSInfoBean> readDSInfo = basicSystemInfo.getArrReadDSInfo();
                ArrayList<PostDataFlowSubInfo.FlowSubMenuListBean> subMenuListBeen = new ArrayList<PostDataFlowSubInfo.FlowSubMenuListBean>();
                for (int i = 0; i < readDSInfo.size(); i++) {
                    BasicReadDSInfoBean dsInfoBean = readDSInfo.get(i);
                    PostDataFlowSubInfo.FlowSubMenuListBean flowSubMenuListBean = new PostDataFlowSubInfo.FlowSubMenuListBean();
                    // flow_num is the count of stream items as a string; a submenu with 12 items
                    // sends "12".
                    flowSubMenuListBean.setFlow_num(dsInfoBean.getArrDsData().size() + "");
                    flowSubMenuListBean.setSub_menu_id(dsInfoBean.getMenuId());
                    flowSubMenuListBean.setSub_menu_name(dsInfoBean.getMenuName());
                    ArrayList<PostCmdBean> cmdModules = new ArrayList<>();
                    // Submenu enter commands are full command beans, copied the same way as the
                    // type 2 enter commands.
                    for (int j = 0; j < dsInfoBean.getArrIniCmd().size(); j++) {
                        BasicVinListCmdBean vinListCmdBean = dsInfoBean.getArrIniCmd().get(j);
                        PostCmdBean cmdModule = new PostCmdBean();
                        cmdModule.setCalc_id(vinListCmdBean.getArithID());
                        cmdModule.setProperty(vinListCmdBean.getCmdAtt());
                        cmdModule.setData(vinListCmdBean.getCmdData());
                        cmdModule.setType(vinListCmdBean.getCmdType());
                        cmdModules.add(cmdModule);
                    }
                    flowSubMenuListBean.setFlow_enter_cmd(cmdModules);
                    subMenuListBeen.add(flowSubMenuListBean);
                }
                flowSubInfo.setFlow_sub_menu_list(subMenuListBeen);
                String data = gson.toJson(flowSubInfo);
                BaseResponse baseResponse = service.upload(sn, startTime, 5, data);

                Log.v("xlc", "数据流子菜单---" + baseResponse.getCode() + data);
            }
            break;

            case 6: {
                // Unlike the other branches, this one makes a separate upload per submenu: three
                // submenus give three type 6 uploads, and an empty list gives none.
                List<BasicReadDSInfoBean> readDSInfo = basicSystemInfo.getArrReadDSInfo();
                for (int i = 0; i < readDSInfo.size(); i++) {
                    BasicReadDSInfoBean dsInfoBean = readDSInfo.get(i);
                    PostFlowInfo postFlowInfo = new PostFlowInfo();
                    // Each per-submenu payload repeats the system UUID and carries its own submenu
                    // id, so each upload can be matched to its system on its own.
                    postFlowInfo.setSystem_uid(basicSystemInfo.getSystemUUID());
                    postFlowInfo.setSub_menu_id(dsInfoBean.getMenuId());
                    List<PostFlowInfo.FlowInfoListBean> flowInfoListBeen = new ArrayList<>();
                    for (int j = 0; j < dsInfoBean.getArrDsData().size(); j++) {
                        BasicVinListDSBean vinListDSBean = dsInfoBean.getArrDsData().get(j);
                        PostFlowInfo.FlowInfoListBean flowInfoModule = new PostFlowInfo.FlowInfoListBean();
                        flowInfoModule.setCalc(vinListDSBean.getArithID());
                        flowInfoModule.setId(vinListDSBean.getDsID());
                        flowInfoModule.setName(vinListDSBean.getDsName());
                        flowInfoModule.setUnit(vinListDSBean.getDsUnit());
                        flowInfoModule.setValue(vinListDSBean.getDsValue());
                        ArrayList<PostCmdBean> cmdModules = new ArrayList<>();
                        // Each item's commands are strings wrapped into data-only beans, as in
                        // types 3 and 4.
                        for (int k = 0; k < vinListDSBean.getArrCMD().size(); k++) {
                            String cmdInfo = vinListDSBean.getArrCMD().get(k);
                            PostCmdBean cmdModule = new PostCmdBean();
                            cmdModule.setData(cmdInfo);
                            cmdModules.add(cmdModule);
                        }
                        flowInfoModule.setCmd(cmdModules);
                        flowInfoListBeen.add(flowInfoModule);
                    }
                    postFlowInfo.setFlow_info_list(flowInfoListBeen);
                    String data = gson.toJson(postFlowInfo);
                    // If one submenu's upload throws, the later submenus are not sent, because the
                    // loop ends there and the job is cancelled, not retried.
                    BaseResponse baseResponse = service.upload(sn, startTime, 6, data);

                    // The log includes the submenu id so that the several uploads of one job can
                    // be told apart.
                    Log.v("xlc", "数据流--      " + "菜单=" + postFlowInfo.getSub_menu_id() + "code=" + baseResponse.getCode() + data);
                }

            }
            break;
        }

    }


    @Override
    public void onCancel(int cancelReason, @NonNull Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@Nullable Throwable throwable, int runCount, int maxRunCount) {
        // CANCEL means a failed run is not tried again; the queue drops the job and calls
        // onCancel, which does nothing.
        return RetryConstraint.CANCEL;
    }
}
