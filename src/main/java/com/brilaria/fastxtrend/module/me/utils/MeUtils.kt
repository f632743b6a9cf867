/*
 * Shared helpers for the profile module. They map two-digit month codes to string resources, save
 * a freshly fetched UserInfo into the local user store and two app-wide caches, and pick a
 * rounded-corner background for a row in a record list from its position. All three are stateless
 * companion functions, and saveUserInfo gets the application instance itself, so it takes no
 * Context.
 */
package com.brilaria.fastxtrend.module.me.utils

import account.AccountHelper
import android.content.Context
import android.view.View
import com.brilaria.fastxtrend.app.AppConfig as AppCache
import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.config.AppConfig
import com.brilaria.fastxtrend.dao.UserDao
import com.brilaria.fastxtrend.module.me.entity.UserInfo
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.trade211.R

class MeUtils {

    companion object {

        private const val MONTH_01 = "01"
        private const val MONTH_02 = "02"
        private const val MONTH_03 = "03"
        private const val MONTH_04 = "04"
        private const val MONTH_05 = "05"
        private const val MONTH_06 = "06"
        private const val MONTH_07 = "07"
        private const val MONTH_08 = "08"
        private const val MONTH_09 = "09"
        private const val MONTH_10 = "10"
        private const val MONTH_11 = "11"
        private const val MONTH_12 = "12"

        /**
         * Matches exact zero-padded codes, so "03" maps to R.string.s3_18, while "3" or "13" falls
         * to the else branch and is returned unchanged.
         */
        fun getMonthName(context: Context, month: String): String {
            when (month) {
                MONTH_01 -> return context.getString(R.string.s3_16)
                MONTH_02 -> return context.getString(R.string.s3_17)
                MONTH_03 -> return context.getString(R.string.s3_18)
                MONTH_04 -> return context.getString(R.string.s3_19)
                MONTH_05 -> return context.getString(R.string.s3_20)
                MONTH_06 -> return context.getString(R.string.s3_21)
                MONTH_07 -> return context.getString(R.string.s3_22)
                MONTH_08 -> return context.getString(R.string.s3_23)
                MONTH_09 -> return context.getString(R.string.s3_24)
                MONTH_10 -> return context.getString(R.string.s3_25)
                MONTH_11 -> return context.getString(R.string.s3_26)
                MONTH_12 -> return context.getString(R.string.s3_27)
                else -> return month
            }
        }

        fun saveUserInfo(userInfo: UserInfo) {
            val context: Context = MyApplication.getInstance()
            val userDao = UserDao(context)
            // userId is overwritten with uuid before saving, so the stored record carries uuid in
            // both fields whatever userId held before.
            userInfo.userId = userInfo.uuid
            userDao.saveUser(userInfo)

            // Symbol and currency are pushed to the cache only when non-empty, so a response
            // without them leaves the earlier cached values in place.
            if (StringUtils.isNotEmpty(userInfo.symbol)) {
                AppCache.getInstance().setSymbol(userInfo.symbol)
            }

            if (StringUtils.isNotEmpty(userInfo.currency)) {
                AppCache.getInstance().setCurrency(userInfo.currency)
            }

            // The token and its save time are written together under the current account id; a
            // null token leaves both stored values untouched.
            val tradeToken = userInfo.tradeToken
            if (tradeToken != null) {
                AppConfig.getInstance(context)
                    .saveTradeToken(context, AccountHelper.getAccountId(context), tradeToken)
                AppConfig.getInstance(context)
                    .saveTradeTokenTime(context, AccountHelper.getAccountId(context), System.currentTimeMillis())
            }
        }

        /**
         * Picks a background from the row's position. With count 3, position 0 gets the top shape,
         * 1 the common one and 2 the bottom one. With count 1, position 0 gets the single-row
         * shape. A position at or past count, or position 0 with count 0, leaves the background
         * unchanged.
         */
        fun setRecordBackground(view: View, position: Int, count: Int) {
            if (position == 0) {//第一条数据
                if (count == 1) {//记录只有一条
                    view.setBackgroundResource(R.drawable.record_only_one_4dp)
                } else if (count > 1) {//记录有多条
                    view.setBackgroundResource(R.drawable.record_top_one_4dp)
                }
            } else {//之后的数据
                if (position < count - 1) {//不是最后一条数据
                    view.setBackgroundResource(R.drawable.record_common_4dp)
                } else if (position == count - 1) {//最后一条数据
                    view.setBackgroundResource(R.drawable.record_bottom_one_4dp)
                }
            }
        }
    }
}
