/*
 * Measures the soft keyboard's height with an invisible PopupWindow that is zero pixels wide and
 * as tall as the screen, which its input mode resizes around the keyboard. On each global layout
 * pass of the popup's content, it compares the display height with the bottom of the visible frame
 * and passes any change, with the current orientation, to the KeyboardHeightListener. Callers
 * construct it with an Activity, set a listener, call showAtAnchor once the content view has a
 * window, and call release when done.
 */
package com.renvenix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.us.evtavo.R;

public class KeyboardHeightProvider extends PopupWindow {
    private static final String TAG = "sample_KeyboardHeightProvider";

    private Activity activity;
    private KeyboardHeightListener listener;
    private View contentView;

    /**
     * Holds the last measured height and is used to skip layout passes that change nothing. It
     * starts at 0, so no notification is sent until a keyboard first appears.
     */
    private int lastKeyboardHeight = 0;
    private int portraitKeyboardHeight;
    private int landscapeKeyboardHeight;
    private View anchorView;
    /**
     * Construct a new KeyboardHeightProvider
     *
     * @param activity The parent activity
     */
    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflator.inflate(R.layout.keyboadhide, null, false);

        setContentView(contentView);

        // SOFT_INPUT_ADJUST_RESIZE together with INPUT_METHOD_NEEDED makes the popup's window
        // shrink above the keyboard. That shrinking is what moves the visible frame bottom
        // measured below.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        anchorView=activity.findViewById(android.R.id.content);
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    /**
     * Shows the measuring popup over the activity content, once the content view
     * is attached to a window.
     */
    public void showAtAnchor() {
        if (!isShowing()) {
            // Until the content view is attached, its window token is null and showing the popup
            // would fail. In that case this returns without showing, so the caller has to call it
            // again later.
            if (anchorView.getWindowToken() == null) {
                return;
            }
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        public void onGlobalLayout() {
            if (contentView != null) {
                updateKeyboardHeight();
            }
        }

    };

    /**
     * Removes the listener and dismisses the popup.
     */
    public void hide() {
        // hide clears the listener and dismisses the popup, but unlike release it leaves the
        // layout listener registered.
        this.listener = null;
        dismiss();
    }

    /**
     * Set the keyboard height listener
     *
     * @param listener the listener
     */
    public void setKeyboardHeightListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    private int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void updateKeyboardHeight() {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int orientation = getOrientation();
        // For example, a display height of 2000 and a visible frame bottom of 1200 give 800. With
        // no keyboard, the bottom reaches the display height and the result is 0.
        int keyboardHeight = size.y - rect.bottom;
        if (lastKeyboardHeight == keyboardHeight) {
            return;
        }
        lastKeyboardHeight = keyboardHeight;
        // A closed keyboard reports 0 without overwriting the stored portrait or landscape height.
        if (keyboardHeight == 0) {
            notifyListener(0, orientation);
            return;
        }
        int realHeight = 0;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitKeyboardHeight = keyboardHeight;
            realHeight = portraitKeyboardHeight;
        } else {
            landscapeKeyboardHeight = keyboardHeight;
            realHeight = landscapeKeyboardHeight;
        }
        notifyListener(realHeight, orientation);

    }

    private void notifyListener(int keyboardHeight, int orientation) {
        if (listener != null) {
            listener.onKeyboardHeightChanged(keyboardHeight, orientation);
        }
    }

    public void release() {
        dismiss();
        // The layout listener is removed while contentView is still set, before the fields are
        // cleared.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener=null;
        activity=null;
        anchorView=null;
        contentView=null;
    }

}
