/*
 * Builds each screen's view in code: a vertical LinearLayout with an optional status-bar-high
 * placeholder, an optional title bar and divider, then a FrameLayout body that inflates
 * getBodyLayoutId and lays the center loading view over it. Subclasses steer this through the
 * set/show/use hook methods, which onCreateView and onViewCreated read once, and they fill the
 * screen in initView and then initData, both run after binding and status bar setup. Messages go
 * out as snackbars on the body. RxJava 3 and RxJava 1 subscriptions gathered through addSubscrebe
 * are released in onDestroy, and event bus registration is undone there too.
 */
package com.evratix.baseproject.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evratix.baseproject.R;
import com.evratix.baseproject.widget.CenterLoadingDialog;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.mysnackbar.TSnackbar;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.simple.eventbus.EventBus;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of the community screens: an optional status bar placeholder and title bar above the
 * body layout (getBodyLayoutId), ButterKnife binding, snackbar and loading prompts, the event bus
 * and the presenter handed over by setPresenter.
 */
public abstract class TSFragment<P extends IBasePresenter> extends BaseFragment<P> implements IBaseView<P> {
    /**
     * Set in onAttach; getColor, the status bar code and the default back and left clicks use it,
     * so they need the fragment attached.
     */
    protected Activity mActivity;
    protected View mRootView;
    /** Parent of the body; snackbars show over it. */
    protected View mSnackRootView;
    protected View mStatusPlaceholderView;
    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected TextView mToolbarRightLeft;
    protected View mDriver;
    /**
     * The one snackbar on screen; each show dismisses the previous one first.
     */
    protected TSnackbar mSnackBar;
    /**
     * Made only when needCenterLoadingDialog is true; showCenterLoading and hideCenterLoading do
     * nothing while it is null.
     */
    protected CenterLoadingDialog mCenterLoadingDialog;
    protected SystemConfigBean mSystemConfigBean;
    /**
     * Null unless usePermisson returns true.
     */
    protected RxPermissions mRxPermissions;
    /**
     * Overlay inside the body, added after the body layout so it draws on top of it.
     */
    private View mCenterLoadingView;
    private Unbinder mUnbinder;
    /**
     * Made lazily by the first addSubscrebe(Disposable); the RxJava 1 subscriptions are kept apart
     * in mCompositeSubscription.
     */
    private CompositeDisposable mCompositeDisposable;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // Made in onAttach because RxPermissions needs the activity.
        if (usePermisson()) {
            mRxPermissions = new RxPermissions(requireActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy both depend on useEventBus, so that
        // hook must give the same answer both times.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The placeholder takes the status bar's height and the title bar colour, so the strip
        // under the status bar matches the toolbar.
        if (setStatusBarView()) {
            mStatusPlaceholderView = new View(getContext());
            mStatusPlaceholderView.setBackgroundColor(getColor(setToolBarBackgroud()));
            root.addView(mStatusPlaceholderView, ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        }
        if (showToolbar()) {
            // Inflated against root but not attached, so it gets LinearLayout params before
            // addView.
            View toolbar = inflater.inflate(R.layout.toolbar_custom, root, false);
            toolbar.setBackgroundColor(getColor(setToolBarBackgroud()));
            root.addView(toolbar);
            // Reads the setCenterTitle, setLeftImg, setRightImg and related hooks now, during
            // onCreateView and before initView, so those hooks can't depend on anything initView
            // sets up.
            initDefaultToolBar(toolbar);
            if (showToolBarDivider()) {
                mDriver = new View(getContext());
                mDriver.setBackgroundColor(getColor(setToolBarDividerColor()));
                // The divider's height is one pixel, not one dp.
                root.addView(mDriver, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }
        }
        FrameLayout body = new FrameLayout(getContext());
        // The body layout is attached first and the loading view added after it, so the loading
        // view stacks above the body's content.
        inflater.inflate(getBodyLayoutId(), body, true);
        mCenterLoadingView = inflater.inflate(R.layout.view_center_loading, body, false);
        mCenterLoadingView.setVisibility(setUseCenterLoading() ? View.VISIBLE : View.GONE);
        body.addView(mCenterLoadingView);
        // Height 0 with weight 1 gives the body all the space left below the placeholder and the
        // toolbar.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mSnackRootView = body;
        mRootView = root;
        mRootView.setFitsSystemWindows(setUseSatusbar());
        // Binding against the whole root lets @BindView ids come from the toolbar as well as the
        // body.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made after the view exists, so screens that ask for it can call showCenterLoading from
        // initView on.
        if (needCenterLoadingDialog()) {
            mCenterLoadingDialog = new CenterLoadingDialog(getContext());
        }
        // Status bar setup runs before initView, with no title bar to pad (null).
        initStatusBar(setStatusbarGrey(), null);
        // initView runs before initData, so loading code can rely on views found in initView.
        initView(mRootView);
        initData();
    }

    /** Binds the title bar's views (tv_toolbar_*) of the given bar to this screen's title, images and clicks. */
    protected void initDefaultToolBar(View toolBarContainer) {
        mToolbarLeft = toolBarContainer.findViewById(R.id.tv_toolbar_left);
        mToolbarCenter = toolBarContainer.findViewById(R.id.tv_toolbar_center);
        mToolbarRight = toolBarContainer.findViewById(R.id.tv_toolbar_right);
        mToolbarRightLeft = toolBarContainer.findViewById(R.id.tv_toolbar_right_left);
        mToolbarCenter.setText(setCenterTitle());
        setToolBarLeftImage(setLeftImg());
        setToolBarRightImage(setRightImg());
        String rightTitle = setRightTitle();
        // A null or empty right title leaves the right text at the layout's own visibility; only a
        // nonempty one shows it.
        if (rightTitle != null && !rightTitle.isEmpty()) {
            mToolbarRight.setText(rightTitle);
            mToolbarRight.setVisibility(View.VISIBLE);
        }
        mToolbarLeft.setOnClickListener(v -> setLeftClick());
        mToolbarRight.setOnClickListener(v -> setRightClick());
        // A setRightLeftImg of 0 sets no drawable; this button's visibility is left to the layout
        // and the screen.
        mToolbarRightLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, setRightLeftImg(), 0);
        mToolbarRightLeft.setOnClickListener(v -> setRightLeftClick());
    }

    protected void setToolBarLeftImage(int resId) {
        mToolbarLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    protected void setToolBarRightImage(int resId) {
        mToolbarRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        // An image id of 0 clears the drawable but does not hide the button; only a nonzero id
        // makes it visible.
        if (resId != 0) {
            mToolbarRight.setVisibility(View.VISIBLE);
        }
    }

    protected abstract int getBodyLayoutId();

    protected void initView(View rootView) {
    }

    protected void initData() {
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return false;
    }

    protected String setCenterTitle() {
        return "";
    }

    protected int setLeftImg() {
        return R.mipmap.topbar_back;
    }

    protected int setRightImg() {
        return 0;
    }

    protected String setRightTitle() {
        return "";
    }

    protected void setLeftClick() {
        // The default left click finishes the whole host activity, not just this fragment.
        mActivity.finish();
    }

    protected void setRightClick() {
    }

    /** The image of the second right button (tv_toolbar_right_left), left of the right one; the screen shows it. */
    protected int setRightLeftImg() {
        return 0;
    }

    protected void setRightLeftClick() {
    }

    protected void setCenterText(String text) {
        mToolbarCenter.setText(text);
    }

    protected void setCenterTextColor(int colorRes) {
        mToolbarCenter.setTextColor(getColor(colorRes));
    }

    protected int setToolBarBackgroud() {
        return R.color.tool_bar_bg;
    }

    protected int setToolBarDividerColor() {
        return R.color.general_for_line;
    }

    protected boolean needCenterLoadingDialog() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    /** Whether the root keeps clear of the status bar (fitsSystemWindows). */
    protected boolean setUseSatusbar() {
        return false;
    }

    /** Whether a status-bar-high placeholder in the title bar colour sits on top. */
    protected boolean setUseStatusView() {
        return true;
    }

    /** Whether the status bar placeholder is shown; follows setUseStatusView unless overridden. */
    public boolean setStatusBarView() {
        return setUseStatusView();
    }

    /** Whether mRxPermissions is made for this screen's permission requests. */
    protected boolean usePermisson() {
        return false;
    }

    /** The container activity hands its back press here; by default it closes the screen. */
    public void onBackPressed() {
        mActivity.finish();
    }

    /** The container activity offers its key presses here first; true means handled. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** Whether the status bar shows dark icons. */
    protected boolean setStatusbarGrey() {
        return true;
    }

    protected int setStatusBarColor() {
        return R.color.tool_bar_bg;
    }

    /** Whether the screen draws under a transparent status bar. */
    protected boolean isImmersion() {
        return setUseNewStatusBar();
    }

    /** The newer status bar: transparent, the screen drawn under it (see isImmersion). */
    protected boolean setUseNewStatusBar() {
        return false;
    }

    /** Whether the center loading view covers the body until closeLoadingView. */
    protected boolean setUseCenterLoading() {
        return false;
    }

    public int getColor(int colorRes) {
        // Uses the activity once onAttach has set it, else requireContext, which throws when the
        // fragment is not attached.
        return ContextCompat.getColor(mActivity != null ? mActivity : requireContext(), colorRes);
    }

    protected int getStatusBarHeight() {
        // Looks the platform's status_bar_height dimension up by name and gives 0 when the
        // platform has none.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** Colours the status bar (or makes it transparent when isImmersion) with dark or light icons; titleBar, if given, is padded below it. */
    protected void initStatusBar(boolean darkText, View titleBar) {
        Window window = mActivity.getWindow();
        // Colour 0 is fully transparent, so under isImmersion the screen shows through the bar.
        window.setStatusBarColor(isImmersion() ? 0 : getColor(setStatusBarColor()));
        // The light status bar flag exists from API 23; on older versions only the colour is set.
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = window.getDecorView().getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark icons; the flag is set or cleared while
            // the other flags already on the decor view are kept.
            flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (isImmersion()) {
                // Lets the layout extend under the status bar while keeping the insets stable.
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
        if (titleBar != null) {
            // The top padding is replaced by the status bar height, not added to it, so a second
            // call does not pad twice.
            titleBar.setPadding(titleBar.getPaddingLeft(), getStatusBarHeight(), titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    /** Gives a placeholder view of the layout the status bar's height. */
    protected void setDefStatusBar(View statusBar) {
        // The view must already have layout params; requestLayout makes the new height take
        // effect.
        statusBar.getLayoutParams().height = getStatusBarHeight();
        statusBar.requestLayout();
    }

    public void addSubscrebe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * bindToLifecycle for the RxJava 1 repositories: the stream ends when the fragment's view is
     * destroyed.
     */
    public <T> rx.Observable.Transformer<T, T> bindToLifecycleRx1() {
        // Bridges the RxJava 3 fragment lifecycle to RxJava 1: this Observable emits once, on
        // DESTROY_VIEW, and then completes.
        rx.Observable<Object> viewDestroyed = rx.Observable.create(subscriber -> {
            // Each RxJava 1 subscriber opens its own lifecycle subscription and takes only the
            // first DESTROY_VIEW event.
            Disposable disposable = lifecycle()
                    .filter(event -> event == com.trello.rxlifecycle4.android.FragmentEvent.DESTROY_VIEW)
                    .take(1)
                    .subscribe(event -> {
                        subscriber.onNext(event);
                        subscriber.onCompleted();
                    });
            // Unsubscribing on the RxJava 1 side disposes the lifecycle subscription, so it
            // doesn't outlive the stream it guards.
            subscriber.add(rx.subscriptions.Subscriptions.create(disposable::dispose));
        });
        // takeUntil cuts the source off when the view is destroyed: a request still running then
        // is unsubscribed, and its result never reaches the dead view.
        return observable -> observable.takeUntil(viewDestroyed);
    }

    @Override
    public void setPresenter(P presenter) {
        // A plain assignment; TSListFragment overrides this so it can take presenters handed over
        // off the main thread.
        mPresenter = presenter;
    }

    /** Asks a guest to sign in: opens the sign-in screen. */
    public void showLoginPop() {
        startActivity(new android.content.Intent(getActivity(), com.evratix.thinksnsplus.modules.login.LoginActivityNew.class));
    }

    @Override
    public void showMessage(String message) {
        // Plain messages use the DONE prompt style.
        showSnackMessage(message, Prompt.DONE);
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showSnackMessage(message, Prompt.SUCCESS);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showSnackMessage(message, Prompt.ERROR);
    }

    @Override
    public void showSnackWarningMessage(String message) {
        showSnackMessage(message, Prompt.WARNING);
    }

    @Override
    public void showSnackLoadingMessage(String message) {
        // A loading snackbar replaces whatever snackbar is showing, like every other message.
        dismissSnackBar();
        mSnackBar = TSnackbar.make(mSnackRootView, message, -2)
                .setPromptThemBackground(Prompt.SUCCESS)
                .addIconProgressLoading(R.drawable.frame_loading_grey, true, false);
        mSnackBar.show();
    }

    protected void showSnackMessage(String message, Prompt prompt) {
        showSnackMessage(message, prompt, null);
    }

    /** Shows the message for a short time; the listener hears when it is gone. */
    public void showSnackMessage(String message, Prompt prompt, DialogInterface.OnDismissListener onDismissListener) {
        // The old snackbar is dismissed even when there is no body; with no body, the call stops
        // there and shows nothing.
        dismissSnackBar();
        if (mSnackRootView == null) {
            return;
        }
        mSnackBar = TSnackbar.make(mSnackRootView, message, 0)
                .setTextColor(getColor(R.color.important_for_content))
                .setPromptThemBackground(prompt)
                .setCallback(new TSnackbar.Callback() {
                    @Override
                    public void onDismissed(TSnackbar snackbar, int event) {
                        // The listener hears of every dismissal, whatever its cause, and always
                        // gets null for the dialog.
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(null);
                        }
                        // Only DISMISS_EVENT_TIMEOUT reaches snackViewDismissWhenTimeOut; other
                        // dismiss events only reach the listener.
                        if (event == TSnackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                            snackViewDismissWhenTimeOut(prompt);
                        }
                    }
                });
        mSnackBar.show();
    }

    /** Called when a message shown by showSnackMessage goes away on its own (time out). */
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
    }

    @Override
    public void dismissSnackBar() {
        // Cleared to null so a second dismissSnackBar does nothing.
        if (mSnackBar != null) {
            mSnackBar.dismiss();
            mSnackBar = null;
        }
    }

    @Override
    public void showCenterLoading(String message) {
        showCenterLoading(message, false);
    }

    public void showCenterLoading(String message, boolean outsideCancel) {
        // Does nothing unless needCenterLoadingDialog made the dialog.
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(message, outsideCancel);
        }
    }

    public void showCenterLoading(int resId) {
        showCenterLoading(getString(resId));
    }

    public void showCenterLoading(int resId, boolean outsideCancel) {
        showCenterLoading(getString(resId), outsideCancel);
    }

    @Override
    public void hideCenterLoading() {
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.dismiss();
        }
    }

    /** Covers the body with the loading view. */
    protected void showLoadingView() {
        // Puts the spinner back, hides the error text and drops any retry click that
        // showLoadViewLoadError left behind.
        mCenterLoadingView.findViewById(R.id.iv_center_load).setVisibility(View.VISIBLE);
        mCenterLoadingView.findViewById(R.id.tv_center_load_error).setVisibility(View.GONE);
        mCenterLoadingView.setOnClickListener(null);
        mCenterLoadingView.setVisibility(View.VISIBLE);
    }

    public void closeLoadingView() {
        mCenterLoadingView.setVisibility(View.GONE);
    }

    /** Shows or hides the body layout's empty view (id empty_view) where the layout has one. */
    protected void setEmptyViewVisiable(boolean visible) {
        // Does nothing before the view exists or when the body layout has no empty_view.
        View emptyView = mRootView == null ? null : mRootView.findViewById(R.id.empty_view);
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the load error over the body; a click on it loads again (initData). */
    protected void showLoadViewLoadError() {
        showLoadViewLoadErrorDisableClick();
        // A click retries by putting the overlay back to loading and running initData again, so
        // initData must be able to run more than once.
        mCenterLoadingView.setOnClickListener(v -> {
            showLoadingView();
            initData();
        });
    }

    protected void showLoadViewLoadErrorDisableClick() {
        mCenterLoadingView.findViewById(R.id.iv_center_load).setVisibility(View.GONE);
        mCenterLoadingView.findViewById(R.id.tv_center_load_error).setVisibility(View.VISIBLE);
        mCenterLoadingView.setOnClickListener(null);
        mCenterLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // The snackbar, the loading dialog and the ButterKnife bindings end with the view; the
        // subscriptions gathered by addSubscrebe last until onDestroy.
        super.onDestroyView();
        dismissSnackBar();
        hideCenterLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, anything later added to the same CompositeDisposable is disposed at once.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Kept in a field so the item lambdas can dismiss the same popup they belong to.
     */
    private ActionPopupWindow mDeleteTipPopupWindow;

    /**
     * Asks before a delete: the tip, a red delete item that closes the popup and runs onSure, and
     * cancel; outsideTouch lets a touch outside close it.
     */
    protected void showDeleteTipPopupWindow(String tip, ActionPopupWindow.ClickListener onSure, boolean outsideTouch) {
        mDeleteTipPopupWindow = ActionPopupWindow.builder()
                .item1Str(tip)
                .item2Str(getString(R.string.ts_delete))
                .item2Color(ContextCompat.getColor(mActivity, R.color.important_for_note))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(outsideTouch)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .item2ClickListener(() -> {
                    // The popup closes before onSure runs, so onSure may open another popup or
                    // leave the screen.
                    mDeleteTipPopupWindow.dismiss();
                    onSure.onItemClicked();
                })
                .bottomClickListener(() -> mDeleteTipPopupWindow.dismiss())
                .build();
        mDeleteTipPopupWindow.show();
    }
}
