/*
 * Opens FileActivity with file extras. A local file that exists is offered to other apps through
 * an ACTION_VIEW intent. A missing file is downloaded from the test server through a bound
 * FileDownloader service, after which the button offers to open it.
 */
package com.evtavo.thinkim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import app.im.common.file.transfer.config.DownloadPaths;
import appserver.AppServerRule;
import com.evtavo.thinkim.R;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.renvenix.x431.diag.TestViews;

import org.junit.Rule;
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
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void storedFileOpensInAnotherApp() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "invoice.pdf");
        try (FileWriter w = new FileWriter(file)) {
            // A few bytes in the app's files folder make the local copy exist.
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
        // The view intent's data must end in the file's name.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("/invoice.pdf"));
    }

    /** A file not yet on the phone: Download file fetches it from its address and offers to open it. */
    @Test
    public void downloadFetchesTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FileDownloader's service runs when bound, as on a phone
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // The download service binding is answered with the binder of a service built by
        // Robolectric, so the download actually runs in the test.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        // The file is uploaded to the test server first, and its returned url becomes the download
        // address.
        String url = server.call("POST", "api/publicUpload", "file", "manual.pdf").getAsJsonObject()
                .getAsJsonObject("data").get("url").getAsString();
        Intent intent = new Intent(app, FileActivity.class).putExtra("fileUrl", url)
                .putExtra("localPath", new File(app.getFilesDir(), "none").getPath()).putExtra("fileName", "manual.pdf").putExtra("size", "1KB");
        FileActivity activity = Robolectric.buildActivity(FileActivity.class, intent).setup().get();
        TextView button = activity.findViewById(R.id.tv_btn);

        button.performClick();
        String open = activity.getString(R.string.im_open_with_other_app);
        // The download finishes off the main thread, so the test waits on the main looper until
        // the button's text turns to the open label.
        TestViews.awaitOnMainLooper(() -> open.contentEquals(button.getText()));

        assertEquals(open, button.getText().toString());
        // The downloaded file is in DownloadPaths' download folder under its own name.
        assertTrue(new File(DownloadPaths.INSTANCE.getDownloadDir(), "manual.pdf").length() > 0);
    }
}
