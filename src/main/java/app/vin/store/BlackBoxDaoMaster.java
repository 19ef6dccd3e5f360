/*
 * Sets up greenDAO access to a database holding a single table, the one behind
 * BlackBoxDataBeanDao, at schema version 1. A BlackBoxDaoMaster registers that DAO class, and each
 * newSession call hands the master's database and config map to a fresh BlackBoxSession. The
 * nested helpers create the table when the file is new. When the stored version differs,
 * BlackBoxOpenHelper drops and recreates the table, so an upgrade discards every stored row.
 * createSession chains these steps: helper, writable database, master, session.
 */
package app.vin.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvenix.diagnose.module.dao.BlackBoxDataBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class BlackBoxDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every helper and to the master; raising it sends existing files through onUpgrade,
     * which in BlackBoxOpenHelper empties the table.
     */
    public static final int SCHEMA_VERSION = 1;


    public BlackBoxDaoMaster(SQLiteDatabase db) {
        // Wraps the Android handle so the same registration runs as for any greenDAO Database.
        this(new StandardDatabase(db));
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} *//*只会执行一次*/
    public static abstract class BlackBoxBaseHelper extends DatabaseOpenHelper {
        public BlackBoxBaseHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public BlackBoxBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs on a file that has no schema yet.
            BlackBoxDaoMaster.createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class BlackBoxOpenHelper extends BlackBoxBaseHelper {
        public BlackBoxOpenHelper(Context context, String name) {
            super(context, name);
        }

        public BlackBoxOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so a missing table does not fail the upgrade, then reuses
            // onCreate to rebuild it empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    @Override
    public BlackBoxSession newSession() {
        return new BlackBoxSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public BlackBoxSession newSession(IdentityScopeType type) {
        return new BlackBoxSession(db, type, daoConfigMap);
    }

    /** Opens the database with the black box helper and returns a black box session on it. */
    public static BlackBoxSession createSession(Context context, String dbPath) {
        // Each call builds its own helper and master; dbPath is passed as the helper's database
        // name.
        BlackBoxDaoMaster.BlackBoxOpenHelper helper = new BlackBoxDaoMaster.BlackBoxOpenHelper(context, dbPath);
        Database db = helper.getWritableDb();
        BlackBoxDaoMaster daoMaster = new BlackBoxDaoMaster(db);
        return daoMaster.newSession();
    }


    public BlackBoxDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BlackBoxDataBeanDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        BlackBoxDataBeanDao.createTable(db, ifNotExists);

    }

    public static void dropAllTables(Database db, boolean ifExists) {
        BlackBoxDataBeanDao.dropTable(db, ifExists);

    }


}
