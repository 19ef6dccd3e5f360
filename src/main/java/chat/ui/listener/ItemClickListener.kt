/*
 * Callback for a list item click, given a possibly null view and position.
 */
package chat.ui.listener

import android.view.View

/**
 * 当列表项被点击时的回调接口。
 */
interface ItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
