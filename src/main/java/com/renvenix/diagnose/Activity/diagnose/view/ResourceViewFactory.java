/*
 * Turns app resource ids of unknown kind into views, telling drawables, strings and layouts apart
 * by numeric range instead of by lookup. The constructor derives one id range per resource type by
 * reflection on the generated R classes. createView, classifyResId and wrapResourceInLayout test
 * an id against those ranges in the order drawable, string, layout. Strings become single-line
 * marquee text through createScrollingText, which the button builders also use, and layouts are
 * inflated without a parent. If a range failed to load, any check that reaches it throws, and the
 * catch makes the method return null or 0.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.renvenix.diagnose.Common.CommonUtils2;
import app.config2.StringUtils2;
import com.renvenix.x431.diag.R;

/**
 * 定屏中资源id转换成View的辅助类 ResourceViewFactory.java
 */
public class ResourceViewFactory {

    private Context context;
    private LayoutInflater inflater;
    private Resources resources;

    /**
     * Each array holds the {min, max} ids of one resource type, or null when loadIdRange failed.
     */
    int[] stringIdRange;
    int[] drawableIdRange;
    int[] layoutIdRange;

    private static final String STRING_RES_CLASS = "com.renvenix.x431.diag.R$string";
    private static final String DRAWABLE_RES_CLASS = "com.renvenix.x431.diag.R$drawable";
    private static final String LAYOUT_RES_CLASS = "com.renvenix.x431.diag.R$layout";

    /**
     * Used as an sp size whenever createScrollingText receives no size argument.
     */
    private int defaultTextSize;
    private int buttonBackgroundRes;

    /**
    * 是否将大号字体减少。<br/>
    * */
    private boolean reduceLargeText = false;

    public ResourceViewFactory(Context ctx, LayoutInflater inflater) {
        this.context = ctx;
        this.resources = ctx.getResources();
        this.inflater = inflater;

        defaultTextSize = CommonUtils2.getDimensionValue(ctx, R.dimen.sp_16);
        buttonBackgroundRes = R.drawable.title_button_bg_selector;

        stringIdRange = loadIdRange(STRING_RES_CLASS);
        drawableIdRange = loadIdRange(DRAWABLE_RES_CLASS);
        layoutIdRange = loadIdRange(LAYOUT_RES_CLASS);
    }

