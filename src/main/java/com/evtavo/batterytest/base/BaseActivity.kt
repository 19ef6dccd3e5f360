/*
 * Builds each screen in code as a vertical LinearLayout stacking an inflated toolbar, an optional
 * divider and the subclass layout, then runs the subclass hooks in a fixed order: initData,
 * initView, start, then the retry listener. Toolbar text, left icon and left-click action come
 * from overridable hooks that are read while the toolbar is built. Loading-dialog helpers share
 * one lazily recreated dialog. Permission results are passed to EasyPermissions, which calls back
 * into the granted and denied handlers here.
 */
package com.evtavo.batterytest.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.renvenix.baselib.R
import com.gyf.immersionbar.ImmersionBar
import com.evtavo.baselib.common.CommonUtils
import com.evtavo.baselib.view.LoadingDialog
import com.evtavo.baselib.view.MultipleStatusView

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * 带标题栏的Activity基类
 */

abstract class BaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    open var mLoadingDialog: LoadingDialog? = null
    /**
     * Stays null unless a subclass assigns it; initListener runs after initView and start, so an
     * assignment made later gets no retry listener.
     */
    protected var mLayoutStatusView: MultipleStatusView? = null
    private lateinit var mToolbarRightLeft: TextView
    private lateinit var mToolbarLeft: TextView
    private lateinit var mToolbarRight: TextView
    private lateinit var mToolbarCenter: TextView
    private lateinit var mIvRefresh: ImageView
    /**
     * Assigned only when showToolBarDivider() returns true, so it stays uninitialized otherwise.
     */
    private lateinit var mDriver: View

    /**
     * Clicking the status view reruns start(), the same step onCreate runs once.
     */
    open val mRetryClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            start()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the hooks so initView can find views inside the subclass
        // layout.
        setContentView(getContentView())
        mLoadingDialog = LoadingDialog(this)
        initData()
        initView()
        start()
        initListener()
    }
    private fun getContentView(): View {
        val context: Activity = this
        val contentView = LinearLayout(context)
        contentView.orientation = LinearLayout.VERTICAL
        contentView.layoutParams=FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        //标题栏布局
        val toolbarContainer = View.inflate(context, getToolBarLayoutId(), null)
        // Runs before the subclass's initData, so the title and image hooks cannot depend on data
        // that initData sets.
        initDefaultToolBar(toolbarContainer)
        contentView.addView(toolbarContainer)
        // The toolbar is always inflated and bound, even when hidden; with the default
        // showToolbar() of false it is GONE.
        toolbarContainer.visibility = if (showToolbar()) View.VISIBLE else View.GONE
        if (showToolBarDivider()){
        mDriver = View(context)
        mDriver.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.dp_0_5))
        mDriver.setBackgroundColor(ContextCompat.getColor(context, setToolBarDividerColor()))
        contentView.addView(this.mDriver)
        }
        //正文布局
        val view = View.inflate(context, layoutId(), null)
        // As the last child of the vertical layout, the content takes the space left below the
        // toolbar and divider.
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentView.addView(view)
        return contentView
    }

    private fun initListener() {
        mLayoutStatusView?.setOnClickListener(mRetryClickListener)
    }

    fun openKeyBord(mEditText: EditText, mContext: Context) {
        val imm: InputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText	输入框
     * @param mContext	上下文
     */
    fun closeKeyBord(mEditText: EditText, mContext:Context) {
        val imm: InputMethodManager = mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard using the window token of the given field, with no extra flags.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0)

    }



    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Passing this as the callbacks makes EasyPermissions report back to onPermissionsGranted and
     * onPermissionsDenied below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Log.i("EasyPermissions", "获取成功的权限" + perms)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        //拒绝授权做的处理
        //处理权限名字字符串
        val sb = StringBuffer()
        // Joins names one per line, e.g. [A, B] gives "A\nB\n", and the replace below trims it to
        // "A\nB".
        for (perm in perms) {
            sb.append(perm)
            sb.append("\n")
        }
        sb.replace(sb.length - 1, sb.length, "")
        //用户选择了拒绝并不再提示，我们便需要引导用户到应用设置中手动打开权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(this, getString(R.string.permanent_denied, sb), Toast.LENGTH_SHORT).show()
            AppSettingsDialog.Builder(this)
                    .setRationale(getString(R.string.permanent_request, sb))
                    .setPositiveButton(getString(R.string.ok))
                    .setNegativeButton(getString(R.string.refuse))
                    .build()
                    .show()
        }
    }
    protected open fun initDefaultToolBar(toolBarContainer: View) {
        mToolbarLeft = toolBarContainer.findViewById<View>(R.id.tv_toolbar_left) as TextView
        mToolbarRight = toolBarContainer.findViewById<View>(R.id.tv_toolbar_right) as TextView
        mToolbarRightLeft = toolBarContainer.findViewById<View>(R.id.tv_toolbar_right_left) as TextView
        mToolbarCenter = toolBarContainer.findViewById<View>(R.id.tv_toolbar_center) as TextView
        mIvRefresh = toolBarContainer.findViewById<View>(R.id.iv_refresh) as ImageView
        // TextUtils.isEmpty treats null and "" alike, so the center title is hidden for either.
        mToolbarCenter.visibility = if (TextUtils.isEmpty(setCenterTitle())) View.GONE else View.VISIBLE
        mToolbarCenter.text=setCenterTitle()
        mToolbarLeft.text=setLeftTitle()
        mToolbarRight.text=setRightTitle()
        mToolbarLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                setLeftClick()
            }
        })
        setToolBarLeftImage(setLeftImg())
    }

    /**
     * Default back behaviour: the left toolbar text closes this activity.
     */
    protected open fun setLeftClick(){
        finish()
    }
    protected open fun setCenterTitle(): String?{
        return  ""
    }
    protected open fun setLeftTitle(): String?{
        return  ""
    }
    protected open fun setRightTitle(): String?{
        return  ""
    }

    /**
     * setCompoundDrawables draws a drawable only within its own bounds, so the drawable passed in
     * needs them set.
     */
    protected open fun setToolBarLeftImage(resImg: Int) {
        mToolbarLeft.setCompoundDrawables(CommonUtils.getDrawableWithBounds(this, resImg), null, null, null)
    }
    protected open fun setLeftImg(): Int{
        return  R.mipmap.topbar_back_white
    }
    /**
     * Private and so not overridable: no subclass can change the divider color.
     */
    private fun setToolBarDividerColor(): Int{
        return R.color.line_black_light
    }

    /**
     * Private and always false, so no subclass gets the divider.
     */
    private fun showToolBarDivider(): Boolean{
        return false
    }

    protected open fun getToolBarLayoutId(): Int {
        return R.layout.toolbar_custom
    }

    /**
     * Dark status-bar icons are always requested here.
     */
    protected open fun setStatusBarColor(color: Int) {
        setStatusBar(color, true)
    }


    /**
     * The navigation bar color is fixed to main_bg, and fitsSystemWindows(true) keeps content from
     * drawing under the system bars.
     */
    protected open fun setStatusBar(color: Int,darkFont : Boolean) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(darkFont)
                .navigationBarColor(R.color.main_bg)
                .fitsSystemWindows(true)
                .init()
    }

    /**
     * If a subclass cleared mLoadingDialog, a new dialog is made and stored; the message is set
     * before show either way.
     */
    protected fun showLoading(tip: String) {
        var dialog = mLoadingDialog
        if (dialog != null) {
            dialog.setLoadMessage(tip)
            dialog.show()
        } else {
            dialog = LoadingDialog(this)
            mLoadingDialog = dialog
            dialog.setLoadMessage(tip)
            dialog.show()
        }
    }

    fun  showLoading(){
        var dialog = mLoadingDialog
        if (dialog != null) {
            dialog.show()
        } else {
            dialog = LoadingDialog(this)
            mLoadingDialog = dialog
            dialog.show()
        }
    }
    /**
     * Dismisses only a dialog that is showing; with no dialog this does nothing.
     */
    fun   hideLoading(){
        val dialog = mLoadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }

    }

    abstract fun layoutId() : Int

    abstract fun initData()

    abstract fun initView()

    /**
     * Called from onCreate and again on every retry click, so it must be able to run more than
     * once.
     */
    abstract fun start()

    /**
     * Defaults to hiding the toolbar; subclasses return true to show it.
     */
    protected open fun showToolbar(): Boolean {
        return false
    }

}
