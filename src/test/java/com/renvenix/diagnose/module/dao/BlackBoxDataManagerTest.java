/*
 * Checks BlackBoxDataManager's time-based queries and deletes through its singleton. Records are
 * inserted with time strings, read with queryFrom and removed with deleteByKey, which removes
 * every record sharing that time. The static instance is set to null by reflection at the start of
 * each test, so a manager from an earlier test is not reused.
 */
package com.renvenix.diagnose.module.dao;

import static org.junit.Assert.assertEquals;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlackBoxDataManagerTest {

    /**
     * Records differ only by time; the VIN is the same for all.
     */
    private static BlackBoxDataBean record(String time) {
        BlackBoxDataBean bean = new BlackBoxDataBean();
        bean.setTime(time);
        bean.setVin("WVWZZZ1JZXW000001");
        return bean;
    }

    @Test
    public void recordsAreQueriedFromATimeAndDeletedByTheirTime() {
        org.robolectric.util.ReflectionHelpers.setStaticField(BlackBoxDataManager.class, "instance", null);
        BlackBoxDataManager manager = BlackBoxDataManager.getInstance(RuntimeEnvironment.getApplication());
        manager.insert(record("2026-01-01 10:00:00"));
        manager.insert(record("2026-01-02 10:00:00"));

        // An empty start time returns both records, while for "2026-01-02" the first result is
        // that day's record.
        assertEquals(2, manager.queryFrom("").size());
        assertEquals("2026-01-02 10:00:00", manager.queryFrom("2026-01-02").get(0).getTime());

        manager.deleteByKey("2026-01-01 10:00:00");
        // null, like the empty string, queries all records.
        assertEquals(1, manager.queryFrom(null).size());
        manager.deleteByKey("2026-01-01 10:00:00"); // a report already deleted: nothing to delete
        assertEquals(1, manager.queryFrom(null).size());
    }

    @Test
    public void deletingARecordingDeletesAllItsSegments() {
        org.robolectric.util.ReflectionHelpers.setStaticField(BlackBoxDataManager.class, "instance", null);
        BlackBoxDataManager manager = BlackBoxDataManager.getInstance(RuntimeEnvironment.getApplication());
        manager.insert(record("1767261600000"));
        // Two segments with the same time make up one recording; the third record has another
        // time.
        manager.insert(record("1767261600000"));
        manager.insert(record("1767348000000"));

        manager.deleteByKey("1767261600000");
        // One deleteByKey removes both segments of 1767261600000, leaving only the other
        // recording.
        assertEquals(1, manager.queryFrom(null).size());
        assertEquals("1767348000000", manager.queryFrom(null).get(0).getTime());
    }
}
