/*
 * Drives auto-play of video players inside a RecyclerView; a subclass supplies the player's view
 * id and whether auto-play is on. onScrolled records the first and last visible and completely
 * visible adapter positions, which the later scan reads, so a scroll must happen before the scan
 * sees any child. When scrolling comes to rest, the scan runs after a 500 ms timer on the main
 * thread, pausing a mostly hidden playing player and starting a neighbour or the first completely
 * visible player. On every state change, the current player from PlayerManager is clicked or all
 * videos released if it is only partly visible.
 */
package com.fenrerix.shortvideo.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.evratix.common.utils.MLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import video.player.PlayerManager;

public abstract class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
  private final int invisibleState = 0;
  private final int fullyVisibleState = 1;
  private final int partiallyVisibleState = 2;
  /**
   * These positions are set only by onScrolled and only with a LinearLayoutManager; until then
   * they stay 0.
   */
  public int firstVisiblePosition = 0;
  public int firstCompletelyVisiblePosition = 0;
  public int lastCompletelyVisiblePosition = 0;
  public int lastVisiblePosition = 0;
  /**
   * Number of visible items, last minus first visible position plus one; 0 until the first
   * onScrolled.
   */
  public int visibleCount = 0;

  private boolean delayEnabled = true;

  @Override public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    MLog.d("onScrollStateChanged", " onScrollStateChanged   newState == " + newState);
    if (newState == RecyclerView.SCROLL_STATE_IDLE && isAutoPlayEnabled() ){
      if (delayEnabled){
        // The timer lets the list settle before the scan, and the scan is moved to the main thread
        // because it touches views.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
              @Override public void accept(Long aLong) throws Throwable {
                autoPlayFromTimer(AutoPlayScrollListener.this, recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
              }
            });
      }else {
        autoPlayVisibleVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
      }
    }

    if (PlayerManager.getCurrentPlayer() != null) {
      if (PlayerManager.getCurrentPlayer().currentState != JZVideoPlayer.CURRENT_STATE_PLAYING && PlayerManager.getCurrentPlayer().currentState != JZVideoPlayer.CURRENT_STATE_PREPARING) {
        int state = PlayerManager.getCurrentPlayer().currentState;
      }
      // 当前播放器只有部分可见时，暂停（状态 3）或释放
      if (partiallyVisibleState == getVisibilityState(PlayerManager.getCurrentPlayer())) {
        if (PlayerManager.getCurrentPlayer().currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
          PlayerManager.getCurrentPlayer().startButton.callOnClick();
        } else {
          JZVideoPlayer.releaseAllVideos();
        }
      }
    }

  }

  /**
   * Static bridge used by the timer's consumer to reach the private scan on the given listener.
   */
  public static void autoPlayFromTimer(AutoPlayScrollListener autoPlayScrollListener, RecyclerView recyclerView, VideoTagEnum tag) {
    autoPlayScrollListener.autoPlayVisibleVideo(recyclerView, tag);
  }

  /**
   * Walks child indices 0 to visibleCount - 1, skipping any child with no view of
   * getPlayerViewId(), and casts each found view to JZVideoPlayerStandard, so that id must belong
   * to such a player.
   */
  private void autoPlayVisibleVideo(RecyclerView recyclerView, VideoTagEnum tag) {
    if (tag == VideoTagEnum.TAG_PAUSE_VIDEO) return;
    // Holds the last playing player met in the loop; after the loop only whether it is null
    // matters.
    JZVideoPlayerStandard firstFullyVisiblePlayer = null;
    JZVideoPlayer firstCompletelyVisiblePlayer = null;
    for (int index = 0; index < visibleCount; index++) {
      if (recyclerView == null
          || recyclerView.getChildAt(index) == null
          || recyclerView.getChildAt(index).findViewById(getPlayerViewId()) == null) {
        continue;
      }
      JZVideoPlayerStandard currentPlayer = (JZVideoPlayerStandard) recyclerView.getChildAt(index).findViewById(getPlayerViewId());
      Rect rect = new Rect();
      currentPlayer.getLocalVisibleRect(rect);
      // 状态 3 为播放中
      if (currentPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
        firstFullyVisiblePlayer = currentPlayer;
        int currentPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(index));

        // A playing player with less than a third of its height on screen has startButton clicked, and a
        // neighbour that is the first or last completely visible item is started with startVideo().
        if (rect.bottom - rect.top < currentPlayer.getHeight() / 3.0f) {

          JZVideoPlayer sibling = null;
          currentPlayer.startButton.callOnClick();
          // Example: the player at position 4 shows 150 of 600 px, under the 200 px third; if
          // position 5 is the first completely visible item, the next child's player is started.
          // Positions come from the last onScrolled.
          if (currentPosition + 1 == firstCompletelyVisiblePosition) {
            View childAt = recyclerView.getChildAt(index + 1);
            if (childAt != null) {
              sibling = (JZVideoPlayerStandard) childAt.findViewById(getPlayerViewId());
            }
          } else if (currentPosition - 1 == lastCompletelyVisiblePosition) {
            View childAt = recyclerView.getChildAt(index - 1);
            if (childAt != null) {
              sibling = (JZVideoPlayerStandard) childAt.findViewById(getPlayerViewId());
            }
          }
          if (sibling != null) {
            sibling.startVideo();
          }
        }
      }
      int playerHeight = currentPlayer.getHeight();
      // Completely visible means top 0 and bottom equal to the height; only the first such player
      // in child order is kept.
      if (rect.top == 0 && rect.bottom == playerHeight && firstCompletelyVisiblePlayer == null) {

        firstCompletelyVisiblePlayer = currentPlayer;
      }
    }
    // 没有正在播放的播放器时，处理第一个完全可见的播放器
    if (firstFullyVisiblePlayer == null && firstCompletelyVisiblePlayer != null) {
      // 状态 5 为暂停，点击开始按钮；否则直接开始播放
      if (firstCompletelyVisiblePlayer.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
        firstCompletelyVisiblePlayer.startButton.callOnClick();
      } else {
        firstCompletelyVisiblePlayer.startVideo();
      }
    }
  }

  /**
   * Returns invisibleState when no part is on screen, fullyVisibleState when the visible rectangle
   * matches the measured size, else partiallyVisibleState.
   */
  private int getVisibilityState(View view) {
    Rect rect = new Rect();
    if (view.getLocalVisibleRect(rect)) {
      if (rect.width() == view.getMeasuredWidth() && rect.height() == view.getMeasuredHeight()) {
        return fullyVisibleState;
      } else {
        return partiallyVisibleState;
      }
    } else {
      // View is invisible
      return invisibleState;
    }
  }

  public abstract int getPlayerViewId();

  private void handleVideoTag(VideoTagEnum videoTagEnum, JZVideoPlayerStandard jzVideoPlayerStandard) {
    switch (videoTagEnum) {
      case TAG_AUTO_PLAY_VIDEO:
        if (jzVideoPlayerStandard.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
          jzVideoPlayerStandard.startVideo();
        }
        break;
      case TAG_PAUSE_VIDEO:
        if (jzVideoPlayerStandard.currentState != JZVideoPlayer.CURRENT_STATE_PAUSE) {
          jzVideoPlayerStandard.startButton.callOnClick();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Checked only when scrolling comes to rest; false skips the auto-play scan but not the
   * partial-visibility handling.
   */
  public abstract boolean isAutoPlayEnabled();

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    MLog.d("onScrollStateChanged", "  onScrolled    dx ==  " + dx);
    // 判断是当前layoutManager是否为LinearLayoutManager
    // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      //获取第一个和最后一个可见view的位置
      firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
      firstCompletelyVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
      lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
      lastCompletelyVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
      // Example: first visible 3 and last visible 5 give visibleCount 3.
      visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
    }
  }

  /**
   * Tag passed into the scan; TAG_PAUSE_VIDEO makes autoPlayVisibleVideo return at once.
   */
  public enum VideoTagEnum {
    TAG_AUTO_PLAY_VIDEO, //自动播放，可见
    TAG_PAUSE_VIDEO //暂停 不可见
  }

}
