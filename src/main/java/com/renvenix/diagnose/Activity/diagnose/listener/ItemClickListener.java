/*
 * Reports a clicked list item by its position, together with its view.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(int position, View v);
}
