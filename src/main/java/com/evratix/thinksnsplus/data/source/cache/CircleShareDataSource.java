/*
 * Local store for circle search history, backed by the CircleSearchHistoryBeanDao of the session
 * the base class gives. Reads filter by type, inside/outside flag and optionally circle id, and
 * sort newest first by Create_time. saveSearchHistory checks a new search against the stored rows,
 * so a repeated term refreshes the existing row's time instead of adding another. The BaseDaoCache
 * overrides forward to the named methods, so both routes use the same DAO calls.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CircleSearchHistoryBeanDao;
import com.evratix.thinksnsplus.data.beans.circle.CircleSearchHistoryBean;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;

import java.util.List;

import javax.inject.Inject;

/**
 * 圈子搜索历史本地缓存
 */
public class CircleShareDataSource extends BaseDaoCache<CircleSearchHistoryBean> {


    @Inject
    public CircleShareDataSource(Application context) {
        super(context);
    }

    /**
     * 添加圈子搜索记录
     *
     * @param circleSearchHistoryBean 圈子搜索记录
     */
    public long insertCircleSearchHistory(CircleSearchHistoryBean circleSearchHistoryBean) {

        // insertOrReplace keeps one row per key, so calling this again with the same key replaces
        // the stored row.
        return getWritableSession().getCircleSearchHistoryBeanDao().insertOrReplace(circleSearchHistoryBean);
    }

    /**
     * 批量保存圈子搜索记录
     */
    @Override
    public void saveMultiData(List<CircleSearchHistoryBean> data) {
        // All rows are written in one transaction.
        getWritableSession().getCircleSearchHistoryBeanDao().insertOrReplaceInTx(data);
    }

    /**
     * 读取某一个搜索记录
     *
     * @param ts 搜索id
     * @return
     */
    public CircleSearchHistoryBean loadCircleSearchHistory(Long ts) {
        return getReadableSession().getCircleSearchHistoryBeanDao().load(ts);
    }

    @Override
    public CircleSearchHistoryBean getSingleDataFromCache(Long ts) {
        return loadCircleSearchHistory(ts);
    }

    /**
     * 读取所有的搜索记录
     */
    @Override
    public List<CircleSearchHistoryBean> getMultiDataFromCache() {
        // Sorted newest first by Create_time, with no filter or limit.
        return getReadableSession().getCircleSearchHistoryBeanDao().queryBuilder().orderDesc(CircleSearchHistoryBeanDao.Properties.Create_time).list();
    }
    /**
     * 读取※1.所有圈外的/2.所有圈内的的搜索记录
     */
    public List<CircleSearchHistoryBean> getOutsideCircleHistory(boolean isOutSideCircle) {
        // true returns only rows flagged outside a circle, false only those inside, both newest
        // first.
        return getReadableSession().getCircleSearchHistoryBeanDao().queryBuilder().where(CircleSearchHistoryBeanDao.Properties.IsOutSideCircle.eq(isOutSideCircle)).orderDesc(CircleSearchHistoryBeanDao.Properties.Create_time).list();
    }

    /**
     * 条件查询
     *
     * @param limit 查询条数缺省
     * @param type  类型
     */
    public List<CircleSearchHistoryBean> queryHistory(int limit, int type, boolean isOutSideCircle) {
        // Both conditions must hold, and the limit applies after sorting, so for example limit 5
        // gives the five most recent matches.
        return getReadableSession().getCircleSearchHistoryBeanDao().queryBuilder().where(CircleSearchHistoryBeanDao.Properties.Type.eq(type), CircleSearchHistoryBeanDao.Properties.IsOutSideCircle.eq(isOutSideCircle)).orderDesc(CircleSearchHistoryBeanDao.Properties.Create_time).limit(limit).list();
    }

