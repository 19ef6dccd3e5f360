/*
 * Local greenDAO store of AccountBean rows, implementing the BaseDaoCache operations by forwarding
 * to the AccountBeanDao of the writable or readable session. The generic overrides delegate to
 * named account methods, so both call paths reach the same DAO call. saveIfNameAbsent adds a
 * name-based duplicate check that the other save methods do not make.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AccountBeanDao;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;

import java.util.List;

import javax.inject.Inject;

/**
 * @Describe 用户的一些信息
 */
public class AppRepositoryModule extends BaseDaoCache<AccountBean> {


    @Inject
    public AppRepositoryModule(Application context) {
        super(context);
    }

    /**
     * 添加用户
     *
     * @param account 登录过的用户
     * @see #insertOrReplace(AccountBean)
     */
    public long saveAccount(AccountBean account) {

        // insertOrReplace replaces any row with the same key, so saving an account twice leaves
        // one row.
        return getWritableSession().getAccountBeanDao().insertOrReplace(account);
    }

    /**
     * 批量保存用户
     */
    @Override
    public void saveMultiData(List<AccountBean> data) {
        // The whole list is written in one transaction.
        getWritableSession().getAccountBeanDao().insertOrReplaceInTx(data);
    }

    /**
     * 读取某一个用户
     *
     * @param user_id 用户 id
     * @return
     */
    public AccountBean loadAccount(Long user_id) {
        // Looks the account up by primary key.
        return getReadableSession().getAccountBeanDao().load(user_id);
    }

    @Override
    public AccountBean getSingleDataFromCache(Long id) {
        return loadAccount(id);
    }

    @Override
    public List<AccountBean> getMultiDataFromCache() {
        return getReadableSession().getAccountBeanDao().loadAll();
    }

    /**
     * 删除用户数据
     */
    @Override
    public void clearTable() {
        getWritableSession().getAccountBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(Long id) {
        // Deletes by primary key; an id with no row deletes nothing.
        getWritableSession().getAccountBeanDao().deleteByKey(id);
    }


    @Override
    public void deleteSingleCache(AccountBean account) {
        deleteAccount(account);
    }

    /**
     * 删除用户
     *
     * @param account
     */
    public void deleteAccount(AccountBean account) {

        getWritableSession().getAccountBeanDao().delete(account);
    }

    @Override
    public void updateSingleData(AccountBean data) {
        updateAccount(data);
    }

    /**
     * 更新用户资料
     *
     * @param accountDetail
     */
    public void updateAccount(AccountBean accountDetail) {
        getWritableSession().getAccountBeanDao().update(accountDetail);
    }

    /**
     * 如果有就更新，没有的话就插入
     *
     * @param bean
     * @return 有就更新的话返回更新行的 id，如果有插入，则返回的是 row id
     */
    public long insertOrReplaceAccount(AccountBean bean) {
        return getWritableSession().getAccountBeanDao().insertOrReplace(bean);
    }

    @Override
    public long insertOrReplace(AccountBean bean) {
        return insertOrReplaceAccount(bean);
    }

    @Override
    public long saveSingleData(AccountBean accountBean) {
        return saveAccount(accountBean);
    }

    /**
     * 用户名不存在时才保存
     *
     * @param accountBean
     */
    public void saveIfNameAbsent(AccountBean accountBean) {

        // A null bean or a null account name ends the call without writing anything.
        if (accountBean == null || accountBean.getAccountName() == null) {
            return;
        }
        // Matches on account name only; an empty list means no account with that name is stored
        // yet.
        List<AccountBean> accountBeanList = getReadableSession().getAccountBeanDao().queryBuilder().where(AccountBeanDao.Properties.AccountName.eq(accountBean.getAccountName())).list();
        if (accountBeanList == null || accountBeanList.size() == 0) {
            // Only reached with no name match, but insertOrReplace still overwrites a row that
            // shares this bean's key under another name.
            getWritableSession().getAccountBeanDao().insertOrReplace(accountBean);
        }

    }

    @Override
    public boolean isInvalide() {
        // Always reports the cache as valid.
        return false;
    }
}
