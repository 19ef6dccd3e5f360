/*
 * Builds the shared screen frame that the app's activities extend: a title bar with left, middle
 * and right areas, a ViewFlipper that holds the page body, and a bottom bar with up to three text
 * labels and a row of buttons. Title and bottom buttons report clicks by their index through
 * onTitleButtonClick and onBottomButtonClick, which forward to listeners a page registers.
 * bottomButtons, visibleButtonCount and checkStates are shared by every bottom-button method, and
 * relayoutBottomButtons rearranges that list into one or two rows by orientation. Fragment helpers
 * swap pages in one container, and request() sends numbered downloads whose results come back
 * through the DownloadListener2 callbacks here. onCreate must run first, because it looks up every
 * view field and creates viewFactory and the download manager that the other methods use.
 */
package com.renvenix.diagnose.Activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.cache.ViewRecycler;
import app.download.task.DownloadListener2;
import app.download.task.DownloadTaskManager;
import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import app.diagnose.ui.BaseFragment2;
import diagnose.ui.callback.ActionPair;
import diagnose.ui.callback.ItemClickListener;
import diagnose.ui.callback.ItemSelectListener;
import diagnose.ui.callback.TabListener;
import app.diagnose.manager.DiagnoseDataBusiness;
import app.diagnose.manager.DiagnoseManager;
import app.diag.ui.ResourceViewFactory;
import app.diag.datastream.AppUtils;
import app.diag.datastream.ScreenUtil;
import app.diagnose.util.ScannerUtils;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.listener.PageListener;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.common.utils.multilanguage.MultiLanguageService1;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener only for the back arrow found in onCreate, and DownloadListener2 so
 * that request() can pass this activity as the listener for its own downloads.
 */
public class BaseActivity extends SuperActivity implements OnClickListener, DownloadListener2 {
    public static final int DEFAULT_REQUEST_CODE = 999;
    public DiagnoseDataBusiness diagnoseSession;
    /**
     * Static, so the flag is shared by every instance and outlives any single activity. It is read
     * and written only through setFixing and isFixing.
     */
    public static boolean fixing = false;
    /**
     * Holds the page body. setContentView(View) keeps the child at index 0 and replaces whatever
     * sits at index 1.
     */
    public ViewFlipper containerFlipper;
    public RelativeLayout headLayout;
    public View contentView;
    public Context context;
    public TextView countBadge;
    public RelativeLayout mainLayout;
    public LinearLayout titleRightLayout;
    public LinearLayout bottomLayout;
    public LinearLayout bottomRightLayout;
    public LinearLayout bottomTopLayout;
    public LinearLayout titleLeftLayout;
    public RelativeLayout bottomLayoutContent;
    public View titleLeftView;
    public View titleMiddleView;
    public View titleRightView;
    public View titleRightPlaceholder;

    private TextView bottomLeftTextOne;
    private TextView bottomLeftTextTwo;
    private TextView bottomLeftTextThree;

    private LinearLayout titleRightPopMenu;

    public RelativeLayout headLayoutNew;
    private Toolbar toolbar;
    public TextView titleTextView;
    public ImageView navBackView;
    private ImageView searchView;
    public final String prefixTag = "ykw";
    /**
     * Set in onCreate to whichever head layout is visible at that moment, headLayout or
     * headLayoutNew.
     */
    public View headView;

    public FragmentManager fragmentManager;
    public ResourceViewFactory viewFactory;

    public LayoutInflater inflater;
    public ViewGroup titleLayout;

    /**
     * Records the visibility last requested through setBottomVisibility, even when that request
     * was overridden. setBottomVisibilityIf reads it back.
     */
    private boolean bottomVisible;
    /**
     * Set by the first setTitleWithBody call and cleared nowhere in this class. Every later call
     * through that path, including setContentView(int), returns without doing anything.
     */
    private boolean titleLocked;
    private DownloadTaskManager presenter;
    private boolean initialized = true;

    /**
     * Buttons of the bottom bar in creation order. The index-based getters and setters below use
     * positions in this list, not tags.
     */
    private List<View> bottomButtons = new ArrayList<>();
    /**
     * Reset to the list size whenever the buttons are rebuilt. After that only setButtonVisibility
     * and setButtonVisibilityByText change it, and only when a button's visibility actually flips.
     */
    private int visibleButtonCount = 0;
    private ItemClickListener rightBottomClickListener;
    private ItemSelectListener rightTitleClickListener;
    private ActionPair pointerScrollListener;
    private PageListener pageListener;
    /**
     * Keys are either an Integer index (setButtonChecked) or a String label
     * (setButtonCheckedByText). The two kinds never match each other, so checking by text is
     * invisible to isButtonChecked(index).
     */
    public Map<Object, Boolean> checkStates = new HashMap<>();

    // Keeps the font scale fixed at 1 regardless of the system setting.
    @Override
    public Resources getResources() {
        // updateConfiguration writes into the Resources object this activity keeps using. Once
        // fontScale has been set to 1, the check fails on later calls and no further update runs.
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public Object doInBackground(int requsetCode) throws HttpException {
        return null;
    }

    @Override
    public void onFailure(int requsetCode, int state, Object error) {
        if (state == -400) {
            Context context = this.context;
        }
    }

    @Override
    public void onSuccess(int requsetCode, Object obj) {
    }

    /**
     * Only 0 counts as success; every other state code, negative or positive, is a failure.
     */
    public boolean isSuccessCode(int state) {
        return state == 0;
    }

    public void setRightBottomListener(ItemClickListener rightBottomClickInterface) {
        this.rightBottomClickListener = rightBottomClickInterface;
    }

    public void setRightTitleListener(ItemSelectListener rightTitleClickInterface) {
        this.rightTitleClickListener = rightTitleClickInterface;
    }

    public void setPointerScrollListener(ActionPair pointerScrollEventInterface) {
        this.pointerScrollListener = pointerScrollEventInterface;
    }

    public void clearRightBottomListener() {
        this.rightBottomClickListener = null;
    }

    public void clearRightTitleListener() {
        this.rightTitleClickListener = null;
    }

    /**
     * Clears the listener only when the same instance is passed, so a stale caller cannot remove a
     * newer listener. It also empties checkStates, and isButtonChecked then returns false for
     * every key until a state is set again.
     */
    public void removeRightBottomListener(ItemClickListener rightBottomClickInterface) {
        if (rightBottomClickListener == rightBottomClickInterface) {
            rightBottomClickListener = null;
            checkStates.clear();
        }
    }

    public void removeRightTitleListener(ItemSelectListener rightTitleClickInterface) {
        if (rightTitleClickListener == rightTitleClickInterface) {
            rightTitleClickListener = null;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Routed through setTitleWithBody with 0 for both the left and middle ids. It obeys
        // titleLocked, so a second call leaves the first body in place.
        setTitleAndBodyRes(0, 0, layoutResID);
    }

    public void setBaseContentView(int layoutResID) {
        // Calls the platform method directly, replacing the whole window content, including the
        // title and bottom frame that onCreate set up.
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        // Only the second child is swapped. For example, with children [frame, oldBody], calling
        // with newBody removes oldBody and appends newBody at index 1. With a single child, the
        // view is simply appended.
        if (containerFlipper.getChildCount() > 1) {
            containerFlipper.removeViewAt(1);
        }
        // Weight 1 with MATCH_PARENT lets the body take the space left in the flipper.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        containerFlipper.addView(view, params);
        this.contentView = view;
    }

    @Override
    public void setTitle(int strid) {
        titleTextView.setText(strid);
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
    }

    public void setNavBackIcon(@DrawableRes int rid) {
        navBackView.setImageResource(rid);
    }

    public void setTitleTextColor(@ColorInt int color) {
        titleTextView.setTextColor(color);
    }

    public void setHeadBackgroundColor(@ColorInt int color) {
        headLayoutNew.setBackground(new ColorDrawable(color));
    }

    /**
     * Clears viewGroup entirely, then removes each extra view from titleLayout, not from
     * viewGroup. Null entries are skipped, and the extras are processed from last to first.
     */
    public void removeViews(ViewGroup viewGroup, View... views) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        if (views != null && views.length > 0) {
            for (int i = views.length - 1; i >= 0; i--) {
                if (views[i] != null) {
                    titleLayout.removeView(views[i]);
                }
            }
        }
    }

    /**
     * Does nothing before titleLayout exists. Passing null removes the current middle view and
     * adds nothing in its place.
     */
    public void resetTitleMiddleMenu(View tempView) {
        if (titleLayout == null) {
            return;
        }
        removeViews(null, titleMiddleView, titleRightPlaceholder);
        if (tempView != null) {
            // Text views get the dp_20 dimension as their size in pixels, so the title text
            // follows the dimension resource rather than a scaled sp value.
            if (tempView instanceof TextView) {
                ((TextView) tempView).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimension(R.dimen.dp_20));
            }

            RelativeLayout.LayoutParams titleLayoutParam = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // The new view is centred in titleLayout and remembered as titleMiddleView, so the
            // next reset can remove it.
            titleLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleLayout.addView(tempView, titleLayoutParam);
            titleMiddleView = tempView;
        }
    }