    /**
     * 条件查询
     *
     * @param limit 查询条数缺省
     * @param type  类型
     */
    public List<CircleSearchHistoryBean> queryHistoryByCircle(int limit, int type, boolean isOutSideCircle, Long circleId) {
        CircleSearchHistoryBeanDao circleSearchHistoryBeanDao = getReadableSession().getCircleSearchHistoryBeanDao();
        // The circle filter is used only for type 2 with a non-null circleId; for example type 1
        // with circleId 7 falls to the else branch and returns matches from every circle, as
        // queryHistory does.
        if (type == 2 && circleId != null) {
            return circleSearchHistoryBeanDao.queryBuilder().where(CircleSearchHistoryBeanDao.Properties.Type.eq(type), CircleSearchHistoryBeanDao.Properties.CircleId.eq(circleId), CircleSearchHistoryBeanDao.Properties.IsOutSideCircle.eq(isOutSideCircle)).orderDesc(CircleSearchHistoryBeanDao.Properties.Create_time).limit(limit).list();
        } else {
            // Same query as queryHistory; circleId plays no part here.
            return circleSearchHistoryBeanDao.queryBuilder().where(CircleSearchHistoryBeanDao.Properties.Type.eq(type), CircleSearchHistoryBeanDao.Properties.IsOutSideCircle.eq(isOutSideCircle)).orderDesc(CircleSearchHistoryBeanDao.Properties.Create_time).limit(limit).list();
        }
    }


    /**
     * 获取类型1的历史数据
     */
    public List<CircleSearchHistoryBean> getTypeOneHistory() {
        return getReadableSession().getCircleSearchHistoryBeanDao().queryBuilder().where(CircleSearchHistoryBeanDao.Properties.Type.eq(1)).orderDesc(CircleSearchHistoryBeanDao.Properties.Create_time).list();
    }

    /**
     * 获取类型2的历史数据
     */
    public List<CircleSearchHistoryBean> getTypeTwoHistory() {
        return getReadableSession().getCircleSearchHistoryBeanDao().queryBuilder().where(CircleSearchHistoryBeanDao.Properties.Type.eq(2)).orderDesc(CircleSearchHistoryBeanDao.Properties.Create_time).list();
    }
    /**
     * 清空类型1的历史数据
     */
    public void clearTypeOneHistory() {
        // Reads all type 1 rows first, then deletes that list in one transaction; an empty list
        // deletes nothing.
        getWritableSession().getCircleSearchHistoryBeanDao().deleteInTx(getTypeOneHistory());
    }

    /**
     * 清空类型2的历史数据
     */
    public void clearTypeTwoHistory() {
        // Same two steps for type 2 rows.
        getWritableSession().getCircleSearchHistoryBeanDao().deleteInTx(getTypeTwoHistory());
    }


    /**
     * 保存历史记录
     */
    public void saveSearchHistory(CircleSearchHistoryBean circleSearchHistoryBean, int historyType) {
        // This DAO is only used for the lookup; writes go through
        // insertOrReplaceCircleSearchHistory.
        CircleSearchHistoryBeanDao circleSearchHistoryBeanDao = getReadableSession().getCircleSearchHistoryBeanDao();
        CircleSearchHistoryBean unique;
        // Without a circleId, the match is content plus type plus inside/outside flag across all
        // circles. With a circleId, it is also narrowed to that circle.
        if (circleSearchHistoryBean.getCircleId() == null) {
            // unique() expects at most one stored row for this content, type and flag.
            unique = circleSearchHistoryBeanDao.queryBuilder().where(CircleSearchHistoryBeanDao.Properties.Content.eq(circleSearchHistoryBean.getContent()), CircleSearchHistoryBeanDao.Properties.Type.eq(historyType), CircleSearchHistoryBeanDao.Properties.IsOutSideCircle.eq(circleSearchHistoryBean.getIsOutSideCircle())).unique();
        } else {
            unique = circleSearchHistoryBeanDao.queryBuilder().where(CircleSearchHistoryBeanDao.Properties.Content.eq(circleSearchHistoryBean.getContent()), CircleSearchHistoryBeanDao.Properties.Type.eq(historyType), CircleSearchHistoryBeanDao.Properties.CircleId.eq(circleSearchHistoryBean.getCircleId()), CircleSearchHistoryBeanDao.Properties.IsOutSideCircle.eq(circleSearchHistoryBean.getIsOutSideCircle())).unique();
        }
        // No stored match: the new bean is written as it is.
        if (unique == null) {
            insertOrReplaceCircleSearchHistory(circleSearchHistoryBean);
        } else {
            // When the flags are equal, only the new create time is copied onto the stored row,
            // which is rewritten under its own key; a repeated search thus moves to the top of
            // newest-first lists without adding a row.
            if (unique.getIsOutSideCircle() == circleSearchHistoryBean.getIsOutSideCircle()) {
                unique.setCreate_time(circleSearchHistoryBean.getCreate_time());
                insertOrReplaceCircleSearchHistory(unique);
            } else {
                // Otherwise the new bean is written as given, under its own key.
                insertOrReplaceCircleSearchHistory(circleSearchHistoryBean);
            }

        }
    }

