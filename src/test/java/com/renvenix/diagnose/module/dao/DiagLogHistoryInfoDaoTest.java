/*
 * Stores one sent diagnostic log through DiagLogHistoryInfoDao in an in-memory table, keyed by the
 * string id L1. It then marks the log read and checks that the change was written back to the same
 * row.
 */
package com.renvenix.diagnose.module.dao;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.renvenix.feedback.model.DiagLogHistoryInfo;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiagLogHistoryInfoDaoTest {

    @Test
    public void readStateOfASentLogIsStoredAndUpdated() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        DiagLogHistoryInfoDao.createTable(db, false);
        DiagLogHistoryInfoDao dao = new DiagLogHistoryInfoDao(
                new DaoConfig(new StandardDatabase(db), DiagLogHistoryInfoDao.class));

        // As the checks below show, the last two arguments are the current state 2 and the read
        // state 0.
        dao.insert(new DiagLogHistoryInfo("L1", "985990001234BMW.zip", "985990001234", "no start", "2026-01-02", 2, 0));
        DiagLogHistoryInfo info = dao.load("L1");
        assertEquals("no start", info.getInputContent());
        assertEquals(0, info.getReaded());

        // the list screen marks a case read with its current state
        info.setReaded(info.getCurrentState());
        dao.update(info);
        // detachAll drops the cached entity, so the next load reads the read state from the table.
        dao.detachAll();
        assertEquals(2, dao.load("L1").getReaded());
        // update changed the row in place, so the count is still one.
        assertEquals(1, dao.count());
    }
}
