/*
 * Offers one-call helpers for the app's confirm and message dialogs. The first five methods hand
 * their text and callbacks straight to DialogToastUtils. The other three build a DialogWrapper
 * with fixed text sizes, colors and spacings, turn off cancelling, create it, give its window
 * DialogToastUtils' standard width, then show it. Their setTitle lambdas make the title bold
 * through the private helpers at the end.
 */
package com.brilaria.fastxtrend.tools

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.core.content.ContextCompat
import com.brilaria.fastxtrend.view.dialog.DialogWrapper
import com.brilaria.trade211.R

object DialogHelper {

    fun showHandlerDialog(context: Activity, content: String, btnLeft: String, btnRight: String,
        leftHandler: Handler.Callback?, rightHandler: Handler.Callback?) {
        // Passes true in the flag slot, where showSingleHandlerDialog passes false; either handler
        // may be null.
        DialogToastUtils.showConfirmWithCallbacksDialog(context, content, btnLeft, btnRight, true, leftHandler, rightHandler)
    }

    fun showSingleHandlerDialog(context: Activity, content: String, btnRight: String,
                          callback: Handler.Callback) {
        // Null goes in for the left text and the left handler, so callback is the only handler
        // supplied.
        DialogToastUtils.showConfirmWithCallbacksDialog(context, content, null, btnRight, false, null, callback)
    }

    fun showConfirmDialog(
        context: Activity, content: String,
        confirm: String, cancel: String, callback: DialogToastUtils.DialogResultCallback
    ) {
        // The DialogToastUtils call returns something that is shown only by the trailing show().
        // The false and null ahead of content are fixed, so callers cannot set them.
        DialogToastUtils.showTitleContentCloseLrDialog(context, false, null, content, confirm, cancel, callback).show()
    }

    fun showTitledConfirmDialog(
        context: Activity, title: String,
        content: String,
        btnLeft: String, btnRight: String, callback: DialogToastUtils.DialogResultCallback
    ) {
        DialogToastUtils.showMsgDialogTitle(context, title, content, btnLeft, btnRight, callback).show()
    }

    fun showTwoButtonDialog(context: Activity, content: String, btnTop: String,
                            btnBottom: String, callback: DialogToastUtils.DialogResultCallback) {
        // Same argument shape as showConfirmDialog, but btnTop and btnBottom fill the two button
        // slots of showTitleContentCloseDialog.
        DialogToastUtils.showTitleContentCloseDialog(context, false, null, content, btnTop, btnBottom, callback).show()

    }

    fun showTitledTwoButtonDialog(context: Context, iconDrawable: Drawable?, title: String, content: String,
                                  btnLeft: String, btnRight: String,
                                  CallbackLeft: DialogWrapper.ButtonCallback, CallbackRight: DialogWrapper.ButtonCallback) {
        // Sizes, spacings and colors are fixed here, so callers pick only text, icon and
        // callbacks. Both buttons share color_eef1fb as their second color and differ only in
        // their first.
        val dialogBuilder = DialogWrapper.Builder(context, R.style.dialog_Translucent_NoTitle)
            .setIcon(iconDrawable, 43, 0).setTitle(title, 18f, ContextCompat.getColor(context, R.color.app_main_black_v3),
                11, 12, 11, 0
            ) {
                view -> makeTitleBold(view)
            }.setContent(content, 14f, ContextCompat.getColor(context, R.color.app_text_color_v3),
                11, 16, 11, 0
            ).setButtonMargins(0, 32, 0, 0)
            .setLeftButton(btnLeft, 18f,ContextCompat.getColor(context, R.color.color_AEB9DB), ContextCompat.getColor(context, R.color.color_eef1fb),
                CallbackLeft
            )
            .setRightButton(btnRight, 18f, ContextCompat.getColor(context, R.color.app_btn_bgcolor_v3), ContextCompat.getColor(context, R.color.color_eef1fb),
                CallbackRight
            ).setCancelable(false)
        // The width is set on the created dialog's window before show() runs; the builder is not
        // kept.
        val alertDialog = dialogBuilder.create()
        DialogToastUtils.setDialogWidthStandard(alertDialog.window)
        alertDialog.show()

    }

    fun showImageDialog(context: Context, img: Drawable,
                        title: String, content: String,
                        btnString: String,
                        Callback: DialogWrapper.ButtonCallback) {
        // This is the only builder here that uses setSingleButton, with an extra 4f argument, and
        // that sets single-button margins and a button height.
        val dialogBuilder = DialogWrapper.Builder(context, R.style.dialog_Translucent_NoTitle)
            .setImage(img).setTitle(title, 18f,ContextCompat.getColor(context, R.color.app_main_black_v3),
                11, 21, 11, 0
            ) {
                view -> makeImageTitleBold(view)
            }.setContent(content, 14f, ContextCompat.getColor(context, R.color.app_main_black_v3),
                11, 14, 11, 0
            )
            .setSingleButton(btnString, 16f, ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.app_btn_bgcolor_v3), 4f, Callback
            ).setSingleButtonMargins(50, 20).setButtonHeight(40).setCancelable(false)
        val alertDialog = dialogBuilder.create()
        DialogToastUtils.setDialogWidthStandard(alertDialog.window)
        alertDialog.show()

    }

    fun showSingleButtonDialog(context: Context, title: String,
                               content: String, btnString: String,
                               okBtnCallBack: DialogWrapper.ButtonCallback?) {
        // setTopSpace is used in place of an icon or image, and the single button goes in through
        // setRightButton, so okBtnCallBack may be null.
        val dialogBuilder = DialogWrapper.Builder(context, R.style.dialog_Translucent_NoTitle)
            .setTopSpace(43, 32)
            .setTitle(title, 18f,ContextCompat.getColor(context, R.color.app_main_black_v3),
                14, 0, 14, 0) {
                view -> makeSingleTitleBold(view)
            }.setContent(content, 14f, ContextCompat.getColor(context, R.color.app_main_black_v3),
                14, 14, 14, 0)
            .setRightButton(btnString, 18f, ContextCompat.getColor(context, R.color.app_btn_bgcolor_v3),
                ContextCompat.getColor(context, R.color.color_eef1fb), okBtnCallBack
            ).setCancelable(false)
        val alertDialog = dialogBuilder.create()
        DialogToastUtils.setDialogWidthStandard(alertDialog.window)
        alertDialog.show()

    }
    /**
     * The three bold helpers have the same body; the safe call skips a null view.
     */
    private fun makeTitleBold(view: DialogWrapper.WTextView?) {
        view?.setTypeface(null, Typeface.BOLD)
    }

    private fun makeImageTitleBold(view: DialogWrapper.WTextView?) {
        view?.setTypeface(null, Typeface.BOLD)
    }

    private fun makeSingleTitleBold(view: DialogWrapper.WTextView?) {
        view?.setTypeface(null, Typeface.BOLD)
    }
}
