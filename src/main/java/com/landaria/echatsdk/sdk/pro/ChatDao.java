package com.landaria.echatsdk.sdk.pro;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Insert;

import com.landaria.echatsdk.datalib.entity.Chat;

import java.util.List;

/**
 * 会话数据访问对象
 */
@Dao
public interface ChatDao {
    @Insert
    void insertChat(Chat chat);

    @Insert
    void insertChats(List<Chat> chats);

    /**
     * On a key conflict REPLACE deletes the existing row and inserts the new one. The returned row
     * IDs follow the input order, one per chat.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    /**
     * 批量插入或替换会话
     * @param chats 会话列表
     * @return 行ID列表
     */
    List<Long> insertChatsReturningIds(List<Chat> chats);

    /**
     * SQLite's sum() yields NULL when the visitor has no chats, so the observed value can be null
     * rather than 0.
     */
    @Query("SELECT sum(unreadCount) FROM chats WHERE visitorId = :visitorId")
    /**
     * 监听访客总未读数
     * @param visitorId 访客ID
     * @return LiveData 总未读数
     */
    LiveData<Integer> observeTotalUnread(@Nullable String visitorId);

    @Update
    /**
     * 更新会话
     * @param chat 会话
     * @return 受影响行数
     */
    int updateChat(Chat chat);

    @Update
    /**
     * 批量更新会话
     * @param chats 会话列表
     */
    void updateChats(List<Chat> chats);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    /**
     * 插入或替换会话
     * @param chat 会话
     * @return 行ID
     */
    Long upsertChat(Chat chat);

    /**
     * Only the one chat matching both visitorId and companyId changes. No match is not an error
     * and changes nothing.
     */
    @Query("UPDATE chats SET unreadCount = 0 WHERE visitorId = :visitorId AND companyId = :companyId")
    /**
     * 清除指定会话未读数
     * @param visitorId 访客ID
     * @param companyId 公司ID
     */
    void clearUnreadCount(@Nullable String visitorId, long companyId);

    /**
     * The addition happens inside one SQL statement, so no value is read into Java and written
     * back. A negative count lowers the total.
     */
    @Query("UPDATE chats SET unreadCount = unreadCount + :count WHERE visitorId = :visitorId AND companyId = :companyId")
    /**
     * 增加指定会话未读数
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param count 增加数量
     */
    void addUnreadCount(@Nullable String visitorId, long companyId, int count);

    /**
     * With no matching row, Room returns 0 for this primitive int result.
     */
    @Query("SELECT unreadCount from chats WHERE companyId = :companyId and visitorId = :visitorId")
    /**
     * 获取指定会话未读数
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @return 未读数
     */
    int getUnreadCount(@Nullable String visitorId, long companyId);

    /**
     * A NULL sum reads back as 0 through the primitive int, so a visitor with no chats gives 0.
     */
    @Query("SELECT sum(unreadCount) FROM chats WHERE visitorId = :visitorId")
    /**
     * 获取访客总未读数
     * @param visitorId 访客ID
     * @return 总未读数
     */
    int getTotalUnread(@Nullable String visitorId);

    @Query("UPDATE chats SET chatStatus = :chatStatus  WHERE visitorId = :visitorId AND companyId = :companyId")
    /**
     * 更新会话业务状态
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param chatStatus 会话状态
     */
    void updateChatStatus(@Nullable String visitorId, long companyId, int chatStatus);

    /**
     * An empty companyIds list matches no rows, so nothing is updated.
     */
    @Query("UPDATE chats SET need_sync = :needSync WHERE visitorId = :visitorId AND companyId in (:companyIds) ")
    /**
     * 按公司列表更新同步标记
     * @param visitorId 访客ID
     * @param needSync 是否需要同步
     * @param companyIds 公司ID列表
     */
    void updateNeedSyncByCompanies(@Nullable String visitorId, int needSync, List<Long> companyIds);

    /**
     * With an empty companyIds list, NOT IN matches every chat of the visitor, so all of them are
     * reset to 0.
     */
    @Query("UPDATE chats SET chatStatus = 0 WHERE visitorId = :visitorId AND companyId not in (:companyIds) ")
    /**
     * 重置不在列表内会话的业务状态
     * @param visitorId 访客ID
     * @param companyIds 公司ID列表
     */
    void resetChatStatusExcluding(@Nullable String visitorId, List<Long> companyIds);

    /**
     * hide must be 0 or 1. It applies to every chat of the visitor, whatever the company.
     */
    @Query("UPDATE chats SET hide = :hide WHERE visitorId = :visitorId")
    /**
     * 更新访客下会话隐藏状态
     * @param visitorId 访客ID
     * @param hide 是否隐藏
     * @return 受影响行数
     */
    int updateHide(@Nullable String visitorId, @IntRange(from = 0, to = 1) int hide);

    /**
     * An empty exclude list updates every chat of the visitor. All three columns are written in
     * one statement, so they change together.
     */
    @Query("UPDATE chats SET chatStatus = :chatStatus, need_sync = :needSync, min_mid = :minMid WHERE visitorId = :visitorId AND companyId not in (:excludeCompanyIdList) ")
    /**
     * 批量更新业务状态/同步/最小mid（排除列表）
     * @param visitorId 访客ID
     * @param chatStatus 会话状态
     * @param needSync 是否需要同步
     * @param minMid 最小 mid
     * @param excludeCompanyIdList 排除的公司ID列表
     */
    void updateChatStatusExcluding(@Nullable String visitorId, int chatStatus, int needSync, long minMid, List<Long> excludeCompanyIdList);

