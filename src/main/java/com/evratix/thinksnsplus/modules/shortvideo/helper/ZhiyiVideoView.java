package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player view. videoPageSelected tells whether a personal page's video tab is the
 * page on show.
 */
public class ZhiyiVideoView extends JZVideoPlayerStandard {
    public static boolean videoPageSelected;

    public ZhiyiVideoView(Context context) {
        super(context);
    }

    public ZhiyiVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What a list of videos does when a video's share button is pressed: share the video at the position, or send it to one platform. */
    public interface ShareInterface {
        void share(int position);

        void shareWihtType(int position, SHARE_MEDIA type);
    }

    /** The screen goes to the background: the playing video pauses. */
    public static void onActivityPause() {
        goOnPlayOnPause();
    }
}
