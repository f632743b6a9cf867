/*
 * Keeps the signed-in user as a single row in the ORMLite user table, plus a static in-memory copy
 * that getCurrentUser prefers. saveUser overwrites that row and passes the mobile number, ad
 * market and uuid to Analytics. logout signs the user out of the EChat SDK, clears the cached copy
 * and deletes the row. Login state is simply whether a current user can be found, and each
 * database call opens and closes the database through DatabaseHelper.
 */
package com.brilaria.fastxtrend.dao;

import android.content.Context;

import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.ICore;
import com.j256.ormlite.dao.Dao;
import com.jjshome.mobile.datastatistics.Analytics;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.app.DatabaseHelper;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.sql.SQLException;
import java.util.List;

public class UserDao extends BaseDao {

    private Context context;

    /**
     * Static cache shared by every instance. saveUser sets it and logout clears it. While it is
     * null, reads go to the database.
     */
    private static UserInfo currentUser;

    private static class SingletonHolder {
        private static final UserDao INSTANCE = new UserDao(MyApplication.getInstance().getApplicationContext());
    }

    public static UserDao getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public UserDao(Context context) {
        this.context = context;
    }

    /**
     * 保存所有用户
     */
    private void saveAllUsers(List<UserInfo> userList) {
        // Each saveUser call overwrites the same single row, so after the loop only the last list
        // entry remains stored and cached.
        for (int i = 0; i < userList.size(); i++) {
            UserInfo user = userList.get(i);
            saveUser(user);
        }
    }

    /**
     * 保存单个用户
     */
    public boolean saveUser(UserInfo user) {
        if (user == null) return false;

        // The cache is set before the write, so getCurrentUser returns this user even if the
        // database write fails.
        currentUser = user;

        DatabaseHelper.getInstance(context).openDatabase();
        int effectedRow = -1;
        try {
            Dao<UserInfo, Integer> intUserDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getUserDao();
            // The table is treated as holding one user: the first row's localId is reused, so
            // update replaces it whatever its uuid.
            List<UserInfo> usersList = intUserDao.queryBuilder().query();
            if (usersList != null && !usersList.isEmpty()) {
                UserInfo oldUser = usersList.get(0);
                user.setLocalId(oldUser.getLocalId());
                effectedRow = intUserDao.update(user);
            } else {
                effectedRow = intUserDao.create(user);
            }

            // Mobile number and ad market are sent only when non-empty. The uuid is always sent,
            // but only if the database write did not throw.
            if (StringUtils.isNotEmpty(user.getMobileNum())) {
                Analytics.setMobile(user.getMobileNum());
            }
            if (StringUtils.isNotEmpty(user.getAdMarket())) {
                Analytics.setAdMarket(user.getAdMarket());
            }
            Analytics.setUserId(user.getUuid());

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return (effectedRow > 0);
    }

    /**
     * 删除单个用户
     */
    private boolean deleteUser(UserInfo user) {
        // The existence check is by uuid, but ORMLite deletes the passed object by its id, so its
        // localId must match the stored row.
        DatabaseHelper.getInstance(context).openDatabase();
        int effectedRow = -1;
        try {
            Dao<UserInfo, Integer> intUserDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getUserDao();
            List<UserInfo> usersList = intUserDao
                    .queryBuilder()
                    .where()
                    .eq("uuid", user.getUuid())
                    .query();
            if (usersList != null && !usersList.isEmpty()) {
                effectedRow = intUserDao.delete(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return (effectedRow > 0);
    }

    /**
     * 退出用户
     */
    public boolean logout() {
        // 注销客服 SDK 的用户
        try {
            // Must run before currentUser is cleared, because getCurrentUserId reads it. Any SDK
            // exception is swallowed so the local logout still proceeds. The callback result is
            // ignored.
            EChatSDK.getInstance().userLogout(getCurrentUserId(), new ICore.StatusCallback() {
                @Override
                public void onStatus(boolean b, String s) {

                }
            });
        } catch (Exception e) {
        }

        // Clearing the cache first means that, even if the delete below fails, getCurrentUser
        // falls through to whatever the database still holds.
        currentUser = null;

        DatabaseHelper.getInstance(context).openDatabase();
        int effectedRow = -1;
        try {
            Dao<UserInfo, Integer> intUserDao = DatabaseHelper.getInstance(context).getDaoFactory().getUserDao();
            // 查询
            List<UserInfo> userList = intUserDao.queryBuilder().query();
            if (userList != null && !userList.isEmpty()) {
                // Only the first row is deleted, which matches the single-user layout kept by
                // saveUser.
                effectedRow = intUserDao.delete(userList.get(0));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return (effectedRow > 0);

    }

    /**
     * 获取当前用户
     */
    public UserInfo getCurrentUser() {

        // 优先缓存
        if (currentUser != null) return currentUser;

        // A database result is not copied into currentUser, so every call made while the cache is
        // empty queries the database again.
        List<UserInfo> userList = loadAllUsers();
        if (userList != null && userList.size() > 0) {
            return userList.get(0);
        }
        return null;
    }

    /**
     * 所有的用户
     */
    private List<UserInfo> loadAllUsers() {
        DatabaseHelper.getInstance(context).openDatabase();
        // Stays null on any exception, and getCurrentUser treats that the same as no user.
        List<UserInfo> user = null;
        try {
            Dao<UserInfo, Integer> intUserDao = DatabaseHelper.getInstance(context).getDaoFactory()
                    .getUserDao();
            user = intUserDao.queryBuilder().query();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseHelper.getInstance(context).closeDatabase();
        }
        return user;
    }

    /**
     * 由此判断是否已登录
     */
    public boolean hasCurrentUser() {
        return getCurrentUser() != null;
    }


    /**
     * Returns an empty string, never null, when no user is found.
     */
    public static String getCurrentUserId() {
        UserDao inst = UserDao.getInstance();
        if (inst != null && inst.getCurrentUser() != null) {
            return inst.getCurrentUser().getUserId();
        }
        return "";
    }

    /**
     * Login state is just whether getCurrentUser finds a cached or stored user.
     */
    public static boolean isLoggedIn() {
        UserDao inst = UserDao.getInstance();
        return inst != null && inst.hasCurrentUser();
    }
}
