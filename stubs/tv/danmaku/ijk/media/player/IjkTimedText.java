// Stand-in for ijkplayer-java (tv.danmaku.ijk.media.player), not served by the registry: a timed text (subtitle) cue.
package tv.danmaku.ijk.media.player;

import android.graphics.Rect;

public class IjkTimedText {
    private final Rect bounds;
    private final String text;

    public IjkTimedText(Rect bounds, String text) {
        this.bounds = bounds;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