    @Query("UPDATE chats SET unreadCount = CASE WHEN unreadCount >= 0 THEN 0 END where visitorId = :visitorId")
    /**
     * 批量清除未读数
     * @param visitorId 访客ID
     */
    void clearUnreadCountByVisitor(@Nullable String visitorId);

    @Query("UPDATE chats SET chatStatus = CASE WHEN chatStatus != 0 THEN 0 END")
    /**
     * 清除所有会话业务状态
     */
    void clearAllChatStatus();

    /**
     * The counter, last message and time change in one statement, so readers never see one updated
     * without the others.
     */
    @Query("UPDATE chats SET unreadCount = unreadCount + :count, lastMessage = :message, updateTime = :timestamp WHERE visitorId = :visitorId AND companyId = :companyId")
    /**
     * 增加未读并更新最后消息与时间
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param count 增加数量
     * @param message 最后消息
     * @param timestamp 更新时间
     */
    void updateUnreadAndLastMessage(@Nullable String visitorId, long companyId, int count, String message, long timestamp);

    @Query("UPDATE chats SET min_mid = :minMid WHERE visitorId = :visitorId AND companyId = :companyId")
    /**
     * 更新最小 mid
     * @param visitorId 访客ID
     * @param companyId 公司ID
     */
    void updateMinMid(@Nullable String visitorId, long companyId, long minMid);

    @Query("UPDATE chats SET hide = :hide WHERE visitorId = :visitorId AND companyId = :companyId")
    /**
     * 更新指定会话隐藏状态
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param hide 是否隐藏
     */
    void updateHideByCompany(@Nullable String visitorId, long companyId, @IntRange(from = 0, to = 1) int hide);

    /**
     * Newest createTime comes first.
     */
    @Query("SELECT * FROM chats WHERE visitorId = :visitorId and companyId = :companyId ORDER BY createTime DESC")
    /**
     * 获取访客与公司的会话列表
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @return 会话列表
     */
    List<Chat> getChatsByVisitorCompany(@Nullable String visitorId, long companyId);

    @Query("SELECT * FROM chats WHERE visitorId = :visitorId ")
    /**
     * 获取访客会话列表
     * @param visitorId 访客ID
     * @return 会话列表
     */
    List<Chat> getChatsByVisitor(@Nullable String visitorId);

    /**
     * Room returns the first row of this ordering, or null if none. Equal createTime values are
     * ordered by updateTime.
     */
    @Query("SELECT * FROM chats WHERE visitorId = :visitorId and companyId = :companyId ORDER BY createTime DESC, updateTime DESC")
        /**
         * 获取访客指定公司最新会话
         * @param visitorId 访客ID
         * @param companyId 公司ID
         * @return 最新会话
         */
    Chat getLatestChat(@Nullable String visitorId, long companyId);

    /**
     * Spans every visitor; getActiveChatsByVisitor limits it to one.
     */
    @Query("SELECT * FROM chats WHERE chatStatus != 0 ")
    @Deprecated
    /**
     * 获取活跃会话列表
     * @return 活跃会话列表
     */
    List<Chat> getActiveChats();

    @Query("SELECT * FROM chats WHERE chatStatus != 0 and visitorId = :visitorId ")
    /**
     * 按访客获取活跃会话
     * @param visitorId 访客ID
     * @return 活跃会话列表
     */
    List<Chat> getActiveChatsByVisitor(@Nullable String visitorId);

    /**
     * needSync must be 0 or 1. Newest first, with updateTime breaking ties on createTime.
     */
    @Query("SELECT * FROM chats WHERE visitorId = :visitorId and need_sync = :needSync ORDER BY createTime DESC, updateTime DESC")
    /**
     * 按访客与同步标记获取会话
     * @param visitorId 访客ID
     * @param needSync 是否需要同步
     * @return 会话列表
     */
    List<Chat> getChatsByVisitorAndSync(@Nullable String visitorId, @IntRange(from = 0, to = 1) int needSync);

    @Query("SELECT * FROM chats ")
    /**
     * 获取全部会话
     * @return 会话列表
     */
    List<Chat> getAllChats();

    @Query("delete from chats")
    /**
     * 删除全部会话
     */
    void deleteAllChats();

    /**
     * Hidden chats are left out. Pinned chats (higher top) come first, then the most recently
     * updated.
     */
    @Query("SELECT * FROM chats WHERE hide == 0 and visitorId = :visitorId ORDER BY top DESC, updateTime DESC")
    /**
     * 监听可见会话列表
     * @param visitorId 访客ID
     * @return LiveData 会话列表（置顶优先）
     */
    LiveData<List<Chat>> observeVisibleChats(@Nullable String visitorId);

    /**
     * Returns null when no chat has this echatId.
     */
    @Query("SELECT * FROM chats WHERE echatId = :echatId")
    /**
     * 按 echatId 获取会话
     * @param echatId 会话行ID
     * @return 匹配会话
     */
    Chat getChatByEchatId(Integer echatId);
}
