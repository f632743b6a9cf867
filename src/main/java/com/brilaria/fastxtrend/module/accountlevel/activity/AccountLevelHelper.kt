/*
 * Looks up entries in a LevelInfo list and maps level numbers to icon sets. The instance methods
 * compare each entry's getLevel() with a level number to find a position, find the entry after a
 * match, or flag matching entries as checked in place. The companion holds constants for levels 0
 * to 10 and one icon map, built when the companion is initialized, that getLevelIcon reads with a
 * fallback to level 0.
 */
package com.brilaria.fastxtrend.module.accountlevel.activity

import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.accountlevel.entity.AccountLevelIcons
import com.brilaria.fastxtrend.module.accountlevel.entity.LevelInfo
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.trade211.R
import java.util.HashMap

class AccountLevelHelper(
    activity: BaseActivity
) {

    /**
     * Linear scan that returns the index of the first entry whose level equals the argument, e.g.
     * level 2 in levels [0, 1, 2] gives 2.
     */
    fun indexOfLevel(
        level: Int,
        list: List<LevelInfo>
    ): Int {
        if (ListUtils.isNotEmpty(list)) {
            val size = list.size
            for (i in 0 until size) {
                if (level == list[i].getLevel()) {
                    return i
                }
            }
        }
        // An empty list or an absent level also gives 0, the same result as a match at the first
        // position, so the return value alone cannot tell these apart.
        return 0
    }

    /**
     * Returns the entry stored directly after the first match, not the entry with the next higher
     * level number; for levels [0, 1, 2], level 1 gives the level 2 entry.
     */
    fun findNextLevel(
        level: Int,
        list: List<LevelInfo>
    ): LevelInfo? {
        if (ListUtils.isNotEmpty(list)) {
            val size = list.size
            // Set on the first match so the next iteration returns that element whatever its
            // level.
            var matched = false
            for (i in 0 until size) {
                if (matched) {
                    return list[i]
                } else if (level == list[i].getLevel()) {
                    matched = true
                }
            }
        }
        // Reached when the list is empty, nothing matches, or the match is the last entry, e.g.
        // level 2 in [0, 1, 2].
        return null
    }

    /**
     * Mutates the entries in place and returns the same list instance, so other holders of these
     * entries see the new check state.
     */
    fun markSelectedLevel(
        level: Int,
        list: List<LevelInfo>
    ): List<LevelInfo> {
        if (ListUtils.isNotEmpty(list)) {
            for (l in list) {
                // Every entry is written, so earlier checks are cleared and every entry that
                // shares the level ends up checked.
                l.setCheck(level == l.getLevel())
            }
        }
        return list
    }

    companion object {
        const val LEVEL_0: Int = 0
        const val LEVEL_1: Int = 1
        const val LEVEL_2: Int = 2
        const val LEVEL_3: Int = 3
        const val LEVEL_4: Int = 4
        const val LEVEL_5: Int = 5
        const val LEVEL_6: Int = 6
        const val LEVEL_7: Int = 7
        const val LEVEL_8: Int = 8
        const val LEVEL_9: Int = 9
        const val LEVEL_10: Int = 10

        /**
         * Built once when the companion object is initialized and shared by every lookup.
         */
        private val levelIcons: HashMap<Int, AccountLevelIcons?> =
            createLevelIcons()

        /**
         * Returns the shared mutable map itself, so a caller that puts or removes entries changes
         * what getLevelIcon returns afterwards.
         */
        fun getLevelIconMap(): HashMap<Int, AccountLevelIcons?> {
            return levelIcons
        }

        /**
         * A level with no entry, such as 11 or -1, falls back to the level 0 icons; the result is
         * null only if level 0 has no entry either.
         */
        fun getLevelIcon(level: Int): AccountLevelIcons? {
            var icon: AccountLevelIcons? = getLevelIconMap().get(level)
            if (icon == null) {
                icon = getLevelIconMap().get(LEVEL_0)
            }
            return icon
        }


        /**
         * Builds a new map on each call with eleven entries keyed 0 to 10, each set with a level
         * icon, a user status icon and a head frame resource.
         */
        fun createLevelIcons(): HashMap<Int, AccountLevelIcons?> {
            val levels = HashMap<Int, AccountLevelIcons?>()
            levels.put(
                LEVEL_0,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_0)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv0)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv0)
            )
            levels.put(
                LEVEL_1,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_1)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv1)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv1)
            )
            levels.put(
                LEVEL_2,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_2)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv2)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv2)
            )
            levels.put(
                LEVEL_3,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_3)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv3)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv3)
            )
            levels.put(
                LEVEL_4,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_4)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv4)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv4)
            )
            levels.put(
                LEVEL_5,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_5)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv5)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv5)
            )
            levels.put(
                LEVEL_6,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_6)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv6)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv6)
            )
            levels.put(
                LEVEL_7,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_7)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv7)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv7)
            )
            levels.put(
                LEVEL_8,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_8)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv8)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv8)
            )
            levels.put(
                LEVEL_9,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_9)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv9)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv9)
            )
            levels.put(
                LEVEL_10,
                AccountLevelIcons()
                    .setLevelIcon(R.mipmap.icon_account_level_10)
                    .setUserStatusIcon(R.mipmap.icon_level_user_status_lv10)
                    .setHeadFrame(R.mipmap.icon_head_frame_lv10)
            )
            return levels
        }

        /**
         * Only -1 counts as invalid; values outside 0 to 10, such as 11, still pass here, and
         * getLevelIcon maps them to the level 0 icons.
         */
        fun isValidLevel(level: Int): Boolean {
            return level != -1
        }

    }
}
