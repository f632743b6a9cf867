/*
 * Room implementation of CrashRecordDao over a RoomDatabase. The constructor builds three
 * statement adapters once, holding the INSERT OR REPLACE, DELETE-by-id and UPDATE OR REPLACE SQL,
 * and each binds a CrashRecord's fields to its statement by position. Each write method wraps a
 * single adapter call in a transaction. query instead reads rows through a pooled statement and a
 * cursor and copies every column back into a new CrashRecord. Booleans travel as 0 or 1, and
 * absent nullable values are bound as SQL NULL.
 */
package com.landaria.echatsdk.logs.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrashRecordDao_Impl extends CrashRecordDao {
    // Database every statement runs against; its transaction calls give each write its
    // all-or-nothing behavior.
    private final RoomDatabase __db;

    // Shared by insert and insertAll; binds all 14 columns in table order.
    private final EntityInsertionAdapter<CrashRecord> __insertionAdapterOfCrashRecord;

    // Shared by both remove overloads; binds only the id.
    private final EntityDeletionOrUpdateAdapter<CrashRecord> __deletionAdapterOfCrashRecord;

    // Shared by update and updateAll; binds 14 column values plus the id again for the WHERE
    // clause.
    private final EntityDeletionOrUpdateAdapter<CrashRecord> __updateAdapterOfCrashRecord;

    // The adapters are built once here and reused by every later call.
    public CrashRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCrashRecord = new EntityInsertionAdapter<CrashRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh id: a new
                // record with id 0 might get 7, while a record already holding id 7 replaces the
                // existing row 7.
                return "INSERT OR REPLACE INTO `crash_records` (`id`,`device_id`,`app_package`,`company_id`,`visitor_id`,`staff_id`,`hasEChat`,`content`,`file`,`log_dir`,`log_name_prefix`,`uploaded`,`update_time`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrashRecord value) {
                // Positions 1 to 14 follow the column list in the SQL above; changing that column
                // order means changing these indices too.
                stmt.bindLong(1, value.getId());
                // A null value is bound as SQL NULL instead of going through bindString; the same
                // check repeats for every object-typed column below.
                if (value.getDeviceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeviceId());
                }
                if (value.getAppPackage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAppPackage());
                }
                if (value.getCompanyId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getCompanyId());
                }
                if (value.getVisitorId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVisitorId());
                }
                if (value.getStaffId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getStaffId());
                }
                // Booleans are bound as 1 for true and 0 for false, matching how query reads them
                // back.
                final int _tmp = value.isHasEChat() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getContent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContent());
                }
                if (value.getFile() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFile());
                }
                if (value.getLogDir() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLogDir());
                }
                if (value.getLogNamePrefix() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLogNamePrefix());
                }
                final int _tmp_1 = value.isUploaded() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                // Timestamps are bound as plain longs with no conversion.
                stmt.bindLong(13, value.getUpdateTime());
                stmt.bindLong(14, value.getCreateTime());
            }
        };
        this.__deletionAdapterOfCrashRecord = new EntityDeletionOrUpdateAdapter<CrashRecord>(__db) {
            @Override
            public String createQuery() {
                // Deletes match on id alone, so the other fields of the passed record are ignored;
                // an id not in the table deletes nothing.
                return "DELETE FROM `crash_records` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrashRecord value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfCrashRecord = new EntityDeletionOrUpdateAdapter<CrashRecord>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values clash with another row's unique key,
                // that other row is removed and this update goes ahead.
                return "UPDATE OR REPLACE `crash_records` SET `id` = ?,`device_id` = ?,`app_package` = ?,`company_id` = ?,`visitor_id` = ?,`staff_id` = ?,`hasEChat` = ?,`content` = ?,`file` = ?,`log_dir` = ?,`log_name_prefix` = ?,`uploaded` = ?,`update_time` = ?,`create_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrashRecord value) {
                stmt.bindLong(1, value.getId());
                if (value.getDeviceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeviceId());
                }
                if (value.getAppPackage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAppPackage());
                }
                if (value.getCompanyId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getCompanyId());
                }
                if (value.getVisitorId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVisitorId());
                }
                if (value.getStaffId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getStaffId());
                }
                final int _tmp = value.isHasEChat() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getContent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContent());
                }
                if (value.getFile() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFile());
                }
                if (value.getLogDir() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLogDir());
                }
                if (value.getLogNamePrefix() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLogNamePrefix());
                }
                final int _tmp_1 = value.isUploaded() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                stmt.bindLong(13, value.getUpdateTime());
                stmt.bindLong(14, value.getCreateTime());
                // Parameter 15 is the WHERE id, bound to the same value as the SET id at position
                // 1, so the row keeps its key.
                stmt.bindLong(15, value.getId());
            }
        };
    }

    // Inserts every record in one transaction and returns their row ids in list order; if any
    // insert throws, none of them is kept.
    @Override
    public List<Long> insertAll(final List<CrashRecord> ts) {
        // Guards against starting this blocking transaction while a suspending transaction is
        // active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfCrashRecord.insertAndReturnIdsList(ts);
            // Marks the transaction for commit; skipped when the insert throws.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on every path; without the success mark above, ending the transaction rolls it
            // back.
            __db.endTransaction();
        }
    }

    // Example: query(50, false) binds uploaded = 0 and limit 50, returning at most 50 records not
    // marked uploaded, oldest update_time first; no match gives an empty list.
    @Override
    public List<CrashRecord> query(final int limit, final boolean isUpload) {
        final String _sql = "select * from crash_records where uploaded = ? order by update_time asc limit ?";
        // Takes a pooled statement sized for 2 arguments; release in the finally block hands it
        // back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp = isUpload ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread; false asks for the cursor without first copying it into
        // memory, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are found once before the loop, and a missing column throws instead
            // of letting the loop read the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_package");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_id");
            final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_id");
            final int _cursorIndexOfHasEChat = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEChat");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfLogDir = CursorUtil.getColumnIndexOrThrow(_cursor, "log_dir");
            final int _cursorIndexOfLogNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "log_name_prefix");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            // Sized to the row count so the list does not grow while rows are added.
            final List<CrashRecord> _result = new ArrayList<CrashRecord>(_cursor.getCount());
            // Rows arrive in the SQL's order, and each becomes a new CrashRecord filled field by
            // field through its setters.
            while (_cursor.moveToNext()) {
                final CrashRecord _item;
                _item = new CrashRecord();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDeviceId;
                // Each nullable column is checked with isNull first, so a SQL NULL becomes a Java
                // null rather than an empty read or the 0 that getLong gives.
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                final String _tmpAppPackage;
                if (_cursor.isNull(_cursorIndexOfAppPackage)) {
                    _tmpAppPackage = null;
                } else {
                    _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
                }
                _item.setAppPackage(_tmpAppPackage);
                final Long _tmpCompanyId;
                if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                    _tmpCompanyId = null;
                } else {
                    _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
                }
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpVisitorId;
                if (_cursor.isNull(_cursorIndexOfVisitorId)) {
                    _tmpVisitorId = null;
                } else {
                    _tmpVisitorId = _cursor.getString(_cursorIndexOfVisitorId);
                }
                _item.setVisitorId(_tmpVisitorId);
                final Long _tmpStaffId;
                if (_cursor.isNull(_cursorIndexOfStaffId)) {
                    _tmpStaffId = null;
                } else {
                    _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
                }
                _item.setStaffId(_tmpStaffId);
                final boolean _tmpHasEChat;
                final int _tmp_1;
                // Any nonzero stored value reads back as true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasEChat);
                _tmpHasEChat = _tmp_1 != 0;
                _item.setHasEChat(_tmpHasEChat);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpFile;
                if (_cursor.isNull(_cursorIndexOfFile)) {
                    _tmpFile = null;
                } else {
                    _tmpFile = _cursor.getString(_cursorIndexOfFile);
                }
                _item.setFile(_tmpFile);
                final String _tmpLogDir;
                if (_cursor.isNull(_cursorIndexOfLogDir)) {
                    _tmpLogDir = null;
                } else {
                    _tmpLogDir = _cursor.getString(_cursorIndexOfLogDir);
                }
                _item.setLogDir(_tmpLogDir);
                final String _tmpLogNamePrefix;
                if (_cursor.isNull(_cursorIndexOfLogNamePrefix)) {
                    _tmpLogNamePrefix = null;
                } else {
                    _tmpLogNamePrefix = _cursor.getString(_cursorIndexOfLogNamePrefix);
                }
                _item.setLogNamePrefix(_tmpLogNamePrefix);
                final boolean _tmpUploaded;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_2 != 0;
                _item.setUploaded(_tmpUploaded);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when reading fails: the cursor is closed, then the statement goes back to
            // the pool.
            _cursor.close();
            _statement.release();
        }
    }

    // Updates all records in one transaction; each is matched by its id, and an id missing from
    // the table changes nothing.
    @Override
    public void updateAll(final List<CrashRecord> ts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfCrashRecord.handleMultiple(ts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the row id of the written row: with id 0 it is the new id SQLite chose, otherwise it
    // is the id given.
    @Override
    public Long insert(final CrashRecord t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long _result = __insertionAdapterOfCrashRecord.insertAndReturnId(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the number of rows deleted: 1 if the id exists, 0 if it does not.
    @Override
    public int remove(final CrashRecord t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = __deletionAdapterOfCrashRecord.handle(t);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns how many rows the update changed: 1 when the id exists, 0 when it does not.
    @Override
    public int update(final CrashRecord t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = __updateAdapterOfCrashRecord.handle(t);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes all given records in one transaction and returns the summed count of rows removed.
    @Override
    public int remove(final List<CrashRecord> ts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = __deletionAdapterOfCrashRecord.handleMultiple(ts);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // This DAO needs no type converters, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
