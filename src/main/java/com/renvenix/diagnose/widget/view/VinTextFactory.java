/*
 * Produces single-character strings and centered TextViews. generateRandomChars returns one string
 * per position, each a random digit or uppercase letter. createCharView shows one fixed character,
 * and createUpDownView passes a string list to an UpDownTextview and starts its scrolling.
 * hasSpecialVinPrefix checks a string against three five-digit prefixes.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class VinTextFactory {


    /**
     * 生成随机字符
     *
     * @param length 字符个数
     */
    public ArrayList<String> generateRandomChars(final int length) {
        ArrayList<String> list = new ArrayList<>();
        Random random = new Random();

        String type = "num";
        // A zero or negative length skips the loop and returns an empty list.
        for (int i = 0; i < length; i++) {
            String curData = "";
            // nextInt(2) yields 0 or 1, so each position is a letter or a digit with equal chance.
            // The type left from the previous pass is always overwritten.
            if (random.nextInt(2) % 2 == 0) {
                type = "char";
            } else {
                type = "num";
            }

            if ("char".equalsIgnoreCase(type)) {//是字母
                // Adding 65 maps 0–25 onto 'A'–'Z', so a draw of 2 gives 'C'.
                curData += "" + (char) (random.nextInt(26) + 65);
            } else if ("num".equalsIgnoreCase(type)) {//是数字
                curData += "" + String.valueOf(random.nextInt(10));
            }

            list.add(curData);

        }
        return list;
    }


    /**
     * 生成固定字符的TextView
     *
     * @param ch 显示的字符
     */
    public TextView createCharView(final Context context, char ch, @ColorRes int colorId, int... textSize) {
        TextView textView = new TextView(context);
        String fixedChar = String.valueOf(ch);
        // Only the first extra size is used. Passing a size also makes the text bold, while the 16
        // sp default keeps normal weight.
        if (textSize != null && textSize.length > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize[0]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        textView.setText(fixedChar);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // The view must be selected for the marquee ellipsize to scroll text that overflows its
        // single line.
        textView.setSelected(true);
        textView.setTextColor(ContextCompat.getColor(context, colorId));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }


    public UpDownTextview createUpDownView(Context context, ArrayList<String> textList, @ColorRes int colorId, int... textSize) {
        UpDownTextview textView = new UpDownTextview(context, null);
        if (textSize != null && textSize.length > 0) {
            textView.setTextSize(textSize[0]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextSize(16);
        }

        textView.setTextList(textList);
        textView.startScroll();
        textView.setSelected(true);
        textView.setTextColor(ContextCompat.getColor(context, colorId));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public static boolean hasSpecialVinPrefix(String vin) {


        // A null vin throws NullPointerException here.
        return vin.startsWith("98963") || vin.startsWith("98962") || vin.startsWith("98961");


    }
}
