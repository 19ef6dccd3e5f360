/*
 * Attaches one scroll listener to each new list, from every constructor, so that Glide image
 * requests for the list's context are paused while the list is dragged or settling and resumed
 * once it comes to rest.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class AsyncRecyclerview extends RecyclerView {
  public AsyncRecyclerview(Context context) {
    super(context);
    init();
  }

  public AsyncRecyclerview(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AsyncRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    addOnScrollListener(new GlideScrollListener());
  }

  public class GlideScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Only the enclosing list creates this listener, in init().
     */
    private GlideScrollListener() {}

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // 滑动时暂停图片加载，停止后恢复
      switch (newState) {
        case RecyclerView.SCROLL_STATE_DRAGGING:
        case RecyclerView.SCROLL_STATE_SETTLING:
          if (getContext() != null) {

            Glide.with(getContext()).pauseRequests();
          }
          break;
        case RecyclerView.SCROLL_STATE_IDLE:
          if (getContext() != null) {
            Glide.with(getContext()).resumeRequests();
          }
          break;

        default:
          break;
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
    }
  }
}