    /**
     * 删除全部圈子搜索记录
     */
    @Override
    public void clearTable() {
        // Removes every search history row, of all types and circles.
        getWritableSession().getCircleSearchHistoryBeanDao().deleteAll();
    }

    /**
     * 删除圈子搜索记录
     *
     * @param ts 圈子搜索编号
     */
    @Override
    public void deleteSingleCache(Long ts) {
        // Removes the row whose primary key is ts; nothing happens if none exists.
        getWritableSession().getCircleSearchHistoryBeanDao().deleteByKey(ts);
    }

    @Override
    public void deleteSingleCache(CircleSearchHistoryBean circleSearchHistoryBean) {
        deleteCircleSearchHistory(circleSearchHistoryBean);
    }

    /**
     * 删除某一条搜索记录
     *
     * @param circleSearchHistoryBean 圈子
     */
    public void deleteCircleSearchHistory(CircleSearchHistoryBean circleSearchHistoryBean) {

        // Deletes by the bean's key.
        getWritableSession().getCircleSearchHistoryBeanDao().delete(circleSearchHistoryBean);
    }

    @Override
    public void updateSingleData(CircleSearchHistoryBean circleSearchHistoryBean) {

        // Unlike insertOrReplace, this only updates and does not add a new row.
        updateCircleSearchHistory(circleSearchHistoryBean);
    }

    /**
     * 更新CircleSearchHistoryBean
     *
     * @param circleSearchHistoryBean
     */
    public void updateCircleSearchHistory(CircleSearchHistoryBean circleSearchHistoryBean) {
        getWritableSession().getCircleSearchHistoryBeanDao().update(circleSearchHistoryBean);
    }

    /**
     * 如果有就更新，没有的话就插入
     *
     * @param circleSearchHistoryBean
     * @return 有就更新的话返回更新行的 id，如果有插入，则返回的是 row id
     */
    public long insertOrReplaceCircleSearchHistory(CircleSearchHistoryBean circleSearchHistoryBean) {
        // Returns the row id reported by the DAO.
        return getWritableSession().getCircleSearchHistoryBeanDao().insertOrReplace(circleSearchHistoryBean);
    }

    @Override
    public long insertOrReplace(CircleSearchHistoryBean circleSearchHistoryBean) {
        return insertOrReplaceCircleSearchHistory(circleSearchHistoryBean);
    }

    @Override
    public long saveSingleData(CircleSearchHistoryBean circleSearchHistoryBean) {

        // Routes to insertCircleSearchHistory, which is also an insertOrReplace.
        return insertCircleSearchHistory(circleSearchHistoryBean);
    }

    @Override
    public boolean isInvalide() {
        // Always reports the cache as valid.
        return false;
    }
}
