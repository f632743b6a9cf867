/*
 * A serializable data class holding the last login type plus the bound phone (country code and
 * number) and email.
 */
package com.brilaria.fastxtrend.module.me.entity

import java.io.Serializable

/**
 * :module=ME
 *
 * 类描述：登录类型及绑定信息
 */
data class LoginBindInfo(
    var lastLoginType: String, //上次登录类型
    var telCode: String,   //手机号国家编号
    var mobile: String,   //手机号
    var email: String
):Serializable
{
    // The printed label is LoginTypeAndBindInfoModel rather than the class name.
    override fun toString(): String {
        return "LoginTypeAndBindInfoModel(lastLoginType=$lastLoginType, telCode=$telCode, mobile=$mobile, email=$email)"
    }
}
