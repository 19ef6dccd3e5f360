/*
 * Caches AnswerCommentListBean rows in the local greenDAO database, using the writable and
 * readable sessions inherited from BaseDaoCache. Each overridden cache method either makes one DAO
 * call or delegates to a public helper that does. Every write path goes through insertOrReplace,
 * so saving a bean whose key already exists overwrites that row instead of failing.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AnswerCommentListBean;
import com.evratix.thinksnsplus.data.beans.AnswerCommentListBeanDao;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;

import java.util.List;

import javax.inject.Inject;

public class AnswerCommentListCache extends BaseDaoCache<AnswerCommentListBean> {
  @Inject
  public AnswerCommentListCache(Application context) {
    super(context);
  }

  /**
   * Always returns false, so callers never treat this cache as expired.
   */
  @Override public boolean isInvalide() {
    return false;
  }

  /**
   * insertOrReplace returns the row id of the written row; a bean with an existing key replaces
   * that row in place.
   */
  public long saveBean(final AnswerCommentListBean bean) {
    return getWritableSession().getAnswerCommentListBeanDao().insertOrReplace(bean);
  }

  @Override public long saveSingleData(AnswerCommentListBean bean) {
    return saveBean(bean);
  }

  @Override public void saveMultiData(List<AnswerCommentListBean> datas) {
    // A null list is ignored. An empty list still reaches the DAO, which writes nothing inside its
    // transaction.
    if (datas == null) return;
    getWritableSession().getAnswerCommentListBeanDao().insertOrReplaceInTx(datas);
  }

  public AnswerCommentListBean getByKey(Long pk) {
    return getReadableSession().getAnswerCommentListBeanDao().load(pk);
  }

  @Override public AnswerCommentListBean getSingleDataFromCache(Long pk) {
    return getByKey(pk);
  }

  @Override public List<AnswerCommentListBean> getMultiDataFromCache() {
    return getReadableSession().getAnswerCommentListBeanDao().loadAll();
  }

  @Override public void clearTable() {
    getWritableSession().getAnswerCommentListBeanDao().deleteAll();
  }

  /**
   * Deletes by the DAO's primary key: the argument is matched against the key column, not against
   * any other field of the bean.
   */
  @Override public void deleteSingleCache(Long answerId) {
    getWritableSession().getAnswerCommentListBeanDao().deleteByKey(answerId);
  }

  public void deleteBean(AnswerCommentListBean bean) {
    getWritableSession().getAnswerCommentListBeanDao().delete(bean);
  }

  @Override public void deleteSingleCache(AnswerCommentListBean bean) {
    deleteBean(bean);
  }

  /**
   * This is the same call as saveBean, so updating a bean that has no row yet inserts it.
   */
  public void updateBean(AnswerCommentListBean bean) {
    getWritableSession().getAnswerCommentListBeanDao().insertOrReplace(bean);
  }

  @Override public void updateSingleData(AnswerCommentListBean bean) {
    updateBean(bean);
  }

  public long insertBean(AnswerCommentListBean bean) {
    return getWritableSession().getAnswerCommentListBeanDao().insertOrReplace(bean);
  }

  @Override public long insertOrReplace(AnswerCommentListBean bean) {
    return insertBean(bean);
  }

  /**
   * Returns the first row whose Comment_mark equals the given value, or null when none match. If
   * several rows share the mark, only the first one the query lists is returned.
   */
  public AnswerCommentListBean getByCommentMark(long commentMark) {
    List<AnswerCommentListBean> data = getReadableSession().getAnswerCommentListBeanDao()
      .queryBuilder()
      .where(AnswerCommentListBeanDao.Properties.Comment_mark.eq(commentMark))
      .list();
    return data.isEmpty() ? null : data.get(0);
  }

}