    /**
    * 返回该类资源id的范围<br/>
    * 取该类第二个常量id的高16位（包id和类型id），低16位从0000到ffff。<br/>
    * @param className
    * @return 返回的数组为该类资源id的最小值和最大值
    */
    int[] loadIdRange(String className) {
        if (StringUtils2.isEmpty(className)) {
            return null;
        }
        try {
            Class<?> clazz = Class.forName(className);
            if ( null != clazz ) {
                // Reads the int id of the field at index 1 and keeps the first four hex digits,
                // the package and type bytes. For example, 0x7f12003a prints as "7f12003a", giving
                // prefix "7f12" and the range 0x7f120000 to 0x7f12ffff. This needs an eight-digit
                // hex string, since toHexString drops leading zeros; a class with fewer than two
                // fields throws and returns null.
                String prefix = Integer.toHexString((Integer)clazz.getFields()[1].get(clazz)).substring(0,4);
                String min = prefix+"0000";
                String max = prefix+"ffff";
                // A prefix of 8000 or more makes a value above Integer.MAX_VALUE, so parseInt
                // throws and the catch returns null.
                return new int[]{Integer.parseInt(min,16),Integer.parseInt(max,16)};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    /**
    * 根据资源id生成资源对应的view
    * @param id 可以是drawable、string、layout
    * @return 返回生成的view
    */
    public View createView(int id,int... texsize) {

        View view = null;
        try {
            // Each range spans a single type byte, so an id matches at most one branch; drawables
            // are tested first.
            if ( id>=drawableIdRange[0] && id<=drawableIdRange[1]) {
                ImageView img = new ImageView(context);
                img.setImageResource(id);
                view = img;
            } else if ( id>=stringIdRange[0] && id<=stringIdRange[1]) {
                // String ids become white marquee text, and texsize, when given, is passed on as
                // the sp size.
                view = createScrollingText(context.getString(id),R.color.white,texsize);
            } else if ( id>=layoutIdRange[0] && id<=layoutIdRange[1]) {
                // Inflated with a null parent, so the root's layout_ attributes take effect only
                // once the caller adds it with its own params.
                view = inflater.inflate(id, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null for ids outside all three ranges, or when any step threw.
        return view;
    }

    /**
    * 判定资源id位于已知名称中的类型
    * @param id 可以是drawable、string、layout
    * @return 字符串资源返回1，其他返回0
    */
    public int classifyResId(int id) {
        try {
            // Drawables, layouts and unmatched ids all return 0 and only string ids return 1, so a
            // layout id cannot be told apart from a drawable here.
            if ( id>=drawableIdRange[0] && id<=drawableIdRange[1] ) {
                // 图片资源归为类型0
            } else if ( id>=stringIdRange[0] && id<=stringIdRange[1] ) {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
    * 将资源放在背景布局里面
    * @param id 可以是drawable、string、layout
    * @return 返回资源对应的View
    */
    public View wrapResourceInLayout(int id) {

        try {
            View view = null;
            LayoutParams lp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            RelativeLayout rlContainer = new RelativeLayout(context);
            rlContainer.setBackgroundResource(buttonBackgroundRes);
            // Drawables return a bare ImageView; the container and centring params built above go
            // unused in this branch.
            if (id >= drawableIdRange[0] && id <= drawableIdRange[1]) {
                ImageView img = new ImageView(context);
                img.setImageResource(id);
                return img;
            } else if (id >=stringIdRange[0] && id <= stringIdRange[1]) {
                // Strings get a fixed 16 sp here instead of defaultTextSize.
                view = createScrollingText(context.getString(id), R.color.white, 16);
            } else if (id >= layoutIdRange[0] && id <= layoutIdRange[1]) {
                view = inflater.inflate(id, null);
            } else {
                return null;
            }
            // Only string and layout views end up centred inside the container with the button
            // background.
            rlContainer.addView(view, lp);
            return rlContainer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 创建占位用的ImageView
     * @return 空的ImageView
     */
    public View createPlaceholder() {
        // The empty ImageView sits centred in a RelativeLayout, so it fills a slot without showing
        // content.
        View view = null;
        try {
            LayoutParams lp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            RelativeLayout lay = new RelativeLayout(context);
            ImageView img = new ImageView(context);
            lay.addView(img, lp);
            view = lay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    /**
    * 创建一个按钮
    * @param resId 按钮文字的字符串资源id
    * @return 返回按钮
    */
    public View createButton(int resId) {
        View view = null;
        try {
        	LayoutParams lp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // setMargins takes pixels, so these margins do not scale with screen density.
            lp.setMargins(20, 10, 20, 10); //四周外边距
		    RelativeLayout lay = new RelativeLayout(context);
		    lay.setBackgroundResource(R.drawable.selector_common_btn_bg_tcar);
		    // getDimension returns pixels as a float, and the cast truncates it; 47.9 becomes 47.
		    lay.setMinimumHeight((int) context.getResources().getDimension(R.dimen.bottom_btn_hight));//设置最小高度;
		    
		    // No size argument is given, so the text uses defaultTextSize.
		    TextView btnStr = createScrollingText(context.getString(resId), R.color.white); //默认白色
		    lay.addView(btnStr,lp);	
            view = lay;
            // The container keeps zero padding, whereas createTextButton pads its bottom by dp_10.
            view.setPadding(0, 0, 0, 0);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    
    /**
    * 创建一个Text类型的按钮（明细按钮），文字颜色使用color.color_selector_dtc
    * @param str 按钮上的文字内容
    * @return 返回按钮
    */
    public View createTextButton(String text) {
        View view = null;
        try {
        	LayoutParams lp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		    RelativeLayout lay = new RelativeLayout(context);
		    lp.setMargins(20, 10, 20, 10);
		    lay.setBackgroundResource(R.drawable.selector_common_btn_bg_tcar);
		    lay.setMinimumHeight((int) context.getResources().getDimension(R.dimen.bottom_btn_hight));//设置最小高度;
		  
		    TextView btnStr = createScrollingText(text,R.color.color_selector_dtc); //文字颜色随状态变化
		    lay.addView(btnStr,lp);	
            view = lay;
            // The pixel dimension is truncated to an int, the same way as the minimum height.
            int ratioMargin = (int) context.getResources().getDimension(R.dimen.dp_10);
            view.setPadding(0, 0,0, ratioMargin);
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting view means a button that failed partway through, after view was assigned,
            // is never returned.
            view = null;
        }
        return view;
    
    
    }
    
    /**创建可滚动显示的文本*/
    public TextView createScrollingText(String text, int colorId, int... texsize) {
        // MarqueeScrollView is returned as a TextView, so this method uses it only through
        // TextView methods.
        MarqueeScrollView view = new MarqueeScrollView(context);
        
        if ( null != texsize && texsize.length > 0) {
        	int fixTextSize = texsize[0];
            // With reduceLargeText set, sizes of 40 or more shrink by 5 sp: 44 becomes 39, while
            // 38 stays 38.
            if(reduceLargeText ){
                if(fixTextSize >= 40 ){
                    fixTextSize = fixTextSize - 5;
                }
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fixTextSize);
      /*主界面标题左侧文字加粗  */
            if(texsize[0] == (int) context.getResources().getDimension(R.dimen.title_left_textsize)){
            	view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
        }
        view.setText(text);
        // Single line, MARQUEE ellipsize and setSelected(true) work together: a TextView marquee
        // scrolls only while the view is selected or focused.
        view.setSingleLine(true);
        view.setPadding(CommonUtils2.getDimensionValue(context, R.dimen.home_page_item_margin), 0,
        		CommonUtils2.getDimensionValue(context, R.dimen.home_page_item_margin), 0);
        view.setEllipsize(TruncateAt.MARQUEE);
        view.setSelected(true);
        // colorId is resolved with ContextCompat.getColor, so it must be a color resource id.
        view.setTextColor(ContextCompat.getColor(context,colorId));
        view.setGravity(Gravity.CENTER);
        return view;
    }

}
