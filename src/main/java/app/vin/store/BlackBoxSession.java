/*
 * Gives one unit of work its own BlackBoxDataBeanDao over the shared database.
 */
package app.vin.store;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.dao.BlackBoxDataBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class BlackBoxSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;
    private final BlackBoxDataBeanDao blackBoxDataBeanDao;

    public BlackBoxSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so this session's identity scope, set up next from type, is not shared with other
        // sessions built from the same master map.
        daoConfig = daoConfigMap.get(BlackBoxDataBeanDao.class).clone();
        daoConfig.initIdentityScope(type);
        blackBoxDataBeanDao = new BlackBoxDataBeanDao(daoConfig, this);
        registerDao(BlackBoxDataBean.class, blackBoxDataBeanDao);
    }

    public void clear() {
        // Empties only this session's cached entities; rows in the database are untouched.
        daoConfig.clearIdentityScope();
    }

    public BlackBoxDataBeanDao getBlackBoxDataBeanDao() {
        return blackBoxDataBeanDao;
    }

}
