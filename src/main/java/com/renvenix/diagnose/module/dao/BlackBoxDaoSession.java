/*
 * Binds the black box DAO to one database for one session. The constructor clones the master's
 * shared config, so each session keeps its own identity scope.
 */
package com.renvenix.diagnose.module.dao;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class BlackBoxDaoSession extends AbstractDaoSession {
	private final DaoConfig blackBoxDataBeanDaoConfig;

	private final BlackBoxDataBeanDao blackBoxDataBeanDao;

	public BlackBoxDaoSession(Database db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		// The lookup requires the master to have registered BlackBoxDataBeanDao; the clone stops
		// cached entities from being shared with other sessions.
		blackBoxDataBeanDaoConfig = daoConfigMap
				.get(BlackBoxDataBeanDao.class).clone();
		blackBoxDataBeanDaoConfig.initIdentityScope(type);
		blackBoxDataBeanDao = new BlackBoxDataBeanDao(
				blackBoxDataBeanDaoConfig, this);
		registerDao(BlackBoxDataBean.class, blackBoxDataBeanDao);
	}

	public void clearIdentityScope() {
		// Empties this session's entity cache, so later loads read rows from the database again.
		blackBoxDataBeanDaoConfig.clearIdentityScope();
	}

	public BlackBoxDataBeanDao getBlackBoxDataBeanDao() {
		return blackBoxDataBeanDao;
	}

}
