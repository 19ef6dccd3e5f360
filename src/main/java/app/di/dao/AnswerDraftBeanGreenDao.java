package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AnswerDraftBean;
import com.evratix.thinksnsplus.data.beans.AnswerDraftBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of answer drafts, keyed by draft id. */
public class AnswerDraftBeanGreenDao {
    private final AnswerDraftBeanDao mDao;

    @Inject
    public AnswerDraftBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        AnswerDraftBeanDao.createTable(db, true);
        mDao = new AnswerDraftBeanDao(new DaoConfig(db, AnswerDraftBeanDao.class));
    }

    public AnswerDraftBean getSingleDataFromCache(Long id) {
        return mDao.load(id);
    }

    public long insertOrReplace(AnswerDraftBean answerDraftBean) {
        return mDao.insertOrReplace(answerDraftBean);
    }
}
