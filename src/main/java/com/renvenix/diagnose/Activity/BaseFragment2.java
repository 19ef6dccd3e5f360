/*
 * An abstract fragment base for pages shown inside a BaseActivity or DiagnoseActivity host. It
 * routes title-bar, bottom-bar, page-switching, HTTP and snackbar work through that host.
 * Subclasses return their view from createView and override the empty hooks (onSuccess,
 * onTitleMenuClick, onBottomClick, onLeftClick and similar), which the shared listener fields
 * call. onAttach captures the activity, and onActivityCreated must run before requests, fragment
 * switching or snackbars, because it fills context, requestManager, fragmentManager, the title
 * ImageViews and rootContainer. Listeners bound while the page lives are removed in onDestroyView,
 * guided by titleMenuBound and bottomMenuShown. Buttons built by setBottomMenu(ViewGroup, ...) are
 * kept in bottomViews and later found by their label text to enable, hide, press, rename or
 * relayout them.
 */
package com.renvenix.diagnose.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import diagnose.ui.callback.ItemClickListener;
import diagnose.ui.callback.ItemSelectListener;
import com.renvenix.diagnose.Activity.diagnose.listener.PageListener;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.ResetDiagnoseFragment;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.utils.ScreenUtils2;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.framework.cache.ViewRecycler;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.ToastUtils2;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.mysnackbar.TSnackbar;
import com.evratix.common.utils.SkinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment基类，封装标题栏菜单、底部按钮、页面跳转、网络请求及Snackbar提示
 */
@SuppressLint("NewApi")
public abstract class BaseFragment2 extends Fragment implements RequestCallback {
    /**
     * Host activity as a Context, filled in onActivityCreated; it is null before that callback,
     * which is why onFailure checks it before showing a toast.
     */
    protected Context context;
    /**
     * Support fragment manager of the host, filled in onActivityCreated; every showFragment,
     * replaceFragment, addFragment and popBackStack call goes through it.
     */
    protected FragmentManager fragmentManager;
    /**
     * View returned by createView, kept so onDestroy can hand it to ViewRecycler and then drop it.
     */
    protected View rootView;

    /**
     * Shared request manager obtained in onActivityCreated; the requestData and cancel methods use
     * it without a null check, so they must not be called before that callback.
     */
    private HttpRequestManager requestManager;

    /**
     * Set by setBottomMenu(String[], ...), setBottomMenuItems and setBottomMenuButtons once they
     * register bottomClickListener on the host, so onDestroyView knows to remove it; the ViewGroup
     * overload of setBottomMenu leaves it unchanged.
     */
    private boolean bottomMenuShown = false;
    /**
     * Set by initHomeMenu when it registers titleMenuClickListener; onDestroyView removes that
     * listener and hides the right title area only while this is true.
     */
    protected boolean titleMenuBound = false;// 标志位,表示菜单按钮可以被监听

    /**
     * Maps a menu tag to the index passed to the host's setTitleMenuEnabled; initHomeMenu
     * registers currentTag at index 0, and setTitleMenuEnabled ignores tags missing from the map.
     */
    protected Map<String, Integer> buttonIds = new HashMap<String, Integer>();
    protected String homeTag = "home";
    protected String printTag = "print";
    /**
     * Page arguments written by each fragment-switching method through setPageArguments; unlike
     * Fragment arguments they are replaced on every switch, even for a fragment that already
     * exists.
     */
    protected Bundle arguments;
    /**
     * Root of the window hierarchy, taken in onActivityCreated; every snackbar in this class is
     * attached to it.
     */
    protected ViewGroup rootContainer;// 根布局容器

