/*
 * Switches app state between the user's own devices and a demo account by rewriting shared
 * preferences and static fields in ServerConfig and ApplicationConfig. startDemo and startTpms
 * load the demo info, install its token and cc as the active credentials and set the demo flags;
 * startTpms also stashes the previous serial in "tpms_save_sn" and points "serialNo" at the demo
 * device. When the current serial is still the demo one, clearDemoInfo restores the login
 * credentials and a serial from the known device list. initSnList calls clearDemoInfo, splits a
 * fresh device list into a diagnosis group and a type-200 group, chooses default serials and
 * publishes both lists to SoftDataManager.
 */
package com.evratix.thinksnsplus.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.renvenix.data.beans.DeviceAllListBean;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.comment.DemoInfo;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.SharePreferenceUtils;

import app.cache.store.ObjectStore;
import com.renvenix.framework.cache.PreferenceHelper;
import app.config3.ServerConfig;
import app.diag.datastream.DeviceTypeUtils;
import app.devicelist.DiagLauncher;
import app.diag.soft.SoftDataManager;
import app.diag.soft.TpmsManager;

import java.util.ArrayList;
import java.util.List;

public class DemoTpmsUtils {
    /**
     * 清除demo缓存
     * 先判断当前人的序列号是否为demo生成的序列号，如果是，清除掉
     * 保存的之前的sn，并置状态未非Demo、非Tpms
     */
    public static void clearDemoInfo(){
        String tpmsSaveSn = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("tpms_save_sn","");
        //判断之前有没有sn
        String currenSn = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("serialNo");
        //判断当前车是否为demo或者tpms状态下的车
        if(!TextUtils.isEmpty(currenSn) && ApplicationConfig.mDemo!=null && currenSn.equals(ApplicationConfig.mDemo.getDevice_sn())){
            String sn = "";
            // Picks the serial to restore from the device list held in SoftDataManager: the
            // stashed serial if it is still listed, else the first listed one. For example, stash
            // "B" with list [A, B] restores B, and stash "X" restores A. An empty stash takes A at
            // once, while an empty list leaves the stash unchanged, even if it is empty.
            if(!CollectionUtils.isEmpty(SoftDataManager.getInstance().deviceList)){
                boolean isContains=false;
                for (DeviceListBean item : SoftDataManager.getInstance().deviceList){
                    if(TextUtils.isEmpty(sn)){
                        sn = item.getDevice_sn();
                        if(TextUtils.isEmpty(tpmsSaveSn)){
                            tpmsSaveSn = sn;
                            break;
                        }
                    }
                    if(tpmsSaveSn.equals(item.getDevice_sn())){
                        isContains=true;
                        break;
                    }
                }
                // Also reached after the early break on an empty stash, where it reassigns the
                // same first serial.
                if(!isContains){
                    tpmsSaveSn = sn;
                }
            }
            PreferenceHelper.getInstance(BaseApplication.getContext()).putString("serialNo", tpmsSaveSn);
            // The credentials saved under "login_token" and "login_cc" go back into ServerConfig
            // and then into the "token" and "user_id" keys that startDemo and startTpms overwrote.
            ServerConfig.SIGN_KEY = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("login_token", "");
            ServerConfig.downloadPath = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("login_cc", "");
            PreferenceHelper.getInstance(BaseApplication.getContext()).putString("token", ServerConfig.SIGN_KEY);
            PreferenceHelper.getInstance(BaseApplication.getContext()).putString("user_id", ServerConfig.downloadPath);
        }
        // Both flags are cleared on every call, even when the serial did not match.
        ApplicationConfig.isDemo = false;
        ApplicationConfig.isTpms=false;
    }
    /**
     * 将list列表根据类型分成各组列表
     *
     * @param data 原始列表数据
     * @return 分类后的列表数据
     */
    public static List<DeviceAllListBean> initSnList(List<DeviceListBean> data) {
        //诊断状态置为正常
        clearDemoInfo();
        // clearDemoInfo has already run, so any restore used SoftDataManager's previous device
        // list, which is replaced only further down.
        List<DeviceAllListBean> list = new ArrayList<>();
        List<DeviceListBean> diagList = new ArrayList<>();
        List<DeviceListBean> tpmsList = new ArrayList<>();
        String serialNo = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("serialNo", "");
        String SyteVexSerialNo = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("SyteVexSerialNo", "");
        DeviceListBean firstDiag = null;
        DeviceListBean firstTpms = null;
        boolean isDiagContains = false;
        boolean isTpmsContains = false;
        for (DeviceListBean item : data) {
            // Items with sn_type 200 form the second group and are checked against
            // "SyteVexSerialNo"; every other type goes to the diagnosis group and is checked
            // against "serialNo". The first item of each group is kept as a fallback default.
            if (item.getSn_type() == 200) {
                if (firstTpms == null) {
                    firstTpms = item;
                }
                if (TextUtils.equals(SyteVexSerialNo, item.getDevice_sn())) {
                    isTpmsContains = true;
                }
                tpmsList.add(item);
            } else {
                if (firstDiag == null) {
                    firstDiag = item;
                }
                if (TextUtils.equals(serialNo, item.getDevice_sn())) {
                    DeviceTypeUtils.saveDeviceInfo(item);
                    isDiagContains = true;
                }
                diagList.add(item);
            }
        }

        // If the stored serial is empty or missing from the new list, the first diagnosis device
        // becomes current; with no diagnosis devices at all, "serialNo" is cleared. When the
        // serial matched, its info was already saved inside the loop.
        if (firstDiag != null && (TextUtils.isEmpty(serialNo) || !isDiagContains)) {
            DeviceTypeUtils.saveDeviceInfo(firstDiag);
        } else if (firstDiag == null) {
            PreferenceHelper.getInstance(BaseApplication.getContext()).putString("serialNo", "");
        }

        // The same rule applies to the type-200 group, which also keeps the device name alongside
        // the serial.
        if (firstTpms != null && (TextUtils.isEmpty(SyteVexSerialNo) || !isTpmsContains)) {
            PreferenceHelper.getInstance(BaseApplication.getContext()).putString("SyteVexSerialNo", firstTpms.getDevice_sn());
            PreferenceHelper.getInstance(BaseApplication.getContext()).putString("SyteVexSerialName", firstTpms.getDevice_name());
        } else if (firstTpms == null) {
            PreferenceHelper.getInstance(BaseApplication.getContext()).putString("SyteVexSerialNo", "");
            PreferenceHelper.getInstance(BaseApplication.getContext()).putString("SyteVexSerialName", "");
        }

        // Both lists are published even when empty, but a group entry is added only when its list
        // is non-empty, so the result holds zero, one or two entries, with diagnosis (type 0)
        // before the other group (type 1).
        SoftDataManager.getInstance().deviceList = diagList;
        if (!diagList.isEmpty()) {
            DeviceAllListBean allListBean = new DeviceAllListBean();
            allListBean.setList(diagList);
            allListBean.setType(0);
            list.add(allListBean);
        }
        SoftDataManager.getInstance().tpmsDeviceList = tpmsList;
        if (!tpmsList.isEmpty()) {
            DeviceAllListBean allListBean = new DeviceAllListBean();
            allListBean.setList(tpmsList);
            allListBean.setType(1);
            list.add(allListBean);
        }
        // 按用户保存设备数量
        String user_id = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("user_id", "");
        // The count is stored under "devices_num" plus the current user_id; for example, user_id
        // "7" with three diagnosis and two type-200 devices writes 5 to "devices_num7".
        int initSn = SoftDataManager.getInstance().tpmsDeviceList.size() + SoftDataManager.getInstance().deviceList.size();
        SharePreferenceUtils.setInterger(BaseApplication.getContext(), "devices_num" + user_id, initSn);
        return list;
    }
    /**
     * 开始进行demo诊断
     */
    public static void startDemo(Activity mActivity){
        // The demo info is loaded lazily from the ObjectStore key "demo_info"; if it is still
        // null, the method does nothing, so no flag or credential changes.
        if(ApplicationConfig.mDemo==null){
            ApplicationConfig.mDemo = (DemoInfo) ObjectStore.get("demo_info");
        }
        if(ApplicationConfig.mDemo!=null) {
            ServerConfig.SIGN_KEY =  ApplicationConfig.mDemo.getToken();
            ServerConfig.downloadPath = ApplicationConfig.mDemo.getCc();
            PreferenceHelper.getInstance(mActivity).putString("token", ServerConfig.SIGN_KEY);
            PreferenceHelper.getInstance(mActivity).putString("user_id", ServerConfig.downloadPath);
            ApplicationConfig.isDemo = true;
            //判断之前有没有sn
            String currenSn =  PreferenceHelper.getInstance(mActivity).getString("serialNo");
            // An existing serial is kept, and the demo device serial is filled in only when none
            // is stored.
            if(TextUtils.isEmpty(currenSn)){
                PreferenceHelper.getInstance(mActivity).putString("serialNo", ApplicationConfig.mDemo.getDevice_sn());
            }
            new DiagLauncher().selectSoft(mActivity, "DEMO");
        }
    }
    public static void startTpms(Activity mActivity){
        if(ApplicationConfig.mDemo==null){
            ApplicationConfig.mDemo = (DemoInfo) ObjectStore.get("demo_info");
        }
        if(ApplicationConfig.mDemo!=null) {
            ServerConfig.SIGN_KEY =  ApplicationConfig.mDemo.getToken();
            ServerConfig.downloadPath = ApplicationConfig.mDemo.getCc();
            PreferenceHelper.getInstance(mActivity).putString("token", ServerConfig.SIGN_KEY);
            PreferenceHelper.getInstance(mActivity).putString("user_id", ServerConfig.downloadPath);
            ApplicationConfig.isTpms = true;
            // 保存当前sn，退出tpms后恢复
            String currenSn =  PreferenceHelper.getInstance(mActivity).getString("serialNo");
            PreferenceHelper.getInstance(mActivity).putString("tpms_save_sn",currenSn);
            PreferenceHelper.getInstance(mActivity).putString("serialNo", ApplicationConfig.mDemo.getDevice_sn());
            // An empty string is passed when initSnList stored no type-200 serial.
            String syteVexSerialNo = PreferenceHelper.getInstance(mActivity).getString("SyteVexSerialNo", "");
            new TpmsManager().openDiagnose(mActivity,syteVexSerialNo);
        }
    }
}
