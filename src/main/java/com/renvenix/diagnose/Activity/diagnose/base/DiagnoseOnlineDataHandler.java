/*
 * Runs the network side of a diagnosis session and answers the caller with byte frames. Parameters
 * arrive through onRequestBundle or startHelpQuery and are stored in fields. Numbered requests
 * then go through the shared HttpRequestManager with this object as callback. doInBackground does
 * the blocking work for each request code: help lookup and PDF download, fault-code queries,
 * online arithmetic, file upload and download, and web queries. onSuccess and onFailure turn the
 * results into dialogs, toasts or replies sent through activity.writeData under command strings
 * such as "82", "93" and "2800". Multi-step jobs keep a cursor field (downloadIndex or
 * currentIndex) and re-issue the same request code from the callback until the cursor reaches the
 * item count, so a request's fields must be set before its code is issued.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.renvenix.diagnose.Activity.FragmentFactory;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseDialogView;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.service.DiagnoseRequester;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.GetHelpDocInfo;
import com.renvenix.diagnose.module.diagnose.model.GetHelpDocResponse;
import com.renvenix.diagnose.module.diagnose.model.GetQueryWebResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineArithResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineFaultCodeQueryResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineFaultCodesWithSysQueryResponse;
import com.renvenix.diagnose.module.diagnose.model.OnlineFaultCodeHelpInfo;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.LoadingDialog2;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.bean.BasicDiagDownloadFileBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib;
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.ToastUtils2;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import app.diagnose.manager.DiagnoseDataBusiness;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 站点数据处理类,专门用来处理诊断过程中通用缩减模式的联网操作
 *主要功能：
 *1.快速帮助的获取和帮助文件的下载
 *2.数据库更新相关：具体动作包括下载小数据或者上传小数据等
 *3.故障码相关的网络信息获取操作：获取故障码具体含义，故障码帮助，相同故障码不同系统的内容等
 *4.其他小功能：根据服务器的应答更新系统的故障码信息
 *注意：对于一次扫描多个系统的缩减协议，故障有关的信息按系统逐个提交给服务器，全部完成后再交给UI显示
 */
public class DiagnoseOnlineDataHandler implements RequestCallback {
	
	/**
	 * Supplies resources and dialogs, receives every reply through writeData, and provides the
	 * running info whose serial number goes with most requests.
	 */
	private DiagnoseActivity activity;
	/**
	 * Fetched once in the constructor; fault-code results and the system status list are handed to
	 * it when a query round finishes.
	 */
	private DiagnoseDataBusiness dataCallback;
	
	//application show dialog
	private DiagnoseDialogView progressDialog;
	
	/**
	 * Every request code issued by this class goes through this one manager, so cancelRequest and
	 * cancelAllRequests act on the same queue.
	 */
	private HttpRequestManager requestManager;
	
	//快速帮助相关
	private String helpType;
	private String language;
	private String softPackageId;
	private String vehicleModel;
	private String areaCode;
	/**
	 * Created in startHelpQuery; the progress bar is moved from doInBackground, to 0 and 5 during
	 * the URL lookup and from 5 toward 100 while the help PDF streams in.
	 */
	private LoadingDialog2 loadingDialog;
	private ProgressBar progressBar;
	/**
	 * Set by a successful 60001 answer and read by the 60002 download that answer triggers.
	 */
	private String helpUrl;
	
	//数据库更新，下载帮助文件和上传文件相关
	private String dbKey = "";
	/**
	 * Target name for request 60004, relative to the diagnose library path; onSuccess replaces an
	 * empty value with "queryWebRet.Bin" before saving.
	 */
	private String filePath = "";
	/**
	 * Fixed zip path and upload name used only by request 60005 when the data type is "65".
	 */
	private String bwmUploadZipPath = PathUtils.getUploadPath()
			+ "/BWM_FP_UPLOAD.zip";

	private String bwmUploadFileName = "filePathBWM_FP_UPLOAD.zip";
	/**
	 * Holds the 60003 answer until request 20018 has written it to query.log; cleared after the
	 * write succeeds or fails.
	 */
	private String webQueryResult = "";
	/**
	 * Database, table and condition stored from the 60003 bundle and passed unchanged to queryWeb.
	 */
	private String dbName = "";
	private String tabName = "";
	private String condition = "";
	
	/**
	 * Argument bean for request 60005, used by both the "65" upload and the "67" query branch.
	 */
	private BasicQueryArgToWebSiteBean queryArgBean;
	
	//application data type 
	private boolean cancelled = false;
	/**
	 * Chooses the branch inside requests 600015, 60004 and 60005. For fault codes the handled
	 * values are "81", "83", "86" and "26"; a "26"-prefixed value is cut to "26" in
	 * onRequestBundle.
	 */
	private String dataType = "";

	//下载文件
    private int downloadIndex = 0;
    /**
     * List of files for the download loop; downloadIndex selects the one the next 60009 request
     * fetches.
     */
    private ArrayList<BasicDiagDownloadFileBean> downloadFiles;
    /**
     * One entry per finished download, 0 for success and 1 for failure, in list order;
     * sendDownloadResult copies them into the "93" reply.
     */
    private ArrayList<Integer> downloadResults = new ArrayList<Integer>();
	//上传文件
    private String localPath = "";
    /**
     * Name and local path for the 60008 upload, read in doInBackground.
     */
    private String fileName = "";
	
	//故障码算法
	private BasicOnlineArithBean onlineArithBean;
    /**
     * Used only for the "26" type; only entries whose isFaultCodeOnline flag is set are queried,
     * one per round, and their fault lists are filled in place.
     */
    private ArrayList<BasicSystemStatusBean> systemStatusList = new ArrayList<BasicSystemStatusBean>();
    
    /**
     * Accumulates results for the "81" and "86" types; cleared at the start of each query so that
     * rounds from an earlier query do not leak in.
     */
    private ArrayList<BasicFaultCodeBean> faultCodeBeans = new ArrayList<BasicFaultCodeBean>();
	
    //库搜索故障码数据，多个故障码
    private ArrayList<BasicOnlineCodeLib> onlineCodeLibs;
    
    /**
     * Number of flagged systems in systemStatusList, which is the round count for the "26" type.
     */
    private int faultCodeOnlineCount = 0;
    
    /**
     * Text after the "26" prefix of the data type, passed through to showFaultCodeFragment; for
     * example "262" leaves "2" here.
     */
    private String helpSubType = "0";
    
    //用于循环任务完成度界面显示
	private int currentIndex = 0;
    
