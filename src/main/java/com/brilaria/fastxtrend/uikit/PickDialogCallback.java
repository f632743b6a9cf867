/*
 * Abstract callback the pick dialog's photo row invokes once storage access counts as available.
 */
package com.brilaria.fastxtrend.uikit;

public abstract class PickDialogCallback {
    public PickDialogCallback() {
        hooks.InitHooks.Callbacks.onConstructed();
    }

    protected void onPrepare() { // 预准备
    }

    protected abstract void onGranted();   // 获取权限

    protected void onFinish() {
    }

}
