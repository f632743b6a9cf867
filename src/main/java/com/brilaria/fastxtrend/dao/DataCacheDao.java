/*
 * Stores and reads cached DataCacheObj rows through ORMLite, keyed by urlAddress and optionally
 * narrowed by type, userId and language. Each method opens the database through DatabaseHelper and
 * gets the cache DAO. It runs one query, followed where needed by an update, create or delete, and
 * closes the database in finally. Calls therefore need no setup order beyond obtaining the
 * singleton. SQL errors are printed and turned into false or null, and every lookup returns only
 * the first matching row.
 */
package com.brilaria.fastxtrend.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.app.DatabaseHelper;
import com.brilaria.fastxtrend.entity.cache.DataCacheObj;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ListUtils;

import java.sql.SQLException;
import java.util.List;

public class DataCacheDao extends BaseDao {

    private Context context;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class loading makes
     * that creation happen once. MyApplication.getInstance must already be set when that first
     * call happens.
     */
    private static class SingletonHolder {
        private static final DataCacheDao INSTANCE = new DataCacheDao(MyApplication.getInstance().getApplicationContext());
    }

    public static DataCacheDao getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The stored context is always MyApplication.getInstance(), whatever argument is passed.
     */
    public DataCacheDao(Context context) {
        this.context = MyApplication.getInstance();
    }

