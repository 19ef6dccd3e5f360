/*
 * Formats a price into a TextView with a currency sign, giving the integer part a larger size than
 * the rest.
 */
package com.evratix.baseproject.utils;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpannableStringUtilTest {
    @Test
    public void moneyTextShowsIntegerPartLarger() {
        TextView price = new TextView(RuntimeEnvironment.getApplication());
        // 12 is the size for the sign and decimals, 16 for the integer part.
        SpannableStringUtil.setUpMoneyText(price, "12.50", 12, 16);
        Spanned text = (Spanned) price.getText();
        assertEquals("$12.50", text.toString());
        // For "$12.50" the ranges are: "$" at 0..1, "12" at 1..3, ".50" at 3..6.
        assertEquals(12, text.getSpans(0, 1, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(16, text.getSpans(1, 3, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(12, text.getSpans(3, 6, AbsoluteSizeSpan.class)[0].getSize());
    }
}
