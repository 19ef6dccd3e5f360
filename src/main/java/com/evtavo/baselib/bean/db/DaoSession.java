/*
 * Per-session entry point that provides a BatteryResultDao whose identity cache belongs to this
 * session alone.
 */
package com.evtavo.baselib.bean.db;

import com.evtavo.baselib.bean.BatteryResult;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final BatteryResultDao batteryResultDao;

    private final DaoConfig daoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clones the master's config so this session's identity scope stays separate from other
        // sessions.
        daoConfig = daoConfigMap.get(BatteryResultDao.class).clone();
        daoConfig.initIdentityScope(type);

        batteryResultDao = new BatteryResultDao(daoConfig, this);

        registerDao(BatteryResult.class, batteryResultDao);
    }

    public void clear() {
        // Empties this session's identity cache so later loads build fresh objects from the
        // database.
        daoConfig.clearIdentityScope();
    }

    public BatteryResultDao getBatteryResultDao() {
        return batteryResultDao;
    }

}
