/*
 * Base for screens backed by a view model. Constructor flags choose the layout, full screen, light
 * status bar and clicked ids. onCreate runs a fixed sequence: window flags, content view, view
 * model lookup, subscription to the view model's loading and snackbar events, then the inflateId,
 * init, setClickViewId and setObserver hooks. It also acts as an RxLifecycle provider by pushing
 * each lifecycle event into a BehaviorSubject, so streams bound here end on the chosen event.
 */
package com.evratix.baseproject.baselib.base

import com.tbruyelle.rxpermissions3.RxPermissions
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.getVmClazz
import com.evratix.baseproject.widget.CenterLoadingDialog
import com.evratix.common.mysnackbar.Prompt
import com.evratix.common.mysnackbar.TSnackbar
import com.trello.rxlifecycle4.LifecycleProvider
import com.trello.rxlifecycle4.LifecycleTransformer
import com.trello.rxlifecycle4.RxLifecycle
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.android.RxLifecycleAndroid
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Activity of the view-model screens: shows layoutResID (full screen if asked), makes the view
 * model of its type argument, then runs inflateId, init, the click ids and setObserver. The view
 * model's loading and snackbar events show here; light asks for dark status bar icons.
 */
abstract class BaseActivity<VM : BaseViewModel>(
    private val layoutResID: Int,
    private val ids: IntArray? = null,
    private val swipeBackLayoutEnable: Boolean = false,
    private val light: Boolean = false,
    private val isToolBar: Boolean = false,
    private val usePermissions: Boolean = false,
    private val isFullScreen: Boolean = false
) : AppCompatActivity(), LifecycleProvider<ActivityEvent> {

    /**
     * Assigned in onCreate after setContentView, and reading it earlier throws because it is
     * lateinit.
     */
    lateinit var mViewModel: VM
    private var rxPermissions: RxPermissions? = null
    /**
     * Created on first access and cached, unless setMRxPermissions stored one before.
     */
    val mRxPermissions: RxPermissions get() = rxPermissions ?: RxPermissions(this).also { rxPermissions = it }

    /** A screen may hand in the permissions helper it made itself. */
    fun setMRxPermissions(permissions: RxPermissions) {
        rxPermissions = permissions
    }
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()
    private var mCenterLoadingDialog: CenterLoadingDialog? = null
    private var mSnackBar: TSnackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CREATE is pushed before any hook runs, so streams bound during init can already use it.
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        if (isFullScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, hence the check. It is or-ed in to
        // keep the flags already set.
        if (light && Build.VERSION.SDK_INT >= 23) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView()
        // getVmClazz reads the first type argument of this object's direct generic superclass, so
        // the concrete screen must extend a parameterized class whose first argument is the view
        // model class, or the cast fails. The provider is scoped to this activity.
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        // Must come after mViewModel is assigned, since it observes that view model's LiveData
        // with this activity as owner.
        registerUiChange()
        inflateId()
        init()
        setClickViewId()
        setObserver()
    }

    open fun setContentView() {
        setContentView(layoutResID)
    }

    /** Finds the views the screen keeps. */
    open fun inflateId() {}

    abstract fun init()

    open fun setObserver() {}

    /** Routes clicks on the ids to the screen when it is a click listener. */
    open fun setClickViewId() {
        // A screen that does not implement View.OnClickListener gets no click wiring.
        val listener = this as? View.OnClickListener ?: return
        // Zero ids, and ids not found in the layout, are skipped instead of failing.
        ids?.filter { it != 0 }?.forEach { findViewById<View>(it)?.setOnClickListener(listener) }
    }

    open fun needCenterLoadingDialog(): Boolean = false

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this, Observer { showCenterLoading(it) })
        mViewModel.loadingChange.dismissDialog.observe(this, Observer { hideCenterLoading() })
        mViewModel.loadingChange.snackErrorMessageLiveData.observe(this, Observer { showSnackErrorMessage(it) })
        mViewModel.loadingChange.snackSuccessMessageLiveData.observe(this, Observer { showSnackSuccessMessage(it) })
    }

    /**
     * The dialog is created lazily on the first show and reused afterwards. This message-only
     * variant never lets an outside tap cancel it.
     */
    open fun showCenterLoading(message: String) {
        if (mCenterLoadingDialog == null) {
            mCenterLoadingDialog = CenterLoadingDialog(this)
        }
        mCenterLoadingDialog?.showStateIng(message, false)
    }

    open fun showCenterLoading(message: String, outsideCancel: Boolean) {
        if (mCenterLoadingDialog == null) {
            mCenterLoadingDialog = CenterLoadingDialog(this)
        }
        mCenterLoadingDialog?.showStateIng(message, outsideCancel)
    }

    open fun showCenterLoading(resId: Int, outsideCancel: Boolean) {
        if (mCenterLoadingDialog == null) {
            mCenterLoadingDialog = CenterLoadingDialog(this)
        }
        mCenterLoadingDialog?.showStateIng(getString(resId), outsideCancel)
    }

    open fun hideCenterLoading() {
        // Does nothing when no dialog has been created yet.
        mCenterLoadingDialog?.dismiss()
    }

    open fun showSnackErrorMessage(message: String) = showSnackMessage(message, Prompt.ERROR)

    open fun showSnackSuccessMessage(message: String) = showSnackMessage(message, Prompt.SUCCESS)

    private fun showSnackMessage(message: String, prompt: Prompt) {
        // Any snackbar still on screen is dismissed first, so at most one made here is visible.
        mSnackBar?.dismiss()
        mSnackBar = TSnackbar.make(findViewById(android.R.id.content), message, 0).setPromptThemBackground(prompt)
        mSnackBar?.show()
    }

    /**
     * hide() hands out the events without exposing the subject, so callers cannot push events into
     * it.
     */
    override fun lifecycle(): Observable<ActivityEvent> = lifecycleSubject.hide()

    override fun <T : Any> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    override fun <T : Any> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindActivity(lifecycleSubject)

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, while CREATE, START and
        // RESUME are emitted after it. Bound streams therefore end before the activity tears down
        // that state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        // The loading dialog is dismissed so it does not outlive the activity's window.
        mCenterLoadingDialog?.dismiss()
        super.onDestroy()
    }
}
