/*
 * Runs a camera screen where the user takes or picks a photo, previews it, and then sends it,
 * saves it or discards it. A captured photo is written to the app image cache and shown by
 * showPhoto. A photo picked from the album goes first through MediaSelectorActivity and then
 * through a square crop in ImageCropActivity, and both results come back to onActivityResult
 * before reaching showPhoto. photoFile holds the current image: showPhoto sets it, resetCamera
 * clears it, and the download and send buttons read it. After the presenter reports a successful
 * send, onSendSuccess returns to camera mode and refreshes both home-screen widgets.
 */
package zone.gardazo.gardazo.desktopImage.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.core.content.FileProvider

import com.luck.picture.lib.config.PictureMimeType
import com.otaliastudios.cameraview.PictureResult
import com.yalantis.ucrop.UCrop

import java.io.File

import app.core.AppCacheDirs
import app.core.EventTracker
import app.core.MediaFileUtils
import app.core.PrefKeys
import app.core.Prefs
import app.core.SoundPlayer
import app.core.UserSession

import presenter.DesktopImagePresenter
import contract.DesktopImageView

import app.ui.listener.ClickListener

import com.otaliastudios.cameraview.CameraListener

import app.ui.view.AdConfig

import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.GuestLoginDialog
import zone.gardazo.gardazo.common.ui.ImageCropActivity
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity
import zone.gardazo.gardazo.common.ui.PermissionRequest
import zone.gardazo.gardazo.common.ui.SimpleWebActivity
import zone.gardazo.gardazo.databinding.ActivityDesktopImageBinding
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.MediaSelectorConfig

