/*
 * Gives every item of a GridLayoutManager list even gaps between spans and at both outer edges.
 * The layout orientation decides which rectangle sides take the span spacing and which take the
 * line spacing. Items that fill the whole line get the full spacing on both sides.
 */
package com.renvenix.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 给GridLayoutManager元素设置间距
 * <p/>
 * GridLayout 元素间隔是均匀分布的
 */

public class GridSpanSpacingDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;

    private int verticalSpacing;


    public GridSpanSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both casts assume a GridLayoutManager and its layout params; with any other manager they
        // throw ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        int spanSize = layoutParams.getSpanSize();

        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        float remainsSize;

        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // Only the first line of spans gets a leading gap and every line gets a trailing one,
            // so lines are separated by exactly one spacing.
            if (spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0) {
                outRect.top = verticalSpacing;
            }

            outRect.bottom = verticalSpacing;

            if (spanSize == spanCount) {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            } else {

                remainsSize = spanCount - layoutParams.getSpanIndex();
                // Left shrinks and right grows with the span index, so each item's two sides add
                // up to spacing*(spanCount+1)/spanCount. With 3 spans and spacing 30, indices 0, 1
                // and 2 get left/right 30/10, 20/20 and 10/30, which leaves 30 at each edge and
                // between items.
                outRect.left = (int) (remainsSize / spanCount * horizontalSpacing);

                remainsSize = spanCount + 1;
                outRect.right = (int) (horizontalSpacing * remainsSize / spanCount - outRect.left);
            }

        } else {
            if (spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0) {
                outRect.left = horizontalSpacing;
            }

            outRect.right = horizontalSpacing;

            if (spanSize == spanCount) {
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            } else {

                remainsSize = spanCount - layoutParams.getSpanIndex();
                outRect.top = (int) (remainsSize / spanCount * verticalSpacing);

                remainsSize = spanCount + 1;
                outRect.bottom = (int) (verticalSpacing * remainsSize / spanCount - outRect.top);
            }

        }


    }
}
