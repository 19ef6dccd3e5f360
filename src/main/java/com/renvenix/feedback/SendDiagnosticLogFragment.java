package com.renvenix.feedback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.config.db.ConfigDbHelper;
import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.Common.ZipUtils;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.upgrade.service.UpgradeService;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.feedback.adapter.FeedbackImageAdapter;
import com.renvenix.feedback.adapter.LogFileAdapter;
import com.renvenix.feedback.adapter.SystemErrorAdapter;
import com.renvenix.feedback.api.DiagnosticLogUploader;
import com.renvenix.feedback.listener.SoftDownloadListener;
import com.renvenix.feedback.manager.FeedbackPrefs;
import com.renvenix.feedback.manager.PhotoSelectHolder;
import com.renvenix.feedback.manager.SoftDownloadManager;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.feedback.model.UploadDiagnosticLogResponse;
import com.renvenix.feedback.widget.dialog.LoadDialog;
import com.renvenix.feedback.widget.dialog.SoftDownloadDialog;
import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.printing.Logger;
import app.printer2.ToastUtils2;
import com.renvenix.framework.printing.locale.AppContextHolder;
import com.renvenix.framework.printing.locale.LanguageUtil;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lzy.okgo.utils.HttpUtils;
import com.evratix.baseproject.utils.picturelib.FullyGridLayoutManager;
import com.evratix.baseproject.utils.picturelib.GlideEngine;
import com.evratix.baseproject.utils.picturelib.GridImageAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @类名：com.renvenix.feedback.SendDiagnosticLogFragment.java
 * @用途：发送诊断日志
 */
