package com.landaria.echatsdk.sdk.pro;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.room.Insert;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.List;

/**
 * ChatMessage 消息访问接口
 */
@Dao
public interface MessageDao {
    @Insert
    void insertMessage(ChatMessage message);

    @Insert
    void insertMessages(List<ChatMessage> messages);

    /**
     * An existing message that conflicts on a key is deleted and replaced by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    /**
     * 插入或替换消息
     * @param message 消息实体
     */
    void upsertMessage(ChatMessage message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    /**
     * 批量插入或替换消息
     * @param messages 消息实体列表
     */
    void upsertMessages(List<ChatMessage> messages);

    /**
     * Rows are matched by primary key. Entities with no stored row are skipped and not counted.
     */
    @Update
    /**
     * 更新消息
     * @param message 消息列表
     * @return 受影响行数
     */
    int updateMessages(List<ChatMessage> message);

    @Query("delete from messages")
    /**
     * 删除所有消息
     */
    void deleteAllMessages();

    @Query("SELECT * from messages where et not null and show == 0")
    /**
     * 查询未展示的消息
     * @return 消息列表
     */
    List<ChatMessage> getUnshownMessages();

    /**
     * Only visible messages (show 1) from startMid upward, newest mid first. createTime, then
     * echatId, break ties so paging order is stable. selectCount caps the list.
     */
    @Query("SELECT * FROM messages where mid >= :startMid and visitorId = :visitorId and companyId = :companyId and show == 1 order by mid DESC, createTime DESC, echatId DESC limit :selectCount")
    /**
     * 从指定 mid 向下查询消息（限制数量）
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param startMid 起始 mid
     * @param selectCount 查询数量
     * @return 消息列表
     */
    List<ChatMessage> getMessagesFromStartMidLimited(String visitorId, Long companyId, Long startMid, Integer selectCount);

    /**
     * Same rows and order as the limited variant, without a cap.
     */
    @Query("SELECT * FROM messages where mid >= :startMid and visitorId = :visitorId and companyId = :companyId and show == 1 order by mid DESC, createTime DESC, echatId DESC")
    /**
     * 从指定 mid 向下查询消息
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param startMid 起始 mid
     * @return 消息列表
     */
    List<ChatMessage> getMessagesFromStartMid(String visitorId, Long companyId, Long startMid);

    /**
     * Messages without a mid are excluded, since a NULL mid fails the comparison.
     */
    @Query("select * from messages where mid not null and mid >= :startMid and visitorId = :visitorId and companyId = :companyId and show == 1 order by mid DESC, createTime DESC, echatId DESC")
    /**
     * 从指定 mid 向下查询 mid 不为空的消息
     * @param startMid 起始 mid
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @return 消息列表
     */
    List<ChatMessage> getMessagesWithMidFromStartMid(Long startMid, String visitorId, Long companyId);

    /**
     * Each visitorId appears once, however many messages it has.
     */
    @Query("SELECT DISTINCT visitorId FROM messages where companyId = :companyId")
    /**
     * 根据公司ID查询所有相关的访客ID列表
     * @param companyId 公司ID
     * @return 访客ID列表
     */
    List<String> getVisitorIdsByCompany(Long companyId);

    /**
     * The varargs become the IN list, so passing no ets matches nothing.
     */
    @Query("SELECT * FROM messages where sendStatus in (2,3) and et in (:ets)")
    /**
     * 根据消息的 et 查询 sendStatus 为 2 或 3 的消息
     *
     * @param ets 消息的 et 列表
     * @return 消息列表
     */
    List<ChatMessage> getPendingMessagesByEts(String... ets);

    /**
     * Returns how many rows were deleted, 0 if none. A null mt matches nothing.
     */
    @Query("DELETE FROM messages WHERE visitorId = :visitorId and companyId = :companyId and mt = :mt")
    /**
     * 根据消息的 mt 删除消息
     *
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param mt        消息的 mt
     * @return 删除消息的数量
     */
    int deleteMessagesByMt(String visitorId, Long companyId, String mt);

    /**
     * Counts visible messages strictly below mid. A message with this exact mid is not counted.
     */
    @Query("select count(*) from messages where mid < :mid and visitorId = :visitorId and companyId = :companyId and show == 1 order by mid DESC, createTime DESC, echatId DESC")
    /**
     * 查询小于指定mid的消息数量
     *
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param mid       消息的mid
     * @return 消息数量
     */
    Long countMessagesBeforeMid(Long mid, String visitorId, Long companyId);

    @Query("select * from messages")
    /**
     * 查询所有消息
     * @return 消息列表
     */
    List<ChatMessage> getAllMessages();

    @Query("select * from messages where visitorId = :visitorId")
    /**
     * 根据访客ID获取消息
     * @param visitorId 访客ID
     * @return 消息列表
     */
    List<ChatMessage> getMessagesByVisitor(String visitorId);

    /**
     * Oldest mid first, with echatId breaking ties. Only visible messages that have a mid and
     * isForward 0 are returned.
     */
    @Query("select * from messages where mid not null and visitorId = :visitorId and companyId = :companyId and isForward == 0 and show == 1 order by mid ASC, echatId ASC")
    /**
     * 获取 isForward 为 0 的消息，按 mid 升序
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @return 消息列表
     */
    List<ChatMessage> getUnforwardedMessages(String visitorId, Long companyId);

    /**
     * Both bounds are inclusive: minMid 10 and maxMid 20 return mids 10 through 20.
     */
    @Query("select * from messages where mid <= :maxMid and mid >= :minMid and visitorId = :visitorId and companyId = :companyId and show == 1 order by mid DESC, createTime DESC, echatId DESC")
    /**
     * 查询 mid 在 [minMid, maxMid] 内的消息
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param maxMid    上限mid
     * @param minMid    下限mid
     * @return 消息列表
     */
    List<ChatMessage> getMessagesBetweenMids(String visitorId, Long companyId, Long maxMid, Long minMid);

    /**
     * Emits again whenever the messages table changes, with the current set of unforwarded visible
     * messages.
     */
    @Query("select * from messages where mid not null and visitorId = :visitorId and companyId = :companyId and isForward == 0 and show == 1")
    /**
     * 根据访客ID获取消息
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @return 消息列表
     */
    LiveData<List<ChatMessage>> observeForwardableMessages(String visitorId, Long companyId);

    /**
     * Returned as a primitive, so a conversation with no mid yet gives 0.
     */
    @Query("select mid from messages where visitorId = :visitorId and companyId = :companyId and mid not null order by mid desc limit 1")
    /**
     * 查询最新消息的 mid
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @return 消息最新 mid
     */
    long getLatestMid(String visitorId, Long companyId);

    /**
     * Boxed result, so null when the visitor has no message with a mid.
     */
    @Query("select createTime from messages where visitorId = :visitorId and mid not null order by createTime desc limit 1")
    /**
     * 查询访客最新消息的 createTime
     * @param visitorId 访客ID
     * @return 消息最新 createTime
     */
    Long getLatestCreateTime(String visitorId);

    /**
     * Returns the next page of older messages: mids strictly below mid, newest first, at most
     * selectCount.
     */
    @Query("select * from messages where mid not null and mid < :mid and visitorId = :visitorId and companyId = :companyId and show == 1 order by mid DESC, createTime DESC, echatId DESC limit :selectCount")
    List<ChatMessage> getMessagesBeforeMid(Integer mid, String visitorId, Long companyId, Integer selectCount);

    @Query("select * from messages where mid not null and visitorId = :visitorId and companyId = :companyId and show == 1 order by mid DESC, createTime DESC, echatId DESC limit :selectCount")
    /**
     * 查询最新的若干条消息
     * @param visitorId   访客ID
     * @param companyId   公司ID
     * @param selectCount 查询数量
     * @return 消息列表
     */
    List<ChatMessage> getLatestMessages(String visitorId, Long companyId, Integer selectCount);

    /**
     * Half-open range: minMid 10 and upperLimit 20 count mids 10 to 19.
     */
    @Query("select count(echatId) from messages where visitorId = :visitorId and companyId = :companyId and mid < :upperLimit and mid >= :minMid and show = 1 order by mid DESC, createTime DESC, echatId DESC")
    /**
     * 统计指定mid范围内的消息数量
     * @param visitorId  访客ID
     * @param companyId  公司ID
     * @param upperLimit 上限mid
     * @param minMid     下限mid
     * @return 消息数量
     */
    Integer countMessagesInMidRange(String visitorId, Long companyId, Long upperLimit, Long minMid);

    /**
     * The caller supplies the SQL. The first column of the first row is returned, or null when
     * there is no row.
     */
    @RawQuery
    /**
     * 执行自定义查询并返回长整型结果
     * @param directive SQL指令
     * @return 查询结果
     */
    Long queryRawForLong(SupportSQLiteQuery directive);

    /**
     * Half-open like countMessagesInMidRange: upperLimit itself is excluded and minLimit included.
     */
    @Query("select * from messages where mid < :upperLimit and mid >= :minLimit and visitorId = :visitorId and companyId = :companyId and show == 1 order by mid DESC, createTime DESC, echatId DESC")
    /**
     * 查询指定mid范围内的消息
     * @param visitorId  访客ID
     * @param companyId  公司ID
     * @param upperLimit 上限mid
     * @param minLimit   下限mid
     * @return 消息列表
     */
    List<ChatMessage> getMessagesInMidRange(Long upperLimit, Long minLimit, String visitorId, Long companyId);

    /**
     * Visitor and company must also match, so a rowId from another conversation gives null.
     */
    @Query("select * from messages where visitorId = :visitorId and companyId = :companyId and echatId = :rowId order by echatId DESC limit 1")
    ChatMessage getMessageByRowIdForVisitor(String visitorId, Long companyId, Integer rowId);

    @Query("SELECT * FROM messages where echatId = :rowId")
    /**
     * 通过消息的 rowId 获取消息
     * @param rowId     消息的 rowId
     * @return 消息
     */
    ChatMessage getMessageByRowId(Integer rowId);

    /**
     * When several messages share clientFileId, the one with the highest echatId wins.
     */
    @Query("select * from messages where visitorId = :visitorId and companyId = :companyId and clientFileId = :clientFileId order by echatId DESC limit 1")
    /**
     * 通过消息的 clientFileId 获取消息
     * @param visitorId     访客ID
     * @param companyId     公司ID
     * @param clientFileId  消息的 clientFileId
     * @return 消息
     */
    ChatMessage getMessageByClientFileId(String visitorId, Long companyId, String clientFileId);

    /**
     * When several messages share bridgeMsgId, the one with the highest echatId wins.
     */
    @Query("select * from messages where visitorId = :visitorId and companyId = :companyId and bridgeMsgId = :bridgeMsgId order by echatId DESC limit 1")
    /**
     * 通过消息的 bridgeMsgId 获取消息
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param bridgeMsgId  消息的 bridgeMsgId
     * @return 消息
     */
    ChatMessage getMessageByBridgeMsgId(String visitorId, Long companyId, String bridgeMsgId);

    /**
     * When several messages share identityKey, the one with the highest echatId wins.
     */
    @Query("select * from messages where visitorId = :visitorId and companyId = :companyId and identityKey = :identityKey order by echatId DESC limit 1")
    /**
     * 通过消息的 identityKey 获取消息
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param identityKey  消息的 identityKey
     * @return 消息
     */
    ChatMessage getMessageByIdentityKey(String visitorId, Long companyId, String identityKey);

    /**
     * A hidden message (show 0) with this mid is not returned.
     */
    @Query("select * from messages where mid = :mid and visitorId = :visitorId and companyId = :companyId and show == 1 order by mid DESC, createTime DESC, echatId DESC limit 1")
    /**
     * 通过消息的 mid 获取消息
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param mid     消息的 mid
     * @return 消息
     */
    ChatMessage getMessageByMid(String visitorId, Long companyId, Integer mid);

    @Query("select count(echatId) from messages where visitorId = :visitorId and companyId = :companyId and isForward = 0 and show = 1")
    LiveData<Integer> observeNewMessageCount(String visitorId, Long companyId);

    /**
     * Counts only visible, unforwarded messages whose echatId is strictly greater than rowId.
     */
    @Query("select count(echatId) from messages where visitorId = :visitorId and companyId = :companyId and isForward = 0 and show = 1 and echatId > :rowId")
    /**
     * 统计挂起的消息数量
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param rowId  消息 rowId
     * @return 数量大于指定 rowId 的消息个数
     */
    Integer countNewerMessages(String visitorId, Long companyId, Integer rowId);

    /**
     * All three must match. Returns 0 when no such message exists in this conversation.
     */
    @Query("DELETE FROM messages WHERE echatId = :rowId and visitorId = :visitorId and companyId = :companyId")
    int deleteMessage(Integer rowId, String visitorId, Long companyId);

    /**
     * An empty list changes nothing. Returns the number of rows updated.
     */
    @Query("UPDATE messages SET isForward = :isForward WHERE echatId in (:echatIdList)")
    /**
     * 更新指定消息的 isForward 标记
     * @param isForward   isForward 值
     * @param echatIdList 消息 rowId 列表
     * @return 受影响行数
     */
    int updateForwardStatus(int isForward, List<Long> echatIdList);


    /**
     * SQLite sorts NULL lowest, so under mid DESC messages without a mid come after those with
     * one.
     */
    @Query("SELECT * FROM messages where visitorId = :visitorId and companyId = :companyId and ( mt not null or sendStatus = 1 ) order by mid DESC, createTime DESC, echatId DESC limit 1")
    /**
     * 获取最后一条 mt 不为空或 sendStatus 为 1 的消息
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @return 消息
     */
    ChatMessage getLastSendableMessage(String visitorId, Long companyId);

    /**
     * mid is a strict lower bound. Messages without et, or with sendStatus 1, are left out.
     */
    @Query("SELECT * FROM messages where visitorId = :visitorId and companyId = :companyId and et not null and sendStatus != 1 and mid > :mid order by mid DESC, createTime DESC, echatId DESC")
    /**
     * 获取比指定mid大、sendStatus 不为 1 的消息
     * @param visitorId 访客ID
     * @param companyId 公司ID
     * @param mid
     * @return 消息
     */
    List<ChatMessage> getMessagesAfterMid(String visitorId, Long companyId, Integer mid);
}
