/*
 * Pins down DateUtils date arithmetic and formatting: day counts between date strings, and
 * formatting of timestamps given as seconds, as milliseconds or as date-time text.
 */
package app.config2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /** The renewal reminder counts real calendar days to the end of free use. */
    @Test
    public void daysBetweenCountsCalendarDays() {
        assertEquals(30, DateUtils.daysBetween("2026-03-01", "2026-03-31"));
        // The time of day is ignored: 23:59 on March 1 to March 2 counts as one day, not as the
        // one minute between them.
        assertEquals(1, DateUtils.daysBetween("2026-03-01 23:59:00", "2026-03-02"));
        assertEquals(-2, DateUtils.daysBetween("2026-03-03", "2026-03-01"));
    }

    @Test
    public void timestampsOfSecondsAndMillisReadAlike() {
        // A ten-digit string must format like the same instant given in milliseconds, and a
        // thirteen-digit string like that millisecond value itself.
        assertEquals(DateUtils.formatDate("1700000000", "yyyy-MM-dd HH:mm"),
                DateUtils.formatDate(1700000000000L, "yyyy-MM-dd HH:mm"));
        assertEquals(DateUtils.formatDate("1700000000000", "yyyy-MM-dd HH:mm"),
                DateUtils.formatDate(1700000000000L, "yyyy-MM-dd HH:mm"));
        assertEquals("03/01 08:05", DateUtils.formatDate("2026-03-01 08:05:00", "MM/dd HH:mm"));
    }
}
