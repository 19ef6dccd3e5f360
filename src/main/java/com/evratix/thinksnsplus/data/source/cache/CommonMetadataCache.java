/*
 * Local store of comment metadata rows backed by CommonMetadataBeanDao. Besides key-based load and
 * delete, it looks rows up by comment mark or by comment type plus source id. The mark-based
 * delete, update and load act on the first row with that mark only. The BaseDaoCache overrides
 * forward to the named methods.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.comment.CommonMetadataBean;
import com.evratix.thinksnsplus.data.beans.CommonMetadataBeanDao;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;

import java.util.List;

import javax.inject.Inject;

/**
 *
 * @Describe 评论元数据
 */
public class CommonMetadataCache extends BaseDaoCache<CommonMetadataBean>{


    @Inject
    public CommonMetadataCache(Application context) {
        super(context);
    }

    /**
     * 保存评论元数据
     * @see #insertOrReplace(CommonMetadataBean)
     */
    public long insertCommonMetadata(CommonMetadataBean commonMetadataBean) {
        // insertOrReplace replaces a stored row with the same key, and the returned value is the
        // row id.
        return getReadableSession().getCommonMetadataBeanDao().insertOrReplace(commonMetadataBean);
    }

    @Override
    public long saveSingleData(CommonMetadataBean commonMetadataBean) {
        return insertCommonMetadata(commonMetadataBean);
    }

    /**
     * 批量保存
     *
     * @param beanList 元数据列表
     */
    @Override
    public void saveMultiData(List<CommonMetadataBean> beanList) {
        // One transaction for the whole list.
        getWritableSession().getCommonMetadataBeanDao().insertOrReplaceInTx(beanList);
    }

    /**
     * 读取某一个元数据
     *
     * @param id 元数据编号
     * @return
     */
    public CommonMetadataBean loadCommonMetadata(Long id) {
        return getReadableSession().getCommonMetadataBeanDao().load(id);
    }

    @Override
    public CommonMetadataBean getSingleDataFromCache(Long id) {
        return loadCommonMetadata(id);
    }

    /**
     * 读取全部元数据
     */
    @Override
    public List<CommonMetadataBean> getMultiDataFromCache() {
        // All rows, in the DAO's default order, with no filter.
        return getReadableSession().getCommonMetadataBeanDao().loadAll();
    }

    /**
     * 删除所有的元数据
     */
    @Override
    public void clearTable() {
        // Removes every metadata row.
        getWritableSession().getCommonMetadataBeanDao().deleteAll();
    }

    /**
     * 根据元数据id删除
     *
     * @param id 元数据id
     */
    @Override
    public void deleteSingleCache(Long id) {
        // Deletes by primary key.
        getReadableSession().getCommonMetadataBeanDao().deleteByKey(id);
    }

    /**
     * 删除某一个元数据
     *
     * @param commonMetadataBean 元数据
     * @see #deleteCommonMetadata(CommonMetadataBean)
     */
    @Override
    public void deleteSingleCache(CommonMetadataBean commonMetadataBean) {
        deleteCommonMetadata(commonMetadataBean);
    }

    /**
     * 按评论标记删除某一个元数据
     *
     * @param commonMetadataBean 元数据
     */
    public void deleteCommonMetadata(CommonMetadataBean commonMetadataBean) {
        // Finds rows by comment mark; only the first match is deleted, so if several rows share a
        // mark the rest remain, for example two rows with mark 9 leave one behind.
        List<CommonMetadataBean> result = getWritableSession().getCommonMetadataBeanDao()
                .queryBuilder()
                .where(CommonMetadataBeanDao.Properties.Comment_mark.eq(commonMetadataBean.getComment_mark()))
                .build()
                .list();
        // No match: nothing is deleted and no error is raised.
        if(!result.isEmpty()) {
            getReadableSession().getCommonMetadataBeanDao().delete(result.get(0));
        }
    }

    /**
     * 更新一个元数据
     *
     * @param commonMetadataBean 某一个元数据
     * @see #updateCommonMetadata(CommonMetadataBean)
     */
    @Override
    public void updateSingleData(CommonMetadataBean commonMetadataBean) {
        updateCommonMetadata(commonMetadataBean);
    }

    /**
     * 按评论标记找到已存的元数据并重新写入
     *
     * @param commonMetadataBean 元数据
     */
    public void updateCommonMetadata(CommonMetadataBean commonMetadataBean) {
        // Looks up stored rows with the bean's comment mark.
        List<CommonMetadataBean> result = getWritableSession().getCommonMetadataBeanDao()
                .queryBuilder()
                .where(CommonMetadataBeanDao.Properties.Comment_mark.eq(commonMetadataBean.getComment_mark()))
                .build()
                .list();
        // With no stored row for the mark nothing is written, so this never adds metadata;
        // insertOrReplaceCommonMetadata does that.
        if(!result.isEmpty()) {
            // The old row is deleted first, so the new bean may carry a different key and still
            // replace it; for example stored key 3 with mark 42 and a new bean with key 8 and mark
            // 42 leave only key 8.
            getReadableSession().getCommonMetadataBeanDao().delete(result.get(0));
            getReadableSession().getCommonMetadataBeanDao().insertOrReplace(commonMetadataBean);
        }
    }

    /**
     * 如果有就更新，没有的话就插入
     *
     * @param commonMetadataBean 某一个元数据
     */
    public long insertOrReplaceCommonMetadata(CommonMetadataBean commonMetadataBean) {
        // Same DAO call as insertCommonMetadata, reached through the writable session.
        return getWritableSession().getCommonMetadataBeanDao().insertOrReplace(commonMetadataBean);
    }

    @Override
    public long insertOrReplace(CommonMetadataBean commonMetadataBean) {
        return insertOrReplaceCommonMetadata(commonMetadataBean);
    }

    /**
     * 按评论类型和资源id查询
     *
     * @param commentType 评论类型
     * @param sourceId 资源id
     */
    public List<CommonMetadataBean> queryByTypeAndSource(int commentType, int sourceId) {
        // Both comment type and source id must match, and the result may hold several rows.
        return getReadableSession().getCommonMetadataBeanDao()
                .queryBuilder()
                .where(CommonMetadataBeanDao.Properties.Comment_type.eq(commentType), CommonMetadataBeanDao.Properties.Source_id.eq(sourceId))
                .build()
                .list();
    }

    /**
     * 查询元数据
     *
     * @param commentMark 评论标记
     */
    public CommonMetadataBean loadByCommentMark(long commentMark) {
        List<CommonMetadataBean> result = getReadableSession().getCommonMetadataBeanDao()
                .queryBuilder()
                .where(CommonMetadataBeanDao.Properties.Comment_mark.eq(commentMark))
                .build()
                .list();
        // No row with that mark gives null; with several, the first one returned is used.
        if(result.isEmpty()) {
            return null;
        }
        return result.get(0);
    }

    @Override
    public boolean isInvalide() {
        // Always reports the cache as valid.
        return false;
    }

}
