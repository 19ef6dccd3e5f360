/*
 * Hosts each screen's own layout inside a shared toolbar frame. BaseActivity receives the
 * base_tool_bar layout, and setContentView inflates layoutResID into fl_content, then either
 * builds the toolbar from the overridable set* hooks or hides it. Subclasses must supply the title
 * and may override the left and right icons, texts, colors and click handlers; by default the left
 * button calls onBackPressed. The remaining methods toggle the empty view, the no-network view and
 * the right toolbar icon once setup has run.
 */
package com.evratix.baseproject.baselib.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.trello.rxlifecycle4.android.ActivityEvent
import com.evratix.baseproject.R
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.setToolbarTitleImpl
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.StatusBarUtils
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Each of these getters looks the view up again on every access and throws if the current layout
 * has no view with that id.
 */
private val BaseToolBarActivity<*>.fl_content: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_content)!!
private val BaseToolBarActivity<*>.empty_view: android.view.View get() = findViewById<android.view.View>(R.id.empty_view)!!
private val BaseToolBarActivity<*>.internet_view: android.view.View get() = findViewById<android.view.View>(R.id.internet_view)!!

abstract class BaseToolBarActivity<VM : BaseViewModel>(private val layoutResID: Int, private val ids : IntArray = intArrayOf(0), private val swipeBackLayoutEnable: Boolean = false,
									  private val light: Boolean = false, private val usePermissions: Boolean = false) :
	BaseActivity<VM> (R.layout.base_tool_bar, null, swipeBackLayoutEnable, light, true, usePermissions), View.OnClickListener {

	override fun setContentView() {
		super.setContentView()
		// Passing fl_content as the parent gives the inflated root that container's layout params,
		// while attachToRoot false leaves the actual adding to the addView call below.
		val inflate = LayoutInflater.from(this).inflate(layoutResID, fl_content, false)
		toolbar = findViewById(R.id.toolbar)
		topView = findViewById(R.id.toolbar_layout)
		tvTitle = toolbar?.findViewById(R.id.tv_actionbar_title)
		fl_content.addView(inflate)
		if(setShowToolbar()){
			setToolbarTitleImpl(findViewById(R.id.toolbar), setTitle(), true,
				setLeftTitle(), setLeftTitleSize(), setLeftTitleColor(), setLeftClick(), setRightRes(), setLeftRes(),
				setRightClick(), setRightTitle(), setRightTitleColor(), 0, null, null)
			// ivRightImg is only assigned on this branch, so when setShowToolbar returns false,
			// setRightGone does nothing.
			ivRightImg = toolbar?.findViewById(R.id.iv_right_image)
		}else{
			findViewById<View>(R.id.toolbar_layout)?.let {
				it.visibility = View.GONE
			}
		}
		if(setStatusBarView()){
			val statusBarView = findViewById<View>(R.id.status_bar_view)
			statusBarView?.let {
				it.visibility = View.VISIBLE
			}
			statusBarView?.let {
				it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this))
			}
			statusBarView?.let {
				it.setBackgroundColor(ContextCompat.getColor(this,setStatusBarColor()))
			}
		}

		// post defers the work until the view has been attached. The value depends only on the
		// screen height and divides before multiplying, so 2400 gives 1600 and 1000 gives 666.
		topView?.post {
			topView?.let {
				var screenHeight = DeviceUtils.getScreenHeight(this)
				topViewHeight = screenHeight / 3 * 2
			}
		}
	}

	// Forwards clicks on the views listed in ids to onClick, at most one every 500 ms
	override fun setClickViewId() {
		Observable.create<View> { emitter ->
			val onClickListener = View.OnClickListener {
				emitter.onNext(it)
			}
			ids.forEach { viewId ->
				if (viewId!=0){
					findViewById<View>(viewId)?.setOnClickListener(onClickListener)
				}
			}
		}.compose(bindUntilEvent(ActivityEvent.DESTROY)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
			onClick(it)
		}
	}


	open fun setEmptyViewVisiable(visiable: Boolean) {
		if (visiable){
			empty_view.visibility = View.VISIBLE
		}else if (!visiable){
			empty_view.visibility = View.GONE
		}
	}


	open fun setInternetVisiable(visiable: Boolean) {
		if (visiable){
			internet_view.visibility = View.VISIBLE
		}else if (!visiable){
			internet_view.visibility = View.GONE
		}
	}

	/**
	 * Unlike the other toolbar helpers, this one throws when there is no toolbar or no right image
	 * view.
	 */
	open fun resetRightPic(res : Int) {
		toolbar!!.findViewById<ImageView>(R.id.iv_right_image)!!.apply {
			visibility = View.VISIBLE
			setImageResource(res)
		}
	}

	open fun setRightClickEnable(isEnable : Boolean) {
		toolbar?.findViewById<View>(R.id.ll_right_bar)?.let {
			it.isEnabled = isEnable
		}
	}

	/**
	 * isGone is applied directly as the visibility, so callers pass View.VISIBLE, View.INVISIBLE
	 * or View.GONE.
	 */
	open fun setRightGone(isGone: Int)
	{
		ivRightImg?.let {
			ivRightImg?.visibility = isGone
		}
	}

	open fun setShowToolbar() : Boolean{
		return true
	}

	abstract fun setTitle() : String

	/** The views listed in ids land here; a screen without such views needs no handler. */
	override fun onClick(v: View) {}

	open fun setLeftRes() : Int{
		return R.mipmap.topbar_white
	}

	open fun setLeftTitle() : String? = null

	open fun setLeftTitleSize() : Int = 15

	open fun setLeftTitleColor() : Int = R.color.white

	/**
	 * Every call returns a new listener that sends the left button to onBackPressed.
	 */
	open fun setLeftClick() : View.OnClickListener? {
		return object : View.OnClickListener {
			override fun onClick(v: View?) {
				onBackPressed()
			}
		}
	}

	open fun setRightRes() : Int = 0
	open fun setRightTitle() : String? = null
	open fun setRightTitleColor() : Int = R.color.white
	open fun setRightClick() : View.OnClickListener? = null
	open fun setStatusBarColor() : Int = R.color.tool_bar_bg
	protected open fun setEmptView(): Int = R.mipmap.img_default_nothing
	open fun setStatusBarView(): Boolean = false

	protected var toolbar : ViewGroup? = null
 	protected var tvTitle : TextView? = null
	private var ivRightImg : ImageView? = null
	companion object{
		/**
		 * Lives in the companion object, so every instance of this class reads and overwrites the
		 * same value.
		 */
		var topViewHeight = 0
	}

	protected var topView : View? = null

}
