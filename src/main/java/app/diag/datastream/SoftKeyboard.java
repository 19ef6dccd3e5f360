/*
 * Drives an on-screen KeyboardView in place of the system keyboard for one EditText. The
 * constructor loads the key layout, attaches the listener and suppresses the system keyboard for
 * both the activity window and the field. Each key press edits the field's text at its cursor: it
 * deletes, moves the cursor, toggles letter case, hides the view or inserts characters, and codes
 * in one range are decoded as GB2312 Chinese. showKeyboard and hideKeyboard only change the view's
 * visibility.
 */
package app.diag.datastream;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.renvenix.x431.diag.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * On screen keyboard bound to an EditText.
 */
public class SoftKeyboard {

    private EditText inputEdit;

    private KeyboardView keyboardView;
    private Keyboard keyboard;
    public boolean symbolMode = false;
    /**
     * Current case of the letter keys; toggleCaseLabels flips it on each shift press.
     */
    public boolean capsOn = false;

    private Activity activity;

    /**
     * The editText's context must be an Activity, and viewContainer must hold a KeyboardView with
     * the id keyboard_view.
     */
    public SoftKeyboard(EditText editText, View viewContainer) {
        inputEdit = editText;
        Context ctx = editText.getContext();
        activity = (Activity)ctx;

        keyboard = new Keyboard(activity, R.layout.layout_plate_keyboard_for_diaglog);

        keyboardView = (KeyboardView) viewContainer.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled (true);
        keyboardView.setPreviewEnabled (false);

        // keyListener is set by a field initializer, so it already holds its value when this
        // constructor body runs.
        keyboardView.setOnKeyboardActionListener(
                keyListener);


        //prevent system keyboard from appearing when EditText is tapped
        disableSystemKeyboard (activity, editText);

    }

    //click listener for the keyboard
    private KeyboardView.OnKeyboardActionListener keyListener =
            new KeyboardView.OnKeyboardActionListener() {

                @Override
                public void onKey(int keyCode, int[] arg1) {
                    // The cursor index comes from the selection start, and every edit and insert
                    // happens there.
                    Editable editable = inputEdit.getText();
                    int index = inputEdit.getSelectionStart();

                    // Special codes are checked first. Remaining codes from 1602 to 8999 are
                    // decoded through codeToChinese, and any other code is inserted as the char
                    // with that value.
                    if (keyCode == Keyboard.KEYCODE_CANCEL)
                        hideKeyboard();
                    else if (keyCode == Keyboard.KEYCODE_DELETE) {
                        // Deletes the one character before the cursor; nothing happens at the
                        // start of the text.
                        if (editable != null && editable.length() > 0 && index > 0)
                            editable.delete(index - 1, index);
                    } else if( keyCode == Keyboard.KEYCODE_SHIFT ) {
                        toggleCaseLabels();
                        // Setting the same keyboard again makes the view redraw the changed
                        // labels.
                        keyboardView.setKeyboard(keyboard);
                    } else if( keyCode == Keyboard.KEYCODE_MODE_CHANGE ) {
                        // mode change key is ignored
                    } else if (keyCode == 57419){//左方向键
                        if(index>0){
                            inputEdit.setSelection(index-1);//左移一位
                        }
                    } else if (keyCode == 57421){//右方向键
                        if(index<inputEdit.length()){
                            inputEdit.setSelection(index+1);//右移一位
                        }
                    } else if (keyCode > 1601 && keyCode <9000)
                        editable.insert(index, codeToChinese(keyCode));
                    else
                        editable.insert(index, Character.toString((char) keyCode));
                }


                @Override
                public void onPress(int arg0) {
                }

                @Override
                public void onRelease(int primaryCode) {
                }

                @Override
                public void onText(CharSequence text) {
                }

                @Override
                public void swipeDown() {
                }
                @Override
                public void swipeLeft() {
                }
                @Override
                public void swipeRight() {
                }
                @Override
                public void swipeUp() {
                }
            };

    /**
     * Flips capsOn and shifts the primary code of each letter key by 32, the gap between lowercase
     * and uppercase ASCII letters, so label a with code 97 becomes A with 65 and back again.
     */
    private void toggleCaseLabels() {
        List<Keyboard.Key> keys = keyboard.getKeys();

        if( capsOn ) {
            capsOn = false;

            for( Keyboard.Key key : keys ) {
                if( key.label != null && isLetter(key.label.toString()) ) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        } else {
            capsOn = true;

            for( Keyboard.Key key : keys ) {
                if( key.label != null && isLetter(key.label.toString()) ) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }
    }

    private boolean isLetter( String str ) {
        String lowerCase = "abcdefghijklmnopqrstuvwxyz";

        // Passes when the lowercased label occurs anywhere in the alphabet string; for example "Q"
        // gives index 16. An empty label or a run such as "ab" also passes.
        return lowerCase.indexOf(str.toLowerCase()) > -1;
    }


    /**
     * disables the system keyboard
     */
    private void disableSystemKeyboard (Activity act, EditText edit) {

        // Disable standard keyboard
        if (Build.VERSION.SDK_INT <= 10) {
            // android 2.3以下版本直接通过添加属性禁用本地键盘
            edit.setInputType(InputType.TYPE_NULL);
        } else {
            // Hides the system keyboard at window level; the reflected call below also stops the
            // field itself from opening it on tap.
            act.getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // Hide the standard keyboard initially
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                // Looked up at run time; if the method is missing or the call fails, the exception
                // is printed and only the window setting remains.
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.invoke(edit, false);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Splits the decimal code into two two-digit parts and adds 160 to each to form a GB2312 byte
     * pair; for 1602 the bytes are 176 and 162 before decoding. Codes from onKey have four digits,
     * so the loop runs once, and the second part always runs to the end of the string.
     */
    public String codeToChinese(int code) {
        String shortCode = Integer.toString(code);
        String chinese = "";
        for (int i = 0; i < shortCode.length(); i = i + 4) {
            byte[] code2Gb = new byte[2];
            code2Gb[0] = (byte) (Integer.parseInt(shortCode.substring(i, i + 2)) + 160);
            code2Gb[1] = (byte) (Integer.parseInt(shortCode.substring(i + 2,
                    shortCode.length())) + 160);
            String tempResult = "";
            try {
                // If the charset is unavailable, the exception is printed and this part adds
                // nothing.
                tempResult = new String(code2Gb, "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            chinese = chinese + tempResult;
        }

        return chinese;
    }

    /**
     * make the keyboard invisible
     */
    public void hideKeyboard () {
        // INVISIBLE keeps the view's layout space; showKeyboard also handles a view set to GONE.
        if (keyboardView.getVisibility() == View.VISIBLE)
            keyboardView.setVisibility(View.INVISIBLE);

    }

    /**
     * make the keyboard visible
     */
    public void showKeyboard () {
        int visibility = keyboardView.getVisibility();

        if (visibility == View.GONE || visibility == View.INVISIBLE)
            keyboardView.setVisibility(View.VISIBLE);
    }



}
