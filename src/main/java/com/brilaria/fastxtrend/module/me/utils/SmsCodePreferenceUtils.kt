/*
 * Stores the codes sent to phones or emails as one Gson JSON list of SendMessage in
 * SharedPreferences. Every public method rereads and parses the whole list. The finders return the
 * first entry whose key matches and is not blank. saveSendSmsInfo updates sendTime on entries that
 * match, or appends a new entry when none match. It then keeps the newest MAX_COUNT entries and
 * writes the list back synchronously.
 */
package com.brilaria.fastxtrend.module.me.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brilaria.fastxtrend.module.me.entity.SendMessage
import com.brilaria.fastxtrend.tools.StringUtils

/**
 * 类描述：手机号，邮箱发送的验证码信息保存 存入SharedPreferences
 */
object SmsCodePreferenceUtils {

    private val gson: Gson? = Gson()

    // SharedPreferences 配置
    const val PREFS_NAME = "SmsCodePreferenceUtils_default"

    // 保存发送区号，手机号，邮箱地址和发送时间的集合
    const val KEY_SEND_SMS_INFO_LIST = "key_send_sms_info_list"

    // 保存用户短信信息最多条数
    const val MAX_COUNT = 30

    /**
     * Returns the first stored entry whose email equals the argument, or null when nothing is
     * saved or nothing matches. A blank stored email never matches.
     */
    fun findByEmail(context: Context, email: String): SendMessage? {
        val infoList = ArrayList<SendMessage>()
        val json = readSavedJson(context)
        if (json != null) {
            val sendInfoList = parseSmsInfoList(json)
            if (sendInfoList != null) {
                infoList.addAll(sendInfoList)
            }
        }
        if (infoList.isEmpty()) {
            return null
        }
        for (sendSmsInfoObj in infoList) {
            if (email == sendSmsInfoObj.email && !StringUtils.isBlank(sendSmsInfoObj.email)) {
                return sendSmsInfoObj
            }
        }
        return null
    }


    /**
     * Returns null when nothing has been saved yet.
     */
    private fun readSavedJson(context: Context): String? {
        val sharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(KEY_SEND_SMS_INFO_LIST, null)
    }

    private fun parseSmsInfoList(json: String): List<SendMessage>? {
        // The TypeToken keeps the generic element type at runtime, so Gson builds SendMessage
        // objects rather than maps.
        val type = object : TypeToken<List<SendMessage?>?>() {}.type
        return gson?.fromJson<List<SendMessage>>(json, type)
    }


    /**
     * Matches only when both country code and number are equal and neither stored value is blank.
     */
    fun findByTelAndPhone(context: Context, telCode: String, phone: String): SendMessage? {
        val infoList = ArrayList<SendMessage>()
        val json = readSavedJson(context)
        if (json != null) {
            val sendInfoList = parseSmsInfoList(json)
            if (sendInfoList != null) {
                infoList.addAll(sendInfoList)
            }
        }
        if (infoList.isEmpty()) {
            return null
        }
        for (sendSmsInfoObj in infoList) {
            if (telCode == sendSmsInfoObj.telCode && phone == sendSmsInfoObj.phone && !StringUtils.isBlank(
                    sendSmsInfoObj.telCode
                ) && !StringUtils.isBlank(sendSmsInfoObj.phone)
            ) {
                return sendSmsInfoObj
            }
        }
        return null
    }


    fun saveSendSmsInfo(context: Context, sendSmsInfoObj: SendMessage) {
        val infoList = ArrayList<SendMessage>()
        val json = readSavedJson(context)
        if (json != null) {
            val sendInfoList = parseSmsInfoList(json)
            if (sendInfoList != null) {
                infoList.addAll(sendInfoList)
            }
        }
        if (infoList.isEmpty()) {
            infoList.add(sendSmsInfoObj)
        } else {
            // isNot stays true only if no entry matched. The loop does not stop early, so every
            // matching entry gets the new time. For example, saving telCode 86 with phone 123 when
            // (86, 123) is already stored updates that entry and appends nothing.
            var isNot = true
            for (sendSmsInfoObj2 in infoList) {
                if (sendSmsInfoObj.telCode == sendSmsInfoObj2.telCode && sendSmsInfoObj.phone == sendSmsInfoObj2.phone && !StringUtils.isBlank(
                        sendSmsInfoObj2.telCode
                    ) && !StringUtils.isBlank(sendSmsInfoObj2.phone)
                ) {
                    sendSmsInfoObj2.sendTime = sendSmsInfoObj.sendTime
                    isNot = false
                } else if (sendSmsInfoObj.email == sendSmsInfoObj2.email && !StringUtils.isBlank(
                        sendSmsInfoObj2.email
                    )
                ) {
                    // The email branch is tried only for entries whose phone did not match.
                    sendSmsInfoObj2.sendTime = sendSmsInfoObj.sendTime
                    isNot = false
                }
            }
            if (isNot) {
                // New entries are appended at the end, so the list runs oldest first, which
                // trimToLimit relies on when it drops from the front.
                infoList.add(sendSmsInfoObj)
            }
        }
        val newJSONString = gson?.toJson(trimToLimit(infoList))
        if (newJSONString != null) {
            writeSmsInfoJson(context, newJSONString)
        }
    }

    private fun trimToLimit(list: MutableList<SendMessage>): List<SendMessage> {
        // Keeps the last MAX_COUNT entries in list order. For example, 31 entries keep indices 1
        // to 30 and drop the oldest, first one.
        return if (list.size > MAX_COUNT) {
            val stagedList: MutableList<SendMessage> = ArrayList()
            stagedList.addAll(list.subList(list.size - MAX_COUNT, list.size))
            stagedList
        } else {
            list
        }
    }

    /**
     * Replaces the whole stored list with the given JSON string.
     */
    fun writeSmsInfoJson(context: Context, value: String) {
        val sharedPreferences = context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        // commit writes to disk synchronously before returning.
        editor.putString(KEY_SEND_SMS_INFO_LIST, value).commit()
    }
}