class DesktopImageActivity : BaseActivity<DesktopImagePresenter>(), DesktopImageView,
    View.OnClickListener {
    /**
     * The two request codes let onActivityResult tell album results apart from crop results.
     */
    private val albumRequestCode = 100
    private val cropRequestCode = 200

    /**
     * The binding is inflated lazily on first access, which setContentView in onCreate triggers.
     * The lifecycle methods and click handling all reuse that same instance.
     */
    private val bindingLazy = lazy { ActivityDesktopImageBinding.inflate(layoutInflater) }
    val binding: ActivityDesktopImageBinding by bindingLazy

    private var photoFile: File? = null
    /**
     * startCrop sets this before launching the crop screen, and the crop branch of
     * onActivityResult consumes it.
     */
    private var cropOutputPath: String? = null

    // Raw Y of the last touch-down on the root view
    private var touchDownY = 0.0f

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DesktopImageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setLightStatusBar(true)
        setContentView(binding.root)
        initView()
        // The camera permission is requested after the listeners are attached, so a preview that
        // opens later already has its capture callback.
        PermissionRequest(this, PermissionRequest.PermissionType.Camera).request()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the camera view in onDestroy releases it, and the paired close in onPause
        // stops the preview while the screen is hidden.
        binding.cameraView.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.close()
    }

    override fun onResume() {
        super.onResume()
        // An already open camera is closed before it is reopened, so open always starts from a
        // closed state.
        if (binding.cameraView.isOpened()) {
            binding.cameraView.close()
        }
        binding.cameraView.open()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.cameraView.toggleFacing()
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // A millisecond timestamp names each file, so successive captures do not overwrite
                // each other.
                val photoName = System.currentTimeMillis()
                val photo = File(AppCacheDirs.imageDir(this@DesktopImageActivity), "${photoName}.jpeg")
                // The callback receives null when the file could not be written, and in that case
                // the screen stays in camera mode.
                result.toFile(photo) {
                    if (it != null) {
                        showPhoto(it)
                    }
                }
            }
        })

        // Swiping up far enough opens the list of shared images
        binding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchDownY = event.rawY
                MotionEvent.ACTION_UP -> {
                    val nowY = event.rawY
                    val height = nowY - touchDownY
                    // rawY is in screen pixels and grows downward, so only an upward move of at
                    // least 200 px counts. For example, down at 900 and up at 650 gives -250 and
                    // opens the list, while up at 750 gives -150 and does nothing.
                    if (height <= -200) {
                        DesktopImageWonderfulActivity.start(this)
                    }
                    touchDownY = 0.0f
                }
            }
            // Returning true consumes every event, which is what makes the root receive the later
            // ACTION_UP for the same gesture.
            true
        }

        binding.cameraView.setUseDeviceOrientation(false)
        // Each button wraps this activity in a ClickListener, so all taps end up in onClick.
        binding.moreImg.setOnClickListener(ClickListener(this))
        binding.helpImg.setOnClickListener(ClickListener(this))
        binding.againBtn.setOnClickListener(ClickListener(this))
        binding.albumBtn.setOnClickListener(ClickListener(this))
        binding.filpBtn.setOnClickListener(ClickListener(this))
        binding.downloadBtn.setOnClickListener(ClickListener(this))
        binding.photographBtn.setOnClickListener(ClickListener(this))
        binding.sendBtn.setOnClickListener(ClickListener(this))
        binding.wonderfulBtn.setOnClickListener(ClickListener(this))
    }

    override fun onSendSuccess() {
        showToast("发送成功(o^^o)")
        resetCamera()
        // Both widget types are refreshed so the home screen shows the newly sent image.
        DesktopImageSmaliWidget.updateAll(context)
        DesktopImageBigWidget.refreshWidget(context)
    }

    override fun createPresenter() = DesktopImagePresenter()

    /**
     * Switches back to camera mode and reverses every visibility change that showPhoto makes.
     */
    fun resetCamera() {
        photoFile = null
        binding.cameraView.open()
        binding.image.visibility = View.INVISIBLE
        binding.againBtn.visibility = View.INVISIBLE
        binding.downloadBtn.visibility = View.INVISIBLE
        binding.sendBtn.visibility = View.INVISIBLE
        binding.filpBtn.visibility = View.VISIBLE
        binding.photographBtn.visibility = View.VISIBLE
        binding.albumBtn.visibility = View.VISIBLE
        binding.cameraView.visibility = View.VISIBLE
    }

    private fun showPhoto(photo: File) {
        photoFile = photo
        // decodeFile loads the image at full size, and it returns null if the file cannot be
        // decoded.
        val bitmap = BitmapFactory.decodeFile(photo.path)
        binding.image.setImageBitmap(bitmap)
        // The camera is closed while a photo is being previewed, and resetCamera reopens it.
        binding.cameraView.close()
        binding.image.visibility = View.VISIBLE
        binding.againBtn.visibility = View.VISIBLE
        binding.downloadBtn.visibility = View.VISIBLE
        binding.sendBtn.visibility = View.VISIBLE
        binding.filpBtn.visibility = View.INVISIBLE
        binding.photographBtn.visibility = View.INVISIBLE
        binding.albumBtn.visibility = View.INVISIBLE
        binding.cameraView.visibility = View.INVISIBLE
    }

    fun openAlbum() {
        val config = MediaSelectorConfig()
        config.isSingleSelection = true
        config.isPreviewSelection = false
        // The picker is limited to images, allows one selection and skips its preview.
        config.type = PictureMimeType.ofImage()
        MediaSelectorActivity.startFromActivity(this, config, albumRequestCode)
    }

    private fun startCrop(inPath: String) {
        val inFile = File(inPath)
        // A content URI is handed to the crop screen, and FileProvider throws if the file lies
        // outside the paths configured for this authority.
        val inUri = FileProvider.getUriForFile(
            this,
            "${packageName}.fileprovider",
            inFile
        )

        val photoName = System.currentTimeMillis()
        val outFile = File(AppCacheDirs.imageDir(this), "${photoName}.jpeg")
        cropOutputPath = outFile.canonicalPath
        val outUri = Uri.fromFile(outFile)

        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // Cropping is locked to a 1:1 square, with free-style resizing and rotation turned off.
        options.withAspectRatio(1.0f, 1.0f)
        options.setFreeStyleCropEnabled(false)
        options.setRotateEnabled(false)
        ImageCropActivity.start(this, inUri, outUri, options, cropRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == albumRequestCode) {
            // resultCode is not checked here. A null intent or an empty list does nothing, and
            // only the first selected item is used.
            if (data != null) {
                val medias = data.getSerializableExtra("result")
                if (medias is ArrayList<*>) {
                    val list: List<*> = medias
                    if (list.isNotEmpty()) {
                        val mediaInfo = list[0] as MediaInfoBean
                        // The element is cast to MediaInfoBean and its path is force-unwrapped, so
                        // a wrong type or a null path throws.
                        startCrop(mediaInfo.path!!)
                    }
                }
            }
        } else if (requestCode == cropRequestCode) {
            val outPath = cropOutputPath
            // cropOutputPath is cleared only on RESULT_OK. After a cancel it stays set until the
            // next startCrop overwrites it.
            if (outPath != null && resultCode == Activity.RESULT_OK) {
                // The cropped file is shown only if it actually exists at the expected path.
                if (MediaFileUtils.existingFile(outPath) != null) {
                    showPhoto(File(outPath))
                }
                cropOutputPath = null
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.moreImg -> DesktopImageMoreActivity.start(context)
            binding.helpImg -> SimpleWebActivity.startWithRoute(this, "桌面传图使用说明", AdConfig.TRANSPIC_HELP_URL)
            binding.albumBtn -> openAlbum()
            binding.againBtn -> resetCamera()
            binding.filpBtn -> binding.cameraView.toggleFacing()
            binding.downloadBtn -> {
                val photo = photoFile
                // Saving is attempted only while a photo is shown, and the toast appears only when
                // the gallery save returned a URI.
                if (photo != null) {
                    val outUri = MediaFileUtils.saveToGallery(this, photo)
                    if (outUri != null) {
                        showToast("保存成功")
                    }
                }
            }
            binding.photographBtn -> {
                // Capture is asynchronous, and the file arrives later in onPictureTaken.
                binding.cameraView.takePicture()
                SoundPlayer.loadAndPlay("camera.mp3")
            }
            binding.sendBtn -> {
                // This limit applies only when isGuest() is true: at a stored count of 3 or
                // more the dialog opens and nothing is sent.
                if (UserSession.isGuest()) {
                    val sendTimes = Prefs.getInt(PrefKeys.GUEST_SEND_DESKTOP_IMAGE_TIMES, 0)
                    if (sendTimes >= 3) {
                        GuestLoginDialog(context).show()
                        return
                    }
                }
                // The tracking event is sent before the photo check, so it fires even when no
                // photo is present.
                EventTracker.track("transpic_transpic_send").build().send()
                // With no current photo the handler returns without calling the presenter.
                val path = photoFile?.canonicalPath ?: return
                presenter.sendImage(path)
            }
            binding.wonderfulBtn -> {
                DesktopImageWonderfulActivity.start(this)
            }
        }
    }
}
