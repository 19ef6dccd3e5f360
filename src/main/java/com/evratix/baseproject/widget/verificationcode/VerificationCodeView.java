/*
 * A single numeric EditText, capped at six characters, takes the whole code; its TextWatcher
 * compares the length before and after each change and reports to the InputCompleteListener. A
 * shrinking text calls deleteContent, any other change calls inputContent, and a text of six
 * characters also calls inputComplete. Without a listener the changes only stay in the field,
 * readable through getInputContent.
 */
package com.evratix.baseproject.widget.verificationcode;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Entry of an emailed/texted verification code of six digits: tells its listener of each digit typed or
 * deleted, and when all six are there.
 */
public class VerificationCodeView extends LinearLayout {
    private static final int CODE_LENGTH = 6;

    private final EditText input;
    private InputCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at 0 to 6 characters, so 6 is the longest length
        // afterTextChanged can see.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setLetterSpacing(0.5f);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the length before the edit for afterTextChanged to compare.
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                // Typing the sixth digit goes from 5 to 6: inputContent, then inputComplete.
                // Deleting one digit from 6 to 5 calls deleteContent only, and a same-length
                // replacement counts as input.
                if (s.length() < before) {
                    listener.deleteContent();
                } else {
                    listener.inputContent();
                }
                if (s.length() == CODE_LENGTH) {
                    listener.inputComplete();
                }
            }
        });
    }

    /** The digits typed so far. */
    public String getInputContent() {
        return input.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();

        void inputContent();
    }
}
