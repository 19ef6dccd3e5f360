/*
 * A CheckBox whose two-argument constructor replaces the inflated text with the string
 * LcResources.getAttributeString returns for the text attribute. This is skipped when
 * LcResources.isExternalUnavailable() is true. The other constructors keep the framework text, and
 * so does a lookup that throws.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

public class LcCheckBox extends CheckBox {
    public LcCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LcCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (LcResources.isExternalUnavailable()) {
            return;
        }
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

    public LcCheckBox(Context context) {
        super(context);
    }

}
