/*
 * Checks the soft download page against stored icons, stored download progress and the local app
 * server rule. Rows are bound straight from the adapter, and buttons are drawn into fixed-size
 * bitmaps to test text contrast and the progress fill. Download listeners are fed by hand.
 * Download tasks live in the process-wide OkDownload instance, so tearDown removes the ones the
 * server-backed test creates.
 */
package com.renvenix.diagnose.activity.shop;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diag.soft.SoftDataManager;
import appserver.AppServerRule;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadSoftActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();
    /**
     * Serial shared by icon() and the progress tags; a tag here is the serial followed by a soft's
     * version detail id.
     */
    private static final String SN = "979890000001";

    /** The upgrade page lists the serial number's stored software; a started download shows its progress on the row's button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheSoftwareAndShowsDownloadProgress() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", SN);
        CarIconManager icons = CarIconManager.getInstance(RuntimeEnvironment.getApplication());
        icons.insertIcon(icon("BMW", "101"));
        icons.insertIcon(icon("AUDI", "102"));
        Progress paused = new Progress();
        // SN + "102" matches the AUDI icon's version detail id, so this record belongs to the
        // second row.
        paused.tag = SN + "102";
        paused.status = Progress.PAUSE;
        paused.fraction = 0.25f;
        // The record is written into the download database before the page opens, which is why
        // that row reads Continue instead of Download.
        DownloadManager.getInstance().replace(paused);

        DownloadSoftActivity activity = Robolectric.buildActivity(DownloadSoftActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CarIconDownloadAdapter adapter = (CarIconDownloadAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        RecyclerView.ViewHolder bmw = bind(list, adapter, 0);
        assertEquals("BMW", ((TextView) bmw.itemView.findViewById(R.id.name)).getText().toString());
        TextView bmwButton = bmw.itemView.findViewById(R.id.tCarDownload);
        assertEquals("Download", bmwButton.getText().toString());
        // On the 168 by 64 bitmap, x 84 is mid-width and y 10 is near the top; that pixel must be
        // dark and opaque so white text reads on it.
        assertWhiteReadsOn(drawn(bmwButton).getPixel(84, 10));
        RecyclerView.ViewHolder audi = bind(list, adapter, 1);
        TextView audiButton = audi.itemView.findViewById(R.id.tCarDownload);
        assertEquals("Continue", audiButton.getText().toString());

        // The page holds a task under the same tag. Its progress is edited in place and passed to
        // every registered listener, as a running download would do, and 0.4 is expected to show
        // as 40%.
        Progress running = OkDownload.getInstance().getTask(SN + "102").progress;
        running.status = Progress.LOADING;
        running.fraction = 0.4f;
        for (DownloadListener listener : OkDownload.getInstance().getTask(SN + "102").listeners.values()) {
            listener.onProgress(running);
        }
        assertEquals("40%", audiButton.getText().toString());
        Bitmap progress = drawn(audiButton);
        // A 40% fill of 168 pixels ends near x 67, so x 30 lies in the done part and x 140 in the
        // rest. Both must stay dark, yet they must differ.
        assertWhiteReadsOn(progress.getPixel(30, 10));
        assertWhiteReadsOn(progress.getPixel(140, 10));
        assertNotEquals("the done part is told apart from the rest", progress.getPixel(30, 10), progress.getPixel(140, 10));
    }

    /**
     * With a registered device's soft list loaded, Download on the free soft fetches its package, which the download step
     * unpacks and records, so the soft is downloaded; the priced soft, which no paid order holds, is refused (Retry).
     */
    @Test
    public void downloadsTheFreeSoftAndRefusesTheUnpaidOne() throws Exception {
        String sn = "989260000321";
        server.signUp("Dana");
        server.call("POST", "", "action", "passport_service.login", "serialNo", sn, "password", "24681357");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", sn);
        CarIconManager icons = CarIconManager.getInstance(RuntimeEnvironment.getApplication());
        SoftDataManager.getInstance().loadAllCars(sn);
        // The page is only built once loadStatus reads 103, so the adapter starts from the loaded
        // list.
        awaitOnMainLooper(() -> SoftDataManager.getInstance().loadStatus == 103);

        DownloadSoftActivity activity = Robolectric.buildActivity(DownloadSoftActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CarIconDownloadAdapter adapter = (CarIconDownloadAdapter) list.getAdapter();
        // Both rows are bound before any click. Row 0 is the free EOBD soft, and row 1 is the
        // priced oil reset soft whose task tag ends in OILRESET-V1.30.
        RecyclerView.ViewHolder eobd = bind(list, adapter, 0);
        RecyclerView.ViewHolder oil = bind(list, adapter, 1);
        assertEquals("EOBD", ((TextView) eobd.itemView.findViewById(R.id.name)).getText().toString());
        eobd.itemView.findViewById(R.id.tCarDownload).performClick();
        // A non-empty vehicle path marks the unpack step as done. The package lands under V2.10,
        // the version in its id EOBD2-V2.10.
        awaitOnMainLooper(() -> !icons.getCarIcon(sn, "EOBD2").getVehiclePath().isEmpty());
        assertTrue(icons.getCarIcon(sn, "EOBD2").getIsDownload());
        assertTrue(new File(icons.getCarIcon(sn, "EOBD2").getVehiclePath(), "V2.10/ANDROID.DEV").exists());

        TextView oilButton = oil.itemView.findViewById(R.id.tCarDownload);
        oilButton.performClick();
        // The loop waits for the Retry text that the failed task leaves, rather than sleeping for
        // a fixed time.
        awaitOnMainLooper(() -> "Retry".contentEquals(oilButton.getText()));
        assertEquals("Retry", oilButton.getText().toString());
        assertEquals(Progress.ERROR, OkDownload.getInstance().getTask(sn + "OILRESET-V1.30").progress.status);
        // Across both clicks the server holds a single download record.
        assertEquals(1, server.server.stored("downloads").size());
    }

    /** A long press on a downloaded row opens the delete dialog only: no click follows it, so no soft is opened. */
    @Test
    public void longPressOnADownloadedRowOnlyAsksToDelete() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", SN);
        CarIcon bmw = icon("BMW", "101");
        bmw.setIsDownload(true);
        CarIconManager.getInstance(RuntimeEnvironment.getApplication()).insertIcon(bmw);
        DownloadSoftActivity activity = Robolectric.buildActivity(DownloadSoftActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;

        long down = SystemClock.uptimeMillis();
        // A down event at (5, 5) is sent, then the looper clock moves past the long-press timeout
        // plus 100 ms, so the pending long-press check fires before the up.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up reuses the down time and the same spot, which is where a click would normally
        // follow. The assertions rule that click out.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @After
    public void tearDown() {
        // Tags are the second test's serial followed by each soft's version detail id. The null
        // check covers runs in which that task was never made.
        for (String id : new String[]{"EOBD2-V2.10", "OILRESET-V1.30"}) {
            DownloadTask task = OkDownload.getInstance().getTask("989260000321" + id);
            if (task != null) task.remove();
        }
    }

    /**
     * Measures and lays out at exactly 168 by 64, so the pixel coordinates used in the tests are
     * fixed, then draws into an ARGB_8888 bitmap. Real pixels need the native graphics mode the
     * first test turns on.
     */
    private static Bitmap drawn(TextView button) {
        button.measure(View.MeasureSpec.makeMeasureSpec(168, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 168, 64);
        Bitmap bitmap = Bitmap.createBitmap(168, 64, Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void assertWhiteReadsOn(int pixel) {
        // Passes only for a fully opaque pixel with luminance under 0.3; the failure message shows
        // the pixel as hex ARGB.
        assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 255 && Color.luminance(pixel) < 0.3f);
    }

    /**
     * Builds a not-yet-downloaded icon for SN. Its package id equals its name, and its version
     * already equals the max version.
     */
    private static CarIcon icon(String name, String versionDetailId) {
        CarIcon icon = new CarIcon();
        icon.setSerialNo(SN);
        icon.setSoftPackageId(name);
        icon.setName(name);
        icon.setVersionNo("V10.10");
        icon.setMaxversion("V10.10");
        icon.setVersionDetailId(versionDetailId);
        icon.setFileSize("2048");
        icon.setIsDownload(false);
        return icon;
    }

    private static RecyclerView.ViewHolder bind(RecyclerView list, CarIconDownloadAdapter adapter, int position) {
        // Holders are created and bound through the adapter with the list as parent, so rows exist
        // without laying the list out. The cast matches the adapter's holder type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) list, adapter.getItemViewType(position));
        adapter.bindViewHolder((com.chad.library.adapter.base.viewholder.BaseViewHolder) holder, position);
        return holder;
    }
}
