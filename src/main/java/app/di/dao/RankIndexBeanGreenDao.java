/*
 * Caches rank list sections per category: saving a batch first deletes the rows of every category
 * present in it, then inserts the batch, all in one transaction, and reads return one category's
 * rows by ascending id.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RankIndexBean;
import com.evratix.thinksnsplus.data.beans.RankIndexBeanDao;

import org.greenrobot.greendao.database.Database;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/** Local store of the rank lists: the sections last fetched for each category. */
public class RankIndexBeanGreenDao {
    private final RankIndexBeanDao mDao;

    @Inject
    public RankIndexBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getRankIndexBeanDao();
    }

    /** The sections saved for a category replace the ones cached for it before. */
    public void saveMultiData(List<RankIndexBean> data) {
        // The set drops repeats, so a batch with categories a, a, b runs two deletes, one for a
        // and one for b.
        Set<String> categories = new LinkedHashSet<>();
        for (RankIndexBean bean : data) {
            categories.add(bean.getCategory());
        }
        Database db = mDao.getDatabase();
        db.beginTransaction();
        // If a delete or the insert throws, the success mark is skipped and endTransaction rolls
        // everything back, keeping the old rows.
        try {
            for (String category : categories) {
                mDao.queryBuilder().where(RankIndexBeanDao.Properties.Category.eq(category)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            mDao.insertInTx(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<RankIndexBean> getRankIndexListByCategory(String category) {
        return mDao.queryBuilder().where(RankIndexBeanDao.Properties.Category.eq(category)).orderAsc(RankIndexBeanDao.Properties.Id).list();
    }
}