    /**
     * 保存
     */
    public boolean saveCache(DataCacheObj dataCacheObj) {
        // Opening comes before any DAO use. The paired close in finally runs even when a query
        // throws.
        DatabaseHelper.getInstance(context).openDatabase();
        // The -1 value stays if an SQLException is thrown, which makes the method return false.
        int effectedRow = -1;
        try {
            Dao<DataCacheObj, Integer> intCacheDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getCacheDao();
            // Upsert match: urlAddress always, and type, userId and language only when non-empty.
            // For example, url "/a" with userId "7" and empty type and language matches a stored
            // row with url "/a" and userId "7" whatever its type or language.
            Where<DataCacheObj, Integer> findCacheWhere = intCacheDao.queryBuilder()
                    .where()
                    .eq("urlAddress", dataCacheObj.getUrlAddress());
            if (StringUtils.isNotEmpty(dataCacheObj.getType())) {
                findCacheWhere
                        .and()
                        .eq("type", dataCacheObj.getType());
            }
            if (StringUtils.isNotEmpty(dataCacheObj.getUserId())) {
                findCacheWhere
                        .and()
                        .eq("userId", dataCacheObj.getUserId());
            }
            if (StringUtils.isNotEmpty(dataCacheObj.getLanguage())) {
                findCacheWhere
                        .and()
                        .eq("language", dataCacheObj.getLanguage());
            }
            List<DataCacheObj> intCacheList = findCacheWhere.query();
            if (!ListUtils.isEmpty(intCacheList)) {
                // Copying the first match's localId makes update target that existing row instead
                // of inserting a duplicate. Any other matches are left as they are.
                dataCacheObj.setLocalId(intCacheList.get(0).getLocalId());
                effectedRow = intCacheDao.update(dataCacheObj);
            } else {
                effectedRow = intCacheDao.create(dataCacheObj);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        // True when the update or create changed at least one row.
        return (effectedRow > 0);
    }

    /**
     * 根据 url 和 userid 删除
     */
    public boolean deleteCache(String fromKey, String userId) {
        boolean result = false;

        DatabaseHelper.getInstance(context).openDatabase();
        int effectedRow = -1;
        try {
            Dao<DataCacheObj, Integer> intCacheDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getCacheDao();
            // Both url and userId must be equal. Only the first matching row is deleted, so any
            // duplicates remain.
            Where<DataCacheObj, Integer> findCacheWhere = intCacheDao
                    .queryBuilder()
                    .where()
                    .eq("urlAddress", fromKey)
                    .and()
                    .eq("userId", userId);
            List<DataCacheObj> intCacheList = findCacheWhere
                    .query();
            if (intCacheList != null && intCacheList.size() > 0) {
                effectedRow = intCacheDao.delete(intCacheList
                        .get(0));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        // Stays false when nothing matched or the query failed.
        if (effectedRow > 0) {
            result = true;
        }
        return result;
    }

    /**
     * 根据 url 和 类型 查询
     */
    public DataCacheObj findByUrlAndType(String fromKey, String type) {
        // Returns the first row whose url and type both match, ignoring userId and language, or
        // null on no match or error.
        DatabaseHelper.getInstance(context).openDatabase();
        try {
            Dao<DataCacheObj, Integer> intCacheDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getCacheDao();
            List<DataCacheObj> intCacheList = intCacheDao
                    .queryBuilder()
                    .where()
                    .eq("urlAddress", fromKey)
                    .and()
                    .eq("type", type)
                    .query();
            if (intCacheList != null && intCacheList.size() > 0) {
                return intCacheList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return null;
    }

    /**
     * 根据 url、类型 和 userId 查询
     */
    public DataCacheObj findByUrlTypeAndUser(String fromKey, String type, String userId) {
        // Like findByUrlAndType, but userId must match as well. Language is ignored.
        DatabaseHelper.getInstance(context).openDatabase();
        try {
            Dao<DataCacheObj, Integer> intCacheDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getCacheDao();
            List<DataCacheObj> intCacheList = intCacheDao
                    .queryBuilder()
                    .where()
                    .eq("urlAddress", fromKey)
                    .and()
                    .eq("type", type)
                    .and()
                    .eq("userId", userId)
                    .query();
            if (intCacheList != null && intCacheList.size() > 0) {
                return intCacheList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return null;
    }

    /**
     * timeOut is in milliseconds and is compared with the row's updateTime. For example, a row
     * saved 10 000 ms ago is returned for timeOut 60 000, while one saved 70 000 ms ago yields
     * null.
     */
    public DataCacheObj findUnexpired(String urlAddress, String userId, Long timeOut) {
        DatabaseHelper.getInstance(context).openDatabase();
        try {
            Dao<DataCacheObj, Integer> intCacheDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getCacheDao();
            List<DataCacheObj> cacheList = intCacheDao
                    .queryBuilder()
                    .where()
                    .eq("urlAddress", urlAddress)
                    .and()
                    .eq("userId", userId)
                    .query();
            if (cacheList != null && cacheList.size() > 0) {
                DataCacheObj cache = cacheList.get(0);
                // Age of the cached row in milliseconds at the moment of the call.
                Long timeOff = System.currentTimeMillis() - cache.getUpdateTime();
                // The comparison is strict, so a row whose age equals timeOut counts as expired.
                if (timeOff < timeOut) {
                    return cache;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return null;
    }

    /**
     * Matches url and userId, ignoring type and language. Returns the first row or null.
     */
    public DataCacheObj findByUrlAndUser(String fromKey, String userId) {
        DatabaseHelper.getInstance(context).openDatabase();
        try {
            Dao<DataCacheObj, Integer> intCacheDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getCacheDao();
            List<DataCacheObj> intCacheList = intCacheDao
                    .queryBuilder()
                    .where()
                    .eq("urlAddress", fromKey)
                    .and()
                    .eq("userId", userId)
                    .query();
            if (intCacheList != null && intCacheList.size() > 0) {
                return intCacheList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return null;
    }

    /**
     * 根据 url、type、userId、language 查询
     */
    public DataCacheObj findByFilters(String fromKey, String userId, String type, String language) {
        // Filters with empty values are skipped, just as in saveCache, so a lookup with the same
        // fields that were saved finds that row. For example, an empty language matches rows in
        // any language.
        DatabaseHelper.getInstance(context).openDatabase();
        try {
            Dao<DataCacheObj, Integer> intCacheDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getCacheDao();
            Where<DataCacheObj, Integer> findCacheWhere = intCacheDao
                    .queryBuilder()
                    .where()
                    .eq("urlAddress", fromKey);
            if (StringUtils.isNotEmpty(userId)) {
                findCacheWhere.and().eq("userId", userId);
            }
            if (StringUtils.isNotEmpty(type)) {
                findCacheWhere.and().eq("type", type);
            }
            if (StringUtils.isNotEmpty(language)) {
                findCacheWhere.and().eq("language", language);
            }
            findCacheWhere.query();
            List<DataCacheObj> intCacheList = findCacheWhere.query();
            if (intCacheList != null && intCacheList.size() > 0) {
                return intCacheList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return null;
    }

    /**
     * 根据url 查询
     */
    public DataCacheObj findByUrl(String fromKey) {
        // Matches only on url, so it can return a row belonging to any user, type or language.
        DatabaseHelper.getInstance(context).openDatabase();
        try {
            Dao<DataCacheObj, Integer> intCacheDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getCacheDao();
            List<DataCacheObj> intCacheList = intCacheDao
                    .queryBuilder()
                    .where()
                    .eq("urlAddress", fromKey)
                    .query();
            if (intCacheList != null && intCacheList.size() > 0) {
                return intCacheList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return null;
    }
}
