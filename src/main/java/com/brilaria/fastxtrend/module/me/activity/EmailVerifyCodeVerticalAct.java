package com.brilaria.fastxtrend.module.me.activity;

/**
 * 邮箱验证码输入界面（竖屏）
 */
public class EmailVerifyCodeVerticalAct extends EmailVerifyCodeAct {
}
