/*
 * Callable that sets the visibility of a row's icon_name and icon_img views in one step, taking
 * View visibility constants such as View.VISIBLE or View.GONE.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R

class IconVisibility constructor(private val viewHolder: BaseViewHolder)
    : (Int, Int) -> Unit {
    override operator fun invoke(nameVis: Int, imgVis: Int) {
        viewHolder.getView<View>(R.id.icon_name).visibility = nameVis
        viewHolder.getView<View>(R.id.icon_img).visibility = imgVis
    }
}
