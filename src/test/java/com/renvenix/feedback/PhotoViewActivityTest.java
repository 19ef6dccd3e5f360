/*
 * Checks that the photo viewer shows the photos passed in its intent as pages and opens at the
 * requested position. The test writes two blank PNGs to a temporary folder, one wider than tall
 * and one taller than wide, and wraps each as a photo record. It starts the activity at position
 * 1, then jumps to page 0. `shownPhoto` tells the pages apart only by the orientation of the
 * loaded image, so the two bitmaps must differ in shape.
 */
package com.renvenix.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;
import com.welridor.library.PhotoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {
    /**
     * Removes the PNGs that `photo` writes after each test, so the names photo1.png and photo2.png
     * can be created again.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The feedback's photos open at the one tapped, each on its page, and paging shows the other one. */
    @Test
    public void showsThePhotosPaged() throws Exception {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        // A 40x20 image gives width > height, so `shownPhoto` reports "landscape"; the 20x40 one
        // at position 1 reports "portrait".
        photos.add(photo(1, 40, 20));
        photos.add(photo(2, 20, 40));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("photoList", photos).putExtra("currentPosition", 1);
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("portrait", shownPhoto(pager));
        // Passing false skips the smooth scroll, so the pager's scroll offset moves straight to
        // page 0's left edge.
        pager.setCurrentItem(0, false);
        assertEquals("landscape", shownPhoto(pager));
    }

    /** The shape of the photo on the page in view, once Glide has loaded it. */
    private String shownPhoto(ViewPager pager) throws Exception {
        // Runs 250 rounds of 50 ms of looper time plus 20 ms of real sleep, about 12.5 s simulated
        // and 5 s real. The image loads off the main thread, so it needs both. If no page
        // qualifies by then, the method returns null and the caller's assertEquals fails.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int c = 0; c < pager.getChildCount(); c++) {
                PhotoView page = (PhotoView) pager.getChildAt(c);
                Drawable image = page.getDrawable();
                // The page in view is the child whose left edge equals the pager's scroll offset.
                // A zero width means the child is not laid out yet, and a null drawable means its
                // image has not arrived.
                if (page.getWidth() > 0 && page.getLeft() == pager.getScrollX() && image != null) {
                    // A square image would count as "portrait", since only a strictly greater
                    // width is "landscape".
                    return image.getIntrinsicWidth() > image.getIntrinsicHeight() ? "landscape" : "portrait";
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    private PhotoInfo photo(int id, int width, int height) throws Exception {
        File file = folder.newFile("photo" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the dimensions matter, because the pixels are left blank. PNG is lossless, so
            // the quality argument of 100 has no effect.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoInfo info = new PhotoInfo();
        info.setPhotoId(id);
        info.setPhotoPath(file.getAbsolutePath());
        return info;
    }
}
