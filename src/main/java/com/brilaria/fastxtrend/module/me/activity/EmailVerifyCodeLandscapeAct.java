package com.brilaria.fastxtrend.module.me.activity;

/**
 * 邮箱验证码输入界面（横屏）
 */
public class EmailVerifyCodeLandscapeAct extends EmailVerifyCodeAct {
}
