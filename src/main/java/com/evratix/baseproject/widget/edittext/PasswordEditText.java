package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

/**
 * A password input field: what is typed shows as dots, with the delete icon of DeleteEditText.
 */
public class PasswordEditText extends DeleteEditText {

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
