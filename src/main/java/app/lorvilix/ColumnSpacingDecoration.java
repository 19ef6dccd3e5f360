package app.lorvilix;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Describe：GridLayoutManager分割线
 */
public class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * 屏幕左右边距
     */
    private int space = 50;
    /**
     * 每行项目数
     */
    private int spanCount = 2;

    /**
     * 列间隔
     */
    private int itemSpacing = 50;

    /**
     * true：四周边缘也留出间隔，false：只在项目之间留出间隔
     */
    private boolean reversed = false;


    /**
     * Instantiates a new Column spacing decoration.
     *
     * @param space 左右边距
     */
    public ColumnSpacingDecoration(int space) {
        // space is also used as the item spacing; spanCount is read from the layout manager and
        // reversed keeps its default.
        this.space = space;
        this.itemSpacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //item position
        int position = parent.getChildAdapterPosition(view);

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }

        //item column
        int column = position % spanCount;

        if (reversed) {
            // Edge mode: with 2 columns and 50 px, column 0 gets 50/25 and column 1 gets 25/50, so
            // every gap is 50.
            outRect.left = itemSpacing - column * itemSpacing / spanCount;
            outRect.right = (column + 1) * itemSpacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = itemSpacing;
            }
            outRect.bottom = itemSpacing; // item bottom
        } else {
            // Inner-only mode: column 0 gets 0/25 and column 1 gets 25/0, leaving a 50 px gap
            // between them and none at the edges.
            outRect.left = column * itemSpacing / spanCount;
            outRect.right = itemSpacing - (column + 1) * itemSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = itemSpacing; // item top
            }
        }

    }

}
