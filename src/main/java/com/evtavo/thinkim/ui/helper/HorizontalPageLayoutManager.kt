/*
 * Lays out adapter items as a paged grid of rows × columns cells, with pages placed side by side,
 * each one RecyclerView width apart, and scrolls horizontally between them. onMeasure records the
 * height mode and total height, which computeItemHeight relies on. onLayoutChildren binds and
 * measures every item once to fill allItemFrames, then recycles those views. fillVisibleItems, run
 * after layout and on every scroll, attaches only the items whose cached frame meets the window
 * shifted by offsetX. The is-last queries answer grid-position questions for PageGridListener
 * callers.
 */
package com.evtavo.thinkim.ui.helper

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.SparseArray
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import app.im.ui.widget.page.PageGridListener

class HorizontalPageLayoutManager(rows: Int, columns: Int) : RecyclerView.LayoutManager(),
    PageGridListener {
    var rows: Int
    var columns: Int
    /**
     * Number of pages, not items per page; it is refreshed by updatePageCount.
     */
    private var pageSize = 0
    private var onePageSize: Int
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    private var itemWidth = 0
    private var itemHeight = 0
    /**
     * Space reported to measureChildWithMargins as already used, so that each child is measured
     * against roughly one cell.
     */
    private var itemWidthUsed = 0
    private var itemHeightUsed = 0
    /**
     * Largest allowed offsetX, which is the left edge of the last page.
     */
    private var totalWidth = 0

    /**
     * Set the height of each item
     */
    private var itemSetHeight = 0
    private var isUseSetHeight = false
    private var totalHeight = 0
    /**
     * Height MeasureSpec mode from the last onMeasure; computeItemHeight recomputes only when it
     * is AT_MOST.
     */
    private var highMode = 0
    private var offsetY = 0
    /**
     * Current horizontal scroll in pixels, kept between 0 and totalWidth by scrollHorizontallyBy.
     */
    private var offsetX = 0

    init {
        this.rows = rows
        this.columns = columns
        onePageSize = rows * columns
    }

    /**
     * Auto-measure is off so that the onMeasure override below controls the height spec.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }

    /**
     * Frames keyed by adapter position, in unscrolled coordinates; Rects are reused across
     * layouts.
     */
    private val allItemFrames = SparseArray<Rect?>()
    private fun updatePageCount(state: RecyclerView.State) {
        // Ceiling division: 10 items with 2 × 4 = 8 per page gives 1 + 1 = 2 pages.
        pageSize =
            state.itemCount / onePageSize + if (state.itemCount % onePageSize == 0) 0 else 1
    }

    private fun getUsableHeight(): Int {
        return height - paddingTop - paddingBottom
    }

    private fun getUsableWidth(): Int {
        return width - paddingLeft - paddingRight
    }

    /**
     * With rows 2, totalHeight 300 and itemSetHeight 200, 400 > 300, so itemHeight becomes 150;
     * outside AT_MOST mode the current itemHeight is returned unchanged.
     */
    private fun computeItemHeight(): Int {
        if (highMode == MeasureSpec.AT_MOST) {
            itemHeight = if (isUseSetHeight) {
                if (itemSetHeight * rows > totalHeight) {
                    totalHeight / rows
                } else {
                    itemSetHeight
                }
            } else {
                totalHeight / rows
            }
            return itemHeight
        }
        return itemHeight
    }

    private fun fillVisibleItems(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.isPreLayout) {
            return
        }
        // The visible window in unscrolled coordinates: the viewport shifted right by offsetX.
        val ratio = Rect(
            paddingLeft + offsetX,
            paddingTop,
            width - paddingLeft - paddingRight + offsetX,
            height - paddingTop - paddingBottom
        )
        val ui = Rect()
        var viewIndex = 0
        val viewCount = childCount
        while (viewIndex < viewCount) {
            val child = getChildAt(viewIndex)
            ui.set(
                getDecoratedLeft(child!!), getDecoratedTop(child),
                getDecoratedRight(child), getDecoratedBottom(child)
            )
            if (!Rect.intersects(ratio, ui)) {
                removeAndRecycleView(child, recycler)
            }
            viewIndex++
        }
        val itemCount = itemCount
        var itemIndex = 0
        // Every position needs a cached frame from onLayoutChildren, or the !! throws. Views that
        // intersect are laid out shifted back by offsetX into screen coordinates.
        while (itemIndex < itemCount) {
            if (Rect.intersects(ratio, allItemFrames[itemIndex]!!)) {
                val scrap = recycler.getViewForPosition(itemIndex)
                addView(scrap)
                measureChildWithMargins(scrap, itemWidthUsed, itemHeightUsed)
                val frame = allItemFrames[itemIndex]!!
                layoutDecorated(
                    scrap, (frame.left - offsetX), frame.top,
                    (frame.right - offsetX), frame.bottom
                )
            }
            itemIndex++
        }
    }

    /**
     * @param index
     * @return is last row by position current
     */
    override fun isLastRow(index: Int): Boolean {
        if (index >= 0 && index < itemCount) {
            // 1-based slot within the page; with rows 2 and columns 4, index 13 gives 13 % 8 + 1 =
            // 6 > 4, so it is on the last row.
            val firstIndex = index % onePageSize + 1
            return firstIndex > (rows - 1) * columns && firstIndex <= onePageSize
        }
        return false
    }

    /**
     *
     * @param position
     * @return is last item of its page by position current
     */
    override fun isLastInPage(position: Int): Boolean {
        // With 8 items per page, position 7 gives 8 % 8 == 0, so it is the last item; there is no
        // range check here, unlike the other two queries.
        return (position + 1) % onePageSize == 0
    }

    /**
     * @param position
     * @return is last column by position current
     */
    override fun isLastColumn(position: Int): Boolean {
        // With columns 4, position 3 gives 4 % 4 == 0, so it is in the last column.
        return position >= 0 && position < itemCount && (position + 1) % columns == 0
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    fun setItemSetHeight(height: Int) {
        this.itemSetHeight = height
        // Zero or a negative height turns the fixed height off.
        isUseSetHeight = height > 0
    }

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int {
        return width
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        return offsetX
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        updatePageCount(state)
        // Range is pages × width, consistent with the width-per-page frame offsets and extent =
        // width.
        return pageSize * width
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // Resets the scroll so the view starts on the first page when it is attached again.
        offsetX = 0
        offsetY = 0
    }

    @SuppressLint("WrongConstant", "DrawAllocation")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        if (state.isPreLayout) {
            return
        }
        // With usable width 1000 and 4 columns, each cell is 250 wide and itemWidthUsed becomes
        // 750.
        itemWidth = getUsableWidth() / columns
        itemHeight = getUsableHeight() / rows
        if (itemHeight == 0) {
            computeItemHeight()
        }
        itemWidthUsed = (columns - 1) * itemWidth
        itemHeightUsed = (rows - 1) * itemHeight
        updatePageCount(state)
        // For example, 3 pages at width 1080 give a maximum offset of 2160.
        totalWidth = (pageSize - 1) * width
        detachAndScrapAttachedViews(recycler)
        var pageIndex = 0
        val count = itemCount
        while (pageIndex < pageSize) {
            loop@ for (row in 0 until rows) {
                for (column in 0 until columns) {
                    val index = row * columns + column + pageIndex * onePageSize
                    // Setting pageIndex to pageSize before the break makes the outer loop end
                    // after its increment as well.
                    if (index == count) {
                        /* early termination criteria */
                        pageIndex = pageSize
                        break@loop
                    }
                    // Views are bound and measured here only to size the frames; they are recycled
                    // per page and reattached by fillVisibleItems.
                    val view = recycler.getViewForPosition(index)
                    addView(view)

                    measureChildWithMargins(view, itemWidthUsed, itemHeightUsed)
                    val width = getDecoratedMeasuredWidth(view)
                    var height = getDecoratedMeasuredHeight(view)
                    if (isUseSetHeight) {
                        height = computeItemHeight()
                        itemHeight = height
                    } else {
                        /**
                         * If you do not set the height, use the first child (i.e. position=0) as the standard
                         */
                        if (index == 0 && height != 0) {
                            // Without a fixed height, the measured height of position 0 sets the
                            // row pitch used for later y values.
                            itemHeight = height
                        }
                    }

                    /**
                     * Cache the frame of every item; fillVisibleItems lays out the ones on screen.
                     * An existing Rect for the position is reused.
                     */
                    var frame = allItemFrames[index]
                    if (frame == null) {
                        frame = Rect()
                    }
                    // Each page is offset by the full width, matching the scroll range.
                    val x = column * itemWidth + this.width * pageIndex
                    // y ignores pageIndex, so every page starts at the top.
                    val y =
                        row * itemHeight

                    // The frame width is the child's measured width rather than itemWidth.
                    frame[x, y, x + width] = y + height
                    allItemFrames.put(index, frame)
                }
            }
            removeAndRecycleAllViews(recycler)
            pageIndex++
        }
        fillVisibleItems(recycler, state)
        requestLayout()
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        highMode = MeasureSpec.getMode(heightSpec)
        var heightSpec2 = heightSpec
        // In AT_MOST mode with a fixed height, the height is forced to exactly itemSetHeight ×
        // rows (for example, 120 × 2 = 240), and totalHeight takes that size.
        if (highMode == MeasureSpec.AT_MOST) {
            if (isUseSetHeight) {
                heightSpec2 = MeasureSpec.makeMeasureSpec(
                    itemSetHeight * rows,
                    MeasureSpec.EXACTLY
                )
            }
            totalHeight = MeasureSpec.getSize(heightSpec2)
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec2)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        detachAndScrapAttachedViews(recycler)
        // Clamps to [0, totalWidth]: with offsetX 2000, dx 300 and totalWidth 2160, actual is 160,
        // and this value is returned as the distance consumed.
        val actual = if (offsetX + dx > totalWidth) {
            totalWidth - offsetX
        } else if (offsetX + dx < 0) {
            0 - offsetX
        } else {
            dx
        }
        offsetX += actual
        offsetChildrenHorizontal(-actual)
        fillVisibleItems(recycler, state)
        return actual
    }
}
