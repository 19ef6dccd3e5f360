package app.diagnose.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The translate button's task of a diagnosis dialog (DiagnoseDataBusiness.dealWithTranslate). */
@RunWith(RobolectricTestRunner.class)
public class TranslateTaskTest {

    /** A run after a failed one asks for its own texts: with the translation service here refusing them, it fails too, not "translated". */
    @Test
    public void aRunAfterAFailedOneTranslatesItsOwnTexts() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the background work may start at once
        TranslateTask task = new TranslateTask(Robolectric.buildActivity(Activity.class).setup().get());
        final List<String> outcomes = new ArrayList<>();
        ParamsCallback callback = new ParamsCallback() {
            @Override
            public void onParamsReady(Map<String, String> extra) {
                outcomes.add("translated " + extra);
            }

            @Override
            public void onFinish() {
                outcomes.add("failed");
            }
        };

        task.translate(Collections.singletonList("Engine speed"), callback);
        shadowOf(Looper.getMainLooper()).idle();
        task.translate(Collections.singletonList("Coolant temperature"), callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("failed", "failed"), outcomes);
    }
}
