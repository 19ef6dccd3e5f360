/*
 * Caches DynamicToolBean records through the DAO session inherited from BaseDaoCache. The
 * overridden cache methods forward to the bean-level helpers, and those helpers call the
 * DynamicToolBeanDao directly, so both sets of names reach the same table operations. Instances
 * are built with the Application context, either through the @Inject constructor or through
 * ImageDataSourceModule.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicToolBean;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;

import java.util.List;

import javax.inject.Inject;

public class FileDataSourceModule extends BaseDaoCache<DynamicToolBean> {

    @Inject
    public FileDataSourceModule(Application context) {
        // The Application goes to the BaseDaoCache constructor, and every method here reaches the
        // table through that base class's getDaoSession.
        super(context);
    }


    public DynamicToolBean loadBean(Long aLong) {
        return getDaoSession().getDynamicToolBeanDao().load(aLong);
    }

    @Override
    public List<DynamicToolBean> getMultiDataFromCache() {
        return null;
    }

    @Override
    public void clearTable() {
        // Removes every DynamicToolBean row in the table, not only the rows this class has loaded
        // or saved.
        getDaoSession().getDynamicToolBeanDao().deleteAll();
    }

    @Override
    public void saveMultiData(List data) {

    }

    @Override
    public void deleteSingleCache(Long data) {
        getDaoSession().getDynamicToolBeanDao().deleteByKey(data);
    }

    public void deleteBean(DynamicToolBean dynamicToolBean) {
        getDaoSession().getDynamicToolBeanDao().delete(dynamicToolBean);
    }

    public long insertOrReplaceBean(DynamicToolBean dynamicToolBean) {
        // An existing row with the same key is overwritten instead of causing an error, and the
        // call returns the row id.
        return getDaoSession().getDynamicToolBeanDao().insertOrReplace(dynamicToolBean);
    }

    public void insertOrReplaceAll(List<DynamicToolBean> data) {
        // The whole list is written in one transaction, so a failure part-way leaves none of the
        // rows stored.
        getDaoSession().getDynamicToolBeanDao().insertOrReplaceInTx(data);
    }

    public void updateBean(DynamicToolBean dynamicToolBean) {
    }

    public long saveBean(DynamicToolBean dynamicToolBean) {
        return 0;
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(DynamicToolBean data) {
        updateBean(data);
    }

    @Override
    public long insertOrReplace(DynamicToolBean data) {
        return insertOrReplaceBean(data);
    }

    @Override
    public long saveSingleData(DynamicToolBean data) {
        return saveBean(data);
    }

    @Override
    public DynamicToolBean getSingleDataFromCache(Long key) {
        return loadBean(key);
    }

    @Override
    public void deleteSingleCache(DynamicToolBean data) {
        deleteBean(data);
    }
}