    /**
     * Empties the right area and puts the single given view there. Setting titleRightView to a
     * non-null view makes applyTitleRightParams leave the right children's sizes alone.
     */
    public void resetTitleRightMenu(View tempView) {
        if (titleLayout == null) {
            return;
        }
        removeViews(titleRightLayout, titleRightPlaceholder);

        if (titleRightLayout != null) {
            titleRightLayout.addView(tempView);
            titleRightLayout.setVisibility(View.VISIBLE);
            titleRightView = tempView;
        }
    }

    /**
     * Only direct children of titleLayout carrying the fixed tag string compared here change
     * visibility. If no child has that tag, nothing changes.
     */
    public void setLeftButtonVisible(boolean isVisible) {
        if (titleLayout.getChildCount() > 0) {
            for (int i = 0; i < titleLayout.getChildCount(); i++) {
                if ("matco_left_button".equals(titleLayout.getChildAt(i).getTag())) {
                    titleLayout.getChildAt(i).setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }

            }
        }
    }

    /**
     * Each button's tag is its position in resids, and a click reports that position through
     * onTitleButtonClick. An empty list, or a first id of 0, leaves the left area empty after the
     * removal.
     */
    private void setLeftButtons(int... resids) {
        removeViews(titleLeftLayout, titleRightPlaceholder);
        int num = resids == null ? 0 : resids.length;
        if (num == 0) {
            return;
        }
        if (titleLeftLayout != null && resids[0] != 0) {
            if (num > 0) {
                titleLeftLayout.setVisibility(View.VISIBLE);
            } else {
                titleLeftLayout.setVisibility(View.GONE);
            }

            for (int i = 0; i < num; i++) {
                View btn = viewFactory.createViewForId(resids[i]);
                btn.setTag(i);
                btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTitleButtonClick((int) v.getTag(), v);
                    }
                });
                RelativeLayout.LayoutParams leftLayoutParam = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                leftLayoutParam.setMargins((int) getResources().getDimension(R.dimen.home_page_item_padding), 0, 0, 0);
                leftLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);

                // The container's own layout params are set again on each pass, with a left margin
                // and vertical centring. applyTitleLeftParams then gives every child the same
                // fixed width and height.
                titleLeftLayout.setLayoutParams(leftLayoutParam);
                titleLeftLayout.addView(btn);
            }
        }

        applyTitleLeftParams();
    }

    // Reads the private "mResource" field of the image view by reflection.
    private int getResourceId(ImageView cheatIcon) {
        Class<?> cls = cheatIcon.getClass();
        Field[] fields = cls.getDeclaredFields();
        int resourceId = 0;
        for (Field field : fields) {
            String fieldName = field.getName();
            if (fieldName.equals("mResource")) {
                field.setAccessible(true);
                try {
                    resourceId = field.getInt(cheatIcon);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return resourceId;
    }

    private void applyTitleLeftParams() {
        // Portrait and landscape use the same title_button_width by title_button_height size for
        // every child of the left area.
        int orientation = getResources().getConfiguration().orientation;

        LinearLayout.LayoutParams titleChildBtnLayoutParams = null;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleChildBtnLayoutParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.title_button_width),
                    (int) getResources().getDimension(R.dimen.title_button_height));
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleChildBtnLayoutParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.title_button_width),
                    (int) getResources().getDimension(R.dimen.title_button_height));
        }
        if (titleLeftLayout != null) {
            for (int i = 0; i < titleLeftLayout.getChildCount(); i++) {
                titleLeftLayout.getChildAt(i).setLayoutParams(titleChildBtnLayoutParams);
            }
        }
    }

    /**
     * Children are resized to title_button_width with wrap-content height only while
     * titleRightView is null. A custom view set by resetTitleRightMenu keeps its own layout.
     */
    private void applyTitleRightParams() {
        int orientation = getResources().getConfiguration().orientation;

        LinearLayout.LayoutParams titleChildBtnLayoutParams = null;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (titleRightView == null) {
                titleChildBtnLayoutParams = new LinearLayout.LayoutParams(
                        (int) getResources().getDimension(R.dimen.title_button_width),
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleChildBtnLayoutParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.title_button_width),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (titleRightView == null) {
            for (int i = 0; i < titleRightLayout.getChildCount(); i++) {
                titleRightLayout.getChildAt(i).setLayoutParams(titleChildBtnLayoutParams);
            }
        }
    }

    public void setTitleRightButtons(int... resids) {
        // A request for exactly the home drawable alone returns before anything is removed, so the
        // right area keeps whatever it showed before.
        if (resids != null && resids.length == 1 && resids[0] == R.drawable.select_right_top_btn_home)
            return;
        setTitleRightButtons2(resids);
    }

    /**
     * Clears the right area first, so a null or empty list, or a first id of 0, leaves it empty.
     * Each button gets its position as its tag for onTitleButtonClick.
     */
    private void setTitleRightButtons2(int... resids) {
        removeViews(titleRightLayout, titleRightPlaceholder);
        titleRightView = null;

        int num = resids == null ? 0 : resids.length;
        if (num == 0) {
            return;
        }

        if (titleRightLayout != null) {
            if (resids[0] == 0) {
                return;
            }
            titleRightLayout.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < num; i++) {
                View btn = viewFactory.createViewForId(resids[i]);
                btn.setTag(i);
                btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTitleButtonClick((int) v.getTag(), v);
                    }
                });
                RelativeLayout.LayoutParams titleRightLayoutParam = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                titleRightLayout.addView(btn, titleRightLayoutParam);
            }
        }

    }

    /**
     * Each image is loaded asynchronously by Universal Image Loader into the first child of an
     * empty view from viewFactory. That view is cast to RelativeLayout, so the factory's empty
     * view must have that shape. No images hides the right area.
     */
    public void setTitleRightImages(String... imagesToLoads) {
        if (titleLayout == null) {
            return;
        }
        removeViews(titleRightLayout, titleRightPlaceholder);
        titleRightView = null;

        int num = imagesToLoads == null ? 0 : imagesToLoads.length;
        if (titleRightLayout != null) {
            titleRightLayout.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < num; i++) {
                View btn = viewFactory.createEmptyView();
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imagesToLoads[i], (ImageView) ((RelativeLayout) btn).getChildAt(0));
                btn.setTag(i);
                btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTitleButtonClick((int) v.getTag(), v);
                    }
                });
                RelativeLayout.LayoutParams titleRightLayoutParam = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                titleRightLayout.addView(btn, titleRightLayoutParam);
            }
        }
        applyTitleRightParams();
    }

    public void setStatusBarLight(boolean isLight, View head) {
        setStatusBar(isLight, 0, head);
    }

    /**
     * backcolor is a color resource id, not a color value; 0 means white. isLight is passed on to
     * choose the status bar font colour.
     */
    public void setStatusBar(boolean isLight, int backcolor, View head) {
        if (backcolor != 0) {
            StatusBarUtils.setColor(this, getResources().getColor(backcolor));
        } else {
            StatusBarUtils.setColor(this, Color.WHITE);
        }

        StatusBarUtils.fontColor(getWindow(), isLight);
    }


    /**
     * Compares exact classes, so subclasses of TextView or ImageView, such as Button, take the
     * wrapping branch. A plain TextView gets dp_12 side padding, and a plain ImageView also gets
     * dp_14 top and bottom. Anything else is placed centred inside a new LinearLayout with dp_12
     * side padding, and that wrapper is returned instead.
     */
    public View wrapViewForTitle(View view) {
        Class<?> cls = view.getClass();
        int pad1 = (int) getResources().getDimension(R.dimen.dp_12);
        int pad2 = (int) getResources().getDimension(R.dimen.dp_14);
        if (cls.equals(TextView.class)) {
            view.setPadding(pad1, 0, pad1, 0);
        } else if (cls.equals(ImageView.class)) {
            view.setPadding(pad1, pad2, pad1, pad2);
        } else {
            LinearLayout layout = new LinearLayout(this);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(pad1, 0, pad1, 0);
            layout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return layout;
        }
        return view;
    }


    /**
     * An Integer is treated as a resource id for createView. Any other value is cast to String for
     * a text view, so passing another type throws ClassCastException. The old left view is hidden
     * and removed before the new one replaces all of titleLeftLayout's children.
     */
    public void setLeftTitle(Object strid) {
        if (titleLayout == null) {
            return;
        }
        setLeftTitleVisibility(View.GONE);
        removeViews(null, titleLeftView, titleRightPlaceholder);
        View titleLeft = null;
        if (strid instanceof Integer) {
            titleLeft = viewFactory.createView((Integer) strid, (int) getResources().getDimension(R.dimen.title_left_textsize));
        } else {
            titleLeft = viewFactory.createTextView((String) strid, R.color.white, (int) getResources().getDimension(R.dimen.title_left_textsize));
        }
        if (titleLeft != null && titleLayout != null) {
            titleLeft = wrapViewForTitle(titleLeft);
            RelativeLayout.LayoutParams titleLayoutParam = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            titleLeftLayout.removeAllViews();
            titleLeftLayout.addView(titleLeft, titleLayoutParam);
            titleLeftView = titleLeft;
        }
    }

    /**
     * leftresid is boxed to Integer, so setLeftTitle always takes the resource-id branch here.
     */
    public void setTitleViews(int leftresid, View middletempview, int... rightresids) {
        removeViews(titleRightLayout, titleLeftView, titleMiddleView, titleRightPlaceholder);
        setLeftTitle(leftresid);
        resetTitleMiddleMenu(middletempview);
        setTitleRightButtons(rightresids);
    }


    public void setLeftTitleVisibility(int visibility) {
        if (titleLeftView != null) {
            titleLeftView.setVisibility(visibility);
        }
    }

    /**
     * With no indexes, the whole right area is shown or hidden. Otherwise only the listed children
     * change, and out-of-range indexes are skipped. For example, with three children, indexes {0,
     * 5} change child 0 only.
     */
    public void setTitleRightVisible(boolean visible, int... indexs) {
        if (indexs == null || indexs.length == 0) {
            titleRightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        int childNum = titleRightLayout.getChildCount();
        if (childNum > 0) {
            for (int index : indexs) {
                if (index >= 0 && index < childNum) {
                    titleRightLayout.getChildAt(index).setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }

    }

    /**
     * Throws ExceptionInInitializerError when the right area was never looked up, for example with
     * layout mode 3. It returns null for any out-of-range index, including the -1 that
     * indexOfTitleMenu gives for a missing label.
     */
    public View getTitleRightChild(int start) {
        if (titleRightLayout == null) {
            throw new ExceptionInInitializerError("please init view");
        }
        int childNum = titleRightLayout.getChildCount();
        if (start >= 0 && start < childNum) {
            return titleRightLayout.getChildAt(start);
        }
        return null;
    }

    public void setRightChildBackground(int index, int resId) {
        // ViewGroup.getChildAt returns null for an out-of-range index, so a bad index, including
        // -1, leaves everything unchanged.
        View view = titleRightLayout.getChildAt(index);
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * Does nothing unless flag is true. The layout is inflated without a parent, then handed to
     * setTitleWithBody as the body.
     */
    public void setTitleInflateIfFlag(String strid, int middlestrid, int layout, boolean flag, int... rightstrids) {
        if (flag) {
            setTitleWithBody(strid, viewFactory.createView(middlestrid), inflater.inflate(layout, null), rightstrids);
        }
    }

    /**
     * This and the variants below differ only in how the middle view and the body are produced.
     * All of them end in setTitleWithBody, so only the first call in an activity's life takes
     * effect.
     */
    public void setTitleInflateBody(String strid, int middlestrid, int layout, int... rightstrids) {
        setTitleWithBody(strid, viewFactory.createView(middlestrid), inflater.inflate(layout, null), rightstrids);

    }

    public void setTitleAndInflateText(Integer strid, String middlestrid, int layout, int... rightstrids) {
        setTitleWithBody(strid, viewFactory.createTextView(middlestrid, R.color.white), inflater.inflate(layout, null), rightstrids);
    }

    public void setTitleAndInflate(Integer strid, View strview, int layout, int... rightstrids) {
        setTitleWithBody(strid, strview, inflater.inflate(layout, null), rightstrids);
    }

    public void setTitleAndBodyView(Integer strid, int middlestrid, View layout, int... rightstrids) {
        setTitleWithBody(strid, viewFactory.createView(middlestrid), layout, rightstrids);
    }

    public void setTitleAndBodyRes(Integer strid, int middlestrid, int layout, int... rightstrids) {
        setTitleWithBody(strid, viewFactory.createView(middlestrid), inflater.inflate(layout, null), rightstrids);
    }

    public void setTitleWithBody(Object leftstrid, View middleview, View bodyview, int... rightreviceids) {
        // The first call sets the lock, and later calls return here without touching the title or
        // the body.
        if (this.titleLocked) {
            return;
        }
        this.titleLocked = !this.titleLocked;
        // Left title, middle view, right buttons, and then the body are applied in that order.
        setLeftTitle(leftstrid);
        resetTitleMiddleMenu(middleview);
        setTitleRightButtons(rightreviceids);
        setContentView(bodyview);
    }

    // In portrait, more than five buttons are split over a top row and the bottom row.
    private void relayoutBottomButtons() {
        int orientation = getResources().getConfiguration().orientation;
        LinearLayout.LayoutParams bottomButtonslp = null;
        RelativeLayout.LayoutParams bottomRightLayout_LayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomRightLayout_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomRightLayout_LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        LinearLayout.LayoutParams bottomTopLayout_LayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomTopLayout_LayoutParams.setMargins(0, 0, 0, 0);
        bottomTopLayout_LayoutParams.gravity = Gravity.RIGHT;

        // In portrait with more than five buttons, both rows are emptied and refilled from
        // bottomButtons, visible buttons first. With five or fewer, the buttons stay in the right
        // row and only the top row is hidden.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (bottomRightLayout != null) {
                if (bottomButtons.size() > 5) {
                    List<View> visibleBottomButtons = new ArrayList<View>();
                    List<View> InvisibleBottomButtons = new ArrayList<View>();
                    RelativeLayout.LayoutParams bottomLayout_LayoutParams = new RelativeLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    bottomLayout_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    bottomLayout.setLayoutParams(bottomLayout_LayoutParams);

                    bottomRightLayout.removeAllViews();
                    bottomTopLayout.removeAllViews();

                    bottomTopLayout.setVisibility(View.VISIBLE);
                    bottomTopLayout.setLayoutParams(bottomTopLayout_LayoutParams);

                    for (int i = 0; i < bottomButtons.size(); i++) {
                        if (bottomButtons.get(i).getVisibility() == View.VISIBLE) {
                            visibleBottomButtons.add(bottomButtons.get(i));
                        } else {
                            InvisibleBottomButtons.add(bottomButtons.get(i));
                        }
                    }
                    // With seven visible buttons, the first five go to the top row and the other
                    // two, followed by every hidden button, go to the right row.
                    if (visibleBottomButtons.size() > 5) {
                        for (int i = 0; i < 5; i++) {
                            bottomTopLayout.addView(visibleBottomButtons.get(i));
                        }
                        for (int i = 0; i < visibleBottomButtons.size() - 5; i++) {
                            bottomRightLayout.addView(visibleBottomButtons.get(i + 5));
                        }
                        for (int i = 0; i < InvisibleBottomButtons.size(); i++) {
                            bottomRightLayout.addView(InvisibleBottomButtons.get(i));
                        }
                    } else {
                        // Here at most five buttons are visible, so the top row is hidden. Visible
                        // buttons fill the right row, hidden ones are appended until that row
                        // holds five, and any remaining hidden ones go to the hidden top row. For
                        // example, with seven buttons of which four are visible: four visible plus
                        // one hidden go right, and the other two hidden go to the top row.
                        bottomTopLayout.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams bottomLayout_LayoutParams1 = new RelativeLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        bottomLayout_LayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        bottomLayout.setLayoutParams(bottomLayout_LayoutParams1);

                        for (int i = 0; i < visibleBottomButtons.size(); i++) {
                            bottomRightLayout.addView(visibleBottomButtons.get(i));
                        }
                        for (int i = 0; i < 5 - visibleBottomButtons.size(); i++) {
                            bottomRightLayout.addView(InvisibleBottomButtons.get(i));
                        }
                        for (int i = 0; i < InvisibleBottomButtons.size() - (5 - visibleBottomButtons.size()); i++) {
                            bottomTopLayout.addView(InvisibleBottomButtons.get(5 - visibleBottomButtons.size() + i));
                        }
                    }
                } else {
                    List<View> visibleBottomButtons = new ArrayList<View>();
                    for (int i = 0; i < bottomButtons.size(); i++) {
                        if (bottomButtons.get(i).getVisibility() == View.VISIBLE) {
                            visibleBottomButtons.add(bottomButtons.get(i));
                        }
                    }

                    bottomTopLayout.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams bottomLayout_LayoutParams = new RelativeLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    bottomLayout_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    bottomLayout.setLayoutParams(bottomLayout_LayoutParams);
                }
                bottomRightLayout.setGravity(Gravity.CENTER_VERTICAL);
                bottomRightLayout_LayoutParams.setMargins(0, 0, 0, 0);
                bottomRightLayout.setLayoutParams(bottomRightLayout_LayoutParams);

                int parentWidth = ScreenUtil.getScreenSize(this)[0];
                // The column count is 4 when both rows hold fewer than five children, and 5
                // otherwise.
                int shenduWidth = bottomRightLayout.getChildCount() < 5 && bottomTopLayout.getChildCount() < 5 ? 4 : 5;
                int bottomButtonsWidth = (parentWidth - (int) getResources().getDimension(R.dimen.bottom_button_margin) * (shenduWidth + 1) * 2) / shenduWidth;
                // Each portrait button gets weight 1 with MATCH_PARENT, so the buttons in a row
                // share its width equally.
                bottomButtonslp = new
                        LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                bottomButtonslp.weight = 1.0f;
                bottomButtonslp.setMargins(0, 0, 0, 0);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape puts every button back into the single right row in list order, hidden
            // ones included, and the top row is always hidden.
            if (bottomRightLayout != null && bottomButtons.size() > 5) {
                bottomRightLayout.removeAllViews();
                bottomTopLayout.removeAllViews();
                for (View v : bottomButtons) {
                    bottomRightLayout.addView(v);
                }
            }
            if (bottomTopLayout != null) {
                bottomTopLayout.setVisibility(View.GONE);
            }
            if (bottomLayout != null) {
                RelativeLayout.LayoutParams bottomLayout_LayoutParams = new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                bottomLayout_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLayout.setLayoutParams(bottomLayout_LayoutParams);
                bottomRightLayout_LayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.home_page_item_padding_value), 0);

            }
            if (bottomRightLayout != null) {
                bottomRightLayout.setLayoutParams(bottomRightLayout_LayoutParams);
                bottomRightLayout.setGravity(Gravity.CENTER_VERTICAL);
            }
            // More than four buttons get a fixed width worth one eighth of the screen after
            // margins. For example, with a 1920 px screen and a 10 px margin: (1920 - 10 * 9 * 2)
            // / 8 = 217 px each. Fewer buttons wrap their content.
            if (bottomButtons.size() > 4) {
                int parentWidth = ScreenUtil.getScreenSize(this)[0];
                int shenduWidth = 8;
                int bottomButtonsWidth = (parentWidth - (int) getResources().getDimension(R.dimen.bottom_button_margin) * (shenduWidth + 1) * 2) / shenduWidth;
                bottomButtonslp = new LinearLayout.LayoutParams(
                        bottomButtonsWidth, (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));

            } else {
                bottomButtonslp = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));
            }
            bottomButtonslp.setMargins(0, 0, (int) getResources().getDimension(R.dimen.home_page_item_margin_value), 0);
        }
        // One params object is shared by all buttons, so every button in the bar gets the same
        // size and margins.
        if (bottomRightLayout != null) {
            for (int i = 0; i < bottomButtons.size(); i++) {
                bottomButtons.get(i).setLayoutParams(bottomButtonslp);
            }
        }
    }

    /**
     * The bar is hidden first. setBottomResButtons shows it again only when there is at least one
     * button and no diagnosis is running.
     */
    public void setBottomLayout(String[] cncbuttons, int... rescbuttons) {
        setBottomVisible(false);
        setLeftTextsAndButtons(cncbuttons);
        setBottomResButtons(rescbuttons);
    }

    public void setBottomVisible(boolean visible) {
        // A request to show the bar is turned into GONE while isDiagnosing() is true.
        if (visible && !isDiagnosing()) {
            setBottomVisibility(View.VISIBLE);
        } else {
            setBottomVisibility(View.GONE);
        }
    }

    public void hideBottomLayout() {
        if (bottomLayout != null) {
            setBottomVisibility(View.GONE);
        }
    }

    /**
     * In a DiagnoseActivity with the diagnose-bottom-hidden setting on, a VISIBLE request still
     * hides the bar. bottomVisible records the requested value, not the one applied.
     */
    private void setBottomVisibility(int visibility) {

        if (AppUtils.isDiagnoseBottomHidden() && (this instanceof DiagnoseActivity) && visibility == View.VISIBLE) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(visibility);
        }
        bottomVisible = visibility == View.VISIBLE;
    }

    public static void setFixing(boolean _fixing) {
        BaseActivity.fixing = _fixing;
    }

    public static boolean isFixing() {
        return BaseActivity.fixing;
    }

    /**
     * Only DiagnoseActivity instances can report true. That requires running info to exist, plus
     * either the busy flag or a diagnose status of 0.
     */
    public boolean isDiagnosing() {
        return (this instanceof DiagnoseActivity)
                && (DiagnoseManager.getInstance().getRunningInfo() != null)
                && (AppUtils.isDiagnoseBusy()
                || DiagnoseManager.getInstance().getRunningInfo().getDiagnoseStatue() == 0);
    }

    private void hideBottomIfDiagnosing() {
        if (isDiagnosing()) {
            setBottomVisibility(View.GONE);
        }
    }

    public void hideBottomTexts() {
        bottomLeftTextOne.setVisibility(View.GONE);
        bottomLeftTextTwo.setVisibility(View.GONE);
        bottomLeftTextThree.setVisibility(View.GONE);
    }

    public void setLeftTextsOnly(String[] cncbuttons) {
        setBottomTexts(cncbuttons);
    }

    /**
     * The three labels are hidden first, so a null array leaves all of them hidden.
     */
    public void setLeftTextsAndButtons(String[] cncbuttons) {
        hideBottomTexts();

        if (cncbuttons == null) {
            return;
        }
        setBottomTexts(cncbuttons);
    }

    /**
     * Joins the non-empty entries, each followed by two spaces. For example, {"A", "", "B"}
     * becomes "A  B  ", which is then shown through setLeftTitle. Nothing is shown when every
     * entry is empty.
     */
    private void showLeftTexts(String[] cncbuttons) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < cncbuttons.length; i++) {
            if (!"".equals(cncbuttons[i]) && cncbuttons[i] != null) {
                stringBuilder.append(cncbuttons[i]);
                stringBuilder.append("  ");
            }
        }

        if (!StringUtils2.isEmpty(stringBuilder.toString()))
            setLeftTitle(stringBuilder.toString());
    }

    public void setBottomTexts(String[] cncbuttons) {
        TextView textView = null;
        // Entries 0 to 2 map to the three labels in order. From index 3 on, textView stays on the
        // third label, so later entries overwrite it. Null or empty entries hide their label, and
        // other entries are trimmed and shown.
        for (int i = 0; i < cncbuttons.length; i++) {
            String temp = cncbuttons[i];
            if (i == 0) {
                textView = bottomLeftTextOne;
            } else if (i == 1) {
                textView = bottomLeftTextTwo;
            } else if (i == 2) {
                textView = bottomLeftTextThree;
            }

            if (textView != null) {
                if (temp == null || ScannerUtils.isEmptyOrNull(temp)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(temp.trim());
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Any non-empty array sends a statistics click event. It carries the current text of
        // labels two and three, which keep their last text even while hidden, and the running
        // software version, or an empty version when there is no session or running info.
        if (cncbuttons.length > 0) {
            String versionStr = "";
            if (diagnoseSession != null && diagnoseSession.getRunningInfo() != null) {
                versionStr = diagnoseSession.getRunningInfo().getSoftVersion();
            }
            MessageBean messageBean = new MessageBean();
            messageBean.setName(bottomLeftTextTwo.getText().toString());
            messageBean.setVin(bottomLeftTextThree.getText().toString());
            messageBean.setStatus("version = " + versionStr);
            messageBean.setErrorMsg("");
            StatisticsUtils.click("key_home_diagnostic_path", messageBean);
        }
    }

    /**
     * The bottom views are looked up again on every call, and the previous buttons are discarded.
     * For example, with index 2 and a five-item list, three buttons are created with tags 2, 3 and
     * 4.
     */
    public void setBottomBeanButtons(int index, ArrayList<BasicButtonBean> buttonList) {
        bottomButtons.clear();
        int num = buttonList == null ? 0 : buttonList.size();
        bottomRightLayout = (LinearLayout) findViewById(R.id.bottom_right_layout);
        bottomLayoutContent = (RelativeLayout) findViewById(R.id.bottom_layout_content);
        bottomTopLayout = (LinearLayout) findViewById(R.id.bottom_top_layout);
        bottomTopLayout.setVisibility(View.GONE);

        removeViews(bottomRightLayout);
        if (bottomRightLayout != null) {
            // The bar is shown only when the list has items and no diagnosis is running. Otherwise
            // its current visibility is left unchanged.
            if ((num > 0) && !isDiagnosing()) {
                setBottomVisibility(View.VISIBLE);
            }
            bottomRightLayout.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            bottomLayoutContent.setVisibility(num > 0 ? View.VISIBLE : View.GONE);

            // Buttons before the start index are skipped, but a button keeps its list index as its
            // tag: the click hands that index on (TpmsFunctionFragment sends it to the engine as the
            // button's number). Tags then no longer match positions in bottomButtons when index is
            // greater than 0, so getButton(tag) can return the wrong button.
            for (; index < num; index++) {
                View btn = viewFactory.createTextButton(buttonList.get(index).getTitle());
                btn.setTag(index);
                btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBottomButtonClick((int) v.getTag(), v);
                    }
                });
                LinearLayout.LayoutParams bottomButtonlp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                if (index != num - 1) {
                    btn.setLayoutParams(bottomButtonlp);
                    bottomButtonlp.setMargins(0, 0, ScreenUtil.dpToPx(0), 0);
                }
                bottomButtons.add(btn);
                bottomRightLayout.addView(btn, bottomButtonlp);
            }
            // Every newly created button starts visible, so the count equals the number of buttons
            // created.
            visibleButtonCount = bottomButtons.size();
        }

        relayoutBottomButtons();
    }

    /**
     * Same flow as setBottomBeanButtons, but the buttons come from resource ids and each tag
     * equals the button's position, so tags and list positions agree.
     */
    public void setBottomResButtons(int... resids) {
        bottomButtons.clear();
        int num = resids == null ? 0 : resids.length;
        bottomRightLayout = (LinearLayout) findViewById(R.id.bottom_right_layout);
        bottomLayoutContent = (RelativeLayout) findViewById(R.id.bottom_layout_content);
        bottomTopLayout = (LinearLayout) findViewById(R.id.bottom_top_layout);
        bottomTopLayout.setVisibility(View.GONE);

        removeViews(bottomRightLayout);
        if (bottomRightLayout != null) {
            if ((num > 0) && !isDiagnosing()) {
                setBottomVisibility(View.VISIBLE);
            }
            bottomRightLayout.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            bottomLayoutContent.setVisibility(num > 0 ? View.VISIBLE : View.GONE);

            for (int i = 0; i < num; i++) {
                View btn = viewFactory.createResButton(resids[i]);
                btn.setTag(i);
                btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBottomButtonClick((int) v.getTag(), v);
                    }
                });
                LinearLayout.LayoutParams bottomButtonlp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                if (i != num - 1) {
                    btn.setLayoutParams(bottomButtonlp);
                    bottomButtonlp.setMargins(0, 0, ScreenUtil.dpToPx(0), 0);
                }
                bottomButtons.add(btn);
                bottomRightLayout.addView(btn, bottomButtonlp);
            }
            visibleButtonCount = bottomButtons.size();
        }

        relayoutBottomButtons();

    }

    public void setTitleBar(int leftresid, int middletempview, int... rightresids) {
        setTitleViews(leftresid, viewFactory.createView(middletempview), rightresids);
    }


    /**
     * Only the upper bound is checked; a negative index throws from List.get.
     */
    public View getButton(int index) {
        if (bottomButtons.size() <= index) {
            return null;
        }
        return bottomButtons.get(index);
    }

    /**
     * Each bottom button is cast to a RelativeLayout whose first child is a TextView, so buttons
     * of another shape throw ClassCastException. The first button whose label equals key is
     * returned.
     */
    public View getButtonByText(String key) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView child = (TextView) relativeLayout.getChildAt(0);

            if (key.equals(child.getText().toString())) {
                return bottomButtons.get(i);
            }
        }
        return null;
    }

    /**
     * Returns an empty string for an index past the end, and otherwise the text of the button's
     * first child.
     */
    public String getButtonText(int index) {
        if (bottomButtons.size() <= index) {
            return "";
        }
        RelativeLayout button = (RelativeLayout) bottomButtons.get(index);
        if (button != null) {
            TextView textView = (TextView) button.getChildAt(0);
            return textView.getText().toString();
        }
        return "";
    }


    public void setButtonText(int index, int stringid) {
        if (bottomButtons.size() <= index) {
            return;
        }
        RelativeLayout button = (RelativeLayout) bottomButtons.get(index);
        if (button != null) {
            TextView textView = (TextView) button.getChildAt(0);
            textView.setText(stringid);
        }
    }

    public void setButtonTextByString(int index, String string) {
        if (bottomButtons.size() <= index) {
            return;
        }
        RelativeLayout button = (RelativeLayout) bottomButtons.get(index);
        if (button != null) {
            TextView textView = (TextView) button.getChildAt(0);
            textView.setText(string);
        }
    }

    /**
     * Every button whose label equals oldText is renamed, not only the first.
     */
    public void replaceButtonText(String oldText, String newText) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView child = (TextView) relativeLayout.getChildAt(0);

            if (oldText.equals(child.getText().toString())) {
                child.setText(newText);
            }
        }
    }

    /**
     * Stores the state in checkStates under the Integer index, and isButtonChecked reads it back
     * from there. An index past the end records nothing.
     */
    public void setButtonChecked(int index, boolean checked) {
        if (bottomButtons.size() <= index) {
            return;
        }
        View button = bottomButtons.get(index);
        if (button != null) {
            if (checked) {
                button.setBackgroundResource(R.drawable.bg_radio_button);
            } else {
                button.setBackgroundResource(R.drawable.bg_radio_button);
                if (!button.isEnabled()) {
                    button.setEnabled(false);
                }
            }
            checkStates.put(index, checked);
        }
    }

    /**
     * An index never set, or an empty map, yields false, and only an Integer key set by
     * setButtonChecked can match.
     */
    public boolean isButtonChecked(int index) {
        if (!(checkStates.size() != 0 && checkStates.containsKey(index))) {
            return false;
        }
        boolean result = checkStates.get(index);
        return result;
    }

    public boolean isButtonCheckedByText(String text) {
        if (!(checkStates.size() != 0 && checkStates.containsKey(text))) {
            return false;
        }
        boolean result = checkStates.get(text);
        return result;
    }

    /**
     * Every button with a matching label is updated, but the state is stored once under the String
     * key for isButtonCheckedByText.
     */
    public void setButtonCheckedByText(String key, boolean checked) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView child = (TextView) relativeLayout.getChildAt(0);

            if (key.equals(child.getText().toString())) {
                View button = bottomButtons.get(i);
                if (button != null) {
                    if (checked) {
                        button.setBackgroundResource(R.drawable.selector_common_btn_bg_tcar);
                    } else {
                        button.setBackgroundResource(R.drawable.selector_common_btn_bg_tcar);
                        if (!button.isEnabled()) {
                            button.setEnabled(false);
                        }
                    }
                    checkStates.put(key, checked);
                }
            }
        }
    }

    /**
     * Restores the default forwarding. The click passes the button's tag, not its list position,
     * to onBottomButtonClick.
     */
    public void setButtonClickListener(int index) {
        if (bottomButtons.size() <= index) {
            return;
        }
        View button = bottomButtons.get(index);
        if (button != null) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBottomButtonClick((int) v.getTag(), v);
                }
            });
        }
    }

    /**
     * Removes the click listener, so clicks on that button no longer reach the registered
     * listener.
     */
    public void clearButtonClick(int index) {
        if (bottomButtons.size() <= index) {
            return;
        }
        View button = bottomButtons.get(index);
        if (button != null) {
            button.setOnClickListener(null);
        }
    }

    public void setButtonBackground(int index, int resid) {
        if (bottomButtons.size() <= index) {
            return;
        }
        View button = bottomButtons.get(index);
        if (button != null) {
            button.setBackgroundResource(resid);
        }
    }

    public void setBottomButtonBackground(String text, int resid) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView child = (TextView) relativeLayout.getChildAt(0);

            if (text.equals(child.getText().toString())) {
                View button = bottomButtons.get(i);
                button.setBackgroundResource(resid);
            }
        }
    }

    /**
     * The label stays white in both states, and only the background switches between the normal
     * and gray drawables.
     */
    public void setButtonEnabled(int index, boolean enabled) {
        if (bottomButtons.size() <= index) {
            return;
        }
        View button = bottomButtons.get(index);
        if (button != null) {
            button.setEnabled(enabled);

            TextView textView = (TextView) ((RelativeLayout) button).getChildAt(0);
            if (enabled) {
                textView.setTextColor(context.getResources().getColor(R.color.white));
                button.setBackground(context.getResources().getDrawable(R.drawable.bg_radio_button));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.white));
                button.setBackground(context.getResources().getDrawable(R.drawable.bg_radio_botton_gray));
            }
        }
    }

    /**
     * Works only after showRightPopMenu has kept the pop menu layout. Its children are cast to
     * Button, and the text turns black when enabled and gray when disabled.
     */
    public void setPopMenuEnabled(int index, boolean enabled) {
        View button = null;
        if (titleRightPopMenu != null) {
            button = titleRightPopMenu.getChildAt(index);
            if (button != null) {
                if (enabled) {
                    Button temp = (Button) button;
                    temp.setEnabled(true);
                    temp.setTextColor(getResources().getColor(R.color.black));
                } else {
                    Button temp = (Button) button;
                    temp.setEnabled(false);
                    temp.setTextColor(getResources().getColor(R.color.dark_gray_matco));
                }
            }
        }
        if (button != null) {
            button.setEnabled(enabled);
        }

    }


    /**
     * Unlike setButtonEnabled, this changes only the label colour, white when enabled and black
     * when disabled, and leaves the background alone.
     */
    public void setButtonEnabledByText(String key, boolean enabled) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView child = (TextView) relativeLayout.getChildAt(0);

            if (key.equals(child.getText().toString())) {
                View button = bottomButtons.get(i);
                if (button != null) {
                    button.setEnabled(enabled);
                    if (enabled) {
                        child.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        child.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
            }
        }
    }

    public void setButtonsEnabled(boolean enabled) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView child = (TextView) relativeLayout.getChildAt(0);
            View button = bottomButtons.get(i);
            if (button != null) {
                button.setEnabled(enabled);
                if (enabled) {
                    child.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    child.setTextColor(context.getResources().getColor(R.color.dark_gray_matco));
                }
            }
        }
    }

    /**
     * The count changes only when the visibility actually flips. Showing a button always relayouts
     * the bar, while hiding one relayouts only when the count drops to exactly 5. For example,
     * going from 6 visible to 5 regroups the buttons into one portrait row.
     */
    public void setButtonVisibility(int index, boolean visibility) {
        if (bottomButtons.size() <= index) {
            return;
        }
        View button = bottomButtons.get(index);
        if (button != null) {
            if (visibility) {
                if (button.getVisibility() != View.VISIBLE) {
                    visibleButtonCount++;
                }
                button.setVisibility(View.VISIBLE);
                relayoutBottomButtons();
            } else {
                if (button.getVisibility() == View.VISIBLE)
                    visibleButtonCount--;
                button.setVisibility(View.GONE);
                if (visibleButtonCount == 5) {
                    relayoutBottomButtons();
                }
            }
            // The content area follows whether any button is visible. The bar itself is shown only
            // when some button is visible and no diagnosis is running, and it is not hidden here
            // when the count reaches 0.
            bottomLayoutContent.setVisibility((visibleButtonCount > 0) ? View.VISIBLE : View.GONE);
            if ((visibleButtonCount > 0) && (!isDiagnosing()))
                setBottomVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the same steps as setButtonVisibility to every button whose label equals key.
     */
    public void setButtonVisibilityByText(String key, boolean visibility) {
        for (int i = 0; i < bottomButtons.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomButtons.get(i);
            TextView child = (TextView) relativeLayout.getChildAt(0);

            if (key.equals(child.getText().toString())) {
                View button = bottomButtons.get(i);
                if (button != null) {
                    if (visibility) {
                        if (button.getVisibility() != View.VISIBLE) {
                            visibleButtonCount++;
                        }
                        button.setVisibility(View.VISIBLE);
                        relayoutBottomButtons();
                    } else {
                        if (button.getVisibility() == View.VISIBLE)
                            visibleButtonCount--;
                        button.setVisibility(View.GONE);
                        if (visibleButtonCount == 5) {
                            relayoutBottomButtons();
                        }
                    }
                    bottomLayoutContent.setVisibility((visibleButtonCount > 0) ? View.VISIBLE : View.GONE);
                    if ((visibleButtonCount > 0) && (!isDiagnosing()))
                        setBottomVisibility(View.VISIBLE);
                }
            }
        }
    }

    public RelativeLayout getMainLayout() {
        return mainLayout;
    }

    /**
     * Counts visible buttons directly from their views, so the result can differ from
     * visibleButtonCount.
     */
    public int countVisibleButtons() {
        int cnt = 0;
        for (int i = 0; i < bottomButtons.size(); i++) {
            if (bottomButtons.get(i).getVisibility() == View.VISIBLE) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * 0 hides the badge, and any other number, negative included, is shown as text.
     */
    public void setBadgeCount(int number) {
        if (countBadge != null) {
            if (number != 0) {
                countBadge.setText(String.valueOf(number));
                countBadge.setVisibility(View.VISIBLE);
            } else {
                countBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * By default the badge shows the sum of the car and heavy-duty counts. If only a valid
     * heavy-duty serial exists and the car serial is empty, only the heavy-duty count is shown. If
     * the heavy-duty serial is empty and a car serial exists, only the car count is shown. For
     * example, with car 3 and heavy-duty 2: both serials set gives 5, and only the car serial set
     * gives 3.
     */
    public void refreshCountBadge() {
        int count;
        int carUnupgradeNum = PreferenceHelper.getInstance(context).getInt(DiagnoseUtils.getCarUnupgradeNumKey(), 0);
        int heavydutyUnupgradeNum = PreferenceHelper.getInstance(context).getInt(DiagnoseUtils.getHeavydutyUnupgradeNumKey(), 0);
        count = carUnupgradeNum + heavydutyUnupgradeNum;

        String carSerialNo = PreferenceHelper.getInstance(context).getString("carSerialNo");
        String heavydutySerialNo = PreferenceHelper.getInstance(context).getString("heavydutySerialNo");
        if (DiagnoseUtils.isValidSerialNo(heavydutySerialNo, context) && "".equals(carSerialNo)) {
            count = heavydutyUnupgradeNum;
        } else if ("".equals(heavydutySerialNo) && !"".equals(carSerialNo)) {
            count = carUnupgradeNum;
        }
        setBadgeCount(count);
    }

    /**
     * Refreshes the badge from preferences when it receives a broadcast with the action
     * "unupgradeSoftNumChanged"; other actions are ignored.
     */
    public BroadcastReceiver unupgradeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("unupgradeSoftNumChanged")) {
                refreshCountBadge();
            }
        }
    };

    /**
     * Appends the message view at the end of the right area. Its click always reports index 5,
     * whatever its position. Returns the view's tips TextView so the caller can set a count.
     */
    public TextView addRightMessageButton() {
        View msgLayout = inflater.inflate(R.layout.title_right_msg_layout, null);
        msgLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleButtonClick(5, v);
            }
        });
        titleRightLayout.addView(msgLayout, titleRightLayout.getChildCount());
        applyTitleRightParams();
        return (TextView) msgLayout.findViewById(R.id.tips);
    }

    /**
     * Clicks are dropped when no bottom listener is registered.
     */
    public void onBottomButtonClick(int index, View v) {
        if (rightBottomClickListener != null)
            rightBottomClickListener.onItemClick(index, v);
    }

    public void onTitleButtonClick(int index, View v) {
        if (rightTitleClickListener != null)
            rightTitleClickListener.onItemSelected(index, v);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; it goes through triggerBack so that subclasses'
        // onKeyDown handling applies.
        int vid = v.getId();
        if (vid == R.id.diagnsoe_nav_back) {
            triggerBack();
        }
    }

    public boolean useThemeStatus() {
        return false;
    }

    /**
     * The title text and back icon are the same in both themes; only the search icon changes.
     */
    public void applyTheme(boolean dark) {
        if (dark) {
            titleTextView.setTextColor(getResources().getColor(R.color.white));
            navBackView.setImageResource(R.mipmap.topbar_white);
            searchView.setImageResource(R.drawable.ic_diagnose_white_search);

        } else {
            titleTextView.setTextColor(getResources().getColor(R.color.white));
            navBackView.setImageResource(R.mipmap.topbar_white);
            searchView.setImageResource(R.drawable.ic_diagnose_search);
        }
    }

    public void setThemeStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.themeColor));
    }

    public void addFragmentSimple(String fragName) {
        addFragmentWithArgs(fragName, null);
    }

    /**
     * When args is not null, the fragment must extend BaseFragment2, because it also gets the args
     * through setFragmentArguments. add() stacks the fragment on top of any already in the
     * container, and commit() throws IllegalStateException if the activity's state has already
     * been saved.
     */
    public void addFragmentWithArgs(String fragName, Bundle args) {
        Fragment frag = Fragment.instantiate(context, fragName, args);
        if (args != null) {
            ((BaseFragment2) frag).setFragmentArguments(args);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment_contanier, frag, fragName).commit();
        Log.v("xlc", fragName);
    }

    public void addFragment(String fragName, Fragment frag) {
        getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment_contanier, frag, fragName).commit();
    }


    /**
     * Reuses a fragment already tagged fragName, or creates one. The cast is unconditional, so the
     * fragment class must extend BaseFragment2 even when args is null.
     */
    public void replaceFragment(String fragName, Bundle args, boolean addBackStack) {
        Fragment frag = fragmentManager.findFragmentByTag(fragName);
        if (frag == null) {
            frag = Fragment.instantiate(context, fragName);
        }
        ((BaseFragment2) frag).setFragmentArguments(args);
        FragmentTransaction tr = fragmentManager.beginTransaction();
        tr.replace(R.id.layout_fragment_contanier, frag, fragName);
        if (addBackStack) {
            tr.addToBackStack(fragName);
        }
        tr.commitAllowingStateLoss();
        Log.v("xlc", fragName);
    }

    /**
     * Always creates a new instance. If a fragment with the same tag exists, it is first removed
     * in a separate transaction, and both commits allow state loss.
     */
    public void showFragment(String fragName) {
        Fragment fragHasExist = fragmentManager.findFragmentByTag(fragName);
        Fragment frag;
        if (fragHasExist == null) {
            frag = Fragment.instantiate(context, fragName);
        } else {
            FragmentTransaction tranForPre = getSupportFragmentManager().beginTransaction();
            tranForPre.remove(fragHasExist).commitAllowingStateLoss();
            frag = Fragment.instantiate(context, fragName);

        }
        FragmentTransaction tranForCur = fragmentManager.beginTransaction();
        tranForCur.replace(R.id.layout_fragment_contanier, frag, fragName);
        tranForCur.commitAllowingStateLoss();
        Log.v("xlc", fragName);
    }

    /**
     * Same as showFragment, but the new instance receives args and the replace can be added to the
     * back stack under fragName.
     */
    public void showFragmentWithArgs(String fragName, Bundle args, boolean addBackStack) {
        Fragment fragHasExist = fragmentManager.findFragmentByTag(fragName);
        Fragment frag;
        if (fragHasExist == null) {
            frag = Fragment.instantiate(context, fragName, args);
        } else {
            FragmentTransaction tranForPre = getSupportFragmentManager().beginTransaction();
            tranForPre.remove(fragHasExist).commitAllowingStateLoss();
            frag = Fragment.instantiate(context, fragName, args);

        }
        FragmentTransaction tranForCur = fragmentManager.beginTransaction();
        tranForCur.replace(R.id.layout_fragment_contanier, frag, fragName);
        if (addBackStack) {
            tranForCur.addToBackStack(fragName);
        }
        tranForCur.commitAllowingStateLoss();
        Log.v("xlc", fragName);
    }

    /**
     * popBackStack is asynchronous, but the pop is enqueued before the replace in replaceFragment,
     * so it runs first.
     */
    public void replaceFragmentClearingStack(String fragName, Bundle args, boolean addBackStack) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        replaceFragment(fragName, args, addBackStack);
    }

    public boolean hasFragment(String fragName) {
        Fragment fragHasExist = fragmentManager.findFragmentByTag(fragName);
        return fragHasExist == null ? false : true;
    }

    public void onFragmentChanged(int fragmentId) {
    }

    public void setHeadVisibility(int visibility) {
        headLayout.setVisibility(visibility);

    }

    public void setHeadNewVisibility(int visibility) {
        // 0 equals View.VISIBLE; any other value, INVISIBLE included, hides the head.
        if (visibility == 0) {
            headLayoutNew.setVisibility(View.VISIBLE);

        } else {
            headLayoutNew.setVisibility(View.GONE);

        }
    }

    public void setTitleLayoutVisible(boolean show) {
        if (toolbar != null) {
            if (show) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pops one back stack entry when there is one, and finishes the activity otherwise.
     */
    public void onBackClicked(View v) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Stops the pointer scroll and moves the page listener back one page; forward scrolling does
     * the opposite below.
     */
    @Override
    public void onScrollBackward() {
        super.onScrollBackward();

        if (pointerScrollListener != null)
            pointerScrollListener.onStop();
        if (pageListener != null)
            pageListener.onPrevious();
    }

    @Override
    public void onScrollForward() {
        super.onScrollForward();

        if (pointerScrollListener != null)
            pointerScrollListener.onStart();
        if (pageListener != null)
            pageListener.onNext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e("BaseActivity", "requestCode: " + requestCode + "  ResultCode: " + resultCode);
        // Activities that implement TabListener do not forward the result. Others pass it to the
        // fragment currently in the container, if there is one.
        if (!(this instanceof TabListener)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    public void initialized(Boolean isInit) {
        this.initialized = isInit;
    }


    public boolean isBackEnabled() {
        return true;
    }

    /**
     * Shows the bar only if it was last requested visible, the caller asks for it, and no
     * diagnosis is running. Unlike setBottomVisibility, it does not update bottomVisible.
     */
    public void setBottomVisibilityIf(boolean visibility) {
        if (bottomVisible && visibility && !isDiagnosing())
            bottomLayout.setVisibility(View.VISIBLE);
        else
            bottomLayout.setVisibility(View.GONE);
    }

    public ResourceViewFactory getViewFactory() {
        return viewFactory;
    }

    /**
     * Sends a synthetic back-key press to onKeyDown, so the same back handling runs as for the
     * hardware key.
     */
    public void triggerBack() {
        this.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Resizes bottomLayout, not the title, to the given width and the main title height, aligned
     * to the bottom right with 5 px padding.
     */
    public void setTitleMiddleWidth(int width) {
        int titleHeight = (int) getResources().getDimension(R.dimen.maintitle_height);
        RelativeLayout.LayoutParams bottomLayoutParam = new RelativeLayout.LayoutParams(width, titleHeight);
        bottomLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomLayout.setPadding(5, 5, 5, 5);
        bottomLayout.setLayoutParams(bottomLayoutParam);
    }

    public void setTitleClickListener(OnClickListener listener) {
        // Looks the title view up on every call, so it works even if the field was never set.
        RelativeLayout title = (RelativeLayout) findViewById(R.id.title_layout);
        title.setOnClickListener(listener);
    }

    public void setTitleRightClickListener(OnClickListener listener) {
        LinearLayout lastRight = (LinearLayout) findViewById(R.id.title_right_layout);
        lastRight.setOnClickListener(listener);
    }

    public void setTitleRightVisibility(boolean visibility) {
        // The local variable hides the field of the same name, and a missing view is ignored.
        LinearLayout titleRightLayout = (LinearLayout) findViewById(R.id.title_right_layout);
        if (titleRightLayout != null) {
            if (visibility) {
                titleRightLayout.setVisibility(View.VISIBLE);
            } else {
                titleRightLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setTitleLeftVisibility(boolean visibility) {
        LinearLayout titleLeftLayout = (LinearLayout) findViewById(R.id.title_left_layout);
        if (visibility) {
            titleLeftLayout.setVisibility(View.VISIBLE);
        } else {
            titleLeftLayout.setVisibility(View.GONE);
        }
    }

    public void setTitleMiddleVisibility(boolean visibility) {
        if (titleMiddleView != null) {
            if (visibility) {
                titleMiddleView.setVisibility(View.VISIBLE);
            } else {
                titleMiddleView.setVisibility(View.GONE);
            }
        }
    }

    public void setTitleMiddleEnabled(boolean enabled) {
        if (titleMiddleView != null) {
            titleMiddleView.setEnabled(enabled);
        }
    }

    // The title menu is the row of buttons on the right of the title bar (titleRightLayout): an item
    // is found by its index there or by the text of its label.
    private final OnClickListener titleMenuClick = v -> onTitleButtonClick((int) v.getTag(), v);

    /**
     * Each item is a text button whose tag is its position. A null or empty array leaves the right
     * area empty and hidden.
     */
    public void setTitleMenuItems(String[] texts) {
        removeViews(titleRightLayout, titleRightPlaceholder);
        titleRightView = null;
        titleRightLayout.setVisibility(texts != null && texts.length > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; texts != null && i < texts.length; i++) {
            View btn = viewFactory.createTextButton(texts[i]);
            btn.setTag(i);
            btn.setOnClickListener(titleMenuClick);
            titleRightLayout.addView(btn, new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Replaces the child at index with a view for menuItemId. The new view keeps the old child's
     * layout params and gets index as its tag. An out-of-range index changes nothing.
     */
    public void setTitleMenuItem(int index, int menuItemId) {
        View item = getTitleRightChild(index);
        if (item != null) {
            View btn = viewFactory.createViewForId(menuItemId);
            btn.setTag(index);
            btn.setOnClickListener(titleMenuClick);
            titleRightLayout.removeViewAt(index);
            titleRightLayout.addView(btn, index, item.getLayoutParams());
        }
    }

    public int getTitleMenuCount() {
        return titleRightLayout.getChildCount();
    }

    /**
     * Finds the label either as the first child of a RelativeLayout item or as the item itself
     * when it is a TextView; any other shape gives null.
     */
    private TextView getTitleMenuLabel(int index) {
        View item = getTitleRightChild(index);
        if (item instanceof RelativeLayout && ((RelativeLayout) item).getChildAt(0) instanceof TextView) {
            return (TextView) ((RelativeLayout) item).getChildAt(0);
        }
        return item instanceof TextView ? (TextView) item : null;
    }

    /**
     * Returns the first item whose label text equals text, or -1. Every caller below treats -1 as
     * a no-op, because getTitleRightChild returns null for it.
     */
    private int indexOfTitleMenu(String text) {
        for (int i = 0; i < getTitleMenuCount(); i++) {
            TextView label = getTitleMenuLabel(i);
            if (label != null && label.getText().toString().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    public String getTitleMenuText(int index) {
        TextView label = getTitleMenuLabel(index);
        return label == null ? "" : label.getText().toString();
    }

    public void setTitleMenuText(int index, String text) {
        TextView label = getTitleMenuLabel(index);
        if (label != null) {
            label.setText(text);
        }
    }

    public void setTitleMenuItemText(String oldText, String newText) {
        setTitleMenuText(indexOfTitleMenu(oldText), newText);
    }

    public void setTitleMenuItemColor(int index, @ColorInt int color) {
        TextView label = getTitleMenuLabel(index);
        if (label != null) {
            label.setTextColor(color);
        }
    }

    public void setTitleMenuItemIconRes(String text, int resId) {
        setRightChildBackground(indexOfTitleMenu(text), resId);
    }

    /**
     * Enables or disables the item and colours its label white or gray; a label-less item changes
     * only its enabled state.
     */
    public void setTitleMenuEnabled(int index, boolean enabled) {
        View item = getTitleRightChild(index);
        if (item != null) {
            item.setEnabled(enabled);
            TextView label = getTitleMenuLabel(index);
            if (label != null) {
                label.setTextColor(getResources().getColor(enabled ? R.color.white : R.color.dark_gray_matco));
            }
        }
    }

    public void setTitleMenuTextEnabled(String text, boolean enabled) {
        setTitleMenuEnabled(indexOfTitleMenu(text), enabled);
    }

    public boolean isTitleMenuTextEnabled(String text) {
        View item = getTitleRightChild(indexOfTitleMenu(text));
        return item != null && item.isEnabled();
    }

    /**
     * The checked state is the view's selected flag, so a selector drawable on the item can show
     * it.
     */
    public void setTitleMenuItemChecked(int index, boolean checked) {
        View item = getTitleRightChild(index);
        if (item != null) {
            item.setSelected(checked);
        }
    }

    public void setTitleMenuItemCheckedByTag(String text, boolean checked) {
        setTitleMenuItemChecked(indexOfTitleMenu(text), checked);
    }

    public boolean isTitleMenuItemChecked(int index) {
        View item = getTitleRightChild(index);
        return item != null && item.isSelected();
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void startRequest(int code) {
        // This starts the request with the given code, without a network check.
        request(code, false);
    }

    public void cancelRequests() {
        presenter.cancelAll();
    }

    public void requestCheckingNetwork(int requsetCode) {
        request(requsetCode, true);
    }

    /**
     * onCreate must have run, because it creates the download manager. This activity is the
     * listener, so results arrive through doInBackground, onSuccess and onFailure.
     */
    public void request(int requsetCode, boolean isCheckNetwork) {
        presenter.downloadWithCheck(requsetCode, isCheckNetwork, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        inflater = LayoutInflater.from(this);
        fragmentManager = getSupportFragmentManager();
        presenter = DownloadTaskManager.getInstance(context);
        // Mode 1 uses the drawer layout and mode 0 the base layout. Any other value sets no
        // content here, and only mode 3 also skips the view lookups, leaving the view fields null.
        int layoutMode = getLayoutMode();
        if (layoutMode == 1) {
            super.setContentView(R.layout.layout_drawerlayout);
        } else if (layoutMode == 0) {
            super.setContentView(R.layout.layout_base_all);
        }

        if (layoutMode != 3) {
            containerFlipper = (ViewFlipper) super.findViewById(R.id.layout_container);
            headLayout = (RelativeLayout) super.findViewById(R.id.layout_head);
            bottomLeftTextOne = (TextView) findViewById(R.id.bottom_left_text_one);
            bottomLeftTextTwo = (TextView) findViewById(R.id.bottom_left_text_two);
            bottomLeftTextThree = (TextView) findViewById(R.id.bottom_left_text_three);
            mainLayout = (RelativeLayout) findViewById(R.id.main);
            bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
            // Runs right after bottomLayout is found, so a page opened during a diagnosis starts
            // with the bar hidden.
            hideBottomIfDiagnosing();
            viewFactory = new ResourceViewFactory(this, inflater);
            titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
            titleRightLayout = (LinearLayout) findViewById(R.id.title_right_layout);
            titleLeftLayout = (LinearLayout) findViewById(R.id.title_left_layout);
            headLayoutNew = (RelativeLayout) findViewById(R.id.layout_head_new);
            navBackView = (ImageView) findViewById(R.id.diagnsoe_nav_back);
            searchView = (ImageView) findViewById(R.id.diagnsoe_search);
            navBackView.setOnClickListener(this);
            titleTextView = (TextView) findViewById(R.id.diagnose_title);
            toolbar = (Toolbar) findViewById(R.id.toolbar);

            // The choice is made once, from the visibility of headLayout at creation time.
            headView = headLayout.getVisibility() == View.VISIBLE ? headLayout : headLayoutNew;

            applyTheme(useThemeStatus());

        }
        // Runs for every layout mode, setting the status bar font colour and translucency after
        // the views exist.
        StatusBarUtils.fontColor(getWindow(), false);
        StatusBarUtils.setTranslucentForImageViewInFragment(this, null);
    }

    public int getBarTheme() {
        return 0;
    }

    /**
     * Subclasses override this to choose the frame that onCreate loads; 0 is the default.
     */
    public int getLayoutMode() {
        return 0;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // After this, context and contentView are null, so methods that read context, such as
        // setButtonEnabled or refreshCountBadge, must not run.
        super.onDestroy();
        ViewRecycler.recycle(contentView);
        ViewRecycler.getInstance().pop(this);
        contentView = null;
        context = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for configuration changes the activity handles itself. The
        // bottom buttons are then regrouped for the new orientation.
        super.onConfigurationChanged(newConfig);
        refreshLayout();
    }

    public void refreshLayout() {
        relayoutBottomButtons();
    }

    public void openHome() {
        Intent intentBottomHome = new Intent(context, HomeActivity.class);
        intentBottomHome.putExtra("showHome", true);
        startActivity(intentBottomHome);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the app's chosen locale before the activity uses it.
        super.attachBaseContext(MultiLanguageService1.INSTANCE.changeContextLocale(newBase));
    }

    /**
     * Replaces the right area with a single icon that shows or cancels the dialog. The dialog's
     * menu layout is kept so that setPopMenuEnabled can reach its buttons. The icon has no tag,
     * and it never calls onTitleButtonClick.
     */
    public void showRightPopMenu(int[] btnImageRes, int[] btnStringRes) {
        final Dialog popMenu = DiagnoseUtils.createPopMenuDialog(this, btnImageRes, btnStringRes);
        titleRightPopMenu = (LinearLayout) popMenu
                .findViewById(R.id.title_right_pop_menu_main);


        removeViews(titleRightLayout, titleRightPlaceholder);

        if (titleRightLayout != null) {
            titleRightLayout.setVisibility(View.VISIBLE);
            View btn = viewFactory
                    .createViewForId(R.drawable.mon_share_message_land);
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popMenu.isShowing()) {
                        popMenu.cancel();
                    } else {
                        popMenu.show();
                    }
                }
            });
            titleRightLayout.addView(btn);
        }
    }

}
