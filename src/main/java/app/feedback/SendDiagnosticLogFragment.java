/*
 * Lets a user pack diagnostic log files and optional photos into zip archives and upload them one
 * at a time, together with a typed problem description. It also offers a software upgrade when the
 * vehicle software is older than the latest server version. onActivityCreated reads the log list,
 * serial number and package id from the host activity's intent, and initView then wires up the
 * widgets. Submitting checks the chosen problem type, builds logContent and diagSubType, and runs
 * REQ_COMPRESS_ZIP_FILE; when that succeeds, REQ_SEND_DIAGNOSTIC_LOG_CODE uploads the head of
 * logFiles, removes it and repeats until the list is empty. The shared counters uploadedCount,
 * offlineCount and totalFiles drive the progress bar and the final summary, while
 * softDownloadListener updates progressDialog during an upgrade download.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.diagnose.module.icon.CarIconManager;
import app.config2.DeviceUtils2;
import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.config2.NetworkUtils2;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import app.config2.ZipUtils;
import app.dao.ConfigStore;
import app.diag.datastream.AppInitializer;
import app.diagnose.ui.BaseFragment2;
import app.diagnose.util.ScannerUtils;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.feedback.adapter.LogFileAdapter;
import app.feedback.adapter.PhotoAdapter;
import com.renvenix.feedback.b.SystemErrorAdapter;
import app.feedback.listener.SoftDownloadListener;
import app.feedback.photo.CurrentFragmentHolder;
import app.feedback.sync.HistorySyncManager;
import app.feedback.manager.SoftDownloadManager;
import app.util.sparse.LanguageCode;
import app.printer2.lang.LanguageUtils2;
import app.printer2.ToastUtils2;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.common.settings.UrlConstants;
import app.ui.dialog2.BaseProgressDialog;
import app.ui.dialog2.LoadingDialog2;
import com.renvenix.diagnose.module.dao.DaoManager;
import diag.soft.remote.SoftUpdateClient;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.feedback.SelectLogFileFragment;
import com.renvenix.feedback.action.SettingAction;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.feedback.model.UploadDiagnosticLogResponse;
import com.renvenix.framework.network.http.HttpException;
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
import com.evratix.common.utils.MLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own click listener and checkbox listener, so onClick and onCheckedChanged dispatch
 * on view id. Background work runs through the overridden doInBackground, onSuccess and onFailure,
 * keyed by the request codes below.
 */
public class SendDiagnosticLogFragment extends BaseFragment2 implements OnClickListener, OnCheckedChangeListener {
	/**
	 * Request codes passed to requestData and requestDataWithNetworkCheck and handed back to
	 * doInBackground, onSuccess and onFailure, so the three background jobs can be told apart.
	 */
	private final int REQ_SEND_DIAGNOSTIC_LOG_CODE = 1211;
	private final int REQ_COMPRESS_ZIP_FILE = 1212;
	private final int REQ_QUERY_LAST_SOFT_VERSION = 1213;
    /**
     * Both are set by initParams; freeDownloadUrl is assigned only on the subscription-edition
     * path.
     */
    private String downloadUrl;
    private String freeDownloadUrl;
	/**
	 * Numeric category code sent with every upload; setDiagSubType sets it during submit, before
	 * compression starts.
	 */
	private String diagSubType;
	/**
	 * An empty string means unknown; refreshUpgradeVisibility picks the upgrade or feedback panel
	 * from which of the two are empty. latestVersion is filled from the version query and always
	 * carries a leading "V".
	 */
	private String currentVersion = "";
	private String latestVersion = "";
	private String serialNo;
	/**
	 * softPackageKey starts empty and is derived from softPackageId during the version query; the
	 * download callbacks compare event ids against it.
	 */
	private String softPackageId;
	private String softPackageKey = "";
	private String pdtTypeId;
	/**
	 * Problem description assembled on submit as "label:value\r\n" lines and sent with every log
	 * file.
	 */
	private String logContent;
	private BaseProgressDialog progressDialog;
	/**
	 * uploadedCount counts accepted uploads, offlineCount counts uploads answered as offline, and
	 * totalFiles is the queue size when the run starts; together they feed the progress text and
	 * the summary message.
	 */
	private int uploadedCount;
	private int offlineCount;
	private int totalFiles;

	/**
	 * True when the screen is opened from a running diagnosis. In that case the file list cannot
	 * be changed and the subtype codes use the 1x range instead of 2x.
	 */
	private boolean isDiagnosing;

	/**
	 * Queue of log files to send. The upload loop always sends index 0 and then removes it, so the
	 * list shrinks to empty as the run proceeds; resetCarInfo reads the car details from its first
	 * entry.
	 */
	private ArrayList<DiagnoseLogFileInfo> logFiles;

	private TextView cabTitleView;
	private Button btnSubmitlog;
	private LinearLayout feedbackLayout;
	private LinearLayout upgradeLayout;
	private LinearLayout confirmCheckLayout;
	private ListView fileListView;
	private GridView carIconGrid;
	private GridView carIconPortGrid;
	private TextView confirmCheckTipText;
	private TextView titleText;
	private TextView hintText;
	private TextView chooseFileText;
	private TextView latestVersionPortText;
	private TextView upgradeText;
	private LinearLayout extraLayout;
	private CheckBox consultErrorCheck;
	private CheckBox systemFunctionCheck;
	private CheckBox specialFunctionCheck;
	private CheckBox otherCheck;
	private LinearLayout consultErrorLayout;
	private LinearLayout othersLayout;
	private LinearLayout carInfoLayout;

	private LinearLayout feedbackBottomLayout;

	private EditText modelEdit;
	private EditText yearEdit;
	private EditText systemEdit;
	private EditText functionEdit;
	private EditText systemProblemEdit;
	private EditText systemContactEdit;
	private EditText consultContactEdit;
	private EditText othersProblemEdit;
	private EditText othersContactEdit;
	private TextView confirmText;
	private TextView selectAllText;

	private TextView carNamePortText;
	private TextView modelPortText;
	private TextView yearPortText;
	private TextView vinPortText;
	private ListView systemErrorList;
	/**
	 * Strings from the syste_error_choose array resource, shown in systemErrorList.
	 */
	private List<String> systemErrorItems;
	private SystemErrorAdapter systemErrorAdapter;
	private LogFileAdapter logFileAdapter;
	
	private TextView uploadProportionText;
	private ProgressBar uploadProgressBar; 
	
	private SelectLogFileFragment selectLogFragment;
	private MessageDialog uploadDialog;
    private LinearLayout carLandLayout;

