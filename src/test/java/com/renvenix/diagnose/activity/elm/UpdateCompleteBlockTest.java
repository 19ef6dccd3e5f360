/*
 * Calls the update-complete block directly from Java as a Kotlin suspend function and checks that
 * the activity's progress text shows the finished message.
 */
package com.renvenix.diagnose.activity.elm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

@RunWith(RobolectricTestRunner.class)
public class UpdateCompleteBlockTest {

    @Test
    public void aFinishedUpdateIsShownAsFinished() {
        FirmwareUpgradeActivity activity = Robolectric.buildActivity(FirmwareUpgradeActivity.class).setup().get();
        // From Java a suspend call takes an explicit Continuation. An empty context and a no-op
        // resumeWith suffice because only the visible effect is checked, not the result.
        new UpdateCompleteBlock(activity).invoke(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        // Runs the UI work the block posted to the main looper before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.download_upgrade_finish),
                ((TextView) activity.findViewById(R.id.progress_info)).getText().toString());
    }
}
