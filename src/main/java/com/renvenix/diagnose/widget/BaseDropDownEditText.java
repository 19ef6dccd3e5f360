/*
 * Turns an edit text into a drop-down picker. A tap on the right-hand arrow, or anywhere on the
 * field while editing is off, hides the keyboard and opens a popup list under an anchor view set
 * through setView. Subclasses supply the adapter, which reads the shared items list. Choosing a
 * row writes its text into the field, records its index, notifies the callback and then queues a
 * dismiss message. The popup view, list and window are built on the first open and reused
 * afterwards, so setList and setView should be called before the first tap.
 */
package com.renvenix.diagnose.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renvenix.diagnose.widget.view.lcview.LcEditText;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public abstract class BaseDropDownEditText extends LcEditText {
    public Context context;
    /**下拉菜单model集合 */
    public ArrayList<String> items = new ArrayList<String>();
    /** listview选中的pisition*/
    public int selectedPosition = -1;
    private Drawable arrowDrawable;
    private View dropDownView;
    private PopupWindow popupWindow;
    private ListView listView;
    private View anchorView;
    private SelectItemCallBack selectItemCallBack;
    @SuppressLint("HandlerLeak")
    public Handler dismissHandler = new Handler() {

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * While false, a tap anywhere on the field opens the list, not just a tap on the arrow.
     */
    private boolean editEnabled = false;

    public BaseDropDownEditText(Context context) {
        this(context, null);
        this.context = context;
    }

    public BaseDropDownEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        this.context = context;
    }

    public BaseDropDownEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Runs after the base constructor, so any right drawable from XML attributes is already
        // set when it is read.
        initDrawables();
    }

    private void initDrawables() {
        // Index 2 is the right-hand compound drawable; the packaged down arrow is used only when
        // none was given.
        arrowDrawable = getCompoundDrawables()[2];
        if (arrowDrawable == null) {
            arrowDrawable = getResources().getDrawable(R.drawable.spinner_down);
        }
        // setCompoundDrawables needs explicit bounds, unlike the WithIntrinsicBounds variant.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
        setClearIconVisible(true);
        // The field starts disabled until setEnableEdit(true).
        setEnabled(false);
    }

    public static Animation createShakeAnimation(int counts) {
        // Moves up to 10 px to the right; CycleInterpolator(counts) repeats the swing counts times
        // within the 1000 ms, so 5 gives five swings in one second.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    private void showPopup(View mView) {
        // A null anchor means nothing opens, for example when setView was never called.
        if (null != mView) {
            if (dropDownView == null) {
                dropDownView = LayoutInflater.from(context).inflate(R.layout.layout_lonin_dropdown_view, null, false);
            }

            if (null == listView) {
                listView = dropDownView.findViewById(R.id.listView1);
                // The adapter is fetched once, when the list is first built.
                listView.setAdapter(getBaseAdapter());
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        String selectString = items.get(arg2);
                        selectedPosition = arg2;
                        setText(selectString);
                        setSelection(selectString.length());
                        if (null != selectItemCallBack) {
                            selectItemCallBack.onItemSelected(arg2, selectString);
                        }
                        dismissHandler.sendEmptyMessage(1);
                    }

                });
            }
            if (popupWindow == null) {
                // Width is the field's width at creation time and height is a fixed 350 px; later
                // opens reuse this size. The last argument makes the window focusable.
                popupWindow = new PopupWindow(dropDownView, getWidth(), 350, true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // On the first creation the window is shown under this field, and the following
                // call re-shows it under the anchor.
                popupWindow.showAsDropDown(BaseDropDownEditText.this);
            }
            popupWindow.showAsDropDown(mView);
        }
    }

    public void startShake() {
        // Five cycles, using the timing from createShakeAnimation.
        setAnimation(createShakeAnimation(5));
    }

    public void showDropDown() {
        // An empty list never opens a popup.
        if (items.size() > 0) {
            showPopup(anchorView);
        }
    }

    public int getSelectItemPostion() {
        return selectedPosition;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes an open list on a change such as rotation; the window object is kept and shown
        // again on the next open.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The whole drop-down touch path is skipped while the arrow is hidden by
        // setClearIconVisible(false).
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Hit test on the arrow strip: with a width of 400, right padding 10 and an arrow
                // 30 wide, only 360 < x < 390 counts.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - arrowDrawable
                    .getIntrinsicWidth()))
                    && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth || !editEnabled) {
                    if (context != null) {
                        InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                        boolean isOpen = imm.isActive();
                        if (isOpen) {
                            // Uses the anchor's window token, so the anchor must already be set
                            // when this line is reached.
                            imm.hideSoftInputFromWindow(anchorView.getWindowToken(), 0);
                        }
                    }
                    if (items.size() > 0) {
                        showPopup(anchorView);
                        // The up event is not passed to the base text view once the list is shown.
                        return false;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // Showing or hiding the arrow swaps only the right drawable and keeps the other three.
        Drawable rightDrawable = visible ? arrowDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable,
            getCompoundDrawables()[3]);
    }

    public void setEnableEdit(boolean isEnableEdit) {
        // Stores the flag for the touch test and also enables or disables the view itself.
        editEnabled = isEnableEdit;
        BaseDropDownEditText.this.setEnabled(isEnableEdit);
    }

    public void setList(ArrayList<String> items) {
        // A null list is ignored. Only the reference is swapped, and no adapter is notified.
        if (items != null) {
            this.items = items;
        }
    }

    /**
     * 设置接口回调
     */
    public void setSelectItemCallBack(SelectItemCallBack iSelectItemCallBack) {
        this.selectItemCallBack = iSelectItemCallBack;
    }

    /**
     * The position must lie within items, or get throws. The cursor goes to the end of the text,
     * and no callback is fired.
     */
    public void setSelectItemPostion(int postion) {
        selectedPosition = postion;
        setText(items.get(postion));
        setSelection(items.get(postion).length());
    }

    /**
     * 设置当前输入框对象
     */
    public void setView(View view) {
        // This view anchors the popup and supplies the window token used to hide the keyboard.
        this.anchorView = view;
    }

    /**
     * Called once, when the list is first built; it should read from items.
     */
    public abstract BaseAdapter getBaseAdapter();

    public interface SelectItemCallBack {
        void onItemSelected(int postion, String selectedString);
    }
}