    /**
     * 当前标签
     */
    protected String currentTag = "";
    protected String communityTag = "community";
    /**
     * Navigation views looked up by id in the host layout during onActivityCreated;
     * setExitVisibility dereferences exitView and searchView directly.
     */
    public ImageView navBackView = null;
    public ImageView exitView = null;
    public ImageView searchView = null;
    /**
     * Set in onAttach by casting the attaching Context, so the host must be an Activity; onResume
     * uses it to reach DiagnoseActivity.
     */
    public Activity activity = null;
    /**
     * The one snackbar this fragment references; each show method dismisses it before creating a
     * new one, so at most one from this fragment is on screen.
     */
    private TSnackbar snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to the abstract createView and keeps the result so onDestroy can recycle it.
        rootView = createView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the DiagnoseActivity's auto/reset mode matches the page now in
        // front: on for AutoDiagnoseFragment and ResetDiagnoseFragment, off for any other page;
        // hosts that are not a DiagnoseActivity are left alone.
        if (activity != null && activity instanceof DiagnoseActivity) {
            if(this instanceof AutoDiagnoseFragment || this instanceof ResetDiagnoseFragment){
                ((DiagnoseActivity)activity).setAutoResetMode(true);
            }else{
                ((DiagnoseActivity)activity).setAutoResetMode(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the host is not a BaseActivity, or the fragment is already detached so getActivity
        // is null, there is nothing to undo and cleanup is skipped.
        if (!isBaseActivityAttached()) {
            return;
        }
        // Undo what initHomeMenu bound: detach the title listener so the host stops calling into
        // this page, and hide the right title area.
        if (titleMenuBound) {
            ((BaseActivity) getActivity()).removeRightTitleListener(titleMenuClickListener);
            ((BaseActivity) getActivity()).setTitleRightVisibility(false);
        }
        // Undo the bottom listener set by the setBottomMenu family; this branch also hides the
        // right title area through setTitleMenuButtonVisible.
        if (bottomMenuShown) {
            ((BaseActivity) getActivity()).removeRightBottomListener(bottomClickListener);
            setTitleMenuButtonVisible(false);
        }

        // Pages that opted into diagnose setup through shouldInitDiagnose also reset the host's
        // bottom texts when their view goes away.
        if (shouldInitDiagnose()) {
            resetActivityTitle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view tree created in createView is handed to ViewRecycler and the reference dropped,
        // so the fragment no longer holds it after destruction.
        ViewRecycler.recycle(rootView);
        rootView = null;
    }

    /**
     * 初始化主页菜单
     */
    public void initHomeMenu() {
        if (!isBaseActivityAttached()) {
            return;
        }
        // The flag is raised before registering so that onDestroyView will remove this listener
        // again.
        titleMenuBound = true;
        ((BaseActivity) getActivity()).setRightTitleListener(titleMenuClickListener);
        // An empty id list reaches setTitleRightButtons, since the early return in
        // setTitleRightMenu only applies to a single home drawable.
        setTitleRightMenu(new int[]{});
        if (!isCacheEnabled()) {
            setTitleMenuEnabled(currentTag, false);
        }
        // currentTag is bound to menu index 0, which later setTitleMenuEnabled(currentTag, ...)
        // calls resolve to; with isCacheEnabled returning false, the following call disables that
        // item.
        buttonIds.put(currentTag, 0);
        if (!isCacheEnabled()) {
            setTitleMenuEnabled(currentTag, false);
        }
        // Shows the exit view; setExitVisibility also hides the search view on every call.
        setExitVisibility(View.VISIBLE);

    }

    /**
     * Hook for subclasses; while it returns false, initHomeMenu disables the menu item registered
     * for currentTag.
     */
    public boolean isCacheEnabled() {
        return false;
    }

    /**
     * 发出请求(默认用户可以取消)
     *
     * @param requestMethod
     */
    public void requestData(int requestMethod) {
        // Cancelable by default; passing this means the fragment's own doInBackground, onSuccess
        // and onFailure serve as the callback.
        requestData(requestMethod, true);
    }

    /**
     * 发出请求(用户可以取消)
     *
     * @param requestMethod
     * @param customCallback 自定义回调
     */
    public void requestData(int requestMethod, RequestCallback customCallback) {
        // Results go to customCallback instead of this fragment.
        requestData(requestMethod, true, customCallback);
    }

    /**
     * 发出请求
     *
     * @param requestMethod
     * @param cancelable
     */
    public void requestData(int requestMethod, boolean cancelable) {
        requestManager.request(requestMethod, cancelable, this);
    }

    /**
     * 发出请求
     *
     * @param requestMethod
     * @param cancelable
     * @param customCallback 自定义回调
     */
    public void requestData(int requestMethod, boolean cancelable, RequestCallback customCallback) {
        requestManager.request(requestMethod, cancelable, customCallback);
    }

    /**
     * 取消请求
     *
     * @param requestMethod
     */
    public void cancelRequest(int requestMethod) {
        // Cancels by the same requestMethod id that was passed to requestData.
        requestManager.cancelRequest(requestMethod);
    }

    /**
     * 取消所有请求
     */
    public void cancelAllRequests() {
        requestManager.cancelAllRequests();
    }

    @Override
    public void onSuccess(int requestMethod, Object obj) {

    }

    @Override
    public Object doInBackground(int requestMethod) throws HttpException {
        // Default background step returns null; subclasses override it for each requestMethod id
        // they issue.
        return null;
    }

    @Override
    public void onFailure(int method, int postion, Object obj) {
        // Only the position codes -400, -999 and -200 give feedback, each guarded by a non-null
        // context: -400 shows the network-unavailable toast, and only when FormatUtils also
        // reports no network, while -999 and -200 both show the generic network-error toast. Any
        // other code is ignored here, so subclasses that need more handling must override.
        switch (postion) {
            case -400:
                // 网络不可用
                if (context != null && !FormatUtils.isNetworkAvailable()) {
                    ToastUtils2.showToast(context, R.string.common_network_unavailable);
                }
                break;
            case -999:
                if (context != null) {
                    ToastUtils2.showToast(context, R.string.common_network_error);
                }
                break;
            case -200:
                if (context != null) {
                    ToastUtils2.showToast(context, R.string.common_network_error);
                }
                break;
        }
    }

    /**
     * 设置主标题
     *
     * @param strId
     */
    public void setTitle2(int strId) {
        if (!isBaseActivityAttached()) {
            return;
        }
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTitle(strId);
        }

    }

    /**
     * 设置导航栏颜色
     *
     * @param color
     */
    public void setTitleBarColor(@ColorInt int color) {
        ((BaseActivity) getActivity()).setHeadBackgroundColor(color);
    }

    /**
     * 清除主页面导航栏
     */
    public void clearTitleMenu() {
        ((BaseActivity) getActivity()).setTitleRightButtons();
    }

    /**
     * 设置主标题
     *
     * @param strId
     */
    public void setTitleText(String strId) {
        if (!isBaseActivityAttached()) {
            return;
        }
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTitleText(strId);
        }

    }

    /**
     * 设置背景
     *
     * @param drawable
     */
    public void setBackground(Drawable drawable) {
        // The drawable reaches the host's titleLayout only when LanguageUtils2 returns a non-empty
        // language and the host is a BaseActivity; otherwise the call does nothing.
        if (!LanguageUtils2.getLanguage().equalsIgnoreCase("")) {
            if (!isBaseActivityAttached()) {
                return;
            }
            ((BaseActivity) getActivity()).titleLayout.setBackgroundDrawable(drawable);
        }

    }

    /**
     * Empty hook reached from menu index 0 through onBottomButtonClicked.
     */
    public void onLeftClick() {

    }

    /**
     * Empty hooks called by pageActionListener: onPrevious leads here, onNext to
     * onTitleRightClick.
     */
    public void onTitleLeftClick() {

    }

    public void onTitleRightClick() {

    }

    /**
     * Receives title menu clicks with id 999, keyed by the clicked view's tag as a String.
     */
    protected void onTitleMenuClick(String which, View view) {

    }

    /**
     * Receives clicks from bottomClickListener once one of the setBottomMenu family has registered
     * it with the host.
     */
    public void onBottomClick(int position, View view) {

    }


    /**
     * Default key handling returns false, reporting the key as not handled by this page.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 是否拦截返回按钮
     *
     * @return
     */
    public boolean shouldInterceptBack() {
        return false;
    }

    /**
     * 是否是根界面
     *
     * @param fragmentIndex
     * @return
     */
    public boolean isRootPage(int fragmentIndex) {
        // Index 0 counts as the root page; subclasses may override with their own rule.
        return fragmentIndex == 0;
    }

    public void onPageSelected2(int location) {
    }

    public void onPageHide() {

    }

    /**
     * 页面刷新
     */
    public void onPageRefresh() {
    }

    public Bundle getPageArguments() {
        return arguments;
    }

    /**
     * Called by every fragment-switching method here just before its transaction, with the bundle
     * the caller passed.
     */
    public void setPageArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * Shared bottom-bar listener; forwarding to onBottomClick lets subclasses react without
     * registering their own listener on the host.
     */
    protected ItemClickListener bottomClickListener = new ItemClickListener() {

        @Override
        public void onItemClick(int position, View view) {
            onBottomClick(position, view);
        }
    };

    /**
     * Registered on the host by onActivityCreated, initHomeMenu and setTitleMenuIcons.
     */
    protected ItemSelectListener titleMenuClickListener = new ItemSelectListener() {

        @Override
        public void onItemSelected(int id, View view) {
            // Id 999 goes to onTitleMenuClick with the view's tag cast to String, so views
            // reported with that id must carry a String tag; every other id goes to
            // onBottomButtonClicked as a menu index.
            if (id == 999) {
                onTitleMenuClick((String) view.getTag(), view);
            } else {
                onBottomButtonClicked(id, view);
            }

        }
    };

    /**
     * Bound to the host by registerPageListener; maps previous/next page actions onto the title
     * left/right hooks.
     */
    protected PageListener pageActionListener = new PageListener() {

        @Override
        public void onPrevious() {
            onTitleLeftClick();

        }

        @Override
        public void onNext() {
            onTitleRightClick();

        }
    };

    /**
     * Saves to the back stack by default; the one-argument form also supplies a fresh empty
     * Bundle.
     */
    public void showFragment(String tag, Bundle bundle) {
        showFragment(tag, bundle, true);
    }

    public void showFragment(String tag) {
        showFragment(tag, new Bundle());
    }

    /**
     * The tag doubles as the class name for Fragment.instantiate, so it must be the fully
     * qualified name of a BaseFragment2 subclass or the cast to BaseFragment2 fails. An existing
     * fragment with that tag is reused; only a newly created one gets the bundle as its Fragment
     * arguments, while both get it as page arguments. With save true the replacement is pushed on
     * the back stack under the same tag.
     */
    public void showFragment(String tag, Bundle bundle, boolean save) {
        Fragment newFragment = fragmentManager.findFragmentByTag(tag);
        LogUtils.log("BaseFragment", "Fragment Tag=" + tag);

        if (newFragment == null) {
            newFragment = Fragment.instantiate(context, tag);
            newFragment.setArguments(bundle);
            LogUtils.log("BaseFragment", "Fragment is not find");
        } else {
            LogUtils.log("BaseFragment", "Fragment is  find");
        }
        ((BaseFragment2) newFragment).setPageArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Whatever fragment currently sits in layout_fragment_contanier is replaced, not stacked
        // on top.
        transaction.replace(R.id.layout_fragment_contanier, newFragment, tag);
        if (save) {
            transaction.addToBackStack(tag);
        }

        // commitAllowingStateLoss lets the switch go ahead after the activity has saved its state,
        // at the cost of that change being lost on a later restore.
        transaction.commitAllowingStateLoss();

    }

    public void replaceFragment(String tag, Bundle bundle) {
        replaceFragment(tag, bundle, false);

    }

    /**
     * Unlike showFragment, an existing fragment with the tag is detached and discarded in favour
     * of a fresh instance, so the page always starts from a new object; the new instance receives
     * the bundle only as page arguments. The two-argument form does not add to the back stack.
     */
    public void replaceFragment(String tag, Bundle bundle, boolean save) {
        Fragment newFragment = fragmentManager.findFragmentByTag(tag);
        if (newFragment == null) {
            newFragment = Fragment.instantiate(context, tag);
        } else {
            // The detach is committed in its own transaction before the replace is built.
            fragmentManager.beginTransaction().detach(newFragment).commitAllowingStateLoss();

            newFragment = Fragment.instantiate(context, tag);
        }
        ((BaseFragment2) newFragment).setPageArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_fragment_contanier, newFragment, tag);

        if (save) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();

    }

