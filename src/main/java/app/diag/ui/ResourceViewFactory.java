/*
 * Builds views from integer resource ids. It classifies an id as drawable, string or layout by
 * testing it against id ranges computed at construction through reflection on the generated R
 * classes, then returns an ImageView, a marquee text view or an inflated layout. It also builds
 * button-like RelativeLayouts around centered text, and every text path goes through
 * createTextView. If reflection fails, a range array is null, so the range checks throw, the
 * exception is caught, and the caller gets null or 0.
 */
package app.diag.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.Activity.diagnose.view.MarqueeScrollView;
import com.renvenix.x431.diag.R;

import app.config2.NetworkUtils2;
import app.config2.StringUtils2;
import app.diag.datastream.AppInitializer;

import java.lang.reflect.Field;

/**
 * 此工具类致力于通过传递resId，来获取返回该resId对应的view
 *
 */
public class ResourceViewFactory {

    /**
     * Each range is a two-element array {first id, last id} produced by loadIdRange, or null if
     * loading failed.
     */
    public int[] stringIdRange;
    public int[] drawableIdRange;
    public int[] layoutIdRange;
    /**
     * When true, createTextView reduces requested sizes of 40 or more by 5; nothing in this class
     * sets it.
     */
    private boolean shrinkLargeText = false;

    private static final String stringClassName = "com.renvenix.x431.diag.R$string";
    private static final String drawableClassName = "com.renvenix.x431.diag.R$drawable";
    private static final String layoutClassName = "com.renvenix.x431.diag.R$layout";

    /**
     * Background used only by createViewForId's wrapper layout.
     */
    private int buttonBackground;
    /**
     * Text size in SP used by createTextView when no size is passed.
     */
    private int defaultTextSize;
    private Resources resources;
    private Context context;
    private LayoutInflater inflater;

