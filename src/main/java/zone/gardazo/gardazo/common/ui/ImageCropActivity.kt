/*
 * Reads the uCrop extras that the companion's intent builder puts in: aspect ratio, free-style
 * crop, input and output Uris, compression format and quality. It sets up the layout's crop view
 * with them. The finish button crops and saves through the crop view, then returns RESULT_OK with
 * the output Uri and image size. Cancel finishes with no result set, and an image that fails to
 * load shows a toast and finishes. start and startFromFragment launch it for a result, so the
 * caller's onActivityResult gets the answer.
 */
package zone.gardazo.gardazo.common.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.CropImageView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.databinding.ActivityPhotoCropBinding

/**
 * Crops an image with the app's crop view (LBUCropView) under the uCrop options it is started
 * with, and answers as uCrop does: RESULT_OK with the output Uri (UCrop.getOutput).
 */
class ImageCropActivity : BaseActivity<BasePresenter<*>>() {
    /**
     * Lazy, so the layout is inflated on first use in onCreate, after super.onCreate.
     */
    private val binding by lazy { ActivityPhotoCropBinding.inflate(layoutInflater) }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val cropView = binding.ucrop.cropImageView
        val overlay = binding.ucrop.overlayView
        val x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        // Ratio extras 16 and 9 give a target of 16/9 ≈ 1.78. A missing or zero value keeps the
        // source image's own ratio.
        cropView.targetAspectRatio = if (x > 0 && y > 0) x / y else CropImageView.SOURCE_IMAGE_ASPECT_RATIO
        overlay.isFreestyleCropEnabled = intent.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false)
        binding.ucrop.setListenersToViews()
        try {
            // A missing input Uri throws at the !! and, like a failed load, ends in the catch
            // below.
            cropView.setImageUri(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)!!, intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI))
        } catch (e: Exception) {
            showToast(getString(R.string.crop_failed))
            finish()
            return
        }
        binding.cancelBtn.setOnClickListener { finish() }
        binding.restoreBtn.setOnClickListener { binding.ucrop.resetToRestoreState() }
        binding.finishBtn.setOnClickListener {
            val format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME)
            // With no format name in the extras, JPEG is used; the quality defaults to 90.
            cropView.cropAndSaveImage(
                if (format != null) Bitmap.CompressFormat.valueOf(format) else Bitmap.CompressFormat.JPEG,
                intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90),
                object : BitmapCropCallback {
                    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                        setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                            .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                            .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight))
                        finish()
                    }

                    override fun onCropFailure(t: Throwable) {
                        // The activity stays open on failure, so the user can try again or cancel.
                        showToast(getString(R.string.crop_failed))
                    }
                })
        }
    }

    companion object {
        /**
         * The options bundle goes in first and the Uris after, so the Uris set here override any
         * same-key values in the bundle.
         */
        private fun intent(activity: Activity, inUri: Uri, outUri: Uri, options: UCrop.Options) =
            Intent(activity, ImageCropActivity::class.java)
                .putExtras(options.optionBundle)
                .putExtra(UCrop.EXTRA_INPUT_URI, inUri)
                .putExtra(UCrop.EXTRA_OUTPUT_URI, outUri)

        @JvmStatic
        fun start(activity: Activity, inUri: Uri, outUri: Uri, options: UCrop.Options, requestCode: Int) =
            activity.startActivityForResult(intent(activity, inUri, outUri, options), requestCode)

        @JvmStatic
        fun startFromFragment(fragment: Fragment, inUri: Uri, outUri: Uri, options: UCrop.Options, requestCode: Int) =
            fragment.startActivityForResult(intent(fragment.requireActivity(), inUri, outUri, options), requestCode)
    }
}
