/*
 * Drives an on-screen KeyboardView for one EditText. The constructor loads a keyboard layout,
 * attaches it to a keyboard_view found in the activity or in a given view, suppresses the system
 * soft keyboard for the field, and installs keyListener. Each key press edits the EditText at its
 * selection start. Cancel hides the view, delete removes the character before the cursor, shift
 * swaps letter case on the keyboard, two custom codes move the cursor, and other codes insert
 * text. The EditText's context must be an Activity, because it is cast to one.
 */
package com.renvenix.diagnose.Common;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.renvenix.x431.diag.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class KeyboardHelper {
	/**
	 * Toggled by KEYCODE_MODE_CHANGE and read only there.
	 */
	public boolean shifted = false;
	/**
	 * Starts true, so the first shift press converts the letter keys to lowercase.
	 */
	public boolean uppercase = true;
	private Activity app;
	private KeyboardView keyboardView;
	private Keyboard keyboard;
	private EditText editText;
	private OnKeyboardActionListener keyListener = new OnKeyboardActionListener() {

		@Override
		public void swipeUp() {}

		@Override
		public void swipeRight() {}

		@Override
		public void swipeLeft() {}

		@Override
		public void swipeDown() {}

		@Override
		public void onText(CharSequence text) {}

		@Override
		public void onRelease(int primaryCode) {}

		@Override
		public void onPress(int primaryCode) {}

		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			Editable editable = KeyboardHelper.this.editText.getText();
			// Insertions and deletions use only the selection start, so any selected text stays in
			// place.
			int start = KeyboardHelper.this.editText.getSelectionStart();
			if (primaryCode == Keyboard.KEYCODE_CANCEL) {
				KeyboardHelper.this.hideKeyboard();
			} else if (primaryCode == Keyboard.KEYCODE_DELETE) {
				if (editable != null && editable.length() > 0) {
					if (start > 0) {
						// Removes the single character before the cursor. At position 0 nothing
						// happens.
						editable.delete(start - 1, start);
					}
				}
			} else if (primaryCode == Keyboard.KEYCODE_DONE) {
			} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
				try {
					KeyboardHelper.this.toggleCase();
					// Setting the same keyboard again gives the view the relabelled keys.
					KeyboardHelper.this.keyboardView.setKeyboard(KeyboardHelper.this.keyboard);
				} catch (Exception e) {
				}
			} else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
				if (KeyboardHelper.this.shifted) {
					KeyboardHelper.this.shifted = false;
					KeyboardHelper.this.keyboardView.setKeyboard(KeyboardHelper.this.keyboard);
				} else {
					KeyboardHelper.this.shifted = true;
				}
			} else {
				// 57419: move cursor left, 57421: move cursor right
				if (primaryCode == 57419) {
					// Both cursor moves stop at the text bounds. For example, at start 0 a left
					// move is ignored.
					if (start <= 0)
						return;
					KeyboardHelper.this.editText.setSelection(start - 1);
				} else if (primaryCode == 57421) {
					if (start >= KeyboardHelper.this.editText.length())
						return;
					else
						KeyboardHelper.this.editText.setSelection(start + 1);
				} else if (primaryCode > 500) {
					// Codes above 500 are turned into their decimal digit string and decoded by
					// decodeGb2312Codes. Lower codes are inserted as the char with that value, so
					// 65 inserts "A".
					try {
						String code = String.valueOf(primaryCode);
						editable.insert(start, KeyboardHelper.this.decodeGb2312Codes(code));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					editable.insert(start, Character.toString((char) primaryCode));
				}
			}
		}
	};

	public KeyboardHelper(EditText editText) {
		this.editText = editText;
		this.app = (Activity) editText.getContext();
		keyboard = new Keyboard(app, R.layout.layout_keyboard);
		keyboardView = (KeyboardView) app.findViewById(R.id.keyboard_view);
		keyboardView.setKeyboard(keyboard);
		keyboardView.setEnabled(true);
		keyboardView.setPreviewEnabled(false);

		this.disableSystemKeyboardLegacy(app, editText);
		keyboardView.setOnKeyboardActionListener(keyListener);
	}

	public KeyboardHelper(EditText editText, View view) {
		this(editText, view, false);
	}

	public KeyboardHelper(EditText editText, View view, boolean digitOnly) {
		this.editText = editText;
		this.app = (Activity) editText.getContext();
		keyboard = new Keyboard(app, digitOnly ? R.layout.layout_hex_input_keyboard 
				: R.layout.layout_vin_keyboard_for_diaglog);
		keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
		keyboardView.setKeyboard(keyboard);
		keyboardView.setEnabled(true);
		keyboardView.setPreviewEnabled(false);
		
		this.disableSystemKeyboardLegacy(app, editText);
		keyboardView.setOnKeyboardActionListener(keyListener);
	}
	

	
	private void disableSystemKeyboard(Activity activity, EditText editText) {
		activity.getWindow().setSoftInputMode(3);
		
		try {
			String methodName = Build.VERSION.SDK_INT > 16 ? "setSoftInputOnFocus" : "setShowSoftInputOnFocus";
			Method setShowSoftInputOnFocus = EditText.class.getMethod(
					methodName,
					boolean.class);
			setShowSoftInputOnFocus.setAccessible(false);
			setShowSoftInputOnFocus.invoke(editText, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called by both constructors. On API 10 and below the field's input type is set to TYPE_NULL.
	 * Otherwise the window soft-input mode is set to 3, and setShowSoftInputOnFocus(false) is
	 * invoked through reflection. Any lookup or call failure is only printed.
	 */
	private void disableSystemKeyboardLegacy(Activity activity, EditText editText) {
		int sdkVersion;
		sdkVersion = Build.VERSION.SDK_INT;
		
		if(sdkVersion <= 10)
			editText.setInputType(InputType.TYPE_NULL);
		else{
			activity.getWindow().setSoftInputMode(3);
			try {
				Class<EditText> editTextClass = EditText.class;
				Method setShowSoftInputOnFocus = editTextClass.getMethod(
						"setShowSoftInputOnFocus", boolean.class);
				setShowSoftInputOnFocus.invoke(editText, false);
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
	
	private void toggleCase() {
		List<Key> keyList = this.keyboard.getKeys();
		if (this.uppercase) {
			this.uppercase = false;
			for (Key key : keyList) {
				if (key.label != null && this.isLetter(key.label.toString())) {
					key.label = key.label.toString().toLowerCase();
					// Shifting the first code by 32 moves between ASCII upper and lower case. A
					// key coded 65 ('A') becomes 97 ('a'), so onKey inserts the case shown on the
					// key.
					key.codes[0] = key.codes[0] + 32;
				}
			}
		} else {
			this.uppercase = true;
			for (Key key : keyList) {
				if (key.label != null && this.isLetter(key.label.toString())) {
					key.label = key.label.toString().toUpperCase();
					key.codes[0] = key.codes[0] - 32;
				}
			}
		}
	}

	public void showKeyboard() {
		int stat = this.keyboardView.getVisibility();
		if (stat == View.GONE || stat == View.INVISIBLE) {
			this.keyboardView.setVisibility(View.VISIBLE);
		}
	}

	public void hideKeyboard() {
		if (this.keyboardView.getVisibility() == View.VISIBLE) {
			this.keyboardView.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * True when the lowercased label occurs anywhere in the alphabet string. That includes any
	 * single letter and also runs like "AB". An empty label also matches, because indexOf("") is
	 * 0.
	 */
	private boolean isLetter(String str) {
		String wordStr = "abcdefghijklmnopqrstuvwxyz";
		return wordStr.indexOf(str.toLowerCase()) > -1;
	}

	/**
	 * Reads two hex digits per byte, high nibble first, so "4142" gives bytes 0x41 and 0x42, then
	 * decodes them as GBK. A trailing odd digit is ignored, an empty string returns "", and a
	 * non-hex character throws NumberFormatException.
	 */
	public static String hexToGbkString(String source) throws Exception {
		String result = "";
		byte bytes[] = new byte[source.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			byte b1 = Byte.parseByte(source.substring(i * 2, i * 2 + 1), 16);
			byte b2 = Byte.parseByte(source.substring(i * 2 + 1, i * 2 + 2), 16);
			bytes[i] = (byte) (b1 << 4 | b2);
		}

		if (bytes.length > 0)
			result = new String(bytes, "gbk");
		return result;
	}

	/**
	 * Each of the two numbers is offset by 160 to form a GB2312 byte. The first number is two
	 * digits, and the second runs from i+2 to the end of the string. For "1601" the numbers are 16
	 * and 01, giving bytes 176 and 161. For a three-digit code like "501" they are 50 and 1.
	 */
	public String decodeGb2312Codes(String codes) {
		String result = "";
		for (int i = 0; i < codes.length(); i += 4) {
			byte buf[] = new byte[2];
			buf[0] = (byte) (Integer.parseInt(codes.substring(i, i + 2)) + 160);
			buf[1] = (byte) (Integer.parseInt(codes.substring(i + 2, codes.length())) + 160);
			String b = "";
			try {
				b = new String(buf, "GB2312");
			} catch (Exception e) {
				e.printStackTrace();
			}
			result += b;
		}

		return result;
	}

}
