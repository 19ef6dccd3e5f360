package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The tool row at the foot of a detail page (news, answer), laid out from xml. */
public class DynamicDetailMenuView extends LinearLayout {
    public DynamicDetailMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
