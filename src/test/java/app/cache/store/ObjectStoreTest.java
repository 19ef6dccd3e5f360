package app.cache.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ObjectStoreTest {

    @Test
    public void readsTheObjectStoredUnderItsKey() {
        SharePreferenceUtils.saveObject(BaseApplication.getContext(), "demo_info",
                new ArrayList<>(Arrays.asList("98914", "token")));

        assertEquals(Arrays.asList("98914", "token"), ObjectStore.get("demo_info"));
        assertNull(ObjectStore.get("nothing_stored"));
    }
}
