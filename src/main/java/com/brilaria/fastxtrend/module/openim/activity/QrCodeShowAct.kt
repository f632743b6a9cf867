/*
 * Displays a QR code image loaded with Glide from a URL passed by intent, with an optional save
 * button. When the saveEnable extra allows it, tapping the button checks the write-storage
 * permission. With the permission, it saves straight away; without it, it requests the permission,
 * and onRequestPermissionsResult saves once it is granted. Saving draws the shown image view into
 * a bitmap, writes it as a JPEG in the external cache directory, and then copies that file to the
 * gallery. Showing the screen, tapping back and tapping save are each reported to EventTracker.
 */
package com.brilaria.fastxtrend.module.openim.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.share.utils.ShareFileUtils
import com.brilaria.fastxtrend.module.share.utils.ShareUtils
import com.brilaria.fastxtrend.tools.BitmapUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.trade211.R
import app.binding.QrcodeShowBinding
import java.io.File

/**
 * 二维码显示界面
 */
class QrCodeShowAct : BaseActivity() {
    companion object Launcher {
        /**
         * This request code ties the permission request in initView to its branch in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_WRITE_STORAGE = 911

        fun start(context: Context, qrcode: String, saveEnable: Boolean) {
            val intent = Intent()
            intent.setClass(context, QrCodeShowAct::class.java)
            intent.putExtra("qrcode", qrcode)
            intent.putExtra("saveEnable", saveEnable)
            context.startActivity(intent)
        }
    }

    var binding: QrcodeShowBinding? = null
    var qrCode: String? = null  // url二维码链接
    var saveEnabled: Boolean = true

    fun saveQrCodeOnUiThread() {
        runOnUiThread {
            // The millisecond timestamp prefix gives each save its own file name.
            val fileName = "${System.currentTimeMillis()}_cacheImgQrcode.jpg"
            val shareFilePath = "${externalCacheDir!!.absolutePath}${File.separator}$fileName"
            // The bitmap comes from the view as currently drawn, not from the source URL.
            val saved = BitmapUtils.saveBitmap(BitmapUtils.viewToBitmap(binding?.ivQrcode), shareFilePath, Bitmap.CompressFormat.JPEG)
            if (saved) {
                // The gallery copy counts as success only when a Uri comes back; both failure
                // paths show the same message.
                val fileUri = ShareFileUtils.saveToGallery(this, File(shareFilePath), fileName)
                if (fileUri != null) {
                    showToast(resources.getString(R.string.s6_116))
                } else {
                    showToast(resources.getString(R.string.s6_118))
                }
            } else {
                showToast(resources.getString(R.string.s6_118))
            }
        }
    }

    /**
     * 显示二维码
     */
    private fun renderQrCode(view: ImageView?, content: String, width: Int, height: Int) {
        // Empty content returns early and leaves the view's current image untouched.
        if (TextUtils.isEmpty(content)) {
            return
        }
        val bitmap = ShareUtils.createQrCode(content, width, height, null)
        view?.setImageBitmap(bitmap)
    }

    fun initView() {
        // The stored qrCode is treated as an image URL and loaded directly, not rendered as a QR
        // code.
        binding?.ivQrcode?.let { Glide.with(it.context).load(qrCode).into(it) }

        // 保存二维码
        if (saveEnabled) {
            binding?.btnSaveQr?.visibility = View.VISIBLE
            binding?.btnSaveQr?.setOnClickListener {
                EventTracker.track(this, "click_save_picture_qr_code")
                // If the permission is already granted, the image is saved at once; otherwise the
                // save waits for the permission result.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveQrCodeOnUiThread()
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_WRITE_STORAGE)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QrcodeShowBinding.inflate(layoutInflater).also {
            setContentLayoutView(it.root, false)
        }
        qrCode = intent.getStringExtra("qrcode")
        // saveEnable defaults to true when the extra is absent.
        saveEnabled = intent.getBooleanExtra("saveEnable", true)
        setTitleBarColor(resources.getColor(R.color.color_12192E))
        initView()
        EventTracker.track(this, "show_zalo_qr_code")
    }

    /**
     * 返回权限处理结果
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_WRITE_STORAGE -> {
                // Only the first result is checked because a single permission is requested; on
                // denial nothing is saved, and the user must tap again to be asked.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveQrCodeOnUiThread()
                }
            }
        }
    }

    override fun onGoBackClick() {
        super.onGoBackClick()
        EventTracker.track(this, "click_back_zalo_qr_code")
    }
}