    public ResourceViewFactory(Context context, LayoutInflater inflater) {
        this.context = context;
        this.resources = context.getResources();
        this.inflater = inflater;
        this.defaultTextSize = NetworkUtils2.getDimensionValue(context, R.dimen.sp_16);
        this.buttonBackground = R.drawable.title_button_bg_selector;
        this.stringIdRange = this.loadIdRange(stringClassName);
        this.drawableIdRange = this.loadIdRange(drawableClassName);
        this.layoutIdRange = this.loadIdRange(layoutClassName);

    }
    /**
     * 生成按钮
     */
    public View createResButton(int id) { // resId is name of R.string.xxx
        try {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) AppInitializer.getAppContext().getResources() .getDimension(R.dimen.dp_45));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            lp.setMargins(10, 10, 10, 10);
            RelativeLayout btnLy = new RelativeLayout(context);
            btnLy.setBackgroundResource(R.drawable.bg_radio_button);
            btnLy.setMinimumHeight((int) context.getResources() .getDimension(R.dimen.bottom_btn_hight));
            TextView tv = createTextView(context.getString(id), R.color.white);
            btnLy.addView(tv, lp);
            btnLy.setPadding(0, 0, 0, 0);
            return btnLy;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same structure as createResButton but takes literal text, uses the color_selector_dtc color
     * resource, wider horizontal margins and a dp_10 bottom padding.
     */
    public View createTextButton(String title) {
        try {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) AppInitializer.getAppContext().getResources() .getDimension(R.dimen.dp_45));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout btnLy = new RelativeLayout(context);
            lp.setMargins(20, 10, 20, 10);
            btnLy.setBackgroundResource(R.drawable.bg_radio_button);
            btnLy.setMinimumHeight((int) context.getResources() .getDimension(R.dimen.bottom_btn_hight));
            TextView tv = createTextView(title, R.color.color_selector_dtc);
            btnLy.addView(tv, lp);
            btnLy.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.dp_10));
            return btnLy;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public View createViewForId(int resId) {
        try {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout btnLy = new RelativeLayout(context);
            btnLy.setBackgroundResource(this.buttonBackground);

            // Drawables are returned as a bare ImageView without the wrapper or background; only
            // strings and layouts are wrapped. An id in none of the ranges returns null.
            if (resId >= drawableIdRange[0] && resId <= drawableIdRange[1]) {
                ImageView iv = new ImageView(context);
                iv.setImageResource(resId);
                return iv;

            } else if (resId >= stringIdRange[0] && resId <= stringIdRange[1]) {
                // The explicit size 16 is interpreted in SP by createTextView.
                TextView tv = createTextView(context.getString(resId), R.color.white, 16);
                btnLy.addView(tv, lp);
                return btnLy;
            } else if (resId >= layoutIdRange[0] && resId <= layoutIdRange[1]) {
                View view = inflater.inflate(resId, null);
                btnLy.addView(view, lp);
                return btnLy;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * A centered, empty ImageView inside a RelativeLayout, with no image or background set.
     */
    public View createEmptyView() {
        try {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout btnLy = new RelativeLayout(context);
            ImageView iv = new ImageView(context);
            btnLy.addView(iv, lp);
            return btnLy;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 for drawables and 1 for strings; layouts, unknown ids and failed lookups also
     * return 0, so 0 alone does not prove the id is a drawable.
     */
    public int getResourceType(int resId) {
        try {
            if (resId >= drawableIdRange[0] && resId <= drawableIdRange[1]) {
                return 0;

            } else if (resId >= stringIdRange[0] && resId <= stringIdRange[1]) {
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Like createViewForId but returns the view without a wrapper; text_size is forwarded to
     * createTextView unchanged.
     */
    public View createView(int resId, int... text_size) {
        try {
            if (resId >= drawableIdRange[0] && resId <= drawableIdRange[1]) {
                ImageView iv = new ImageView(context);
                iv.setImageResource(resId);
                return iv;

            } else if (resId >= stringIdRange[0] && resId <= stringIdRange[1]) {
                TextView tv = createTextView(context.getString(resId), R.color.white, text_size);
                return tv;
            } else if (resId >= layoutIdRange[0] && resId <= layoutIdRange[1]) {
                View view = inflater.inflate(resId, null);
                return view;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Only the first text_size value is used. With shrinkLargeText on, a request of 45 becomes 40,
     * while 39 stays 39. text_color is a color resource id resolved through ContextCompat.
     */
    public TextView createTextView(String text, int text_color, int... text_size) {
        final MarqueeScrollView scrollView = new MarqueeScrollView(context);
        if (text_size != null && text_size.length > 0) {
            int i = text_size[0];
            if (shrinkLargeText && i >= 40) {
                i = i - 5;
            }
            scrollView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i);
            // Bold is chosen by comparing the original requested size with the title_left_textsize
            // dimension truncated to whole pixels, not with the possibly reduced size.
            if (text_size[0] == (int) context.getResources().getDimension(R.dimen.title_left_textsize)) {
                scrollView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else {
            scrollView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
        }

        scrollView.setText(text);
        scrollView.setSingleLine(true);
        scrollView.setLines(1);
        scrollView.setPadding(NetworkUtils2.getDimensionValue(context, R.dimen.home_page_item_margin), 0, NetworkUtils2.getDimensionValue(context, R.dimen.home_page_item_margin), 0);
        scrollView.setMarqueeRepeatLimit(Integer.MAX_VALUE);
        scrollView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        /*跑马灯效果部分代码*/
        scrollView.setSelected(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setFocusable(true);
        scrollView.setTextColor(ContextCompat.getColor(context, text_color));
        scrollView.setGravity(Gravity.CENTER);

        // Posts a layout request 100 ms after creation; the Runnable keeps a reference to the view
        // until it runs.
        scrollView.postDelayed(new Runnable() {

            @Override
            public void run() {
                scrollView.requestLayout();
            }
        }, 100);
        return scrollView;
    }

    /**
     * Takes the id of the class's second public field, keeps its first four hex digits and spans
     * every id sharing them. For example, 0x7f0a0012 gives "7f0a", so the range is 0x7f0a0000 to
     * 0x7f0affff. This needs the id to print as eight hex digits. An empty name, fewer than two
     * fields or any reflection error gives null.
     */
    public int[] loadIdRange(String className) {
        if(StringUtils2.isEmpty(className)){
            return null;
        }
        try {
            String hexStart, hexEnd;
            Class clz = Class.forName(className);
            Field[] fields = clz.getFields();
            // getInt is given the Class object as the target; the value of a static field is read
            // regardless of that argument.
            hexStart = Integer.toHexString(fields[1].getInt(clz)).substring(0, 4);
            hexEnd = hexStart;
            hexStart += "0000";
            hexEnd += "ffff";
            int[] idarray = {Integer.parseInt(hexStart, 16), Integer.parseInt(hexEnd, 16)};
            return idarray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
