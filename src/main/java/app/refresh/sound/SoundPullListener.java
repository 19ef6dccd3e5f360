/*
 * Plays a sound resource when a pull-to-refresh view enters a state that has a sound registered.
 * setSoundForState fills a state-to-resource map, onPullStateChanged looks up the new state, and
 * playSound replaces any current player with a new one.
 */
package app.refresh.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase.Mode;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase.State;

import java.util.HashMap;

/**
 * 下拉刷新声音监听器
 */
public class SoundPullListener<V extends View> implements PullToRefreshBase.OnPullEventListener<V> {

	/**
	 * One resource id per state; setting a state again overwrites the earlier sound.
	 */
	private final HashMap<State, Integer> soundIdsByState;
	private final Context context;

	private MediaPlayer mediaPlayer;

	public SoundPullListener(Context context) {
		this.context = context;
		this.soundIdsByState = new HashMap<State, Integer>();
	}

	private void playSound(int soundId) {
		// The previous player is stopped and released first, so only one sound plays at a time.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		// create can return null, in which case nothing plays until the next state change.
		mediaPlayer = MediaPlayer.create(context, soundId);
		if (mediaPlayer != null) mediaPlayer.start();
	}

	@Override
	public final void onPullStateChanged(PullToRefreshBase<V> refreshView, State state, Mode direction) {
		final Integer soundId = soundIdsByState.get(state);
		if (soundId != null) {
			playSound(soundId);
		}
	}

	/**
	 * 设置刷新下拉状态对应的声音
	 *
	 * @param state 刷新下拉状态
	 * @param raw   声音资源Id
	 */
	public void setSoundForState(State state, int raw) {
		soundIdsByState.put(state, raw);
	}

	/**
	 * 清除所有的声音
	 */
	public void clearSounds() {
		soundIdsByState.clear();
	}

	/**
	 * 音频播放器
	 *
	 * @return MediaPlayer
	 */
	public MediaPlayer getMediaPlayer() {
		// Null before any sound has played or when the last create failed.
		return mediaPlayer;
	}

}
