/*
 * Runs a landscape, full-screen camera preview, feeds every second preview frame to a BankCardAPI
 * recognition engine and returns the recognised card digits to the caller as a "result" char array
 * with RESULT_OK. onCreate binds the views, registers the surface callback and asks for camera
 * permission. onResume builds and initialises a fresh engine whenever no camera is held or the
 * engine is inactive, then opens the camera if permission is already granted. openCameraPreview
 * picks a preview size, sets the recognition region once per engine, configures focus and installs
 * the frame callback. The surface callback, the back button and onStop release the camera, and
 * kernelActive and roiSet must track the engine's lifecycle.
 */
package com.brilaria.fastxtrend.module.funds.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.Bundle
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.funds.view.ViewFinderView
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarReminderHelper
import com.brilaria.trade211.R
import com.wintone.bankcard.BankCardAPI
import kotlin.math.abs
import logging.Logger

class ScanBankCardAct : BaseActivity() {

    val TAG: String = ScanBankCardAct::class.java.simpleName
    var activity: ScanBankCardAct = this@ScanBankCardAct
    var cameraPermissionRequestCode: Int = 101

    /**
     * Used to derive the width of the card frame from its height when the recognition region is
     * computed in openCameraPreview.
     */
    val aspectRatio: Double = 1.58577 //长宽比

    /**
     * Filled by chooseOptimalPreviewSize and passed to WTSetROI, setPreviewSize and RecognizeNV21,
     * so all three see the same frame size.
     */
    var previewHeight: Int = 0
    var previewWidth: Int = 0
    var screenWidth = 0
    var screenHeight = 0

    /**
     * True only for an exact 4:3 screen, which switches the recognition region to a different
     * geometry.
     */
    var is43Screen = false

    /**
     * roiSet makes the region be set once per engine and is reset in onResume whenever a new
     * engine is built; frameCount cycles 0..2 to pick which frames are recognised.
     */
    var roiSet = false
    var frameCount = 0
    var unusedCounter = 0

    /**
     * Only read by the back button to choose which tracking event to send.
     */
    var verifyFailed = false

    var camera: Camera? = null

    var viewFinder: ViewFinderView? = null

    lateinit var bankCardAPI: BankCardAPI

    /**
     * True between WTInitCardKernal and WTUnInitCardKernal; checked by onResume and onDestroy so
     * the engine is not uninitialised twice after a successful scan already did it.
     */
    private var kernelActive = false

    lateinit var mVibrator: Vibrator

    lateinit var line_flash_switch: LinearLayout
    lateinit var line_back: LinearLayout
    lateinit var btn_request_permission: View
    lateinit var line_no_permission: View
    lateinit var img_flash_switch: ImageView
    lateinit var tv_flash_switch: TextView
    lateinit var surfaceView: SurfaceView
    lateinit var rel_surface: RelativeLayout

