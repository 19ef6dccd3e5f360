/*
 * Adapts the platform MediaPlayer to the BasePlayer interface. prepare creates a player and
 * registers this object as every one of its listeners, and the control methods forward to that
 * player. Player events come back through the listener methods, which post a task to the PlayerApp
 * handler. Each task reads PlayerCallbackHolder when it runs and skips the callback if the holder
 * is null. getPosition and getDuration return 0 when there is no player, but the other controls
 * need prepare to have run first.
 */
package app.media.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import media.player.BasePlayer;
import media.player.PlayerApp;
import media.player.PlayerCallbackHolder;

public class SystemMediaPlayer extends BasePlayer implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until prepare first runs; each prepare call assigns a new instance.
     */
    public MediaPlayer player;

    @Override
    public long getPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // Requires prepare to have run, since there is no null guard here as there is in
        // getPosition.
        return player.isPlaying();
    }

    @Override
    public void pause() {
        this.player.pause();
    }

    /**
     * Each call builds a new MediaPlayer and replaces the field. Preparation is asynchronous, and
     * playback only begins in onPrepared. Failures are printed and reported as an error, and the
     * field then holds a player that never prepares.
     */
    @Override
    public void prepare() {
        try {
            this.player = new MediaPlayer();
            this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.player.setOnPreparedListener(this);
            this.player.setOnCompletionListener(this);
            this.player.setOnBufferingUpdateListener(this);
            this.player.setScreenOnWhilePlaying(true);
            this.player.setOnSeekCompleteListener(this);
            this.player.setOnErrorListener(this);
            this.player.setOnInfoListener(this);
            this.player.setOnVideoSizeChangedListener(this);
            // dataSource comes from BasePlayer and must be a String here. Any other type throws
            // ClassCastException, which the catch below turns into an error report.
            this.player.setDataSource((String) dataSource);
            this.player.prepareAsync();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Reported with the generic unknown error code and the IO code as extra, and delivered
            // through the same posted path as platform errors.
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }

    }

    @Override
    public void release() {
        if (this.player != null) {
            this.player.release();
        }
    }

    @Override
    public void seekTo(long time) {
        // Narrowed to int because the platform seekTo takes int milliseconds; a value outside the
        // int range keeps only its low 32 bits.
        this.player.seekTo((int)time);
    }

    @Override
    public void setSurface(Surface surface) {
        this.player.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        this.player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        this.player.start();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, final int percent) {
        // percent is final so the Runnable can capture it, and the callback then runs on the
        // handler's thread.
        PlayerApp.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                // The holder is read when the task runs, not when the event arrived, so a callback
                // cleared in between is skipped.
                if (PlayerCallbackHolder.get() != null) {
                    PlayerCallbackHolder.get().setBufferProgress(percent);
                }
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        PlayerApp.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerCallbackHolder.get() != null) {
                    PlayerCallbackHolder.get().onCompletion();
                }
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, final int what, final int extra) {
        PlayerApp.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerCallbackHolder.get() != null) {
                    PlayerCallbackHolder.get().onError(what, extra);
                }
            }
        });
        // Returning true tells MediaPlayer the error was handled, so it does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, final int worker, final int detail) {
        PlayerApp.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerCallbackHolder.get() != null) {
                    if (worker == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        PlayerCallbackHolder.get().onRenderStart();
                    } else {
                        PlayerCallbackHolder.get().onInfo(worker, detail);
                    }
                }
            }
        });
        return false;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // Playback starts as soon as preparation ends, so calling prepare is enough to begin
        // playing without a separate start call.
        mediaPlayer.start();
        // For mp3 sources, report rendering start as soon as playback is prepared
        if (dataSource.toString().toLowerCase().contains("mp3")) {
            // The test is a substring match on the lowercased text, so a source such as
            // /music/Track.MP3 matches, as does any URL with mp3 anywhere in it.
            PlayerApp.getInstance().handler.post(new Runnable() {
                @Override
                public void run() {
                    if (PlayerCallbackHolder.get() != null) {
                        PlayerCallbackHolder.get().onRenderStart();
                    }
                }
            });
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        PlayerApp.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerCallbackHolder.get() != null) {
                    PlayerCallbackHolder.get().onSeekComplete();
                }
            }
        });
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int videoWidth, int videoHeight) {
        // The size is written to the shared PlayerApp instance right away, before the notification
        // is posted, because the callback takes no arguments and must read the size from there.
        PlayerApp.getInstance().videoWidth = videoWidth;
        PlayerApp.getInstance().videoHeight = videoHeight;
        PlayerApp.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerCallbackHolder.get() != null) {
                    PlayerCallbackHolder.get().onVideoSizeChanged();
                }
            }
        });
    }
}
