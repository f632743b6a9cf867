/*
 * Shows a short toast-style dialog from the nickname-success layout and closes it two seconds
 * later. Each show call dismisses any dialog still showing and builds a new one in the shared
 * dialog field. It shows the dialog at once, and for a BaseActivity it also shows it again when
 * the window attaches. A delayed task then calls delayedDismiss only if that same dialog is still
 * current. delayedDismiss either dismisses it and notifies the callback, or just clears the field
 * when the owner activity is finishing.
 */
package com.brilaria.fastxtrend.module.me.utils

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.view.LayoutInflater
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.fastxtrend.tools.InputViewUtils
import com.brilaria.fastxtrend.tools.WindowUtils
import com.brilaria.trade211.R

/**
 *
 * 类描述：修改昵称成功
 */
object NickSuccessDialog {

    /**
     * Only one dialog is held at a time; both show and the delayed task compare against this
     * field.
     */
    private var dialog: Dialog? = null

    private fun showDialog() {
        if (null != dialog) {
            WindowUtils.beforeShow(dialog?.window)
            dialog?.show()
            WindowUtils.beforeShow(dialog?.window)
            WindowUtils.afterShow(dialog?.window)
        }

    }

    private fun delayedDismiss(callback: DialogCallback?) {
        if (null != dialog && dialog!!.isShowing) {
            val ownerActivity = dialog?.ownerActivity
            // The dialog is dismissed only while its owner activity is still running; otherwise
            // the reference is simply dropped and the callback is not called.
            if (null != ownerActivity && !ownerActivity.isFinishing) {
                dialog?.dismiss()
                // The result is a fresh empty Any, so callers learn only that the dialog finished.
                callback?.onResult(Any())
            } else {
                dialog = null
            }
        }
    }

    /**
     * Shows the dialog, dismisses it after two seconds and then executes the callback.
     */
    fun show(context: Activity, callback: DialogCallback?){
        if (null != dialog && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        dialog = Dialog(context, R.style.ToastDialog)
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.dialog_update_nick_success, null)
        dialog?.setContentView(view)
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setOwnerActivity(context)
        DialogToastUtils.setDialogWidthStandard(dialog?.window)
        if (context is BaseActivity) {
            val baseActivity = InputViewUtils.getBaseActivity(context)
            baseActivity.addAttachListener(object : BaseActivity.OnAttachedToWindowListener {
                override fun onAttachedToWindow() {
                    showDialog()
                }
            })
        } else {
            showDialog()
        }
        dialog?.show()
        val shown = dialog
        // Capturing the instance means that if show is called again within two seconds, this older
        // timer finds a different dialog and does nothing.
        Handler().postDelayed({ if (dialog === shown) delayedDismiss(callback) }, 2000)
    }
}
