package com.brilaria.fastxtrend.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brilaria.fastxtrend.entity.cache.DataCacheObj;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's ORMLite database: the logged-in user (UserDao) and the data cache (DataCacheDao).
 * One helper per process; openDatabase/closeDatabase bracket each use.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "fastxtrend.db";
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper instance;

    private final DaoFactory daoFactory = new DaoFactory();
    private int users;

    public class DaoFactory {
        public Dao<UserInfo, Integer> getUserDao() throws SQLException {
            return getDao(UserInfo.class);
        }

        public Dao<DataCacheObj, Integer> getCacheDao() throws SQLException {
            return getDao(DataCacheObj.class);
        }
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, UserInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, DataCacheObj.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }

    /** Opens the database file (creating the tables on first use) for the caller's work. */
    public synchronized void openDatabase() {
        users++;
        getWritableDatabase();
    }

    /** Ends the caller's use; the connection stays for the next use while the process lives. */
    public synchronized void closeDatabase() {
        if (users > 0) {
            users--;
        }
    }

    public DaoFactory getDaoFactory() {
        return daoFactory;
    }
}
