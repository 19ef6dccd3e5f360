package app.ui.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object FullSpanUtils {

    /** Lets items of the given view type take a whole row in a grid. */
    fun applyFullSpan(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        pinnedHeaderType: Int
    ) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The earlier lookup is kept so that other view types keep their own span sizes.
            val originalSpanSizeLookup = layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The view type is checked for every position, so the rule follows the
                    // adapter's current data.
                    return if (adapter.getItemViewType(position) == pinnedHeaderType) {
                        // A span size equal to spanCount fills the whole row; with 3 spans it
                        // returns 3.
                        layoutManager.spanCount
                    } else {
                        // Without an earlier lookup, each other item takes one span.
                        originalSpanSizeLookup?.getSpanSize(position) ?: 1
                    }
                }
            }
        }
    }

    /** Lets the holder take the full width in a staggered grid when it has the given view type. */
    fun applyStaggeredFullSpan(
        holder: RecyclerView.ViewHolder,
        adapter: RecyclerView.Adapter<*>,
        pinnedHeaderType: Int
    ) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // Assigned every time because holders are reused; a true left on a recycled holder
            // would make other items span.
            layoutParams.isFullSpan =
                adapter.getItemViewType(holder.layoutPosition) == pinnedHeaderType
        }
    }
}
