/*
 * Gives diagnosis screens a shared fragment base that drives the host activity's title bar,
 * right-top menu and bottom button bar, swaps fragments in one container, shows snackbars and
 * issues numbered data requests. onActivityCreated fills context, fragmentManager, requestManager,
 * the title icon views and contentView, and the navigation, request and snackbar helpers read
 * those fields, so they expect it to have run first. Most title and menu helpers forward to
 * BaseActivity and return without effect when the host is another kind of activity. Flags set
 * while configuring menus decide which listeners and bars onDestroyView undoes. Subclasses supply
 * their view through createContentView and react through the empty hook methods.
 */
package app.diagnose.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentTransaction;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.ResetDiagnoseFragment;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.mysnackbar.TSnackbar;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.utils.StatusBarUtils;

import app.diagnose.manager.DiagnoseManager;
import app.config2.DiagnoseUtils;
import app.diag.datastream.AppUtils;
import app.diag.datastream.ScreenUtil;
import app.dialog.LoadingDialog3;
import app.download.task.DownloadListener2;
import app.download.task.DownloadTaskManager;
import app.printer2.ToastUtils2;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.framework.cache.ViewRecycler;
import diagnose.ui.callback.ActionPair;
import diagnose.ui.callback.ItemClickListener;
import diagnose.ui.callback.ItemSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for fragments that need the shared title and bottom bars. It also acts as its own
 * DownloadListener2, so the requestData overloads that pass no callback report back to this
 * instance.
 */
@SuppressLint("NewApi") public abstract class BaseFragment2 extends Fragment implements DownloadListener2 {

    /**
     * Set in onAttach by casting the attaching context. onResume, resetActivityMenu and
     * getStatusBarHeight read this field rather than getActivity().
     */
    public Activity activity;
    /**
     * Assigned only in onActivityCreated, inside the dismissLoading argument. It stays null before
     * that, which is why onFailure tests it before showing a toast.
     */
    public Context context;
    /**
     * The host activity's support fragment manager, captured in onActivityCreated. Every
     * fragment-switching helper dereferences it, so they can run only after that callback;
     * popBackStackSafely is the only one that checks for null.
     */
    public FragmentManager fragmentManager;

    /**
     * Looked up by id from the activity layout in onActivityCreated. findViewById returns null
     * when the layout lacks an id, so setNavIconsVisibility tests each view before using it.
     */
    public ImageView navBackView, exitView, searchView;
    public View rootView;

    /**
     * Separate from Fragment.getArguments(). Every navigation helper overwrites it with the bundle
     * it was given, even when it reuses a fragment already held by the manager.
     */
    public Bundle fragmentArgs;
    /**
     * Obtained in onActivityCreated. All request and cancel helpers call through it without a null
     * check.
     */
    private DownloadTaskManager requestManager;
    /**
     * Set by setRightMenu, setRightMenuIds and setBottomButtonBeans after they register
     * bottomClickListener. When true, onDestroyView removes that listener and hides the bottom nav
     * bar.
     */
    private boolean needsTitleReset = false;
    /**
     * Set by showExitMenu and setRightMenuIcons after they register titleClickListener. When true,
     * onDestroyView removes that listener and hides the title's right area.
     */
    public boolean needsLeftReset = false;
    /**
     * Maps a tag string to the pop-menu index that setButtonEnabledByTag passes to the activity.
     * showExitMenu maps exitTag to index 0; tags with no entry are ignored.
     */
    public Map<String, Integer> buttonIndexMap = new HashMap<>();

    /**
     * The window's top-level view, found in onActivityCreated. Every snackbar is attached to it.
     */
    public ViewGroup contentView;
    /**
     * Holds the snackbar currently shown, if any. Each show method dismisses and replaces it
     * first, so at most one is tracked at a time.
     */
    private TSnackbar snackbar;

