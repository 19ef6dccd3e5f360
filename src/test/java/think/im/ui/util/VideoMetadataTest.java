/*
 * Checks that VideoMetadata reads a clip's duration from the metadata that Robolectric's retriever
 * shadow is given, and that it releases that retriever. The release is counted by a subclass of
 * the shadow that @Config installs for this class.
 */
package think.im.ui.util;

import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoMetadataTest.CountingRetriever.class)
public class VideoMetadataTest {
    /** Reading a video's duration gives it in ms and releases the retriever it used. */
    @Test
    public void durationIsReadAndTheRetrieverReleased() {
        // Registers the duration for this path only, as the string "1500", which getDuration must
        // turn into the long 1500.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/clip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");

        assertEquals(1500L, VideoMetadata.INSTANCE.getDuration("/sdcard/clip.mp4"));
        assertEquals(1, CountingRetriever.released);
    }

    @Implements(MediaMetadataRetriever.class)
    public static class CountingRetriever extends ShadowMediaMetadataRetriever {
        /**
         * The counter is static, so it counts releases across every retriever created in the test.
         * The single test expects it to rise from 0 to exactly 1.
         */
        static int released;

        @Implementation
        protected void release() {
            released++;
        }
    }
}