	/**
	 * Captures the activity, its diagnose manager and the manager's request singleton;
	 * progressDialog is still unset until setProgressDialog is called.
	 */
	public DiagnoseOnlineDataHandler(DiagnoseActivity diagnoseActivity) {
		activity = diagnoseActivity;
		dataCallback = activity.getDiagnoseManager();
		requestManager = HttpRequestManager.getInstance(activity);
	}
	
	/**
	 * The download loop and the multi-round fault-code queries write their progress text to this
	 * dialog and dismiss it at the end.
	 */
	public void setProgressDialog(DiagnoseDialogView diagnoseDialogView){
		progressDialog = diagnoseDialogView;
	}
	
    /**
     * Shortcut with caching on and this object as callback, which routes the answer to onSuccess
     * and onFailure below.
     */
    public void requestData(int requestCode){
    	requestData(requestCode, true);
    }
    
    /**
     * Same as above but lets another callback receive the answer instead of this handler.
     */
    public void requestData(int requestCode, RequestCallback dataCallBack){
    	requestData(requestCode, true, dataCallBack);
    }
    
	/**
	 * Issues the code with this object as callback, so doInBackground, onSuccess and onFailure
	 * below handle it.
	 */
	public void requestData(int requestCode, boolean cache) {
		requestManager.request(requestCode, cache, this);
	}

	/**
	 * With a foreign callback, this handler's stored fields are not used for the answer.
	 */
	public void requestData(int requestCode, boolean cache,
			RequestCallback dataCallBack) {
		requestManager.request(requestCode, cache, dataCallBack);
	}

    /**
     * Callers cancel a code before re-issuing it, so a pending request for the previous item is
     * not left running beside the new one.
     */
    public void cancelRequest(int requestCode) {
		requestManager.cancelRequest(requestCode);
	}
    
	public void cancelAllRequests() {
		requestManager.cancelAllRequests();
	}
	
	/**
	 * Every help failure or cancel path calls this with the same arguments "74", "ff", 3; the call
	 * is skipped when there is no activity.
	 */
	private void showTip(String str1, String str2, int num){
		if(activity != null){
			activity.startSession(str1, str2, num);
		}
	}
	
	/**
	 * Writes content under the root and diagnose library path plus the given relative path,
	 * replacing any existing file. Returns 0 on success and 1 if any IOException occurs while
	 * opening or writing.
	 */
	private int saveTextToFile(String content, String path){
		PrintWriter writer;
		String filePath;
		filePath = PathUtils.getRootPath() + DiagnoseConstants.DIAGNOSE_LIB_PATH + path;
		File file = new File(filePath);
		try {
			FileWriter writerStream = new FileWriter(file);
			BufferedWriter bufferWriter = new BufferedWriter(writerStream);
			writer = new PrintWriter(bufferWriter);
			writer.print(content);
			writer.close();
			bufferWriter.close();
			writerStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return 1;
		}
		return 0;
	}
	
	/**
	 * 显示下载失败信息
	 * @param errNum 应答的错误码
	 */
	private void showErrorTip(int errNum) {
		// Maps a download error code to a centered toast; 614 and 406 share one message, and any
		// code not listed here shows nothing.
		if (errNum == 614
				|| errNum == 406) {
			ToastUtils2.show(activity, R.string.onlineprograming_tip_requse_count_over,
					Gravity.CENTER);
		} else if (errNum == 615) {
			ToastUtils2.show(activity, R.string.onlineprograming_tip_clock_count_over,
					Gravity.CENTER);
		} else if (errNum == 616) {
			ToastUtils2.show(activity, R.string.onlineprograming_tip_ctr_ip,
					Gravity.CENTER);
		} else if (errNum == 771) {
			ToastUtils2.show(activity, R.string.onlineprograming_tip_cc_sn_not_match,
					Gravity.CENTER);
		}
	}
	
    //----------------------------------------------------------------
    //use to download normal help file
    //----------------------------------------------------------------
    private void onDownloadItemDone(boolean isOk){
        // Records the item's outcome and advances the cursor. Once every file has an outcome, it
        // sends the collected results and closes the dialog; otherwise it re-issues 60009, which
        // fetches downloadFiles at the new index. Example: with 3 files, after the second result
        // downloadIndex is 2 and the dialog shows "2 / 3".
        downloadResults.add(isOk ? 0 : 1);
        downloadIndex++;
        if(downloadIndex == downloadFiles.size()){
        	sendDownloadResult(true);
        	progressDialog.dismiss();
        }else{
            // Clears any pending 60009 so the request for the next index is the only one in
            // flight.
            cancelRequest(60009);
            requestData(60009);
            if (progressDialog != null) {
                String msg = activity.getResources().getString(R.string.onlineprograming_tip_downing) + "\n" + 
						activity.getResources().getString(R.string.down_progress_txt) + ": " + String.valueOf(downloadIndex) +
						" / " + String.valueOf(downloadFiles.size());
				progressDialog.setMessage(msg);
				}
        }
    }
    
