/*
 * Plays a URL through IjkMediaPlayer with an on-disk cache. prepare builds a fresh native player
 * and points it at per-URL cache and map files named by the URL's MD5. It then sets decoding and
 * probe options and prepares asynchronously. Each native callback is re-posted as a Runnable to
 * the PlayerApp handler, which looks up the PlayerCallbackHolder presenter when it runs and skips
 * the call if none is set. Info events go through InfoEventTask, which keeps a delayed buffering
 * timer in this instance's disposable slot through the static accessors. prepare must run before
 * any method that dereferences player without a null check.
 */
package video.player;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.FileUtils;
import com.evratix.common.utils.MLog;

import player.core.BasePlayer;
import player.core.PlayerApp;
import player.core.PlayerCallbackHolder;

import video.utils.CacheConfigurator;

import java.io.IOException;

import io.reactivex.rxjava3.disposables.Disposable;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class CachingIjkPlayer extends BasePlayer
        implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener {
    /**
     * Native player. It is null until prepare runs, and each prepare call replaces it with a new
     * instance.
     */
    public IjkMediaPlayer player;
    /** 给定缓存文件保存文件夹路径 */
    private String cacheFileDir;
    /** 给定缓存文件映射文件夹路径 */
    private String cacheMapDir;
    /** IO协议 */
    private static String ioPrefix = "async:ijkio:cache:ffio:";
    /** 缓存块大小 */
    private static int cacheChunkSize = 512;

    /**
     * Pending 200 ms buffering-start timer. InfoEventTask stores and disposes it through
     * getDisposable and setDisposable, and it is null until the first buffering start.
     */
    private Disposable disposable;
    /** 文件后缀名称 */
    public static String cacheFileSuffix = "_demoApp_video_cache_file_path";
    /** 文件映射表地址后缀名称 */
    public static String cacheMapSuffix = "_demoApp_video_cache_map_path";

    /**
     * Because this constructor is private, outside code must use the Context constructor, which
     * sets both cache directories.
     */
    private CachingIjkPlayer() {}

    /**
     * This getter and the ones after it delegate without a null check, so they must follow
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
     * Pauses only while actually playing, so a call before prepare or while already paused does
     * nothing.
     */
    @Override
    public void pause() {
        MLog.d("IJKMediaplayer", "视频播放   pause == ");
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Creates a new native player for the current dataSource, sets cache and decoding options,
     * registers this object for every callback and starts asynchronous preparation.
     */
    @Override
    public void prepare() {
        player = new IjkMediaPlayer();
        player.setOption(4, "opensles", 0);
        // 视频地址
        String videoUrl = dataSource.toString();
        MLog.d("IJKMediaplayer", "视频播放   videoUrl == " + videoUrl);
        // Cache IO prefix that is placed in front of the URL. The catch block below clears it, so
        // a failed cache setup plays the plain URL.
        String currentIoPrefix = ioPrefix;
        // 设置视频缓存相关配置
        try {
            // The URL's MD5 names both cache files, so every prepare of the same URL reuses the
            // same pair. For example, the file becomes cacheFileDir + md5 +
            // "_demoApp_video_cache_file_path" under shortvideo/file/.
            String stringMD5 = ConvertUtils.getStringMD5(videoUrl);
            Log.d("IJKMediaplayer", "视频播放   stringMD5 == " + stringMD5);
            if (!TextUtils.isEmpty(stringMD5)) {
                String currentTarget_f = cacheFileDir + stringMD5 + cacheFileSuffix;
                String currentTarget_m = cacheMapDir + stringMD5 + cacheMapSuffix;
                // Both files are created if missing before their paths are given to the player.
                FileUtils.createOrExistsFile(currentTarget_f);
                FileUtils.createOrExistsFile(currentTarget_m);

                // 给定缓存文件路径和映射文件路径
                player.setOption(1, "cache_file_path", currentTarget_f);
                player.setOption(1, "cache_map_path", currentTarget_m);
                // 解析已经准备好的缓存文件以及相关映射文件
                player.setOption(1, "parse_cache_map", 1);
                // Together with parse_cache_map, this lets existing cache data be read back in and
                // the map be written out as playback proceeds.
                player.setOption(1, "auto_save_map", 1);

                // 缓存配置
                CacheConfigurator.configure(cacheFileDir, cacheMapDir, cacheChunkSize, cacheFileSuffix);
            }
        } catch (Exception e) {
            // 失败则直接播放
            e.printStackTrace();
            // A failure in hashing, file creation or CacheConfigurator falls back to an uncached
            // direct URL, and the options below still apply.
            currentIoPrefix = "";
        }
        // 打开硬解
        player.setOption(4, "mediacodec-hevc", 1);
        // Enables hardware decoding for both HEVC and general streams.
        player.setOption(4, "mediacodec", 1);
        // Turns off the HTTP range-support probe before opening the stream.
        player.setOption(1, "http-detect-range-support", 0);

        // 开启硬解后自动旋转视频到正确的角度
        player.setOption(4, "mediacodec-auto-rotate", 1);

        // 输出像素格式 RV32
        player.setOption(4, "overlay-format", 842225234L);

        // 视频分析最大时长
        player.setOption(1, "analyzemaxduration", 100L);
        // Together with the 1024-byte probe size below, a minimal analyze duration keeps stream
        // probing short before onPrepared fires.
        player.setOption(1, "analyzeduration", 1L);
        // 设置探针大小
        player.setOption(1, "probesize", 1 * 1024L);

        // Flushes packets immediately instead of holding them in the output buffer.
        player.setOption(1, "flush_packets", 1L); // 视频实时性

        // With start-on-prepared off, playback begins only through the explicit player.start call
        // in onPrepared.
        player.setOption(4, "start-on-prepared", 0L);

        // 设置是否开启环路过滤: 0开启，画面质量高，解码开销大，48关闭，画面质量差点，解码开销小
        player.setOption(2, "skip_loop_filter", 48L);

        // 丢帧
        player.setOption(4, "framedrop", 1L);

        // Caps output at 30 frames per second, alongside the frame dropping enabled above.
        player.setOption(4, "max-fps", 30L);  // 最大fps

        // Skips the separate stream-info scan and relies on the short probe above.
        player.setOption(4, "find_stream_info", 0L);
        // 重连次数
        player.setOption(4, "reconnect", 5L);
        // Accurate seek is combined with the fastseek flag below.
        player.setOption(4, "enable-accurate-seek", 1L);// 设置 seek 模式为精准模式

        // fflags 设为 fastseek
        player.setOption(1, "fflags", "fastseek");

        // This object is registered for every callback, so all of the handlers below receive
        // events from this player.
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnTimedTextListener(this);
        // With looping off, reaching the end calls onCompletion instead of restarting.
        player.setLooping(false);

        try {
            // With caching active, the data source is "async:ijkio:cache:ffio:" followed by the
            // original URL.
            player.setDataSource(currentIoPrefix + dataSource.toString());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            // Asynchronous, so onPrepared fires later. An IOException from setDataSource is
            // reported as an error, and the player then stays unprepared.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Reports the failure through the same onError path as native errors, with
            // MEDIA_ERROR_IO as the extra code, so the presenter gets w() for it.
            onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    /**
     * Releases the native player only if prepare has created one. The disposable timer is left as
     * it is.
     */
    @Override
    public void release() {
        MLog.d("IJKMediaplayer", "视频播放   release == ");
        if (player != null) {
            player.release();
        }
    }

    /**
     * Passes the time straight to the native player, and onSeekComplete reports completion later.
     */
    @Override
    public void seekTo(long time) {
        MLog.d("IJKMediaplayer", "seekTo   time == " + time);
        player.seekTo(time);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    /**
     * Sets each channel's volume separately, with no null check.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        MLog.d("IJKMediaplayer", "视频播放" + "   setVolume   " +
                "leftVolume == " + leftVolume + " rightVolume ==" + rightVolume);
        player.setVolume(leftVolume, rightVolume);
    }

    /**
     * Does nothing before prepare creates the player.
     */
    @Override
    public void start() {
        if (player != null) {
            player.start();
            MLog.d("video", "视频播放   start == ");
        }
    }

    /**
     * Native buffering callback. The percentage is captured as final and passed to
     * setBufferProgress when the handler runs the task.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int i) {
        MLog.d("video", "视频播放 " + "onBufferingUpdate   percent == " + i);
        PlayerApp.instance().handler.post(new Runnable() {

            @Override
            public void run() {
                if (PlayerCallbackHolder.presenterProvider() != null) {
                    PlayerCallbackHolder.presenterProvider().setBufferProgress(i);
                }
            }
        });
    }

    /**
     * Posts s() to the presenter when playback reaches the end.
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
     * Posts w(what, extra) and returns true. In ijk's contract, true marks the error as handled,
     * so no completion callback follows.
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
     * Logs the code and posts an InfoEventTask for it. That task applies the delayed
     * buffering-start logic before anything reaches the presenter.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        MLog.d("video", "视频播放 " + "onInfo   状态码 == " + what);
        PlayerApp.instance().handler.post(new InfoEventTask(this, what, extra));
        return false;
    }

    /**
     * Starts playback as soon as preparation ends. For a URL that contains "mp3" anywhere,
     * ignoring case (for example ".../A.MP3"), it also posts z(), the same call that rendering
     * start triggers.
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
     * Stores the player's own width and height in PlayerApp on the callback thread, before N() is
     * posted. The i parameters are never read.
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

    /**
     * Builds both cache directories under the app cache path, as <cache>/shortvideo/file/ and
     * <cache>/shortvideo/map/. Each ends with a slash, so the MD5 file names can be appended
     * directly in prepare.
     */
    public CachingIjkPlayer(Context context) {
        // 缓存目录
        String cacheDir = FileUtils.getCacheFile(context, false).getAbsolutePath() + "/";
        // 缓存文件路径
        this.cacheFileDir = cacheDir + "shortvideo/file/";

        // 缓存文件映射文件路径
        this.cacheMapDir = cacheDir + "shortvideo/map/";
    }

    /**
     * Static accessors that let InfoEventTask read and replace this instance's pending timer.
     */
    public static Disposable getDisposable(CachingIjkPlayer player) {
        return player.disposable;
    }

    /**
     * Returns the value it has just stored.
     */
    public static Disposable setDisposable(CachingIjkPlayer player, Disposable disposable) {
        return player.disposable = disposable;
    }
}
