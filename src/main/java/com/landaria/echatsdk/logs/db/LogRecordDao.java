package com.landaria.echatsdk.logs.db;

import androidx.room.Dao;

/** Inserts, updates and removes LogRecord rows (BaseDao). */
@Dao
public abstract class LogRecordDao implements BaseDao<LogRecord> {
}
