/*
 * Room database holding the log and crash record tables, reached through one process-wide instance
 * created on first use.
 */
package com.landaria.echatsdk.logs.db;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {LogRecord.class, CrashRecord.class},
          version = 4)
public abstract class LRDataBase extends RoomDatabase {
    // volatile so a thread that skips the lock still sees a fully built instance.
    private static volatile LRDataBase mInstance;
    @VisibleForTesting
    public static final String DATABASE_NAME = "echat-log-v2";

    public abstract LogRecordDao logRecordDao();

    public abstract CrashRecordDao crashRecordDao();

    private static LRDataBase buildDatabase(final Context applicationContext) {
        // A schema version change with no migration drops and rebuilds the tables, losing stored
        // records; main-thread queries are allowed, so DAO calls can run on the UI thread.
        return Room.databaseBuilder(applicationContext, LRDataBase.class, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    public static LRDataBase getInstance(final Context context) {
        // Checked again inside the lock so two racing threads build only one database; keeping the
        // application context means no Activity is held by the singleton.
        if (mInstance == null) {
            synchronized (LRDataBase.class) {
                if (mInstance == null) {
                    mInstance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

}
