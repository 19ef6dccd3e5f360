/*
 * Creates the icon table for one serial number in an in-memory database, stores one CarIcon
 * through CarIconDao and reads it back by soft package id. It also checks exists for the stored
 * serial number and for another one, and checks the expiry and date derived from the free use end
 * time.
 */
package com.renvenix.diagnose.module.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.renvenix.diagnose.module.icon.CarIcon;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarIconDaoTest {

    /** A vehicle's software is stored per serial number and read back; its free use ends at its end time. */
    @Test
    public void storesIconsPerSerialNumber() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The table is made for this serial number, so exists is true for it and false for
        // 986190000999.
        CarIconDao.createSerialTable(db, true, "986190000123");
        DaoConfig config = new DaoConfig(new StandardDatabase(db), CarIconDao.class);
        // IdentityScopeType.None turns off entity caching, so the query below builds a new object
        // from the row.
        config.initIdentityScope(IdentityScopeType.None);
        CarIconDao dao = new CarIconDao(config);

        CarIcon icon = new CarIcon();
        icon.setSerialNo("986190000123");
        icon.setSoftPackageId("BENZ");
        icon.setName("Benz");
        icon.setIsDownload(true);
        icon.setFreeUseEndTime("2026-01-31 00:00:00");
        icon.setServerTime("2026-02-01");
        dao.insert(icon);

        assertTrue(dao.exists("986190000123"));
        assertFalse(dao.exists("986190000999"));
        CarIcon read = dao.queryBuilder().where(CarIconDao.Properties.SoftPackageId.eq("BENZ")).unique();
        assertEquals("Benz", read.getName());
        assertTrue(read.getIsDownload());
        // Free use ended at 2026-01-31 00:00:00 and the server time is 2026-02-01, a later day, so
        // the icon counts as expired.
        assertTrue(read.isExpired());
        // Only the date part of the end time is returned; the time of day is dropped.
        assertEquals("2026-01-31", read.getFreeUseEndTimeData());
        db.close();
    }
}
