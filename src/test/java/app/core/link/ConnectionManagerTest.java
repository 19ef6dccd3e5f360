package app.core.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import physics.link.BaseConnection;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

    @After
    public void tearDown() {
        ConnectionManager.getInstance().release();
    }

    @Test
    public void aLinkModeChangeLastsFromDisconnectLinkToTheNextConnect() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(context).putString("serialNo", "986990012345");
        ConnectionManager manager = ConnectionManager.getInstance();
        assertEquals(-1, manager.getLinkMode());

        BaseConnection link = manager.connect(context, false);
        assertEquals(0, manager.getLinkMode());
        assertEquals("986990012345", link.getDeviceName());

        manager.disconnectLink();
        assertTrue(manager.isNeedChangeLinkMode());
        assertNull(manager.getConnection());

        manager.connect(context, false);
        assertFalse(manager.isNeedChangeLinkMode());
        assertFalse(NetworkChecker.getInstance().isConnected("986990012345"));
    }
}
