/*
 * Plays a dataSource through IjkMediaPlayer without a disk cache. prepare creates a new native
 * player, sets hardware decoding, short probing and seek options, registers this object as every
 * listener and prepares asynchronously. Each native callback posts a Runnable to the PlayerApp
 * handler. That Runnable looks up the PlayerCallbackHolder presenter when it runs and does nothing
 * if none is set. Info events are forwarded immediately, with no delay on buffering start. Every
 * control method except release dereferences player unchecked, so prepare must come first.
 */
package video.player;

import android.media.AudioManager;
import android.view.Surface;

import player.core.BasePlayer;
import player.core.PlayerApp;
import player.core.PlayerCallbackHolder;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * 功能：ijk播放器播放视频
 */

public class IjkPlayer extends BasePlayer
        implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener {
    /**
     * Created anew by each prepare call and null before the first one.
     */
    public IjkMediaPlayer player;

    /**
     * This getter and the ones after it delegate directly and throw a NullPointerException before
     * prepare.
     */
    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Pauses with no null or state check, so a call before prepare throws.
     */
    @Override
    public void pause() {
        player.pause();
    }

    /**
     * Uses the same decoder and probe options as the caching player, without the opensles option
     * or the cache IO prefix.
     */
    @Override
    public void prepare() {
        player = new IjkMediaPlayer();
        // 打开硬解
        player.setOption(4, "mediacodec-hevc", 1);
        player.setOption(4, "mediacodec", 1);
        // Turns off the HTTP range-support probe before opening the stream.
        player.setOption(1, "http-detect-range-support", 0);

        // 开启硬解后自动旋转视频到正确的角度
        player.setOption(4, "mediacodec-auto-rotate", 1);

        // 输出像素格式 RV32
        player.setOption(4, "overlay-format", 842225234L);

        // 视频分析最大时长
        player.setOption(1, "analyzemaxduration", 100L);
        // Together with the 1024-byte probe size below, a minimal analyze duration keeps probing
        // short before onPrepared fires.
        player.setOption(1, "analyzeduration", 1L);
        // 设置探针大小
        player.setOption(1, "probesize", 1 * 1024L);

        player.setOption(1, "flush_packets", 1L); // 视频实时性

        // With start-on-prepared off, the player.start call in onPrepared is what begins playback.
        player.setOption(4, "start-on-prepared", 0L);

        // 设置是否开启环路过滤: 0开启，画面质量高，解码开销大，48关闭，画面质量差点，解码开销小
        player.setOption(2, "skip_loop_filter", 48L);

        // 丢帧
        player.setOption(4, "framedrop", 1L);

        player.setOption(4, "max-fps", 30L);  // 最大fps

        // Skips the separate stream-info scan and relies on the short probe above.
        player.setOption(4, "find_stream_info", 0L);
        // 重连次数
        player.setOption(4, "reconnect", 5L);
        player.setOption(4, "enable-accurate-seek", 1L);// 设置 seek 模式为精准模式

        // fflags 设为 fastseek
        player.setOption(1, "fflags", "fastseek");

        // This object receives every native callback, which the handlers below turn into presenter
        // calls.
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnTimedTextListener(this);
        try {
            // 视频地址
            player.setDataSource(dataSource.toString());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            // Asynchronous. An IOException is reported as an error, and no prepared callback follows.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Reports the failure through the same onError path as native errors, with
            // MEDIA_ERROR_IO as the extra code.
            onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    /**
     * Releases only a player that prepare has created.
     */
    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    /**
     * Starts with no null check, so the player must already be prepared.
     */
    @Override
    public void start() {
        player.start();
    }

    /**
     * The percentage is captured as final and passed to setBufferProgress when the handler runs
     * the task.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int percent) {
        PlayerApp.instance().handler.post(new Runnable() {

            @Override
            public void run() {
                if (PlayerCallbackHolder.presenterProvider() != null) {
                    PlayerCallbackHolder.presenterProvider().setBufferProgress(percent);
                }
            }
        });
    }

    /**
     * Posts s() when playback reaches the end. Looping is never enabled here.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

        PlayerApp.instance().handler.post(new Runnable() {

            @Override
            public void run() {
                if (PlayerCallbackHolder.presenterProvider() != null) {
                    PlayerCallbackHolder.presenterProvider().s();
                }
            }
        });
    }

    /**
     * Returns true, which in ijk's contract marks the error as handled, so onCompletion is not
     * called after it.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        PlayerApp.instance().handler.post(new Runnable() {

            @Override
            public void run() {
                if (PlayerCallbackHolder.presenterProvider() != null) {
                    PlayerCallbackHolder.presenterProvider().w(what, extra);
                }
            }
        });
        return true;
    }

    /**
     * Handled inline. Rendering start posts z(), and any other code, including buffering start and
     * end, posts y(what, extra) right away.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        PlayerApp.instance().handler.post(new Runnable() {

            @Override
            public void run() {
                if (PlayerCallbackHolder.presenterProvider() != null) {
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        PlayerCallbackHolder.presenterProvider().z();
                    } else {
                        PlayerCallbackHolder.presenterProvider().y(what, extra);
                    }
                }
            }
        });
        return false;
    }

    /**
     * Starts playback when preparation ends. A URL containing "mp3" in any case also posts z(),
     * matching what rendering start triggers in onInfo.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        player.start();

        String videoUrl = dataSource.toString().toLowerCase();
        boolean isMp3 = videoUrl.contains("mp3");
        if (isMp3) {
            PlayerApp.instance().handler.post(new Runnable() {
                @Override
                public void run() {
                    if (PlayerCallbackHolder.presenterProvider() != null) {
                        PlayerCallbackHolder.presenterProvider().z();
                    }
                }
            });
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {

        PlayerApp.instance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerCallbackHolder.presenterProvider() != null) {
                    PlayerCallbackHolder.presenterProvider().C();
                }
            }
        });
    }

    /**
     * Timed text events are ignored.
     */
    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }

    /**
     * Writes the player's reported width and height into PlayerApp before posting N(). The i
     * parameters are never read.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        PlayerApp.instance().videoWidth = iMediaPlayer.getVideoWidth();
        PlayerApp.instance().videoHeight = iMediaPlayer.getVideoHeight();

        PlayerApp.instance().handler.post(new Runnable() {

            @Override
            public void run() {
                if (PlayerCallbackHolder.presenterProvider() != null) {
                    PlayerCallbackHolder.presenterProvider().N();
                }
            }
        });
    }
}
