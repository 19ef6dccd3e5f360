package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Messenger;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;

import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.KeyCallback;
import diagnose.ui.callback.MessageView;
import core.diag.app.activity.diagnose.callback.NotificationFieldHolder;
import diagnose.ui.callback.TabListener;
import diagnose.ui.callback.TextCallback;
import diagnose.ui.callback.TitleListener;
import core.diag.app.activity.diagnose.common.DiagnoseAssistant;
import core.diag.app.activity.diagnose.common.DiagnoseDelegate;
import core.diag.app.activity.diagnose.helper.FlowHelper;
import core.diag.app.activity.diagnose.helper.StateHelper;
import core.diag.app.base.DeviceManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.dialog.BaseDialog;
import core.diag.app.ui.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.VinSelectDialog;
import core.diag.net.sync.SyncClient;
import core.diag.service.DiagnoseObserver;
import com.renvenix.framework.cache.PreferenceHelper;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 诊断流程基类
 */
@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends BaseActivity implements DiagnoseView, TabListener {

	/**
	 * 定时任务：到时后刷新按键状态
	 */
	public class DelayedRestoreTask extends TimerTask {

		/**
		 * Scheduled on a java.util.Timer, so run executes on the timer's own background thread,
		 * not the UI thread.
		 */
		@Override
		public void run() {
			// Passes the outer activity to the static setter, flagging the timeout as reached.
			DiagnoseActivity.setTimeoutState(DiagnoseActivity.this, true);
		}
	}

	/**
	 * 按钮回调接口.
	 */
	public interface ResultCallback {

		/**
		 * Invoked when the button action completes successfully; the payload type depends on the
		 * caller.
		 */
		void onSuccess2(Object param);

		/**
		 * Invoked when the button action fails; the payload type depends on the caller.
		 */
		void onError(Object param);
	}

	/**
	 * Custom broadcast action; the sending and receiving sides must use exactly this string or the
	 * broadcast is never matched.
	 */
	private static final String DIALOG_DISMISS_ACTION = "android.intent.action.DIALOG_DISMISS";
	public static final String SIGN_KEY = "ykw";
	/**
	 * Static, so the flag is shared by every instance and outlives a single activity.
	 */
	public static boolean diagnosing;
	/**
	 * Static, so the measured height stays available to later instances in the same process.
	 */
	public static int keyboardHeight;
	private String carModelName;
	private String[] params;
	public ConfirmDialog confirmDialog;
	private MessageDialog messageDialog;
	private MessageView messageCallback;
	private TextCallback textCallback;
	private TitleListener titleListener;
	private DeviceManager deviceManager;
	private CarIconManager carIconManager;
	private ArrayList<CarVersionInfo> carVersionList;
	private DiagnoseDelegate diagnoseDelegate;
	private VinSelectDialog carListDialog;
	private ResultCallback resultCallback;
	private View contentView;
	private boolean isPno;
	private TextView messageView;
	private boolean isCancelled;
	private Context appContext;
	/**
	 * Boxed Long, so it can hold null; unboxing it while still null throws a NullPointerException.
	 */
	private Long timeStart;
	private ResultFromAutoSearch autoSearchResult;
	/**
	 * Boxed like timeStart; check for null before doing arithmetic with it.
	 */
	private Long timeEnd;
	private RelativeLayout rootLayout;
	/**
	 * Boxed like timeStart; check for null before doing arithmetic with it.
	 */
	private Long timeLast;
	private BaseDialog actionDialog;
	private FlowHelper flowHelper;
	private DiagnoseAssistant diagnoseAssistant;
	public DiagnoseEdgeParameters edgeParameters;
	private MessageDialog errorDialog;
	private Button confirmButton;
	private FrameLayout contentFrame;
	private TextView titleView;
	private Window window;
	private ImageView logoImage;
	private PreferenceHelper preferenceHelper;
	private Timer timer;
	private DelayedRestoreTask refreshTask;
	private SoundPool soundPool;
	private int soundId;
	/**
	 * Starts as an empty string rather than null, so string calls on it do not need a null check.
	 */
	private String softLanguage = "";
	/**
	 * Stays null until a wake lock is actually needed.
	 */
	private PowerManager powerManager = null;
	private RemoteDiagRunningInfo remoteDiagInfo = null;
	/**
	 * Null means no wake lock is held.
	 */
	private PowerManager.WakeLock wakeLock = null;
	private KeyCallback keyCallback = null;
	private StateHelper stateHelper = null;
	private boolean connectedFlag = false;
	private KeyActivityHandler keyActivityHandler = null;
	public boolean isExiting = false;
	/**
	 * A final field with no initializer must be assigned exactly once in every constructor, or the
	 * class does not compile; the same holds for the other final int fields below.
	 */
	private final int maxRetries;
	private final int linkModeBluetooth;
	private final int linkModeSerial;
	private final int linkModeWifi;
	private boolean hasVin;
	private boolean canRemoteDiag;
	private String carVersion;
	private final int errorCodeOne;
	private final int errorCodeThree;
	private final int errorCodeFour;
	private final int errorCodeFive;
	private final int errorCodeSix;
	private final int errorCodeSeven;
	private final int errorCodeEight;
	private final int errorCodeNine;
	private final int errorCodeEleven;
	/**
	 * Fixed for the life of the instance because it is final.
	 */
	private final int diagType;
	private final int connectTimeoutMs;
	private String softPackageId;
	private String areaId;
	private String productId;
	private String carName;
	private String diagnoseRootCatalog;
	private String serialNumber;
	private int softwareVersionNum;
	private NotificationFieldHolder notificationHolder;
	private int selectedIndex;
	private boolean diagnoseFlagAfterMenu;
	private boolean hasServiceError;
	private boolean hasRemoteDiagService;
	private boolean isFormValidated;
	public boolean isBluetoothReconnecting;
	public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	private Messenger replyMessenger;
	public boolean chatRoomOpen;
	private boolean lastMessage;
	private int lastErrorCode;
	private boolean hasStoragePermission;
	/**
	 * Final, so the same receiver object must be used for both registering and unregistering.
	 */
	private final BroadcastReceiver dialogDismissReceiver;
	private boolean autoReconnect;
	private MessageDialog alertDialog;
	private boolean isImperiaModel;
	private boolean diagnoseStarted;
	public int diagnoseStep;
	private Handler uiHandler;
	public DiagnoseObserver diagnoseObserver;
	public SyncClient syncClient;
}
