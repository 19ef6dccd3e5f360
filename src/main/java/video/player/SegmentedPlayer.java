/*
 * Plays a list of media files back to back as one timeline, with one Android MediaPlayer per file.
 * setDataSource reads each file's rotation, size and duration into VideoInfo. prepare then builds
 * and synchronously prepares a player for every path, and only the current player is attached to
 * the surface. When a segment completes, the surface moves to the next player. Positions and seeks
 * convert between the whole timeline and offsets inside a segment by summing earlier durations.
 * setDataSource must come before prepare, and prepare before start.
 */
package video.player;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.Surface;

import com.fenrerix.shortvideo.media.VideoInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SegmentedPlayer implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    private Surface surface;
    private List<String> dataSources;
    /**
     * One player per data source, in the same order as dataSources and videoInfos, so one index
     * addresses all three lists.
     */
    private List<MediaPlayer> players = new ArrayList<>();
    /**
     * The player that holds the surface. prepare sets it to the first player.
     */
    private MediaPlayer currentPlayer;

    private SegmentListener listener;
    /**
     * Metadata for each path, appended by setDataSource. Its durations drive all timeline
     * arithmetic.
     */
    private List<VideoInfo> videoInfos = new ArrayList<>();
    private int currentIndex;//当前播放片段索引
    public interface SegmentListener {
        void onStarted();
        void onCompletion(MediaPlayer mp);
        void onPrepared2();
        void onPaused();
        void onSegmentChanged(VideoInfo info);
    }

    /**
     * Detaches the surface from the finished player, announces the new segment, then attaches and
     * starts the player at currentIndex, which onCompletion has already advanced.
     */
    private void playNextSegment(MediaPlayer mp) {
        mp.setSurface(null);
        if (listener != null) {
            listener.onSegmentChanged(videoInfos.get(currentIndex));
        }
        currentPlayer = players.get(currentIndex);
        currentPlayer.setSurface(surface);
        currentPlayer.start();
    }

    /**
     * Sums the durations of all earlier segments and adds the current player's offset. For
     * durations 3000 and 5000, with segment 1 at 1000 ms, the result is 4000.
     */
    public int getCurrentPosition() {
        int count = 0;
        for (int i = 0; i < currentIndex; i++) {
            count += videoInfos.get(i).duration;
        }
        return count + currentPlayer.getCurrentPosition();
    }

    public int getCurrentSegmentDuration() {
        return videoInfos.get(currentIndex).duration;
    }

    /**
     * 获取总时长
     */
    public int getTotalDuration() {
        // Requires dataSources to be set and non-empty. The sum then covers the first
        // dataSources.size() entries of videoInfos.
        if (dataSources.size() == 0) {
            throw new IllegalStateException("please set video src first");
        }
        int count = 0;
        for (int i = 0; i < dataSources.size(); i++) {
            count += videoInfos.get(i).duration;
        }
        return count;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    public boolean isPlaying() {
        return currentPlayer.isPlaying();
    }

    /**
     * Reports onPaused even when there is no current player.
     */
    public void pause() {
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
        if (listener != null) {
            listener.onPaused();
        }
    }

    /**
     * Each player is prepared synchronously, so this blocks until every file is ready. It throws
     * IOException on the first bad path, and players already created stay in the list.
     */
    public void prepare() throws IOException {
        for (int i = 0; i < dataSources.size(); i++) {
            MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnPreparedListener(this);
            player.setDataSource(dataSources.get(i));
            player.prepare();
            players.add(player);
            // The first segment becomes current and is announced before the remaining files are
            // prepared.
            if (i == 0) {
                currentPlayer = player;
                if (listener != null) {
                    listener.onSegmentChanged(videoInfos.get(0));
                }
            }
        }
    }

    /**
     * Releases every player but keeps them in the list.
     */
    public void release2() {
        for (int i = 0; i < players.size(); i++) {
            players.get(i).release();
        }
    }

    /**
     * Walks cumulative durations to find the segment that holds msec and the offset inside it.
     * With durations 3000 and 5000, msec 4000 selects segment 1 at 1000 ms, and msec exactly 3000
     * selects segment 1 at 0.
     */
    public void seekTo(int msec) {
        int duration = 0;
        for (int i = 0; i < videoInfos.size(); i++) {
            duration += videoInfos.get(i).duration;
            if (duration > msec) {
                int position = msec - (duration - videoInfos.get(i).duration);
                currentIndex = i;
                // When the segment changes, the old player is rewound, paused and detached, and
                // the new one gets the surface and the seek. In neither branch is playback
                // resumed.
                if (currentPlayer != players.get(i)) {
                    currentPlayer.setSurface(null);
                    currentPlayer.seekTo(0);
                    if (currentPlayer.isPlaying()) {
                        pause();
                    }
                    if (listener != null) {
                        listener.onSegmentChanged(videoInfos.get(i));
                        listener.onPaused();
                    }
                    currentPlayer = players.get(i);
                    currentPlayer.setSurface(surface);
                    currentPlayer.seekTo(position);
                } else {
                    currentPlayer.seekTo(position);
                    if (currentPlayer.isPlaying()) {
                        pause();
                    }
                }
                return;
            }
        }
        // A msec at or past the total duration matches no segment. currentIndex is then resynced
        // to currentPlayer and no seek takes place.
        currentIndex = players.indexOf(currentPlayer);
    }

    /**
     * Each metadata string goes through Integer.parseInt, so a file with no rotation, size or
     * duration value throws NumberFormatException.
     */
    public void setDataSource(List<String> paths) {
        this.dataSources = paths;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        for (int i = 0; i < paths.size(); i++) {
            VideoInfo info = new VideoInfo();
            String path = paths.get(i);
            mmr.setDataSource(path);
            String degree = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            info.path = path;
            info.rotation = Integer.parseInt(degree);
            info.width = Integer.parseInt(width);
            info.height = Integer.parseInt(height);
            info.duration = Integer.parseInt(duration);
            videoInfos.add(info);
        }
    }

    public void setCallback(SegmentListener listener) {
        this.listener = listener;
    }

    public void setSurface2(Surface surface) {
        this.surface = surface;
    }

    /**
     * Applies one volume to both channels of every prepared player, including those not playing.
     */
    public void setVolume2(float volume) {
        for (int i = 0; i < players.size(); i++) {
            players.get(i).setVolume(volume, volume);
        }
    }

    /**
     * Reattaches the surface before starting, so a surface set after prepare is still used.
     */
    public void start() {
        currentPlayer.setSurface(surface);
        currentPlayer.start();
        if (listener != null) {
            listener.onStarted();
        }
    }

    public void stop() {
        currentPlayer.stop();
    }

    /**
     * With two segments, finishing segment 1 raises currentIndex to 2. That equals the size, so
     * the listener gets overall completion instead of a segment change.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        currentIndex++;
        // After the last segment, currentIndex stays on the last segment.
        if (currentIndex >= dataSources.size()) {
            currentIndex = dataSources.size() - 1;
            if (listener != null) {
                listener.onCompletion(mp);
            }
        } else {
            playNextSegment(mp);
        }
    }

    /**
     * Returning false makes MediaPlayer call onCompletion, so a failed segment advances to the
     * next one.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }


    /**
     * Reports onPrepared2 only for the player at index 0 of the list.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (listener != null && players.indexOf(mp) == 0) {
            listener.onPrepared2();
        }
    }
}
