/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.renvenix.diagnose.widget.dialog;

public class DialogPlaceholder {

    public DialogPlaceholder() {
    }
}
