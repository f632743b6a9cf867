/*
 * Generic Room DAO contract for single and batch insert, update and delete; inserts and updates
 * use REPLACE, so a row that clashes on a key is replaced rather than rejected.
 */
package com.landaria.echatsdk.logs.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

public interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<T> ts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(T t);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(List<T> ts);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(T t);

    @Delete
    int remove(List<T> ts);

    @Delete
    int remove(T t);
}
