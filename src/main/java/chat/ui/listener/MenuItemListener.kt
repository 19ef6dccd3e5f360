/*
 * Callback for a menu item click, given the item id and a possibly null view.
 */
package chat.ui.listener

import android.view.View

interface MenuItemListener {
    fun onMenuItemClick(itemId: Int, view: View?)
}
