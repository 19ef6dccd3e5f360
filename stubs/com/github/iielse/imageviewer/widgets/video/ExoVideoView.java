// Stand-in for ExoVideoView of com.github.iielse:imageviewer (not served): video surface;
// the view type that the data-binding classes cast to, and the player calls the viewer hooks make; no decoder here:
// it keeps the listeners, the url and the play state (prepare/resume play, pause/release stop).
package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import java.util.ArrayList;
import java.util.List;

public class ExoVideoView extends TextureView {
    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface VideoRenderedListener {
        void onRendered(ExoVideoView view);
    }

    private final List<AnalyticsListener> analyticsListeners = new ArrayList<>();
    private VideoRenderedListener videoRenderedCallback;
    private String url;
    private boolean playing;

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void setVideoRenderedCallback(VideoRenderedListener callback) {
        videoRenderedCallback = callback;
    }

    public void prepare(String url) {
        this.url = url;
        playing = true;
    }

    public void resume() {
        playing = url != null;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        playing = false;
        url = null;
        analyticsListeners.clear();
        videoRenderedCallback = null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
