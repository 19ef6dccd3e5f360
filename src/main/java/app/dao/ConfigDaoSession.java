/*
 * Builds a greenDAO session holding a single ConfigInfoDao for ConfigInfo entities. The
 * constructor copies the DaoConfig registered for that DAO, sets up an identity scope of the
 * requested type on the copy, then creates the DAO and registers it under ConfigInfo.class;
 * clear() empties that scope.
 */
package app.dao;

import com.renvenix.config.db.ConfigInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ConfigDaoSession extends AbstractDaoSession {

    private final ConfigInfoDao configInfoDao;

    private final DaoConfig daoConfig;

    public ConfigDaoSession(Database db, IdentityScopeType type,
                            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                                    daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope private to this session instead of placing it on the
        // shared map entry.
        daoConfig = daoConfigMap.get(ConfigInfoDao.class).clone();
        daoConfig.initIdentityScope(type);

        configInfoDao = new ConfigInfoDao(daoConfig, this);

        registerDao(ConfigInfo.class, configInfoDao);
    }

    public ConfigInfoDao getConfigInfoDao() {
        return configInfoDao;
    }

    public void clear() {
        if (daoConfig.getIdentityScope() != null) {
            daoConfig.getIdentityScope().clear();
        }
    }
}
