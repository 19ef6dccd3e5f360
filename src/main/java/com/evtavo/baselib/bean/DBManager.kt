/*
 * Opens one greenDAO database, battery.db, and shares a single DaoSession over it. getInstance
 * builds the manager lazily under a lock; the constructor opens a writable database through
 * DevOpenHelper, wraps it for DaoMaster and starts the session that every caller then reuses.
 */
package com.evtavo.baselib.bean

import android.content.Context
import com.evtavo.baselib.bean.db.DaoMaster
import com.evtavo.baselib.bean.db.DaoSession
import org.greenrobot.greendao.database.StandardDatabase

class DBManager private constructor(context: Context) {
    var mDaoSession: DaoSession

    init {
        var devOpenHelper: DaoMaster.DevOpenHelper =
            DaoMaster.DevOpenHelper(context, DBManager.Companion.DB_NAME, null)
        // getWritableDatabase may create or upgrade the database file, so the first getInstance
        // call does this disk work on the calling thread.
        var daoMaster: DaoMaster = DaoMaster(StandardDatabase(devOpenHelper.getWritableDatabase()))
        mDaoSession = daoMaster.newSession()
    }

    fun getDaoSession(): DaoSession {
        return mDaoSession
    }

    companion object {
        const val DB_NAME: String = "battery.db"

        @Volatile
        private var instance: DBManager? = null

        // double-checked locking singleton
        fun getInstance(context: Context): DBManager {
            val current = instance
            if (current != null) {
                return current
            }
            synchronized(this) {
                var created = instance
                if (created == null) {
                    // Only the first caller's context opens the database; contexts passed on later
                    // calls are ignored.
                    created = DBManager(context)
                    instance = created
                }
                return created
            }
        }
    }
}
