/*
 * Gives every RecyclerView item the same spacing on all four sides, given either as pixels or as a
 * dimension resource.
 */
package app.shop.inject;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int offset;

    public ItemOffsetDecoration(int itemOffset) {
        offset = itemOffset;
    }

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adjacent items each add their own offset, so 8 px yields a 16 px gap between them.
        outRect.set(offset, offset, offset, offset);
    }
}
