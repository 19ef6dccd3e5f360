/*
 * Saves, lists and deletes BatteryResult rows through the greenDAO session held by DBManager, all
 * as static companion calls. Each call looks up the application context and DBManager afresh, so
 * no state is kept between calls. Inserts set testTime before writing.
 */
package com.evtavo.baselib.bean

import com.evtavo.baselib.bean.db.BatteryResultDao
import com.evratix.common.base.BaseApplication

class DaoManager {

    companion object {
        fun insertBatteryResult(data: BatteryResult) {
            val mContext = BaseApplication.getContext()

            val dbManager = DBManager.getInstance(mContext)

            val resultDao = dbManager.mDaoSession.batteryResultDao
            // The current clock time replaces any testTime already on the record.
            data.testTime = System.currentTimeMillis()
            resultDao.insert(data)
        }

        fun insertBatteryResult(data: BatteryResult, time: Long) {
            val mContext = BaseApplication.getContext()

            val dbManager = DBManager.getInstance(mContext)

            val resultDao = dbManager.mDaoSession.batteryResultDao
            // The caller's timestamp is stored unchanged instead of the current time.
            data.testTime = time
            resultDao.insert(data)
        }

        fun queryAllResult(): List<BatteryResult>? {
            val mContext = BaseApplication.getContext()

            val dbManager = DBManager.getInstance(mContext)

            return dbManager.mDaoSession
                .batteryResultDao
                .queryBuilder()
                .list()
        }

        fun queryTypeResult(type: Int): List<BatteryResult>? {

            val mContext = BaseApplication.getContext()

            val dbManager = DBManager.getInstance(mContext)

            // Rows come newest first by testTime; a type with no rows gives an empty list.
            val mQueryBuilder = dbManager
                .mDaoSession
                .batteryResultDao
                .queryBuilder().orderDesc(BatteryResultDao.Properties.testTime)
            mQueryBuilder.where(BatteryResultDao.Properties.type.eq(type))

            return mQueryBuilder
                .list()
        }

        fun deleteBatteryResult(data: BatteryResult) {

            val mContext = BaseApplication.getContext()

            val dbManager = DBManager.getInstance(mContext)

            val resultDao = dbManager.mDaoSession.batteryResultDao
            // greenDAO deletes by the entity's key, so data must carry the key of a stored row.
            resultDao.delete(data)
        }
    }


}
