/*
 * Adds one query to BaseDao: up to limit crash records with the given uploaded flag, oldest
 * update_time first.
 */
package com.landaria.echatsdk.logs.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class CrashRecordDao implements BaseDao<CrashRecord> {
    @Query("select * from crash_records where uploaded = :isUpload order by update_time asc limit :limit")
    public abstract List<CrashRecord> query(int limit, boolean isUpload);
}
