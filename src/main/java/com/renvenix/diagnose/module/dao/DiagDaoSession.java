/*
 * Binds one DAO per entity to a single session. The constructor clones each DaoConfig registered
 * by DiagDaoMaster, so every session keeps its own identity scope of the requested type. It builds
 * the four DAOs on those clones and registers them by entity class, letting AbstractDaoSession's
 * generic calls reach the right DAO. clearIdentityScopes empties all four caches, and the getters
 * hand out the DAOs built at construction.
 */
package com.renvenix.diagnose.module.dao;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.feedback.model.DiagLogHistoryInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DiagDaoSession extends AbstractDaoSession {

    private final DaoConfig carIconConfig;
    private final DaoConfig carVersionConfig;
    private final DaoConfig shoppingCarConfig;
    private final DaoConfig diagLogHistoryInfoConfig;

    private final CarIconDao carIconDao;
    private final CarVersionDao carVersionDao;
    private final ShoppingCarDao shoppingCarDao;
    private final DiagLogHistoryInfoDao diagLogHistoryInfoDao;
    
    public DiagDaoSession(Database db, IdentityScopeType type,
                                Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                                        daoConfigMap) {
        super(db);
        // Cloning keeps this session's entity cache apart from other sessions; a DAO class missing
        // from the master's map makes get return null and the clone call throw.
        carIconConfig = daoConfigMap.get(CarIconDao.class).clone();
        carIconConfig.initIdentityScope(type);
        carVersionConfig = daoConfigMap.get(CarVersionDao.class).clone();
        carVersionConfig.initIdentityScope(type);
        shoppingCarConfig = daoConfigMap.get(ShoppingCarDao.class).clone();
        shoppingCarConfig.initIdentityScope(type);
        diagLogHistoryInfoConfig = daoConfigMap.get(DiagLogHistoryInfoDao.class).clone();
        diagLogHistoryInfoConfig.initIdentityScope(type);
        
        carIconDao = new CarIconDao(carIconConfig, this);
        carVersionDao = new CarVersionDao(carVersionConfig, this);
        shoppingCarDao = new ShoppingCarDao(shoppingCarConfig, this);
        diagLogHistoryInfoDao = new DiagLogHistoryInfoDao(diagLogHistoryInfoConfig, this);
        
        // Maps each entity class to its DAO for the session's generic insert, load and delete
        // methods.
        registerDao(CarIcon.class, carIconDao);
        registerDao(CarVersion.class, carVersionDao);
        registerDao(ShoppingCarDTO.class, shoppingCarDao);
        registerDao(DiagLogHistoryInfo.class, diagLogHistoryInfoDao);
    }
    
    /**
     * Drops cached entities, so later loads build fresh objects from the database rather than
     * returning earlier instances.
     */
    public void clearIdentityScopes() {
        carIconConfig.clearIdentityScope();
        carVersionConfig.clearIdentityScope();
        shoppingCarConfig.clearIdentityScope();
        diagLogHistoryInfoConfig.clearIdentityScope();
    }

    public CarIconDao getCarIconDao() {
        return carIconDao;
    }

    public CarVersionDao getCarVersionDao() {
        return carVersionDao;
    }

    public ShoppingCarDao getShoppingCarDao() {
    	return shoppingCarDao;
    }

    public DiagLogHistoryInfoDao getDiagLogHistoryInfoDao() {
		return diagLogHistoryInfoDao;
	}

}
