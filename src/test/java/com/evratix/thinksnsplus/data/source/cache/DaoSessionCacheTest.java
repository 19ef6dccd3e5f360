/*
 * Exercises the local database cache under a plain Application. A dynamic comment is inserted and
 * read back by its feed mark through the DaoSession from BaseDaoCache. An account with the same
 * name is then saved twice through AppRepositoryModule, and only one cached row may remain. No app
 * server is involved.
 */
package com.evratix.thinksnsplus.data.source.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.DaoSession;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBeanDao;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoSessionCacheTest {

    @Test
    public void aDynamicCommentIsStoredAndReadBackThroughTheAppSession() {
        DaoSession session = BaseDaoCache.session(RuntimeEnvironment.getApplication());
        DynamicCommentBean comment = new DynamicCommentBean();
        comment.setFeed_mark(7L);
        comment.setComment_content("nice car");
        // insert returns the new row id, which the read-back _id must match.
        long id = session.getDynamicCommentBeanDao().insert(comment);

        // Clearing the session empties its identity scope, so the query below loads the row from
        // the database and not from the cached object.
        session.clear();
        DynamicCommentBean read = session.getDynamicCommentBeanDao().queryBuilder()
                .where(DynamicCommentBeanDao.Properties.Feed_mark.eq(7L)).unique();
        assertEquals(id, (long) read.get_id());
        assertEquals("nice car", read.getComment_content());
    }

    @Test
    public void anAccountIsSavedOnlyWhenItsNameIsNew() {
        Application app = RuntimeEnvironment.getApplication();
        AppRepositoryModule accounts = new AppRepositoryModule(app);
        AccountBean first = new AccountBean();
        first.setAccountName("ann");
        accounts.saveIfNameAbsent(first);
        AccountBean again = new AccountBean();
        again.setAccountName("ann");
        // This second account has the same name "ann", so saveIfNameAbsent must skip it.
        accounts.saveIfNameAbsent(again);

        assertEquals(1, accounts.getMultiDataFromCache().size());
    }
}