    /**
     * 设置SurfaceView回调
     */
    fun setupSurfaceCallback() {
        // The push-buffers type is what camera preview needs on old Android versions; later
        // versions set it automatically.
        surfaceView.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Logger.d(TAG, "surfaceChanged===" + width + "=====" + height)
                holder.surface
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Logger.d(TAG, "surfaceDestroyed")
                try {
                    // The preview cannot outlive its surface, and nulling the field lets
                    // surfaceCreated open a fresh camera when the surface returns.
                    releaseCamera(camera)
                    camera = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                Logger.d(TAG, "surfaceCreated")
                openCameraPreview(holder)
            }

        })
    }

    /**
     * 获取合适的预览尺寸
     *
     * @param paramParameters 相机参数
     */
    fun chooseOptimalPreviewSize(paramParameters: Camera.Parameters) {
        val trueWidth = ListUtils.getScreenWidth(this)
        val trueHeight = ListUtils.getScreenHeight(this)
        val supportSize = paramParameters.supportedPreviewSizes
        val sortSupportSize = ArrayList<Camera.Size>()
        // Only landscape sizes are kept, since the activity is locked to landscape.
        supportSize.forEach {
            if (it.width > it.height) {
                sortSupportSize.add(it)
            }
        }
        // Comparing second against first sorts by area in descending order, so index 0 is the
        // largest landscape size.
        sortSupportSize.sortWith { first, second ->
            abs(second.width * second.height) - abs(first.width * first.height)
        }
        // The preferred size is an exact 1920x1080; otherwise the first size in the camera's own
        // order whose ratio equals the screen's.
        var optimalRequiredSize = supportSize.firstOrNull {
            it.width == 1920 && it.height == 1080
        }
        if (optimalRequiredSize == null) {
            optimalRequiredSize =
                    supportSize.firstOrNull {
                        // The ratios must be exactly equal as doubles, e.g. a 1920x1080 screen
                        // matches only sizes whose ratio is exactly that of 1920/1080.
                        it.width.toDouble() / it.height == trueWidth.toDouble() / trueHeight.toDouble()
                    }
        }

        // Anything under 921600 pixels is rejected: 1280x720 passes exactly, 960x720 (691200) does
        // not, and then the largest landscape size is used, or the first supported size if none is
        // landscape.
        if (optimalRequiredSize == null || optimalRequiredSize.width * optimalRequiredSize.height < 720 * 1280) {
            optimalRequiredSize = if (sortSupportSize.size > 0) sortSupportSize[0] else supportSize[0]
        }
        previewWidth = optimalRequiredSize.width
        previewHeight = optimalRequiredSize.height
    }

    /**
     * onCreate passes true to prompt for permission; onResume passes false, so a denial only
     * leaves the UI as is. When granted, the flash controls disabled on denial are re-enabled and
     * the preview opens only if no camera is held.
     */
    fun ensureCameraPermission(request: Boolean) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            line_no_permission.visibility = View.GONE
            img_flash_switch.setImageResource(R.mipmap.img_flash_open)
            line_flash_switch.isEnabled = true
            tv_flash_switch.isEnabled = true
            if (camera == null) {
                openCameraPreview(surfaceView.holder)
            }
        } else {
            if (request) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    cameraPermissionRequestCode
                )
            }
        }
    }

    fun initData() {
        screenWidth = ListUtils.getScreenWidth(this)
        screenHeight = ListUtils.getScreenHeight(this)
        // Example: 1024x768 gives 3072 == 3072, so the screen counts as 4:3.
        if (screenWidth * 3 == screenHeight * 4) {
            is43Screen = true
        }
    }

    fun initView() {

        line_flash_switch = findViewById(R.id.line_flash_switch)
        line_back = findViewById(R.id.line_back)
        btn_request_permission = findViewById(R.id.btn_request_permission)
        line_no_permission = findViewById(R.id.line_no_permission)
        img_flash_switch = findViewById(R.id.img_flash_switch)
        tv_flash_switch = findViewById(R.id.tv_flash_switch)
        surfaceView = findViewById(R.id.surfaceView)
        rel_surface = findViewById(R.id.rel_surface)

        // Registered before onCreate calls ensureCameraPermission, so surfaceCreated can attach
        // the preview once the surface exists.
        setupSurfaceCallback()
        //设置点击事件
        line_flash_switch.setOnClickListener {
            // Toggles between torch and off on a copy of the parameters; torch mode also lowers
            // exposure compensation by one step.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                if (camera != null) {
                    val parameters = camera?.parameters
                    // The elvis operator binds tighter than ==, so a null flash mode compares
                    // unequal to torch and the click switches the torch on.
                    if (parameters?.flashMode ?: null == "torch") {
                        parameters?.flashMode = Camera.Parameters.FLASH_MODE_OFF
                        parameters?.exposureCompensation = 0
                        img_flash_switch.setImageResource(R.mipmap.img_flash_open)
                        tv_flash_switch.text = getString(R.string.s10_111)
                        EventTracker.track(activity, "flash_on_take_photo_identity_verification")
                    } else {
                        parameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                        parameters?.exposureCompensation = -1
                        img_flash_switch.setImageResource(R.mipmap.img_flash_close)
                        tv_flash_switch.text = getString(R.string.s10_112)
                        EventTracker.track(activity, "flash_off_take_photo_identity_verification")
                    }
                    // Changes to the parameters take effect only once they are written back to the
                    // camera.
                    camera?.parameters = parameters
                }
            }
        }

        line_back.setOnClickListener {
            // The camera is freed before leaving so the device is released immediately rather than
            // in onStop.
            if (camera != null) {
                releaseCamera(camera)
                camera = null
            }
            goBack()
            if (verifyFailed) {
                EventTracker.track(activity, "back_automatic_verification_fail")
            } else {
                EventTracker.track(activity, "back_take_photo_identity_verification")
            }
        }

        btn_request_permission.setOnClickListener {
            // After returning from settings, onResume's ensureCameraPermission(false) opens the
            // camera if the permission was granted there.
            CalendarReminderHelper.openAppSettings(activity)
            EventTracker.track(activity, "setting_allow_using_camera_identity_verification")
        }
    }

    fun openCameraPreview(holder: SurfaceHolder?) {

        if (camera == null) {
            try {
                // If opening fails the method returns with camera still null, so a later
                // ensureCameraPermission or surfaceCreated can try again.
                camera = Camera.open()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        try {
            if (camera != null) {
                camera?.setPreviewDisplay(holder)//通过surfaceview显示取景画面
                val parameters = camera?.parameters
                // The preview size must be chosen before the region is computed, since the region
                // is scaled by previewWidth.
                chooseOptimalPreviewSize(parameters!!)
                Logger.d(
                    TAG,
                    "preWidth = $previewWidth===preHeight=$previewHeight"
                )

                // The region is set once per recognition engine, so surface recreation reuses it
                // until onResume creates a new engine.
                if (!roiSet) {//设置识别范围
                    // Example for a 1920x1080 screen: marginY 108, frameBottom 972, frame width
                    // 864*1.58577 = 1370, marginX 275, giving the region 305, 127, 1615, 953 in
                    // screen pixels.
                    val marginY = screenHeight / 10
                    val frameBottom = screenHeight - marginY
                    val marginX = (screenWidth - ((frameBottom - marginY) * aspectRatio).toInt()) / 2
                    var left = marginX + 30
                    var topY = marginY + 19
                    var right = screenWidth - marginX - 30
                    var buttom = frameBottom - 19
                    if (is43Screen) {
                        // Example for 1024x768: topY 153, buttom 615, frame width 462*1.58577 =
                        // 732, left 146, right 878.
                        topY = screenHeight / 5
                        buttom = screenHeight - topY
                        left = (screenWidth - ((buttom - topY) * aspectRatio).toInt()) / 2
                        right = screenWidth - left
                    }
                    // The width ratio scales both axes, so vertical positions map exactly only
                    // when preview and screen share an aspect ratio; a 1920-wide screen over a
                    // 1280-wide preview gives 1.5, turning left 305 into 203.
                    val widthRatio = screenWidth.toDouble() / previewWidth
                    val leftPoint = (left / widthRatio).toInt()
                    val topPoint = (topY / widthRatio).toInt()
                    val rightPoint = (right / widthRatio).toInt()
                    val buttomPoint = (buttom / widthRatio).toInt()
                    // The region is passed as left, top, right, bottom in preview pixels, along
                    // with the preview size.
                    bankCardAPI.WTSetROI(
                        intArrayOf(
                            leftPoint,
                            topPoint,
                            rightPoint,
                            buttomPoint
                        ), previewWidth, previewHeight
                    )
                    roiSet = true
                }
                // The JPEG settings affect still pictures only; preview frames stay in the default
                // NV21 format that RecognizeNV21 reads.
                parameters.pictureFormat = ImageFormat.JPEG
                parameters.jpegQuality = 100
                parameters.setPreviewSize(previewWidth, previewHeight)
                //自动聚焦
                val supportedFocusModes = parameters.supportedFocusModes
                // Continuous picture focus is preferred. Otherwise auto mode is set and one
                // autofocus pass is triggered once the preview has started.
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    Logger.d(TAG, "聚焦else")
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                }
                camera?.parameters = parameters
                // The finder overlay is added once and kept when the camera is reopened, sized
                // from the screen minus 36dp horizontally and 32dp vertically.
                if (viewFinder == null) {
                    viewFinder = ViewFinderView(activity)
                    viewFinder?.setSize(
                            ListUtils.getScreenWidth(activity),
                            ListUtils.getScreenHeight(activity),
                            ListUtils.getScreenWidth(activity) -
                                    resources.getDimensionPixelSize(R.dimen.margin_36dp),
                            ListUtils.getScreenHeight(activity) -
                                    (resources.getDimensionPixelSize(R.dimen.margin_32dp))
                    )
                    rel_surface.addView(viewFinder)
                }
                // 每两帧识别一次
                camera!!.setPreviewCallback { data, camera ->
                    val resultFlags = IntArray(4)
                    frameCount++
                    if (frameCount == 2) {
                        frameCount = 0
                        // The engine writes up to 30 digits into cardNo and their count into
                        // nCardLen[0]; ocrResult and resultFlags are further output buffers.
                        val cardNo = CharArray(30)
                        val nCardLen = IntArray(1)
                        val ocrResult =
                            IntArray(32000)
                        val number = bankCardAPI.RecognizeNV21(
                            data, previewWidth, previewHeight,
                            resultFlags, cardNo, 30, nCardLen, ocrResult
                        )
                        // A frame counts as a read only when all four flags are 1 and the call
                        // returns 0; any other frame is ignored and preview goes on.
                        if (resultFlags[0] == 1 && resultFlags[1] == 1 && resultFlags[2] == 1
                            && resultFlags[3] == 1 && number == 0
                        ) {
                            // Here camera is the lambda parameter, the device that delivered the
                            // frame. The engine is uninitialised and kernelActive cleared so
                            // onDestroy does not do it again.
                            camera?.stopPreview()
                            bankCardAPI.WTUnInitCardKernal()
                            kernelActive = false
                            mVibrator = application
                                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            mVibrator.vibrate(100)
                            val intent = Intent()
                            // The recognised digits only: nCardLen of the 30-char buffer.
                            intent.putExtra("result", cardNo.copyOf(nCardLen[0]))
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                            camera?.setPreviewCallback(null)
                        }
                    }
                }
                // Preview starts only after the callback is installed, and a single autofocus pass
                // runs after it, since autofocus needs a running preview.
                camera!!.startPreview()
                if (parameters.focusMode == Camera.Parameters.FOCUS_MODE_AUTO) {
                    camera!!.autoFocus { success: Boolean, camera: Camera? ->
                        Logger.d(
                            TAG,
                            "autoFocus  success"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are only printed; a camera that was opened stays assigned, so
            // ensureCameraPermission will not reopen it until it is released.
            e.printStackTrace()
        }
    }

    /**
     * 停止预览并释放相机
     */
    fun releaseCamera(camera: Camera?) {
        try {
            if (camera != null) {
                // The callback is cleared first so no frame reaches the engine while the camera is
                // stopping. Exceptions are swallowed so callers can always null their reference
                // afterwards, since this method only receives a copy of it.
                camera.setPreviewCallback(null)//移除预览回调
                camera.stopPreview()
                camera.release()   //释放相机
            }
        } catch (e: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Landscape is requested before the layout is set, as the region geometry assumes
        // landscape screen dimensions; the title feature must be requested before content is set.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE  //设置横屏
        requestWindowFeature(Window.FEATURE_NO_TITLE) //隐藏标题栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //隐藏状态栏，全屏
        super.setContentLayoutRes(R.layout.act_scan_bankcard, false)

        // initView needs no data from initData, but both must run before ensureCameraPermission
        // touches the views.
        initData()
        initView()
        ensureCameraPermission(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Logger.d(TAG, "onRequestPermissionsResult=======")
        // Only the first result is checked, as only the camera permission is requested. A denial
        // shows the panel with the settings button and disables the flash controls.
        if (requestCode == cameraPermissionRequestCode && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            openCameraPreview(surfaceView.holder)
            EventTracker.track(activity, "allow_using_camera_identity_verification")
        } else {
            line_no_permission.visibility = View.VISIBLE
            img_flash_switch.setImageResource(R.mipmap.img_flash_open_disable)
            line_flash_switch.isEnabled = false
            tv_flash_switch.isEnabled = false
            EventTracker.track(activity, "not_allow_using_camera_identity_verification")
        }

    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume=======")
        // No prompt here, so a denial does not trigger a new request on every resume. Returning
        // from app settings with the permission granted reopens the camera.
        // A new recognition engine is created and initialized whenever no camera is held.
        if (camera == null || !kernelActive) {
            // Reached on first start, after onStop nulled the camera, or after a successful scan;
            // e.g. after onStop the old engine is uninitialised, a new one is built and roiSet is
            // cleared so the region is set again.
            if (kernelActive) {
                bankCardAPI.WTUnInitCardKernal()
            }
            bankCardAPI = BankCardAPI()
            bankCardAPI.WTInitCardKernal("", 0)
            kernelActive = true
            roiSet = false
        }
        ensureCameraPermission(false)
    }

    override fun onStop() {
        super.onStop()
        // The camera is freed whenever the activity stops; the engine is kept until the next
        // onResume or onDestroy.
        releaseCamera(camera)
        camera = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (kernelActive) {
            bankCardAPI.WTUnInitCardKernal()
            kernelActive = false
        }
    }

    companion object Launcher {
        /**
         * The caller receives the digits in onActivityResult under this requestCode, as a
         * CharArray extra named "result".
         */
        fun start(context: Activity, requestCode: Int) {
            val toIntent = Intent()
            toIntent.setClass(context, ScanBankCardAct::class.java)
            context.startActivityForResult(toIntent, requestCode)
        }
    }

}