public class SendDiagnosticLogFragment extends BaseFragment2 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Request ids passed to requestData and switched on in doInBackground, onSuccess and
	 * onFailure: sendLogCode uploads one zipped log and zipFileCode builds the zips, while
	 * querySoftVersionCode fetches the latest software version.
	 */
	private final int sendLogCode = 1211;
	private final int zipFileCode = 1212;

	/**
	 * Upload tallies: fileCount is fixed when an upload run starts, while successCount and
	 * failCount grow with each server reply and feed the summary dialog, the partial-failure toast
	 * and the back-key warning.
	 */
	private int fileCount, successCount = 0, failCount = 0;
	private CheckBox consultErrorCheck, systemFunctionCheck, specialFunctionCheck, otherCheck;

	private LinearLayout feedbackLayout, upgradeLayout, confirmCheckLayout, carInfoLayout, consultErrorLayout, othersLayout, feedbackBottomLayout;

	private TextView confirmCheckTip, confirmText, selectAllText, chooseFileText;

	private TextView upgradeText;
	
	private Button submitButton;

	private ProgressBar progressBar;

	private TextView uploadProgressText;

	private ListView systemErrorList;

	private ListView fileListView;
	
	private LogFileAdapter fileAdapter;

	private SystemErrorAdapter systemErrorAdapter;

	private List<String> systemErrorItems;

	private EditText contactConsultEdit, contactSystemEdit, problemSystemEdit, modelEdit, yearEdit, systemEdit, functionEdit, contactOthersEdit, problemOthersEdit;

	private String feedbackContent;

	private MessageDialog tipDialog;

	private String uploadDialogMessage;

	private SoftDownloadDialog downloadDialog;
	
	/**
	 * Files to send, which also serve as the upload queue: each sendLogCode request uploads
	 * element 0, and onSuccess removes it before requesting the next. The same list object is
	 * handed to LogFileAdapter, so it must be changed in place rather than replaced.
	 */
	private ArrayList<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> logFiles;
	private boolean isDiagnosing;
	/**
	 * Feedback category sent with every upload, set by initDiagSubType before the zip step starts.
	 */
	private String diagSubType;
	private String pdtTypeId;
	@SuppressWarnings("unused")
	private String downloadFreeUrl;

	private String downloadUrl;

	private String softPackageId;

	private String serialNo;

	private final int querySoftVersionCode = 1213;

	private String currentVersion = "";
	/**
	 * Latest version from the query reply, with a leading V added when the reply lacks one; an
	 * empty value means no version was learned, which refreshUpgradeView treats as nothing to
	 * upgrade.
	 */
	private String lastestVersion = "";

	/**
	 * Download id derived from softPackageId during the version query; SoftDownloadManager calls
	 * and most softDownloadListener callbacks are matched against it, and it stays empty when no
	 * package id was passed in.
	 */
	private String softDownloadId = "";
	
	/**
	 * Photos chosen in the picker; onActivityResult replaces the whole list, and compressLogFiles
	 * zips their compressed copies with the first log.
	 */
	private List<LocalMedia> selectedPhotos = new ArrayList<>();
	private SelectLogFileFragment selectLogFileDialog;
	private RecyclerView imageRecyclerView;
	private GridImageAdapter imageAdapter;
	private FeedbackImageAdapter recyclerAdapter;
	private GridView carIconGrid;
	private GridView carIconPortGrid;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSate) {
		View view = inflater.inflate(R.layout.send_diagnostic_log, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle2(R.string.setting_onekey_feedback_txt);
		Logger.log("SendLog", "onCreate");
		// Launch extras: ListFile preselects logs, isDiagnosing marks entry from a diagnosis
		// session (locking the file list and choosing the 1x subtypes), and serialNo and
		// softPackageId drive the version query and downloads.
		Intent intent = getActivity().getIntent();
		logFiles = new ArrayList<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo>();
		isDiagnosing = false;
		if (intent != null) {
			if (intent.getSerializableExtra("ListFile") != null) {
				logFiles.addAll((ArrayList<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo>) intent.getSerializableExtra("ListFile"));
			}
			isDiagnosing = intent.getBooleanExtra("isDiagnosing", false);
			serialNo = intent.getStringExtra("serialNo");
			softPackageId = intent.getStringExtra("softPackageId");
		}
		// Runs after the extras are read because the pdtTypeId preference key is built from
		// serialNo.
		initParams(true);
		initView();
	}

	/**
	 * Resolves pdtTypeId and downloadUrl. With component diagnosis on and componentDiag true,
	 * fixed test or production addresses are used. Otherwise the address comes from the config
	 * database, under the breakpoint-resume key when that preference is on and the plain download
	 * key when it is off. An HttpException from the lookup is only printed, leaving downloadUrl
	 * unchanged.
	 */
	private void initParams(boolean componentDiag) {
		Logger.log("SendLog", "initParames");
		pdtTypeId = PreferenceHelper.getInstance(context).getString("pdtTypeId" + serialNo);
		ConfigDbHelper db = ConfigDbHelper.getInstance(context);

		boolean enablebr = PreferenceHelper.getInstance(context).getBoolean("enable_breakpointresume", false);
		if (enablebr) {
			try {
				if (AppSettings.isComponentDiagEnabled() && componentDiag) {// 是否打开组件诊断配置
					if (AppSettings.isTestServer()) {
						downloadUrl = "http://download-test.example:8000/opendiag/downloadDiagSoftForDiag.action?";
						downloadFreeUrl = "http://download-test.example:8000/opendiag/downloadFreeDiagSoftForDiag.action?";
					} else {
						downloadUrl = "https://download.example/opendiag/downloadDiagSoftForDiag.action?";
						downloadFreeUrl = "https://download.example/opendiag/downloadFreeDiagSoftForDiag.action?";
					}
				} else {
					downloadUrl = db.getServerUrl(ConfigKeys.BREAKPOINT_DOWNLOAD_URL);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
		} else {
			try {
				if (AppSettings.isComponentDiagEnabled() && componentDiag) {// 是否打开组件诊断配置
					if (AppSettings.isTestServer()) {
						downloadUrl = "http://download-test.example:8000/opendiag/downloadDiagSoftForDiag.action?";
						downloadFreeUrl = "http://download-test.example:8000/opendiag/downloadFreeDiagSoftForDiag.action?";
					} else {
						downloadUrl = "https://download.example/opendiag/downloadDiagSoftForDiag.action?";
						downloadFreeUrl = "https://download.example/opendiag/downloadFreeDiagSoftForDiag.action?";
					}
				} else {
					downloadUrl = db.getServerUrl(ConfigKeys.DOWNLOAD_URL);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Resets the counters before an upload run; fileCount takes the queue length, so 3 selected
	 * logs start the progress at 0/3 with a maximum of 3.
	 */
	private void initViews() {
		Logger.log("SendLog", "initData");
		if (logFiles.size() > 0) {
			fileCount = logFiles.size();
		} else {
			fileCount = 0;
		}
		successCount = 0;
		failCount = 0;
	}

	/**
	 * Maps the chosen problem type to a server subtype: indexes 0 to 3 give 11 to 14 during
	 * diagnosis and 21 to 24 otherwise, so system function (index 2) outside diagnosis gives "23".
	 * An unknown index returns early and leaves diagSubType as it was.
	 */
	private void initDiagSubType(boolean isDiagnosing, int selectIndex) {
		Logger.log("SendLog", "initDiagSubType");
		int subType;
		switch (selectIndex) {
		case 0:
			// 咨询或错误报告
			subType = isDiagnosing ? 11 : 21;
			break;
		case 1:
			// 专项功能
			subType = isDiagnosing ? 12 : 22;
			break;
		case 2:
			// 系统功能
			subType = isDiagnosing ? 13 : 23;
			break;
		case 3:
			// 其他
			subType = isDiagnosing ? 14 : 24;
			break;

		default:
			return;
		}
		diagSubType = String.valueOf(subType);
	}

	/**
	 * Does the network or file work for each request id off the UI thread, and the base class
	 * delivers the result to onSuccess or onFailure. Unknown ids fall through to the base
	 * implementation.
	 */
	@Override
	public Object doInBackground(int requestId) throws HttpException {
		switch (requestId) {
		case sendLogCode:
			Logger.log("SendLog", "REQ_SEND_DIAGNOSTIC_LOG_CODE");
			DiagnosticLogUploader uploader = new DiagnosticLogUploader(context);
			// Upload language: the uppercased system language is kept only when it is Chinese; any
			// other language is sent as the app default.
			String language = LanguageUtil.getSystemLanguage().toUpperCase();
			if (!language.equalsIgnoreCase("zh"))
				language = AppContextHolder.DEFAULT_LANGUAGE;
			// Always uploads the head of the queue; onSuccess removes it after each reply, so
			// repeated requests walk the list in order.
			return uploader.uploadDiagnosticLog(logFiles.get(0), feedbackContent, String.valueOf(0), language, diagSubType);
		case zipFileCode:
			Logger.log("SendLog", "REQ_COMPRESS_ZIP_FILE");
			// Zips logs and photos synchronously; onSuccess does not read the returned string and
			// only checks that the temp folder exists.
			compressLogFiles();
			return " ";
		case querySoftVersionCode:
			Logger.log("SendLog", "REQ_QUERY_LAST_SOFT_VERSION");
			// Picks the query language and its fallback: Chinese in Taiwan or Hong Kong sends its
			// own code with the app default as fallback, other Chinese sends the mainland code for
			// both, and any other language sends itself with the default as fallback.
			String lang = LanguageUtil.toServerLanguage(LanguageUtil.getLanguage(context));
			String defLang = LanguageUtil.toServerLanguage(AppContextHolder.DEFAULT_LANGUAGE);
			if (LanguageUtil.getLanguage(context).equalsIgnoreCase("zh")) {
				if (LanguageUtil.getCountry(context).equalsIgnoreCase("TW")) {
					lang = LanguageUtil.toServerLanguage(AppContextHolder.LANGUAGE_TW);
					defLang = LanguageUtil.toServerLanguage(AppContextHolder.DEFAULT_LANGUAGE);
				} else {
					if (!LanguageUtil.getCountry(context).equalsIgnoreCase("HK")) {
						lang = LanguageUtil.toServerLanguage(AppContextHolder.LANGUAGE_CN);
						defLang = lang;
					} else {
						lang = LanguageUtil.toServerLanguage(AppContextHolder.LANGUAGE_HK);
						defLang = LanguageUtil.toServerLanguage(AppContextHolder.DEFAULT_LANGUAGE);
					}
				}
			}
			UpgradeService service = new UpgradeService(context);
			if(softPackageId != null)
				softDownloadId = LaunchUtils.getDownloadId(softPackageId);
			
			return service.querySoftLatestInfoByName(serialNo, softDownloadId, lang, defLang);
		}
		return super.doInBackground(requestId);
	}

	/**
	 * Handles results and does nothing once the fragment's view is gone, so late replies cannot
	 * touch released widgets.
	 */
	@Override
	public void onSuccess(int requestId, Object result) {
		Logger.log("SendLog", "onSuccess");
		if(rootView == null){
			return;
		}
		switch (requestId) {
		case sendLogCode:
			Logger.log("SendLog", "REQ_SEND_DIAGNOSTIC_LOG_CODE");
			if (result != null) {
				UploadDiagnosticLogResponse response = (UploadDiagnosticLogResponse) result;
				// Upload reply codes: 0 and 657 count as success and mark logs as uploaded; 656
				// and -1 count as failure and the queue continues. 658 and any other code stop the
				// run, clear the temp folder and show a dialog, and only the 658 dialog closes the
				// activity on confirm.
				if (response.getCode() == 0 || response.getCode() == 657) {
					FeedbackPrefs.getInstance(context).setLogUploaded(true);
					successCount += 1;
				} else {

					if (response.getCode() == 656) {
						failCount += 1;
						ToastUtils2.showToast(context, context.getString(R.string.feedback_error_tips_offline_656));
					} else {
						if(response.getCode() == 658) {
							LoadDialog.dismiss(context);
							FileUtils.deleteDirectory(PathUtils.getFeedbackTempPath());
							MessageDialog tipDialog = new MessageDialog(context, R.string.common_title_tips, R.string.feedback_error_tips_658, false);
							tipDialog.setFirstButton(R.string.btn_confirm, true, new View.OnClickListener() {
		
								@Override
								public void onClick(View v) {
									getActivity().finish();
								}
							});
		
							if (!getActivity().isFinishing())
								tipDialog.show();
							return;
						}else{
							if (response.getCode() != -1){
								LoadDialog.dismiss(context);
								FileUtils.deleteDirectory(PathUtils.getFeedbackTempPath());
								MessageDialog tipDialog = new MessageDialog(context, R.string.common_title_tips, R.string.feedback_error_tips_645, false);
								tipDialog.setFirstButton(R.string.btn_confirm, true, new View.OnClickListener() {
		
									@Override
									public void onClick(View v) {
									}
								});
		
								if (!getActivity().isFinishing())
									tipDialog.show();
								return;
							}else{
								failCount += 1;
							}
						}
					}
				}

				// Progress counts the file just answered: with fileCount 3 and 2 entries still
				// queued it shows 2/3. This has to run before the head is removed, or the count
				// would be one ahead.
				uploadProgressText.setText((fileCount - logFiles.size() + 1) + "/" + fileCount);
				progressBar.setProgress(fileCount - logFiles.size() + 1);

				// Deletes the source log at the head's full path, then dequeues it so the next
				// request sends the following file.
				FileUtils.deleteFile(logFiles.get(0).getFullFilePath());
				if (logFiles.size() > 0) {
					logFiles.remove(0);
				}

				// Either chains the next upload or, once the queue is empty, clears the temp zips
				// and shows the success and failure totals.
				if (logFiles.size() > 0) {
					requestData(sendLogCode, false);
				} else {// 上传完成
					LoadDialog.dismiss(context);
					FileUtils.deleteDirectory(PathUtils.getFeedbackTempPath());
					String message = getString(R.string.setting_upload_log_offline_tips, successCount, failCount) + "\n\n" + getString(R.string.setting_upload_log_tips1);
					showUploadDialog(message);					
				}
			}
		break;
		case zipFileCode: {
			Logger.log("SendLog", "REQ_COMPRESS_ZIP_FILE");
			LoadDialog.dismiss(context);
			// 发送日志
			File zipFile = new File(PathUtils.getFeedbackTempPath());
			if (!zipFile.exists()) {
				ToastUtils2.showToast(context, context.getString(R.string.diagnosticLog_create_file_err));
				getActivity().finish();
				return;
			}

			// Counters are reset and the progress bar sized to the queue only after zipping; the
			// first upload request then starts the chain handled in the sendLogCode branch.
			initViews();
			progressBar.setVisibility(View.VISIBLE);
			uploadProgressText.setVisibility(View.VISIBLE);
			progressBar.setMax(fileCount);
			uploadProgressText.setText("0/" + fileCount);
			// Submit stays disabled for the whole run; only an upload failure in onFailure turns
			// it back on.
			submitButton.setEnabled(false);
			requestData(sendLogCode, false);
			LoadDialog.show(context);
			break;
		}

		case querySoftVersionCode:
			// 查询软件版本号
			Logger.log("SendLog", "REQ_QUERY_LAST_SOFT_VERSION");
			if (result != null) {
				SoftMaxVersionResponse response = (SoftMaxVersionResponse) result;
				// Code -1 returns before the panels are refreshed; code 0 with version data
				// records lastestVersion, and any other reply keeps the value it already had.
				if (-1 == response.getCode()) {
					onVersionCheckFailed();
					return;
				} else if (response.getCode() == 0) {
					if (response.getSoftMaxVersionByName() != null) {
						lastestVersion = response.getSoftMaxVersionByName().getVersionNo();
						if (!lastestVersion.startsWith("V"))
							lastestVersion = "V" + lastestVersion;
					}
				}
			}
			refreshUpgradeView();

			// Code 405 gets the vehicle-mismatch toast; otherwise an empty lastestVersion gets a
			// generic lookup-failure toast.
			if (result != null && result instanceof BaseResponse && ((BaseResponse) result).getCode() == 405) {
				// 软件版本错误，请重新匹配车型信息
				ToastUtils2.showToast(context, context.getString(R.string.get_division_info_not_matched));
			} else if (StringUtils2.isEmpty(lastestVersion)) {
				// 获取最新版本号失败时的处理
				ToastUtils2.showToast(context, context.getString(R.string.check_soft_version_failure));
			}

			LoadDialog.dismiss(context);
			break;
		default:
			break;
		}
	}

	/**
	 * Shared failure path: hides the loading dialog and progress bar and deletes the temp zips
	 * before the per-request handling.
	 */
	@Override
	public void onFailure(int requestId, int responseCode, Object result) {
		Logger.log("SendLog", "onFailure");
		if(rootView == null){
			return;
		}
		LoadDialog.dismiss(context);
		progressBar.setVisibility(View.GONE);
		FileUtils.deleteDirectory(PathUtils.getFeedbackTempPath());

		switch (requestId) {
		case sendLogCode:// 发送日志失败，有些发送成功
			if (context != null) {
				// Reports how many uploads got through, so 1 success out of 3 shows 1 and 2, and
				// re-enables Submit so the user can try again.
				ToastUtils2.showToast(context, context.getString(R.string.setting_upload_log_tips, successCount, fileCount - successCount));
				submitButton.setEnabled(true);
			}
			break;

		// A failed version query returns before the default warning toast and only settles the
		// panels using whatever version is known.
		case querySoftVersionCode:// 查询软件版本失败
			refreshUpgradeView();
			return;

		default:
			if (context != null) {
				ToastUtils2.showWarning(getView(), context, context.getString(R.string.setting_upload_log_failure));
			}
			break;
		}
	}

	/**
	 * Keeps the message and dialog in fields; confirming the dialog closes the whole screen.
	 */
	private void showUploadDialog(String message){
		Logger.log("SendLog", "showUploadDialog");
		uploadDialogMessage = message;
		tipDialog = new MessageDialog(context, getString(R.string.common_title_tips), message, false);
		tipDialog.setFirstButton(R.string.btn_confirm, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		if (!getActivity().isFinishing())
			tipDialog.show();
	}
	
	/**
	 * Chooses between the feedback and upgrade panels. Upgrade shows when no current version is
	 * known but a latest one is and the network is up, or when both are known and compareVersion
	 * ranks current below latest; every other case shows feedback. If a download for
	 * softDownloadId is running and the network is up, the listener is reattached and the progress
	 * dialog reopened.
	 */
	private void refreshUpgradeView() {
		LogUtils.log("SendLog", "currentVersion: " + currentVersion + "  lastestVersion: " + lastestVersion);
		if ((StringUtils2.isEmpty(currentVersion) && !StringUtils2.isEmpty(lastestVersion)
				&& CommonUtils.isNetworkConnected(context)) ) {
			feedbackLayout.setVisibility(View.GONE);
			upgradeLayout.setVisibility(View.VISIBLE);
		} else {
			if (!StringUtils2.isEmpty(currentVersion) && !StringUtils2.isEmpty(lastestVersion)) {
				int compareResult = compareVersion(currentVersion, lastestVersion);
				if (compareResult < 0) {
					feedbackLayout.setVisibility(View.GONE);
					upgradeLayout.setVisibility(View.VISIBLE);
				} else {
					feedbackLayout.setVisibility(View.VISIBLE);
					upgradeLayout.setVisibility(View.GONE);
				}
			} else {
				feedbackLayout.setVisibility(View.VISIBLE);
				upgradeLayout.setVisibility(View.GONE);
			}
		}
		
		if(SoftDownloadManager.getInstance(context).isDownloading(softDownloadId) && CommonUtils.isNetworkConnected(context)) {
			SoftDownloadManager.getInstance(context).setListener(softDownloadListener);
			downloadDialog.show();
		}
	}

	/**
	 * Returns 0 for identical strings, otherwise compares the length of the part before the first
	 * dot, and otherwise falls back to plain string order. V10.00 against V9.80 gives 1 because
	 * V10 is longer than V9, while V9.50 against V9.60 has equal first parts and gets a negative
	 * result from compareTo.
	 */
	public int compareVersion(String curVersion, String newVersion) {
		if (curVersion.equals(newVersion)) {
			return 0;
		}
		String[] versionArray1 = curVersion.split("\\.");
		String[] versionArray2 = newVersion.split("\\.");

		if (versionArray1[0].length() > versionArray2[0].length()) {
			return 1;
		} else if (versionArray1[0].length() < versionArray2[0].length()) {
			return -1;
		} else {
			return curVersion.compareTo(newVersion);
		}
	}

	/**
	 * Finds and wires every view, starts the background icon load and decides whether to check for
	 * a newer version.
	 */
	private void initView() {
		Logger.log("SendLog", "initView");
		setExitVisibility(View.GONE);
		adjustLayout();
		carIconGrid = (GridView) rootView.findViewById(R.id.gd_caricon);
		carIconPortGrid =(GridView) rootView.findViewById(R.id.gd_caricon_port);
		// Loads car icons for serialNo in the background only when none are stored; any error is
		// printed and initSoftVersion still runs once the task completes.
		new AsyncTask<Object, Object, Object>(){
			@Override
			protected Object doInBackground(Object... params) {
				if(!DaoManager.getInstance(context).getDaoSession().getCarIconDao().exists(serialNo)) {
					try {
						CarIconManager.getInstance(context).loadIcons(serialNo, false);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return null;
			}
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				initSoftVersion();
			};
		}.execute();
		
		upgradeLayout = (LinearLayout) rootView.findViewById(R.id.layout_upgrade);
		feedbackLayout = (LinearLayout) rootView.findViewById(R.id.layout_feedback);

		upgradeText = (TextView) rootView.findViewById(R.id.tv_upgrade);
		upgradeText.setOnClickListener(this);

		systemErrorList = (ListView) rootView.findViewById(R.id.lv_system_error);
		String[] systemErrorChoose = getResources().getStringArray(R.array.syste_error_choose);
		systemErrorItems = new ArrayList<>();
		for (String item : systemErrorChoose) {
			systemErrorItems.add(item);
		}
		systemErrorAdapter = new SystemErrorAdapter(context, systemErrorItems, new ArrayList<>());
		systemErrorList.setAdapter(systemErrorAdapter);

		submitButton = (Button) rootView.findViewById(R.id.btn_submit_log);
		submitButton.setOnClickListener(this);

		progressBar = (ProgressBar) rootView.findViewById(R.id.pb_feed_back_progressBar);
		uploadProgressText = (TextView) rootView.findViewById(R.id.upload_proportion);
		progressBar.setVisibility(View.GONE);
		uploadProgressText.setVisibility(View.GONE);

		fileListView = (ListView) rootView.findViewById(R.id.list_files);
		// The adapter shares the logFiles list, so in-place edits followed by notifyDataSetChanged
		// keep the list on screen current.
		fileAdapter = new LogFileAdapter(this, logFiles, isDiagnosing);
		fileListView.setAdapter(fileAdapter);

		chooseFileText = (TextView) rootView.findViewById(R.id.tv_choose_file);
		chooseFileText.setOnClickListener(this);
		// Entered from a diagnosis session, the logs are fixed: the choose-file button is hidden
		// and the list disabled.
		if (isDiagnosing) {// 从诊断界面进入隐藏选择文件按钮
			chooseFileText.setVisibility(View.GONE);
			fileListView.setEnabled(false);
		}
		consultErrorCheck = (CheckBox) rootView.findViewById(R.id.cb_consult_error);
		consultErrorCheck.setOnCheckedChangeListener(this);
		specialFunctionCheck = (CheckBox) rootView.findViewById(R.id.cb_special_function);
		specialFunctionCheck.setOnCheckedChangeListener(this);
		systemFunctionCheck = (CheckBox) rootView.findViewById(R.id.cb_system_function);
		systemFunctionCheck.setOnCheckedChangeListener(this);
		otherCheck = (CheckBox) rootView.findViewById(R.id.cb_other);
		otherCheck.setOnCheckedChangeListener(this);
		confirmCheckLayout = (LinearLayout) rootView.findViewById(R.id.layout_confim_check);
		carInfoLayout = (LinearLayout) rootView.findViewById(R.id.layout_car_info);
		consultErrorLayout = (LinearLayout) rootView.findViewById(R.id.layout_consult_error);
		othersLayout = (LinearLayout) rootView.findViewById(R.id.layout_others);
		feedbackBottomLayout = (LinearLayout) rootView.findViewById(R.id.layout_feedback_bottom);
		contactConsultEdit = (EditText) rootView.findViewById(R.id.edit_contact_consult_error);
		contactOthersEdit = (EditText) rootView.findViewById(R.id.edit_contact_others);
		problemOthersEdit = (EditText) rootView.findViewById(R.id.edit_question_description_others);

		contactSystemEdit = (EditText) rootView.findViewById(R.id.edit_contact_system_function);
		problemSystemEdit = (EditText) rootView.findViewById(R.id.edit_question_description_system_function);
		modelEdit = (EditText) rootView.findViewById(R.id.edit_model);
		yearEdit = (EditText) rootView.findViewById(R.id.edit_year);
		systemEdit = (EditText) rootView.findViewById(R.id.edit_system);
		functionEdit = (EditText) rootView.findViewById(R.id.edit_function);
		confirmText = (TextView) rootView.findViewById(R.id.tv_confirm);
		confirmText.setOnClickListener(this);
		selectAllText = (TextView) rootView.findViewById(R.id.tv_select_all);
		selectAllText.setOnClickListener(this);
		imageRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_image);
		// Four-column photo grid capped at five images, matching the picker's maximum selection.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
		imageRecyclerView.setLayoutManager(manager);
		imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
				ScreenUtils.dip2px(getContext(), 8), false));
		imageAdapter = new GridImageAdapter(getContext(), addPicListener);
		imageAdapter.setList(selectedPhotos);
		imageAdapter.setSelectMax(5);
		imageRecyclerView.setAdapter(imageAdapter);

		confirmCheckTip = (TextView) rootView.findViewById(R.id.tv_confirm_check_tip);

		resetCarInfo();

		// Offline, the panels are settled at once; online, the version query runs unless
		// FormatUtils reports the check as skipped.
		if (!CommonUtils.isNetworkConnected(context)) {
			refreshUpgradeView();
		} else {
			if (!FormatUtils.isVersionCheckSkipped(context)) {
				checkSoftVersion();
			}
		}

		String carInfoTitleFirstPart = getString(R.string.feedback_carinfo_title_first_part);
		String carInfoTitleMiddle = "<font color='#da251d'>";
		String carInfoTitleSecondPart = getString(R.string.feedback_carinfo_title_second_part);
		// Builds the car info title with an enlarged red asterisk between the two string parts,
		// rendered through Html.fromHtml.
		String carInfoTitle = carInfoTitleFirstPart + carInfoTitleMiddle + "<big> * </big>" + "</font>"
				+ carInfoTitleSecondPart;
		((TextView) rootView.findViewById(R.id.tv_carinfo_title)).setText(Html.fromHtml(carInfoTitle));
		// Closing the download dialog any way other than hiding it reopens it at once; hiding goes
		// to softDownloadListener.onHidden, which brings back the feedback panel.
		downloadDialog = new SoftDownloadDialog(context) {

			@Override
			public void onDialogClosed(boolean isHiddenAction) {
				if (isHiddenAction) {
					softDownloadListener.onHidden();
					return;
				}
				if (downloadDialog != null)
					downloadDialog.show();
			}
		};
		downloadDialog.setCanceledOnTouchOutside(false);
		downloadDialog.setDialogTitle(getString(R.string.soft_download));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful picker result replaces selectedPhotos; a cancelled pick keeps the
		// earlier selection.
		if (resultCode == Activity.RESULT_OK) {
			List<LocalMedia> localMedia;
			switch (requestCode) {
				case PictureConfig.CHOOSE_REQUEST:
					// 图片选择结果回调
					localMedia = PictureSelector.obtainMultipleResult(data);
					selectedPhotos = localMedia;
					imageAdapter.setList(selectedPhotos);
					imageAdapter.notifyDataSetChanged();
					break;
			}
		}
	}

	/**
	 * Shows a loading message, then starts the version query whose reply lands in onSuccess or
	 * onFailure.
	 */
	private void checkSoftVersion() {
		LoadDialog.showWithMessage(context, getString(R.string.check_soft_version), false);
		requestData(querySoftVersionCode);
	}

	private void initSoftVersion() {
		Logger.log("SendLog", "initSoftVersion");
	}

	/**
	 * Prefills model and year from the first selected log and clears both when no log is selected;
	 * an empty value in the log leaves that field as it is.
	 */
	private void resetCarInfo() {
		Logger.log("SendLog", "resetCarInfo");
		if (logFiles == null || logFiles.isEmpty()) {
			modelEdit.setText("");
			yearEdit.setText("");
			return;
		}
		LogUtils.log("LogFile", "mlogFile: " + logFiles.get(0).getDeviceSN());
		String model = logFiles.get(0).getModel();
		String year = logFiles.get(0).getYear();
		logFiles.get(0).getVehicleSoftname();
		logFiles.get(0).getVIN();
		if (!StringUtils2.isEmpty(model)) {
			modelEdit.setText(model);
		}

		if (!StringUtils2.isEmpty(year)) {
			yearEdit.setText(year);
		}
	}

	/**
	 * Appends each non-empty vehicle and system-function field as a label:value line ending in
	 * CRLF; empty fields add nothing.
	 */
	private void appendCarAndDes(StringBuilder builder) {
		Logger.log("SendLog", "appendCarAndDes");
		if (!StringUtils2.isEmpty(modelEdit.getText().toString())) {
			builder.append(getString(R.string.feed_car_model)).append(":").append(modelEdit.getText().toString())
					.append("\r\n");
		}
		if (!StringUtils2.isEmpty(yearEdit.getText().toString())) {
			builder.append(getString(R.string.model_year)).append(":").append(yearEdit.getText().toString())
					.append("\r\n");
		}
		if (!StringUtils2.isEmpty(systemEdit.getText().toString())) {
			builder.append(getString(R.string.car_system)).append(":").append(systemEdit.getText().toString())
					.append("\r\n");
		}
		if (!StringUtils2.isEmpty(functionEdit.getText().toString())) {
			builder.append(getString(R.string.car_function)).append(":").append(functionEdit.getText().toString())
					.append("\r\n");
		}
		if (!StringUtils2.isEmpty(problemSystemEdit.getText().toString())) {
			builder.append(getString(R.string.problem_description)).append(":")
					.append(problemSystemEdit.getText().toString()).append("\r\n");
		}
		if (!StringUtils2.isEmpty(contactSystemEdit.getText().toString())) {
			builder.append(getString(R.string.contact)).append(":").append(contactSystemEdit.getText().toString())
					.append("\r\n");
		}
	}

	/**
	 * Back always closes the activity and consumes the key, showing a warning first when any
	 * upload failed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(failCount>0){
				ToastUtils2.showWarning(getView(), context, context.getString(R.string.send_diagnosticlog_back));
			}
			getActivity().finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Ignores rapid repeat taps, then dispatches on the view id.
	 */
	@Override
	public void onClick(View v) {
		Logger.log("SendLog", "onClick");
		if (CommonUtils2.isFastDoubleClick()) {
			return;
		}
		int i = v.getId();
		if (i == R.id.tv_upgrade) {
			// A download starts only when nothing is downloading or the running download belongs
			// to this serial number; otherwise a dialog reports that another serial's download is
			// in progress.
			if (StringUtils2.isEmpty(SoftDownloadManager.getInstance(context).getDownloadingSerialNo()) ||
					serialNo.equals(SoftDownloadManager.getInstance(context).getDownloadingSerialNo())) {
				SoftDownloadManager.getInstance(context).startDownload(serialNo, softDownloadId, softDownloadListener);
				downloadDialog.show();
			} else {
				showOtherSerialDownloading();
			}
		} else if (i == R.id.tv_choose_file) {
			showSelectLogFile();

		} else if (i == R.id.tv_confirm) {
			// Confirming the log check needs at least one log; it then swaps the check step for
			// the car info fields and the submit area.
			if (logFiles == null || logFiles.isEmpty()) {
				ToastUtils2.showToast(context, context.getString(R.string.empty_diaglog_flle));
				return;
			}
			confirmCheckLayout.setVisibility(View.GONE);
			carInfoLayout.setVisibility(View.VISIBLE);
			feedbackBottomLayout.setVisibility(View.VISIBLE);
		} else if (i == R.id.tv_select_all) {
			confirmText.setVisibility(View.GONE);
			selectAllText.setVisibility(View.GONE);
			confirmCheckTip.setVisibility(View.VISIBLE);
			
		} else if (i == R.id.btn_submit_log) {
			// 提交日志
			if (logFiles == null || logFiles.isEmpty()) {
				ToastUtils2.showToast(context, context.getString(R.string.empty_diaglog_flle));
				return;
			}

			// The checked order decides the path: consult first, then special function or other,
			// then system function. The first checked box fixes the validation, subtype and
			// content, and each path ends by queueing the zip request that leads into the upload
			// chain.
			StringBuilder stringBuilder = new StringBuilder();

			if (consultErrorCheck.isChecked()) {
				// 咨询或错误报告
				if (StringUtils2.isEmpty(contactConsultEdit.getText().toString())) {
					ToastUtils2.showToast(context, context.getString(R.string.empty_contact));
					return;
				}

				if (!StringUtils2.isEmpty(contactConsultEdit.getText().toString())) {
					stringBuilder.append(getString(R.string.contact)).append(":")
							.append(contactConsultEdit.getText().toString()).append("\r\n");
				}

				// The subtype is set before zipping because every later upload reads diagSubType.
				initDiagSubType(isDiagnosing, 0);
				feedbackContent = stringBuilder.toString();
				requestData(zipFileCode, false);
				LoadDialog.show(context);
			} else if (specialFunctionCheck.isChecked() || otherCheck.isChecked()) {
				// 专项功能或其他
				if (StringUtils2.isEmpty(contactOthersEdit.getText().toString())) {
					ToastUtils2.showToast(context, context.getString(R.string.empty_contact));
					return;
				}

				// Special function maps to index 1 and other to index 3, giving 12/22 or 14/24.
				if (specialFunctionCheck.isChecked()) {
					initDiagSubType(isDiagnosing, 1);
				} else if (otherCheck.isChecked()) {
					initDiagSubType(isDiagnosing, 3);
				}

				if (!StringUtils2.isEmpty(problemOthersEdit.getText().toString())) {
					stringBuilder.append(getString(R.string.problem_description)).append(":")
							.append(problemOthersEdit.getText().toString()).append("\r\n");
				}
				if (!StringUtils2.isEmpty(contactOthersEdit.getText().toString())) {
					stringBuilder.append(getString(R.string.contact)).append(":")
							.append(contactOthersEdit.getText().toString()).append("\r\n");
				}
				feedbackContent = stringBuilder.toString();
				requestData(zipFileCode, false);
				LoadDialog.show(context);
			} else if (systemFunctionCheck.isChecked()) {
				// 系统功能异常
				if (StringUtils2.isEmpty(modelEdit.getText().toString()) || StringUtils2.isEmpty(yearEdit.getText().toString())
						|| StringUtils2.isEmpty(systemEdit.getText().toString())
						|| StringUtils2.isEmpty(functionEdit.getText().toString())) {
					ToastUtils2.showToast(context, context.getString(R.string.empty_car_question));
					return;
				}
				if (StringUtils2.isEmpty(contactSystemEdit.getText().toString())) {
					ToastUtils2.showToast(context, context.getString(R.string.empty_contact));
					return;
				}

				// System function has already required model, year, system, function and contact;
				// the content lists those fields plus the optional problem description.
				appendCarAndDes(stringBuilder);

				initDiagSubType(isDiagnosing, 2);
				feedbackContent = stringBuilder.toString();
				requestData(zipFileCode, false);
				LoadDialog.show(context);
			} else {
				ToastUtils2.showToast(context, context.getString(R.string.problem_type_error_tips));
				return;
			}
		}
	}

	private void onVersionCheckFailed() {
	}


	/**
	 * Both buttons only close the dialog.
	 */
	private void showOtherSerialDownloading() {
		Logger.log("SendLog", "showOtherSerialDownloading");
		MessageDialog softDownloadingTip = new MessageDialog(getActivity(), R.string.common_title_tips,
				R.string.onkey_download_tip_other_serial, false);
		softDownloadingTip.setFirstButton(R.string.btn_confirm, true, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		softDownloadingTip.setSecondButton(R.string.btn_canlce, true, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		if (!getActivity().isFinishing())
			softDownloadingTip.show();
	}

	/**
	 * Builds one zip per log in the feedback temp folder, named device serial + vehicle software
	 * name + creation time formatted as yyyyMMddHHmmss, and stores each path with setZipFilePath.
	 * The first log is zipped together with the photos' compressed copies and every other log
	 * alone. An exception stops the loop and is only printed, leaving later entries without a zip
	 * path.
	 */
	private void compressLogFiles() {
		List<File> filesToZip = new ArrayList<>();
		if(null != selectedPhotos && !selectedPhotos.isEmpty()) {
			for (int i = 0; i < selectedPhotos.size(); i ++) {
				filesToZip.add(new File(selectedPhotos.get(i).getCompressPath()));
			}
		}
		try {
			for (int i = 0; i < logFiles.size(); i++) {
				SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
				String diagDate = sdf3.format(new Date(logFiles.get(i).getCreateDate()));
				String logFullPath = PathUtils.getFeedbackTempPath() + "/" + logFiles.get(i).getDeviceSN()
						+ logFiles.get(i).getVehicleSoftname() + diagDate + ".zip";
				if(i == 0) {
					// 第一个日志与所选图片打包在一起
					filesToZip.add(new File(logFiles.get(i).getFullFilePath()));
					ZipUtils.zipFiles(filesToZip, new File(logFullPath));
				} else {
					ZipUtils.zipFile(logFiles.get(i).getFullFilePath(), logFullPath);
				}
				logFiles.get(i).setZipFilePath(logFullPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After a normal pass the last list entry is the first log file, so removing it leaves
		// only the photo copies to delete; the source logs are deleted one by one during upload.
		filesToZip.remove(filesToZip.size() - 1);
		for (int i = 0; i < filesToZip.size(); i++)
			filesToZip.get(i).delete();

		// The diagnosis log zip folder is cleared as well, while the feedback temp zips stay until
		// the upload run ends or fails.
		FileUtils.deleteDirectory(PathUtils.getDiagLogZipPath());
	}

	/**
	 * Opens the picker dialog with the current selection and ids, reusing one fragment instance
	 * across openings.
	 */
	private void showSelectLogFile() {
		Logger.log("SendLog", "showSelectLogFile");
		Bundle bundle = new Bundle();
		bundle.putString("SoftPackageId", softPackageId);
		bundle.putSerializable("SelectedFiles", logFiles);
		bundle.putString("serialNo", serialNo);
		if(selectLogFileDialog == null) {
			selectLogFileDialog = new SelectLogFileFragment();
		}
		selectLogFileDialog.setArguments(bundle);
		selectLogFileDialog.show(getActivity().getFragmentManager(), SelectLogFileFragment.class.getName());

	}

	/**
	 * Makes the four boxes behave as a single choice: resetting unchecks them all and hides their
	 * sections, then the tapped box is rechecked and its section shown. Consult and special/other
	 * show the submit area at once, while system function first shows the log check step and hides
	 * the submit area. Unchecking leaves nothing selected and hides the submit area.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		resetCheckBoxes();
		if (isChecked) {
			buttonView.setChecked(true);
			int id = buttonView.getId();
			if (id == R.id.cb_consult_error) {
				consultErrorLayout.setVisibility(View.VISIBLE);
				feedbackBottomLayout.setVisibility(View.VISIBLE);
			} else if (id == R.id.cb_special_function || id == R.id.cb_other) {
				othersLayout.setVisibility(View.VISIBLE);
				feedbackBottomLayout.setVisibility(View.VISIBLE);
			} else if (id == R.id.cb_system_function) {
				confirmCheckLayout.setVisibility(View.VISIBLE);
				feedbackBottomLayout.setVisibility(View.GONE);
			}
		} else {
			feedbackBottomLayout.setVisibility(View.GONE);
		}
	}

	private void resetCheckBoxes() {
		consultErrorCheck.setChecked(false);
		systemFunctionCheck.setChecked(false);
		specialFunctionCheck.setChecked(false);
		otherCheck.setChecked(false);

		consultErrorLayout.setVisibility(View.GONE);
		othersLayout.setVisibility(View.GONE);
		carInfoLayout.setVisibility(View.GONE);
		confirmCheckLayout.setVisibility(View.GONE);
	}

	/**
	 * Replaces the selection in place so that the adapter's shared list sees it; a null argument
	 * keeps the current list, and the car info fields are refreshed in both cases.
	 */
	public void setLogFiles(List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> files) {
		if (null != files) {
			if (null == logFiles)
				logFiles = new ArrayList<>();
			else
				logFiles.clear();
			logFiles.addAll(files);
			fileAdapter.notifyDataSetChanged();
		}
		resetCarInfo();
	}

	/**
	 * Removes one log by position and refreshes the list and the prefilled car fields, which
	 * follow whichever log is now first.
	 */
	public void removeLogFile(int position) {
		logFiles.remove(position);
		fileAdapter.notifyDataSetChanged();
		resetCarInfo();
	}

	/**
	 * Registers this fragment as the photo picker target while it is visible; onDestroyView clears
	 * the slot only if no other fragment has taken it since.
	 */
	@Override
	public void onResume() {
		super.onResume();
		PhotoSelectHolder.currentFragment = this;
	}

	/**
	 * 监听configuration变化
	 * 只能监听到android:configChanges指定的配置变化
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		adjustLayout();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (this == PhotoSelectHolder.currentFragment) {
			PhotoSelectHolder.currentFragment = null;
		}
		// Dismisses a showing download dialog so it does not outlive the view; any error is
		// printed.
		try {
			if(downloadDialog != null && downloadDialog.isShowing()) {
				downloadDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	private void adjustLayout() {
	}

	/**
	 * Passes SoftDownloadManager callbacks into the download dialog. Every callback first returns
	 * if the activity is finishing, then ignores ids other than softDownloadId, except
	 * onDownloadStart, which compares against softPackageId.
	 */
	private SoftDownloadListener softDownloadListener = new SoftDownloadListener() {

		@Override
		public void onDownloadFinish(String id, int errorCode) {
			if (getActivity().isFinishing())
				return;
			if (id.equals(softDownloadId)) {
				// Any nonzero code switches to the failure style, stops the progress and allows
				// closing; -10 then shows the other-serial dialog, 645 shows the
				// out-of-dealer-area dialog, and other codes post a download-failure toast naming
				// softPackageId on the UI thread.
				if (errorCode == 0) {
					downloadDialog.setStateText(R.string.down_state_2);
				} else {
					downloadDialog.setStateText(R.string.down_state_3);
					downloadDialog.setStateColor(R.color.download_fail);
					downloadDialog.setProgressDrawable(R.drawable.progressbar_mini_fail);
					downloadDialog.stopProgress();
					downloadDialog.enableClose();
					if (errorCode == -10) {
						showOtherSerialDownloading();
					} else if (errorCode == 645 && !getActivity().isFinishing()) {
						new MessageDialog(context).showWithTitle(R.string.tab_menu_upgrade, R.string.out_dealer_area);
					}  else {
						HttpUtils.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								ToastUtils2.showToast(context, context.getString(R.string.soft_download_tip, softPackageId));
							}
						});
					}
				}
			}
		}

		@Override
		public void onInstallStart(String id) {
			if (getActivity().isFinishing())
				return;
			if (id.equals(softDownloadId)) {
				downloadDialog.setStateText(R.string.down_state_7);
				downloadDialog.setStateColor(R.color.installing);
				downloadDialog.setProgressDrawable(R.drawable.progressbar_mini_installing);
			}
		}

		@Override
		public void onDownloadStart(String id) {
			if (getActivity().isFinishing())
				return;
			if (id.equals(softPackageId)) {
				downloadDialog.setStateText(R.string.down_state_1);
				downloadDialog.setProgressDrawable(R.drawable.progressbar_mini_downloading);
				downloadDialog.setStateColor(R.color.downloading);
			}
		}

		@Override
		public void onDownloadProgress(String id, int progress) {
			if (getActivity().isFinishing())
				return;
			if (id.equals(softDownloadId)) {
				downloadDialog.setStateText(R.string.down_state_1);
				downloadDialog.setProgressDrawable(R.drawable.progressbar_mini_downloading);
				downloadDialog.setStateColor(R.color.downloading);
				downloadDialog.setProgress(progress);
			}
		}

		@Override
		public void onInstallProgress(String id, int progress) {
			if (getActivity().isFinishing())
				return;
			if (id.equals(softDownloadId)) {
				downloadDialog.setStateText(R.string.down_state_7);
				downloadDialog.setStateColor(R.color.installing);
				downloadDialog.setProgressDrawable(R.drawable.progressbar_mini_installing);
				downloadDialog.setProgress(progress);
			}
		}

		@Override
		public void onInstallFinish(String id, int resault) {
			if (getActivity().isFinishing())
				return;
			if (id.equals(softDownloadId)) {
				downloadDialog.stopProgress();
				// A successful install sends the softs_added broadcast, then restores the feedback
				// panel on the UI thread. Outside diagnosis a plain success dialog appears; during
				// diagnosis, confirming broadcasts the diagnose exit action and closes this
				// screen, while cancel keeps it open.
				if (resault == 0) {
					if (context != null){
						Intent refreshIntent = new Intent("softs_added");
						context.sendBroadcast(refreshIntent);
					}
						
					downloadDialog.setStateText(R.string.down_state_4);
					downloadDialog.setStateColor(R.color.install_success);
					downloadDialog.setProgressDrawable(R.drawable.progressbar_mini);
					HttpUtils.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							
							initSoftVersion();
							
							feedbackLayout.setVisibility(View.VISIBLE);
							upgradeLayout.setVisibility(View.GONE);
							if (!isDiagnosing) {
								MessageDialog tipDialog = new MessageDialog(getActivity(), R.string.common_title_tips,
										R.string.txt_update_ok, true);
								tipDialog.setFirstButton(R.string.btn_confirm, true, new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {							
									}
								});									
								if (!getActivity().isFinishing())
								    tipDialog.show();
							}
							else {
								MessageDialog tipDialog = new MessageDialog(getActivity(), R.string.common_title_tips,
										R.string.feedback_update_success_tip, false);
								tipDialog.setFirstButton(R.string.btn_confirm, true, new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										Intent intent = new Intent("com.renvenix.diagnose.exit");
										context.sendBroadcast(intent);
										getActivity().finish();

									}
								});
								tipDialog.setSecondButton(R.string.btn_canlce, true, new View.OnClickListener() {

									@Override
									public void onClick(View v) {

									}
								});
								if (!getActivity().isFinishing())
									tipDialog.show();
							}
						}
					});

				} else {
					// A failed install switches to the failure style and posts a toast; in both
					// outcomes the dialog can then be closed.
					downloadDialog.setStateText(R.string.down_state_5);
					downloadDialog.setStateColor(R.color.download_fail);
					downloadDialog.setProgressDrawable(R.drawable.progressbar_mini_fail);
					HttpUtils.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							ToastUtils2.showToast(context, context.getString(R.string.soft_download_tip, softPackageId));
						}
					});
				}
				downloadDialog.enableClose();

			}
		}

		// Hiding the dialog returns the screen to the feedback panel on the UI thread; the
		// download itself is not touched here.
		@Override
		public void onHidden() {
			if (getActivity().isFinishing()) {
				return;
			}
			HttpUtils.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					feedbackLayout.setVisibility(View.VISIBLE);
					upgradeLayout.setVisibility(View.GONE);
				}
			});
		}

	};

	/**
	 * Opens the multi-select gallery with camera and preview, allowing up to five images and
	 * compressing those of 100 KB or more; the result comes back to onActivityResult under
	 * CHOOSE_REQUEST.
	 */
	private GridImageAdapter.onAddPicClickListener addPicListener = new GridImageAdapter.onAddPicClickListener() {
		@Override
		public void onAddPicClick() {
			// 进入相册
			PictureSelector.create(SendDiagnosticLogFragment.this)
					.openGallery(PictureMimeType.ofImage())
					.loadImageEngine(GlideEngine.createGlideEngine())
					.selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
					.maxSelectNum(5)// 图片或视频或音频选择数量 如果设置了1 才是单选 && maxSelectNum=1
					.isSingleDirectReturn(false)// 单选模式下是否直接返回(PictureConfig.SINGLE模式下有效)
					.previewImage(true)// 是否可预览图片
					.previewVideo(false)// 是否可预览视频
					.isCamera(true)// 是否显示拍照按钮
					.isZoomAnim(true)// 图片列表点击 缩放效果
					.compress(true)// 是否压缩
					.enableCrop(false)// 是否裁剪
					.minimumCompressSize(100)// 小于100kb的图片不压缩
					.synOrAsy(true)
					.forResult(PictureConfig.CHOOSE_REQUEST);
		}
	};
}
