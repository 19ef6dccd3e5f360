/*
 * Contract for the object that drives a diagnosis session: it switches, shows, adds and removes
 * fragments by index, reports local and remote progress state, and relays text, actions and raw
 * byte data. Pages register a listener for each of text, keys, diagnose data, labels and status
 * through the setters. File work (running, printing, starting a task, saving a menu or a PDF) is
 * also started through it, and most of those calls carry an int task code.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.remotediag.RemoteEventDispatcher;

import java.util.ArrayList;

public interface DiagnoseController {


    void switchFragment(int fragmentIndex);

    void finishDiagnose();


    void resetDiagnose();

    /*获取第三方诊断buffer数据*/
    RemoteEventDispatcher getRemoteEventDispatcher();

    /*获取诊断模块进度条状态*/
    RemoteDiagRunningInfo getRemoteDiagRunningInfo();

    /**
     * Unlike the remote running info above, this one also has a setter, so pages can both read and
     * update it.
     */
    DiagnoseRunningInfo getDiagnoseRunningInfo();

    /*更新诊断模块进度条状态*/
    void setDiagnoseRunningInfo(DiagnoseRunningInfo diagnoseRunningInfo);

    /*是否后台诊断中*/
    boolean isBackgroundDiagnosing();


    void setTextListener(TextListener textListener);

    void setKeyEventListener(KeyEventListener KeyEventListener);

    void setDiagnoseDataListener(DiagnoseDataListener diagnoseDataListener);

    void setLabelListener(LabelListener labelListener);

    void setStatusListener(StatusListener statusListener);

    void sendText(String str);

    void addFragment(Fragment fragment, String path, boolean allowSaveToBackStack);

    void runFileOperation(String realMenu, String binPath, int mFileOperationsTask);

    void printFile(String printer, String orientation, int showType, int theFileOperationsTask);

    void startFileTask(String menu, String path, String name, String value, int theFileOperationsTask);

    void saveMenuFile(String fileName, ArrayList<String> menuList, int theFileOperationsTask);

    void savePdf(String pdfPath,String directoryPath);

    void removeFragment(int fragmentIndex);

    void showFragment(int fragmentIndex);

    //设置蓝牙状态
    int setBluetoothState(String status);

    void sendAction(int type, String acction, String sn);

    void sendData(byte[] data);

    void sendPageData(int page_count, byte[] receiveBytes);

    void sendZipData(String zipFile, byte[] receiveBytes);

    void restartDiagnose(boolean isRestart, int supportFreezeFrame);
}