    public TextView getTitleView() {

        return ((BaseActivity) getActivity()).titleTextView;
    }

    /**
     * Reuses a tagged fragment if one exists and always pushes onto the back stack. It uses commit
     * rather than commitAllowingStateLoss, so calling it after the activity has saved state throws
     * an IllegalStateException.
     */
    public void showFragmentWithBackStack(String tag, Bundle bundle, int enterAnim) {
        Fragment newFragment = fragmentManager.findFragmentByTag(tag);
        if (newFragment == null) {
            newFragment = Fragment.instantiate(context, tag);
        }
        ((BaseFragment2) newFragment).setPageArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_fragment_contanier, newFragment, tag);

        transaction.addToBackStack(tag);
        transaction.commit();

    }

    /**
     * Both shortcuts below pass a fresh empty Bundle as page arguments.
     */
    public void showFragment(String tag, int enterAnim) {
        showFragmentWithBackStack(tag, new Bundle(), enterAnim);

    }

    public void showFragment(String tag, int enterAnim, boolean addToBackStack) {
        showFragment(tag, new Bundle(), enterAnim, addToBackStack);

    }

    public void addFragment(String tag) {
        addFragment(tag, new Bundle());

    }

    /**
     * Creates a new instance even when a fragment with this tag already exists, and always puts
     * the replace on the back stack.
     */
    public void addFragment(String tag, Bundle bundle) {

        Fragment newFragment = Fragment.instantiate(context, tag);
        ((BaseFragment2) newFragment).setPageArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_fragment_contanier, newFragment, tag);

        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    public void popBackStack() {
        if (fragmentManager != null) {

            try {
                // Pops synchronously; any exception thrown here, for example after state has been
                // saved, is printed and swallowed.
                fragmentManager.popBackStackImmediate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reuses a tagged fragment like the other variants, but even a newly created instance gets the
     * bundle only as page arguments, not as Fragment arguments.
     */
    public void showFragment(String tag, Bundle bundle, int enterAnim, boolean addToBackStack) {
        Fragment newFragment = fragmentManager.findFragmentByTag(tag);
        if (newFragment == null) {
            newFragment = Fragment.instantiate(context, tag);
        }
        ((BaseFragment2) newFragment).setPageArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_fragment_contanier, newFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();

    }

    /**
     * 清除诊断状态，重置诊断数据
     */
    public void clearDiagnoseState() {
        // The reset goes through the DiagnoseSession singleton, so it clears diagnose state shared
        // by all pages, not just this one.
        DiagnoseSession.getInstance().resetDiagnoseState();
    }

    /**
     * 重置标题栏
     */
    public void resetActivityTitle() {
        ((BaseActivity) getActivity()).hideBottomTexts();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // context, requestManager and fragmentManager are set first, so everything later in this
        // callback and the request and switching methods can rely on them; initViews runs last,
        // after the view lookups.
        context = getActivity();
        requestManager = HttpRequestManager.getInstance(context);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Pages returning true from shouldInitDiagnose reset the shared DiagnoseSession state each
        // time this callback runs.
        if (shouldInitDiagnose()) {
            clearDiagnoseState();
        }
        // Binds titleMenuClickListener on a BaseActivity host unless the page opts out through
        // shouldBindTitleListener; this binding leaves titleMenuBound unchanged, so onDestroyView
        // removes it only if initHomeMenu has set that flag.
        if (getActivity() instanceof BaseActivity && shouldBindTitleListener()) {
            ((BaseActivity) getActivity()).setRightTitleListener(titleMenuClickListener);
        }
        navBackView = (ImageView) getActivity().findViewById(R.id.diagnsoe_nav_back);
        exitView = (ImageView) getActivity().findViewById(R.id.diagnsoe_exit);
        searchView = (ImageView) getActivity().findViewById(R.id.diagnsoe_search);
        // getRootView on the content view yields the top of the window hierarchy, where snackbars
        // are attached.
        rootContainer = (ViewGroup) getActivity().findViewById(android.R.id.content).getRootView();
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Subclasses build and return their page view here; onCreateView stores it in rootView.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private void initViews() {
    }

    /**
     * 设置右上角按钮显示隐藏
     */
    public void setExitVisibility(int visibility) {
        // GONE is turned into INVISIBLE so the exit view keeps its space in the title bar; the
        // search view is hidden on every call. Both views come from onActivityCreated, so this
        // must run after it.
        if (visibility == View.GONE) {
            visibility = View.INVISIBLE;
        }
        exitView.setVisibility(visibility);
        searchView.setVisibility(View.GONE);
    }

    /**
     * 关闭当前页面
     */
    protected void finishActivity() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    /**
     * 标题栏菜单点击事件
     *
     * @param index
     * @param childView
     */
    public void onBottomButtonClicked(int index, View childView) {

        // Only index 0 has a default action; subclasses override to handle other indices coming
        // from titleMenuClickListener.
        switch (index) {
            case 0:
                onLeftClick();
                break;

            default:
                break;
        }
    }

    /**
     * 设置导航菜单
     *
     * @param menu
     */
    public void setRightMenu(Object menu) {
        if (!isBaseActivityAttached()) {
            return;
        }
    }

    /**
     * 设置右上导航栏按钮
     *
     * @param ids
     */
    public void setTitleRightMenu(int... ids) {
        // A single home drawable id returns before setTitleRightButtons is reached, leaving the
        // host's buttons as they are; any other list, including an empty one, is passed to the
        // host.
        if (!isBaseActivityAttached()) {
            return;
        }
        if (ids != null && ids.length == 1) {
            if (ids[0] == R.drawable.select_right_top_btn_home) {
                return;
            }
        }
        ((BaseActivity) getActivity()).setTitleRightButtons(ids);

        if (ids != null && ids.length == 1) {
            if (ids[0] == R.drawable.select_right_top_btn_home) {
                titleMenuBound = true;
                ((BaseActivity) getActivity()).setRightTitleListener(titleMenuClickListener);
            }
        }
    }

    /**
     * 设置自定义导航栏菜单
     *
     * @param titleRightMenuContainerView
     */
    public void setTitleRightMenuView(View titleRightMenuContainerView) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).resetTitleRightMenu(titleRightMenuContainerView);
    }

    public void setTitleMenuEnabled(String tag, boolean enabled) {
        if (!isBaseActivityAttached()) {
            return;
        }
        // Tags not registered in buttonIds are ignored; a registered tag resolves to its menu
        // index for the host.
        if (buttonIds.containsKey(tag)) {
            ((BaseActivity) getActivity()).setTitleMenuEnabled(buttonIds.get(tag), enabled);
        }

    }

    public void setTitleMenuItem(int index, int menuItemId) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuItem(index, menuItemId);
    }

    /**
     * Toggles the host's left title element; setTitleLogoVisible makes the same host call.
     */
    public void setTitleBackVisible(boolean isVisible) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleLeftVisibility(isVisible);
    }

    public void hideTitleMenuItem(int index) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleRightVisible(false, index);
    }

    /**
     * The host builds its own bottom bar from labels and drawables and routes clicks through
     * bottomClickListener to onBottomClick; setting bottomMenuShown makes onDestroyView remove
     * that listener later.
     */
    public void setBottomMenu(String[] buttonLabels, int... drawableIds) {
        if (!isBaseActivityAttached()) {
            return;
        }
        bottomMenuShown = true;
        ((BaseActivity) getActivity()).setBottomLayout(buttonLabels, drawableIds);
        ((BaseActivity) getActivity()).setRightBottomListener(bottomClickListener);

    }

    /**
     * Same registration as above, but the host builds the buttons from resource ids.
     */
    public void setBottomMenuItems(int... itemIds) {
        if (!isBaseActivityAttached()) {
            return;
        }
        bottomMenuShown = true;

        ((BaseActivity) getActivity()).setBottomResButtons(itemIds);
        ((BaseActivity) getActivity()).setRightBottomListener(bottomClickListener);
    }


    /**
     * Same registration again, with buttons built by the host from a layout id and a
     * BasicButtonBean list.
     */
    public void setBottomMenuButtons(int layoutId, ArrayList<BasicButtonBean> buttons) {
        if (!isBaseActivityAttached()) {
            return;
        }
        bottomMenuShown = true;

        ((BaseActivity) getActivity()).setBottomBeanButtons(layoutId, buttons);
        ((BaseActivity) getActivity()).setRightBottomListener(bottomClickListener);
    }

    /**
     * Buttons built by setBottomMenu(ViewGroup, ...), in creation order; the label-based lookups
     * and layoutBottomButtons work on this list, not on the host's bottom bar.
     */
    private List<View> bottomViews = new ArrayList<>();
    /**
     * Count of entries in bottomViews that are VISIBLE, kept by setBottomButtonVisible and reset
     * to the list size whenever setBottomMenu(ViewGroup, ...) rebuilds the list with a non-null
     * container.
     */
    private int bottomVisibleCount = 0;

    /**
     * Rebuilds a button row inside view: the child with id bottom is emptied, the host's view
     * factory creates one button per id, and each click calls listener with that button's
     * position. The container is hidden when buttons is null or empty. This overload neither
     * registers bottomClickListener nor sets bottomMenuShown.
     */
    public void setBottomMenu(ViewGroup view, final ItemClickListener listener, int... buttons) {
        int buttonCount = buttons == null ? 0 : buttons.length;
        // The list is cleared even when view is null, so earlier buttons are dropped in that case
        // too.
        bottomViews.clear();
        if (view != null) {
            LinearLayout buttonBar = (LinearLayout) view.findViewById(R.id.bottom);
            if (buttonBar != null) {
                buttonBar.removeAllViews();

                view.setVisibility(buttonCount > 0 ? View.VISIBLE : View.GONE);
                for (int i = 0; i < buttonCount; i++) {
                    // Buttons come from the host's view factory, so this overload needs a
                    // BaseActivity host although it has no guard.
                    final View button = ((BaseActivity) getActivity()).getViewFactory().createViewForId(buttons[i]);
                    // The position is stored as the tag and read back in onClick, so each button
                    // reports its index in buttons; the third id reports 2.
                    button.setTag(i);
                    button.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            listener.onItemClick((Integer) v.getTag(), v);
                        }
                    });
                    // Each button gets its own params; all but the last receive 20 px left and
                    // right margins before being added, so the last button has no side margins.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    if (i != (buttonCount - 1)) {
                        button.setLayoutParams(params);
                        params.setMargins(20, 0, 20, 0);
                    }
                    bottomViews.add(button);
                    buttonBar.addView(button, params);

                }
            }
            bottomVisibleCount = bottomViews.size();
        }
    }


    /**
     * Guard used by many title and menu helpers: it is false when the host is not a BaseActivity
     * and also once the fragment is detached, because getActivity then returns null, and those
     * helpers return without effect or with a neutral value. Methods that cast without this check
     * need a BaseActivity host.
     */
    protected boolean isBaseActivityAttached() {
        return getActivity() instanceof BaseActivity;
    }

    /**
     * 设置菜单项是否可用
     *
     * @param itemId
     * @param enabled
     */
    public void setTitleMenuItemEnabled(int itemId, boolean enabled) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuEnabled(itemId, enabled);
    }

    public int getTitleMenuCount() {
        if (!isBaseActivityAttached()) {
            return 0;
        }

        // Returns 0 when the host is not a BaseActivity.
        return ((BaseActivity) getActivity()).getTitleMenuCount();
    }

    /**
     * 设置文字标签是否可用
     *
     * @param itemId
     * @param enabled
     */
    public void setTitleMenuTextEnabled(String itemId, boolean enabled) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuTextEnabled(itemId, enabled);
    }

    /**
     * 设置标题栏是否可见
     *
     * @param isVisible
     */
    public void setTitleBarVisible(boolean isVisible) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleLayoutVisible(isVisible);
    }

    /**
     * 设置底部按钮是否可用
     *
     * @param buttonBar
     * @param tag
     * @param enabled
     */
    public void setBottomButtonEnabled(ViewGroup buttonBar, String tag, boolean enabled) {

        // Buttons are matched by the text of their first child, so each entry must be a
        // RelativeLayout whose child 0 is a TextView; every button whose label equals tag is
        // changed, and its label colour switches between black and the disabled colour.
        for (int i = 0; i < bottomViews.size(); i++) {
            RelativeLayout iew = (RelativeLayout) bottomViews.get(i);
            TextView view = (TextView) iew.getChildAt(0);
            String contentDescription = view.getText().toString();
            if (tag.equals(contentDescription)) {
                View bottomButton = bottomViews.get(i);
                if (bottomButton != null) {
                    bottomButton.setEnabled(enabled);
                    view.setTextColor(enabled ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.bottom_text_disable));

                }
            }
        }
    }

    public void setRightMenuItemEnabled(int itemIndex, boolean enabled) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setPopMenuEnabled(itemIndex, enabled);
    }

    /**
     * 设置右上角文字按钮是否可用
     *
     * @param tag
     * @param enabled
     */
    public void setRightMenuTextEnabled(String tag, boolean enabled) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuTextEnabled(tag, enabled);
    }


    /**
     * Matches buttons by label like setBottomButtonEnabled. bottomVisibleCount only moves when
     * visibility really changes, so repeated calls do not drift it. Showing a button re-runs
     * layoutBottomButtons on buttonBar; hiding one re-runs it only when the count drops to exactly
     * 5, for example from 6 visible to 5, which is where the portrait layout stops putting visible
     * buttons in the top row.
     */
    public void setBottomButtonVisible(LinearLayout buttonBar, String tag, boolean isVisible) {
        for (int i = 0; i < bottomViews.size(); i++) {
            RelativeLayout iew = (RelativeLayout) bottomViews.get(i);
            TextView view = (TextView) iew.getChildAt(0);
            String contentDescription = view.getText().toString();
            if (tag.equals(contentDescription)) {
                View bottomButton = bottomViews.get(i);
                if (bottomButton != null) {
                    if (isVisible) {
                        if (bottomButton.getVisibility() != View.VISIBLE) {
                            bottomVisibleCount += 1;
                        }
                        bottomButton.setVisibility(View.VISIBLE);

                        try {
                            // Any exception from the relayout is printed and the loop goes on.
                            layoutBottomButtons(buttonBar);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        if (bottomButton.getVisibility() == View.VISIBLE) {
                            bottomVisibleCount -= 1;
                        }
                        bottomButton.setVisibility(View.GONE);
                        if (bottomVisibleCount == 5) {

                            try {
                                layoutBottomButtons(buttonBar);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                }
            }
        }
    }


    public View getTitleMenuView(int position) {

        // Returns a blank View instead of null when the host is not a BaseActivity, so callers
        // receive a usable object.
        if (!isBaseActivityAttached()) {
            return new View(context);
        }
        return ((BaseActivity) getActivity()).getTitleRightChild(position);
    }

    public View getBottomButtonView(String tag) {
        if (!isBaseActivityAttached()) {
            return new View(context);
        }
        return ((BaseActivity) getActivity()).getButtonByText(tag);
    }

    /**
     * 获取按钮文本
     *
     * @param position
     * @return
     */
    public String getTitleMenuText(int position) {

        if (!isBaseActivityAttached()) {
            return "";
        }
        return ((BaseActivity) getActivity()).getTitleMenuText(position);
    }

    public String getBottomButtonText(ViewGroup buttonBar, int position) {
        // Positions at or past the end give an empty string; otherwise the label is read from
        // child 0 of the RelativeLayout at that position.
        if (bottomViews.size() <= position) {
            return "";
        }
        RelativeLayout bottomButton = (RelativeLayout) bottomViews.get(position);
        if (bottomButton != null) {
            TextView view = (TextView) bottomButton.getChildAt(0);
            String contentDescription = view.getText().toString();
            return contentDescription;
        } else {
            return "";
        }
    }

    public void setTitleMenuText(int index, String text) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuText(index, text);
    }

    public void setTitleMenuItemColor(int index, int color) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuItemColor(index, color);
    }

    public void setTitleMenuItemText(String tag, String text) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuItemText(tag, text);
    }

    /**
     * Matching uses the current label, so after a rename the button must be addressed by its new
     * text.
     */
    public void setBottomButtonText(ViewGroup buttonBar, String tag, String text) {
        for (int i = 0; i < bottomViews.size(); i++) {
            RelativeLayout iew = (RelativeLayout) bottomViews.get(i);
            TextView view = (TextView) iew.getChildAt(0);
            String contentDescription = view.getText().toString();
            if (tag.equals(contentDescription)) {
                view.setText(text);
            }
        }
    }


    public void setTitleMenuItemIcon(int index, int menuItemId) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setRightChildBackground(index, menuItemId);
    }

    public void setTitleMenuItemChecked(int index, boolean checked) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuItemChecked(index, checked);
    }

    public void setTitleMenuItemCheckedByTag(String tag, boolean checked) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuItemCheckedByTag(tag, checked);
    }


    /**
     * Last pressed state written by setBottomButtonPressed, keyed by button label.
     */
    Map<Object, Boolean> buttonStates = new HashMap<Object, Boolean>();

    /**
     * Swaps the background between the pressed and normal drawables for each button whose label
     * equals tag, and records the state in buttonStates.
     */
    public void setBottomButtonPressed(ViewGroup buttonBar, String tag, boolean isPressed) {
        for (int i = 0; i < bottomViews.size(); i++) {
            TextView tv_text = (TextView) ((RelativeLayout) bottomViews.get(i)).getChildAt(0);
            String contentDescription = tv_text.getText().toString();
            if (tag.equals(contentDescription)) {
                View bottomButton = bottomViews.get(i);
                if (bottomButton != null) {
                    if (isPressed) {
                        bottomButton.setBackgroundResource(R.drawable.bottom_button_bg_pressed);
                    } else {
                        bottomButton.setBackgroundResource(R.drawable.bottom_button_bg);
                        if (bottomButton.isEnabled() == false) {
                            bottomButton.setEnabled(false);
                        }
                    }
                    buttonStates.put(tag, isPressed);
                }
            }
        }
    }

    public void setTitleLeftMenuIcon(int resId) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setNavBackIcon(resId);
    }

    /**
     * Hands a single resource id to setTitleRightButtons directly, bypassing the home-drawable
     * check in setTitleRightMenu.
     */
    public void setTitleRightMenuIcon(int resId) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleRightButtons(resId);
    }


    /**
     * Also called by onDestroyView when a bottom menu was shown.
     */
    public void setTitleMenuButtonVisible(boolean isVisible) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleRightVisibility(isVisible);
    }

    public boolean isTitleMenuItemChecked(int itemId) {
        if (!isBaseActivityAttached()) {
            return false;
        }
        return ((BaseActivity) getActivity()).isTitleMenuItemChecked(itemId);
    }

    public boolean isTitleMenuTextEnabled(String tag) {
        if (!isBaseActivityAttached()) {
            return false;
        }
        return ((BaseActivity) getActivity()).isTitleMenuTextEnabled(tag);
    }

    /**
     * 设置菜单项图标
     *
     * @param tag
     * @param bgRec
     */
    public void setTitleMenuItemIconRes(String tag, int bgRec) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuItemIconRes(tag, bgRec);
    }

    /**
     * 设置菜单模式
     *
     * @param mode
     */
    public void setTitleMenuMode(int mode) {
        if (!isBaseActivityAttached()) {
            return;
        }
    }

    /**
     * 根据文字内容设置按钮组
     *
     * @param texts
     */
    public void setTitleMenuItems(String[] texts) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuItems(texts);
    }

    /**
     * Same host call as setTitleMenuItems.
     */
    public void setTitleMenuTexts(String[] texts) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMenuItems(texts);
    }

    /**
     * Registers titleMenuClickListener and hands the drawables to the host; titleMenuBound is left
     * unchanged, so onDestroyView removes this listener only if initHomeMenu has set that flag.
     */
    public void setTitleMenuIcons(int[] items, int[] drawables) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setRightTitleListener(titleMenuClickListener);
        ((BaseActivity) getActivity()).setTitleRightButtons(drawables);

    }


    /**
     * 设置logo是否可见
     *
     * @param isVisible
     */
    public void setTitleLogoVisible(boolean isVisible) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleLeftVisibility(isVisible);
    }

    /**
     * 自定义中间区域显示效果
     *
     * @param customView
     */
    public void setTitleMiddleMenu(View customView) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).resetTitleMiddleMenu(customView);
    }


    /**
     * The enabled flag is applied as visibility of the right title area, the same host call as
     * setTitleMenuButtonVisible.
     */
    public void setTitleRightMenuEnabled(boolean enabled) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleRightVisibility(enabled);
    }

    /**
     * 设置左侧点击事件
     */
    public void setTitleLeftClickListener(View.OnClickListener listener) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleClickListener(listener);
    }

    /**
     * 设置右侧点击事件
     *
     * @param listener
     */
    public void setTitleRightClickListener(View.OnClickListener listener) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleRightClickListener(listener);
    }


    /**
     * 设置中间区域是否可点击
     *
     * @param enabled
     */
    public void setTitleMiddleEnabled(boolean enabled) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMiddleEnabled(enabled);
    }

    /**
     * 设置中间区域是否可见
     *
     * @param visible
     */
    public void setTitleMiddleVisible(boolean visible) {
        if (!isBaseActivityAttached()) {
            return;
        }
        ((BaseActivity) getActivity()).setTitleMiddleVisibility(visible);
    }


    /**
     * Distributes the buttons in bottomViews between the bottom row (id bottom) and the top row
     * (id bottom_top_layout) inside mainContainerLayout according to screen orientation, then
     * gives every button the same width, height and margins. Landscape keeps a single row;
     * portrait uses the top row for visible buttons only when more than 5 are visible.
     */
    public void layoutBottomButtons(LinearLayout mainContainerLayout) {
        LayoutParams buttonLayoutParams = null;
        LinearLayout bottomLinearLayout = (LinearLayout) mainContainerLayout.findViewById(R.id.bottom);
        LinearLayout bottomTopLinearLayout = (LinearLayout) mainContainerLayout.findViewById(R.id.bottom_top_layout);

        // Row params: content width, fixed bottom-menu height, right gravity; portrait adds side
        // margins to them later and landscape a right margin.
        LinearLayout.LayoutParams linearLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height));
        linearLayoutParams.gravity = Gravity.RIGHT;

        // Top-row params, applied only in portrait when more than 5 buttons exist.
        LinearLayout.LayoutParams topLinearLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_top));
        topLinearLayoutParams.setMargins((int) getResources().getDimension(R.dimen.bottom_button_margin), 0,
                (int) getResources().getDimension(R.dimen.bottom_button_margin), 0);
        topLinearLayoutParams.gravity = Gravity.RIGHT;


        int orientation = getResources().getConfiguration().orientation;
        // 横屏时的布局（底部按钮栏撑开宽度即可）
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时不显示第二排按钮
            if (bottomLinearLayout != null && bottomViews.size() > 5) {
                // Both rows are emptied before re-adding, because a view that still has a parent
                // cannot be added to another layout; all buttons then go into the bottom row in
                // list order.
                bottomLinearLayout.removeAllViews();
                bottomTopLinearLayout.removeAllViews();
                for (int i = 0; i < bottomViews.size(); i++) {
                    bottomLinearLayout.addView(bottomViews.get(i));
                }
            }
            // The top row is hidden in landscape whatever the button count.
            if (bottomTopLinearLayout != null) {
                bottomTopLinearLayout.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mainContainerLayout.setLayoutParams(relativeLayoutParams);
            linearLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.home_page_item_padding_value), 0);


            if (bottomLinearLayout != null) {
                bottomLinearLayout.setLayoutParams(linearLayoutParams);
                bottomLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
            }

            // With more than 5 buttons the width is fixed: a third of the screen is reserved and
            // the rest, minus two margins for each of n + 1 gaps, is split evenly. For a 1920 px
            // screen, 10 px margins and 6 buttons: 1920 - 633 - 140 = 1147, and 1147 / 6 = 191 px
            // each. With 5 or fewer, buttons keep their content width.
            if (bottomViews.size() > 5) {
                int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                int itemWidth = (int) (widthPixels * 0.33f);

                // 获取每个Button的宽
                int buttonsWidth = widthPixels - itemWidth - (int) getResources().getDimension(R.dimen.bottom_button_margin) * 2 * (bottomViews.size() + 1);

                int buttonWidth = buttonsWidth / (bottomViews.size());
                buttonLayoutParams = new LayoutParams(buttonWidth,
                        (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));
            } else {
                buttonLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));

            }
            // Landscape buttons only get a right margin.
            buttonLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.home_page_item_margin_value), 0);
        }
        // 竖屏时的布局
        else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (bottomLinearLayout != null) {
                // 当按钮大于5个时，需要添加二排按钮
                if (bottomViews.size() > 5) {
                    // Visible and non-visible buttons are split into two lists that both keep
                    // bottomViews order.
                    List<View> visibleBottomButtons = new ArrayList<>();
                    List<View> comeinBottomButtons = new ArrayList<View>();

                    RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    mainContainerLayout.setLayoutParams(relativeLayoutParams);

                    // Both rows are emptied for the same reason as in landscape, and the top row
                    // is shown with its side margins.
                    bottomLinearLayout.removeAllViews();
                    bottomTopLinearLayout.removeAllViews();
                    bottomTopLinearLayout.setVisibility(View.VISIBLE);
                    bottomTopLinearLayout.setLayoutParams(topLinearLayoutParams);
                    // 按钮控件按照是否可见排序
                    for (int i = 0; i < bottomViews.size(); i++) {
                        if (bottomViews.get(i).getVisibility() == View.VISIBLE) {
                            visibleBottomButtons.add(bottomViews.get(i));
                        } else {
                            comeinBottomButtons.add(bottomViews.get(i));

                        }
                    }

                    // 可见按钮个数大于5，则上排放置前5个可见按钮

                    if (visibleBottomButtons.size() > 5) {
                        // More than 5 visible: the first 5 visible buttons fill the top row, and
                        // the remaining visible ones followed by every hidden one go to the bottom
                        // row. With 8 buttons of which 7 are visible, the top row gets visible 1
                        // to 5 and the bottom row visible 6 and 7 plus the hidden one.
                        for (int j = 0; j < 5; j++) {
                            bottomTopLinearLayout.addView(visibleBottomButtons.get(j));
                        }
                        for (int j = 0; j < visibleBottomButtons.size() - 5; j++) {
                            bottomLinearLayout.addView(visibleBottomButtons.get(j + 5));
                        }
                        for (int j = 0; j < comeinBottomButtons.size(); j++) {
                            bottomLinearLayout.addView(comeinBottomButtons.get(j));
                        }
                    }
                    // 可见的按钮个数不大于5个,则依次填充按钮，且需间隔不可见按钮的个数
                    else {
                        // 不需要第二排按钮
                        bottomTopLinearLayout.setVisibility(View.GONE);

                        // 底部布局
                        RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height));
                        // 5 or fewer visible: the container gets a fixed height and the top row
                        // stays hidden.
                        relativeLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        mainContainerLayout.setLayoutParams(relativeLayoutParams1);

                        // 底部可见按钮先排列
                        for (int j = 0; j < visibleBottomButtons.size(); j++) {
                            bottomLinearLayout.addView(visibleBottomButtons.get(j));
                        }
                        // 底部不可见按钮后填充完成当前行
                        for (int j = 0; j < 5 - visibleBottomButtons.size(); j++) {
                            // Hidden buttons top up the bottom row to 5 views, and the rest go to
                            // the hidden top row; since more than 5 buttons exist there are enough
                            // hidden ones to reach 5. With 7 buttons of which 3 are visible, the
                            // bottom row gets 3 visible plus 2 hidden and the top row the other 2
                            // hidden.
                            bottomLinearLayout.addView(comeinBottomButtons.get(j));
                        }

                        // 剩余的不可见按钮在第二排填充
                        for (int j = 0; j < comeinBottomButtons.size() - (5 - visibleBottomButtons.size()); j++) {
                            bottomTopLinearLayout.addView(comeinBottomButtons.get(5 - visibleBottomButtons.size() + j));
                        }
                    }

                }

                // 当按钮不大于5个时，只显示底部第一排按钮
                else {
                    // With 5 or fewer buttons nothing is moved between rows; only the top row is
                    // hidden and the container params are reset.
                    List<View> visibleBottomButtons = new ArrayList<>();
                    for (int i = 0; i < bottomViews.size(); i++) {
                        if (bottomViews.get(i).getVisibility() == View.VISIBLE) {
                            visibleBottomButtons.add(bottomViews.get(i));
                        }
                    }
                    // 不需要第二排按钮
                    bottomTopLinearLayout.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    mainContainerLayout.setLayoutParams(relativeLayoutParams);
                }
                // 按钮垂直居中显示
                bottomLinearLayout.setGravity(Gravity.CENTER_VERTICAL);


                linearLayoutParams.setMargins((int) getResources().getDimension(R.dimen.bottom_button_margin), 0,
                        (int) getResources().getDimension(R.dimen.bottom_button_margin), 0);
                bottomLinearLayout.setLayoutParams(linearLayoutParams);

                // 每排默认4个按钮
                int buttonCount = 4;
                // 任一排达到5个时按5个计算，根据屏幕宽度设置每个Button的宽度
                if (bottomLinearLayout.getChildCount() >= 5 || bottomTopLinearLayout.getChildCount() >= 5) {
                    // The width divisor is 4 unless either row already holds 5 or more views.
                    buttonCount = 5;
                }
                // Width is (screen width - margin * 2 * (count + 1)) / count; with a 1080 px
                // screen and 10 px margins this gives (1080 - 120) / 5 = 192 px for 5 per row, or
                // (1080 - 100) / 4 = 245 px for 4.
                int buttonWidth = (ScreenUtils2.getScreenSize()[0] - (int) getResources().getDimension(R.dimen.bottom_button_margin) * 2 * (buttonCount + 1)) / buttonCount;
                buttonLayoutParams = new LayoutParams(buttonWidth,
                        (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));

                buttonLayoutParams.setMargins((int) getResources().getDimension(R.dimen.bottom_button_margin), 0,
                        (int) getResources().getDimension(R.dimen.bottom_button_margin), 0);

            }
        }

        // 设置底部按钮的宽和间距
        if (bottomLinearLayout != null) {
            // The same params object goes to every button, hidden ones included, so all end up
            // with identical width, height and margins.
            for (int i = 0; i < bottomViews.size(); i++) {
                bottomViews.get(i).setLayoutParams(buttonLayoutParams);
            }
        }
    }

    /**
     * 判断是否处于正在诊车的状态
     *
     * @return
     */
    public boolean isDiagnosing() {
        // Feedback-log mode counts as diagnosing whatever the session state; otherwise the
        // session's running info must exist and report diagnose status 0.
        if (SpecialLogUploader.isFeedbackEnabled()) {
            return true;
        }
        if (DiagnoseSession.getInstance().getRunningInfo() != null
                && DiagnoseSession.getInstance().getRunningInfo().getDiagnoseStatue() == 0) {

            return true;
        } else {
            return false;
        }
    }

    public int getTitleBarHeight() {
        // Needs a BaseActivity host; the height is 0 until the head layout has been laid out.
        return ((BaseActivity) getActivity()).headLayout.getHeight();
    }

    public void setBottomView(View view) {

        // Replaces everything in the host's titleRightLayout with view.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).titleRightLayout.removeAllViews();

            ((BaseActivity) getActivity()).titleRightLayout.addView(view);
        }
    }
    public void registerPageListener() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setPageListener(pageActionListener);
        }

    }

    /**
     * Hook: returning true makes onActivityCreated clear DiagnoseSession state and onDestroyView
     * call resetActivityTitle.
     */
    public boolean shouldInitDiagnose() {
        return false;
    }

    /**
     * 设置是否监听标题栏菜单项，此属性默认为true
     *
     * @return boolean
     */
    public boolean shouldBindTitleListener() {
        // Checked once in onActivityCreated; returning false stops the automatic binding of
        // titleMenuClickListener.
        return true;
    }

    /**
     * 关闭消息提示对话框
     */
    public void dismissSnackbar() {

        // The reference is kept after dismissing; the next show call dismisses it again before
        // replacing it.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * 显示Snackbar
     *
     * @param msg
     * @param prompt
     */
    public void showSnackbar(final String msg, final Prompt prompt) {
        // Any previous snackbar is dismissed first so only one is shown; rootContainer is set in
        // onActivityCreated, so showing earlier passes a null parent.
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        snackbar = TSnackbar.make(rootContainer, msg, 0)
                .setTextColor(SkinUtils.getColor(com.evratix.baseproject.R.color.important_for_content))
                .setPromptThemBackground(prompt)
                .setCallback(new TSnackbar.Callback() {
                    @Override
                    public void onDismissed(TSnackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);

                        // Only dismiss event code 2 reaches onSnackbarDismissed; other codes are
                        // ignored, and exceptions from the hook are printed and swallowed.
                        switch (event) {

                            case 2:
                                try {
                                    onSnackbarDismissed(prompt, msg);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
        snackbar.show();
    }

    /**
     * Also sets the snack bar background colour and reports dismiss event 2 to listener instead of
     * onSnackbarDismissed; onDismiss receives null for the dialog, so the listener must not use
     * that argument.
     */
    public void showSnackbar(final String msg, final Prompt prompt, final DialogInterface.OnDismissListener listener) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        snackbar = TSnackbar.make(rootContainer, msg, 0)
                .setTextColor(SkinUtils.getColor(com.evratix.baseproject.R.color.important_for_content))
                .setBackgroundColor(com.evratix.baseproject.R.color.snack_bar_bg)
                .setPromptThemBackground(prompt)
                .setCallback(new TSnackbar.Callback() {
                    @Override
                    public void onDismissed(TSnackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);

                        switch (event) {

                            case 2:
                                try {
                                    listener.onDismiss(null);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
        snackbar.show();
    }

    /**
     * 显示Snack
     *
     * @param prompt
     */
    protected void onSnackbarShown(Prompt prompt) {

    }

    /**
     * 显示隐藏的Snack
     *
     * @param normalPost
     * @param msg
     */
    protected void onSnackbarDismissed(Prompt normalPost, String msg) {
        // Default dismissal handling forwards the prompt to onSnackbarShown, which is empty here.
        onSnackbarShown(normalPost);
    }

    /**
     * 成功提示Snackbar
     *
     * @param msgId
     */
    public void showSuccessSnackbar(final String msgId) {

        // The argument is used as the message text itself, not as a resource id; the error and
        // warning variants below work the same way.
        showSnackbar(msgId, Prompt.SUCCESS);

    }

    /**
     * 错误提示Snackbar
     *
     * @param msgId
     */
    public void showErrorSnackbar(final String msgId) {

        showSnackbar(msgId, Prompt.ERROR);

    }

    /**
     * 警告提示Snackbar
     *
     * @param msgId
     */
    public void showWarningSnackbar(final String msgId) {
        showSnackbar(msgId, Prompt.WARNING);


    }

    /**
     * 显示带加载动画的Snackbar
     *
     * @param msgId
     */
    public void showLoadingSnackbar(final String msgId) {
        // Replaces any current snackbar with one showing a progress icon and no dismiss callback;
        // it goes away through dismissSnackbar or the next show call.
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        snackbar = TSnackbar.make(rootContainer, msgId, -2)
                .setPromptThemBackground(Prompt.SUCCESS)
                .addIconProgressLoading(com.evratix.baseproject.R.drawable.frame_loading_grey, true, false);
        snackbar.show();
    }
}
