/*
 * Shows a fixed-width notice dialog as soon as it is constructed, so callers only need to create
 * it. Its close icon first passes an empty Message to the given Handler.Callback's handleMessage
 * and then dismisses the dialog.
 */
package com.brilaria.fastxtrend.module.checkin

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.trade211.R

class CheckInDisruptionDialog(context: Context, callBack: Handler.Callback) {
    var context: Context? = null
    var dialog: Dialog

    lateinit var callBack: Handler.Callback

    init {
        this.context = context
        this.callBack = callBack

        dialog = Dialog(context, R.style.dialog_trade)
        dialog.setContentView(
            View.inflate(
                context,
                R.layout.dialog_user_checkin_disruption,
                null
            )
        )

        DialogToastUtils.setWindowWidth(dialog.window, R.dimen.margin_340dp)

        // The close handler is bound before show() so that the icon works from the moment the
        // dialog appears.
        bindCloseButton()

        dialog.show()
    }

    private fun bindCloseButton() {

        val imgClose = dialog.findViewById<View>(R.id.img_close)
        imgClose.setOnClickListener {
            if (callBack != null) {
                callBack.handleMessage(Message())
            }
            dialog.dismiss()
        }
    }
}
