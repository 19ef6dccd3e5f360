/*
 * Gives grid items offsets so the outer edges and the gaps between cells come out the same size:
 * across the grid by span index, and along it by span group (row or column). Items spanning all
 * spans get the full space on both sides. The layout manager and params are cast to the grid
 * types, so it needs a GridLayoutManager.
 */
package app.lorvilix;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类名称：GridSpacingDecoration
 * 类描述：自定义分割线(用于GridLayoutManager)
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int leftRightSpace;
    private int topBottomSpace;

    /**
     * 等宽间距
     *
     * @param leftRightSpace 左右间距
     * @param topBottomSpace 上下间距
     */
    public GridSpacingDecoration(int leftRightSpace, int topBottomSpace) {
        this.leftRightSpace = leftRightSpace;
        this.topBottomSpace = topBottomSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view); //item position
        int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {

            // Only the first span group gets a leading space and every item gets a trailing one,
            // so each gap between rows is a single topBottomSpace.
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.top = topBottomSpace;//第一行顶部加间隔
            }
            outRect.bottom = topBottomSpace;
            if (params.getSpanSize() == spanCount) {//独占一行
                outRect.left = leftRightSpace;
                outRect.right = leftRightSpace;
                return;
            }

            // Left shrinks and right grows with span index so every cell gives up the same width:
            // with 3 spans and 30 px, indices 0, 1 and 2 get left/right 30/10, 20/20 and 10/30,
            // making each gap and both edges 30.
            outRect.left = (int) (((float) (spanCount - params.getSpanIndex()) / spanCount) * leftRightSpace);
            outRect.right = (int) ((float) leftRightSpace * (spanCount + 1) / spanCount - outRect.left);

        } else {
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.left = leftRightSpace;//第一列左间隔
            }
            outRect.right = leftRightSpace;
            if (params.getSpanSize() == spanCount) {//独占一列
                outRect.top = topBottomSpace;
                outRect.bottom = topBottomSpace;
                return;
            }
            // Same split as the vertical case, applied to top and bottom for horizontal grids.
            outRect.top = (int) (((float) (spanCount - params.getSpanIndex()) / spanCount) * topBottomSpace);
            outRect.bottom = (int) ((float) topBottomSpace * (spanCount + 1) / spanCount - outRect.top);
        }
    }
}
