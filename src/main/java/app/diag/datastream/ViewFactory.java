/*
 * Builds centered text widgets and lists of random one-character codes, plus a serial prefix
 * check. createTitleView makes a scrolling UpDownTextview over a list of strings, and
 * createCharView a single-character marquee TextView. Both take a color resource id and an
 * optional size; when a size is given, its first value sets the text size and bold is switched on,
 * otherwise the size is 16 and the style is left as is.
 */
package app.diag.datastream;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.widget.view.UpDownTextview;

import java.util.ArrayList;
import java.util.Random;

public class ViewFactory {

    /**
     * Matches three fixed prefixes; a null serial throws NullPointerException.
     */
    public static boolean isSupportedSerial(String device_sn) {
        return device_sn.startsWith("98963") || device_sn.startsWith("98962") || device_sn.startsWith("98961");
    }

    public UpDownTextview createTitleView(Context context, ArrayList<String> list, int textColor, int... size) {
        UpDownTextview mUpDownTextview = new UpDownTextview(context, null);
        if (size != null && size.length > 0) {
            // Only size[0] is read; further values are ignored.
            mUpDownTextview.setTextSize(size[0]);
            mUpDownTextview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mUpDownTextview.setTextSize(16);
        }
        mUpDownTextview.setTextList(list);
        mUpDownTextview.startScroll();
        mUpDownTextview.setSelected(true);
        // textColor is a color resource id resolved through ContextCompat, not a color value.
        mUpDownTextview.setTextColor(ContextCompat.getColor(context, textColor));
        mUpDownTextview.setGravity(Gravity.CENTER);
        return mUpDownTextview;
    }

    public TextView createCharView(Context context, char tv, int textColor, int... size) {
        TextView textView = new TextView(context);
        String charStr = String.valueOf(tv);
        if (size != null && size.length > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size[0]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        textView.setText(charStr);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while the view is selected, hence setSelected(true).
        textView.setSelected(true);
        textView.setTextColor(ContextCompat.getColor(context, textColor));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Returns length one-character strings, with an empty list for zero or negative length;
     * java.util.Random makes the codes predictable.
     */
    public ArrayList<String> randomCode(int length) {
        ArrayList<String> list = new ArrayList<>();
        String charOrNum;  //出现的字符类型，随机
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            String code = "";
            // nextInt(2) yields 0 or 1, so letters and digits each have even odds.
            if (((random.nextInt(2)) % 2) == 0) {
                charOrNum = "char"; //出现的是字符
            } else {
                charOrNum = "num";
            }

            if ("char".equalsIgnoreCase(charOrNum)) { // 生成字母,
                // 65 plus 0 to 25 covers uppercase 'A' through 'Z'.
                char temp = (char) (65 + random.nextInt(26));
                code = "" + temp;
            } else if ("num".equalsIgnoreCase(charOrNum)) {//  生成数字
                code = "" + String.valueOf(random.nextInt(10));
            }
            list.add(code);
        }
        return list;
    }
}
