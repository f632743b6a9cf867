/*
 * Implements FileDao with Room against the files table. The constructor creates four helpers from
 * the given database: one insertion adapter and three shared statements. Every write method runs
 * its statement inside a begin/commit/end transaction on that database. load runs a pooled
 * single-argument select and maps its first row into a FileData. Each method first checks that no
 * suspending transaction is active, and each pooled statement or query is released in a finally
 * block so the next call can reuse it.
 */
package com.landaria.echatsdk.sdk.pro;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landaria.echatsdk.datalib.entity.FileData;

import java.util.Collections;
import java.util.List;

public final class FileDaoImpl implements FileDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<FileData> insertionAdapter;

    public final SharedSQLiteStatement clearFilePathStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement deleteByTypeStatement;

    public FileDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<FileData>(__db) {
            @Override
            public String createQuery() {
                // The echatId placeholder is wrapped in nullif(?, 0), so an entity whose echatId
                // is 0 is written as NULL rather than 0. OR REPLACE makes a row that clashes on a
                // unique key replace the old one instead of failing.
                return "INSERT OR REPLACE INTO `files` (`echatId`,`identityKey`,`url`,`filePath`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FileData entity) {
                // Placeholders 1 to 5 follow the column order in createQuery. The three string
                // columns bind NULL explicitly because bindString rejects a null value, while
                // echatId and type are primitive longs and are bound directly.
                statement.bindLong(1, entity.getEchatId());
                if (entity.getIdentityKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIdentityKey());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getFilePath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFilePath());
                }
                statement.bindLong(5, entity.getType());
            }
        };
        this.clearFilePathStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE files SET filePath = null WHERE type = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from files";
                return _query;
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from files WHERE type = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertFile(final FileData fileData) {
        // Fails fast if the caller is inside a suspending transaction, before any transaction is
        // opened here.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(fileData);
            // Marking success before endTransaction commits the insert. If insert throws, this
            // line is skipped and endTransaction in finally rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertFiles(final List<FileData> fileDatas) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list shares one transaction, so an exception on any entity rolls back
            // every row of the batch.
            insertionAdapter.insert(fileDatas);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public FileData load(final String identityKey) {
        final String _sql = "SELECT * from files where identityKey = ?";
        // Takes a pooled query with one argument slot, which must be handed back through release
        // once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds NULL, and identityKey = NULL is never true in SQL, so a null key always
        // yields a null result.
        if (identityKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, identityKey);
        }
        database.assertNotSuspendingTransaction();
        final RoomDatabase _db = database;
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before any row is read; a missing column
            // throws instead of reading the wrong index.
            final int _cursorIndexOfEchatId = CursorUtil.getColumnIndexOrThrow(_cursor, "echatId");
            final int _cursorIndexOfIdentityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "identityKey");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final FileData _result;
            // Only the first row is mapped, so when several rows share the key the cursor's first
            // one wins. An empty cursor returns null.
            if (_cursor.moveToFirst()) {
                _result = new FileData();
                final int _tmpEchatId;
                // echatId and type are read without a null check, unlike the three string columns
                // below, which keep NULL as null.
                _tmpEchatId = _cursor.getInt(_cursorIndexOfEchatId);
                _result.setEchatId(_tmpEchatId);
                final String _tmpIdentityKey;
                if (_cursor.isNull(_cursorIndexOfIdentityKey)) {
                    _tmpIdentityKey = null;
                } else {
                    _tmpIdentityKey = _cursor.getString(_cursorIndexOfIdentityKey);
                }
                _result.setIdentityKey(_tmpIdentityKey);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpFilePath;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                _result.setFilePath(_tmpFilePath);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void clearFilePaths(final int type) {
        database.assertNotSuspendingTransaction();
        // Gets the shared UPDATE statement and binds the type before the transaction starts, so
        // one compiled statement serves repeated calls.
        final SupportSQLiteStatement _stmt = clearFilePathStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        database.beginTransaction();
        try {
            // The affected-row count is discarded. A type that matches no rows still commits
            // normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement goes back to the shared holder only after the transaction ends,
            // whether it committed or rolled back.
            clearFilePathStatement.release(_stmt);
        }
    }

    @Override
    public void deleteFilesByType(final int type) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByTypeStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllFiles() {
        database.assertNotSuspendingTransaction();
        // This delete has no placeholders, so nothing is bound before it executes.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns an empty list: this DAO needs no auto-migration spec classes.
     */
    public static List<Class<?>> getRequiredAutoMigrationSpecs() {
        return Collections.emptyList();
    }
}
