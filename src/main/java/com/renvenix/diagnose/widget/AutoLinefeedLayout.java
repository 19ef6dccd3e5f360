/*
 * Arranges the visible children from left to right in rows and starts a new row when the next
 * child no longer fits the content width. onMeasure measures every child that is not gone. Unless
 * the height mode is EXACTLY, it then takes its own height from computeHeight, which repeats the
 * same wrapping rule over the measured sizes. onLayout walks the children in the same order to
 * place them, so the two passes must keep the same wrapping logic.
 */
package com.renvenix.diagnose.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {

	public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public AutoLinefeedLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoLinefeedLayout(Context context) {
		this(context, null);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutChildren();
	}

	private void layoutChildren() {
		int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int top = getPaddingTop();
		int left = getPaddingLeft();
		int remainingWidth = contentWidth;
		int maxHeight = 0;
		int numChildren = getChildCount();
		for (int i = 0; i < numChildren; i++) {
			View child = getChildAt(i);
			if (child != null && child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				// A child wider than the space left starts a new row below the tallest child of
				// the current row; a child wider than the whole content width gets its own row and
				// runs past the edge.
				if (remainingWidth < childWidth) {
					top += maxHeight;
					left = getPaddingLeft();
					remainingWidth = contentWidth;
					maxHeight = 0;
				}
				placeChild(child, left, top, childWidth, childHeight);
				left += childWidth;
				remainingWidth -= childWidth;

				maxHeight = Math.max(maxHeight, childHeight);
			}
		}
	}

	private void placeChild(View child, int left, int top, int childWidth, int childHeight) {
		child.layout(left, top, left + childWidth, top + childHeight);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int numChildren = getChildCount();
		for (int i = 0; i < numChildren; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
				continue;
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
		}

		// For AT_MOST and UNSPECIFIED the height becomes exactly the wrapped content height,
		// computed from the width spec's size.
		if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
			int heightSize = MeasureSpec.getSize(widthMeasureSpec);

			int computeHeight = computeHeight(heightSize);

			super.onMeasure(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(computeHeight, MeasureSpec.EXACTLY));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private int computeHeight(int parentWidth) {
		int contentWidth = parentWidth - getPaddingLeft() - getPaddingRight();
		int height = getPaddingTop() + getPaddingBottom();
		int remainingWidth = contentWidth;

		int maxHeight = 0;

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
				continue;

			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// Example: with content width 100 and children 60x20, 50x30 and 30x10, the 60 leaves
			// 40, the 50 wraps and adds 20, and the 30 fits beside it.
			if (remainingWidth < childWidth) {
				height += maxHeight;
				remainingWidth = contentWidth;
				maxHeight = 0;
			}
			remainingWidth -= childWidth;
			maxHeight = Math.max(childHeight, maxHeight);
		}
		// Adds the last row, which the loop never closes; in the example above this is 30, for a
		// total of 50 plus padding.
		height += maxHeight;
		return height;
	}

}
