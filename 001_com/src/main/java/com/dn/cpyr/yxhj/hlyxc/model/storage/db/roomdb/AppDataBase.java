/*
 * Opens one process-wide Room database file holding the GameEntity table at schema version 3, and
 * upgrades older files in place. getInstance builds the database lazily under a lock and then
 * keeps returning that same object. The two migrations chain, so a version-1 file runs
 * MIGRATION_1_2 and then MIGRATION_2_3 before Room checks the schema.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao.GameDao;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

@Database(entities = {GameEntity.class}, version = 3, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static final Object sLock = new Object();
    private static AppDataBase INSTANCE;

    // The first caller's Context builds the database, and later callers get the cached instance
    // whatever Context they pass.
    public static AppDataBase getInstance(Context context) {
        synchronized (sLock) {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context,
                                AppDataBase.class, "va_game.db")
                        //可以在主调线程中查询，但是不推荐
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_1_2) //从1到2
                        .addMigrations(MIGRATION_2_3)
                        .build();
            }
            return INSTANCE;
        }
    }

    public abstract GameDao gameDao();

    // Each added column that is NOT NULL carries default 0, because SQLite refuses to add a NOT
    // NULL column without a default; existing rows receive 0.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE GameEntity "
                    + "ADD COLUMN appVerName TEXT");
            database.execSQL("ALTER TABLE GameEntity "
                    + "ADD COLUMN appVerCode INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE GameEntity "
                    + "ADD COLUMN playNum INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE GameEntity "
                    + "ADD COLUMN playGold INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE GameEntity "
                    + "ADD COLUMN playTime BIGINT NOT NULL default 0");


        }
    };
    // After this step the column set equals the version-3 table, so upgraded and freshly created
    // files pass the same schema check.
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE GameEntity "
                    + "ADD COLUMN installDesktop INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE GameEntity "
                    + "ADD COLUMN needPlugin INTEGER NOT NULL default 0");


        }
    };

}
