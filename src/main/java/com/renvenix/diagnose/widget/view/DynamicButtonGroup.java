package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;

import java.util.List;

/**
 * The row of buttons a diagnosis screen offers (one per BasicButtonBean, by its title), within a
 * width limit; a touch on a button reports its id and the MotionEvent action (0 down, 1 up).
 */
public class DynamicButtonGroup extends LinearLayout {
    public interface OnItemTouchListener {
        void onItemTouch(int buttonId, int action);
    }

    /** Told the id of the button clicked. */
    public interface ButtonClickListener {
        void onButtonClick(int buttonId);
    }

    private OnItemTouchListener touchListener;
    private ButtonClickListener clickListener;
    private int widthLimit;

    public DynamicButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        touchListener = listener;
    }

    public void setOnItemClickListener(ButtonClickListener listener) {
        clickListener = listener;
    }

    public void setWidthLimit(int width) {
        widthLimit = width;
    }

    /** Adds a button for each bean; their ids run from firstId on, and they share the width limit. */
    public void addButtons(int firstId, List<BasicButtonBean> buttons) {
        for (int i = 0; i < buttons.size(); i++) {
            final int id = firstId + i;
            Button button = new Button(getContext());
            button.setText(buttons.get(i).getTitle());
            if (widthLimit > 0) {
                button.setMaxWidth(widthLimit / buttons.size());
            }
            button.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onButtonClick(id);
                }
            });
            button.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                if (touchListener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)) {
                    touchListener.onItemTouch(id, action);
                }
                return false;
            });
            addView(button);
        }
    }

    /** Shows every button released again. */
    public void resetTouch() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setPressed(false);
        }
    }

    /** The buttons of a new page: the old ones go, one per bean comes (ids from firstId), enabled or not. */
    public void setButtons(int firstId, List<BasicButtonBean> buttons, boolean enabled) {
        clearButtons();
        addButtons(firstId, buttons);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /** No buttons are shown until the page sets its buttons. */
    public void reset() {
        clearButtons();
    }

    public void clearButtons() {
        removeAllViews();
    }

    public void release() {
        removeAllViews();
        touchListener = null;
    }
}
