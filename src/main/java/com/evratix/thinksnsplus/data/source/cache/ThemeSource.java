/*
 * Caches chat group records (ChatGroupBean) in the greenDAO database through the BaseDaoCache
 * sessions, adding lookups and field updates keyed by the group's string Id column. Every save,
 * update and insert ends in saveBean, which uses insertOrReplace, so a write overwrites any
 * existing row with the same key. The Id-based readers first detach all entities from the DAO, so
 * the query reflects the stored row rather than an object loaded earlier. Each field updater loads
 * the row, changes it and saves it within one method.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanDao;
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import com.fenrerix.video.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThemeSource extends BaseDaoCache<ChatGroupBean> {
  @Inject
  public ThemeSource(Application context) {
    super(context);
  }

  @Override public boolean isInvalide() {
    return false;
  }

  public long saveBean(final ChatGroupBean bean) {
    return getWritableSession().getChatGroupBeanDao().insertOrReplace(bean);
  }

  @Override public long saveSingleData(ChatGroupBean bean) {
    return saveBean(bean);
  }

  @Override public void saveMultiData(List<ChatGroupBean> datas) {
    // Null and empty lists both return early, so no transaction is opened.
    if (datas == null || datas.isEmpty()) return;
    getWritableSession().getChatGroupBeanDao().insertOrReplaceInTx(datas);
  }

  /**
   * Converts each group-list item into a ChatGroupBean with the copying constructor, then stores
   * them all in one transaction through saveMultiData.
   */
  public void saveGroupList(List<ChatGroupBeanForGroupList> datas) {
    if (datas == null || datas.isEmpty()) return;
    List<ChatGroupBean> chatGroupBeans = new ArrayList<>();
    for (ChatGroupBeanForGroupList groupBeanForGroupList : datas) {
      chatGroupBeans.add(new ChatGroupBean(groupBeanForGroupList));
    }
    saveMultiData(chatGroupBeans);
  }

  public ChatGroupBean getByKey(Long pk) {
    return getReadableSession().getChatGroupBeanDao().load(pk);
  }

  @Override public ChatGroupBean getSingleDataFromCache(Long pk) {
    return getByKey(pk);
  }

  @Override public List<ChatGroupBean> getMultiDataFromCache() {
    return getReadableSession().getChatGroupBeanDao().loadAll();
  }

  @Override public void clearTable() {
    getWritableSession().getChatGroupBeanDao().deleteAll();
  }

  /**
   * Deletes by the DAO's Long key; removal by the string group Id goes through deleteById instead.
   */
  @Override public void deleteSingleCache(Long id) {
    getWritableSession().getChatGroupBeanDao().deleteByKey(id);
  }

  public void deleteBean(ChatGroupBean bean) {
    getWritableSession().getChatGroupBeanDao().delete(bean);
  }

  @Override public void deleteSingleCache(ChatGroupBean bean) {
    deleteBean(bean);
  }

  public void updateBean(ChatGroupBean bean) {

    saveBean(bean);
  }

  @Override public void updateSingleData(ChatGroupBean bean) {
    updateBean(bean);
  }

  public long insertBean(ChatGroupBean bean) {
    return saveBean(bean);
  }

  @Override public long insertOrReplace(ChatGroupBean bean) {
    return insertBean(bean);
  }

  /**
   * Clearing the DAO identity scope before the query makes the returned bean come from the
   * database. unique() returns null when no row has this Id and throws if more than one does.
   */
  public ChatGroupBean getById(String id) {
    getReadableSession().getChatGroupBeanDao().detachAll();
    return getReadableSession().getChatGroupBeanDao()
      .queryBuilder()
      .where(ChatGroupBeanDao.Properties.Id.eq(id))
      .build()
      .unique();
  }

  /**
   * The row is looked up by Id first because the DAO deletes by entity or by key, not by this
   * column. An unknown Id does nothing.
   */
  public void deleteById(String id) {
    ChatGroupBean bean = getById(id);
    if (bean != null) deleteBean(bean);
  }

  /**
   * Shows a group as its name plus member count: a group named Team with 5 affiliations gives
   * "Team(5)". When no row has the Id, the app's default_delete_user_name string is returned
   * instead.
   */
  public String getDisplayName(String id) {

    getReadableSession().getChatGroupBeanDao().detachAll();
    ChatGroupBean data = getReadableSession().getChatGroupBeanDao()
      .queryBuilder()
      .where(ChatGroupBeanDao.Properties.Id.eq(id))
      .build()
      .unique();
    if (data == null) return AppApplication.getContext()
      .getResources()
      .getString(R.string.default_delete_user_name);
    return data.getName() + "(" + data.getAffiliations_count() + ")";
  }

  /**
   * Adds num to the stored member count, or subtracts it, and never stores a value below zero. For
   * example, a count of 3 with num 5 and add false gives temp -2, so 0 is saved. Returns false
   * without writing when no group has this uuid. The query runs without detachAll, so it can
   * return an entity already held in the DAO's identity scope.
   */
  public boolean updateAffiliationsCount(String uuid, int num, boolean add) {
    ChatGroupBean data = getReadableSession().getChatGroupBeanDao()
      .queryBuilder()
      .where(ChatGroupBeanDao.Properties.Id.eq(uuid))
      .build()
      .unique();
    if (data == null) return false;
    int temp = 0;
    if (add) {
      temp = data.getAffiliations_count() + num;
    } else {
      temp = data.getAffiliations_count() - num;
    }
    data.setAffiliations_count(temp <= 0 ? 0 : temp);
    saveBean(data);
    return true;
  }

  /**
   * Returns false when the group is unknown; otherwise only the name changes and the row is saved.
   */
  public boolean updateName(String uuid, String name) {
    ChatGroupBean data = getById(uuid);
    if (data == null) return false;
    data.setName(name);
    saveBean(data);
    return true;
  }

  /**
   * Follows the same load, change and save pattern as updateName, applied to the group face field.
   */
  public boolean updateGroupFace(String uuid, String groupFace) {
    ChatGroupBean data = getById(uuid);
    if (data == null) return false;
    data.setGroup_face(groupFace);
    saveBean(data);
    return true;
  }

  /**
   * Creates or overwrites a group record and returns true only when no row with this uuid existed
   * and a new one was made. Integer flags map to booleans with nonzero meaning true, so ispublic 2
   * stores true and 0 stores false.
   */
  public boolean saveGroup(String uuid, String name, String desc, int ispublic, int maxuse,
    boolean membersOnly, int allowInvites, String owner) {
    boolean needUpdate;
    ChatGroupBean data = getById(uuid);
    if (data == null) {
      needUpdate = true;
    } else {
      needUpdate = false;
    }
    if (needUpdate) {
      data = new ChatGroupBean();
      data.setId(uuid);
    }
    data.setName(name);
    // An owner string that is not a number leaves the owner field unchanged: an existing group
    // keeps its previous owner, and a new bean keeps its default.
    try {
      data.setOwner(Long.parseLong(owner));
    } catch (NumberFormatException e) {
    }
    data.setDescription(desc);
    data.setIsPublic(ispublic == 0 ? false : true);
    data.setAllowinvites(allowInvites == 0 ? false : true);
    data.setMaxusers(maxuse);
    data.setMembersonly(membersOnly);
    saveBean(data);
    return needUpdate;
  }

  /**
   * Returns groups in the order of ids, skipping any id with no stored row. Each id costs a
   * separate query, preceded by detachAll inside getById.
   */
  public List<ChatGroupBean> getByIds(List<String> ids) {
    List<ChatGroupBean> result = new ArrayList<>();
    // An empty input returns the new empty list without running any query.
    if (ids.size() <= 0) return result;
    for (String id : ids) {
      ChatGroupBean bean = getById(id);
      if (bean != null) {
        result.add(bean);
      }
    }

    return result;
  }
}
