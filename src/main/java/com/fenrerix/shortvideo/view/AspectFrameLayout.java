/*
 * Measures a FrameLayout so its content area follows an aspect ratio chosen through
 * setAspectRatio, which stores the ratio and requests a new layout. onMeasure then takes one of
 * three paths: a square measure when the ratio is 1, an exact measure that keeps the width and
 * derives the height for any other positive ratio, or the parent's specs unchanged while no
 * positive ratio is set.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrerix.shortvideo.utils.CameraUtils;

public class AspectFrameLayout extends FrameLayout {

  public AspectFrameLayout(@NonNull Context context, @Nullable AttributeSet attr) {
    super(context, attr);
  }

  public AspectFrameLayout(@NonNull Context context) {
    super(context);
  }

  public AspectFrameLayout(@NonNull Context context, @Nullable AttributeSet attr, @AttrRes int defStyle) {
    super(context, attr, defStyle);
  }

  /**
   * Width divided by height of the content area, padding excluded; -1 means unset, and any value
   * not above 0 leaves measuring to FrameLayout.
   */
  private double aspectRatio = -1;


  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (aspectRatio == 1){ //是一比一，设置一个相同的大小；
      // The width spec is passed for both dimensions, so the height gets the same size and mode as
      // the width.
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    } else if (aspectRatio > 0) {// Width and height are set by parent view; 不是一比一
      int initialWidth = MeasureSpec.getSize(widthMeasureSpec);
      int initialHeight = MeasureSpec.getSize(heightMeasureSpec);
      // Set View dimensions to achieve the specified aspect ratio.
      int horizontalPadding = getPaddingLeft() + getPaddingRight();
      int verticalPadding = getPaddingTop() + getPaddingBottom();
      initialWidth -= horizontalPadding;// 去掉左右padding后的宽度；
      initialHeight -= verticalPadding;// 去掉上下padding后的高度；

      double viewAspectRatio = (double) initialWidth / initialHeight; // 实际的宽高比；
      double aspectDifference = aspectRatio / viewAspectRatio - 1; // 计算宽高比的差值；
      // Within 1% of the target the parent's height is kept. Example: width 1080, height 2000 and
      // ratio 0.75 give a view ratio of 0.54 and a difference of about 0.39, so the height becomes
      // 1080 / 0.75 = 1440.
      if (Math.abs(aspectDifference) < 0.01) {
        // no changes
      } else {
        // keep the width, derive the height from the aspect ratio
        initialHeight = (int) (initialWidth / aspectRatio);
      }
      initialWidth += horizontalPadding;
      initialHeight += verticalPadding; // 加回padding；
      super.onMeasure(MeasureSpec.makeMeasureSpec(initialWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(initialHeight, View.MeasureSpec.EXACTLY));
    } else { // 普通的测量，高度和宽度都是其它控件的测量；
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public void setAspectRatio(CameraUtils.Ratio ratio) {
    double aspectRatio = ratio.getRatio();
    // Zero passes this check and stores 0, which makes onMeasure fall back to plain measuring.
    if (aspectRatio < 0) {
      throw new IllegalArgumentException("ratio < 0");
    }
    if (ratio == CameraUtils.Ratio.RATIO_4_3_2_1_1 || ratio == CameraUtils.Ratio.RATIO_16_9_2_1_1){
      this.aspectRatio = 1.0;
    }else {
      this.aspectRatio = aspectRatio;
    }
    requestLayout();
  }
}
