/*
 * A serializable data class describing one third-party login option: its type, logo, name, bind
 * flag and last login type.
 */
package com.brilaria.fastxtrend.module.me.entity

import java.io.Serializable

/**
 * :module=ME
 *
 * 类描述：三方登录
 */
data class ThirdPartLoginInfo(
    var type: Int,
    var logo: String,
    var name: String,
    var bind: Int, //账号是否绑定
    var lastLoginType: Int //上次登录类型
):Serializable
{
    // The printed label is ThirdPartLoginObj rather than the class name.
    override fun toString(): String {
        return "ThirdPartLoginObj(type=$type, logo=$logo, name=$name, bind=$bind, lastLoginType=$lastLoginType)"
    }
    companion object
}
