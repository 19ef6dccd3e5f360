/*
 * UI helpers that build single-character and scrolling text views, produce lists of random
 * one-character strings and check serial-number prefixes. Both view builders take a color resource
 * id and an optional text size, of which only the first value is used, and each turns the text
 * bold when a size is given.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.renvenix.diagnose.widget.view.UpDownTextview;

import java.util.ArrayList;
import java.util.Random;

/**
 *
 * @Title:UI控件工厂类
 */
public class ViewFactory {

    public ArrayList<String> generateRandomChars(int count) {
        ArrayList<String> charList = new ArrayList<String>();
        String randomChar = "";
        Random rand = new Random();
        for (int i = 0; i < count; i++) {
            randomChar = "";
            // Each position is a letter or a digit with equal chance. Since 65 is 'A', letters
            // fall in A–Z, and digits fall in 0–9, each stored as a one-character string. A count
            // of 0 or less gives an empty list.
            String charOrNum = (rand.nextInt(2) % 2 == 0) ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) {
                randomChar += (char) (rand.nextInt(26) + 65);
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                randomChar += String.valueOf(rand.nextInt(10));
            }
            charList.add(randomChar);
        }
        return charList;
    }

    public TextView createCharTextView(Context context, char ch, int textColor, int... size) {
        TextView textView = new TextView(context);
        String text = String.valueOf(ch);
        // Only the first size is used, and giving one also makes the text bold; with no size the
        // text is 16sp and regular weight.
        if (size != null && size.length > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size[0]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while its view is selected, so this call is what starts scrolling
        // for text wider than the view.
        textView.setSelected(true);
        // textColor is a color resource id that ContextCompat resolves, not a raw color value.
        textView.setTextColor(ContextCompat.getColor(context, textColor));
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    public UpDownTextview createUpDownTextView(Context context, ArrayList<String> textList, int textColor, int... size) {
        UpDownTextview textView = new UpDownTextview(context, null);
        if (size != null && size.length > 0) {
            textView.setTextSize(size[0]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else textView.setTextSize(16);
        textView.setTextList(textList);
        textView.startScroll();
        textView.setSelected(true);
        textView.setTextColor(ContextCompat.getColor(context, textColor));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * 判断序列号是否以特殊前缀开头
     */
    public static boolean isSpecialSerialNumber(String sn) {
        // A null sn throws; only these three five-digit prefixes match.
        return sn.startsWith("98963") || sn.startsWith("98962") || sn.startsWith("98961");
    }
}
