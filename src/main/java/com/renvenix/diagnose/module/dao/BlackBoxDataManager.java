/*
 * Keeps one lazily created manager per process. It opens blackbox_data.db through
 * MigratingOpenHelper and wraps the black box DAO with insert, delete, update and time-based
 * queries. getInstance uses double-checked locking, so only the Context passed on the first call
 * is used to open the database. Every operation goes through the single session that initDatabase
 * creates.
 */
package com.renvenix.diagnose.module.dao;

import android.content.Context;

import app.config2.StringUtils2;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;

import java.util.List;

public class BlackBoxDataManager {
    private static BlackBoxDataManager instance;  
    private BlackBoxDataBeanDao dao;
    private BlackBoxDaoSession daoSession;
    private BlackBoxDaoMaster daoMaster;
    private final String dbName = "blackbox_data.db";

    private BlackBoxDataManager(Context context){
    	initDatabase(context);
    }  
   
    public static BlackBoxDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BlackBoxDataManager.class) {
                if (instance == null) {
                    instance = new BlackBoxDataManager(context);
                }
            }
        }       
        return instance;      
    }

    private void initDatabase(Context context) {
        // The null factory selects default cursors; MigratingOpenHelper replaces the inherited
        // drop-all upgrade with MigrationHelper.
        MigratingOpenHelper helper = new MigratingOpenHelper(context, dbName, null);  
        // The database is opened here, so any create or upgrade work runs on the calling thread
        // during the first getInstance.
        daoMaster = new BlackBoxDaoMaster(helper.getWritableDatabase());  
        daoSession = daoMaster.createSession();
        dao = daoSession.getBlackBoxDataBeanDao();
    }
    
    public BlackBoxDaoSession getDaoSession() {
    	return daoSession;
    }
    
    public BlackBoxDaoMaster getDaoMaster() {
    	return daoMaster;
    }
    
    public BlackBoxDataBeanDao getDao() {
    	return dao;
    }
    
    public void insert(BlackBoxDataBean entity) {
    	dao.insert(entity);
    }
    
    public void delete(BlackBoxDataBean entity) {
    	dao.delete(entity);
    }
    
    public void deleteByKey(String time) {
    	// Deletes every row with this time (the segments of one recording share it); nothing is
    	// deleted when no row matches.
    	List<BlackBoxDataBean> blackBoxDataBeans = dao.queryBuilder().where(  
                BlackBoxDataBeanDao.Properties.time.eq(time)).list();  
        // All matching rows are removed in one transaction.
        dao.deleteInTx(blackBoxDataBeans);
    }
    
    public void update(BlackBoxDataBean entity) {
    	dao.update(entity);
    }
    
    /**
     * Returns every row when StringUtils2.isEmpty reports fromTime as empty; otherwise it returns
     * rows whose time is greater than or equal to fromTime.
     */
    public List<BlackBoxDataBean> queryFrom(String fromTime) {
    	List<BlackBoxDataBean> blackBoxDataBeans = null;
    	
    	if (StringUtils2.isEmpty(fromTime)) {
    		blackBoxDataBeans = dao.loadAll();
    	} else {
    		blackBoxDataBeans = dao.queryBuilder().where(  
                    BlackBoxDataBeanDao.Properties.time.ge(fromTime)).list(); 
    	}
    	
    	return blackBoxDataBeans;
    }
}
