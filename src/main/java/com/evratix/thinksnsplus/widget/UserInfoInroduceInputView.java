package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A multi-line text input (an introduction, a report reason, a post's text). */
public class UserInfoInroduceInputView extends LinearLayout {
    private final EditText mEtContent;

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEtContent = new EditText(context);
        addView(mEtContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The text field itself (the post editor appends a mention to it). */
    public EditText getEtContent() {
        return mEtContent;
    }

    public String getInputContent() {
        return mEtContent.getText().toString().trim();
    }
}
