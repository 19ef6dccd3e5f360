/*
 * Checks that CreditCardActivity refuses an eight-digit card number with a length error, leaving
 * the form open.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreditCardActivityTest {

    @Test
    public void aShortCardNumberIsRefusedAndNothingIsPaid() {
        // The order detail page opens the card form this way (pay type 1: credit card).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditCardActivity.class)
                .putExtra("order_no", "A100").putExtra("payType", 1);
        CreditCardActivity activity = Robolectric.buildActivity(CreditCardActivity.class, intent).setup().get();
        EditText card = activity.findViewById(R.id.et_card_number);
        // Eight digits, fewer than a card number needs; the other fields are filled so the length
        // is the only problem.
        card.setText("41111111");
        ((EditText) activity.findViewById(R.id.et_month)).setText("05");
        ((EditText) activity.findViewById(R.id.et_year)).setText("27");
        ((EditText) activity.findViewById(R.id.et_cvv)).setText("123");

        activity.findViewById(R.id.btn_confirm).performClick();

        // The field groups digits in fours, so "41111111" reads "4111 1111".
        assertEquals("4111 1111", card.getText().toString());
        // The field's error is the invalid_card_number_length string.
        assertEquals(activity.getString(com.fenrerix.video.R.string.invalid_card_number_length), card.getError().toString());
        // The activity is still open; it has not finished.
        assertFalse(activity.isFinishing());
    }
}
