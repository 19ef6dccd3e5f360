/*
 * Hosts a SearchContainerFragment and coordinates it with the JZVideoPlayer. Back presses go to
 * the player first. Pausing or resuming the activity pauses or resumes the current player, but
 * only when that player's context resolves to an instance of this activity class.
 */
package com.evratix.thinksnsplus.modules.search.container;

import cn.jzvd.JZVideoPlayer;

import com.evratix.baseproject.base.TSActivity;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerManager;

public class SearchContainerActivity extends TSActivity {
    @Override
    public SearchContainerFragment getFragment() {
        return new SearchContainerFragment();
    }

    @Override
    public void componentInject() {
    }

    @Override
    public void onBackPressed() {
        // A true result means the player handled back, so the fragment's handler is skipped.
        if (JZVideoPlayer.backPress())
            return;
        ((SearchContainerFragment) mContanierFragment).onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause the current video player when it belongs to the search screen
        if (playsHere()) {
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Go on with the video paused in onPause
        if (playsHere()) {
            JZVideoPlayer.goOnPlayOnResume();
        }
    }

    /**
     * Returns false when no player is current, so lifecycle calls leave other screens' players
     * alone.
     */
    private static boolean playsHere() {
        JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
        return player != null && JZUtils.scanForActivity(player.getContext()) instanceof SearchContainerActivity;
    }
}
