/*
 * Base activity that builds every screen as a vertical column: a toolbar, an optional divider,
 * then the subclass layout. onCreate sets that content and creates a loading dialog that touches
 * outside don't close. It then calls initData, initViews and onRetryClick in that order, and last
 * wires the status view's click to the retry hook. Toolbar text, icons and visibility come from
 * overridable hooks read while the toolbar is bound. It also wraps the base context with a locale,
 * sends permission results through EasyPermissions and, on permanent denial, points the user to
 * app settings.
 */
package com.evtavo.baselib.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evtavo.baselib.view.LoadingDialog
import app.printer.codec.CommonUtils
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import com.renvenix.baselib.R
import com.evtavo.baselib.view.MultipleStatusView
import com.evratix.common.utils.StatusBarUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.multilanguage.MultiLanguageService1
import com.gyf.immersionbar.ImmersionBar
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : FragmentActivity(), EasyPermissions.PermissionCallbacks {

	private var loadingDialog: LoadingDialog? = null
	private var layoutStatusView: MultipleStatusView? = null
	/**
	 * One shared listener instance, handed out by getRetryClickListener, so every retry click runs
	 * onRetryClick.
	 */
	private val retryClickListener: View.OnClickListener = object : View.OnClickListener {
		override fun onClick(view: View?) {
			onRetryClick()
		}
	}

	/**
	 * Assigned only inside the shouldShowDriver branch of buildContentView; reading it when that
	 * branch did not run throws UninitializedPropertyAccessException.
	 */
	private lateinit var driverView: View

	/**
	 * These toolbar views are set in bindToolbarViews during onCreate, so the drawable and
	 * visibility setters below must not run before setContentView.
	 */
	private lateinit var leftTextView: TextView

	private lateinit var rightTextView: TextView

	private lateinit var centerTitleView: TextView

	private lateinit var rightLeftTextView: TextView

	private lateinit var refreshIcon: ImageView

	abstract fun getLayoutId(): Int
	abstract fun initData()

	abstract fun initViews()

	abstract fun onRetryClick()

	/**
	 * Sets up ImmersionBar for this activity; isDarkFont picks dark status-bar icons, and
	 * fitsSystemWindows(true) keeps content clear of the system bars.
	 */
	protected open fun setStatusBarColorAndFont(color: Int, isDarkFont: Boolean) {
		ImmersionBar.with(this)
			.statusBarColor(R.color.white)
			.statusBarDarkFont(isDarkFont)
			.navigationBarColor(R.color.white)
			.fitsSystemWindows(true)
			.init()
	}

	/**
	 * Always asks for dark status-bar font.
	 */
	protected open fun setStatusBarColor(color: Int) {
		setStatusBarColorAndFont(color, true)
	}

	private fun shouldShowDriver(): Boolean = false

	private fun getDriverColorRes() = R.color.line_black_light

	protected open fun isToolbarVisible(): Boolean = false
	private fun buildContentView(): View {
		val rootLayout = LinearLayout(this)
		//透明状态栏
		StatusBarUtils.setTranslucentForImageViewInFragment(this, null)
		//状态栏深色模式
		StatusBarUtils.setDarkMode(this)
		rootLayout.orientation = LinearLayout.VERTICAL
		rootLayout.layoutParams =
			FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
			)

		// Toolbar
		val toolbarView = View.inflate(this, getToolbarLayoutId(), null)
		// Bound before the visibility check, so the lateinit toolbar fields are set even when the
		// toolbar is hidden; the toolbar is always inflated and attached, only its visibility
		// changes.
		bindToolbarViews(toolbarView)
		rootLayout.addView(toolbarView)
		if (isToolbarVisible()) {
			toolbarView.visibility = View.VISIBLE
		} else {
			// GONE rather than INVISIBLE, so the hidden toolbar takes no height.
			toolbarView.visibility = View.GONE
		}


		if (shouldShowDriver()) {
			driverView = View(this)
			// Full-width line whose height comes from the dp_0_5 dimension.
			driverView.layoutParams = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				resources.getDimensionPixelSize(R.dimen.dp_0_5)
			)
			driverView.setBackgroundColor(
				ContextCompat.getColor(
					this,
					getDriverColorRes()
				)
			)
			rootLayout.addView(driverView)
		}
		// Content
		val contentView = View.inflate(this, getLayoutId(), null)
		// Height MATCH_PARENT lets the content take the space left below the toolbar in the
		// vertical layout.
		contentView.layoutParams = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT
		)
		rootLayout.addView(contentView)
		return rootLayout
	}


	protected open fun bindToolbarViews(toolBarContainer: View) {
		// The !! calls require any layout from getToolbarLayoutId to contain all five ids; a
		// missing one throws here during onCreate.
		leftTextView = toolBarContainer.findViewById(R.id.tv_toolbar_left)!!
		rightTextView = toolBarContainer.findViewById(R.id.tv_toolbar_right)!!
		rightLeftTextView = toolBarContainer.findViewById(R.id.tv_toolbar_right_left)!!
		centerTitleView = toolBarContainer.findViewById(R.id.tv_toolbar_center)!!
		refreshIcon = toolBarContainer.findViewById(R.id.iv_refresh)!!
		// A null or empty title hides the center view entirely, so it takes no space.
		centerTitleView.visibility = if (TextUtils.isEmpty(getCenterTitle())) View.GONE else View.VISIBLE
		centerTitleView.text = getCenterTitle()
		centerTitleView.setTextColor(resources.getColor(R.color.white))
		leftTextView.setText(setLeftTitle())
		rightTextView.setText(setRightTitle())
		// The left text view doubles as the back button; by default it finishes the activity.
		leftTextView.setOnClickListener(View.OnClickListener {
			onBackClicked()
		})
		setLeftDrawable(getToolbarBackIcon())
		setRightDrawable(getRightDrawableRes())
	}

	/**
	 * Hides the keyboard using the EditText's window token, with flags 0.
	 */
	fun hideSoftInput(mEditText: EditText, mContext: Context) {
		val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
	}

	open fun onBackClicked() {
		finish()
	}

	protected open fun getToolbarLayoutId(): Int = R.layout.toolbar_custom
	protected open fun getCenterTitle(): String? = ""
	protected open fun setLeftTitle(): String? = ""
	protected open fun setRightTitle(): String? = ""
	protected open fun getRightDrawableRes(): Int = 0
	open fun setRightDrawable(resId: Int) {
		rightTextView.setCompoundDrawables(
			null,
			null,
			UIUtils.getCompoundDrawables(this, resId),
			null
		)
	}

    open fun setLeftDrawable(resId: Int) {
		leftTextView.setCompoundDrawables(
			CommonUtils.getBoundedDrawable(this, resId),
			null,
			null,
			null
		)
	}

    open fun setRightVisible(visible: Boolean) {
		rightTextView.visibility = if (visible) View.VISIBLE else View.GONE
	}

	protected open fun getToolbarBackIcon() = com.evratix.baseproject.R.mipmap.topbar_white
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(buildContentView())

		// The dialog exists from here on, so the show helpers below reuse it unless a subclass
		// replaces it with null.
		setLoadingDialog(LoadingDialog(this))
		getLoadingDialog()?.setCanceledOnTouchOutside(false)
		initData()
		initViews()
		// onRetryClick runs once right after initViews, serving as the first load, before any
		// retry click is wired.
		onRetryClick()
		// Has an effect only if the subclass called setLayoutStatusView inside initData or
		// initViews; otherwise layoutStatusView is still null and no listener is set.
		setupRetryClick()
	}


	public open fun getRetryClickListener(): View.OnClickListener {
		return retryClickListener
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	open fun getLoadingDialog(): LoadingDialog? = loadingDialog

	open fun setLoadingDialog(loadingDialog: LoadingDialog?) {
		this.loadingDialog = loadingDialog
	}

	/**
	 * Reuses the stored dialog, or lazily creates and stores a new one if it was cleared.
	 */
	fun showLoadingDialog() {
		var dialogView = getLoadingDialog()
		if (dialogView != null) {
			dialogView.show()
		} else {
			dialogView = LoadingDialog(this)
			setLoadingDialog(dialogView)
			dialogView.show()
		}
	}

	fun showLoadingDialogWithTip(tip: String) {
		var dialogView = getLoadingDialog()
		if (dialogView != null) {
			// The message is set before show so the dialog opens with the tip already in place.
			dialogView.setLoadMessage(tip)
			dialogView.show()
		} else {
			dialogView = LoadingDialog(this)
			setLoadingDialog(dialogView)
			dialogView.setLoadMessage(tip)
			dialogView.show()
		}
	}

	fun dismissLoadingDialog() {
		val dialogView = getLoadingDialog()
		// Checks isShowing, so calling this again while the dialog is hidden does nothing.
		if (dialogView != null && dialogView.isShowing) {
			dialogView.dismiss()
		}
	}

	override fun attachBaseContext(newBase: Context?) {
		// The !! makes a null newBase throw; otherwise every context this activity uses carries
		// the locale chosen by MultiLanguageService1.
		super.attachBaseContext(MultiLanguageService1.INSTANCE.changeContextLocale(newBase!!))
	}

	override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
		Log.i("EasyPermissions", "获取成功的权限$perms")
	}

	override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

		//处理权限名字字符串
		val sb = StringBuffer()
		// Joins the denied permissions with newlines, e.g. [A, B] gives "A\nB\n", and the next
		// step trims it to "A\nB".
		for (perm in perms) {
			sb.append(perm)
			sb.append("\n")
		}
		sb.replace(sb.length - 1, sb.length, "")

		//用户点击拒绝并不在询问时候调用
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			Toast.makeText(
				this,
				getString(R.string.permanent_denied, sb),
				Toast.LENGTH_SHORT
			).show()
			// The rationale repeats the list of denied permissions, and the positive button leads
			// the user to the app's settings screen.
			AppSettingsDialog.Builder(this)
				.setRationale(
					getString(
						R.string.permanent_request,
						sb
					)
				)
				.setPositiveButton(getString(R.string.ok))
				.setNegativeButton(getString(R.string.refuse))
				.build()
				.show()
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		@NonNull permissions: Array<String>,
		@NonNull grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Passing this as the receiver makes EasyPermissions call back onPermissionsGranted and
		// onPermissionsDenied above.
		EasyPermissions.onRequestPermissionsResult(
			requestCode,
			permissions,
			grantResults,
			this
		)
	}

	fun showSoftInput(mEditText: EditText, mContext: Context) {
		val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		// Asks for the keyboard with SHOW_FORCED, then also calls toggleSoftInput.
		imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
		imm.toggleSoftInput(2, 1)
	}

	private fun setupRetryClick() {
		layoutStatusView?.setOnClickListener(getRetryClickListener())
	}

	fun bindClick(view: View?, onClick: () -> Unit) {
		// A null view is ignored, so callers can pass optional views without checks.
		view?.setOnClickListener { onClick() }
	}

	fun getLayoutStatusView(): MultipleStatusView? = layoutStatusView

	fun setLayoutStatusView(layoutStatusView: MultipleStatusView?) {
		this.layoutStatusView = layoutStatusView
	}
}
