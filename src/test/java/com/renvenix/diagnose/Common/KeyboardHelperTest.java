/*
 * Builds a real activity holding an edit field and a keyboard view, attaches the helper and
 * presses keys by calling the view's action listener directly, then checks the field's text. The
 * second test writes a property through the shop-info singleton and reads it back.
 */
package com.renvenix.diagnose.Common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyboardHelperTest {
    /**
     * Subclass used only to reach the protected getOnKeyboardActionListener, so keys can be
     * pressed without touch events.
     */
    static class Keys extends KeyboardView {
        Keys(Activity a) { super(a, null); }
        OnKeyboardActionListener listener() { return getOnKeyboardActionListener(); }
    }

    /** The hex keyboard types its keys into the field and deletes before the cursor. */
    @Test
    public void hexKeyboardTypesIntoField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText field = new EditText(activity);
        Keys keyboardView = new Keys(activity);
        // The helper receives only the field and the root, not this view, so the id set here is
        // what marks this view out.
        keyboardView.setId(R.id.keyboard_view);
        root.addView(field);
        root.addView(keyboardView);
        activity.setContentView(root);

        // The true argument selects the layout whose keys include the labels A and 7, which the
        // loop below searches for.
        new KeyboardHelper(field, root, true);
        KeyboardView.OnKeyboardActionListener keys = keyboardView.listener();
        // Keys are pressed in the keyboard's list order, not label order, so the expected "7A"
        // means the 7 key comes before A in that list. codes[0] is the key's primary code.
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if ("A".contentEquals(key.label) || "7".contentEquals(key.label)) {
                keys.onKey(key.codes[0], key.codes);
            }
        }
        assertEquals("7A", field.getText().toString());
        // With the cursor at the end of "7A", delete removes the A, leaving "7". The null codes
        // array is accepted for delete.
        keys.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("7", field.getText().toString());
    }

    /** Shop info set once is read back from shopInfo.properties in the data folder. */
    @Test
    public void shopInfoIsStoredInDataFolder() {
        ShopInfoStore.getInstance().setProperty("shop_name", "Garage One");
        assertEquals("Garage One", ShopInfoStore.getInstance().getProperty("shop_name"));
        // A key that was never set reads back as an empty string, not null.
        assertEquals("", ShopInfoStore.getInstance().getProperty("shop_phone"));
    }
}
