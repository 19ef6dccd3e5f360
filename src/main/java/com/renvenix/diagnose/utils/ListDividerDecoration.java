/*
 * Draws dividers between RecyclerView items for a list that runs in one direction only. A divider
 * is either a Drawable (the theme's listDivider or a given resource) or a filled rectangle in a
 * chosen colour. The constructors set the state that onDraw reads: orientation picks the draw
 * routine, and whichever of divider and dividerPaint is non-null gets painted, both if both are
 * set. getItemOffsets reserves dividerHeight pixels after every child, and the draw loops place
 * each divider just past the child's bottom or right margin.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 只支持单一方向的间隔线绘制：水平或是垂直
 *
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private Paint dividerPaint;    //画笔
    /**
     * Serves as the thickness in both orientations: the line's height in a vertical list and the
     * bar's width in a horizontal one. The 2 px default stays in effect only with the two-argument
     * constructor.
     */
    private int dividerHeight = 2;//分割线高度，默认为2px
    private int orientation;

    /**
     * 默认分割线：使用主题的listDivider，高度为2px
     */
    public ListDividerDecoration(Context context, int orientation) {
        // Any value other than the two LinearLayoutManager constants is rejected here, so onDraw's
        // else branch can treat the list as HORIZONTAL.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // The styled attributes are recycled once the drawable is read. If the theme defines no
        // listDivider, divider is null and nothing is drawn from it.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 自定义分割线
     *
     * @param drawableId  分割线图片
     */
    public ListDividerDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        // Replaces the theme drawable and takes the thickness from its intrinsic height, so a
        // 1-px-tall image gives 1-px dividers.
        divider = ContextCompat.getDrawable(context, drawableId);
        dividerHeight = divider.getIntrinsicHeight();
    }

    /**
     * 自定义分割线
     *
     * @param dividerHeight 分割线高度
     * @param dividerColor  分割线颜色
     */
    public ListDividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        // The theme drawable set by the delegated constructor is kept, so with this constructor
        // both it and the coloured rectangle are drawn at the same bounds.
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The space is always reserved below each item, even in the HORIZONTAL orientation where the
        // divider is drawn to the right of the item.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A VERTICAL list gets the lines under its rows and a HORIZONTAL one the side-by-side bars.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }

    /**
     * 绘制水平分割线
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        // Each line spans the list's width inside its horizontal padding. For example, a
        // 1080-px-wide list with 16 px padding on each side draws from x=16 to x=1064.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For a child whose bottom is at 200, with a 4-px bottom margin and dividerHeight 2,
            // the line covers y 204 to 206. Only the child views currently attached to the list
            // are visited.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 绘制垂直分割线
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        // Mirrors the horizontal case: each bar spans the padded height and starts at the child's
        // right edge plus its right margin.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

}
