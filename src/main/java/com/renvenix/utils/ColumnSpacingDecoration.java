/*
 * Computes per-item offsets for a RecyclerView grid from one spacing value. On each call it reads
 * the column count from a GridLayoutManager, and keeps the last known count when the manager is of
 * another type.
 */
package com.renvenix.utils;

import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ColumnSpacingDecoration
		extends
			RecyclerView.ItemDecoration {

	private int spacing = 50;
	private int columns = 2;
	private int itemSpacing = spacing;
	private boolean reversed = false;
	public ColumnSpacingDecoration(int spacing) {
		this.spacing = spacing;
		this.itemSpacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		int pos = parent.getChildAdapterPosition(view);
		if (parent.getLayoutManager() instanceof GridLayoutManager) {
			columns = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
		}
		// Column of the item: with 2 columns and spacing 50, column 0 gets left 0 and right 25,
		// and column 1 gets left 25 and right 0, so neighbours add up to a 50 gap and the outer
		// edges get none.
		int ignore = pos % columns;

		if(reversed){
			//左坐标
			outRect.left = itemSpacing - itemSpacing * ignore / columns;
			//右坐标
			outRect.right = (ignore+1) * itemSpacing / columns;
			//上边线(仅第一行)
			if(pos < columns) {
				outRect.top=itemSpacing;
			}
			outRect.bottom = itemSpacing;
		}else {
			//左坐标
			outRect.left = itemSpacing * ignore / columns;
			outRect.right = itemSpacing - (ignore+1) * itemSpacing / columns;
			if(pos >= columns) {
				outRect.top=itemSpacing;
			}
		}
	}

}
