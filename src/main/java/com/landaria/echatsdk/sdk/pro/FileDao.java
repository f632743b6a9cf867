package com.landaria.echatsdk.sdk.pro;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landaria.echatsdk.datalib.entity.FileData;

import java.util.List;

/**
 * 文件数据访问对象
 */
@Dao
public interface FileDao {
    /**
     * REPLACE removes a row that conflicts on a key before inserting, so it never fails on
     * duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    /**
     * 插入或替换文件
     * @param file 文件实体
     */
    void insertFile(FileData file);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    /**
     * 批量插入或替换文件
     * @param files 文件实体列表
     */
    void insertFiles(List<FileData> files);

    /**
     * Returns null when no record has this identityKey.
     */
    @Query("SELECT * from files where identityKey = :identityKey")
    /**
     * 按 identityKey 加载文件
     * @param identityKey 标识
     */
    FileData load(String identityKey);

    /**
     * Keeps each record and its url and only forgets the local path. deleteFilesByType removes the
     * rows instead.
     */
    @Query("UPDATE files SET filePath = null WHERE type = :type")
    /**
     * 清空指定类型的文件路径
     * @param type 文件类型
     */
    void clearFilePaths(int type);

    @Query("delete from files WHERE type = :type")
    /**
     * 按类型删除文件记录
     * @param type 文件类型
     */
    void deleteFilesByType(int type);

    @Query("delete from files")
    /**
     * 删除全部文件记录
     */
    void deleteAllFiles();
}
