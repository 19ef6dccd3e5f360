/*
 * Base fragment that inflates its layout once, gets a view model scoped either to itself or to its
 * host activity, and runs subclass hooks in a fixed order. onCreateView inflates into mInflate and
 * calls initDefaultConfig, which creates the view model if none was set, registers with EventBus
 * when useEventBus is true, and runs init and click wiring only the first time. setObserver runs
 * on every onCreateView, initViewOver in onViewCreated, and onResume schedules lazyLoadData on a
 * handler. onDestroy clears pending handler callbacks and unregisters from EventBus.
 */
package com.evratix.baseproject.baselib.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import rxlifecycle.components.fragment.RxLifecycleFragment
import com.trello.rxlifecycle4.android.FragmentEvent
import com.evratix.baseproject.baselib.getVmClazz
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.common.utils.MLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import org.simple.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * Zero entries in ids are skipped when click listeners are attached, so the default array wires no
 * views; isShareAc picks the activity-scoped view model so fragments of one activity share an
 * instance.
 */
abstract class BaseFragment<VM : BaseViewModel>(
        private val layoutResID: Int,
        private val ids: IntArray = intArrayOf(0),
        private val isShareAc: Boolean = false
) : RxLifecycleFragment(), View.OnClickListener {

    /**
     * May be filled beforehand through setExtendViewModel, in which case initDefaultConfig keeps
     * that instance.
     */
    lateinit var mViewModel: VM
    lateinit var activity: AppCompatActivity
    var mInflate: View? = null
    /**
     * Stays true for the life of the fragment object, so init and click wiring are not repeated
     * when the kept view is returned again.
     */
    private var mInit: Boolean = false
    private fun createActivityViewModel(): VM {
        // Stored in the activity's ViewModelStore, so it outlives this fragment and is shared with
        // other fragments that ask for the same class.
        return ViewModelProvider(requireActivity()).get(getVmClazz<Class<VM>>(this))
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
    }

    abstract fun init(inflate: View?,savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    open fun setObserver(){}

    open fun initViewOver(){}

    open fun initDefaultConfig(savedInstanceState: Bundle?) {
        if (!this::mViewModel.isInitialized) {
            mViewModel = if (isShareAc) createActivityViewModel() else createViewModel()
        }
        // Registration happens here and unregistration in onDestroy, both gated by useEventBus, so
        // an override should return the same value every time.
        if(useEventBus()) EventBus.getDefault().register(this)

        if (!mInit) {
            mInit = true
            // mInflate is non-null here only because onCreateView inflates before calling this
            // method; calling it earlier throws.
            init(mInflate!!,savedInstanceState)
            setClickViewId(mInflate)
        }
    }

    open fun useEventBus() = false

     override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity as AppCompatActivity
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept across view recreation, so later onCreateView calls return the
        // same view with its state.
        if(mInflate == null){
            mInflate = inflater.inflate(layoutResID, container, false)
        }
        MLog.d("displayed", this::class.java.canonicalName as String)
        initDefaultConfig(savedInstanceState)
        setObserver()
        return mInflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewOver()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun startActivity(clazz : Class<out Activity>) {
        startActivity(Intent(activity, clazz))
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private var isFirst = true

    // Calls lazyLoadData once, after lazyLoadTime(), the first time the fragment is resumed while started.
    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            handler.postDelayed(object :Runnable{
                override fun run() {
                    lazyLoadData()
                    isFirst = false
                }
            },lazyLoadTime())
        }
    }

    fun <T : View> findViewById(@IdRes id: Int): T {

        // Throws if called before onCreateView has set mInflate.
        return mInflate!!.findViewById<T>(id) as T

    }

    open fun lazyLoadTime():Long = 300

    open fun refresh() {

    }

    open fun showLoading(message: String) {

    }

    open fun dismissLoading() {

    }

    // Forwards clicks on the views listed in ids to onClick, at most one per 500 ms, until the fragment is destroyed.
    fun setClickViewId(view: View?) {
        view?.let { it ->

        Observable.create(object : ObservableOnSubscribe<View>, View.OnClickListener {

            lateinit var emitter: ObservableEmitter<View>

            // Listeners are attached when the subscription is made; the non-null assertion fails
            // if an id is not found in the view.
            override fun subscribe(emitter: ObservableEmitter<View>) {
                this.emitter = emitter
                for (i in ids) {
                    if (i != 0) {
                        it.findViewById<View>(i)!!.setOnClickListener(this)
                    }
                }
            }

            override fun onClick(v: View) {
                emitter.onNext(v)
            }
        }).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<View> {
                    // After throttleFirst, clicks at 0, 200 and 600 ms forward only the ones at 0
                    // and 600 ms.
                    override fun accept(t: View) {
                        onClick(t)
                    }
                })

        }
    }

    override fun onClick(v: View) {

    }


    /**
     * Created with the constructing thread's Looper, so posted runnables run on that thread.
     */
    private val handler = Handler()

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending lazyLoadData post so it does not run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        if(useEventBus())EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the fragment for chaining; it must be called before onCreateView for the view model
     * to be used instead of a created one.
     */
    fun setExtendViewModel(viewModel: VM) = apply {
        mViewModel = viewModel
    }
}
