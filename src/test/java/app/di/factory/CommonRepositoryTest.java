/*
 * Writes a 2048-byte file into the app cache directory, checks that CommonRepository reports a
 * size starting with 2, clears the cache, and expects an empty size string afterwards.
 */
package app.di.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CommonRepositoryTest {
    @Test
    public void cacheSizeShownThenCleared() throws Exception {
        CommonRepository repository = new CommonRepository(null);
        // The constructor gets null; the context the cache methods read is set on the field
        // directly.
        repository.mContext = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(repository.mContext.getCacheDir(), "page.bin"))) {
            out.write(new byte[2048]);
        }
        assertTrue(repository.getDirCacheSize().blockingFirst().startsWith("2"));
        assertTrue(repository.cleanCache().subscribeOn(Schedulers.io()).blockingFirst());
        assertEquals("", repository.getDirCacheSize().blockingFirst());
    }
}
