/*
 * A RadioButton that, when built with attributes, replaces its inflated text with the string
 * LcResources.getAttributeString returns for the text attribute. This is skipped when
 * LcResources.isExternalUnavailable() is true. A lookup that throws is swallowed and the framework
 * text stays. The one-argument constructor does nothing extra.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.TextView;

public class LcRadioButton extends RadioButton {
    public LcRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.applyAttributes(context, attrs);
    }

    public LcRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(context, attrs);
    }

    public LcRadioButton(Context context) {
        super(context);
    }

    /**
     * 应用属性
     * 
     * @param context
     * @param attrs
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (LcResources.isExternalUnavailable()) {
            return;
        }
        // Only the text attribute is reapplied; colours and backgrounds are left as the framework
        // set them.
        int attrCount = attrs.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            if (attrs.getAttributeName(i).equals("text")) {
                try {
                    setText(LcResources.getAttributeString(context, attrs, i), TextView.BufferType.NORMAL);
                } catch (Exception ex) {
                }
            }
        }
    }
}