    /**
     * Tag names for title menu entries. In this class only exitTag is used as a key in
     * buttonIndexMap.
     */
    public String homeTag = "home";
    public String printTag = "print";
    public String exitTag = "exit";
    public String communityTag = "community";
    /**
     * Registered with the activity as the bottom-bar listener. It passes each click's index
     * straight to onBottomButtonClick so subclasses only override that hook.
     */
    public ItemClickListener bottomClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int intValue, View view) {
            onBottomButtonClick(intValue, view);
        }
    };
    /**
     * The activity reports right-title clicks here. Position 999 is passed on as a tag click,
     * using the clicked view's tag, which must then be a String for the cast. Any other position
     * goes to handleTitleClick, where 0 means back.
     */
    public ItemSelectListener titleClickListener = new ItemSelectListener() {

        @Override
        public void onItemSelected(int pos, View view) {
            if (pos == 999) {
                onTitleTagClick((String) view.getTag(), view);
            } else {
                handleTitleClick(pos, view);
            }
        }
    };

    /**
     * Bridges the activity's pointer-scroll callbacks to the menu hooks: onStart becomes
     * onLeftMenuClick and onStop becomes onRightMenuClick. It takes effect only after
     * registerTitleMenuListener.
     */
    public ActionPair titleMenuListener = new ActionPair() {

        @Override
        public void onStart(){
            onLeftMenuClick();
        }

        @Override
        public void onStop() {
            onRightMenuClick();
        }
    };

    /**
     * Bottom buttons in creation order, filled by setBottomButtons. Each view's tag is its index
     * in this list, and layoutBottomMenu moves these same views between its two rows.
     */
    private List<View> bottomButtons = new ArrayList<View>();
    /**
     * Reset to the full list size by setBottomButtons, so it starts by counting every button as
     * visible. setBottomButtonVisible then adjusts it when a visibility really changes.
     */
    private int bottomButtonCount = 0;

    /**
     * The cast requires the host context to be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the subclass's view in rootView so onDestroy can hand it to ViewRecycler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = createContentView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Subclasses build and return their layout here. The result becomes rootView.
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Order matters here. context is set before requestManager is created from it, the fragment
     * manager and icon views are taken from the activity, and super runs only after all fields are
     * ready.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LoadingDialog3.dismissLoading(context = getActivity());
        requestManager = DownloadTaskManager.getInstance(context);
        fragmentManager = getActivity().getSupportFragmentManager();

        // needsDiagnoseReset is false here. A subclass that returns true also triggers
        // resetActivityMenu in onDestroyView, so refreshing car info on creation goes together
        // with hiding the bottom texts on teardown.
        if (needsDiagnoseReset()) {
            resetDiagnoseManager();
        }

        // The right-title listener is registered unless a subclass turns needsTitleListener off.
        // onDestroyView removes it only when needsLeftReset has been set.
        if (getActivity() instanceof BaseActivity) {
            if (needsTitleListener()) {
                ((BaseActivity) getActivity()).setRightTitleListener(titleClickListener);
            }
        }

        navBackView = (ImageView) getActivity().findViewById(R.id.diagnsoe_nav_back);
        exitView = (ImageView) getActivity().findViewById(R.id.diagnsoe_exit);
        searchView = (ImageView) getActivity().findViewById(R.id.diagnsoe_search);

        // getRootView on the content frame returns the window's top view. Snackbars shown on it
        // therefore span the title area as well as the fragment.
        contentView = (ViewGroup) getActivity().findViewById(android.R.id.content).getRootView();

        super.onActivityCreated(savedInstanceState);

        displayedLog();
    }

    private void displayedLog() {

    }

    /**
     * onDestroy runs after onDestroyView, so the view tree is already detached when it is
     * recycled. Clearing rootView drops the reference afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewRecycler.recycle(rootView);
        rootView = null;
    }

    /**
     * Undoes what this fragment changed in the shared title and bottom bars, as recorded by the
     * two reset flags. When the host is not a BaseActivity it only calls super.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (!isBaseActivity())
            return;

        if (needsLeftReset) {
            ((BaseActivity) getActivity()).removeRightTitleListener(titleClickListener);
            ((BaseActivity) getActivity()).setTitleRightVisibility(false);
        }

        if (needsTitleReset) {
            ((BaseActivity) getActivity()).removeRightBottomListener(bottomClickListener);
            setNavBarVisible(false);
        }

        if (needsDiagnoseReset()) {
            resetActivityMenu();
        }
    }

    /**
     * Empty hook for subclasses. This class never calls it.
     */
    public void onTitleClick() {

    }

    public void onMiddleMenuClick() {

    }

    /**
     * Empty hook, reached when titleMenuListener.onStop fires.
     */
    public void onRightMenuClick() {

    }

    /**
     * Empty hook, reached when titleMenuListener.onStart fires.
     */
    public void onLeftMenuClick() {

    }

    /**
     * Empty hook, reached through bottomClickListener with the index the activity reports for the
     * clicked button.
     */
    public void onBottomButtonClick(int position, View view) {

    }

    /**
     * Returns no data for any request code. Subclasses override it to produce the result for the
     * codes they request.
     */
    @Override
    public Object doInBackground(int requsetCode) throws HttpException {
        return null;
    }

    /**
     * Forwards the index to the activity's setButtonClickListener; does nothing on other hosts.
     */
    public void selectTopButton(int index) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setButtonClickListener(index);
    }

    /**
     * Tells the activity that the fragment at this index is now shown; does nothing on other
     * hosts.
     */
    public void setCurrentIndex(int index) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).onFragmentChanged(index);
    }

    /**
     * @return true if the key event has been handled
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Empty hook, reached from handleTitleClick when index 0 is clicked.
     */
    public void onBackClick() {

    }

    /**
     * Only index 0 has a meaning here. Subclasses override this to handle the other title
     * positions.
     */
    public void handleTitleClick(int clickIndex, View view) {
        if (clickIndex == 0) {
            onBackClick();
        }
    }

    /**
     * Runs on every resume, so the activity's auto-reset mode always follows the fragment now in
     * front. It is true only for AutoDiagnoseFragment and ResetDiagnoseFragment and false for
     * every other fragment. The title layout is then shown or hidden according to
     * isStatusBarVisible.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (activity != null && activity instanceof DiagnoseActivity) {
            if ((Fragment) this instanceof AutoDiagnoseFragment || (Fragment) this instanceof ResetDiagnoseFragment) {
                ((DiagnoseActivity) activity).setAutoResetMode(true);
            } else {
                ((DiagnoseActivity) activity).setAutoResetMode(false);
            }
        }

        if (activity != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitleLayoutVisible(isStatusBarVisible());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSuccess(int requsetCode, Object result) {

    }

    /**
     * State -999 and -200 both show the network-error toast. -400 shows the network-unavailable
     * toast only outside offline mode. Any other state shows nothing, and no toast appears while
     * context is still null.
     */
    @Override
    public void onFailure(int requestCode, int state, Object result) {
        switch (state) {
            case -999:
                if (context != null)
                    ToastUtils2.showToast(context, R.string.common_network_error);
                break;
            case -400:
                if (context != null && !DiagnoseUtils.isOfflineMode())
                    ToastUtils2.showToast(context, R.string.common_network_unavailable);
                break;
            case -200:
                if (context != null)
                    ToastUtils2.showToast(context, R.string.common_network_error);
                break;
            default:
                break;
        }
    }

    /**
     * Only code 0 counts as success. Any other value, negative ones included, returns false.
     */
    public boolean isSuccessCode(int requsetCode) {
        return requsetCode == 0;
    }

    /**
     * Stores the bundle without copying it. The navigation helpers call this on the target
     * fragment.
     */
    public void setFragmentArguments(Bundle arguments) {
        this.fragmentArgs = arguments;
    }

    public Bundle getFragmentArguments() {
        return fragmentArgs;
    }

    /**
     * Same as startFragmentWithArgs with an empty bundle, so the switch is always added to the
     * back stack.
     */
    public void startFragment(String paramString) {
        startFragmentWithArgs(paramString, new Bundle());
    }

    /**
     * Supplies an empty bundle; type and isAddStack pass through to replaceFragmentOptionalStack.
     */
    public void startFragmentStacked(String paramString, int type, boolean isAddStack) {
        replaceFragmentOptionalStack(paramString, new Bundle(), type, isAddStack);
    }

    /**
     * Supplies an empty bundle to replaceFragment, which always adds the switch to the back stack.
     */
    public void startFragmentWithTransition(String paramString, int type) {
        replaceFragment(paramString, new Bundle(), type);
    }

    /**
     * Supplies an empty bundle to addFragmentToStack, which always builds a new instance.
     */
    public void startFragmentSimple(String paramString) {
        addFragmentToStack(paramString, new Bundle());
    }

    /**
     * Shows the fragment and always adds the switch to the back stack.
     */
    public void startFragmentWithArgs(String paramString, Bundle paramBundle) {
        showFragment(paramString, paramBundle, true);
    }

    /**
     * paramString is both the class name given to instantiate and the tag used for lookup, replace
     * and the back-stack entry. The class must extend BaseFragment2, or the casts below throw
     * ClassCastException.
     */
    public void showFragment(String paramString, Bundle paramBundle, boolean isback) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        Fragment current;
        Fragment fragment = fragmentManager.findFragmentByTag(paramString);

        MLog.e("BaseFragment", "Fragment Tag=" + paramString);
        // A new instance gets the bundle as its real arguments. A reused instance keeps its old
        // arguments and receives the bundle only through setFragmentArguments below.
        if (fragment == null) {
            current = Fragment.instantiate(context, paramString);
            ((BaseFragment2) current).setArguments(paramBundle);
            MLog.e("BaseFragment", "Fragment is not find");
        } else {
            current = fragment;
            MLog.e("BaseFragment", "Fragment is  find");
        }

        ((BaseFragment2) current).setFragmentArguments(paramBundle);

        ft.replace(R.id.layout_fragment_contanier, current, paramString);// 换掉
        if (isback) {
            ft.addToBackStack(paramString);
        }

        // commitAllowingStateLoss does not throw when called after the activity saved its state,
        // but that transaction can then be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * Reuses a fragment already registered under this tag, or creates one from the class name.
     * Only isStack decides whether the switch can be undone with back.
     */
    public void replaceFragmentOptionalStack(String paramString, Bundle paramBundle, int isKeepAliveID, boolean isStack) {
        Fragment current;
        Fragment fragment = fragmentManager.findFragmentByTag(paramString);
        if (fragment == null) {
            current = Fragment.instantiate(context, paramString);
        } else {
            current = fragment;
        }

        ((BaseFragment2) current).setFragmentArguments(paramBundle);

        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.replace(R.id.layout_fragment_contanier, current, paramString);// 换掉
        if (isStack)
            ft.addToBackStack(paramString);// 加入队列
        ft.commitAllowingStateLoss();
    }

    /**
     * Does nothing before onActivityCreated has set the manager. Any exception from popBackStack
     * is printed and swallowed, so callers never see a failure.
     */
    public void popBackStackSafely() {
        if (fragmentManager != null) {
            try {
                fragmentManager.popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * resid is unused. This differs from replaceFragment's siblings in committing through ft.commit()
     * rather than ft.commitAllowingStateLoss().
     */
    public void replaceFragment(String tag, Bundle paramBundle, int resid) {
        // Reuses the fragment already held under this tag, if one exists, instead of building a
        // new one.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        Fragment current;

        if (fragment == null) {
            current = Fragment.instantiate(context, tag);
        } else {
            current = fragment;
        }

        ((BaseFragment2) current).setFragmentArguments(paramBundle);

        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.replace(R.id.layout_fragment_contanier, current, tag);
        ft.addToBackStack(tag);

        ft.commit();
    }

    /**
     * @param tag
     * @param args
     *            传fragment参数
     */
    public void addFragmentToStack(String tag, Bundle args) {
        Fragment current;

        current = Fragment.instantiate(context, tag);

        ((BaseFragment2) current).setFragmentArguments(args);

        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.replace(R.id.layout_fragment_contanier, current, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Uses the activity field set in onAttach, so it works before onActivityCreated.
     */
    public int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(activity);
    }

    /**
     * 设置Title Tag的选中状态
     */
    public void setTitleButtonChecked(int index, boolean isChecked) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setButtonChecked(index, isChecked);
    }

    /**
     * 接口中批量设置Title中的文字
     */
    public void setTitleTexts(String oldText, String newText) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).replaceButtonText(oldText, newText);
    }

    /**
     * 通过index获取title中的view
     */
    public View getTitleView(int index) {

        // Returns a new, detached View on other hosts, so callers always get a non-null value.
        if (!isBaseActivity())
            return new View(context);
        return ((BaseActivity) getActivity()).getButton(index);
    }

    /**
     * 通过text获取title中的view
     */
    public View getTitleViewByText(String text) {
        // Like getTitleView, the fallback is a detached View rather than null.
        if (!isBaseActivity())
            return new View(context);
        return ((BaseActivity) getActivity()).getButtonByText(text);
    }

    /**
     * 通过index获取title中的text
     */
    public String getTitleTextAt(int index) {
        // Falls back to an empty string when the host is not a BaseActivity.
        if (!isBaseActivity())
            return "";
        return ((BaseActivity) getActivity()).getButtonText(index);
    }

    /**
     * 设置title是否可用
     */
    public void setTitleEnabledByText(String text, boolean enabled) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setButtonEnabledByText(text, enabled);
    }

    /**
     * 通过index控制单个item的显隐藏
     *
     * @param isVisible
     */
    public void setTitleItemVisible(int index, boolean isVisible) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setButtonVisibility(index, isVisible);
    }

    /**
     * 通过txt控制单个item的显隐藏
     *
     * @param isVisible
     */
    public void setTitleItemVisibleByText(String buttonName, boolean isVisible) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setButtonVisibilityByText(buttonName, isVisible);
    }

    /**
     * TitleView View数量
     */
    public int getTitleItemCount() {
        if (!isBaseActivity())
            return 0;
        return ((BaseActivity) getActivity()).countVisibleButtons();
    }

    /**
     * 判断View是否点击
     */
    public boolean isTitleItemChecked(int index) {
        if (!isBaseActivity())
            return false;
        return ((BaseActivity) getActivity()).isButtonChecked(index);
    }

    /**
     * 判断是否点击
     */
    public boolean isTitleTextChecked(String text) {
        if (!isBaseActivity())
            return false;
        return ((BaseActivity) getActivity()).isButtonCheckedByText(text);
    }

    /**
     * Enables or disables the top button at this index; does nothing on other hosts.
     */
    public void setTopButtonEnabled(int index, boolean enabled) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setButtonEnabled(index, enabled);
    }

    /**
     * Sets the top button's text from a string resource id; setTopButtonText takes a plain string
     * instead.
     */
    public void setTopButtonTextRes(int index, int strId) {
        if (!isBaseActivity())
            return;

        ((BaseActivity) getActivity()).setButtonText(index, strId);
    }

    public void setTopButtonText(int index, String text) {
        if (!isBaseActivity())
            return;

        ((BaseActivity) getActivity()).setButtonTextByString(index, text);
    }

    /**
     * Sets the top button's background resource by index; does nothing on other hosts.
     */
    public void setTopButtonImage(int index, int resId) {
        if (!isBaseActivity())
            return;

        ((BaseActivity) getActivity()).setButtonBackground(index, resId);
    }

    /**
     * 设置Navbarback show or gone
     *
     */
    public void setSearchBarVisibility(boolean backShow) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setTitleLeftVisibility(backShow);
    }

    /**
     * 设置退出和搜索图标的显隐
     *
     */
    public void setNavIconsVisibility(int backShow) {
        if (exitView != null)
            exitView.setVisibility(backShow == View.GONE ? View.INVISIBLE : backShow);
        if (searchView != null)
            searchView.setVisibility(View.GONE);
    }

    /**
     * Passes an Android visibility constant to the activity's head view; does nothing on other
     * hosts.
     */
    public void setTitleBarVisibility(int visibility) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setHeadVisibility(visibility);
    }

    /**
     * Unlike the guarded setters, this casts without checking, so the host must be a BaseActivity.
     */
    public void showTitleLayout(boolean isShow) {
        ((BaseActivity) getActivity()).setTitleLayoutVisible(isShow);
    }

    /**
     * 设置标题文字
     *
     */
    public void setTitleRes(int strTitle) {
        if (!isBaseActivity())
            return;
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTitle(strTitle);
        }
    }

    /**
     * 设置标题文字
     *
     */
    public void setTitleText(String text) {
        if (!isBaseActivity())
            return;
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTitleText(text);
        }
    }

    /**
     * 设置左侧标题
     *
     */
    public void setLeftMenu(Object strTitle) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setLeftTitle(strTitle);
    }

    /**
     * 接口中设置头的颜色
     *
     * @param resId
     */
    public void setTitleBarColor(@ColorInt int resId) {
        ((BaseActivity) getActivity()).setHeadBackgroundColor(resId);
    }

    /**
     * Clears every view in the activity's right title layout before adding this one, so only the
     * given view remains there.
     */
    public void setCustomView(View view) {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.titleRightLayout.removeAllViews();
            baseActivity.titleRightLayout.addView(view);
        }
    }

    /**
     * Shows or hides the title's right area through setTitleRightVisibility.
     */
    public void setTopBarVisible(boolean isVisible) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setTitleRightVisibility(isVisible);
    }

    /**
     * Forwards to setTitleRightVisible, a different activity method from the one setTopBarVisible
     * calls.
     */
    public void setLeftBarVisible(boolean isVisible) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setTitleRightVisible(isVisible);
    }

    /**
     * Despite its name, this controls the middle part of the title.
     */
    public void setRightButtonVisible(boolean isVisible) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setTitleMiddleVisibility(isVisible);
    }

    /**
     * Enables or disables the middle part of the title; does nothing on other hosts.
     */
    public void setTitleEnabled(boolean isEnable) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setTitleMiddleEnabled(isEnable);
    }

    /**
     * 接口中设置头
     */
    public void setTitleBackground(Drawable drawable) {
        if (!LanguageUtils2.getCountry().equalsIgnoreCase("CN")) {
            if (!isBaseActivity())
                return;
            ((BaseActivity) getActivity()).titleLeftView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 接口中设置中间的Title的宽度
     *
     * @param width
     */
    public void setTitleWidth(int width) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setTitleMiddleWidth(width);
    }

    /**
     * 设置标题菜单项
     */
    public void setTitleMenu(int[] resIds, int[] txts) {
        if (!isBaseActivity())
            return;

        ((BaseActivity) getActivity()).setRightTitleListener(titleClickListener);
        ((BaseActivity) getActivity()).showRightPopMenu(resIds, txts);
    }

    /**
     * Builds the bottom bar from text labels and resource ids and routes its clicks to
     * bottomClickListener. Setting needsTitleReset makes onDestroyView remove that listener and
     * hide the bar.
     */
    public void setRightMenu(String[] leftResId, int... rightResId) {

        if (!isBaseActivity())
            return;
        needsTitleReset = true;

        ((BaseActivity) getActivity()).setBottomLayout(leftResId, rightResId);
        ((BaseActivity) getActivity()).setRightBottomListener(bottomClickListener);
    }

    /**
     * Tags missing from buttonIndexMap are ignored, so a tag must be mapped before it can be
     * enabled or disabled.
     */
    public void setButtonEnabledByTag(String strButton, boolean isEnabled) {
        if (!isBaseActivity())
            return;
        if (buttonIndexMap.containsKey(strButton)) {
            ((BaseActivity) getActivity()).setPopMenuEnabled(buttonIndexMap.get(strButton), isEnabled);
        }
    }

    /**
     * Sets the background by index through the same activity call as setTopButtonImage.
     */
    public void setBottomButtonImage(int index, int resId) {
        if (!isBaseActivity())
            return;

        ((BaseActivity) getActivity()).setButtonBackground(index, resId);
    }

    /**
     * Finds the bottom button by name and sets its background resource.
     */
    public void setTopButtonImageByName(String name, int resId) {
        if (!isBaseActivity())
            return;

        ((BaseActivity) getActivity()).setBottomButtonBackground(name, resId);
    }

    /**
     * Passes the labels to setLeftTextsAndButtons; does nothing on other hosts.
     */
    public void setLeftTexts(String[] leftResId) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setLeftTextsAndButtons(leftResId);
    }

    /**
     * Passes the labels to setLeftTextsOnly, which differs from what setLeftTexts calls.
     */
    public void setRightTexts(String[] leftResId) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setLeftTextsOnly(leftResId);
    }

    /**
     * Builds the bottom bar from resource ids only, and marks it for cleanup in onDestroyView like
     * setRightMenu.
     */
    public void setRightMenuIds(int... resId) {
        if (!isBaseActivity())
            return;
        needsTitleReset = true;

        ((BaseActivity) getActivity()).setBottomResButtons(resId);
        ((BaseActivity) getActivity()).setRightBottomListener(bottomClickListener);
    }

    /**
     * Builds the bottom bar from button beans at the given index, and marks it for cleanup in
     * onDestroyView like setRightMenu.
     */
    public void setBottomButtonBeans(int index, ArrayList<BasicButtonBean> buttonList) {
        if (!isBaseActivity())
            return;
        needsTitleReset = true;

        ((BaseActivity) getActivity()).setBottomBeanButtons(index, buttonList);
        ((BaseActivity) getActivity()).setRightBottomListener(bottomClickListener);
    }

    public void setRightMenuIcons(int... resId) {
        if (!isBaseActivity())
            return;
        // A call whose only argument is the home drawable returns here and leaves the title
        // unchanged. setHomeVisible sets that icon through the activity directly.
        if (resId != null && resId.length == 1 && resId[0] == R.drawable.select_right_top_btn_home)
            return;

        ((BaseActivity) getActivity()).setTitleRightButtons(resId);

        if (resId != null && resId.length == 1 && resId[0] == R.drawable.select_right_top_btn_home) {
            needsLeftReset = true;
            ((BaseActivity) getActivity()).setRightTitleListener(titleClickListener);
        }
    }

    /** Shows the title bar's right-top home button, or no right-top button. */
    public void setHomeVisible(boolean visible) {
        if (!isBaseActivity())
            return;
        if (visible) {
            ((BaseActivity) getActivity()).setTitleRightButtons(R.drawable.select_right_top_btn_home);
        } else {
            ((BaseActivity) getActivity()).setTitleRightButtons();
        }
    }

    /**
     * 显示右上角退出按钮
     */
    public void showExitMenu() {
        if (!isBaseActivity())
            return;
        needsLeftReset = true;
        ((BaseActivity) getActivity()).setRightTitleListener(titleClickListener);
        setRightMenuIcons(R.drawable.select_right_top_btn_exit_diag);
        if (!isTitleMenuHidden()) {
            setButtonEnabledByTag(exitTag, false);
        }
        buttonIndexMap.put(exitTag, 0);
        if (!isTitleMenuHidden()) {
            setButtonEnabledByTag(exitTag, false);
        }
        setNavIconsVisibility(View.VISIBLE);
    }

    public void setMultitaskingEnabled(boolean isUsingEnabled) {
        if (!isBaseActivity())
            return;
    }

    /**
     * 设置导航栏的显隐
     *
     */
    public void setNavBarVisible(boolean isVisible) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setBottomVisible(isVisible);
    }

    /**
     * Attaches the listener to the title through setTitleClickListener; does nothing on other
     * hosts.
     */
    public void setLeftClickListener(View.OnClickListener onClickListener) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setTitleClickListener(onClickListener);
    }

    /**
     * Attaches the listener to the title's right side through setTitleRightClickListener; does
     * nothing on other hosts.
     */
    public void setRightClickListener(View.OnClickListener onClickListener) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).setTitleRightClickListener(onClickListener);
    }

    /**
     * Until this runs, titleMenuListener receives no callbacks, so the left and right menu hooks
     * stay silent.
     */
    public void registerTitleMenuListener() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setPointerScrollListener(titleMenuListener);
        }
    }

    /**
     * Casts without checking, so the host must be a BaseActivity.
     */
    public TextView getTitleTextView() {
        return ((BaseActivity) getActivity()).titleTextView;
    }

    /**
     * View.getHeight returns 0 until the head view has been laid out.
     */
    public int getTitleBarHeight() {
        return ((BaseActivity) getActivity()).headView.getHeight();
    }

    public void onTitleTagClick(String tagObject, View view) {

    }

    /**
     * 布局导航栏
     */
    public void layoutBottomMenu(LinearLayout linearLayout) {
        LinearLayout row1 = (LinearLayout) linearLayout.findViewById(R.id.bottom);
        LinearLayout row2 = (LinearLayout) linearLayout.findViewById(R.id.bottom_top_layout);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height));
        params1.gravity = Gravity.RIGHT;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_top));
        params2.setMargins((int) getResources().getDimension(R.dimen.bottom_button_margin), 0,
                (int) getResources().getDimension(R.dimen.bottom_button_margin), 0);
        params2.gravity = Gravity.RIGHT;

        LinearLayout.LayoutParams params = null;
        // Portrait with more than five buttons splits them into two rows. Visible buttons are
        // placed before hidden ones so the shown rows fill first.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            if (row1 != null) {
                if (bottomButtons.size() > 5) {
                    int childCount1 = 0;// 上一排元素的个数
                    // 首先拿到所有子View
                    ArrayList<View> images1 = new ArrayList<View>();//为 visibility true 的元素
                    ArrayList<View> images2 = new ArrayList<View>();//为false的元素
                    RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    linearLayout.setLayoutParams(linearParams);

                    row1.removeAllViews();// 先清空底下一层所有元素
                    row2.removeAllViews();
                    row2.setVisibility(View.VISIBLE);
                    row2.setLayoutParams(params2);
                    for (int i = 0; i < bottomButtons.size(); i++) {
                        if (bottomButtons.get(i).getVisibility() == View.VISIBLE) {
                            images1.add(bottomButtons.get(i));
                        } else {
                            images2.add(bottomButtons.get(i));
                        }
                    }
                    // More than five visible buttons: the first five go to the upper row and the
                    // rest to row1. For example, seven visible buttons give five above and two
                    // below, followed by any hidden ones.
                    if (images1.size() > 5) {
                        childCount1 = 5;
                        for (int i = 0; i < childCount1; i++) {//添加行元素
                            row2.addView((View) images1.get(i));
                        }
                        for (int i = 0; i < images1.size() - childCount1; i++) {//添加行元素
                            row1.addView((View) images1.get(i + 5));
                        }
                        for (int i = 0; i < images2.size(); i++) {//添加行元素
                            row1.addView((View) images2.get(i));
                        }
                    } else {
                        // At most five visible buttons: the upper row is hidden, the visible
                        // buttons go into row1, and hidden ones fill row1 up to five. For example,
                        // eight buttons with three visible put three visible and two hidden in
                        // row1 and the other three hidden in the gone row2.
                        row2.setVisibility(View.GONE);
                        linearParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height));
                        linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        linearLayout.setLayoutParams(linearParams);
                        for (int i = 0; i < images1.size(); i++) {//添加行元素
                            row1.addView((View) images1.get(i));
                        }
                        for (int i = 0; i < 5 - images1.size(); i++) {//添加行元素
                            row1.addView((View) images2.get(i));
                        }
                        for (int i = 0; i < images2.size() - (5 - images1.size()); i++) {//添加行元素
                            row2.addView((View) images2.get(5 - images1.size() + i));
                        }
                    }
                } else {//total only 5
                    // Five or fewer buttons stay where setBottomButtons put them in row1; only the
                    // upper row is hidden and the container re-anchored.
                    ArrayList<View> images1 = new ArrayList<View>();
                    for (int i = 0; i < bottomButtons.size(); i++) {
                        if (bottomButtons.get(i).getVisibility() == View.VISIBLE) {
                            images1.add(bottomButtons.get(i));
                        }
                    }
                    row2.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    linearLayout.setLayoutParams(linearParams);
                }

                row1.setGravity(Gravity.CENTER_VERTICAL);
                params = params1;
                params.setMargins((int) getResources().getDimension(R.dimen.bottom_button_margin), 0,
                        (int) getResources().getDimension(R.dimen.bottom_button_margin), 0);
                row1.setLayoutParams(params);

                // Columns are five when either row holds at least five children, else four. Each
                // width is the screen width minus two margins per column plus one extra pair,
                // divided by the columns. For example, 1080 px with a 10 px margin and 5 columns
                // gives (1080 - 120) / 5 = 192.
                int widthCount = 4;
                if (row1.getChildCount() >= 5 || row2.getChildCount() >= 5)
                    widthCount = 5;

                int singleWidth = (ScreenUtil.getScreenSize(getActivity())[0] - (int) getResources().getDimension(R.dimen.bottom_button_margin) * 2 * (widthCount + 1)) / widthCount;
                params = new LinearLayout.LayoutParams(singleWidth,
                        (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));
                params.setMargins((int) getResources().getDimension(R.dimen.bottom_button_margin), 0,
                        (int) getResources().getDimension(R.dimen.bottom_button_margin), 0);
            }

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
            // Landscape puts every button back into row1 in its original order, reversing any
            // portrait split.
            if (row1 != null && bottomButtons.size() > 5) {// 还原到一排显示 若bottombutton个数小于5 还是都存在row1就行了 不用还原了
                row1.removeAllViews();
                row2.removeAllViews();
                for (View parent : bottomButtons) {
                    row1.addView((View) parent);
                }
            }
            if (row2 != null)
                row2.setVisibility(View.GONE);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            linearLayout.setLayoutParams(linearParams);
            params1.setMargins(0, 0, (int) getResources().getDimension(R.dimen.home_page_item_padding_value), 0);
            if (row1 != null) {
                row1.setLayoutParams(params1);
                row1.setGravity(Gravity.CENTER_VERTICAL);
            }
            // With more than five buttons, they share about two thirds of the screen width. For
            // example, 1920 px leaves 1920 - 633 = 1287; six buttons with a 10 px margin get (1287
            // - 140) / 6 = 191 px each.
            if (bottomButtons.size() > 5) {
                int padding20 = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.33f);
                int width20 = context.getResources().getDisplayMetrics().widthPixels - padding20;
                int singleWidth = (width20 - (int) getResources().getDimension(R.dimen.bottom_button_margin) * 2 * (bottomButtons.size() + 1)) / bottomButtons.size();
                params = new LinearLayout.LayoutParams(singleWidth,
                        (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));
            } else {
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));
            }
            params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.home_page_item_margin_value), 0);
        }
        // Guarded by row1, because in portrait params is only assigned when row1 exists.
        if (row1 != null)
            for (int i = 0; i < bottomButtons.size(); i++) {
                bottomButtons.get(i).setLayoutParams(params);
            }
    }

    /**
     * Rebuilds the bottom bar from resource ids. A null or empty array hides the container, and
     * each view's tag is its index, which the click listener reports back.
     */
    public void setBottomButtons(ViewGroup mContentView, final ItemClickListener listener, int... resId) {
        int count = resId == null ? 0 : resId.length;
        bottomButtons.clear();

        if (mContentView != null) {
            LinearLayout row1 = (LinearLayout) mContentView.findViewById(R.id.bottom);
            if (row1 != null) {
                row1.removeAllViews();
                mContentView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

                for (int i = 0; i < count; i++) {
                    View view = ((BaseActivity) getActivity()).getViewFactory().createViewForId(resId[i]);
                    view.setTag(i);
                    view.setPadding(15, 0, 15, 0);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick((Integer) v.getTag(), v);
                        }
                    });

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    // All buttons except the last get 20 px side margins. The margins are set
                    // after setLayoutParams, but on the same params object, so they still apply.
                    if (i != count - 1) {
                        view.setLayoutParams(params);
                        params.setMargins(20, 0, 20, 0);
                    }

                    bottomButtons.add(view);
                    row1.addView(view, params);
                }
            }

            // Runs only when a container was given, so with a null container the count keeps its
            // old value although the list was cleared.
            bottomButtonCount = bottomButtons.size();
        }
    }

    /**
     * Matches buttons by the text of their first child, so every button must be a RelativeLayout
     * whose child 0 is a TextView. Showing a button always re-runs layoutBottomMenu. Hiding one
     * re-runs it only when the visible count drops to exactly five; for example, six visible minus
     * one gives five and triggers the relayout.
     */
    public void setBottomButtonVisible(LinearLayout mContentView, String tag, boolean state) {

        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView tv = (TextView) relativeLayout.getChildAt(0);
            if (tag.equals(tv.getText().toString())) {
                View v = bottomButtons.get(i);
                if (v != null) {
                    if (state) {
                        if (v.getVisibility() != View.VISIBLE)
                            bottomButtonCount++;
                        v.setVisibility(View.VISIBLE);
                        try {
                            layoutBottomMenu(mContentView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (v.getVisibility() == View.VISIBLE)
                            --bottomButtonCount;
                        v.setVisibility(View.GONE);
                        if (bottomButtonCount == 5) {
                            try {
                                layoutBottomMenu(mContentView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An index at or past the list size gives an empty string instead of an exception.
     */
    public String getBottomButtonText(ViewGroup mContentView, int i) {
        if (bottomButtons.size() <= i)
            return "";

        RelativeLayout btnView = (RelativeLayout) bottomButtons.get(i);
        if (btnView != null) {
            TextView mTxtNavText = (TextView) btnView.getChildAt(0);
            return mTxtNavText.getText().toString();
        }

        return "";
    }

    /**
     * Renames every button whose label equals tag, not only the first match.
     */
    public void renameBottomButton(ViewGroup mContentView, String tag, String newTag) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView tv = (TextView) relativeLayout.getChildAt(0);
            if (tag.equals(tv.getText().toString())) {
                tv.setText(newTag);
            }
        }
    }

    /**
     * Swaps the background between the pressed and normal drawables and records the state in
     * checkedStates under the label text.
     */
    public void setBottomButtonChecked(ViewGroup mContentView, String tag, boolean state) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView tv = (TextView) relativeLayout.getChildAt(0);
            String btnText = tv.getText().toString();
            if (tag.equals(btnText)) {
                View v = bottomButtons.get(i);
                if (v != null) {
                    if (state) {
                        v.setBackgroundResource(R.drawable.bottom_button_bg_pressed);
                    } else {
                        v.setBackgroundResource(R.drawable.bottom_button_bg);
                        if (!v.isEnabled())
                            v.setEnabled(false);
                    }
                    checkedStates.put(tag, state);
                }
            }
        }
    }

    /**
     * Last checked state set through setBottomButtonChecked, keyed by label text. This class only
     * writes it.
     */
    public Map<Object, Boolean> checkedStates = new HashMap<Object, Boolean>();

    /**
     * Besides enabling or disabling the view, recolors the label: black when enabled, the disabled
     * text color otherwise.
     */
    public void setBottomButtonEnabled(ViewGroup mContentView, String tag, boolean enabled) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView tv = (TextView) relativeLayout.getChildAt(0);
            String btnText = tv.getText().toString();
            if (tag.equals(btnText)) {
                View v = bottomButtons.get(i);
                if (v != null) {
                    v.setEnabled(enabled);
                    if (enabled) {
                        tv.setTextColor(context.getResources().getColor(R.color.black));
                    } else {
                        tv.setTextColor(context.getResources().getColor(R.color.bottom_text_disable));
                    }
                }
            }
        }
    }

    /**
     * Replaces the fragment without adding a back-stack entry.
     */
    public void replaceFragmentNoStack(String paramString, Bundle args) {

        replaceFragmentWithStack(paramString, args, false);
    }

    /**
     * An existing fragment under this tag is detached in its own commit, and a new instance is
     * always built. The container therefore never shows the old object again, and its state is not
     * reused.
     */
    public void replaceFragmentWithStack(String paramString, Bundle args, boolean isStack) {
        Fragment current;
        Fragment fragment = fragmentManager.findFragmentByTag(paramString);
        if (fragment == null) {
            current = Fragment.instantiate(context, paramString);
        } else {
            fragmentManager.beginTransaction().detach(fragment).commitAllowingStateLoss();
            current = Fragment.instantiate(context, paramString);
        }

        ((BaseFragment2) current).setFragmentArguments(args);

        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.replace(R.id.layout_fragment_contanier, current, paramString);// 换掉
        if (isStack)
            ft.addToBackStack(paramString);// 加入队列
        ft.commitAllowingStateLoss();
    }

    /**
     * getActivity() is null once the fragment is detached, so this must run while attached.
     */
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Read in onResume to show or hide the title layout. Subclasses return false to hide it.
     */
    public boolean isStatusBarVisible() {
        return true;
    }

    /**
     * Hands the view to the activity's resetTitleMiddleMenu; does nothing on other hosts.
     */
    public void setMiddleMenuView(View middleTempView) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).resetTitleMiddleMenu(middleTempView);
    }

    /**
     * Hands the view to the activity's resetTitleRightMenu; does nothing on other hosts.
     */
    public void setRightMenuView(View rightTempView) {
        if (!isBaseActivity())
            return;
        ((BaseActivity) getActivity()).resetTitleRightMenu(rightTempView);
    }

    /**
     * Dismisses the current snackbar but keeps the reference, unlike the show methods, which also
     * clear it.
     */
    public void dismissSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Replaces any current snackbar with one that shows a progress icon. It uses a duration
     * argument of -2, while the message variants pass 0.
     */
    public void showSnackLoadingMessage(String message) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        snackbar = TSnackbar.make(contentView, message, -2).setPromptThemBackground(Prompt.SUCCESS).addIconProgressLoading(
                com.evratix.baseproject.R.drawable.frame_loading_grey, true, false);
        snackbar.show();
    }

    public void showSnackSuccessMessage(String message) {
        showSnackMessage(message, Prompt.SUCCESS);
    }

    public void showSnackErrorMessage(String message) {
        showSnackMessage(message, Prompt.ERROR);
    }

    public void showSnackWarningMessage(String message) {
        showSnackMessage(message, Prompt.WARNING);
    }

    /**
     * The listener runs only for dismiss event 2 and receives a null dialog. Exceptions it throws,
     * including a NullPointerException when no listener is given, are printed and swallowed.
     */
    public void showSnackMessage(final String message, final Prompt prompt, final DialogInterface.OnDismissListener listener) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        snackbar = TSnackbar.make(contentView, message, 0)
                .setTextColor(SkinUtils.getColor(R.color.important_for_content))
                .setBackgroundColor(SkinUtils.getColor(R.color.snack_bar_bg))
                .setPromptThemBackground(prompt)
                .setCallback(new TSnackbar.Callback() {

                    @Override
                    public void onDismissed(TSnackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        if (event == 2) {
                            try {
                                listener.onDismiss(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

        snackbar.show();
    }

    /**
     * Unlike the overload above, it sets no background color. On dismiss event 2 it calls
     * snackViewDismissWhenTimeOut with this prompt and message.
     */
    public void showSnackMessage(final String message, final Prompt prompt) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        snackbar = TSnackbar.make(contentView, message, 0)
                .setTextColor(SkinUtils.getColor(com.evratix.baseproject.R.color.important_for_content))
                .setPromptThemBackground(prompt)
                .setCallback(new TSnackbar.Callback() {

                    @Override
                    public void onDismissed(TSnackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        if (event == 2) {
                            try {
                                snackViewDismissWhenTimeOut(prompt, message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

        snackbar.show();
    }

    /**
     * Drops the message and forwards to the prompt-only hook, so subclasses can override either
     * form.
     */
    public void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
        snackViewDismissWhenTimeOut(prompt);
    }

    /**
     * 用于分发的自定义操作
     *
     * @param prompt
     */
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
    }

    /**
     * 是否是 BaseActivity 的实例
     *
     * @return
     */
    public boolean isBaseActivity() {
        return getActivity() instanceof BaseActivity;
    }

    /**
     * 是否隐藏 title menu
     */
    public boolean isTitleMenuHidden() {
        return false;
    }

    /**
     * Default false. This class never reads it.
     */
    public boolean isRightMenuHidden() {
        return false;
    }

    /**
     * Empty hook. This class never calls it.
     */
    public void onMenuIndexChanged(int clickVideoSize) {

    }

    /**
     * Sets the checked state of a title button found by its text; does nothing on other hosts.
     */
    public void setTopButtonChecked(String title, boolean isTitleChecked) {

        if (!isBaseActivity())
            return;

        ((BaseActivity) getActivity()).setButtonCheckedByText(title, isTitleChecked);
    }

    /**
     * Gates both resetDiagnoseManager in onActivityCreated and resetActivityMenu in onDestroyView.
     */
    public boolean needsDiagnoseReset() {
        return false;
    }

    /**
     * Asks the shared DiagnoseManager to refresh its car-info display.
     */
    public void resetDiagnoseManager() {
        DiagnoseManager.getInstance().refreshCarInfoUi();
    }

    /**
     * Uses the activity field from onAttach and casts it without a check.
     */
    public void resetActivityMenu() {
        ((BaseActivity) activity).hideBottomTexts();
    }

    /**
     * Returning false stops onActivityCreated from registering titleClickListener.
     */
    public boolean needsTitleListener() {
        return true;
    }

    /**
     * Casts without checking, so the host must be a BaseActivity.
     */
    public void resetTitleBar() {
        ((BaseActivity) getActivity()).setThemeStatusBar();
    }

    /**
     * Checks the network first and passes this fragment as the listener.
     */
    public void requestData(int requsetCode) {
        requestDataWithNetworkCheck(requsetCode, true);
    }

    /**
     * Passes this fragment as the DownloadListener2, so its own listener methods receive the
     * request code.
     */
    public void requestDataWithNetworkCheck(int requsetCode, boolean isCheckNetwork) {
        requestManager.downloadWithCheck(requsetCode, isCheckNetwork, this);
    }

    /**
     * Like requestData, but results go to the given callback instead of this fragment.
     */
    public void requestDataWithListener(int requsetCode, DownloadListener2 callBack) {
        requestDataWithCallback(requsetCode, true, callBack);
    }

    public void requestDataWithCallback(int requsetCode, boolean isCheckNetwork, DownloadListener2 callBack) {
        requestManager.downloadWithCheck(requsetCode, isCheckNetwork, callBack);
    }

    /**
     * Cancels the request with this code through the shared request manager.
     */
    public void cancelRequest(int requsetCode) {
        requestManager.cancel(requsetCode);
    }

    /**
     * Cancels every request through the shared request manager.
     */
    public void releaseRequests() {
        requestManager.cancelAll();
    }

    /**
     * True when AppUtils reports a running diagnosis. Otherwise it is true only if the manager
     * holds running info whose status is 0; with no running info it returns false.
     */
    public boolean isDiagnoseStarted() {
        if (AppUtils.isDiagnoseRunning()) {
            return true;
        }

        return DiagnoseManager.getInstance().getRunningInfo() != null && DiagnoseManager.getInstance().getRunningInfo().getDiagnoseStatue() == 0;
    }

}