    private RecyclerView imageRecycler;
    private PhotoAdapter logListAdapter;
    private GridImageAdapter imageAdapter;
    /**
     * Photos picked in the gallery. onActivityResult replaces the whole list, and compressLogFiles
     * packs these photos into the first log's zip.
     */
    private List<LocalMedia> selectedImages = new ArrayList<>();

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates without a parent, so the layout parameters of the root element are not resolved
		// against container.
		return inflater.inflate(R.layout.send_diagnostic_log, null);
	}

    /**
     * Maps the problem type and diagnosis state to a two-digit code: the tens digit is 1 while
     * diagnosing and 2 otherwise, and the units digit is problemType + 1. For example, problemType
     * 2 while not diagnosing gives "23". Values outside 0 to 3 leave diagSubType unchanged.
     * onClick passes 0 for consult errors, 1 for special functions, 2 for system functions and 3
     * for other.
     */
    private void setDiagSubType(boolean isDiagnosing, int problemType) {
        MLog.d("SendLog", "initDiagSubType");
        switch (problemType) {
            case 0: {
                if (isDiagnosing) {
                    diagSubType = String.valueOf(11);
                } else {
                    diagSubType = String.valueOf(21);
                }
            }
                break;
            case 1: {
                if (isDiagnosing) {
                    diagSubType = String.valueOf(12);
                } else {
                    diagSubType = String.valueOf(22);
                }
            }
                break;
            case 2: {
                if (isDiagnosing) {
                    diagSubType = String.valueOf(13);
                } else {
                    diagSubType = String.valueOf(23);
                }
            }
                break;
            case 3: {
                if (isDiagnosing) {
                    diagSubType = String.valueOf(14);
                } else {
                    diagSubType = String.valueOf(24);
                }
            }
                break;
        }
    }
		
	/**
	 * Opens the gallery when the add-photo cell of imageAdapter is tapped. Up to 5 images can be
	 * picked, matching setSelectMax(5) in initView, and the result comes back in onActivityResult
	 * under PictureConfig.CHOOSE_REQUEST.
	 */
	private GridImageAdapter.onAddPicClickListener addPicListener = new GridImageAdapter.onAddPicClickListener() {

		@Override
		public void onAddPicClick() {
			PictureSelector.create(SendDiagnosticLogFragment.this)
					.openGallery(PictureMimeType.ofImage())
					.loadImageEngine(GlideEngine.createGlideEngine())
					.selectionMode(PictureConfig.MULTIPLE)// 单选or多选
					.maxSelectNum(5)
					.isSingleDirectReturn(false)//PictureConfig.SINGLE下是否直接返回
					.previewImage(true)// 是否可预览图片
					.previewVideo(false)// 是否可预览视频
					.isCamera(true)// 是否显示拍照按钮
					.isZoomAnim(true)// 图片列表点击 缩放效果
					.compress(true)// 是否压缩
					.enableCrop(false)
					.minimumCompressSize(100)// 小于100kb的图片不压缩
					.synOrAsy(true)//同步true或异步false 压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);    //结果回调onActivityResult code
		}
	};
	
	/**
	 * Prepares for a new upload run. It is called after compression and before the first upload,
	 * so totalFiles captures the full queue size; for example, 3 files gives a progress bar
	 * maximum of 3. uploadedCount starts again from zero.
	 */
	private void initData() {
		MLog.d("SendLog", "initData");
		if (logFiles.size() > 0) {
			totalFiles = logFiles.size();
		} else {
			totalFiles = 0;
		}
		uploadedCount = 0;
		uploadedCount = 0;
	}

    private void updateLayoutForOrientation() {
    }

	/**
	 * Looks up every widget and attaches listeners. It runs after onActivityCreated has filled
	 * logFiles, serialNo and isDiagnosing, which the adapters and resetCarInfo read.
	 */
	private void initView() {
		MLog.d("SendLog", "initView");
		setNavIconsVisibility(View.GONE);
        carLandLayout = rootView.findViewById(R.id.layout_car_land);
        updateLayoutForOrientation();

		carIconGrid = (GridView) rootView.findViewById(R.id.gd_caricon);
        carIconPortGrid = (GridView) rootView.findViewById(R.id.gd_caricon_port);
		latestVersionPortText = (TextView) rootView.findViewById(R.id.tv_lastest_version_port);
		// Checks the car-icon table for this serial number off the main thread and loads the icons
		// only if none are stored; load failures are printed and ignored. initSoftVersion then
		// runs on the main thread once the task ends.
		new AsyncTask<Object, Object, Object>() {
			@Override
			protected Object doInBackground(Object... params) {
				if (!DaoManager.getInstance(context).getDaoSession().getCarIconDao().exists(serialNo)) {
                    try {
                        CarIconManager.getInstance(context).loadCarIcons(serialNo, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
			}
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                initSoftVersion();
            }
        }.execute();

		upgradeLayout = (LinearLayout) rootView.findViewById(R.id.layout_upgrade);
		feedbackLayout = (LinearLayout) rootView.findViewById(R.id.layout_feedback);
		upgradeText = (TextView) rootView.findViewById(R.id.tv_upgrade);
		upgradeText.setOnClickListener(this);
		systemErrorList = (ListView) rootView.findViewById(R.id.lv_system_error);
		// Copies the resource array into a mutable list for the adapter, whose third argument
		// starts as an empty list.
		String[] itemArray = getResources().getStringArray(R.array.syste_error_choose);
		systemErrorItems = new ArrayList<String>();
		for(String item : itemArray)
		{
			systemErrorItems.add(item);
		}
		systemErrorAdapter = new SystemErrorAdapter(context, systemErrorItems, new ArrayList<>());
		systemErrorList.setAdapter(systemErrorAdapter);

		btnSubmitlog = (Button) rootView.findViewById(R.id.btn_submit_log);
		btnSubmitlog.setOnClickListener(this);
		
		uploadProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_feed_back_progressBar);
		uploadProportionText = (TextView) rootView.findViewById(R.id.upload_proportion);
		uploadProgressBar.setVisibility(View.GONE);
		uploadProportionText.setVisibility(View.GONE);
		
		fileListView = (ListView) rootView.findViewById(R.id.list_files);
		// The adapter receives this fragment and logFiles. While diagnosing, the file chooser is
		// hidden and the list is disabled, so the preset files cannot be changed.
		logFileAdapter = new LogFileAdapter(SendDiagnosticLogFragment.this, logFiles, isDiagnosing);
		fileListView.setAdapter(logFileAdapter);
		chooseFileText = (TextView) rootView.findViewById(R.id.tv_choose_file);
		chooseFileText.setOnClickListener(this);
		
		if (isDiagnosing) {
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
		
		consultContactEdit = (EditText) rootView.findViewById(R.id.edit_contact_consult_error);
		othersContactEdit = (EditText) rootView.findViewById(R.id.edit_contact_others);
		othersProblemEdit = (EditText) rootView.findViewById(R.id.edit_question_description_others);
		systemContactEdit = (EditText) rootView.findViewById(R.id.edit_contact_system_function);
		systemProblemEdit = (EditText) rootView.findViewById(R.id.edit_question_description_system_function);

        modelEdit = (EditText) rootView.findViewById(R.id.edit_model);
		yearEdit = (EditText) rootView.findViewById(R.id.edit_year);
		systemEdit = (EditText) rootView.findViewById(R.id.edit_system);
		functionEdit = (EditText) rootView.findViewById(R.id.edit_function);
		confirmText = (TextView) rootView.findViewById(R.id.tv_confirm);
		confirmText.setOnClickListener(this);
		selectAllText = (TextView) rootView.findViewById(R.id.tv_select_all);
		selectAllText.setOnClickListener(this);

        imageRecycler = rootView.findViewById(R.id.rv_image);
        // Sets up a four-column photo grid with 8 dp spacing. The adapter shows selectedImages,
        // and onActivityResult later swaps in the newly picked list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        imageRecycler.setLayoutManager(manager);
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        imageAdapter = new GridImageAdapter(getContext(), addPicListener);
        imageAdapter.setList(selectedImages);

        imageAdapter.setSelectMax(5);
        imageRecycler.setAdapter(imageAdapter);

		carNamePortText = (TextView) rootView.findViewById(R.id.tv_car_name_port);
		modelPortText = (TextView) rootView.findViewById(R.id.tv_model_port);
		yearPortText = (TextView) rootView.findViewById(R.id.tv_year_port); 
		vinPortText = (TextView) rootView.findViewById(R.id.tv_vin_port);
		confirmCheckTipText = (TextView) rootView.findViewById(R.id.tv_confirm_check_tip);
		
		// Fills the car fields from the first log file now that the text views exist.
		resetCarInfo();
		
		// With upgrades disabled, the panels are set right away; with upgrades enabled but version
		// checks off, onVersionUnavailable is called instead. Otherwise no panel is chosen here.
		if (!DeviceUtils2.isUpgradeEnabled(context)) {
			refreshUpgradeVisibility();
		} else if (!DiagnoseUtils.isVersionCheckEnabled(context)) {
			onVersionUnavailable();
		}

		TextView problemTypeText = (TextView) rootView.findViewById(R.id.tv_carinfo_title);
		// Builds the title as HTML so that a red, enlarged asterisk sits between the two string
		// parts.
		problemTypeText.setText(Html.fromHtml(getString(R.string.feedback_carinfo_title_first_part)
				+ "<font color='#da251d'><big> * </big></font>"
				+ getString(R.string.feedback_carinfo_title_second_part)));
		// Progress dialog for software downloads. Choosing skip hands over to
		// softDownloadListener.onDownloadSkipped, which shows the feedback panel; declining skip
		// shows the dialog again.
		progressDialog = new BaseProgressDialog(context) {
			@Override
			public void onSkipChoice(boolean isSkip) {
				if (isSkip) {
					softDownloadListener.onDownloadSkipped();
				} else {
					if (progressDialog != null) {
						progressDialog.show();
					}
				}
			}
		};
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setTitle(getString(R.string.soft_download));

        // Hides the name, model and year when the device is set to hide car details; the VIN stays
        // visible.
        if(DiagnoseUtils.isHideCarDetails(context)) {
            carNamePortText.setVisibility(View.GONE);
            modelPortText.setVisibility(View.GONE);
            yearPortText.setVisibility(View.GONE); //不需要显示
        }
	}

	/**
	 * Entry point of the screen. It sets pan mode so the keyboard shifts the content instead of
	 * resizing the window, reads the intent, and then calls initParams and initView in that order,
	 * because initView needs logFiles, serialNo and isDiagnosing.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setTitleRes(R.string.setting_onekey_feedback_txt);

		MLog.d("SendLog", "onCreate");
		Intent intent = getActivity().getIntent();

		// logFiles is created fresh even when there is no intent, so later code can call size() on
		// it; a missing ListFile extra leaves it empty.
		logFiles = new ArrayList<DiagnoseLogFileInfo>();
		isDiagnosing = false;

		if (intent != null) {
			if (intent.getSerializableExtra("ListFile") != null) {
				logFiles.addAll((ArrayList<DiagnoseLogFileInfo>) intent.getSerializableExtra("ListFile"));
			}
			isDiagnosing = intent.getBooleanExtra("isDiagnosing", false);
			serialNo = intent.getStringExtra("serialNo");
			softPackageId = intent.getStringExtra("softPackageId");
		}
        initParams(true);
		initView();
	}

	/**
	 * 创建zip文件
	 */
	private void compressLogFiles() {
		// Builds one zip per log file in the log zip directory and stores each path on its entry
		// with setZipFilePath. Names follow deviceSN + vehicle soft name + creation time as
		// yyyyMMddHHmmss + ".zip". The first log is zipped together with all the compressed photo
		// files; every other log is zipped alone. Runs from doInBackground, off the main thread.
		List<File> subZipFiles = new ArrayList<>();
		int index = 0;
		if(selectedImages != null && !selectedImages.isEmpty()){
			for (int i = 0; i <selectedImages.size() ; i++) {
				File imgFile = new File(selectedImages.get(i).getCompressPath());
				subZipFiles.add(imgFile);
			}
		}
		// An exception stops the loop at the failing file. Later files get no zip path, and the
		// error is only printed.
		try {
			while (index < logFiles.size()) {
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
				String date = sDateFormat.format(new Date(logFiles.get(index).getCreateDate()));
				String fileName = PathUtils.getLogZipDir() + "/" + logFiles.get(index).getDeviceSN()
						+ logFiles.get(index).getVehicleSoftname()
						+ date + ".zip";
				// 把截图和平板日志生成一个zip
				if (index == 0) {
					// The log's own file is added last on purpose: the cleanup below removes the
					// last list element, so this file is kept while the photo files are deleted.
					File imgFile = new File(logFiles.get(index).getFullFilePath());
					subZipFiles.add(imgFile);
					ZipUtils.zipFiles(subZipFiles, new File(fileName));
				} else {
					ZipUtils.zipSingleFile(logFiles.get(index).getFullFilePath(), fileName);
				}
				logFiles.get(index).setZipFilePath(fileName);
				index++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//删除生成临时文件
		subZipFiles.remove(subZipFiles.size()-1);
		// Deletes the compressed photo files, which now sit inside the first zip. This relies on
		// submit rejecting an empty logFiles, so the last list entry is the log file rather than a
		// photo.
		for (int i = 0; i <subZipFiles.size() ; i++) {
			subZipFiles.get(i).delete();
		}
		// Also clears the shared temp directory once the zips exist.
		FileUtils2.deleteDirectory(PathUtils.getTempDir());
	}

	/**
	 * 初始化参数
	 */
	private void initParams(boolean isMatcoSubscriptionSoft) {
		// Reads the product type id saved per serial number and chooses the download endpoints.
		// With the flag set and a subscription edition, fixed test or production endpoints are
		// used depending on isTestServer. Otherwise the URL comes from ConfigStore, using the
		// resumable variant when the enable_breakpointresume preference is true. If getUrl throws
		// HttpException, the error is printed and downloadUrl keeps its previous value.
		MLog.d("SendLog", "initParames");
		pdtTypeId = PreferenceHelper.getInstance(context).getString("pdtTypeId" + serialNo);
		ConfigStore mConfigStore = ConfigStore.getInstance(context);
        if (PreferenceHelper.getInstance(context).getBoolean("enable_breakpointresume", false)) {
            try {
                if (AppInitializer.isSubscriptionEdition() && isMatcoSubscriptionSoft) {
                    if(AppInitializer.isTestServer()){
                        downloadUrl = "http://dlcenter.test.example:8000/opendiag/downloadDiagSoftForDiag.action?";
                        freeDownloadUrl = "http://dlcenter.test.example:8000/opendiag/downloadFreeDiagSoftForDiag.action?";
                    }else{
                        downloadUrl = "https://dlcenter.example/opendiag/downloadDiagSoftForDiag.action?";
                        freeDownloadUrl = "https://dlcenter.example/opendiag/downloadFreeDiagSoftForDiag.action?";
                    }
                } else {
                    downloadUrl = mConfigStore.getUrl(UrlConstants.RESUMABLE_DOWNLOAD_URL);
                }
            } catch (HttpException e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (AppInitializer.isSubscriptionEdition() && isMatcoSubscriptionSoft) {
                    if(AppInitializer.isTestServer()){
                        downloadUrl = "http://dlcenter.test.example:8000/opendiag/downloadDiagSoftForDiag.action?";
                        freeDownloadUrl = "http://dlcenter.test.example:8000/opendiag/downloadFreeDiagSoftForDiag.action?";
                    }else{
                        downloadUrl = "https://dlcenter.example/opendiag/downloadDiagSoftForDiag.action?";
                        freeDownloadUrl = "https://dlcenter.example/opendiag/downloadFreeDiagSoftForDiag.action?";
                    }
                } else {
                    downloadUrl = mConfigStore.getUrl(UrlConstants.DOWNLOAD_URL);
                }
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
	}

	private void initSoftVersion() {
		MLog.d("SendLog", "initSoftVersion");
	}

	/**
	 * 查询最新版本
	 */
	private void checkSoftVersion() {
		// Shows a loading text and starts REQ_QUERY_LAST_SOFT_VERSION; onFailure and the normal
		// path of onSuccess dismiss the loading text again.
		LoadingDialog2.showLoadingText(context,getString(R.string.check_soft_version),false);
		requestData(REQ_QUERY_LAST_SOFT_VERSION);
	}

	/**
	 * 重置车况信息
	 */
	private void resetCarInfo() {
		// Mirrors the first log file into the form and the portrait summary. An empty model or
		// year leaves any typed text in the edits untouched, while the summary views show "--" for
		// each empty value. With no log files, everything is cleared. Called after every change to
		// logFiles.
		MLog.d("SendLog", "resetCarInfo");
		if (logFiles != null && !logFiles.isEmpty()) {
			MLog.e("LogFile", "mlogFile: " + logFiles.get(0).getDeviceSN());
			String carModel = logFiles.get(0).getModel();
			String yearModel = logFiles.get(0).getYear();
			String carSioftname = logFiles.get(0).getVehicleSoftname();
			String carVin =logFiles.get(0).getVin();
			if (!StringUtils2.isEmpty(carModel)) {
				modelEdit.setText(carModel);
			}
			if (!StringUtils2.isEmpty(yearModel)) {
				yearEdit.setText(yearModel);
			}
            carNamePortText.setText(StringUtils2.isEmpty(carSioftname) ? "--": carSioftname);
            modelPortText.setText(StringUtils2.isEmpty(carModel) ? "--" : carModel);
            yearPortText.setText(StringUtils2.isEmpty(yearModel) ? "--" : yearModel);
            vinPortText.setText(StringUtils2.isEmpty(carVin) ? "--" : carVin);
		} else {
			modelEdit.setText("");
			yearEdit.setText("");
            carNamePortText.setText("--");
            modelPortText.setText("--");
            yearPortText.setText("--");
            vinPortText.setText("--");
		}
	}

	/**
	 * 根据版本信息显示信息
	 */
	private void refreshUpgradeVisibility() {
		// Chooses between the upgrade panel and the feedback panel. An unknown current version
		// with a known latest version shows the upgrade panel only when upgrades are enabled. When
		// both are known they are compared; for example, "V10.10" against "V10.20" gives a
		// negative value and shows the upgrade panel. Every other case shows the feedback panel.
		MLog.e("SendLog", "currentVersion: " +  currentVersion + "  lastestVersion: " + latestVersion);
		if(StringUtils2.isEmpty(currentVersion) && !StringUtils2.isEmpty(latestVersion) && DeviceUtils2.isUpgradeEnabled(context))
		{
			feedbackLayout.setVisibility(View.GONE);
			upgradeLayout.setVisibility(View.VISIBLE);
		}
		else if(!StringUtils2.isEmpty(currentVersion) && !StringUtils2.isEmpty(latestVersion))
		{
			int compareValue = compareVersions(currentVersion, latestVersion);
			if(compareValue >= 0)
			{
				feedbackLayout.setVisibility(View.VISIBLE);
				upgradeLayout.setVisibility(View.GONE);
			}
			else
			{
				feedbackLayout.setVisibility(View.GONE);
				upgradeLayout.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			feedbackLayout.setVisibility(View.VISIBLE);
			upgradeLayout.setVisibility(View.GONE);
		}
		
		// If a download for softPackageKey is still running, for example after the screen was
		// rebuilt, the listener is attached again and the progress dialog reopens.
		if (SoftDownloadManager.getInstance(context).isDownloading(softPackageKey) && DeviceUtils2.isUpgradeEnabled(context)) {
			SoftDownloadManager.getInstance(context).setListener(softDownloadListener);
			progressDialog.show();
		}
	}
	
	/**
	 * 进行了串号间切换下载软件；
	 * 则警告用户
	 */
	private void showOtherSerialDownloading() {
		// Warns that a download for another serial number is in progress. Both buttons have empty
		// handlers, and nothing is shown once the activity is finishing.
		MLog.d("SendLog", "showOtherSerialDownloading");

		BaseDialog dialog = new MessageDialog(getActivity(), R.string.common_title_tips, R.string.onkey_download_tip_other_serial, false);
		dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		dialog.setBetaOnClickListener(R.string.btn_canlce, true, new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		if (!getActivity().isFinishing()) {
			dialog.show();
		}
	}

	/**
	 * Dialog显示选择需要上传的日志或截图
	 */
	private void showSelectLogFile() {
		// Opens the selection dialog fragment with the current list, package id and serial number.
		// The same instance is reused across taps and gets fresh arguments each time.
		MLog.d("SendLog", "showSelectLogFile");
		Bundle selectFileBundle = new Bundle();
		selectFileBundle.putString("SoftPackageId", softPackageId);
		selectFileBundle.putSerializable("SelectedFiles", logFiles);
		selectFileBundle.putString("serialNo", serialNo);
		if(selectLogFragment == null) {
			selectLogFragment = new SelectLogFileFragment();
		}
		selectLogFragment.setArguments(selectFileBundle);
		selectLogFragment.show(getActivity().getFragmentManager(), SelectLogFileFragment.class.getName());
	}

	/**
	 * 发送诊断日志或截图后的弹框提示
	 * 
	 * @param message
	 */
	private String uploadMessage; 
	/**
	 * Shows the final upload summary, and confirming it finishes the host activity. The message is
	 * also kept in uploadMessage.
	 */
	private void showUploadDialog(String message) {
		MLog.d("SendLog", "showUploadDialog");
		this.uploadMessage = message;
		uploadDialog = new MessageDialog(context, getString(R.string.common_title_tips), message, false);
        uploadDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
		if (!getActivity().isFinishing()) {
			uploadDialog.show();
		}
	}
	
	/**
	 * 1.先比较第一段版本号的长度, 比如0.1/0.11
	 * 2.再按字符比较, 小写字母大于大写字母大于数字
	 * 
	 * @return 负数: 当前版本号低于目标版本号;0: 当前版本号等于目标版本号;正数: 当前版本号大于目标版本号
	 */
	public int compareVersions(String currentVersion, String lastestVersion) {
		// Identical strings return 0 at once. Otherwise the length of the part before the first
		// dot decides; for example, "V10.00" against "V9.99" compares "V10" with "V9" and returns
		// 1. With equal lengths, String.compareTo compares the whole strings, so "V9.10" against
		// "V9.09" is positive because '1' follows '0'. The result can be any magnitude, and
		// callers only test its sign. A null argument throws.
		if(currentVersion.equals(lastestVersion))
		{
			return 0;
		}
		else
		{
			String[] curArray = currentVersion.split("\\.");
			String[] lasArray = lastestVersion.split("\\.");
			if(curArray[0].length() > lasArray[0].length())
			{
				return 1;
			}
			else if( curArray[0].length() < lasArray[0].length())
			{
				return -1;
			}
			return currentVersion.compareTo(lastestVersion);
		}
	}

	/**
	 * Drops one file, refreshes the list and re-reads the car info, since the first entry may have
	 * changed. An index outside the list throws.
	 */
	public void removeLogFile(int index) {
		logFiles.remove(index);
		logFileAdapter.notifyDataSetChanged();
		resetCarInfo();
	}
	
	/**
	 * Clears and refills the existing logFiles list instead of assigning the argument, then
	 * notifies logFileAdapter. A null argument keeps the current files, and resetCarInfo runs
	 * either way.
	 */
	public void setLogFiles(List<DiagnoseLogFileInfo> logFiles) {
		if (logFiles != null) {
			if (this.logFiles == null) {
				this.logFiles = new ArrayList<DiagnoseLogFileInfo>();
			} else {
				this.logFiles.clear();
			}
			this.logFiles.addAll(logFiles);
			logFileAdapter.notifyDataSetChanged();
		}
		resetCarInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes the activity and consumes the key. If any upload was answered as
		// offline, a long toast is shown first. Other keys go to the base implementation.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (offlineCount > 0) {
				ToastUtils2.showLong(getView(), context, context.getString(R.string.send_diagnosticlog_back));
			}
			getActivity().finish();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		// Runs off the main thread for each request code. The compression case returns a
		// single-space string, which onSuccess ignores; it checks the zip directory instead.
		switch (requestCode) {
            case REQ_COMPRESS_ZIP_FILE: {
				MLog.d("SendLog", "REQ_COMPRESS_ZIP_FILE");
				compressLogFiles();
				return " ";
			}
			// 上传诊断日志
			case REQ_SEND_DIAGNOSTIC_LOG_CODE: {
				// Sends logFiles.get(0) with logContent, the fixed value "0", a language code and
				// diagSubType. The system language is upper-cased and replaced by
				// LanguageCode.DEFAULT_LANGUAGE unless it equals "zh" ignoring case: "ZH" is kept,
				// while "EN" becomes the default.
				SettingAction action = new SettingAction(context);
				String lang = LanguageUtils2.getSystemLanguage().toUpperCase();
				if (!lang.equalsIgnoreCase("zh")) {
					lang = LanguageCode.DEFAULT_LANGUAGE;
				}
				action.uploadDiagnosticLog(logFiles.get(0), logContent, String.valueOf(0), lang, diagSubType,
						new SettingAction.ResultCallback<String>() {
							@Override
							public void onResult(final int resultCode, String result) {
								// The result is moved to the UI thread before any view is touched.
								// Code 0 counts an upload and marks history for refresh, and -1
								// counts an offline upload. Any other code dismisses loading,
								// deletes the zip directory, shows an error dialog and ends the
								// run.
								HttpUtils.runOnUiThread(new Runnable() {
									@Override
									public void run() {
											if (resultCode == 0) {
												DiagnoseLogFileInfo slog = logFiles.get(0);
                                                HistorySyncManager.getInstance(context).setRefreshRequired(true);
                                                uploadedCount++;
											} else if (resultCode == -1) {
                                                offlineCount++;
                                            } else {
                                                LoadingDialog2.dismissLoading(context);
                                                FileUtils2.deleteDirectory(PathUtils.getLogZipDir());
                                                BaseDialog dialog = new MessageDialog(context, R.string.common_title_tips, R.string.feedback_error_tips_645, false);
                                                dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                });
                                                if (!getActivity().isFinishing()) {
                                                    dialog.show();
                                                }
                                                return;
                                            }
											// Progress is computed before the entry is removed:
											// with 3 files and 3 still queued, the text becomes
											// "1/3" and the bar 1, and the third upload shows
											// "3/3". The sent log file is then deleted and its
											// entry dequeued.
											uploadProportionText.setText((totalFiles - logFiles.size() + 1) + "/" + totalFiles);
											uploadProgressBar.setProgress(totalFiles - logFiles.size() + 1);
											FileUtils2.deleteFile(logFiles.get(0).getFullFilePath());
											if (logFiles.size() > 0) {
												logFiles.remove(0);
											}
                                            // 1211 equals REQ_SEND_DIAGNOSTIC_LOG_CODE, so each
                                            // upload starts the next one until the queue is empty.
                                            // At that point loading is dismissed, the zips are
                                            // deleted and the summary shows the uploaded and
                                            // offline counts.
                                            if (logFiles.size() > 0) {
                                                requestDataWithNetworkCheck(1211, false);
											} else {
												LoadingDialog2.dismissLoading(context);
												FileUtils2.deleteDirectory(PathUtils.getLogZipDir());
												String finalMessage =getString(R.string.setting_upload_log_offline_tips, uploadedCount, offlineCount);
												showUploadDialog(finalMessage+"\n\n"+getString(R.string.setting_upload_log_tips1));
											}
										}
								});
							}
						});
				// onSuccess's upload case acts only on a non-null result, so this run is driven by
				// the callback above.
				return null;
			}
			case REQ_QUERY_LAST_SOFT_VERSION:
				MLog.d("SendLog", "REQ_QUERY_LAST_SOFT_VERSION");
				// Picks the language names for the query. By default these are the app language
				// plus the default language. Chinese with country TW or HK uses that code with the
				// default as fallback, and any other Chinese uses ZH for both.
				String currentLanguage = LanguageUtils2.getLanguageName(LanguageUtils2.getLanguage(context));
				String defaultLanguage = LanguageUtils2.getLanguageName(LanguageCode.DEFAULT_LANGUAGE);
				if(LanguageUtils2.getLanguage(context).equalsIgnoreCase("zh"))
				{
					if(LanguageUtils2.getCountry(context).equalsIgnoreCase("TW"))
					{
						currentLanguage = LanguageUtils2.getLanguageName(LanguageCode.TW);
						defaultLanguage = LanguageUtils2.getLanguageName(LanguageCode.DEFAULT_LANGUAGE);
					}
					else if(LanguageUtils2.getCountry(context).equalsIgnoreCase("HK"))
					{
						currentLanguage = LanguageUtils2.getLanguageName(LanguageCode.HK);
						defaultLanguage = LanguageUtils2.getLanguageName(LanguageCode.DEFAULT_LANGUAGE);
					}
					else
					{
						currentLanguage = LanguageUtils2.getLanguageName(LanguageCode.ZH);
						defaultLanguage = currentLanguage;
					}
				}
                SoftUpdateClient client = new SoftUpdateClient(context);
                // softPackageKey is derived only here; without a softPackageId, the query is sent
                // with the key it already holds.
                if (softPackageId != null)
                {
                    softPackageKey = ScannerUtils.toPackageKey(softPackageId);
                }
                return client.querySoftLatestInfoBySoftName(serialNo, softPackageKey, currentLanguage, defaultLanguage);
		}
		
		return super.doInBackground(requestCode);
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		MLog.d("SendLog", "onSuccess");
		// Runs when a background request completes, and returns when rootView is null, before any
		// view is touched.
		if (rootView == null) {
			return;
		}

		switch (requestCode) {
			case REQ_COMPRESS_ZIP_FILE:
				MLog.d("SendLog", "REQ_COMPRESS_ZIP_FILE");
				// If the zip directory is missing, the user gets an error toast and the activity
				// finishes. Otherwise the counters are reset, the bar is sized to totalFiles and
				// shows "0/N", submit is disabled so it cannot be pressed again, and the first
				// upload starts.
				LoadingDialog2.dismissLoading(context);
				File zipFile = new File(PathUtils.getLogZipDir());
				if (!zipFile.exists()) {
					ToastUtils2.showToast(context, context.getString(R.string.diagnosticLog_create_file_err));
					getActivity().finish();
					break;
				}
				initData();
				uploadProgressBar.setVisibility(View.VISIBLE);
				uploadProportionText.setVisibility(View.VISIBLE);
				uploadProgressBar.setMax(totalFiles);
				uploadProportionText.setText("0" + "/" + totalFiles);
				btnSubmitlog.setEnabled(false);
				requestDataWithNetworkCheck(REQ_SEND_DIAGNOSTIC_LOG_CODE, false);
				LoadingDialog2.showLoading(context);
				break;
			case REQ_SEND_DIAGNOSTIC_LOG_CODE:
				// 提交诊断日志的结果
				MLog.d("SendLog", "REQ_SEND_DIAGNOSTIC_LOG_CODE");
				// Handles an UploadDiagnosticLogResponse. Codes 0 and 657 count as uploaded, while
				// 656 and -1 count as offline, with 656 also showing a toast. 658 shows a dialog
				// whose confirm button finishes the activity, and any other code shows an error
				// dialog; both error paths delete the zips and stop the run. Progress and
				// dequeueing then work as in the upload callback.
				if (result != null) {
					UploadDiagnosticLogResponse response = (UploadDiagnosticLogResponse) result;
					if (response.getCode() == 0 ||response.getCode() == 657) {
						DiagnoseLogFileInfo slog = logFiles.get(0);
						HistorySyncManager.getInstance(context).setRefreshRequired(true);
                        uploadedCount++;
					} else if (response.getCode() == 656) {
                        offlineCount++;
						ToastUtils2.showToast(context, context.getString(R.string.feedback_error_tips_offline_656));
					} else if (response.getCode()  == 658) {
						LoadingDialog2.dismissLoading(context);
						FileUtils2.deleteDirectory(PathUtils.getLogZipDir());
						BaseDialog dialog = new MessageDialog(context, R.string.common_title_tips, R.string.feedback_error_tips_658, false);
						dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
							@Override
							public void onClick(View v) {
								getActivity().finish();
							}
						});
						if (!getActivity().isFinishing()) {
							dialog.show();
						}
						return;
					} else if (response.getCode()  != -1) {
						LoadingDialog2.dismissLoading(context);
						FileUtils2.deleteDirectory(PathUtils.getLogZipDir());
						BaseDialog dialog = new MessageDialog(context, R.string.common_title_tips, R.string.feedback_error_tips_645, false);
						dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});
						if (!getActivity().isFinishing()) {
							dialog.show();
						}
						return;
					} else {
                        offlineCount++;
					}
					uploadProportionText.setText((totalFiles - logFiles.size() + 1) + "/" + totalFiles);
					uploadProgressBar.setProgress(totalFiles - logFiles.size() + 1);
					FileUtils2.deleteFile(logFiles.get(0).getFullFilePath());
					if (logFiles.size() > 0) {
						logFiles.remove(0);
					}
                    if (logFiles.size() > 0) {
                        requestDataWithNetworkCheck(REQ_SEND_DIAGNOSTIC_LOG_CODE, false);
                    } else {
                        LoadingDialog2.dismissLoading(context);
                        FileUtils2.deleteDirectory(PathUtils.getLogZipDir());
                        String finalMessage =getString(R.string.setting_upload_log_offline_tips, uploadedCount, offlineCount);
                        showUploadDialog(finalMessage+"\n\n"+getString(R.string.setting_upload_log_tips1));
                    }
				}
				break;
			case REQ_QUERY_LAST_SOFT_VERSION:
				MLog.d("SendLog", "REQ_QUERY_LAST_SOFT_VERSION");
				if(result != null)
				{
					// Code -1 means the version is unavailable: onVersionUnavailable runs and the
					// method returns before the panels are refreshed or loading is dismissed. On
					// code 0 with data, the version gets a "V" prefix if it lacks one; for
					// example, "10.20" becomes "V10.20", the form compareVersions receives.
					SoftMaxVersionResponse response = (SoftMaxVersionResponse)result;
					if(-1 == response.getCode())
					{
						onVersionUnavailable();
						return;
					}
					else if(response.getCode() == 0 && response.getSoftMaxVersionByName() != null)
					{
						latestVersion = response.getSoftMaxVersionByName().getVersionNo();
						if(!latestVersion.startsWith("V"))
						{
							latestVersion = "V" + latestVersion;
						}
					}
				}
				refreshUpgradeVisibility();
				// After the panels are refreshed, a 405 response gets its own toast; otherwise an
				// empty latestVersion is reported as a failed check.
				if(result != null && result instanceof BaseResponse && ((BaseResponse)result).getCode() == 405)
				{
					ToastUtils2.showToast(context, context.getString(R.string.get_division_info_not_matched));
				}
				else if(StringUtils2.isEmpty(latestVersion))
				{
					ToastUtils2.showToast(context, context.getString(R.string.check_soft_version_failure));
				}
					
				LoadingDialog2.dismissLoading(context);
				break;
		}
	}

	@Override
	public void onFailure(int requestCode, int error, Object msg) {
		// Every failure dismisses loading, hides the bar and deletes the zip directory. A failed
		// upload reports the uploaded and remaining counts (1 of 3 done gives 1 and 2) and
		// re-enables submit. A failed version query still refreshes the panels, and a failed
		// compression shows a generic failure toast.
		MLog.d("SendLog", "onFailure");
		if (rootView == null) {
			return;
		}
		LoadingDialog2.dismissLoading(context);
		uploadProgressBar.setVisibility(View.GONE);
		FileUtils2.deleteDirectory(PathUtils.getLogZipDir());
		if (requestCode == REQ_SEND_DIAGNOSTIC_LOG_CODE) {
			if (context != null) {
				ToastUtils2.showToast(context, context.getString(R.string.setting_upload_log_tips, uploadedCount, totalFiles - uploadedCount));
				btnSubmitlog.setEnabled(true);
			}
		} else if(requestCode == REQ_QUERY_LAST_SOFT_VERSION){
			refreshUpgradeVisibility();
		} else {
		    if(context != null) {
                ToastUtils2.showLong(getView(), context,
                        context.getString(R.string.setting_upload_log_failure));
            }
		}
	}

	@Override
	public void onClick(View v) {
		MLog.d("SendLog", "onClick");
		// Ignores taps that ScannerUtils.isFastClick reports as too quick, then dispatches on view
		// id.
		if (ScannerUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.tv_upgrade:{
				// If a download is already running for a different serial number, only a warning
				// is shown. Otherwise the download for softPackageKey starts with
				// softDownloadListener and the progress dialog opens.
				if (!StringUtils2.isEmpty(SoftDownloadManager.getInstance(context).getDownloadingSerialNo()) && !serialNo.equals(SoftDownloadManager.getInstance(context).getDownloadingSerialNo())) {
                    showOtherSerialDownloading();
                } else {
                    SoftDownloadManager.getInstance(context).startDownload(serialNo, softPackageKey, softDownloadListener);
                    progressDialog.show();
                }
				break;
			}
			case R.id.tv_choose_file: {
				showSelectLogFile();
				break;
			}
			case R.id.tv_confirm:{
				// Reveals the car info form and submit bar only once at least one log file is
				// attached.
				if (logFiles != null && !logFiles.isEmpty()) {
					confirmCheckLayout.setVisibility(View.GONE);
					carInfoLayout.setVisibility(View.VISIBLE);
					feedbackBottomLayout.setVisibility(View.VISIBLE);
				}else{
					ToastUtils2.showToast(context, context.getString(R.string.empty_diaglog_flle));
				}
				break;
			}
			case R.id.tv_select_all: {
                // Replaces the confirm and select-all links with the tip text.
                confirmText.setVisibility(View.GONE);
                selectAllText.setVisibility(View.GONE);
                confirmCheckTipText.setVisibility(View.VISIBLE);
				break;
			}
			case R.id.btn_submit_log: {
				// Checking follows checkbox priority: consult error first, then special function
				// or other, then system function. Every type needs a contact, and system function
				// also needs the model, year, system and function. The first missing field returns
				// with a toast.
				if (logFiles == null || logFiles.isEmpty()) {
					ToastUtils2.showToast(context, context.getString(R.string.empty_diaglog_flle));
					return;
				}
				StringBuilder stringBuilder = new StringBuilder();
                if (consultErrorCheck.isChecked()) {
                    if (StringUtils2.isEmpty(consultContactEdit.getText().toString())) {
                        ToastUtils2.showToast(context, context.getString(R.string.empty_contact));
                        return;
					}
					if (!StringUtils2.isEmpty(consultContactEdit.getText().toString())) {
						stringBuilder.append(getString(R.string.contact));
						stringBuilder.append(":");
						stringBuilder.append(consultContactEdit.getText().toString());
						stringBuilder.append("\r\n");
					}
					setDiagSubType(isDiagnosing, 0);
				} else if (specialFunctionCheck.isChecked() || otherCheck.isChecked()) {
					if (StringUtils2.isEmpty(othersContactEdit.getText().toString())) {
						ToastUtils2.showToast(context, context.getString(R.string.empty_contact));
						return;
					}
					if (specialFunctionCheck.isChecked()) {
						setDiagSubType(isDiagnosing, 1);
					} else if (otherCheck.isChecked()) {
						setDiagSubType(isDiagnosing, 3);
					}
					if (!StringUtils2.isEmpty(othersProblemEdit.getText().toString())) {
						stringBuilder.append(getString(R.string.problem_description));
						stringBuilder.append(":");
						stringBuilder.append(othersProblemEdit.getText().toString());
						stringBuilder.append("\r\n");
					}
					if (!StringUtils2.isEmpty(othersContactEdit.getText().toString())) {
						stringBuilder.append(getString(R.string.contact));
						stringBuilder.append(":");
						stringBuilder.append(othersContactEdit.getText().toString());
						stringBuilder.append("\r\n");
					}
				} else if (systemFunctionCheck.isChecked()) {
					if (StringUtils2.isEmpty(modelEdit.getText().toString()) || StringUtils2.isEmpty(yearEdit.getText().toString())
							|| StringUtils2.isEmpty(systemEdit.getText().toString())
							|| StringUtils2.isEmpty(functionEdit.getText().toString())) {
						ToastUtils2.showToast(context, context.getString(R.string.empty_car_question));
						return;
					}
					if (StringUtils2.isEmpty(systemContactEdit.getText().toString())) {
						ToastUtils2.showToast(context, context.getString(R.string.empty_contact));
						return;
					}
                    appendCarAndDescription(stringBuilder);
					setDiagSubType(isDiagnosing, 2);
				} else {
					ToastUtils2.showToast(context, context.getString(R.string.problem_type_error_tips));
					return;
				}
				// Content and subtype are fixed before compression starts; the upload itself is
				// started from onSuccess of REQ_COMPRESS_ZIP_FILE.
				logContent = stringBuilder.toString();
				requestDataWithNetworkCheck(REQ_COMPRESS_ZIP_FILE, false);
				LoadingDialog2.showLoading(context);
				break;
			}
		}
	}

	/**
	 * Appends one "label:value\r\n" line per non-empty field in a fixed order: model, year,
	 * system, function, description, contact. For example, filling only the model and contact
	 * yields two lines.
	 */
	private void appendCarAndDescription(StringBuilder stringBuilder) {
		MLog.d("SendLog", "appendCarAndDes");
		if (!StringUtils2.isEmpty(modelEdit.getText().toString())) {
			stringBuilder.append(getString(R.string.feed_car_model));
			stringBuilder.append(":");
			stringBuilder.append(modelEdit.getText().toString());
			stringBuilder.append("\r\n");
		}
		if (!StringUtils2.isEmpty(yearEdit.getText().toString())) {
			stringBuilder.append(getString(R.string.model_year));
			stringBuilder.append(":");
			stringBuilder.append(yearEdit.getText().toString());
			stringBuilder.append("\r\n");
		}
		if (!StringUtils2.isEmpty(systemEdit.getText().toString())) {
			stringBuilder.append(getString(R.string.car_system));
			stringBuilder.append(":");
			stringBuilder.append(systemEdit.getText().toString());
			stringBuilder.append("\r\n");
		}
		if (!StringUtils2.isEmpty(functionEdit.getText().toString())) {
			stringBuilder.append(getString(R.string.car_function));
			stringBuilder.append(":");
			stringBuilder.append(functionEdit.getText().toString());
			stringBuilder.append("\r\n");
		}
		if (!StringUtils2.isEmpty(systemProblemEdit.getText().toString())) {
			stringBuilder.append(getString(R.string.problem_description));
			stringBuilder.append(":");
			stringBuilder.append(systemProblemEdit.getText().toString());
			stringBuilder.append("\r\n");
		}
		if (!StringUtils2.isEmpty(systemContactEdit.getText().toString())) {
			stringBuilder.append(getString(R.string.contact));
			stringBuilder.append(":");
			stringBuilder.append(systemContactEdit.getText().toString());
			stringBuilder.append("\r\n");
		}
	}
	
	/**
	 * Unchecks all four problem types and hides their panels, including the confirm step;
	 * feedbackBottomLayout is left to the caller.
	 */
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

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Makes the checkboxes behave as a single choice. CompoundButton does not call a box's
		// listener again while that box's own notification is running, so unchecking and
		// rechecking buttonView here does not recurse. A previously checked box does get a false
		// notification, which only resets the boxes and hides the submit bar. The chosen type's
		// panel then appears: consult and the other types show the submit bar at once, while
		// system function first shows the confirm step.
		resetCheckBoxes();
        if(isChecked) {
			buttonView.setChecked(true);
			switch (buttonView.getId()) {
				case R.id.cb_consult_error: {
					consultErrorLayout.setVisibility(View.VISIBLE);
					feedbackBottomLayout.setVisibility(View.VISIBLE);
					break;
				}
				case R.id.cb_special_function:
				case R.id.cb_other: {
					othersLayout.setVisibility(View.VISIBLE);
					feedbackBottomLayout.setVisibility(View.VISIBLE);
					break;
				}
				case R.id.cb_system_function: {
					confirmCheckLayout.setVisibility(View.VISIBLE);
					feedbackBottomLayout.setVisibility(View.GONE);
				}
				default:
					break;
			}
		} else {
        	feedbackBottomLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Calls updateLayoutForOrientation on every configuration change, just as initView does at
		// start.
		updateLayoutForOrientation();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the shared CurrentFragmentHolder.callback only if it still points here, so a
		// later registration survives. Then dismisses the progress dialog (any exception is
		// printed and ignored) and detaches the download listener so its callbacks stop reaching
		// this fragment.
		if (this == CurrentFragmentHolder.callback) {
			CurrentFragmentHolder.callback = null;
		}
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		SoftDownloadManager.getInstance(context).setListener(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers this fragment as CurrentFragmentHolder.callback every time it resumes.
		CurrentFragmentHolder.callback = this;
	}

	/**
	 * Receives download and install events from SoftDownloadManager. Every callback returns at
	 * once while the activity is finishing and reacts only to its own package: onDownloadStart
	 * compares the id with softPackageId, and the others compare it with softPackageKey.
	 */
	private SoftDownloadListener softDownloadListener = new SoftDownloadListener() {
		@Override
		public void onInstallStart(String id) {
            if(getActivity().isFinishing()) {
                return;
            }
			if (id.equals(softPackageKey)) {
				progressDialog.setMessageRes(R.string.down_state_7);
				progressDialog.setMessageColor(R.color.installing);
				progressDialog.setProgressDrawable2(R.drawable.progressbar_mini_installing);
			}
		}
		
		@Override
		public void onDownloadStart(String id) {
            if(getActivity().isFinishing()) {
                return;
            }
			if (id.equals(softPackageId)) {
				progressDialog.setMessageRes(R.string.down_state_1);
				progressDialog.setProgressDrawable2(R.drawable.progressbar_mini_downloading);
				progressDialog.setMessageColor(R.color.downloading);
			}
		}
		
		@Override
		public void onInstallProgress(String id, int percent) {
            if(getActivity().isFinishing()) {
                return;
            }
			if (id.equals(softPackageKey)) {
				progressDialog.setMessageRes(R.string.down_state_7);
				progressDialog.setMessageColor(R.color.installing);
				progressDialog.setProgressDrawable2(R.drawable.progressbar_mini_installing);
				progressDialog.setProgress2(percent);
			}
		}
		
		@Override
		public void onDownloadProgress(String id, int percent) {
            if(getActivity().isFinishing()) {
                return;
            }
			if (id.equals(softPackageKey)) {
				progressDialog.setMessageRes(R.string.down_state_1);
				progressDialog.setProgressDrawable2(R.drawable.progressbar_mini_downloading);
				progressDialog.setMessageColor(R.color.downloading);
				progressDialog.setProgress2(percent);
			}
		}
		
		@Override
		public void onDownloadFinished(String id, int code) {
            if(getActivity().isFinishing()) {
                return;
            }
			if (id.equals(softPackageKey)) {
				progressDialog.dismissSkipDialog();
				if (code == 0) {
					if (context != null) {
						Intent intent = new Intent("softs_added");
						context.sendBroadcast(intent);
					}
					progressDialog.setMessageRes(R.string.down_state_4);
					progressDialog.setMessageColor(R.color.install_success);
					progressDialog.setProgressDrawable2(R.drawable.progressbar_mini);
					HttpUtils.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initSoftVersion();
							feedbackLayout.setVisibility(View.VISIBLE);
							upgradeLayout.setVisibility(View.GONE);
							if (isDiagnosing) {
								BaseDialog dialog = new MessageDialog(getActivity(), R.string.common_title_tips, R.string.feedback_update_success_tip, false);
								dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent = new Intent("com.renvenix.diagnose.exit");
										context.sendBroadcast(intent);
										getActivity().finish();
									}
								});
								dialog.setBetaOnClickListener(R.string.btn_canlce, true, new OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								});
								if (!getActivity().isFinishing()) {
									dialog.show();
								}
							} else {
								BaseDialog dialog = new MessageDialog(getActivity(), R.string.common_title_tips, R.string.txt_update_ok, true);
								dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								});
								if (!getActivity().isFinishing()) {
									dialog.show();
                                }
                            }
                        }
                    });
                }
                else
                {
					progressDialog.setMessageRes(R.string.down_state_5);
					progressDialog.setMessageColor(R.color.download_fail);
					progressDialog.setProgressDrawable2(R.drawable.progressbar_mini_fail);
					HttpUtils.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtils2.showToast(context, context.getString(R.string.soft_download_tip, softPackageId));
						}
					});
                }
                progressDialog.dismissBase();
            }
        }
        
        @Override
        public void onDownloadError(final String id, final int code) {
            if(getActivity().isFinishing()) {
                return;
            }
            if (id.equals(softPackageKey)) {
				if (code == 0) {
					progressDialog.setMessageRes(R.string.down_state_2);
				} else {
					progressDialog.setMessageRes(R.string.down_state_3);
					progressDialog.setMessageColor(R.color.download_fail);
					progressDialog.setProgressDrawable2(R.drawable.progressbar_mini_fail);
					progressDialog.dismissSkipDialog();
					progressDialog.dismissBase();
					if (code == -10) {
						showOtherSerialDownloading();
                    } else if (code == 645 && !getActivity().isFinishing()) {
                        new MessageDialog(context).showAlert(R.string.tab_menu_upgrade, R.string.out_dealer_area);
                    } else {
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
        public void onDownloadSkipped() {
            if(getActivity().isFinishing()) {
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
    
	private void onVersionUnavailable() {
		
	}

    /**
     * 返回选择图片的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Successful results replace selectedImages and the grid contents; cancelled or other
        // results keep the current photos.
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code passed to forResult in addPicListener.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectedImages = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setList(selectedImages);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
