/*
 * Declares the Room database for IM data, with its entity tables and message DAO. instance is the
 * database built in DatabaseHolder, which opens "Think_IM_db" on the app context, allows queries
 * on the main thread and registers the 1-to-2 migration. Any other version gap drops and recreates
 * the tables, so their data is lost.
 */
package com.evtavo.thinkim.core.im.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import think.im.core.base.app.helper.AppContextHolder as AppHelper
import app.im.db.dao.FailMessageHistory
import app.im.db.dao.MessageDao
import app.im.db.dao.MessageHistory
import app.im.db.dao.RecallMessage
import app.im.db.dao.ServiceMessage
import com.evtavo.thinkim.core.im.bean.ThinkIMUser

/**
 * 数据库控制，用指定的信息创建DB。
 */
@Database(
    version = 2,
    entities = [Conversation::class, ThinkIMUser::class, MessageHistory::class, FailMessageHistory::class, RecallMessage::class, ServiceMessage::class],
    exportSchema = false
)
abstract class IMDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    companion object {
        val instance: IMDatabase = DatabaseHolder.db
    }

    object DatabaseHolder {
        /**
         * Adds isVip with default 0, so existing ThinkIMUser rows get a value that meets NOT NULL,
         * which matches the version 2 schema.
         */
        val migration1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE ThinkIMUser ADD COLUMN isVip INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        /**
         * The destructive fallback applies only where no registered migration covers the version
         * change.
         */
        val db: IMDatabase =
            Room.databaseBuilder(AppHelper.instance, IMDatabase::class.java, "Think_IM_db")
                .allowMainThreadQueries() //允许在UI线程中查询
                .addMigrations(migration1_2)
                .fallbackToDestructiveMigration()
                .build()
    }
}
