package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import com.evratix.baseproject.R;
import com.renvenix.diagnose.widget.view.ClearEditText;

/**
 * An input field with a delete icon at its end while it has focus and text; tapping the icon clears the text.
 * The same widget as ClearEditText, with the delete icon.
 */
public class DeleteEditText extends ClearEditText {

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle, R.drawable.ico_input_delete);
    }
}
