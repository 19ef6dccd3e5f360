/*
 * Checks that the playback screen titles itself with the bare file name of the record passed in
 * the "report_name" extra, without the directory part.
 */
package com.renvenix.diagnose.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.PathUtils;

@RunWith(RobolectricTestRunner.class)
public class DataStreamPlaybackActivityTest {

    @Test
    public void namesTheRecordItWasGiven() {
        // The path is built from the data stream directory, so the expected title is only the part
        // after the last slash.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataStreamPlaybackActivity.class)
                .putExtra("report_name", PathUtils.getDataStreamDir() + "/20260101_ENGINE.431");
        DataStreamPlaybackActivity activity = Robolectric.buildActivity(DataStreamPlaybackActivity.class, intent).setup().get();
        // Idling lets work posted during setup finish before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20260101_ENGINE.431", ((TextView) activity.findViewById(R.id.tv_playback_record)).getText().toString());
    }
}
