/*
 * Bottom popup with three optional action lines and a bottom line, configured only through its
 * Builder. The private constructor hands the activity to BasePopWindow, calls initView, applies
 * the focus and outside-touch settings, then binds each line's text, color and listener. show sets
 * the host activity window's alpha and anchors the popup at the bottom of its decor view.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.evratix.baseproject.R;

/**
 * A bottom sheet of up to three action lines and a bottom (cancel) line, built with builder();
 * the screen behind is dimmed to backgroundAlpha while it shows. Lines without text stay hidden.
 */
public class ActionPopupWindow extends BasePopWindow {
    /**
     * Alpha written to the host activity's window in show; 0.8 unless the builder changed it.
     */
    private final float mAlpha;

    private ActionPopupWindow(Builder b) {
        super(b.activity);
        initView();
        setFocusable(b.isFocus);
        setOutsideTouchable(b.isOutsideTouch);
        mAlpha = b.alpha;
        bindLine(R.id.tv_pop_item1, b.item1Str, 0, b.item1Listener);
        bindLine(R.id.tv_pop_item2, b.item2Str, b.item2Color, b.item2Listener);
        bindLine(R.id.tv_pop_item3, b.item3Str, 0, b.item3Listener);
        bindLine(R.id.tv_pop_bottom, b.bottomStr, b.bottomColor, b.bottomListener);
    }

    /**
     * Null or empty text returns before any change, so that line keeps the visibility, text and
     * color the layout gives it and gets no listener. A color of 0 also means "keep the layout
     * color".
     */
    private void bindLine(int id, String text, int color, ClickListener listener) {
        TextView line = findViewById(id);
        if (text == null || text.isEmpty()) {
            return;
        }
        line.setText(text);
        line.setVisibility(TextView.VISIBLE);
        if (color != 0) {
            line.setTextColor(color);
        }
        if (listener != null) {
            line.setOnClickListener(v -> listener.onItemClicked());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ppw_for_action;
    }

    @Override
    public void show() {
        // The alpha goes into the activity window's attributes before the popup shows, so the
        // screen behind is drawn at that opacity, 80% by default.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = mAlpha;
        mActivity.getWindow().setAttributes(lp);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface ClickListener {
        void onItemClicked();
    }

    /**
     * These four interfaces add nothing to ClickListener; they only make each builder setter take
     * a listener typed for its own line.
     */
    public interface ActionPopupWindowItem1ClickListener extends ClickListener {
    }

    public interface ActionPopupWindowItem2ClickListener extends ClickListener {
    }

    public interface ActionPopupWindowItem3ClickListener extends ClickListener {
    }

    public interface ActionPopupWindowBottomClickListener extends ClickListener {
    }

    public static class Builder {
        private Activity activity;
        private String item1Str, item2Str, item3Str, bottomStr;
        private int item2Color, bottomColor;
        /**
         * Defaults: outside touches and focus both on, alpha 0.8, no texts and no colors, so a
         * bare build leaves every line as the layout has it.
         */
        private boolean isOutsideTouch = true, isFocus = true;
        private float alpha = 0.8f;
        private ClickListener item1Listener, item2Listener, item3Listener, bottomListener;

        public Builder with(Activity activity) { this.activity = activity; return this; }
        public Builder item1Str(String s) { item1Str = s; return this; }
        public Builder item2Str(String s) { item2Str = s; return this; }
        public Builder item3Str(String s) { item3Str = s; return this; }
        public Builder bottomStr(String s) { bottomStr = s; return this; }
        public Builder item2Color(int color) { item2Color = color; return this; }
        public Builder bottomColor(int color) { bottomColor = color; return this; }
        public Builder isOutsideTouch(boolean b) { isOutsideTouch = b; return this; }
        public Builder isFocus(boolean b) { isFocus = b; return this; }
        public Builder backgroundAlpha(float a) { alpha = a; return this; }
        public Builder item1ClickListener(ActionPopupWindowItem1ClickListener l) { item1Listener = l; return this; }
        public Builder item2ClickListener(ActionPopupWindowItem2ClickListener l) { item2Listener = l; return this; }
        public Builder item3ClickListener(ActionPopupWindowItem3ClickListener l) { item3Listener = l; return this; }
        public Builder bottomClickListener(ActionPopupWindowBottomClickListener l) { bottomListener = l; return this; }

        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
