/*
 * Builds a fragment screen from a shared base layout holding a toolbar, an optional status bar
 * spacer and a content frame, and inflates the subclass's own layout into that frame. Subclasses
 * customise the screen by overriding open hook methods for the title, left and right text and
 * colours, the right icon and its click listener, and whether the toolbar and status bar spacer
 * are shown. These hooks are read once, inside init(view1, savedInstanceState), which then hands
 * the inflated content to the subclass's init(view). After setup, helper methods toggle the empty
 * and no-network views, change the right icon or bar, and show one snackbar at a time.
 */
package com.evratix.baseproject.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evratix.baseproject.R
import com.evratix.baseproject.baselib.setToolbarTitleImpl
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.common.mysnackbar.Prompt
import com.evratix.common.mysnackbar.TSnackbar
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.StatusBarUtils

/**
 * Looks the view up again in the fragment's root view on every access, so it throws if the
 * fragment has no view yet or the layout lacks this id.
 */
private val BaseToolBarFragment<*>.empty_view: android.view.View get() = requireView().findViewById<android.view.View>(R.id.empty_view)!!
private val BaseToolBarFragment<*>.internet_view: android.view.View get() = requireView().findViewById<android.view.View>(R.id.internet_view)!!


/**
 * @Describe 包含toolbar 布局
 */
abstract class BaseToolBarFragment<VM : BaseViewModel>(private val layoutResID: Int, private vararg val ids: Int = intArrayOf(0), private val light: Boolean = false, private val isShareAc: Boolean = false) : BaseFragment<VM>(R.layout.base_tool_bar, ids, isShareAc = isShareAc), View.OnClickListener {

    /**
     * Keeps the latest snackbar so the next showSnackMessage call can dismiss it before showing
     * another.
     */
    protected var mSnackBar: TSnackbar? = null

    /**
     * 可以常见继承于basetoolbarfragment的fragment父类，添加一些重置右位图标的方法
     * @param res 图片资源id
     */
    open fun resetRightPic(res: Int) {
        // toolbar is lateinit, so calling this before init(view1, savedInstanceState) has run
        // throws.
        toolbar!!.findViewById<ImageView>(R.id.iv_right_image)!!.run {
            visibility = View.VISIBLE
            setImageResource(res)
        }
    }

    protected open fun setEmptView(): Int {
        return R.mipmap.img_default_nothing
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    open fun setEmptyViewVisiable(visiable: Boolean) {
        if (visiable) {
            empty_view.visibility = View.VISIBLE
        } else if (!visiable) {
            empty_view.visibility = View.GONE
        }
    }

    open fun setInternetVisiable(visiable: Boolean) {
        if (visiable) {
            internet_view.visibility = View.VISIBLE
        } else if (!visiable) {
            internet_view.visibility = View.GONE
        }
    }



    open fun setLeftTitle(): String? = null

    open fun setLeftTitleColor(): Int {
        return R.color.white
    }

    open fun setLeftTitleSize(): Int {
        return 15
    }

    open fun setRightClick(): View.OnClickListener? {
        return null
    }

    /**
     * right
     */
    open fun setRightRes(): Int = 0

    open fun setRightTitle(): String? = null

    open fun setRightTitleColor(): Int = R.color.white

    /**
     * 设置右侧图片的可见性
     */
    open fun setRightGone(isGone: Int) {
        // isGone is passed straight through as a View visibility constant. ivRightImg is only set
        // when the toolbar is shown, so otherwise this does nothing.
        ivRightImg?.run {
            visibility = isGone
        }
    }

    open fun setRightClickEnable(isEnable: Boolean) {
        // Enables or disables the whole right bar container, not only its image.
        toolbar?.findViewById<View>(R.id.ll_right_bar)?.run {
            isEnabled = isEnable
        }
    }

    private var ivRightImg: ImageView? = null

    /**
     * @return true    if show status bar view, otherwise hidden
     */
    open fun setStatusBarView(): Boolean {
        return false
    }

    /**
     * 设置状态栏颜色
     */
    open fun setStatusBarColor(): Int {
        return R.color.tool_bar_bg
    }

    open fun setShowToolbar(): Boolean {
        return true
    }

    /**
     * @return title string
     */
    open fun setTitle(): String {
        return ""
    }

    /**
     * 显示 snackbar 提示
     */
    open fun showSnackMessage(message: String?, prompt: Prompt?, view: View) {
        if (mSnackBar != null) {
            if (mSnackBar!!.isShown()) {
                mSnackBar!!.dismiss()
            }
        }
        // Throws if message is null; duration 0 is handed to TSnackbar as is.
        mSnackBar = TSnackbar.make(view, message!!, 0)
                .setTextColor(resources.getColor(R.color.important_for_content)).setBackgroundColor(resources.getColor(R.color.snack_bar_bg))
                .setPromptThemBackground(prompt)
                .setCallback(object : TSnackbar.Callback() {
                    override fun onDismissed(tsnackbar: TSnackbar, event: Int) {
                        super.onDismissed(tsnackbar, event)
                    }
                })
        mSnackBar!!.show()
    }

    open fun init(view: View) {

    }

    /**
     * Order matters. The content is inflated and attached and the toolbar is configured before the
     * subclass's init(view) runs, so overridden hooks cannot depend on anything that init(view)
     * sets up.
     */
    override fun init(view1: View?, savedInstanceState: Bundle?) {
        if (view1 == null) {
            return
        }

        val contentView = view1.findViewById<FrameLayout>(R.id.fl_content)
        // Inflated with the frame as parent so its layout params apply, but not attached here; it
        // is added to the frame a few lines below.
        val mFragmengLayout = LayoutInflater.from(activity).inflate(layoutResID, contentView,
                false)
        //toolbar
        toolbar = findViewById<ViewGroup>(R.id.toolbar)
        topView = findViewById<View>(R.id.toolbar_layout)
        tvTitle = toolbar.findViewById<TextView>(R.id.tv_actionbar_title)

        contentView!!.addView(mFragmengLayout)
        if (setShowToolbar()) {
            // The hook values are read once here, so changing what an override returns later does
            // not update the toolbar.
            setToolbarTitleImpl(null, toolbar, setTitle(), true, setLeftTitle(), setLeftTitleSize(),
                    setLeftTitleColor(), null, setRightRes(), 0, setRightClick(), setRightTitle(),
                    setRightTitleColor(), 0, null, null)
            ivRightImg = toolbar?.findViewById(R.id.iv_right_image)

        } else {
            findViewById<View>(R.id.toolbar_layout)?.run {
                visibility = View.GONE
            }
        }
        if (setStatusBarView()) {
            val statusBarView = findViewById<View>(R.id.status_bar_view)
            statusBarView?.run {
                visibility = View.VISIBLE

            }
            // set status bar height
            statusBarView?.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    StatusBarUtils.getStatusBarHeight(activity))
            statusBarView?.setBackgroundColor(ContextCompat.getColor(activity!!, setStatusBarColor()))

        }

        // 记录顶部视图高度（屏幕高度的三分之二）
        topView?.post {
            if (topView != null) {
                val height = DeviceUtils.getScreenHeight(activity)
                BaseToolBarActivity.topViewHeight = height / 3 * 2
            }
        }

        //添加子视图入口
        init(mFragmengLayout)
    }

    protected var topView: View? = null

    /**
     * Assigned in init(view1, savedInstanceState); any access before that throws.
     */
    protected lateinit var toolbar: ViewGroup
    protected var tvTitle: TextView? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        var topViewHeight: Int = 0
    }
}