    /**
     * Resets the cursor to 0 before issuing 60009, because doInBackground reads downloadIndex to
     * pick the file; the dialog starts at "0 / n".
     */
    private void startDownload(){
        cancelRequest(60009);
        downloadIndex = 0;
        requestData(60009);

        if (progressDialog != null) {
            String msg = activity.getResources().getString(R.string.onlineprograming_tip_downing) + "\n" + 
					activity.getResources().getString(R.string.down_progress_txt) + ": " + String.valueOf(downloadIndex) +
					" / " + String.valueOf(downloadFiles.size());
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }
    
    //根据额定的指令发送给控制层
    private void sendResponse(String cmd, byte[] buf){
    	if(activity != null){
    		activity.writeData(cmd, buf);
    	}
    }
    /**
     * Success frame is a 0 byte followed by one byte per file outcome. Example: results [0, 1, 0]
     * give {0, 0, 1, 0}. The failure path sends an empty payload instead.
     */
    private void sendDownloadResult(boolean isSucc){
    	if(!isSucc){
    		sendResponse("93", new byte[]{});
    		return;
    	}
		int len = downloadResults.size();
    	byte[] sendData = new byte[len+1];
    	sendData[0] = 0;
        for(int i=0; i<len; i++){
        	sendData[i+1] = (byte) (downloadResults.get(i)&0xFF);
        }
        sendResponse("93", sendData);
    }
    
    /**
     * Issues 60008, which uploads fileName from localPath in doInBackground, and shows the generic
     * wait message while it runs.
     */
    private void showDownloadDialog(){
		//显示上传文件的对话框
        cancelRequest(60008);
		requestData(60008);
        if (progressDialog != null) {
            String strMessage = activity.getResources().getString(R.string.custom_diaglog_message);
            progressDialog.setMessage(strMessage);
            progressDialog.show();
        }
        	
    }
    
    /**
     * Closes the progress dialog and answers "93" with an empty payload; both values of isOk build
     * the same empty array.
     */
    private void sendDownloadCancel(boolean isOk){
		progressDialog.dismiss();
        sendResponse("93", isOk ? new byte[]{} : new byte[]{});
    }

    
    //显示等待对话框并请求故障码算法
    private void showWaitDialog(){
		// Issues 600016, which sends onlineArithBean; the loading dialog shown here is closed at
		// the start of handleArithResult on success and on failure.
		cancelRequest(600016);
        requestData(600016);
        LoadingDialog.showLoadingDialog(activity, activity.getString(R.string.please_wait), true);
    }
    
    
    /**
     * 发送故障码算法
     * @param result 算法请求的应答
     */
    private void handleArithResult(Object result){
    	// On success it frames the logic string as 0, length high byte, length low byte, 0, the
    	// string bytes, then a trailing 0, where length is the string length plus 2. Example:
    	// "ABC" gives an 8-byte frame {0, 0, 5, 0, 'A', 'B', 'C', 0}.
    	LoadingDialog.dismissLoading(activity);
    	OnLineArithResponse arithResponse = (OnLineArithResponse)result;
    	if(arithResponse != null && arithResponse.getCode() == 0){
    		String arithStr = arithResponse.getLogicData();
    		int len = arithStr.length();
	        byte[] sendData = new byte[len + 5];
	        sendData[0] = 0;
	        //字符串的长度
	        len = len+2;
	        sendData[1] = (byte)((len>>8)&0xFF);
	        sendData[2] = (byte)(len&0xFF);
	        sendData[3] = 0;
	        sendData[sendData.length - 1] = 0;
	        System.arraycopy(arithStr.getBytes(), 0, sendData, 4, len-2);
	        sendResponse("82", sendData);
    	}else{
    		//请求失败
  	        byte err = -17;
    		// Failure frame is {0, 0, 1, err}. err starts at -17 when no response exists,
    		// otherwise it is the low byte of the response code. A nonzero value mapped by
    		// showResponseError replaces it; for example, 615 becomes -19.
    		if(arithResponse != null){
            	err = (byte) (arithResponse.getCode() & 0xFF);
            	byte err2 = showResponseError(arithResponse.getCode());
            	if(err2 != 0){
            		err = err2;
            	}
            }
            sendResponse("82",new byte[]{0, 0, 1, err});
    	}
    }
    
	/**
	 * Source of the serial number and soft package id passed with the online requests in
	 * doInBackground.
	 */
	public DiagnoseRunningInfo getRunningInfo(){
		return activity.getRunningInfoLocal();
	}
    
	
	
   //---------------------------------------------------------------
   //本页所有请求的入口行为和返回行为
   //---------------------------------------------------------------
    //---------------------------------------------------------------
    //处理故障码查询行为
    //---------------------------------------------------------------
    private void startFaultCodeQuery(){
		// Clears the accumulator and resets currentIndex before issuing 600015, because
		// doInBackground reads currentIndex to pick the item. "83" and "86" are answered by a
		// single request and get a plain loading dialog; the other types run in rounds and show "0
		// / count".
		cancelRequest(600015);
		faultCodeBeans.clear();
		currentIndex = 0;
		requestData(600015);
		
		if (dataType.equals("83") || dataType.equals("86")) {
	        LoadingDialog.showLoadingDialog(activity, activity.getString(R.string.please_wait), true);
		} else {
			if(progressDialog != null){
				// For "26" the rounds count flagged systems; for the other types they count code
				// libraries, one request per code.
				int count = dataType.equals("26") ? faultCodeOnlineCount : onlineCodeLibs.size();
	            String dialog_msg = activity.getResources().getString(R.string.custom_diaglog_message) + "\n" + 
						activity.getResources().getString(R.string.down_progress_txt) + ": " + String.valueOf(currentIndex) +
						" / " + String.valueOf(count);
	            progressDialog.setMessage(dialog_msg);
	            progressDialog.show();
			}
		}
    }
    /**
     * 根据不同的错误信息，可能会显示错误提示以及返回不同的错误码
     * @param errorCode 应答的错误码
     * @return 返回给中间层的错误码
     */
    private byte showResponseError(int errorCode) {
    	// Shows a toast for known codes and returns the byte for the caller's reply: 771 gives
    	// -18, 615 gives -19, 616 gives -20 and 614 gives -21. -1 and -4 show a toast but return
    	// 0, and every other code returns 0 silently, so callers treat 0 as "keep your own error
    	// byte".
    	DiagnoseActivity context = activity;
    	if (errorCode == 771) {
    		ToastUtils2.showToast(context, context.getResources().getString(
        			R.string.onlineprograming_tip_cc_sn_not_match));
    		return -18;
		}else if (errorCode == 615) {
    		ToastUtils2.showToast(context, context.getResources().getString(
        			R.string.onlineprograming_tip_clock_count_over));
    		return -19;
		}else if (errorCode == 616) {
    		ToastUtils2.showToast(context, context.getResources().getString(
        			R.string.onlineprograming_tip_ctr_ip));
    		return -20;
		}else if (errorCode == 614) {
    		ToastUtils2.showToast(context, context.getResources().getString(
        			R.string.onlineprograming_tip_requse_count_over));
    		return -21;
		}else if (errorCode == -1) {
    		ToastUtils2.showToast(context, context.getResources().getString(
        			R.string.feedback_error_tips_658));
		}else if (errorCode == -4) {
    		ToastUtils2.showToast(context, context.getResources().getString(
        			R.string.onlineprograming_tip_clock_count_over));
	    }
    	
    	return 0;
	}
    /**
     * Used for the "83" type. Each path ends with an empty "82" reply: the dialog paths send it
     * only when the user presses OK, and a non-text help type sends it right after the toast.
     */
    public void handleHelpInfo( final Object result){
		OnlineFaultCodeHelpInfo helpInfo = (OnlineFaultCodeHelpInfo)result;
		if(helpInfo != null && helpInfo.getCode() == 0){
			if(helpInfo.getDtcHelpType().equalsIgnoreCase(OnlineFaultCodeHelpInfo.TXT)){
				MessageDialog messageDialog = new MessageDialog(activity);
				activity.setDialogCallback(messageDialog);
				messageDialog.showWithListener(activity.getString(R.string.dialog_title_help), helpInfo.getDtcHelpData(),
						activity.getString(android.R.string.ok), new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						sendResponse("82", new byte[]{});
					}	
				});
			}else{
				ToastUtils2.showToast(activity, R.string.help_null_data);
				sendResponse("82", new byte[]{});
			}
		}else{
			if(helpInfo != null){
				showResponseError(helpInfo.getCode());
			}
			MessageDialog messageDialog = new MessageDialog(activity);
			activity.setDialogCallback(messageDialog);
			messageDialog.showWithListener(activity.getString(R.string.dialog_title_help), activity.getString(R.string.help_null_data),
				activity.getString(android.R.string.ok), new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					sendResponse("82", new byte[]{});
				}
			});
			
		}
	}
	
	/**
	 * Rebuilds the system's fault list from its online code list as placeholders with the context
	 * "CONSULT HANDBOOK". Each code id needs at least 8 characters: "12345678" gets the title
	 * "12,34,56,78" plus the suffix built from "56" and "78".
	 */
	private void fillFaultCodes(BasicSystemStatusBean basicSystemStatusBean){
		BasicOnlineCodeLib basicOnlineCodeLib;
		String codeId;
		ArrayList<BasicOnlineCodeLib> onlineCodeLibs = basicSystemStatusBean.getOnlineFaultCodeList();
		basicSystemStatusBean.getSystemFaultCodeBean().clear();
		for(int i=0; i<onlineCodeLibs.size(); i++){
			basicOnlineCodeLib = onlineCodeLibs.get(i);
			codeId = basicOnlineCodeLib.getCodeID();
			BasicFaultCodeBean faultCode = new BasicFaultCodeBean();
			faultCode.setId(codeId);
            String code =codeId.substring(0,2) + "," +
            		codeId.substring(2, 4) + "," +
            		codeId.substring(4, 6) + "," +
            		codeId.substring(6, 8);
			faultCode.setTitle(code + FormatUtils.getCodeSuffix(codeId.substring(4, 6), codeId.substring(6, 8)));
			faultCode.setContext("CONSULT HANDBOOK");
			basicSystemStatusBean.getSystemFaultCodeBean().add(faultCode);
		}
	}
	
	/**
	 * Same formatting for one index, appended without clearing, so the already filled entries of
	 * the system stay in place.
	 */
	private void addFaultCode(BasicSystemStatusBean basicSystemStatusBean, int index){
		BasicOnlineCodeLib basicOnlineCodeLib;
		String codeId;
		basicOnlineCodeLib = basicSystemStatusBean.getOnlineFaultCodeList().get(index);
		codeId = basicOnlineCodeLib.getCodeID();
		BasicFaultCodeBean faultCode = new BasicFaultCodeBean();
		faultCode.setId(codeId);
		String code = codeId.substring(0,2) + "," +
				codeId.substring(2, 4) + "," +
				codeId.substring(4, 6) + "," +
				codeId.substring(6, 8);
		faultCode.setTitle(code + FormatUtils.getCodeSuffix(codeId.substring(4, 6), codeId.substring(6, 8)));
		faultCode.setContext("CONSULT HANDBOOK");
		basicSystemStatusBean.getSystemFaultCodeBean().add(faultCode);
	}
	
	/**
	 * Formats a placeholder title and context into a bean whose id the caller has already set.
	 */
	private void fillFaultCodeTitle(String codeId,
			BasicFaultCodeBean faultCodeBean) {
		String code = codeId.substring(0,2) + "," +
				codeId.substring(2, 4) + "," +
				codeId.substring(4, 6) + "," +
				codeId.substring(6, 8);
			faultCodeBean.setTitle(code + FormatUtils.getCodeSuffix(codeId.substring(4, 6), codeId.substring(6, 8)));
			faultCodeBean.setContext("CONSULT HANDBOOK");
	}
	
	/**
	 * 根据返回数据，有可能服务器返回的数据条数不匹配
	 * @param result 故障码查询的应答
	 */
	private void handleFaultCodesResult(Object result){
		// Handles the "86" batch, where one response covers every code. Code i is matched with the
		// i-th returned entry; a failed or null response, or a shorter list, leaves a placeholder.
		// Example: 5 codes with 3 returned entries give 3 filled beans and 2 placeholders.
		BasicOnlineCodeLib basicOnlineCodeLib;
		String codeId;

        //如果发生了成功的故障码读取，则做信息的填充
        for(int i=0; i<onlineCodeLibs.size(); i++){
        	basicOnlineCodeLib = onlineCodeLibs.get(i);
			codeId = basicOnlineCodeLib.getCodeID();
        	BasicFaultCodeBean faultCode = new BasicFaultCodeBean();
        	faultCode.setId(codeId);
        	
        	boolean isSucc = true;
        	OnLineFaultCodesWithSysQueryResponse faultCodes = null;
        	//解析应答结果
        	if((result != null)){
		    	faultCodes = (OnLineFaultCodesWithSysQueryResponse) result;
		    	if(faultCodes.getCode() != 0 || faultCodes.getDtcs().size() <= i){
		    		isSucc = false;
		    	}
        	}else{isSucc = false;}
        	//显示故障码信息
        	if(isSucc){
        		OnLineFaultCodeQueryResponse code = faultCodes.getDtcs().get(i);
				String strCode = code.getDtcCode();
				String strCodeDesc = code.getDtcDesc();

				// The sub-code is appended only when the library's small code is not "FFFFFFFF"
				// and the server sent a small description. Example: small code "001122AB" turns
				// title "P0100" into "P0100 - AB".
				if (!basicOnlineCodeLib.getSmallCode().equalsIgnoreCase("FFFFFFFF")
						&& !TextUtils.isEmpty(code.getDtcSmallDesc())) {
					strCode = strCode + " - "
							+ basicOnlineCodeLib.getSmallCode().substring(6, 8);
					strCodeDesc = strCodeDesc + " - " + code.getDtcSmallDesc();
				}
        		faultCode.setTitle(strCode);
                faultCode.setContext(strCodeDesc);
                faultCode.setStatus(code.getDtcStatus());
                faultCode.setSamllCode(code.getDtcSmallDesc());
                // A help id starting with "FF" is not attached, and the freeze flag is set only
                // when the library's help type is 1.
                if(!basicOnlineCodeLib.getHelpID().toUpperCase().startsWith("FF")){
                	faultCode.setHelp(basicOnlineCodeLib.getHelpID());
                }
                faultCode.setHasFreeze(basicOnlineCodeLib.getHelpType() == 1 ? true : false);
        	}else{
        		fillFaultCodeTitle(codeId, faultCode);
        		// This branch runs once per index, so a failed response shows its error tip for
        		// each code in the list.
        		if(result != null){
        			showResponseError(faultCodes.getCode());
        		}
        	}
        	faultCodeBeans.add(faultCode);
        }
		// The batch result is delivered under "81", the same key the per-code rounds use.
		dataCallback.getDataListenerInstance().onDiagnoseFaultCodeDataCallback("81", faultCodeBeans);
	}
	
	/**
	 * currentIndex counts only flagged systems. Example: flags [false, true, true] with
	 * currentIndex 1 return the third entry; it returns null once the index passes the flagged
	 * count.
	 */
	private BasicSystemStatusBean findCurrentSystemStatus(){
		int serachIndex = 0;
		for(int i=0; i<systemStatusList.size(); i++){
			if(systemStatusList.get(i).isFaultCodeOnline()){
				if(serachIndex == currentIndex){
					return systemStatusList.get(i);
				}
				serachIndex++;
			}
		}
		return null;
	}
	/**
	 * 传入的系统故障码列表的大小和返回的数据大小可能不一致，因此在解析数据的时候要逐条做判断
	 * @param result 系统故障码查询的应答
	 */
	private void handleSystemFaultResult(Object result){
		// Fills the current flagged system from one "26" response. A null or failed response
		// leaves placeholders for all of its codes, and a failure code also shows its tip.
		BasicSystemStatusBean status = findCurrentSystemStatus();
		if(status == null){
			return;
		}
		//说明返回为空
		if(result == null){
			//在系统信息中填充相应的故障码
			fillFaultCodes(status);
			return;
		}
    	//解析应答结果
    	OnLineFaultCodesWithSysQueryResponse faultCodes = (OnLineFaultCodesWithSysQueryResponse) result;
    	if(faultCodes.getCode() != 0){
    		//获取请求的故障码列表
    		fillFaultCodes(status);
        	//显示失败提示
    		showResponseError(faultCodes.getCode());
    		return;
    	}
    	// On success, entries are appended to the system's existing list without clearing it.
    	// Indexes beyond the returned list get placeholders through addFaultCode.
    	for(int i=0; i<status.getOnlineFaultCodeList().size(); i++){
    		//判断返回的故障码状态数量是否一致
    		if(i >= faultCodes.getDtcs().size()){
    			addFaultCode(status, i);
    			continue;
    		}
    		
        	OnLineFaultCodeQueryResponse code = faultCodes.getDtcs().get(i);
        	String strCode = code.getDtcCode();
        	String strCodeDesc = code.getDtcDesc();
        	BasicOnlineCodeLib prtocolSmallCode = status.getOnlineFaultCodeList().get(i);
    		if(!prtocolSmallCode.getSmallCode().equalsIgnoreCase("FFFFFFFF") && !TextUtils.isEmpty(code.getDtcSmallDesc())){
    			strCode = strCode + " - " + prtocolSmallCode.getSmallCode().substring(6, 8);
    			strCodeDesc = strCodeDesc + " - " + code.getDtcSmallDesc();
    		}
        	BasicFaultCodeBean faultCode = new BasicFaultCodeBean();
        	faultCode.setTitle(strCode);
        	faultCode.setContext(strCodeDesc);
        	faultCode.setStatus(code.getDtcStatus());
        	faultCode.setSamllCode(code.getDtcSmallDesc());
        	status.getSystemFaultCodeBean().add(faultCode);
    	}
	}
	/**
	 * Handles one "81" round for the code at currentIndex, appending exactly one bean, a filled or
	 * placeholder one, to faultCodeBeans.
	 */
	private void handleSingleFaultResult(Object result){
		BasicOnlineCodeLib basicOnlineCodeLib = onlineCodeLibs.get(currentIndex);
		String codeId = basicOnlineCodeLib.getCodeID();
    	BasicFaultCodeBean faultCode = new BasicFaultCodeBean();
    	faultCode.setId(codeId);

    	boolean isSucc = true;
    	OnLineFaultCodeQueryResponse code = null;
    	//解析应答结果
    	if(result == null){
    		isSucc = false;
    	}else{
        	code = (OnLineFaultCodeQueryResponse)result;
        	if(code.getCode() != 0){isSucc = false;}
    	}
    	
    	//显示故障码信息
    	if(isSucc){
        	String strCode = code.getDtcCode();
        	String strCodeDesc = code.getDtcDesc();
    		if(!basicOnlineCodeLib.getSmallCode().equalsIgnoreCase("FFFFFFFF") && !TextUtils.isEmpty(code.getDtcSmallDesc())){
    			strCode = strCode + " - " +basicOnlineCodeLib.getSmallCode().substring(6, 8);
    			strCodeDesc = strCodeDesc + " - " + code.getDtcSmallDesc();
    		}
        	faultCode.setTitle(strCode);
        	faultCode.setContext(strCodeDesc);
        	faultCode.setStatus(code.getDtcStatus());
        	faultCode.setSamllCode(code.getDtcSmallDesc());
    	}else{
    		fillFaultCodeTitle(codeId, faultCode);
    		if(result != null){
    			showResponseError(code.getCode());
    		}
    	}
    	
    	// Help id and freeze flag are attached whenever a response object arrived, even when its
    	// code reported failure.
    	if(result != null){
    		if(!basicOnlineCodeLib.getHelpID().toUpperCase().startsWith("FF")){
    			faultCode.setHelp(basicOnlineCodeLib.getHelpID());
    		}
    		faultCode.setHasFreeze(basicOnlineCodeLib.getHelpType() == 1 ? true : false );
    	}
    	faultCodeBeans.add(faultCode);
	}
	/**
	 * 如果是系统故障列表 返回的系统个数和故障码信息可能会不一致
	 * @param result 故障码查询的应答
	 */
    private void onFaultCodeQueryResult(Object result){
    	// "83" and "86" finish in this single callback and return before the round counting below.
    	if(dataType.equals("83")){
    		LoadingDialog.dismissLoading(activity);
    		//解析应答结果
    		handleHelpInfo(result);
    		return;
    	}else if(dataType.equals("86")){
    		LoadingDialog.dismissLoading(activity);
    		handleFaultCodesResult(result);
    		return;
    	}
    	
    	//分为onlinefaultlist和系统故障列表，函数处理不一样
    	if(dataType.equals("26")){
    		handleSystemFaultResult(result);
    	}else{
    		//单个故障码请求
    		handleSingleFaultResult(result);
    	}
        // Advancing here makes the next doInBackground query the next code or flagged system.
        currentIndex++;
       
        int count = dataType.equals("26") ? faultCodeOnlineCount : onlineCodeLibs.size();
        // Finishing hands "26" results to the UI as the whole system list with "3000", and other
        // types as faultCodeBeans under "81".
        if(currentIndex == count){
    		progressDialog.dismiss();
        	if(dataType.equals("26")){
        		//交给UI显示
        		dataCallback.showFaultCodeFragment("3000", "26", systemStatusList, helpSubType);
        	}else{
        		dataCallback.getDataListenerInstance().onDiagnoseFaultCodeDataCallback("81", faultCodeBeans);
        	}
        }else{
            // Not finished yet, so the same code is re-issued for the next item and the dialog
            // shows, for example, "2 / 5".
            cancelRequest(600015);
            requestData(600015);
            if (progressDialog != null) {
                String msg = activity.getResources().getString(R.string.custom_diaglog_message) + "\n" + 
						activity.getResources().getString(R.string.down_progress_txt) + ": " + String.valueOf(currentIndex) +
						" / " + String.valueOf(count);
                progressDialog.setMessage(msg);
                progressDialog.show();
				}
        }
    }
    //---------------------------------------------------------------
	
    
    
	//---------------------------------------------------------------
    //
	//
	//master data handler
	//
	//
	//---------------------------------------------------------------
	/**
	 * 所有的数据初始无法通过构造函数传递
	 * 通过运行时数据获取，数据的获取，初始化在执行请求之前，不要再回调中再去获取请求
	 */
	public void onRequestBundle(Bundle bundle){
		// The switch key is "RequestCode". 600015, 600016, 60008 and 60009 start their requests
		// from here; 60003, 60004 and 60005 only store parameters, and this method does not issue
		// those requests.
		int requstId = bundle.getInt("RequestCode", -1);
		switch (requstId) {
		case 600015:
			dataType = bundle.getString("data_type");
			// A "26"-prefixed type carries a suffix and a system list. Example: "261" sets
			// helpSubType to "1" and dataType to "26", then counts the flagged systems to size the
			// rounds.
			if(dataType.startsWith("26")){
				helpSubType = dataType.substring(("26").length());
				dataType = "26";
				faultCodeOnlineCount = 0;
				systemStatusList = (ArrayList<BasicSystemStatusBean>)bundle.getSerializable("data");
				for(int i=0; i<systemStatusList.size(); i++){
					if(systemStatusList.get(i).isFaultCodeOnline()){
						faultCodeOnlineCount++;
					}
				}
			}else{
				// The other fault types carry a flat list of code libraries, one per round or one
				// batch for "86".
				onlineCodeLibs = (ArrayList<BasicOnlineCodeLib>)bundle.getSerializable("data");
			}
			startFaultCodeQuery();
			break;
		case 60003:
			dbName = bundle.getString("db_name");
			tabName = bundle.getString("tab_name");
			condition = bundle.getString("condition");
			webQueryResult = "";
			break;
		case 60005:
			dataType = bundle.getString("data_type");
			queryArgBean = (BasicQueryArgToWebSiteBean)bundle.getSerializable("queryArgToWebSiteBean");
			break;
		case 60004:
			dbKey = bundle.getString("db_key");
			filePath = bundle.getString("filePathBWM_FP_download");
			dataType = bundle.getString("data_type");
			break;
		case 600016:
			onlineArithBean = (BasicOnlineArithBean)bundle.getSerializable("data");
			showWaitDialog();
			break;
		case 60008:
			localPath = bundle.getString("localPath");
			fileName = bundle.getString("");
			showDownloadDialog();
			break;
		case 60009:
			downloadFiles = (ArrayList<BasicDiagDownloadFileBean>)bundle.getSerializable("data");
			// Resets the cursor and earlier outcomes so the "93" reply lists only this batch.
			downloadIndex = 0;
			downloadResults.clear();
			startDownload();
			break;
		default:
			break;
		}
	}
	
	
	
	/**
	 * 外面的调用快速帮助之前可以将参数赋值给本类
	 * @param helpTpe 帮助类型
	 * @param language 语言
	 * @param softPackageId 软件包ID
	 * @param model 车型
	 * @param areaCode 区域码
	 */
	//-----------------------------------------------------------------
	//Fast help call function
	//-----------------------------------------------------------------
	public void startHelpQuery(String helpTpe, String language, String softPackageId, String model, String areaCode) {
		// Stores the lookup arguments, then opens a cancelable loading dialog. Cancelling cancels
		// both help requests, calls showTip and sets cancelled, which the 60002 read loop checks
		// after each chunk.
		this.helpType = helpTpe;
		this.language = language;
		this.softPackageId = softPackageId;
		this.vehicleModel = model;
		this.areaCode = areaCode;
		
        loadingDialog = new LoadingDialog2(activity, true,
                activity.getResources().getString(R.string.common_title_tips),
                activity.getResources().getString(R.string.common_loading_tips),
                true);
        loadingDialog.setCanceledOnTouchOutside(false);
        progressBar = loadingDialog.getProgressBar();
        loadingDialog.show();
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                cancelRequest(60001);
                cancelRequest(60002);
                showTip("74", "ff", 3);
            	cancelled = true;
            }
            
        });
        
        // Reset before issuing 60001 so that a cancel from an earlier help query does not stop
        // this one.
        cancelled = false;
        requestData(60001);
	}
	
	@Override
	public Object doInBackground(int id) throws HttpException {
        // Dispatches on the request code to the blocking work for it and returns its result
        // object; a branch that catches an exception or matches no data type falls through to
        // null.
        DiagnoseRequester requester = null;
		switch(id){
		case 60001:
            requester = new DiagnoseRequester(activity);
            BaseResponse response = null;
            progressBar.setProgress(0);
            // Only "2500" and "2600" build a request; any other help type leaves response null.
            if ("2500".equals(helpType)) {
            	LogUtils.log("test", "RequestCode.DTCORFUNCTIONHELP_GETURL...UI_Type_ShowDTC_HELP");
                response = requester.requestDtcHelp(vehicleModel,
                    softPackageId, language, areaCode);
            } else if ("2600".equals(helpType)) {
            	LogUtils.log("test", "RequestCode.DTCORFUNCTIONHELP_GETURL...UI_Type_ShowFunction_HELP");
                response = requester.requestFunctionHelp(vehicleModel,
                    softPackageId, language, areaCode);
            }
            LogUtils.log("test", response.toString());
            // The URL lookup covers 0 to 5 percent, and the PDF download in 60002 fills the
            // remaining 95.
            progressBar.setProgress(5);
            return response;
		case 60008:
            requester = new DiagnoseRequester(activity);
            try {
                // A missing local file is caught and the branch returns null.
                Object result = requester.uploadFile(fileName, localPath);
                return result;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
			break;
		case 60009:
                requester = new DiagnoseRequester(activity);
                // Fetches the file at downloadIndex, which onDownloadItemDone advances between
                // requests.
                Object result = requester.sendDownloadItem(getRunningInfo().getSerialNum(), downloadFiles.get(downloadIndex));
                return result;
		case 60002:
			try {
            	LogUtils.log("test", "RequestCode.DTCORFUNCTIONHELP_DOWN.....UI_Type_ShowFunction_HELP");
				// Streams helpUrl into temp.pdf under the temp path in 10 KB chunks. An unknown
				// length (-1) is replaced by available() on the entity's stream.
				HttpGet get = new HttpGet(helpUrl);
                HttpClient client = new DefaultHttpClient();
                HttpResponse hr = null;
                hr = client.execute(get);
                HttpEntity entity = hr.getEntity();
                InputStream is = entity.getContent();
                long length = entity.getContentLength();
                if (length == -1L) {
                    length = entity.getContent().available();
                }
                File file = new File(PathUtils.getTempPath(), "temp.pdf");
                if (is != null) {
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buf = new byte[1024*10];
                    int ch = -1;
                    int count = 0;
                    while ((ch = is.read(buf)) != -1) {
                        count += ch;
                        fos.write(buf, 0, ch);
                        // Example: length 200000 and count 100000 give 100000*95/200000 = 47, so
                        // the bar shows 52; a length of 0 keeps the bar at 5.
                        int percent = length > 0 ? (int) (count * 95 / length) : 0;
                        progressBar.setProgress(5 + percent);
                        // Checked after each chunk; a cancel closes both streams and returns null,
                        // which onSuccess handles as a failed load.
                        if (cancelled) {
                            is.close();
                            fos.flush();
                            fos.close();
                            return null;
                        }
                    }
                    is.close();
                    fos.flush();
                    fos.close();
                    LogUtils.log("test", "download over...........");
                    // The absolute path is passed to onSuccess for 60002; a null content stream or
                    // an IO exception falls through to null instead.
                    return file.getAbsolutePath();
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
			break;
		case 600016:
			requester = new DiagnoseRequester(activity);
			// Sends onlineArithBean with the serial number; the answer is framed in
			// handleArithResult.
			Object resp = requester.requestOnlineArith(getRunningInfo().getSerialNum(), onlineArithBean);
			return resp;
		case 600015:
			requester = new DiagnoseRequester(activity);
			// "81" and "83" query the single code at currentIndex, "86" sends the whole list in
			// one call, and "26" sends the fault list of the current flagged system.
			if(dataType.equals("81")){
		        return requester.requestFaultCode(getRunningInfo().getSerialNum(), onlineCodeLibs.get(currentIndex));
			}else if(dataType.equals("83")){
		        return requester.requestFaultCodeStatus(getRunningInfo().getSerialNum(), onlineCodeLibs.get(currentIndex));
			}else if(dataType.equals("86")){
		        return requester.requestFaultCodesWithSys(getRunningInfo().getSerialNum(), getRunningInfo().getSoftPackageid(), onlineCodeLibs);
			}else if(dataType.equals("26")){
		        return requester.requestFaultCodesWithSys(getRunningInfo().getSerialNum(), getRunningInfo().getSoftPackageid(), findCurrentSystemStatus().getOnlineFaultCodeList());
			}
			break;
		case 60003:
			// The old query.log is removed before querying, so a failed query leaves no earlier
			// result file behind.
			File file = new File(PathUtils.getRootPath() + DiagnoseConstants.DIAGNOSE_LIB_PATH + "query.log");
			if(file.exists()){
				file.delete();
			}
			requester = new DiagnoseRequester(activity);
            return requester.queryWeb(dbName, tabName, condition);
		case 60005:
            requester = new DiagnoseRequester(activity);
            try {
            	// "65" uploads the fixed zip together with the query arguments; "67" sends only
            	// the arguments; other types return null.
            	if(dataType.equals("65")){ 
                    Object obj = requester.uploadBwmFile(getRunningInfo().getSerialNum(),
                            bwmUploadZipPath, bwmUploadFileName, queryArgBean, false);
                     return obj;
            	}else if(dataType.equals("67")){
                    return requester.sendQueryArg(getRunningInfo().getSerialNum(), queryArgBean);
            	}
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
			break;
		case 60004:
            requester = new DiagnoseRequester(activity);
        	// "64" and "68" call two different requester methods with the same arguments and the
        	// same trailing "0".
        	if(dataType.equals("64")){
                return requester.requestDownloadFile(dbKey, filePath, getRunningInfo().getSerialNum(), "0");
        	}else if(dataType.equals("68")){
                return requester.requestDownloadFileAlt(dbKey, filePath, getRunningInfo().getSerialNum(), "0");
        	}
			break;
		case 20018:
            try {
				// Writes webQueryResult with a trailing line break to query.log; returns 1 on
				// success and null on an IO failure.
				String path = PathUtils.getRootPath() + DiagnoseConstants.DIAGNOSE_LIB_PATH + "query.log";
				Log.i("", "write web result path = " + path);
				File querySaveFile = new File(path);
				FileWriter writerStream = new FileWriter(querySaveFile);
				BufferedWriter bufferWriter = new BufferedWriter(writerStream);
				PrintWriter writer = new PrintWriter(bufferWriter);
				writer.println(webQueryResult);
				writer.close();
				bufferWriter.close();
				writerStream.close();
				return 1;
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			break;
		default:
			return null;
		}
		return null;
	}

	@Override
	public void onSuccess(int id, Object result) {	
		switch(id){
		case 60008:
			// Any response code other than 0, or a null result, takes the failure path, though
			// both paths end in the same empty "93" reply.
			if (result != null) {
                BaseResponse response = (BaseResponse)result;
                int code = response.getCode();
                if (0 == code) {
                    sendDownloadCancel(true);
                }else {
                	sendDownloadCancel(false);
                }
            }else {
            	sendDownloadCancel(false);
            }
			break;
		case 60009:
			if(result != null){
                BaseResponse response2 = (BaseResponse)result;
                int code = response2.getCode();
                // Here success is code 200, unlike the 0 checked for 60008; a failed item still
                // advances the loop.
                if (200 == code) {
                	onDownloadItemDone(true);
                }else {
                	onDownloadItemDone(false);
					showErrorTip(code);
                }
            }else {
            	onDownloadItemDone(false);
            }
			break;
		case 600016:
			handleArithResult(result);
			break;
		case 600015:
			onFaultCodeQueryResult(result);
			break;
		case 60001:
			if (result != null) {
                // The code string is parsed as an integer. 0 stores the URL and starts the 60002
                // download, 405 shows the no-file tip, and any other value shows the generic
                // failure; the last two close the dialog and call showTip.
                GetHelpDocInfo info = ((GetHelpDocResponse)result).getGetHelpDocResult();
                String code = info.getCode();
                
                switch (Integer.parseInt(code)) {
                    case 0://get url successful
                        String url = info.getUrl();
                        Log.i("test", "url=" + url);
                        helpUrl = url;
                        requestData(60002);
                        break;
					case 405:
						loadingDialog.dismiss();
						showTip("74", "ff", 3);
		        		ToastUtils2.showToast(activity, R.string.onlineprograming_tip_filenull_downfail);
						break;
                    default:
                    	loadingDialog.dismiss();
						ToastUtils2.showToast(activity,R.string.load_data_failed);
						showTip("74", "ff", 3);
						break;
                }
            } else {
            	loadingDialog.dismiss();
				ToastUtils2.showToast(activity,R.string.load_data_failed);
				showTip("74", "ff", 3);
            }
			break;
		case 60002:
            // The dialog is closed before the result is checked, and a non-empty path opens the
            // help fragment with the flags below.
            loadingDialog.dismiss();
            if (result != null) {
                String filePath = (String) result;
                if (!"".equals(filePath)) {
                    File helpFile = new File(filePath);
                    Uri.fromFile(helpFile);
                    Bundle bundle = new Bundle();
                    bundle.putString("file_path", helpFile.getAbsolutePath());
                    bundle.putBoolean("isShowSearch", false);
                    bundle.putBoolean("isEnableSlide", true);
                    bundle.putBoolean("isShowBtn", false);
                    bundle.putBoolean("isOnlineHelp", true);
                    bundle.putString("title", activity.getString(R.string.onlinehelp_title));
					activity.showFragment(FragmentFactory.createFragment(bundle), null, true);
                } else {
					ToastUtils2.showToast(activity,R.string.load_data_failed);
					showTip("74", "ff", 3);
                }
            } else {
				ToastUtils2.showToast(activity,R.string.load_data_failed);
				showTip("74", "ff", 3);
            }
			break;
		case 60003:
			// Stores the answer and issues 20018, which writes it to query.log; the "2800" reply
			// is sent once that write finishes.
			String resultTemp = (String)result;
			Log.i("", "webquery success result=" + resultTemp);
			webQueryResult = resultTemp;
			//start thread to write query data to log file
			requestData(20018);
			break;
		case 60004:
            // After a 200 answer is saved, the reply frame is 0, length high byte, length low
            // byte, 1, the name bytes, then 0, where length is the name length plus 2. Example:
            // "queryWebRet.Bin" (15 characters) gives length 17 in a 20-byte frame.
            byte[] buf = null;
            if(result != null){
			GetQueryWebResponse webRSP = (GetQueryWebResponse)result;	
			int retCode = webRSP.getCode();
			if (200 == retCode) {
				if(filePath.isEmpty()) {
					filePath = "queryWebRet.Bin";
				}
				//save web db file
				int ret = saveTextToFile(webRSP.getMessage(), filePath);
				if(ret == 1) {
					buf = new byte[0];
				}else {
					String fileName = filePath;
					int len = fileName.length();
                        byte[] sendData1 = new byte[len + 5];
                    sendData1[0] = 0;
                	sendData1[3] = (byte)1;
                    len = len+2; //字符串的长度
                    sendData1[1] = (byte)((len>>8)&0xFF);
                    sendData1[2] = (byte)(len&0xFF);
                    sendData1[sendData1.length - 1] = 0;
											try {
												System.arraycopy(fileName.getBytes("UTF-8"), 0, sendData1, 4, len - 2);
												sendResponse("82", sendData1);
												// Returning here skips the empty "82" reply at the
												// end of this case.
												return;
											} catch (UnsupportedEncodingException e) {
												e.printStackTrace();
												buf = new byte[0];
											}
				}
			}else {
				buf = new byte[0];
			}
            }else{
        		buf = new byte[0];
            }
            sendResponse("82", buf);
			break;
		case 20018:
			// The reply is an empty "2800" either way, and the stored query text is cleared.
			sendResponse("2800", result != null ? new byte[]{} : new byte[]{});
			webQueryResult = "";
			break;
		case 60005:
			// A 200 code replies {0, 0, 1, 1}; any other code, or a null result, replies with an
			// empty "82".
			buf = null;
			if(result != null){
				BaseResponse response = (BaseResponse)result;
				int code = response.getCode();
				
				if(200 == code){
				    buf = new byte[]{0, 0, 1, 0x01};
				}else{
					sendResponse("82", new byte[]{});
					return;
				}
			}else{
        		buf = new byte[0];
			}
			sendResponse("82", buf);
			break;
		}
	}

	@Override
	public void onFailure(int id, int state, Object result) {
		switch(id){
		case 60008:
	        sendDownloadCancel(false);
			break;
		case 60009:
        	onDownloadItemDone(false);
			break;
		case 600016:
	        //请求算法发生网络故障
	        handleArithResult(null);
			break;
		case 600015:
	        onFaultCodeQueryResult(null);
			break;
		case 60001:
            // Both help codes close the dialog, show the network error toast and call showTip.
            loadingDialog.dismiss();
            ToastUtils2.showToast(activity, R.string.common_network_error);
            showTip("74", "ff", 3);
			break;
		case 60002:
            loadingDialog.dismiss();
            showTip("74", "ff", 3);
            ToastUtils2.showToast(activity, R.string.common_network_error);
			break;
		case 60003:
			// The 20018 write never starts after this failure, so the "2800" reply is sent here
			// with an empty payload.
			Log.i("", "webquery failure result=");
			webQueryResult = "";
			sendResponse("2800", new byte[]{});
			break;
		case 60004:
			sendResponse("82", new byte[]{});
			break;
		case 20018:
			sendResponse("2800", new byte[]{});
			webQueryResult = "";
			break;
		case 60005:
			sendResponse("82", new byte[]{});
			break;
		}
	}

}
