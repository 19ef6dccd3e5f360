package com.evtavo.thinkim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evtavo.thinkim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/** A chat's file message: a file already on the phone is shown with its size and opened in another app. */
@RunWith(RobolectricTestRunner.class)
public class FileActivityTest {
    @Test
    public void storedFileOpensInAnotherApp() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "invoice.pdf");
        try (FileWriter w = new FileWriter(file)) {
            w.write("%PDF-1.4");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileActivity.class)
                .putExtra("fileUrl", "http://localhost/files/invoice.pdf").putExtra("localPath", file.getPath())
                .putExtra("fileName", "invoice.pdf").putExtra("size", "8B");
        FileActivity activity = Robolectric.buildActivity(FileActivity.class, intent).setup().get();
        TextView button = activity.findViewById(R.id.tv_btn);
        assertEquals("invoice.pdf", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(activity.getString(R.string.im_open_with_other_app), button.getText().toString());

        button.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("/invoice.pdf"));
    }
}
