package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerBindingTest {

    /** The viewer's video page binds its views through the imageviewer mapper and is found again from its root. */
    @Test
    public void videoPageIsBound() {
        ItemVideoBinding binding = ItemVideoBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(binding.videoView);
        assertNotNull(binding.progressBar);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
