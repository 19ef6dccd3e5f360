/*
 * Tests the black box greenDAO layer on throwaway databases. A record's nested data stream groups
 * must survive a round trip through BlackBoxDataBeanDao. A session from BlackBoxDaoMaster must
 * reach the same table. An upgrade from version 1 to 2 by MigratingOpenHelper must rebuild an old
 * table and keep its rows.
 */
package com.renvenix.diagnose.module.dao;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlackBoxDataBeanDaoTest {

    @Test
    public void recordedDataStreamGroupsComeBackFromTheTable() {
        // SQLiteDatabase.create(null) opens an in-memory database, so the test starts with no
        // tables.
        StandardDatabase db = new StandardDatabase(SQLiteDatabase.create(null));
        BlackBoxDataBeanDao.createTable(db, false);
        BlackBoxDataBeanDao dao = new BlackBoxDataBeanDao(new DaoConfig(db, BlackBoxDataBeanDao.class));

        DsBean rpm = new DsBean();
        rpm.setName("Engine speed");
        rpm.setValue("850");
        rpm.setUnit("rpm");
        rpm.setTime(1700000000L);
        BlackBoxDataBean record = new BlackBoxDataBean();
        record.setVin("WVWZZZ1JZXW000001");
        // One group holding one sample, a list of lists, read back below with get(0).get(0).
        record.setDsLists(Collections.singletonList(Collections.singletonList(rpm)));
        long id = dao.insert(record);
        // detachAll clears the identity scope, so load converts the stored row again instead of
        // returning the object just inserted.
        dao.detachAll();

        DsBean read = dao.load(id).getDsLists().get(0).get(0);
        assertEquals("Engine speed", read.getName());
        assertEquals("850", read.getValue());
        assertEquals(1700000000L, read.getTime());
    }

    @Test
    public void aSessionBuiltOnTheBlackBoxFileReachesItsTable() {
        // Unlike the other tests, this one opens a named database file through the session
        // builder.
        AbstractDaoSession session = BlackBoxDaoMaster.buildSession(RuntimeEnvironment.getApplication(), "blackbox_session.db");
        BlackBoxDataBean record = new BlackBoxDataBean();
        record.setVin("WVWZZZ1JZXW000001");
        session.insert(record);
        assertEquals("WVWZZZ1JZXW000001", session.loadAll(BlackBoxDataBean.class).get(0).getVin());
    }

    @Test
    public void anUpgradeRebuildsTheBlackBoxTableKeepingItsRows() {
        StandardDatabase db = new StandardDatabase(SQLiteDatabase.create(null));
        // An old-style table with only _id, TIME and VIN, holding one row, for the upgrade to
        // rebuild.
        db.execSQL("CREATE TABLE BLACK_BOX_DATA_BEAN (_id INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT, VIN TEXT)");
        db.execSQL("INSERT INTO BLACK_BOX_DATA_BEAN (TIME, VIN) VALUES ('1767261600000', 'WVWZZZ1JZXW000001')");
        // onUpgrade works on the db passed to it, the in-memory one that holds the old row.
        new MigratingOpenHelper(RuntimeEnvironment.getApplication(), "blackbox_upgrade.db").onUpgrade(db, 1, 2);
        BlackBoxDataBeanDao dao = new BlackBoxDataBeanDao(new DaoConfig(db, BlackBoxDataBeanDao.class));
        // The old row's VIN must still be readable through the current DAO after the rebuild.
        assertEquals("WVWZZZ1JZXW000001", dao.loadAll().get(0).getVin());
    }
}
