/*
 * Reports a touched list item by its position, together with its view.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

import android.view.View;

public interface ItemTouchListener {
    void onItemTouch(int position, View v);
}
