package com.evratix.thinksnsplus.widget.chooseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The recharge screen's row of preset amounts; the site configuration names none, so it holds no
 * choices.
 */
public class SingleChooseView extends LinearLayout {
    public SingleChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
