/*
 * Runnable that the caching player posts for each info event. It turns a buffering start into a
 * report delayed by 200 ms and cancels that report if buffering ends first. The pending timer
 * lives in the owner's disposable slot, which all info events from one player share.
 */
package video.player;

import player.core.PlayerCallbackHolder;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class InfoEventTask implements Runnable{
    public final int what;
    public final int extra;
    public final CachingIjkPlayer owner;

    public InfoEventTask(final CachingIjkPlayer owner, final int what, final int extra) {
        this.owner = owner;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (PlayerCallbackHolder.presenterProvider() != null) {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                PlayerCallbackHolder.presenterProvider().z();
            } else {
                // A buffering end that arrives within 200 ms disposes the timer. The end itself
                // still reaches y() through the final branch, so a brief stall reports only the
                // end.
                if (CachingIjkPlayer.getDisposable(owner) != null && !CachingIjkPlayer.getDisposable(owner).isDisposed()) {
                    if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        CachingIjkPlayer.getDisposable(owner).dispose();
                    }
                }
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    // 缓冲开始时延迟 200ms 再回调
                    CachingIjkPlayer.setDisposable(owner, Observable.timer(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TimerTickConsumer(this), new ErrorLogConsumer(this)));
                } else if (what == 10008) {
                    if (PlayerCallbackHolder.presenterProvider() != null) {
                        PlayerCallbackHolder.presenterProvider().y(what, extra);
                    }
                } else {
                    if (PlayerCallbackHolder.presenterProvider() != null) {
                        PlayerCallbackHolder.presenterProvider().y(what, extra);
                    }
                }
            }
        }

    }
}
